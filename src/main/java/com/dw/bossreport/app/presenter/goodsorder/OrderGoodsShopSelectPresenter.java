/*
 * Drives the shop-selection screen before goods ordering. loadSjmExistOrder fetches the car list
 * and, only if that succeeds, chains into loadDepartInfo to fetch the departments, handing both
 * lists to the view. queryMddhcssz fetches the order settings for the chosen department and writes
 * the store, shop, price-display and JZSJ/XZYTYD values into static Constants fields, which
 * createPsdjbxx later reads. It persists the store, shop and JZSJ values to preferences, then
 * opens the cart view with the settings row.
 */
package com.dw.bossreport.app.presenter.goodsorder;

import android.util.Log;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BaseActivity;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.CarListBean;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.DepartModelMddhcs;
import com.dw.bossreport.app.view.goodsorder.IOrderGoodsShopSelectView;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.db.SqlFactory;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.JsonUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrderGoodsShopSelectPresenter extends BasePresenter<IOrderGoodsShopSelectView> {

    //获取门店信息
    public void loadDepartInfo() {
        // Unlike queryMddhcssz, this request has no throttle or lifecycle binding.
        getView().showLoading();
        Log.e("timestartOrEnd", "" + System.currentTimeMillis() / 1000);
        ServerApi.queryDeaprtAllInfo()
                .subscribe(new RxObserver<BossBaseResponse<List<DepartModel>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<DepartModel>> departModels) {
                        List<DepartModel> data = (ArrayList<DepartModel>) departModels.getData();
                        // An empty or null list is not passed to the view, but loading is still
                        // dismissed.
                        if (!ListUtil.isNull(data)) {
                            getView().notifyShopData((ArrayList<DepartModel>) data);
                        }
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(BossBaseResponse departModels) {
                        Log.e("errorMessage",departModels.getMessage());
                        ToastUtil.showShortToastSafe(getContext(), departModels.getMessage());
                        getView().dismissLoading();
                        getView().getDataFail();
                    }
                });
    }

    //获取车辆列表，成功后再加载门店信息
    public void loadSjmExistOrder() {
        getView().showLoading();
        ServerApi.getCarList()
                .subscribe(new RxObserver<BossBaseResponse<List<CarListBean>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<CarListBean>> bossBaseResponse) {
                        List<CarListBean> data = (ArrayList<CarListBean>) bossBaseResponse.getData();
                        if (!ListUtil.isNull(data)) {
                            getView().notifyCarData((ArrayList<CarListBean>) data);
                        }
                        getView().dismissLoading();
                        // Departments are requested only after the car list succeeds, so a
                        // car-list error leaves the department list unloaded.
                        loadDepartInfo();
                    }

                    @Override
                    public void _onError(BossBaseResponse bossBaseResponse) {
                        Log.e("errorMessage",bossBaseResponse.getMessage());
                        ToastUtil.showShortToastSafe(getContext(), bossBaseResponse.getMessage());
                        getView().dismissLoading();
                        getView().getDataFail();
                    }
                });
    }


    /**
     *  查询门店订货参数设置
     */
    public void queryMddhcssz(String body){
        // An empty department number stops here with a toast, before any loading indicator is
        // shown.
        if (StringUtil.isNull(body)) {
            ToastUtil.showLongToastSafe("部门信息丢失，请重新登录后，再尝试");
            return;
        }

        getView().showLoading();

        String sql = SqlFactory.getQueryMddhcsszSqlByBmbh(body);
        ServerApi.queryMddhxx(JsonUtil.strToBase64Json(sql))
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(((BaseActivity) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<DepartModelMddhcs>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<DepartModelMddhcs>> listBossBaseResponse) {
                        getView().dismissLoading();
                        if(App.isDebug()) {
                            Logger.e(" departModelMddhcs :" + listBossBaseResponse.toString());
                        }

                        List<DepartModelMddhcs> ret = listBossBaseResponse.getData();
                        if (ListUtil.isNull(ret)) {
                            ToastUtil.showLongToastSafe("选择的门店没有配置订货仓库，请先配置再订货");
                        } else {
                            // Only the first settings row is used. Its by2/by3 become the store
                            // number and name, and its bmbh/bmmc become the shop number and name.
                            DepartModelMddhcs departModelMddhcs = ret.get(0);
                            Constants.storeBmbh = departModelMddhcs.getBy2();

                            Constants.storeBmmc_orderGoods = departModelMddhcs.getBy3();

                            Constants.shopBmmc_orderGoods = departModelMddhcs.getBmmc();
                            Constants.shopBmbh = departModelMddhcs.getBmbh();
                            // Prices are hidden only when by7 equals "1". StringUtil.returnNotNull
                            // is applied before the comparison.
                            Constants.shopIsShowPrice = !StringUtil.returnNotNull(departModelMddhcs.getBy7()).equals("1");// 等于1 不显示价格

                            Constants.JZSJ =departModelMddhcs.getJzsj();
                            Constants.XZYTYD =departModelMddhcs.getXzytyd();

                            // JZSJ is saved under the key "jszj"; XZYTYD is kept in Constants only
                            // and is not written to preferences.
                            PreferenceUtil.setValue(getContext(), "storeNo", Constants.storeBmbh);
                            PreferenceUtil.setValue(getContext(), "storeName", Constants.storeBmmc_orderGoods);
                            PreferenceUtil.setValue(getContext(), "shopNo", Constants.shopBmbh);
                            PreferenceUtil.setValue(getContext(), "shopName", Constants.shopBmmc_orderGoods);

                            PreferenceUtil.setValue(getContext(), "jszj", Constants.JZSJ);

                            // The view opens the cart only after Constants has been filled, so
                            // code running after this sees the new store and shop values.
                            getView().toCartView(departModelMddhcs);
                        }
                    }

                    @Override
                    public void _onError(BossBaseResponse listBossBaseResponse) {
                        // On failure the Constants and preference values from any earlier
                        // selection stay unchanged.
                        ToastUtil.showLongToastSafe(listBossBaseResponse.getMessage());
                        getView().dismissLoading();
                    }
                });
    }

}
