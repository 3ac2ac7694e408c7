/*
 * Fills one row per sale record with its number, its amount prefixed by the yuan sign and its
 * transaction time, each passed through StringUtil helpers first, and picks a payment icon from
 * the text of one field.
 */
package com.dw.bossreport.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.pojo.DailyStreamSaleBaseData;
import com.dw.bossreport.util.StringUtil;

import java.util.List;

public class DailyStreamBaseAdapter extends BaseQuickAdapter<DailyStreamSaleBaseData> {

    public DailyStreamBaseAdapter( List<DailyStreamSaleBaseData> data) {
        super(R.layout.item_daily_stream_base, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyStreamSaleBaseData item) {
        helper.setText(R.id.tv_sale_base_no, StringUtil.returnNotNull(item.getXsdh()));
        helper.setText(R.id.tv_totalAmount, "￥" + StringUtil.returnNotNull(item.getYs()));
        helper.setText(R.id.tv_pay_datetime, StringUtil.returnNotNullData(item.getJysj()));
        // The first keyword found wins, tested in the order written, so text holding both the
        // first and second keyword shows the first one's icon; text matching none gets the POS
        // icon.
        String paymethod = StringUtil.returnNotNull(item.getDdybh());
        if (paymethod.contains("饿了么")) {
            helper.setImageResource(R.id.iv_paymethod, R.mipmap.icon_elm_1);
        } else if (paymethod.contains("美团")) {
            helper.setImageResource(R.id.iv_paymethod, R.mipmap.icon_meituan_1);
        }else if (paymethod.contains("微信")) {
            helper.setImageResource(R.id.iv_paymethod, R.mipmap.icon_wechat1);
        }else {
            helper.setImageResource(R.id.iv_paymethod, R.mipmap.icon_pos);
        }
    }
}
