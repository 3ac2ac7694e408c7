/*
 * View contract extending BaseView that receives a list of DepartModel entries to display.
 */
package com.dw.bossreport.app.view;

import com.dw.bossreport.app.pojo.DepartModel;

import java.util.List;

public interface IDeliveryShopSelectView extends BaseView {
    void notifyDeliveryShopData(List<DepartModel> departModels);
}
