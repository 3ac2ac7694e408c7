/*
 * Builds the member home page from two requests: the member summary (act=firstPage) and per-store
 * turnover. Observable.zip pairs them into one response. The zip function merges each store's
 * member consumption into the turnover rows, and the merged list is then attached to the summary
 * bean. On the main thread the subscriber sums turnover, stores the summary values in the fields,
 * and hands everything to the view. Both requests are bound to the fragment's lifecycle, so the
 * view must be a BaseFragment.
 */
package com.dw.bossreport.app.presenter.member;

import android.util.Log;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.MemberHomePageBean;
import com.dw.bossreport.app.pojo.StoresConsumeBean;
import com.dw.bossreport.app.pojo.TurnoverModel;
import com.dw.bossreport.app.view.member.IMemberMainFragmentView;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员首页的逻辑处理
 */
public class MemberMainFragmentPresenter extends BasePresenter<IMemberMainFragmentView> {
    /**
     * These fields hold the values from the latest successful load. They are written in the zip
     * function and in _onNext.
     */
    private List<TurnoverModel> turnoverModelList;
    private List<StoresConsumeBean> storesconsumes;
    private String allCharge;
    private String allEndPay;
    private String chargeBalance;
    private String memberCount;
    private String newMember;
    private String storedPay;


    /**
     * account, original, starttime and endtime are always sent. The brand argument goes out as
     * "bmbh" only when non-empty, while branchCode and bmbh are passed to the turnover query
     * instead.
     */
    public void getMemberData1(final String httpHead,
                                                    final String brand,
                                                    final String startTime,
                                                    final String endTime,
                                                    String account,
                                                    String original,
                                                    int noAttr,
                                                    String branchCode,
                                                    String bmbh){
        String requesturl = String.format("http://%s/cloudMember/site.php?", httpHead);
        requesturl = requesturl+"act=firstPage&account="+account+"&original="+original+"&starttime="+startTime+"&endtime="+endTime;

        List<RequestParameter> requestParameters =new ArrayList<>();
        requestParameters.add(new RequestParameter("act","firstPage"));
        requestParameters.add(new RequestParameter("account",account));
        requestParameters.add(new RequestParameter("original",original));
        //根据后台设置的attribute，为1的时候代表不需要门店，发送noAttr=1
        if (noAttr==1) {
            requesturl=requesturl+"&noAttr=1&bmbh="+brand;
            requestParameters.add(new RequestParameter("noAttr", String.valueOf(noAttr)));
        }else {
            requesturl=requesturl+"&noAttr=0&bmbh="+brand;
            //默认值为0
            requestParameters.add(new RequestParameter("noAttr", "0"));
        }
        // The logged URL always carries bmbh=brand, but the request includes it only when brand is
        // non-empty.
        if (StringUtil.isNotNull(brand)){
            requestParameters.add(new RequestParameter("bmbh",brand));
        }
        requestParameters.add(new RequestParameter("starttime",startTime));
        requestParameters.add(new RequestParameter("endtime",endTime));
        Log.e("httpurl",requesturl);

        getView().showLoading();
        // zip waits for one item from each source and combines them. If either request errors, the
        // combined stream errors and _onError runs instead of the merge.
        Observable.zip(
                ServerApi.queryMemberMainData(httpHead,requestParameters).compose(((BaseFragment) this.getView()).<BossBaseResponse<MemberHomePageBean>>bindToLifecycle()),
                ServerApi.queryTurnOverData(startTime,endTime,branchCode,bmbh).compose(((BaseFragment) this.getView()).<BossBaseResponse<List<TurnoverModel>>>bindToLifecycle()),
                new BiFunction<BossBaseResponse<MemberHomePageBean>, BossBaseResponse<List<TurnoverModel>>, BossBaseResponse<MemberHomePageBean>>() {
                    @Override
                    public BossBaseResponse<MemberHomePageBean> apply(BossBaseResponse<MemberHomePageBean> homePageData, BossBaseResponse<List<TurnoverModel>> saleResponse) throws Exception {

                        if (App.isDebug()){
                            Logger.e("homePageData："+homePageData);
                            Logger.e("saleResponse："+saleResponse);
                        }

                        // Merging happens only when both lists have values; otherwise the turnover
                        // list is attached unchanged. For stores with BMBH "01" and "09" and one
                        // turnover row with Wxfdbh "01", that row gets store "01"'s XFJE as
                        // Hyxfje. A new row is appended for "09".
                        if (homePageData!=null){
                            MemberHomePageBean storesConsume=homePageData.getData();
                            List<TurnoverModel> returnTurnOverModels=saleResponse.getData();
                            storesconsumes = storesConsume.getStoresConsume();

                            if (ListUtil.hasValue(storesconsumes)&&ListUtil.hasValue(returnTurnOverModels)){

                                for (StoresConsumeBean storesConsumeBean :storesconsumes){
                                    // isDuplicate records whether any turnover row matched this
                                    // store. Every matching row is updated, not just the first.
                                    boolean isDuplicate=false;
                                    for (TurnoverModel turnOverModel : returnTurnOverModels){
                                        if (StringUtil.hasValue(turnOverModel.getWxfdbh())&&turnOverModel.getWxfdbh().equals(storesConsumeBean.getBMBH())){
                                            turnOverModel.setHyxfje(String.valueOf(storesConsumeBean.getXFJE()));
                                            isDuplicate=true;
                                        }
                                    }

                                    if (!isDuplicate){

                                        TurnoverModel turnoverModel=new TurnoverModel();
                                        // An unmatched store becomes a row with only a name and a
                                        // consumption amount. Its name falls back to "无归属门店" when
                                        // BMMC is empty.
                                        turnoverModel.setBmmc(StringUtil.isNull(storesConsumeBean.getBMMC())?"无归属门店":storesConsumeBean.getBMMC());
                                        turnoverModel.setHyxfje(String.valueOf(storesConsumeBean.getXFJE()));
                                        // This appends to the list taken from the turnover
                                        // response, so that list now also holds rows that have no
                                        // turnover fields.
                                        returnTurnOverModels.add(turnoverModel);
                                    }

                                }

                            }
                            // Storing the merged list on the bean lets _onNext read summary and
                            // turnover from one object.
                            storesConsume.setTurnoverModels(returnTurnOverModels);

                        }
                        return homePageData;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) //等上游的Observable转换完成之后再次切回主线程处理Observer的逻辑
                .subscribe(new RxObserver<BossBaseResponse<MemberHomePageBean>>() {
            @Override
            public void _onNext(BossBaseResponse<MemberHomePageBean> memberHomePageBeanBossBaseResponse) {

                if (App.isDebug()){
                    Logger.e("MemberHomePageBean ："+memberHomePageBeanBossBaseResponse.toString());
                }


                // With no data, nothing is shown, and only the calls after this block run.
                MemberHomePageBean memberHomePageBean = memberHomePageBeanBossBaseResponse.getData();
                if (memberHomePageBean!=null){
                storesconsumes = memberHomePageBean.getStoresConsume();
                turnoverModelList = memberHomePageBean.getTurnoverModels();
                //累计交易金额(每个门店累加)
                BigDecimal allTotal=new BigDecimal("0");
                for (TurnoverModel model:turnoverModelList){
                    allTotal=allTotal.add(new BigDecimal(StringUtil.returnStringOrZero(model.getJezj())));
                }

                allCharge = memberHomePageBean.getAll_charge();
                allEndPay = memberHomePageBean.getAll_end_pay();
                chargeBalance = memberHomePageBean.getCharge_balance();
                memberCount = memberHomePageBean.getMember_count();
                newMember = memberHomePageBean.getNew_member();
                storedPay = memberHomePageBean.getStored_pay();



                // The six summary strings come straight from the bean, alongside the merged rows
                // and the summed total.
                getView().showData(turnoverModelList, allCharge, allEndPay, chargeBalance, memberCount, newMember, storedPay,allTotal.floatValue());

                }
                // Loading is dismissed whether or not the bean had data.
                getView().dismissLoading();
                getView().getDataFail();
            }

            @Override
            public void _onError(BossBaseResponse BossBaseResponse) {
                // The toast is chosen from either message field. With status 9999999 it joins a
                // failure prefix, getMessage() and getMsg(); with any other status it shows
                // getMsg() alone. When both fields are empty it shows fixed failure text.
                Log.e("errorMessage",String.valueOf(BossBaseResponse.getMessage()));
                if (StringUtil.isNotNull(BossBaseResponse.getMessage())||StringUtil.isNotNull(BossBaseResponse.getMsg())){
                    if (9999999==BossBaseResponse.getStatus()){
                       ToastUtil.showShortToastSafe(getContext(),"会员首页内容获取失败:"+BossBaseResponse.getMessage()+BossBaseResponse.getMsg());
                    }else {ToastUtil.showShortToastSafe(getContext(),BossBaseResponse.getMsg());}
                }else {ToastUtil.showShortToastSafe(getContext(),"会员首页内容获取失败");}
                getView().dismissLoading();
                getView().getDataFail();

            }
        });

    }




}
