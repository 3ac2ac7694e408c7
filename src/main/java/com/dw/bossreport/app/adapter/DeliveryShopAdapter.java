/*
 * Binds each department model to a shop row that shows its name and address, with both values
 * passed through StringUtil.returnNotNull before display.
 */
package com.dw.bossreport.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.util.StringUtil;

import java.util.List;

public class DeliveryShopAdapter extends BaseQuickAdapter<DepartModel> {

    public DeliveryShopAdapter(List<DepartModel> data) {
        super(R.layout.item_delivery_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartModel item) {
        helper.setText(R.id.tv_shop_name, StringUtil.returnNotNull(item.getBmmc()));
        helper.setText(R.id.tv_shop_addr, StringUtil.returnNotNull(item.getDz()));
    }
}
