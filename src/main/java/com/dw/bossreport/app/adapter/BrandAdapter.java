/*
 * Binds brand items to a list that highlights the selected brand with a checked background and
 * white text, and shows the others with a normal background and dark text. Tapping a name clears
 * the select flag on the other brands, marks the tapped one, redraws the rows, and posts a
 * BrandEvent carrying the tapped brand on the default EventBus.
 */
package com.dw.bossreport.app.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.eventbean.BrandEvent;
import com.dw.bossreport.app.pojo.BrandBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrandAdapter extends BaseQuickAdapter<BrandBean> {

    public BrandAdapter(int layoutResId, List<BrandBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, final BrandBean brandBean) {
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(brandBean.getName());
        if (brandBean.isSelect()) {
            tv_name.setBackgroundResource(R.drawable.turnover_checked);
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tv_name.setBackgroundResource(R.drawable.turnover_normal);
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
        }


        // A new listener is set on every bind and captures this row's current item, so a recycled
        // row's taps act on the brand it now shows.
        holder.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset runs before setSelect so the tapped brand ends up as the only selected
                // one.
                resetSelect(brandBean);
                setSelect(brandBean, holder);
                EventBus.getDefault().post(new BrandEvent(brandBean));
            }
        });
    }

    private void setSelect(BrandBean obj, BaseViewHolder holder) {
        obj.setSelect(true);
        notifyItemChanged(holder.getAdapterPosition());
    }

    private void resetSelect(BrandBean obj) {
        for (BrandBean bean : getData()) {
            // Brands are matched by name, not identity, so another brand with the same name as the
            // tapped one keeps its select flag.
            if (bean.isSelect() && !obj.getName().equals(bean.getName())) {
                bean.setSelect(false);
                notifyDataSetChanged();
            }
        }
    }
}
