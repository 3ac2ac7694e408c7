/*
 * Loads one order's line items and header with two SELECT statements sent as one request. The
 * combined LiveDeskUnPayDetailBean is shown in an ILiveDeskUnPayDetailBaseView. The call runs
 * under the fragment lifecycle and delivers on the main thread, and every callback hides the
 * loading indicator.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.LiveDeskUnPayDetailBean;
import com.dw.bossreport.app.view.sale.ILiveDeskUnPayDetailBaseView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.JsonUtil;
import com.dw.bossreport.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 实时中心View层执行工作内容类
 */
public class LiveDeskUnPayDetailBasePresenter extends BasePresenter<ILiveDeskUnPayDetailBaseView> {

    public void loadBaseData(String wmdbh) {
        getView().showLoading();
        // The same wmdbh fills both placeholders. The first query lists WMLSB items ordered by
        // SYYXM then XH. The second reads the WMLSBJB header, where DATEDIFF(MI, JYSJ, GETDATE())
        // gives elapsed minutes as JCSJ; an order opened 45 minutes ago yields 45.
        ServerApi.loadLiveDeskUnPayDetailData(JsonUtil.strToJson(String.format("Select XMMC,SL,XJ,SYYXM from WMLSB  where WMDBH = '%s' order by SYYXM,XH;Select WMDBH,ZH,YS,JCRS,JYSJ,DATEDIFF(MI,JYSJ,GETDATE()) JCSJ from WMLSBJB where WMDBH = '%s'"
                ,wmdbh ,wmdbh )))
                .compose(((BaseFragment)getView()).bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BossBaseResponse<LiveDeskUnPayDetailBean>>() {
                    @Override
                    public void _onNext(BossBaseResponse<LiveDeskUnPayDetailBean> o) {
                        getView().dismissLoading();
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
                        // Unlike the null branch, the toast here carries the server message, and
                        // getDataFail runs before the spinner is hidden.
                        getView().dismissLoading();
                    }
                });
    }
}
