/*
 * Shows each DepartModel's getBmmc in a row. When the row's ll_text area is clicked, it posts a
 * DepartTextEvent carrying that model on the default EventBus, and subscribers handle the choice.
 * The layout passed in must contain tv_depart_name and ll_text.
 */
package com.dw.bossreport.app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.eventbean.DepartTextEvent;
import com.dw.bossreport.app.pojo.DepartModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TextItemAdapter extends BaseQuickAdapter<DepartModel> {

    public TextItemAdapter(int layoutResId, List<DepartModel> datas ) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DepartModel departModel) {
        helper.setText(R.id.tv_depart_name, departModel.getBmmc());
        helper.setOnClickListener(R.id.ll_text, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each click posts a new event holding the model bound to this row.
                EventBus.getDefault().post(new DepartTextEvent(departModel));
            }
        });
    }
}
