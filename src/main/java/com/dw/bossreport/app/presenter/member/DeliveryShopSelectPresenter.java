/*
 * Prepares the delivery shop picker. loadYhyfwqdzList fetches a list of YhyfwqdzConfig entries and
 * stores each entry's server address and platform in the shared static map Config.yhyfwqdz. It
 * then reads the online departments from the local database and gives them to the view. The local
 * list is shown whether the request succeeds or fails, so only the map update depends on the
 * server.
 */
package com.dw.bossreport.app.presenter.member;

import com.dw.bossreport.app.base.BaseActivity;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.YhyfwqdzConfig;
import com.dw.bossreport.app.view.member.IDeliveryShopSelectView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.db.AppDataBase;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;

import java.util.List;

public class DeliveryShopSelectPresenter extends BasePresenter<IDeliveryShopSelectView> {

    public void loadYhyfwqdzList() {
        getView().showLoading();
        // The BaseActivity cast is needed for bindToLife, so the view must be an activity.
        ServerApi.queryYhyfwqdzConfig()
                .compose(((BaseActivity) getView()).bindToLife())
                .subscribe(new RxObserver<BossBaseResponse<List<YhyfwqdzConfig>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<YhyfwqdzConfig>> basebean) {
                        List<YhyfwqdzConfig> data = basebean.getData();
                        if (ListUtil.hasValue(data)){
                            for (YhyfwqdzConfig yhyfwqdzConfig : data) {
                                // Keys are server addresses and values are platforms, both passed
                                // through StringUtil.returnValue. A later entry with the same
                                // address overwrites the earlier one, and this loop only adds or
                                // overwrites, never removes.
                                Config.yhyfwqdz.put(StringUtil.returnValue( yhyfwqdzConfig.getServerAdd()),StringUtil.returnValue(yhyfwqdzConfig.getServerPlatform()));
                            }
                        }
                        // The map is filled before the shop list reaches the view.
                        List<DepartModel> departList = AppDataBase.getInstance().getDepartModelDao().searchDepartOnlineNotEmpty();
                        getView().notifyDeliveryShopData(departList);
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(BossBaseResponse basebean) {

                        List<DepartModel> departList = AppDataBase.getInstance().getDepartModelDao().searchDepartOnlineNotEmpty();
                        getView().notifyDeliveryShopData(departList);
                        ToastUtil.showLongToast(basebean.getMsg());
                        getView().dismissLoading();
                    }
                });
    }



}
