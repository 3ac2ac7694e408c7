/*
 * Shows one DailyStreamSalePaymethodData per row of the daily sales payment-method list. getNr,
 * getFkje and getDyqzs each go into their own text view after passing through
 * StringUtil.returnNotNull.
 */
package com.dw.bossreport.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.pojo.DailyStreamSalePaymethodData;
import com.dw.bossreport.util.StringUtil;

import java.util.List;

public class PayAdapter extends BaseQuickAdapter<DailyStreamSalePaymethodData> {
    public PayAdapter(List<DailyStreamSalePaymethodData> data) {
        super(R.layout.item_daily_stream_sales_paymethod, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyStreamSalePaymethodData paymethod) {
        helper.setText(R.id.tv_paymethod_name, StringUtil.returnNotNull(paymethod.getNr()));
        helper.setText(R.id.tvPaymethodAmount, StringUtil.returnNotNull(paymethod.getFkje()));
        helper.setText(R.id.tvPaymethodNum, StringUtil.returnNotNull(paymethod.getDyqzs()));
    }
}
