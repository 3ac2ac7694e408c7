/*
 * Drives the delivery order screen: loading a shop's orders, accepting or refusing one order,
 * changing the shop's open status and hours, and reading shop info. Each method checks its
 * required strings, shows loading and builds a RequestParameter list whose act entry names the
 * server operation. It posts that list to the order URL that ServerUtil.getOrderUrl derives from
 * webUrl. Results come back through IDeliveryAutoView callbacks, which also dismiss loading. The
 * view must be a BaseFragment, because every request casts it to attach a lifecycle binding.
 */
package com.dw.bossreport.app.presenter.member;

import android.util.Log;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.OrderDataModel;
import com.dw.bossreport.app.pojo.ShopInfoBean;
import com.dw.bossreport.app.view.member.IDeliveryAutoView;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.ServerUtil;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.model.RequestParameter;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.dw.bossreport.util.ToastView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeliveryAutoPresenter extends BasePresenter<IDeliveryAutoView> {

    /**
     * Requests the orders for weid, bmbh and orderDate. With a sign, act is getOrderBySign and the
     * sign is sent as well; with no sign, act is getAllOrder.
     */
    public void loadDeliveryOrder(String weid, String bmbh, String orderDate, String webUrl,String sign) {
        // A missing bmbh, weid or webUrl ends the call before any request, after the view gets
        // getDataFail and finishSrf; orderDate is not checked here.
        if (StringUtil.isNull(bmbh) || StringUtil.isNull(weid) || StringUtil.isNull(webUrl)) {
            ToastView.showToast("部门信息不完整");
            getView().getDataFail();
            getView().finishSrf();
            return;
        }
        getView().showLoading();
        List<RequestParameter> param = new ArrayList<>();
        param.add(new RequestParameter("weid", weid));
        param.add(new RequestParameter("bmbh", bmbh));
        param.add(new RequestParameter("orderdate", orderDate));
        if (StringUtil.hasValue(sign)){
            param.add(new RequestParameter("act", "getOrderBySign"));
            param.add(new RequestParameter("sign", sign));
        }else{
            param.add(new RequestParameter("act", "getAllOrder"));
        }
        // throttleFirst passes the first emission and drops any further ones within 1500 ms, and
        // the BaseFragment cast lets the subscription be tied to the fragment lifecycle through
        // bindToLifecycle.
        ServerApi.queryOrderData(ServerUtil.getOrderUrl(webUrl), param)
               .throttleFirst(1500, TimeUnit.MILLISECONDS)
               .compose(((BaseFragment) getView()).bindToLifecycle())
               .subscribe(new RxObserver<BossBaseResponse<List<OrderDataModel>>>() {
                   @Override
                   public void _onNext(BossBaseResponse<List<OrderDataModel>> basebean) {
                       List<OrderDataModel> orderList = basebean.getData();
                       Logger.e("  OrderDataModel " + orderList.toString());
                       // The view is checked for null before use, so a response that arrives when
                       // there is no view only reaches the log line above.
                       if(getView()!=null){
                           getView().notifyDeliveryOrderData(orderList);
                           getView().finishSrf();
                           getView().dismissLoading();
                       }

                   }

                   @Override
                   public void _onError(BossBaseResponse basebean) {
                       ToastUtil.showLongToast(basebean.getMsg());
                       if(getView()!=null){
                           getView().finishSrf();
                           getView().dismissLoading();
                           getView().getDataFail();
                       }

                   }
               });

    }




    /**
     * Accepts or refuses one order: statusSelected true sends act receiveOrder and false sends
     * refuseOrder. The outcome goes to changeOrderStatus with the success flag first and the
     * original choice second, so a failed refusal calls changeOrderStatus(false, false).
     */
    public void updateOrderStatus(String webUrl, String weid,String bmbh,String orderId,boolean statusSelected){
        // Unlike loadDeliveryOrder, a failed check here only toasts and returns, and the view gets
        // no failure callback.
        if (StringUtil.isNull(bmbh) || StringUtil.isNull(weid) || StringUtil.isNull(webUrl)) {
            ToastUtil.showLongToast("部门信息不完整，或者weid为空");
            return;
        }
        getView().showLoading();
        List<RequestParameter> updateParam = new ArrayList<>();
        updateParam.add(new RequestParameter("weid",weid));
        updateParam.add(new RequestParameter("bmbh",bmbh));
        updateParam.add(new RequestParameter("orderid",orderId));

        if (statusSelected){
            updateParam.add(new RequestParameter("act","receiveOrder"));
        }else{
            updateParam.add(new RequestParameter("act","refuseOrder"));
        }
        ServerApi.updateOrderStates(ServerUtil.getOrderUrl(webUrl),updateParam)
                .throttleFirst(1500,TimeUnit.MILLISECONDS)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<String>>() {
                     @Override
                     public void _onNext(BossBaseResponse<String> basebean) {
                         getView().changeOrderStatus(true,statusSelected);
                         getView().dismissLoading();
                     }

                     @Override
                     public void _onError(BossBaseResponse basebean) {
                         getView().changeOrderStatus(false,statusSelected);
                         ToastUtil.showLongToast(basebean.getMsg());
                         getView().dismissLoading();
                     }
                 });


    }


    /**
     * Opens or closes the shop and sets two service windows, all under act opeStoreSta. startTime
     * and endTime go out as begintime and endtime, and startTime2 and endTime2 go out as
     * begintime1 and endtime1. The tab flag is not sent; it is handed back unchanged to
     * changeShopStatus together with the success flag.
     */
    public void updateShopStatus(String webUrl,String account,String original,String bmbh,String status,String startTime,String endTime,
                                 String startTime2,String endTime2,boolean tab){
        // Here account, original and bmbh are required rather than weid, and webUrl is not checked
        // before it is passed to getOrderUrl.
        if (StringUtil.isNull(bmbh) || StringUtil.isNull(account) || StringUtil.isNull(original)) {
            ToastUtil.showLongToast("部门信息不完整,请联系开发人员查看");
            return;
        }
        Log.e("time",startTime+" "+endTime+"  "+startTime2+" "+endTime2);
        getView().showLoading();
        List<RequestParameter> updateParam = new ArrayList<>();
        updateParam.add(new RequestParameter("act","opeStoreSta"));
        updateParam.add(new RequestParameter("account",account));
        updateParam.add(new RequestParameter("original",original));
        updateParam.add(new RequestParameter("bmbh",bmbh));
        updateParam.add(new RequestParameter("status",status));
        updateParam.add(new RequestParameter("begintime",startTime));
        updateParam.add(new RequestParameter("endtime",endTime));
        updateParam.add(new RequestParameter("begintime1",startTime2));
        updateParam.add(new RequestParameter("endtime1",endTime2));

        // The status change goes through the same updateOrderStates call as order acceptance; only
        // the parameter list differs.
        ServerApi.updateOrderStates(ServerUtil.getOrderUrl(webUrl),updateParam)
                .throttleFirst(1500,TimeUnit.MILLISECONDS)
                .compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<String>>() {
               @Override
               public void _onNext(BossBaseResponse<String> basebean) {
                   getView().changeShopStatus(true,tab);
                   getView().dismissLoading();
               }

               @Override
               public void _onError(BossBaseResponse basebean) {
                   getView().changeShopStatus(false,tab);
                   ToastUtil.showLongToast(basebean.getMsg());
                   getView().dismissLoading();
               }
           });

    }


    /**
     * Reads the shop's current settings with act checkStoreInfo and the same account, original and
     * bmbh keys as updateShopStatus, then passes the ShopInfoBean to notifyShopInfo.
     */
    public void queryShopInfo(String webUrl, String account, String original, String bmbh){
        if (StringUtil.isNull(bmbh) || StringUtil.isNull(account) || StringUtil.isNull(original)) {
            ToastUtil.showLongToast("部门信息不完整,请联系开发人员");
            return;
        }
        getView().showLoading();
        List<RequestParameter> params=new ArrayList<>();
        params.add(new RequestParameter("act","checkStoreInfo"));
        params.add(new RequestParameter("account",account));
        params.add(new RequestParameter("original",original));
        params.add(new RequestParameter("bmbh",bmbh));
        // This request binds through bindToLife rather than bindToLifecycle, and on error it only
        // shows a toast and dismisses loading.
        ServerApi.getShopInfo(ServerUtil.getOrderUrl(webUrl),params).throttleFirst(1500,TimeUnit.MILLISECONDS)
                .compose(((BaseFragment) getView()).bindToLife())
                .subscribe(new RxObserver<BossBaseResponse<ShopInfoBean>>() {
            @Override
            public void _onNext(BossBaseResponse<ShopInfoBean> basebean) {
                ShopInfoBean shopInfo = basebean.getData();
                getView().notifyShopInfo(shopInfo);
                getView().dismissLoading();
            }

            @Override
            public void _onError(BossBaseResponse basebean) {
                ToastUtil.showLongToast(basebean.getMsg());
                getView().dismissLoading();
            }
        });

    }



}
