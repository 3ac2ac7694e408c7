/*
 * Fetches the department list of one brand and hands it to a BrandFilterView. loadBrandDepartInfo
 * shows the loading state and queries the server with the brand's account and original. A list
 * with value goes to showBrandDepart, and a list without value only dismisses loading. On error it
 * logs and toasts the message, dismisses loading and reports getDataFail.
 */
package com.dw.bossreport.app.presenter.member;

import android.util.Log;

import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.BrandBean;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.view.BrandFilterView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandFilterPresenter<T> extends BasePresenter<BrandFilterView> {

    public void loadBrandDepartInfo(BrandBean data) {
        getView().showLoading();
        ServerApi.queryBrandDepartData(data.getAccount(), data.getOriginal())
                .subscribe(new RxObserver<BossBaseResponse<List<DepartModel>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<DepartModel>> basebean) {
                        // This local data shadows the BrandBean parameter, so from here on data
                        // means the response list, cast to ArrayList before it is handed to the
                        // view.
                        ArrayList<DepartModel> data = (ArrayList) basebean.getData();
                        if(ListUtil.hasValue(data)){
                            getView().showBrandDepart(data);
                        }else{
                            getView().dismissLoading();
                        }
                    }

                    @Override
                    public void _onError(BossBaseResponse basebean) {
                        Log.e("errorMessage", basebean.getMessage());
                        ToastUtil.showShortToastSafe(getContext(), basebean.getMessage());
                        getView().dismissLoading();
                        getView().getDataFail();
                    }
                });
    }



}
