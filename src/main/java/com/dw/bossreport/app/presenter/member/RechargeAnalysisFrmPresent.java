/*
 * Loads two member-recharge reports for a chosen time range: a growth trend and a per-store
 * comparison. Both public methods follow the same steps. They show loading, collect the request
 * parameters, and log a mirror URL. They then call ServerApi with the call bound to the hosting
 * fragment's lifecycle. Finally they hand the result list to the view, or show a toast and a
 * failure callback. Account, ticket and brand code are sent only when non-empty. When no brand
 * code is given, a cached per-user flag may add noAttr=1 instead.
 */
package com.dw.bossreport.app.presenter.member;

import android.util.Log;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.MemberRechargeCompareModel;
import com.dw.bossreport.app.pojo.MemberRechargeGrowModes;
import com.dw.bossreport.app.view.member.RechargeAnalysisFrmView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.model.RequestParameter;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.IntegerUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the recharge analysis screen; getView() must be a BaseFragment, because both
 * requests cast it to one to bind their lifecycle.
 */
public class RechargeAnalysisFrmPresent extends BasePresenter<RechargeAnalysisFrmView> {

    /**
     * Requests the "timeRecharge" trend for directUrl; a success passes the list to
     * showRechargeGrowthData, and a failure ends in loadRechargeFail.
     */
    public void loadRecharge(String directUrl,String startTime, String endTime,String account,String ticket,String brandCode) {
        getView().showLoading();
        List<RequestParameter> paramsList = new ArrayList<>();
        paramsList.add(new RequestParameter("act","timeRecharge"));
        paramsList.add(new RequestParameter("starttime", startTime));
        paramsList.add(new RequestParameter("endtime", endTime));
        // The URL text built here is only written to the log; the actual request is driven by
        // paramsList, so any new parameter must be added to both for the log to stay accurate.
        String httpUrl = String.format("http://%s/cloudMember/site.php?", directUrl);
        StringBuilder builder = new StringBuilder();
        builder.append(httpUrl).append("act=timeRecharge").append("&starttime=").append(startTime).append("&endtime=").append(endTime);
        // Optional filters are added only when StringUtil.isNotNull accepts them, so empty values
        // are left off the request entirely.
        if ( StringUtil.isNotNull(account)){
            paramsList.add(new RequestParameter("account",account));
            builder.append("&account=").append(account);
        }
        if ( StringUtil.isNotNull(ticket)){
            paramsList.add(new RequestParameter("original",ticket));
            builder.append("&original=").append(ticket);
        }

        if ( StringUtil.isNotNull(brandCode)){
            paramsList.add(new RequestParameter("bmbh",brandCode));
            builder.append("&bmbh=").append(brandCode);
        }else {
            if ( IntegerUtil.returnIntorZero(Config.userMemberBrandNoAttrMap.get(account+ticket+directUrl)) == 1){
                paramsList.add(new RequestParameter("noAttr","1"));
                builder.append("&noAttr=").append("1");
            }
        }
        Log.e("httpurl",builder.toString());
        // bindToLifecycle ties the subscription to the fragment, so results that arrive after the
        // fragment's lifecycle ends are not delivered to the view.
        ServerApi.queryRechargeGrowthData(directUrl,paramsList)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<MemberRechargeGrowModes>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<MemberRechargeGrowModes>> response) {
                        List<MemberRechargeGrowModes> dataList = response.getData();
                        getView().showRechargeGrowthData(dataList);
                    }
                    @Override
                    public void _onError(BossBaseResponse response) {
                        // The toast wording depends on the response: status 9999999 gets the
                        // "fetch failed:" prefix, any other status gets "fetch result:", and a
                        // missing message gets a fixed "load failed" text; loadRechargeFail is
                        // called in every case.
                        if (StringUtil.isNotNull(response.getMsg())){
                            if ( 9999999 == response.getStatus()) {
                                ToastUtil.showShortToastSafe(getContext(), "会员充值增长趋势数据获取失败:" + response.getMsg() );
                            }else{
                                ToastUtil.showShortToastSafe(getContext(), "会员充值增长趋势数据获取结果:" + response.getMsg() );
                            }
                        }else {
                            ToastUtil.showShortToastSafe(getContext(),"会员充值增长趋势数据加载失败");
                        }
                        getView().loadRechargeFail();
                    }
                });
    }

    /**
     * Same flow as loadRecharge, but with act "timeStoresRecharge"; results go to
     * showRechargeStoreGrowthData and failures end in loadCompareFail.
     */
    public void loadCompare(String directUrl,String startTime, String endTime, String account,String ticket,String brandCode) {
        getView().showLoading();
        List<RequestParameter> paramsList = new ArrayList<>();
        paramsList.add(new RequestParameter("act","timeStoresRecharge"));
        paramsList.add(new RequestParameter("starttime", startTime));
        paramsList.add(new RequestParameter("endtime", endTime));
        String httpUrl = String.format("http://%s/cloudMember/site.php?", directUrl);
        StringBuilder builder = new StringBuilder();
        builder.append(httpUrl).append("act=timeStoresRecharge").append("&starttime=").append(startTime).append("&endtime=").append(endTime);

        if ( StringUtil.isNotNull(account)){
            paramsList.add(new RequestParameter("account",account));
            builder.append("&account=").append(account);
        }
        if ( StringUtil.isNotNull(ticket)){
            paramsList.add(new RequestParameter("original",ticket));
            builder.append("&original=").append(ticket);
        }
        if ( StringUtil.isNotNull(brandCode)){
            paramsList.add(new RequestParameter("bmbh",brandCode));
            builder.append("&bmbh=").append(brandCode);
        }else {
            // Uses the same noAttr lookup key as loadRecharge, so both reports apply the flag
            // identically for a given account, ticket and host.
            if ( IntegerUtil.returnIntorZero(Config.userMemberBrandNoAttrMap.get(account+ticket+directUrl)) == 1){
                paramsList.add(new RequestParameter("noAttr","1"));
                builder.append("&noAttr=1");
            }
        }
        Log.e("httpurl",builder.toString());
        ServerApi.queryRechargeStoresData(directUrl,paramsList)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<MemberRechargeCompareModel>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<MemberRechargeCompareModel>> response) {
                        List<MemberRechargeCompareModel> dataList = response.getData();
                        getView().showRechargeStoreGrowthData(dataList);
                    }
                    @Override
                    public void _onError(BossBaseResponse response) {
                        if (StringUtil.isNotNull(response.getMsg())){
                            // Status 9999999 again selects the "failed" prefix over the "result"
                            // prefix; the view is told of the failure afterwards regardless of
                            // which toast was shown.
                            if ( 9999999 == response.getStatus()){

                                ToastUtil.showShortToastSafe(getContext(), "会员充值增长对比数据获取失败:" + response.getMsg() );
                            }else {
                                ToastUtil.showShortToastSafe(getContext(), "会员充值增长对比数据获取结果:" + response.getMsg() );
                            }
                        }else{
                            ToastUtil.showShortToastSafe(getContext(),"会员充值增长对比数据加载失败");
                        }
                        getView().loadCompareFail();
                    }
                });
    }
}
