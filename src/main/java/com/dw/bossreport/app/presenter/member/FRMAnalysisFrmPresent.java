/*
 * Loads three member analyses for a brand: member loss, spending power and consumption frequency.
 * Each method builds the same parameter list, an act naming the analysis plus any non-empty
 * account, original and bmbh. It posts the list to baseUrl with a 2000 ms throttle bound to the
 * fragment lifecycle and routes the MemberFRMAllModel result to a matching show method. Errors go
 * to a matching fail callback and a toast whose wording depends on the status code and message.
 * With no department, a brand-level flag in the shared Config.userMemberBrandNoAttrMap can add
 * noAttr=1.
 */
package com.dw.bossreport.app.presenter.member;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.MemberFRMAllModel;
import com.dw.bossreport.app.view.member.FRMAnalysisFrmView;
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
import java.util.concurrent.TimeUnit;

public class FRMAnalysisFrmPresent extends BasePresenter<FRMAnalysisFrmView> {

    /**
     * 获取品牌流失情况数据
     *
     * @param baseUrl
     * @param brandAccount
     * @param brandOriginal
     * @param brandDepart
     */
    public void loadLostMemberInfo(String baseUrl, String brandAccount, String brandOriginal, String brandDepart) {
        // Loading is shown first, and in this method both the success path and the error path
        // dismiss it.
        getView().showLoading();
        List<RequestParameter> params = new ArrayList<>();
        params.add(new RequestParameter("act", "memberLost"));
        if (StringUtil.isNotNull(brandAccount)) {
            params.add(new RequestParameter("account", brandAccount));
        }
        if (StringUtil.isNotNull(brandOriginal)) {
            params.add(new RequestParameter("original", brandOriginal));
        }
        // A department narrows the query by bmbh and skips the noAttr lookup entirely; only
        // brand-wide queries consult the map.
        if (StringUtil.isNotNull(brandDepart)) {
            params.add(new RequestParameter("bmbh", brandDepart));
        } else {
            //无部门时按 account+original+baseUrl 查询品牌的 noAttr 标记
            Integer noAttrValue = Config.userMemberBrandNoAttrMap.get(brandAccount + brandOriginal + baseUrl);
            // A missing entry counts as 0, so noAttr is sent only when the stored value is exactly
            // 1, and any other value leaves it out.
            int noAttr = noAttrValue == null? 0 : noAttrValue;
            if (1 == noAttr) {
                params.add(new RequestParameter("noAttr", "1"));
            }
        }
        // throttleFirst keeps the first emission and drops others within 2000 ms, and the
        // BaseFragment cast means the view must be a fragment.
        ServerApi.queryLostMemberData(baseUrl, params)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<MemberFRMAllModel>>() {
                    @Override
                    public void _onNext(BossBaseResponse<MemberFRMAllModel> basebean) {
                        MemberFRMAllModel consumpData = basebean.getData();
                        getView().showMemberLostData(consumpData);
                        getView().dismissLoading();

                    }

                    @Override
                    public void _onError(BossBaseResponse basebean) {
                        // The fail callback receives the whole response, so the view can read its
                        // status and message itself.
                        getView().dismissLoading();
                        getView().getMemberLostDataFail(basebean);
                        // With a non-empty message, status 9999999 gives the 获取失败 (failed) wording
                        // plus the message, and any other status gives 获取结果 (result) plus the
                        // message. With no message a fixed failure text is shown. The same
                        // three-way choice is repeated in the other two methods.
                        if (StringUtil.isNotNull(basebean.getMsg())){
                            if (9999999 == basebean.getStatus()){
                                ToastUtil.showShortToastSafe(getContext(), "会员流失情况数据获取失败:" + basebean.getMsg());
                            }else{
                                ToastUtil.showShortToastSafe(getContext(), "会员流失情况数据获取结果:" + basebean.getMsg());
                            }
                        }else{
                            ToastUtil.showShortToastSafe(getContext(), "会员流失情况数据获取失败");
                        }
                    }
                });
    }

    /**
     * 获取品牌消费能力数据
     *
     * @param baseUrl
     * @param brandAccount
     * @param brandOriginal
     * @param brandDepart
     */
    public void loadCostInfo(String baseUrl, String brandAccount, String brandOriginal, String brandDepart) {
        getView().showLoading();
        List<RequestParameter> params = new ArrayList<>();
        params.add(new RequestParameter("act", "memberSpendPower"));
        if (StringUtil.isNotNull(brandAccount)) {
            params.add(new RequestParameter("account", brandAccount));
        }
        if (StringUtil.isNotNull(brandOriginal)) {
            params.add(new RequestParameter("original", brandOriginal));
        }
        if (StringUtil.isNotNull(brandDepart)) {
            params.add(new RequestParameter("bmbh", brandDepart));
        } else {
            //无部门时按 account+original+baseUrl 查询品牌的 noAttr 标记
            int noAttr = IntegerUtil.returnIntorZero(Config.userMemberBrandNoAttrMap.get(brandAccount + brandOriginal + baseUrl));
            // Same rule as in loadLostMemberInfo, except that the map value goes through
            // IntegerUtil.returnIntorZero before the comparison with 1.
            if (1 == noAttr) {
                params.add(new RequestParameter("noAttr", "1"));
            }
        }
        ServerApi.queryMemberCostData(baseUrl, params)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<MemberFRMAllModel>>() {
                    @Override
                    public void _onNext(BossBaseResponse<MemberFRMAllModel> basebean) {
                        MemberFRMAllModel monthData = basebean.getData();
                        getView().showMemberCostData(monthData);
                    }


                    @Override
                    public void _onError(BossBaseResponse basebean) {
                        // The error path dismisses loading before reporting getMemberCostDataFail
                        // with the response.
                        getView().dismissLoading();
                        getView().getMemberCostDataFail(basebean);
                        if (StringUtil.isNotNull(basebean.getMsg())){
                            if (9999999 == basebean.getStatus()){
                                ToastUtil.showShortToastSafe(getContext(), "会员消费能力情况数据获取失败:" + basebean.getMsg());
                            }else{
                                ToastUtil.showShortToastSafe(getContext(), "会员消费能力情况数据获取结果:" + basebean.getMsg());
                            }
                        }else{
                            ToastUtil.showShortToastSafe(getContext(), "会员消费能力情况数据获取失败");
                        }

                    }
                });

    }

    /**
     * 获取品牌消费频次数据
     *
     * @param baseUrl
     * @param brandAccount
     * @param brandOriginal
     * @param brandDepart
     */
    public void loadFrequencyInfo(String baseUrl, String brandAccount, String brandOriginal, String brandDepart) {
        getView().showLoading();
        List<RequestParameter> params = new ArrayList<>();
        params.add(new RequestParameter("act", "memberConFrequency"));
        if (StringUtil.isNotNull(brandAccount)) {
            params.add(new RequestParameter("account", brandAccount));
        }
        if (StringUtil.isNotNull(brandOriginal)) {
            params.add(new RequestParameter("original", brandOriginal));
        }
        if (StringUtil.isNotNull(brandDepart)) {
            params.add(new RequestParameter("bmbh", brandDepart));
        } else {
            //无部门时按 account+original+baseUrl 查询品牌的 noAttr 标记
            int noAttr = IntegerUtil.returnIntorZero(Config.userMemberBrandNoAttrMap.get(brandAccount + brandOriginal + baseUrl));
            // noAttr=1 is added only when there is no department and the stored flag equals 1.
            if (1 == noAttr) {
                params.add(new RequestParameter("noAttr", "1"));
            }
        }
        ServerApi.queryMemberFrequencyData(baseUrl, params)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<MemberFRMAllModel>>() {
                    @Override
                    public void _onNext(BossBaseResponse<MemberFRMAllModel> basebean) {
                        MemberFRMAllModel frmData = basebean.getData();
                        getView().showMemberFrequencyData(frmData);
                    }

                    @Override
                    public void _onError(BossBaseResponse basebean) {
                        // Errors follow the same order as in the other methods: dismiss loading,
                        // then the fail callback with the response, then the toast.
                        getView().dismissLoading();
                        getView().getMemberFrequencyDataFail(basebean);
                        if (StringUtil.isNotNull(basebean.getMsg())){
                            if (9999999 == basebean.getStatus()){
                                ToastUtil.showShortToastSafe(getContext(), "会员消费频次情况数据获取失败:" + basebean.getMsg());
                            }else{
                                ToastUtil.showShortToastSafe(getContext(), "会员消费频次情况数据获取结果:" + basebean.getMsg());
                            }
                        }else{
                            ToastUtil.showShortToastSafe(getContext(), "会员消费频次情况数据获取失败");
                        }
                    }
                });


    }
}
