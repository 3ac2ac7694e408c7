/*
 * Polls an order endpoint on a background thread for the current day's orders and broadcasts the
 * order count over EventBus. It plays one sound when the returned count changes, and another when
 * an order is at least three minutes old and was not already flagged on the previous poll.
 * onCreate starts the thread and schedules the first WechatOrderTask. Each run reschedules itself,
 * so polling continues until onDestroy quits the looper. The request values come from public
 * static fields that other code must fill in first.
 */
package com.dw.bossreport.app.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.eventbean.NoticeOrderNumEvent;
import com.dw.bossreport.app.pojo.OrderBasicBean;
import com.dw.bossreport.app.pojo.OrderDataModel;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.ServerUtil;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.model.RequestParameter;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.KeySound;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.NetUtils;
import com.dw.bossreport.util.StringUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * 服务 -----> 获取当日的外卖订单信息
 */
public class WechatOrderService extends Service {


    private static final String TAG = "WechatOrderService";
    /**
     * Delay between polls in milliseconds, also used before the first poll; 30 s normally, cut to
     * 10 s in onCreate for debug builds.
     */
    private int orderTime = 30 * 1000;
    private Looper mLooper;
    private Handler mHandler;
    /**
     * Read here but never assigned; together with wxfdbh and yhyfwqdz it must hold a value before
     * any request is sent.
     */
    public static volatile String weid;
    public static volatile String wxfdbh;
    /**
     * Taken when the service is created and refreshed at the start of every poll.
     */
    private String orderDate= DateTime.now().toString("yyyy-MM-dd");
    public static volatile String yhyfwqdz;
    public static volatile String yhyfwqdzConfig;
    public static String curClass;
    /**
     * Sent unchanged as the sign parameter on every request.
     */
    private String sign="0";
    private List<OrderDataModel> orderDataModelList=new ArrayList<>();

    /**
     * Order count from the latest successful poll, shared statically; each new response size is
     * compared with it to decide whether to play the count-change sound.
     */
    public static int noticeNum=0;   //请求返回的订单数
    /**
     * Order numbers that were already overdue on the previous poll; an overdue order triggers the
     * alert sound only when it is absent from this list.
     */
    private List<String> alertedOrdersnList=new ArrayList<>();  //已提示的


    @Override
    public void onCreate() {
        super.onCreate();

        if(App.isDebug())
            orderTime=10*1000;
        // Polls run on this thread's looper rather than the main thread, so scheduling and request
        // setup stay off the UI thread.
        HandlerThread handlerThread = new HandlerThread (TAG);
        handlerThread.start ();
        mLooper = handlerThread.getLooper ();
        mHandler = new Handler (mLooper);
        // The first poll waits one full interval instead of running immediately.
        mHandler.postDelayed (new WechatOrderTask (), orderTime);
        if(App.isDebug()) {
            Logger.e(" 当前外卖订单信息 服务被开启");
        }
    }



    private class WechatOrderTask implements Runnable
    {



        @Override
        public void run() {
            // Recomputed on each run, so a service left running past midnight asks for the new
            // day's orders.
            orderDate = DateTime.now().toString("yyyy-MM-dd");

            if(App.isDebug())
            Logger.e (" 当前外卖订单信息：weid ："+weid+" wxfdbh："+wxfdbh+" orderDate："+orderDate
            +" yhyfwqdz："+yhyfwqdz+" curClass："+curClass);



            if(NetUtils.isNetConnected()) {
                // Without all three identifiers, no request is built and the poll is only
                // rescheduled; the return skips the postDelayed at the end, which would otherwise
                // queue a second task.
                if (StringUtil.isNull(wxfdbh)||StringUtil.isNull(weid) ||StringUtil.isNull(yhyfwqdz)) {
                    mHandler.postDelayed (this, orderTime);
                    return;
                }
                List<RequestParameter> requestParameterList = new ArrayList<>();
                requestParameterList.add(new RequestParameter ("weid", weid));
                requestParameterList.add(new RequestParameter ("bmbh", wxfdbh));
                requestParameterList.add(new RequestParameter ("orderdate", orderDate));
                requestParameterList.add(new RequestParameter ("act", "getOrderBySign"));
                requestParameterList.add(new RequestParameter ("sign", sign));
                String orderUrl = ServerUtil.getOrderUrl(yhyfwqdz);

                // throttleFirst keeps the first emission and drops any further one from this
                // request within 1.5 s.
                ServerApi.queryOrderData(orderUrl,requestParameterList)
                        .throttleFirst (1500, TimeUnit.MILLISECONDS)
                        .subscribe (new RxObserver<BossBaseResponse<List<OrderDataModel>>> () {
                            @Override
                            public void _onNext(BossBaseResponse<List<OrderDataModel>> response) {

                                List<OrderDataModel> orderDataModels = response.getData ();
                                Logger.e("  OrderDataModel " + orderDataModels);
                                if(ListUtil.hasValue(orderDataModels))
                                {
                                    // Example: noticeNum 2 and 3 orders returned plays sound '0'
                                    // and stores 3; a later response of 3 plays nothing. After an
                                    // empty response resets noticeNum to 0, any non-empty list
                                    // plays the sound again.
                                    if (orderDataModels.size () != noticeNum) {
                                        noticeNum = orderDataModels.size ();
                                        KeySound.playSound ('0', 0);
                                    }

                                        // Collects this round's overdue order numbers and replaces
                                        // alertedOrdersnList after the loop, so an order is
                                        // alerted once while it stays overdue, and again if it
                                        // drops out of a response and later returns.
                                        List<String> copied_alertedOrdersnList=new ArrayList<>();
                                        // Limits the overdue alert to one sound per poll, however
                                        // many new overdue orders appear.
                                        boolean isplayed=false;
                                    for (OrderDataModel orderDataModel : orderDataModels) {
                                        OrderBasicBean order_basic = orderDataModel.getOrder_basic ();
                                        String dateline = order_basic.getDateline ();
                                        if(StringUtil.isNotNull(dateline)) {

                                            Log.e ("time_online", dateline);
                                            DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern ("yyyy-MM-dd HH:mm:ss");
                                            DateTime online = DateTime.parse (dateline, dateTimeFormatter);
                                            Duration duration = new Duration (online, new DateTime ());
                                            // Whole minutes elapsed, truncated: an order placed at
                                            // 12:00:00 seen at 12:03:30 gives 3 and counts as
                                            // overdue; one placed at 12:01:00 gives 2 and is
                                            // skipped.
                                            long standardMinutes = duration.getStandardMinutes ();
                                            Log.e ("time_jiangge", standardMinutes + "");
                                            if (standardMinutes >= 3) {
                                                copied_alertedOrdersnList.add(order_basic.getOrdersn());
                                                if(!isplayed) {
                                                    if (!alertedOrdersnList.contains (order_basic.getOrdersn ())) {
                                                        KeySound.playSound ('1', 0);
                                                        isplayed = true;
                                                    }
                                                }
                                            }

                                        }
                                    }
                                    alertedOrdersnList.clear();
                                    alertedOrdersnList.addAll(copied_alertedOrdersnList);
                                }
                                else{
                                    // A null or empty list counts as zero orders.
                                    noticeNum=0;
                                }

                                // Posted on both branches, so subscribers also receive 0 when
                                // there are no orders.
                                EventBus.getDefault ().post (new NoticeOrderNumEvent (noticeNum));

                            }



                            // A failed response leaves noticeNum and the alert list unchanged; the
                            // next poll is already scheduled regardless of the outcome.
                            @Override
                            public void _onError(BossBaseResponse response) {
                            }
                        });


            }

            // Also reached when offline, so polling keeps retrying at the same interval until the
            // network returns.
            mHandler.postDelayed (this, orderTime);





        }
    }


    @Override
    public IBinder onBind( Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }






    @Override
    public void onDestroy() {
        super.onDestroy ();

        // Quitting the looper discards the pending WechatOrderTask, which ends the polling loop.
        mLooper.quit();

        if(App.isDebug()) {
            Logger.e("当前外卖订单信息 服务被关闭");
        }
    }


}
