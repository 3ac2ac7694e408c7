/*
 * Loads member-growth figures for a time range. There are two requests: a trend series
 * (act=memberIncrease) and a per-store comparison (act=storesIncrease). Both methods build
 * parameters the same way. starttime and endtime are always sent, brand and account are sent when
 * present, and a branch code is sent if one is given; otherwise noAttr=1 is sent when
 * Config.userMemberBrandNoAttrMap yields 1 for the brand, account and host. Each request is bound
 * to the fragment's lifecycle, so the view must be a BaseFragment. A failure shows a toast first
 * and then calls the view's matching failure method.
 */
package com.dw.bossreport.app.presenter.member;

import android.util.Log;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.MemberBrandGrowthModel;
import com.dw.bossreport.app.pojo.MemberStoresGrowthModel;
import com.dw.bossreport.app.view.member.MemberGrowthFrmView;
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
 * 会员增长
 */
public class MemberGrowFrmPresenter extends BasePresenter<MemberGrowthFrmView>{

    /**
     * startTime and endTime are added even when empty; only brand (sent as "account"), account
     * (sent as "original") and branchCode are optional.
     */
    public void loadMember(String httpHead,
                           final String startTime,
                           final String endTime,
                           String brand,
                           String account,
                           String branchCode){
        this.getView().showLoading();
        List<RequestParameter> params =new ArrayList<>();
        params.add(new RequestParameter("act","memberIncrease"));
        params.add(new RequestParameter("starttime",startTime));
        params.add(new RequestParameter("endtime",endTime));
        if(StringUtil.isNotNull(brand)){
            params.add(new RequestParameter("account",brand));
        }

        if(StringUtil.isNotNull(account)){
            params.add(new RequestParameter("original",account));
        }

        // A branch code takes precedence, and noAttr is only considered when none is given. The
        // map key is the three strings concatenated, so brand "B", account "A" and httpHead "h:80"
        // look up "BAh:80". Only a stored value that IntegerUtil.returnIntorZero turns into 1 adds
        // noAttr=1; any other value adds nothing.
        if(StringUtil.isNotNull(branchCode)){
            params.add(new RequestParameter("bmbh",branchCode));
        }else {
            //根据后台设置的attribute，为1的时候代表不需要门店，发送noAttr=1
            if (IntegerUtil.returnIntorZero(Config.userMemberBrandNoAttrMap.get(brand+account+httpHead))==1) {
                params.add(new RequestParameter("noAttr", "1"));
            }
        }

        // The cast to BaseFragment is needed to get bindToLifecycle, which ends delivery when the
        // fragment's lifecycle ends.
        ServerApi.queryMemberGrowthData(httpHead,params).compose(((BaseFragment) this.getView()).<BossBaseResponse<List<MemberBrandGrowthModel>>>bindToLifecycle()).subscribe(new RxObserver<BossBaseResponse<List<MemberBrandGrowthModel>>>() {
            @Override
            public void _onNext(BossBaseResponse<List<MemberBrandGrowthModel>> listBossBaseResponse) {
                List<MemberBrandGrowthModel> memberGrowthModelList = listBossBaseResponse.getData();
                getView().showMemberGrowthData(memberGrowthModelList);
            }

            @Override
            public void _onError(BossBaseResponse bossBaseResponse) {
                // With a message, status 9999999 gives a "获取失败:" prefix and any other status gives
                // "获取结果:". With no message, fixed text is shown. The view's failure callback runs
                // after the toast.
                if (StringUtil.isNotNull(bossBaseResponse.getMsg())){
                    if (9999999==bossBaseResponse.getStatus()){
                        ToastUtil.showShortToastSafe(getContext(),"会员增长趋势数据获取失败:"+bossBaseResponse.getMsg());
                    }else {ToastUtil.showShortToastSafe(getContext(),"会员增长趋势数据获取结果:"+bossBaseResponse.getMsg());}
                }else {ToastUtil.showShortToastSafe(getContext(),"会员增长趋势数据加载失败");}
                getView().getGrowDataFail();
            }
        });

    }

    /**
     * Sends the same parameters as loadMember with act=storesIncrease. It also builds a readable
     * URL that gains each query part exactly when the matching parameter is added, so the log
     * mirrors the real request.
     */
    public void loadCompare(String httpHead,
                            String startTime,
                            String endTime,
                            String brand,
                            String account,
                            String branchCode){
        this.getView().showLoading();
        List<RequestParameter> params =new ArrayList<>();
        params.add(new RequestParameter("act","storesIncrease"));
        params.add(new RequestParameter("starttime",startTime));
        params.add(new RequestParameter("endtime",endTime));
        // httpHead is used as the host, which matches the host ServerApi is given for the request.
        String httpurl = String.format("http://%s/cloudMember/site.php?", httpHead);
        String requesturl = httpurl+"act=storesIncrease&starttime="+startTime+"&endtime="+endTime;
        if(StringUtil.isNotNull(brand)){
            params.add(new RequestParameter("account",brand));
            requesturl = requesturl+"&account="+brand;
        }
        if(StringUtil.isNotNull(account)){
            params.add(new RequestParameter("original",account));
            requesturl = requesturl+"&original="+account;
        }

        // Same rule as in loadMember: a branch code wins, and otherwise the stored setting for
        // brand+account+httpHead decides noAttr=1.
        if(StringUtil.isNotNull(branchCode)){
            params.add(new RequestParameter("bmbh",branchCode));
            requesturl = requesturl+"&bmbh="+branchCode;
        }else {
            if (IntegerUtil.returnIntorZero(Config.userMemberBrandNoAttrMap.get(brand + account + httpHead)) == 1) {
                params.add(new RequestParameter("noAttr", "1"));
                requesturl = requesturl + "&noAttr=1";
            }
        }
        // The URL is only logged; the request itself is built by ServerApi from params.
        Log.e("httpurl",requesturl);

        ServerApi.queryMemberStoresGrowthData(httpHead,params).compose(((BaseFragment) this.getView()).<BossBaseResponse<List<MemberStoresGrowthModel>>>bindToLifecycle()).subscribe(new RxObserver<BossBaseResponse<List<MemberStoresGrowthModel>>>() {
            @Override
            public void _onNext(BossBaseResponse<List<MemberStoresGrowthModel>> listBossBaseResponse) {
                List<MemberStoresGrowthModel> memberStoresGrowthModelList = listBossBaseResponse.getData();
                // Delivers the per-store rows to the view unchanged.
                getView().showMemberStoreGrowthData(memberStoresGrowthModelList);
            }

            @Override
            public void _onError(BossBaseResponse bossBaseResponse) {
                // Toast wording follows the same three cases as in loadMember, with
                // comparison-specific text, followed by the comparison failure callback.
                if (StringUtil.isNotNull(bossBaseResponse.getMsg())){
                    if (9999999==bossBaseResponse.getStatus()){
                        ToastUtil.showShortToastSafe(getContext(),"会员增长对比数据获取失败:"+bossBaseResponse.getMsg());
                    }else {ToastUtil.showShortToastSafe(getContext(),"会员增长对比数据获取结果:"+bossBaseResponse.getMsg());}
                }else {ToastUtil.showShortToastSafe(getContext(),"会员增长对比数据加载失败");}
                getView().loadMemberStoreDataFail();
            }
        });
    }
}
