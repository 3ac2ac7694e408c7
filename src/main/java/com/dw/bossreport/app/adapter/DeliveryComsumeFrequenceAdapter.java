/*
 * Shows per-department customer counts, a total plus two per-channel counts each followed by the
 * people unit, and draws two custom progress bars from the matching ratio values.
 */
package com.dw.bossreport.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.pojo.DeliveryComsumeFrequenceModelItem;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.widget.MyProgressBar;

import java.util.List;

public class DeliveryComsumeFrequenceAdapter extends BaseQuickAdapter<DeliveryComsumeFrequenceModelItem> {

    public DeliveryComsumeFrequenceAdapter(int layoutResId, List<DeliveryComsumeFrequenceModelItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeliveryComsumeFrequenceModelItem item) {
        holder.setText(R.id.tv_depart_name, StringUtil.returnNotNullData(item.getBmmc()));
        holder.setText(R.id.tv_depart_count_people_num, StringUtil.returnNotNullData(item.getTotalValue()) + "人");
        holder.setText(R.id.tv_depart_mt_people_num, StringUtil.returnNotNullData(item.getMtValue()) + "人");
        holder.setText(R.id.tv_depart_elm_people_num, StringUtil.returnNotNullData(item.getElmValue()) + "人");

        MyProgressBar mt_progress = holder.getView(R.id.pb_depart_mt_percent);
        // Both arguments come from the same ratio value: the first is converted to double and then
        // truncated to int, the second is converted to float, so a ratio of 42.7 passes 42 and
        // 42.7f.
        mt_progress.setMyProgress((int) StringUtil.returnDoubleOrZeor(item.getMtradioValue()), StringUtil.returnFloatOrZeor(item.getMtradioValue()));
        MyProgressBar elm_progress = holder.getView(R.id.pb_depart_elm_percent);
        elm_progress.setMyProgress((int) StringUtil.returnDoubleOrZeor(item.getElmradioValue()), StringUtil.returnFloatOrZeor(item.getElmradioValue()));
    }
}
