/*
 * Fetches the open orders of one department with a single SELECT sent through ServerApi and shows
 * them in an ILiveDeskUnPayBaseView on the main thread. The request is bound to the fragment
 * lifecycle. Loading is shown before the call and dismissed on both success and error.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.WmlsbjbBean;
import com.dw.bossreport.app.view.sale.ILiveDeskUnPayBaseView;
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
public class LiveDeskUnPayBasePresenter extends BasePresenter<ILiveDeskUnPayBaseView> {

    public void loadBaseData(String  bmbh) {
        getView().showLoading();
        // Only WMLSBJB rows whose wmdbh also appears in wmlsb are returned, newest JYSJ first.
        // CONVERT style 8 gives hh:mi:ss and varchar(5) cuts it to hh:mi, so 14:05:33 comes back
        // as "14:05". For bmbh "A01" the filter reads BMBH = 'A01'.
        ServerApi.loadLiveDeskUnPayData(JsonUtil.strToJson(String.format("Select WMDBH,ZH,YS,JCRS,CONVERT(varchar(5),JYSJ, 8) JYSJ from WMLSBJB where  BMBH = '%s' and wmdbh in (select wmdbh from wmlsb)  Order By JYSJ DESC ", bmbh)))
                .compose(((BaseFragment)getView()).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BossBaseResponse<List<WmlsbjbBean>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<WmlsbjbBean>> o) {
                        getView().dismissLoading();
                        // A null response counts as a failure: a long toast, then getDataFail, and
                        // showBaseData is skipped.
                        if(o == null){
                            ToastUtil.showLongToastSafe("返回结果异常");
                            getView().getDataFail();
                            return;
                        }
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
