/*
 * Shows one DailyStreamSaleProductData per row of the daily sales product detail: the getXmmc
 * name, getSl after an "x" prefix and getXsjexj after a "￥" prefix.
 */
package com.dw.bossreport.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.pojo.DailyStreamSaleProductData;
import com.dw.bossreport.util.StringUtil;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<DailyStreamSaleProductData> {
    /**
     * ProductAdapter_ViewBinding fills these fields and sets them back to null; convert writes
     * through the holder's view ids instead.
     */
    TextView tvProductName;
    TextView tvProductNum;
    TextView tvProductPrice;
    public ProductAdapter(List<DailyStreamSaleProductData> data) {
        super(R.layout.item_daily_stream_sales_product_detail,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyStreamSaleProductData product) {
        helper.setText(R.id.tv_product_name, StringUtil.returnNotNull(product.getXmmc()));
        helper.setText(R.id.tv_product_num, StringUtil.returnNotNull("x"+product.getSl()));
        helper.setText(R.id.tv_product_price, StringUtil.returnNotNull("￥"+product.getXsjexj()));
    }
}
