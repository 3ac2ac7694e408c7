/*
 * Loads the full department list for a filter screen. Loading is shown before the request and
 * dismissed when it finishes; a non-empty list goes to the view, and an error also reports
 * failure.
 */
package com.dw.bossreport.app.presenter;

import android.util.Log;

import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.view.MonthAndDepartFilterView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MonthAndDepartFilterPresent extends BasePresenter<MonthAndDepartFilterView> {
    public void loadDepartInfo() {
        getView().showLoading();
        // Seconds since the epoch; the value is only written to the log.
        Long timestartOrEnd = System.currentTimeMillis() / 1000;
        Log.e("timestartOrEnd", timestartOrEnd + "");
        // This request is not bound to a lifecycle, unlike the fragment presenters.
        ServerApi.queryDeaprtAllInfo().subscribe(new RxObserver<BossBaseResponse<List<DepartModel>>>() {
            @Override
            public void _onNext(BossBaseResponse<List<DepartModel>> listBossBaseResponse) {
                List<DepartModel> departModelList = listBossBaseResponse.getData();
                // A null or empty list leaves the view unchanged but loading is still dismissed.
                // The cast requires the parsed data to be an ArrayList at runtime.
                if (!ListUtil.isNull(departModelList)) {
                    getView().showDepart((ArrayList<DepartModel>) departModelList);
                }
                getView().dismissLoading();
            }

            // Logs and toasts the server message, then dismisses loading and reports failure to
            // the view.
            @Override
            public void _onError(BossBaseResponse bossBaseResponse) {
                Log.e("errorMessage", bossBaseResponse.getMessage());
                ToastUtil.showShortToastSafe(getContext(),bossBaseResponse.getMessage());
                getView().dismissLoading();
                getView().getDataFail();
            }
        });

    }
}
