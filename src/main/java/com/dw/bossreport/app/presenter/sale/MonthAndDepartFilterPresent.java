/*
 * Fetches the full department list from the server and hands it to the filter view, showing the
 * view's loading indicator around the request. The request subscribes directly, with no lifecycle
 * binding, so the result goes to whichever view is attached when it arrives. On success the list
 * is shown only when it is non-empty; on failure the server message is logged and toasted, and the
 * view is told the fetch failed.
 */
package com.dw.bossreport.app.presenter.sale;

import android.util.Log;

import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.view.sale.MonthAndDepartFilterView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MonthAndDepartFilterPresent extends BasePresenter<MonthAndDepartFilterView> {

    public MonthAndDepartFilterPresent() {
    }

    public void loadDepartInfo() {
        getView().showLoading();
        // Logs the moment the request starts, in whole seconds since the epoch.
        Log.e("timestartOrEnd", System.currentTimeMillis()/1000 + "");
        ServerApi.queryDeaprtAllInfo()
                .subscribe(new RxObserver<BossBaseResponse<List<DepartModel>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<DepartModel>> listBossBaseResponse) {
                        ArrayList<DepartModel> mListInfo = (ArrayList<DepartModel>) listBossBaseResponse.getData();
                        // An empty or missing list leaves the view's current departments as they
                        // are, but the loading indicator is still dismissed below.
                        if (!ListUtil.isNull(mListInfo)) {
                            getView().showDepart(mListInfo);
                        }

                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(BossBaseResponse listBossBaseResponse) {
                        Log.e("errorMessage", listBossBaseResponse.getMessage());
                        ToastUtil.showShortToastSafe(getContext(), listBossBaseResponse.getMessage());
                        getView().dismissLoading();
                        getView().getDataFail();
                    }
                });
    }
}
