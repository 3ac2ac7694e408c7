/*
 * Loads the detail of one marketing report for a MarketContentFrmView. loadCouponAndCostData sends
 * act reportData to baseUrl with whichever of account, original and report_id are non-empty, bound
 * to the fragment lifecycle. It hands the ReportAllDataModel to showDetaiData, and on error it
 * calls getDataFail and shows a toast.
 */
package com.dw.bossreport.app.presenter.member;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.ReportAllDataModel;
import com.dw.bossreport.app.view.member.MarketContentFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.model.RequestParameter;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketContentFrmPresent<T> extends BasePresenter<MarketContentFrmView> {

    /**
     * No throttleFirst is applied to this request, and the view must be a BaseFragment for the
     * lifecycle cast.
     */
    public void loadCouponAndCostData(String baseUrl,String brandAccount,String brandOriginal,String reportId) {
        getView().showLoading();
        List<RequestParameter> params=new ArrayList<>();
        params.add(new RequestParameter("act","reportData"));
        if (StringUtil.isNotNull(brandAccount)) {
            params.add(new RequestParameter("account", brandAccount));
        }
        if (StringUtil.isNotNull(brandOriginal)) {
            params.add(new RequestParameter("original", brandOriginal));
        }
        // An empty reportId is simply left out, so the request then carries no report_id.
        if (StringUtil.isNotNull(reportId)) {
            params.add(new RequestParameter("report_id", reportId));
        }
        ServerApi.queryMarketContentDetailData(baseUrl,params)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<ReportAllDataModel>>() {
           @Override
           public void _onNext(BossBaseResponse<ReportAllDataModel> basebean) {
               ReportAllDataModel trendList = basebean.getData();
               getView().showDetaiData(trendList);
           }

           @Override
           public void _onError(BossBaseResponse basebean) {
               getView().getDataFail();
               // With a message, status 9999999 prefixes it with the 获取失败 (failed) wording and any
               // other status with 获取结果 (result); without one, a fixed failure text is shown.
               // getDataFail is called before the toast in every case.
               if (StringUtil.isNotNull(basebean.getMsg())){
                   if (9999999 == basebean.getStatus()){
                       ToastUtil.showShortToastSafe(getContext(), "营销活动明细内容获取失败:"+basebean.getMsg());
                   }else{
                       ToastUtil.showShortToastSafe(getContext(), "营销活动明细内容获取结果:"+basebean.getMsg());
                   }
               }else{
                   ToastUtil.showShortToastSafe(getContext(), "营销活动明细内容获取失败");
               }
           }
       });
    }
}
