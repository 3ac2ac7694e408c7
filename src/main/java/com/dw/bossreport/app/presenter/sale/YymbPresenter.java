/*
 * Loads a YymbModel for a date range and store id and checks that both the getData1 and getData2
 * lists have entries. It then finds the lowest and highest getWcl across getData2 and passes them
 * to the view. showYymb receives the model together with that min and max. Missing data is
 * reported as a failure instead. dismissLoading runs at the end of both callbacks.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.YymbModel;
import com.dw.bossreport.app.view.sale.YymbView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class YymbPresenter<M> extends BasePresenter<YymbView> {
    /**
     *
     * @param start YYMB开始时间
     * @param end  YYMB结束时间
     * @param storeId YYMB门店id
     */
    public void loadData(String start, String end, String storeId) {
        getView().showLoading();
        // The BaseFragment cast binds the request to the fragment lifecycle.
        // subscribeOn(AndroidSchedulers.mainThread()) asks for the subscription to happen on the
        // Android main thread.
        ServerApi.queryYymbData(start, end, storeId)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BossBaseResponse<YymbModel>>() {
                    @Override
                    public void _onNext(BossBaseResponse<YymbModel> response) {
                        YymbModel yymbModel = response.getData();
                        // All three conditions must hold: the model is not null, getData1 is not
                        // empty and getData2 is not empty, as judged by ListUtil.isNull. Otherwise
                        // the no-data toast and getDataFail are used.
                        if(yymbModel!=null && !ListUtil.isNull(yymbModel.getData1()) && !ListUtil.isNull(yymbModel.getData2())){
                            // Both bounds start at 0, so min never ends above 0 and max never ends
                            // below 0. For getWcl values 0.4 and 1.2 the result is min 0 and max
                            // 1.2. For values -0.1 and 0.5 it is min -0.1 and max 0.5.
                            float min = 0;
                            float max = 0;
                            for (YymbModel.YymbStoreBean yymbStoreBean : yymbModel.getData2()) {

                                if(min > yymbStoreBean.getWcl()){
                                    min = yymbStoreBean.getWcl();
                                }

                                if(max < yymbStoreBean.getWcl()){
                                    max = yymbStoreBean.getWcl();
                                }
                            }
                            getView().showYymb(yymbModel, min, max);
                        }else {
                            ToastUtil.showShortToastSafe(getContext(), "营业目标获取失败null:" + "无数据");
                            getView().getDataFail();
                        }

                        // Runs after either branch, so the indicator is cleared whether or not
                        // showYymb was called.
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(BossBaseResponse<YymbModel> response) {
                        // The toast appends the server message, and then getDataFail and
                        // dismissLoading follow.
                        ToastUtil.showShortToastSafe(getContext(), "营业目标获取失败:" + response.getMessage());
                        getView().getDataFail();
                        getView().dismissLoading();
                    }
                });
    }
}
