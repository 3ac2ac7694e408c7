/*
 * Loads the member home page by sending a member-summary query and a store-turnover query
 * together, then hands the combined result to the view. The zip step waits for both responses and
 * copies each store's member consumption into the matching turnover row. Consumption that has no
 * store number is added as an extra row. The merged rows are attached to the member bean. _onNext
 * then totals the rows and caches the summary figures in fields before calling showData, and
 * loading is shown before the requests and dismissed in both callbacks.
 */
package com.dw.bossreport.app.presenter;

import android.util.Log;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.MemberHomePageBean;
import com.dw.bossreport.app.pojo.StoresConsumeBean;
import com.dw.bossreport.app.pojo.TurnoverModel;
import com.dw.bossreport.app.view.IMemberMainFragmentView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.model.RequestParameter;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class MemberMainFragmentPresenter extends BasePresenter<IMemberMainFragmentView> {
    /**
     * Summary figures from the last successful response, kept as the strings the bean delivers and
     * passed to the view unchanged.
     */
    private String allCharge,
            allEndPay,
            chargeBalance,
            memberCount,
            newMember,
            storedPay;
    /**
     * Assigned twice per load: once in the zip merge and again in _onNext, both times from the
     * same member bean.
     */
    private List<StoresConsumeBean> storesconsumes;
    private List<TurnoverModel> turnoverModelList;

    /**
     * suojie is the host placed in the member-service URL. isNoAttr 1 sends noAttr=1 with no store
     * filter; any other value sends noAttr=0 plus bmbh when bmbh is non-empty. dep1 and dep2 go
     * only to the turnover query.
     */
    public void getMemberData1(String suojie, final String bmbh, final String starttime, final String endtime, String account, String original, int isNoAttr, final String dep1, final String dep2) {
        String valueOf = String.valueOf(isNoAttr);
        // The URL string is only logged; the request itself uses the parameter list. In the
        // noAttr=0 branch the string always appends bmbh, while the list adds it only when it is
        // non-empty.
        String format = String.format("http://%s/cloudMember/site.php?", new Object[]{suojie});
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(format);
        stringBuilder.append("act=firstPage");
        stringBuilder.append("&account=");
        stringBuilder.append(account);
        stringBuilder.append("&original=");
        stringBuilder.append(original);
        stringBuilder.append("&starttime=");
        stringBuilder.append(starttime);
        stringBuilder.append("&endtime=");
        stringBuilder.append(endtime);
        List arrayList = new ArrayList();
        arrayList.add(new RequestParameter("act", "firstPage"));
        arrayList.add(new RequestParameter("account", account));
        arrayList.add(new RequestParameter("original", original));
        // With isNoAttr 1, valueOf is "1", so both the logged URL and the parameter list carry
        // noAttr=1.
        if (isNoAttr == 1) {
            stringBuilder.append("&noAttr=1");
            arrayList.add(new RequestParameter("noAttr", valueOf));
        } else {
            stringBuilder.append("&noAttr=0");
            stringBuilder.append("&bmbh=");
            stringBuilder.append(bmbh);
            arrayList.add(new RequestParameter("noAttr", "0"));
            if (StringUtil.isNotNull(bmbh)) {
                arrayList.add(new RequestParameter("bmbh", bmbh));
            }
        }
        arrayList.add(new RequestParameter("starttime", starttime));
        arrayList.add(new RequestParameter("endtime", endtime));
        Log.e("httpurl", stringBuilder.toString());
        getView().showLoading();
        // Both requests are bound to the fragment lifecycle, which requires getView() to be a
        // BaseFragment. zip pairs one emission from each request, and an error from either one
        // goes to _onError.
        Observable.zip(ServerApi.queryMemberMainData(suojie, arrayList).compose(((BaseFragment) getView()).bindToLifecycle()), ServerApi.queryTurnOverData(starttime, endtime, dep1, dep2).compose(((BaseFragment) getView()).bindToLifecycle()), new BiFunction<BossBaseResponse<MemberHomePageBean>, BossBaseResponse<List<TurnoverModel>>, BossBaseResponse<MemberHomePageBean>>() {
            @Override
            public BossBaseResponse<MemberHomePageBean> apply(final BossBaseResponse<MemberHomePageBean> homePageData, final BossBaseResponse<List<TurnoverModel>> saleResponse) throws Exception {
                if (App.isDebug()) {
                    Logger.e("homePageData：" + homePageData);
                    Logger.e("saleResponse：" + saleResponse);
                }
                // The value passed downstream is always the member response. The turnover list is
                // attached to its bean whether or not the merge below runs.
                if (homePageData != null ) {
                    final MemberHomePageBean homePageBean = homePageData.getData();
                        final List<TurnoverModel> data = saleResponse.getData();
                        storesconsumes = homePageBean.getStoresConsume();
                    // The merge needs entries in both lists; otherwise the turnover rows are
                    // attached as received.
                    if (ListUtil.hasValue(storesconsumes) && ListUtil.hasValue(data))  {
                        TurnoverModel temp = null;

                        // copy member consumption onto the matching store turnover rows
                        for (TurnoverModel turnoverModel : data) {
                            for (StoresConsumeBean bean : (storesconsumes)) {
                                if (StringUtil.hasValue(turnoverModel.getWxfdbh())) {
                                    // Rows are matched on store number. For example, a row with
                                    // wxfdbh "001" takes XFJE from the consumption entry whose
                                    // BMBH is "001". If two entries share a BMBH, the later one
                                    // wins, and rows without a number keep their value.
                                    if (turnoverModel.getWxfdbh().equals(bean.getBMBH())) {
                                        turnoverModel.setHyxfje(bean.getXFJE());
                                    }
                                }
                            }
                        }
                        // consumption without a store number becomes an extra row
                        for (StoresConsumeBean consumeBean : storesconsumes) {
                            // temp is replaced for each entry without BMBH, so only the last such
                            // entry becomes an added row.
                            if (StringUtil.isNull(consumeBean.getBMBH())){
                                temp = new TurnoverModel();
                                // When that entry also has no name, the row gets a fixed label.
                                temp.setBmmc(StringUtil.isNull(consumeBean.getBMMC())?"无归属门店":consumeBean.getBMMC());
                                temp.setHyxfje(consumeBean.getXFJE());
                            }
                        }
                        if (temp !=null){
                            data.add(temp);
                        }
                        }
                    homePageBean.setTurnoverModels(data);
                }

                return homePageData;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxObserver<BossBaseResponse<MemberHomePageBean>>() {
            // Runs on the main thread because of the observeOn before subscribe.
            @Override
            public void _onNext(BossBaseResponse<MemberHomePageBean> homePageBeanBossBaseResponse) {
                if (App.isDebug()) {
                    Logger.e("MemberHomePageBean ：" + homePageBeanBossBaseResponse);
                }
                MemberHomePageBean bean = homePageBeanBossBaseResponse.getData();
                if (bean != null) {
                    storesconsumes = bean.getStoresConsume();
                    turnoverModelList = bean.getTurnoverModels();

                    // Sums getJezj over every row, including any added row. For example, rows of
                    // 100.5 and 200 give 300.5.
                    float memberHalftotal =0f ;
                    for (TurnoverModel model : turnoverModelList) {
                        memberHalftotal = memberHalftotal+model.getJezj();
                    }
                    allCharge = bean.getAll_charge();
                    allEndPay = bean.getAll_end_pay();
                    chargeBalance = bean.getCharge_balance();
                    memberCount = bean.getMember_count();
                    newMember = bean.getNew_member();
                    storedPay = bean.getStored_pay();

                    getView().showData(turnoverModelList, allCharge, allEndPay, chargeBalance, memberCount, newMember, storedPay, memberHalftotal);
                }
                // Loading is dismissed even when the bean is null and showData was skipped.
                getView().dismissLoading();
                getView().getDataFail();
            }

            // Status 9999999 shows a fixed failure prefix followed by message and msg. Any other
            // status that has text shows msg alone, and when both message and msg are empty only
            // the fixed text is shown.
            @Override
            public void _onError(BossBaseResponse bossBaseResponse) {
                Log.e("errorMessage", bossBaseResponse.getMessage());
                if (StringUtil.isNotNull(bossBaseResponse.getMessage()) || StringUtil.isNotNull(bossBaseResponse.getMsg())) {
                    if (9999999 == bossBaseResponse.getStatus()) {
                        ToastUtil.showShortToastSafe(getContext(), "会员首页内容获取失败:" + bossBaseResponse.getMessage() + bossBaseResponse.getMsg());
                    } else {
                        ToastUtil.showShortToastSafe(getContext(), bossBaseResponse.getMsg());
                    }
                } else {
                    ToastUtil.showShortToastSafe(getContext(), "会员首页内容获取失败");
                }
                getView().dismissLoading();
                getView().getDataFail();
            }
        });
    }
}
