/*
 * Lists the fee and payment entries that DeliveryOrderAdapter builds, each as a title and a
 * yuan-prefixed amount, and reuses the order-item row layout.
 */
package com.dw.bossreport.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.pojo.OrderPaymentBean;
import com.dw.bossreport.util.StringUtil;

import java.util.List;

public class DeliveryOrderPaymentAdapter extends BaseQuickAdapter<OrderPaymentBean> {

    public DeliveryOrderPaymentAdapter(List<OrderPaymentBean> data) {
        super(R.layout.item_delivery_order_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPaymentBean item) {
        helper.setText(R.id.tv_delivery_detail_name, StringUtil.returnValue(item.getTitle()));
        // Only the name and price views of the shared layout are set here; its quantity and
        // flavour views keep whatever the layout defines.
        helper.setText(R.id.tv_delivery_detail_price,"￥"+String.valueOf(item.getPrice()));
    }
}
