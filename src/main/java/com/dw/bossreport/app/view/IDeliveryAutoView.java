/*
 * View contract extending BaseView that receives order lists, shop info, order and shop status
 * flags, and a finishSrf signal, each through its own hook.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.OrderDataModel;
import com.dw.bossreport.app.pojo.ShopInfoBean;

import java.util.List;

public interface IDeliveryAutoView extends BaseView {

    void finishSrf();

    void notifyDeliveryOrderData(List<OrderDataModel> orderModels);

    void changeOrderStatus(boolean status);

    void notifyShopInfo(ShopInfoBean shopInfoBean);

    void changeShopStatus(boolean shopOpen, boolean auto);

}
