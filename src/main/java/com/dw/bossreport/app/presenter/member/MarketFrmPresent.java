/*
 * Fetches marketing activity types, and then the activity content for a chosen type, from the
 * member server, and passes the results or failures to MarketFrmView. Both methods follow the same
 * path. They show loading, build a parameter list that leaves out empty optional values, send it
 * through ServerApi with the subscription bound to the fragment's lifecycle, and on failure pick a
 * short toast from the response's message and status. The view must be a BaseFragment, because
 * each request casts getView() to it.
 */
package com.dw.bossreport.app.presenter.member;

import android.util.Log;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.MarketContentModel;
import com.dw.bossreport.app.pojo.MarketStyleModel;
import com.dw.bossreport.app.view.member.MarketFrmView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.ServerUtil;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.model.RequestParameter;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketFrmPresent<T> extends BasePresenter<MarketFrmView> {

    /**
     * Sends act=getHdlx. The brand argument goes out as "account" and the account argument as
     * "original", and each is added only when StringUtil.isNotNull accepts it. For example, brand
     * "B1" with an empty account sends just act=getHdlx and account=B1.
     */
    public void loadStyleData(String httpHead,
                              String brand,
                              String account){
        this.getView().showLoading();
        List<RequestParameter> requestParameterList=new ArrayList<>();
        requestParameterList.add(new RequestParameter("act","getHdlx"));
        if (StringUtil.isNotNull(brand)){
            requestParameterList.add(new RequestParameter("account",brand));
        }
        if (StringUtil.isNotNull(account)){
            requestParameterList.add(new RequestParameter("original",account));
        }

        // The logged URL appends both values whether or not they were added to the request, so it
        // can differ from the parameters actually sent.
        Log.e("tenStyleUrl", ServerUtil.getMemberUrl("")+"act=getHdlx&account="+brand+"&original="+account);

        // bindToLifecycle ties the request to the fragment, so its result is not delivered after
        // that lifecycle ends.
        ServerApi.queryMarketData(httpHead,requestParameterList).compose(((BaseFragment) this.getView()).<BossBaseResponse<List<MarketStyleModel>>>bindToLifecycle()).subscribe(new RxObserver<BossBaseResponse<List<MarketStyleModel>>>(){
            @Override
            public void _onNext(BossBaseResponse<List<MarketStyleModel>> marketStyleModels) {
                List<MarketStyleModel> marketStyleModelsList = marketStyleModels.getData();
                // The data list goes to the view exactly as the server returned it, with no
                // filtering or copying.
                getView().showStyleData(marketStyleModelsList);
            }

            @Override
            public void _onError(BossBaseResponse bossBaseResponse) {
                // The view hears of the failure before the toast. With a message and status
                // 9999999 the toast reads "获取失败:" plus the message; with a message and any other
                // status it reads "获取结果:" plus the message; with no message it shows fixed failure
                // text.
                getView().getDataFail();
                if (StringUtil.isNotNull(bossBaseResponse.getMsg())){
                    if (9999999==bossBaseResponse.getStatus()){
                        ToastUtil.showShortToastSafe(getContext(),"营销活动类型获取失败:"+bossBaseResponse.getMsg());
                    }else {ToastUtil.showShortToastSafe(getContext(),"营销活动类型获取结果:"+bossBaseResponse.getMsg());}
                }else {ToastUtil.showShortToastSafe(getContext(),"营销活动类型获取失败");}
            }
        });
    }


    /**
     * Same flow as loadStyleData, but with act=getReportList. The hyfl argument is sent as "hdlx"
     * when it is non-empty, and it narrows the content to one activity type.
     */
    public void loadContentData(String httpHead,
                                String brand,
                                String account,
                                String hyfl){
        this.getView().showLoading();

        List<RequestParameter> requestParameterList=new ArrayList<>();
        requestParameterList.add(new RequestParameter("act","getReportList"));
        if (StringUtil.isNotNull(brand)){
            requestParameterList.add(new RequestParameter("account",brand));
        }
        if (StringUtil.isNotNull(account)){
            requestParameterList.add(new RequestParameter("original",account));
        }
        if (StringUtil.isNotNull(hyfl)){
            requestParameterList.add(new RequestParameter("hdlx",hyfl));
        }

        // As with the style request, this log line includes every value even when the request left
        // it out.
        Log.e("tenContentUrl", ServerUtil.getMemberUrl("")+"act=getReportList&account="+brand
                +"&original="+account+"&hdlx="+hyfl);

        ServerApi.queryMarketContentData(httpHead,requestParameterList).compose(((BaseFragment) this.getView()).<BossBaseResponse<List<MarketContentModel>>>bindToLifecycle()).subscribe(new RxObserver<BossBaseResponse<List<MarketContentModel>>>(){
            @Override
            public void _onNext(BossBaseResponse<List<MarketContentModel>> marketContentModelList) {
                List<MarketContentModel> marketContentModels = marketContentModelList.getData();
                getView().showContentData(marketContentModels);
            }

            @Override
            public void _onError(BossBaseResponse bossBaseResponse) {
                // Toasts follow the same three cases as in loadStyleData, but each is prefixed
                // with hyfl. For a non-9999999 status only hyfl and the message are joined, so
                // hyfl "A" with message "none" shows "Anone".
                getView().loadContentDataFail();
                if (StringUtil.isNotNull(bossBaseResponse.getMsg())){
                    if (9999999==bossBaseResponse.getStatus()){
                        ToastUtil.showShortToastSafe(getContext(),hyfl+"营销活动内容获取失败:"+bossBaseResponse.getMsg());
                    }else {ToastUtil.showShortToastSafe(getContext(),hyfl+bossBaseResponse.getMsg());}
                }else {ToastUtil.showShortToastSafe(getContext(),hyfl+"营销活动内容获取失败");}
            }
        });

    }

}
