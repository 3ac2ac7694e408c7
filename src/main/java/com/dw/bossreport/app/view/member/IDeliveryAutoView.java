/*
 * Callbacks for a delivery screen that shows order lists and shop info, finishes Srf, and reports
 * the outcome of changing shop and order status.
 */
package com.dw.bossreport.app.view.member;

import com.dw.bossreport.app.pojo.OrderDataModel;
import com.dw.bossreport.app.pojo.ShopInfoBean;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface IDeliveryAutoView extends BaseView {
    void notifyDeliveryOrderData(List<OrderDataModel> list);

    void notifyShopInfo(ShopInfoBean shopInfoBean);

    void finishSrf();

    void changeShopStatus(boolean enabled, boolean result);

    void changeOrderStatus(boolean enabled, boolean result);
}
