/*
 * Callback that hands a shop-selection screen its delivery shops as a list of DepartModel entries.
 */
package com.dw.bossreport.app.view.member;

import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.view.BaseView;

import java.util.List;

public interface IDeliveryShopSelectView extends BaseView {


    void notifyDeliveryShopData(List<DepartModel> result);
}
