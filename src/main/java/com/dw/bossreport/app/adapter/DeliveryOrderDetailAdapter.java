/*
 * Binds one ordered dish per row: its title, its price with the yuan sign, and its quantity
 * prefixed by x.
 */
package com.dw.bossreport.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.pojo.OrderDetailBean;
import com.dw.bossreport.util.StringUtil;

import java.util.List;

public class DeliveryOrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean> {

    public DeliveryOrderDetailAdapter(List<OrderDetailBean> data) {
        super(R.layout.item_delivery_order_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean item) {
        helper.setText(R.id.tv_delivery_detail_name, StringUtil.returnValue(item.getTitle()));
        helper.setText(R.id.tv_delivery_detail_price,"￥"+String.valueOf(item.getPrice()));
        helper.setText(R.id.tv_delivery_detail_num,"x"+String.valueOf(item.getTotal()));
        // The flavour note is filled and shown only when it has a value, and is hidden explicitly
        // otherwise, so a recycled row never shows an earlier dish's note.
        if(StringUtil.hasValue(item.getKwyq())){
            helper.setVisible(R.id.tv_order_flavor,true);
            helper.setText(R.id.tv_order_flavor, StringUtil.returnValue(item.getKwyq()));
        }else{
            helper.setVisible(R.id.tv_order_flavor,false);
        }

    }
}
