/*
 * Reads departments through searchDepartOnlineNotEmpty from the local AppDataBase on the calling
 * thread and passes the list straight to the view's notifyDeliveryShopData.
 */
package com.dw.bossreport.app.presenter;

import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.view.IDeliveryShopSelectView;
import com.dw.bossreport.db.AppDataBase;

import java.util.List;

public class DeliveryShopSelectPresenter extends BasePresenter<IDeliveryShopSelectView> {
    public void loadDeliveryShop() {

        List<DepartModel> departList = AppDataBase.getInstance().getDepartModelDao().searchDepartOnlineNotEmpty();

        getView().notifyDeliveryShopData(departList);


    }
}
