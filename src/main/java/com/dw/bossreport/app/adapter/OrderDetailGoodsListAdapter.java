/*
 * Binds the goods lines of an order detail to R.layout.item_order_detail. Each bind first copies
 * dbzsl and xbzsl from ShopGoodsOrderPresenter.cartInfoMap when the item's getYclbh has an entry,
 * then shows name, unit price, quantity, unit and total. curState controls the delete icon, which
 * posts a DeleteEvent on the default EventBus, and isShowPrice shows or hides every price-related
 * view together.
 */
package com.dw.bossreport.app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.eventbean.DeleteEvent;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.presenter.goodsorder.ShopGoodsOrderPresenter;
import com.dw.bossreport.util.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailGoodsListAdapter extends BaseQuickAdapter<GoodsInfo> {

    private boolean isShowPrice;
    /**
     * Only the value 1 shows ivDelete. It changes through setCurState, which rebinds every row.
     */
    private int curState;

    public OrderDetailGoodsListAdapter(List<GoodsInfo> data, boolean isShowPrice) {
        super(R.layout.item_order_detail, data);
        this.isShowPrice = isShowPrice;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsInfo goodsInfo) {
        GoodsInfo cartInfo = ShopGoodsOrderPresenter.cartInfoMap.get(goodsInfo.getYclbh());
        if (cartInfo != null) {
            goodsInfo.setDbzsl(cartInfo.getDbzsl());
            goodsInfo.setXbzsl(cartInfo.getXbzsl());
        }
        ImageView ivCover = helper.itemView.findViewById(R.id.ivProductCover);
        Glide.with(mContext)
                .load(String.format("%s%s", "http://img.shop.example/", goodsInfo.getQnurl()))
                .placeholder(R.mipmap.no_imgurl)
                .error(R.mipmap.no_imgurl)
                .into(ivCover);
        helper.setText(R.id.tvProductName, StringUtil.returnValue(goodsInfo.getYclmc()));
        // Shows jhdj when StringUtil.isNull says it has a value, and falls back to psjg otherwise.
        helper.setText(R.id.tvPriceValue, StringUtil.returnValue(StringUtil.isNull(goodsInfo.getJhdj()) ? goodsInfo.getPsjg() : goodsInfo.getJhdj()));
        helper.setText(R.id.tvNumValue, String.valueOf(goodsInfo.getJhsl()));
        helper.setText(R.id.tvNumUnit, StringUtil.returnValue(goodsInfo.getDw()));
        helper.setText(R.id.tvStockUnit, StringUtil.returnValue(goodsInfo.getDw()));
        helper.setText(R.id.tvTotalValue, "￥" + StringUtil.returnValue(goodsInfo.getJhjexj()));
        helper.setVisible(R.id.ivDelete, curState == 1);
        // The listener is set again on each bind, so it captures this item. getLayoutPosition is
        // read at click time, which gives the row's current position.
        helper.setOnClickListener(R.id.ivDelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DeleteEvent(helper.getLayoutPosition(), goodsInfo));
            }
        });

        helper.setVisible(R.id.tvTotal, isShowPrice);
        helper.setVisible(R.id.tvTotalValue, isShowPrice);
        helper.setVisible(R.id.tvPrice, isShowPrice);
        helper.setVisible(R.id.tvPriceValue, isShowPrice);
        helper.setVisible(R.id.tvPriceUnit, isShowPrice);
        // tvStockUnit follows isShowPrice too, even though its text is the unit dw.
        helper.setVisible(R.id.tvStockUnit, isShowPrice);

    }

    public int getCurState() {
        return curState;
    }

    public void setCurState(int curState) {
        this.curState = curState;
        // Rows already on screen pick up the new delete-icon visibility only through this full
        // rebind.
        notifyDataSetChanged();
    }
}
