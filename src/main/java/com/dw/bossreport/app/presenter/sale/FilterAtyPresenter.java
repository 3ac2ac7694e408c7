/*
 * Loads the full department list from ServerApi and hands it to a FilterView, showing a loading
 * indicator before the request and dismissing it in every callback. The two loadDepartInfo
 * overloads use the same request and error handling. The no-argument overload also counts
 * departments whose by1 is "1" through countUnUseShop and passes that count along with the list.
 * On failure the server message is logged and toasted, then getDataFail is called.
 */
package com.dw.bossreport.app.presenter.sale;

import android.util.Log;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.BrandBean;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.view.FilterView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选器
 * @param <F>
 */
public class FilterAtyPresenter<F> extends BasePresenter<FilterView> {


    /**
     * Shows the department list without a stopped-store count.
     */
    public void loadDepartInfo(BrandBean brandBean){
        getView().showLoading();
        ServerApi.queryDeaprtAllInfo().subscribe(
                new RxObserver<BossBaseResponse<List<DepartModel>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<DepartModel>> departs) {
                        // The cast assumes getData returns an ArrayList; any other List
                        // implementation would throw ClassCastException here.
                        ArrayList<DepartModel> departModel = (ArrayList<DepartModel>) departs.getData();
                        if(!ListUtil.isNull(departModel)){
                            getView().showDepart(departModel);
                        }
                        // Runs whether or not the list was shown, so a null or empty result leaves
                        // the view's content untouched with the spinner hidden.
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(BossBaseResponse bossBaseResponse) {
                        Log.e("errorMessage",bossBaseResponse.getMessage());
                        ToastUtil.showShortToastSafe(getContext(),bossBaseResponse.getMessage());
                        getView().dismissLoading();
                        // getDataFail comes after dismissLoading, so the view is already out of
                        // its loading state when it handles the failure.
                        getView().getDataFail();
                    }
                }
        );

    }
    //每次获取最新的部门，并统计停用门店数
    public void loadDepartInfo(){
        getView().showLoading();

        // In debug builds, logs the request start time in whole seconds.
        if(App.isDebug()) {
            Log.e("timestartOrEnd", "" + System.currentTimeMillis() / 1000L);
        }
        ServerApi.queryDeaprtAllInfo().subscribe(
                new RxObserver<BossBaseResponse<List<DepartModel>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<DepartModel>> departs) {
                        ArrayList<DepartModel> departModel = (ArrayList<DepartModel> ) departs.getData();
                        // Stays 0 when the list is rejected by ListUtil.isNull, but in that case
                        // showDepart is not called at all.
                        int unUseShop = 0;
                        if(!ListUtil.isNull(departModel)){
                            unUseShop = countUnUseShop(departModel);
                            getView().showDepart(departModel,unUseShop);

                        }

                        getView().dismissLoading();
                    }
                    @Override
                    public void _onError(BossBaseResponse bossBaseResponse) {
                        Log.e("errorMessage",bossBaseResponse.getMessage());
                        ToastUtil.showShortToastSafe(getContext(),bossBaseResponse.getMessage());
                        getView().dismissLoading();
                        getView().getDataFail();
                    }
                }
        );

    }


    private int countUnUseShop(ArrayList<DepartModel> departModel) {
        int count = 0;
        // Example: by1 values "1", "0", "1" and null give a count of 2; calling equals on the
        // literal keeps a null by1 from throwing.
        for(DepartModel model:departModel){
            // by1 为 "1" 的部门计为停用门店
            if( "1".equals(model.getBy1())) {
                count++;
                Log.d("+++++++++ = ",model.getBmmc() +"   "+ model.getFbmbh()+"   ");
            }
        }
        return count;
    }


}
