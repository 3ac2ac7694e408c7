/*
 * Requests real-time store data for one department and business date by running a stored procedure
 * through ServerApi. The resulting list goes to an ILiveDeskBaseView on the main thread. The
 * request is bound to the fragment lifecycle, and every outcome hides the loading indicator.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.LiveDeskStoreBean;
import com.dw.bossreport.app.view.sale.ILiveDeskBaseView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.JsonUtil;
import com.dw.bossreport.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 实时中心View层执行工作内容类
 */
public class LiveDeskBasePresenter extends BasePresenter<ILiveDeskBaseView> {

    public void loadBaseData(String bmbh, String ywrqq) {
        getView().showLoading();
        // bmbh and ywrqq are quoted into the exec statement, which strToJson wraps as the request
        // body; the view must be a BaseFragment or the cast for bindToLifecycle throws.
        ServerApi.loadLiveDeskData(JsonUtil.strToJson(String.format("exec prc_App_SSZT_001 '%s','%s';", bmbh, ywrqq)))
                .compose(((BaseFragment)getView()).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BossBaseResponse<List<LiveDeskStoreBean>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<LiveDeskStoreBean>> o) {
                        // Hiding the spinner first leaves it hidden on both the null branch and
                        // the success path.
                        getView().dismissLoading();
                        if(o == null){
                            ToastUtil.showLongToastSafe("返回结果异常");
                            getView().getDataFail();
                            return ;
                        }
                            // o.getData() is passed on without a null check, so the view receives
                            // whatever list, possibly null, the response carries.
                            getView().showBaseData(o.getData());

                    }

                    @Override
                    public void _onError(BossBaseResponse bossBaseResponse) {
                        ToastUtil.showLongToastSafe("访问数据失败" + bossBaseResponse.getMessage());
                        getView().getDataFail();
                        getView().dismissLoading();
                    }
                });
    }
}
