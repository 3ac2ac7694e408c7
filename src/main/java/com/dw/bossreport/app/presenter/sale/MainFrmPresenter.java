/*
 * Loads the dashboard figures for a fragment view, along with the department filter strings it
 * needs. loadMainData first asks the server whether a second data procedure exists and stores the
 * answer in isExistMainData2Proc. Only then does it call loadMainDataProc, which uses
 * queryMainData2 when the procedure exists and queryMainData otherwise. getUserDepartInfo runs on
 * its own and builds two comma-separated department lists the same way the activity presenter
 * does. Errors on any request show a toast and call getDataFail.
 */
package com.dw.bossreport.app.presenter.sale;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.LiveDeskProcBean;
import com.dw.bossreport.app.pojo.MainfrmModel;
import com.dw.bossreport.app.view.MainFrmView;
import com.dw.bossreport.db.SqlFactory;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.JsonUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

public class MainFrmPresenter<M> extends BasePresenter<MainFrmView> {

    /**
     * Set only by loadMainData; false until the first check succeeds, and left unchanged when a
     * check fails.
     */
    private boolean isExistMainData2Proc = false;
    Handler handler = new Handler();

    /**
     * The existence check is bound until the fragment's view is destroyed, so a result arriving
     * after that never starts the data request.
     */
    public void loadMainData(String startTime, String endTime, String option, String option1) {
        ServerApi.isExistMainData2Proc()
                .compose(((BaseFragment) getView()).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new RxObserver<BossBaseResponse<List<LiveDeskProcBean>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<LiveDeskProcBean>> t) {
                        List<LiveDeskProcBean> data = t.getData();
                        // The procedure counts as present only when the list is non-empty and the
                        // first entry has an id; an empty list or a blank id both lead to
                        // queryMainData.
                        if (ListUtil.isNull(data)) {
                            isExistMainData2Proc = false;
                        } else {
                            String id = data.get(0).getId();
                            if (StringUtil.isNull(id)) {
                                isExistMainData2Proc = false;
                            } else {
                                isExistMainData2Proc = true;

                            }
                        }
                        loadMainDataProc(startTime, endTime, option, option1);
                    }

                    @Override
                    public void _onError(BossBaseResponse t) {
                        Log.e("errorMessage", t.getMessage());
                        ToastUtil.showShortToastSafe(getContext(), t.getMessage());
                        getView().dismissLoading();
                        getView().getDataFail();
                    }
                });
    }


    /**
     * Both branches handle results identically: data is shown only if non-null, and loading is
     * dismissed either way.
     */
    private void loadMainDataProc(String startTime, String endTime, String option, String option1) {
        if (!isExistMainData2Proc) {
            ServerApi
                    .queryMainData(startTime, endTime, option, option1)
                    .compose(((BaseFragment) getView()).bindToLifecycle())
                    .subscribe(new RxObserver<BossBaseResponse<MainfrmModel>>() {
                        @Override
                        public void _onNext(BossBaseResponse<MainfrmModel> response) {
                            MainfrmModel qs_bz = response.getData();
                            if (qs_bz != null) {
                                getView().showData(qs_bz);
                            }
                            getView().dismissLoading();
                        }

                        @Override
                        public void _onError(BossBaseResponse t) {
                            Log.e("errorMessage", t.getMessage());
                            ToastUtil.showShortToastSafe(getContext(), t.getMessage());
                            getView().dismissLoading();
                            getView().getDataFail();
                        }
                    });
        } else {
            ServerApi
                    .queryMainData2(startTime, endTime, option, option1)
                    .compose(((BaseFragment) getView()).bindToLifecycle())
                    .subscribe(new RxObserver<BossBaseResponse<MainfrmModel>>() {
                        @Override
                        public void _onNext(BossBaseResponse<MainfrmModel> response) {
                            MainfrmModel qs_bz = response.getData();
                            if (qs_bz != null) {
                                getView().showData(qs_bz);
                            }
                            getView().dismissLoading();
                        }

                        @Override
                        public void _onError(BossBaseResponse t) {
                            Log.e("errorMessage", t.getMessage());
                            ToastUtil.showShortToastSafe(getContext(), t.getMessage());
                            getView().dismissLoading();
                            getView().getDataFail();
                        }
                    });
        }
    }

    public void getUserDepartInfo() {

        ServerApi.queryDeaprtInfo(JsonUtil.strToJson(SqlFactory.getQueryUserDepart()))
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<DepartModel>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<DepartModel>> t) {
                        List<DepartModel> data = t.getData();
                        if (!ListUtil.isNull(data)) {
                            StringBuilder sb = new StringBuilder();
                            StringBuilder sb2 = new StringBuilder();
                            for (DepartModel bean : data) {
                                String bmbh = bean.getBmbh();
                                if (StringUtil.isNull(bmbh)) continue;
                                // Numbers overflow into sb2 once sb passes 7500 characters. The
                                // length is measured before appending, so sb can exceed 7500 by
                                // one entry.
                                if (sb.toString().length() > 7500) {
                                    //大于7500了
                                    if (!TextUtils.isEmpty(sb2.toString())) {
                                        sb2.append(",");
                                    }
                                    sb2.append("@").append(bmbh).append("@");
                                } else {
                                    if (!TextUtils.isEmpty(sb.toString())) {
                                        sb.append(",");
                                    }
                                    sb.append("@").append(bmbh).append("@");
                                }
                            }
                            getView().getDepartSuccess(sb.toString(), sb2.toString());

                        }
                    }

                    @Override
                    public void _onError(BossBaseResponse t) {
                        Log.e("errorMessage", t.getMessage());
                        ToastUtil.showShortToastSafe(getContext(), "可查看门店信息获取失败:" + t.getMessage());
                        getView().getDataFail();
                    }
                });
    }

    /**
     * Reports the result of the last successful existence check, or false if none has succeeded
     * yet.
     */
    public boolean isExistMainData2Proc() {
        return isExistMainData2Proc;
    }
}
