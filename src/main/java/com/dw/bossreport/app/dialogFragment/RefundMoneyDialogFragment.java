/*
 * Shows the store, order id and amount of a revenue record and, when the confirm view is tapped,
 * sends a refund request for Alipay (payMethod 1) or WeChat (any other value), then polls a query
 * URL every 2 seconds until the server reports success. newInstance packs the arguments, onCreate
 * reads them and builds a 30-second countdown, and onCreateView binds the views through
 * ButterKnife and fills them. processRefund builds both URLs, starts the countdown, shows the
 * progress layout and enqueues the refund call. OkHttp callbacks run on worker threads, so dismiss
 * and polls go through mHandler, and success posts a RefundResultEvent. onDismiss stops the poll
 * loop and the countdown.
 */
package com.dw.bossreport.app.dialogFragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BaseDialogFragment;
import com.dw.bossreport.app.eventbean.RefundResultEvent;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.RevenueStreamDetailInfo;
import com.dw.bossreport.http.ServerUtil;
import com.dw.bossreport.util.NetUtils;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：支付宝/微信 退款方法
 */
public class RefundMoneyDialogFragment extends BaseDialogFragment{

    /** 退款记录 */
    private RevenueStreamDetailInfo info;

    /**
     * Supplies the store name (getBmmc) shown in the header.
     */
    private DepartModel departModel;

    /**支付方式 1:支付宝，其他:微信*/
    private int payMethod;

    /** 退款请求url*/
    private String refundUrl;

    /** 查询退款请求url*/
    private String queryUrl;

    /**
     * 退款查询轮询任务，每隔2秒查询一次
     */
    private QueryRefundLoopTask mQueryRefundLoopTask;

    // ------- 控件

    TextView tvRefundDepart;

    TextView tvRefundOrderId;

    TextView tvRefundInfo;

    RelativeLayout rlPay;


    /**
     * 关闭
     */
    TextView tvCancel;

    /**
     * 重试
     */
    TextView tvConfirm;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView; a second unbind throws.
     */
    Unbinder unbinder;

    /**
     * Bound to the looper of the thread that constructs the fragment; dismiss calls and poll runs
     * are posted here rather than run on OkHttp threads.
     */
    private Handler mHandler= new Handler();

    /**
     * Created in onCreate, started when a refund is sent, cancelled in onDismiss.
     */
    private CountDownTimer countDownTimer;

    /**
     * onCreate reads the "detailInfo", "departModel" and "payMethod" keys, so the fragment must be
     * created through this method.
     */
    public static RefundMoneyDialogFragment newInstance( RevenueStreamDetailInfo mRevenueStreamDetailInfo , DepartModel departModel , int payMethod) {
        RefundMoneyDialogFragment dialogFragment = new RefundMoneyDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("detailInfo" , mRevenueStreamDetailInfo);
        args.putSerializable("departModel" , departModel);
        args.putSerializable("payMethod" , payMethod);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = (RevenueStreamDetailInfo) getArguments().getSerializable("detailInfo");
        departModel = (DepartModel) getArguments().getSerializable("departModel");
        payMethod = getArguments().getInt("payMethod");
        // 30000 ms total with a tick about every 1000 ms.
        countDownTimer = new PayCountDown(30000, 1000);
    }

    @Override
    public View onCreateView( final LayoutInflater inflater,  final ViewGroup container, final Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_refund_money, container, false);
        // Binding must come before initView, since the view fields stay null until bind.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    /**
     * Uses info and departModel, which onCreate has already set because it runs before
     * onCreateView.
     */
    private void initView() {
        tvRefundDepart.setText("退款门店："+ StringUtil.returnNotNull(departModel.getBmmc()));
        tvRefundOrderId.setText("退款订单号："+ StringUtil.returnNotNull(info.getOrderid()));
        tvRefundInfo.setText("退款金额：￥" + StringUtil.returnNotNull(info.getTotal_fee()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                //取消支付
                tvConfirm.setVisibility(View.VISIBLE);
                dismiss();
                break;
            case R.id.tv_confirm:
                // Hiding confirm keeps a second refund from being sent while one is in progress.
                tvConfirm.setVisibility(View.GONE);
                processRefund(info);
                break;
        }
    }

    /**
     * 退款
     */
    private void processRefund(RevenueStreamDetailInfo info) {
        // Alipay passes out_transaction_id as trade_no; WeChat passes zfid as weid and orderid as
        // both out_trade_no and out_refund_no. Both send total_fee as the amount, and both query
        // URLs are keyed by orderid.
        if (payMethod == 1){//阿里
            refundUrl = new StringBuilder().append(ServerUtil.PAY_DOMAIN).append("aipay/f2fpay/refund.php?")
                    .append("appid="+ info.getAppid())
                    .append("&out_request_no=1")
                    .append("&trade_no="+info.getOut_transaction_id())
                    .append("&refund_amount="+info.getTotal_fee())
                    .append("&store_id=" +info.getStoreid()).toString();
            queryUrl = new StringBuilder().append(ServerUtil.PAY_DOMAIN).append("/aipay/f2fpay/refund_query.php?")
                    .append("appid=" + info.getAppid())
                    .append("&out_trade_no=" + info.getOrderid()).toString();
        } else {//微信
            refundUrl = new StringBuilder().append(ServerUtil.PAY_DOMAIN).append("/dl/sys/demo/refund.php?")
                    .append("weid=" +info.getZfid())
                    .append("&refund_no=1")
                    .append("&out_trade_no="+info.getOrderid())
                    .append("&out_refund_no="+ info.getOrderid())
                    .append("&refund_fee=" + info.getTotal_fee())
                    .append("&money=" + info.getTotal_fee()).toString();

            queryUrl = new StringBuilder().append(ServerUtil.PAY_DOMAIN).append("/dl/sys/demo/refund_query.php?")
                    .append("out_trade_no=" + info.getOrderid())
                    .append("&weid=" + info.getZfid()).toString();
        }

        if (App.isDebug()) {
            Logger.e("退款url " + " refundUrl:" + refundUrl + " 退款查询 queryUrl:" + queryUrl);
        }
        try {

            // The countdown and progress layout start before the request is enqueued, so they show
            // even if the call later fails.
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            rlPay.setVisibility(View.VISIBLE);
            Request requests = new Request.Builder().url(refundUrl).get().build();
            // enqueue returns at once; the callbacks below run on an OkHttp worker thread.
            NetUtils.getOkHttpClient().newCall(requests).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed refund call schedules no polling; the cancel view becomes usable
                    // again when the countdown ends.
                    ToastUtil.showLongToast("扫码支付反结账失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String scanReturnResult;
                    scanReturnResult = response.body().string();
                    if (App.isDebug()) {
                        Log.e("scanReturnResult", scanReturnResult + "\n");
                    }
                    // Success is a plain substring match on the raw body; any other body, such as
                    // a pending status, starts polling instead.
                    if (scanReturnResult.contains("SUCCESS") || scanReturnResult.contains("退款成功") ) {
                        //退款成功 关闭dialog
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        });
                        //发送成功
                        EventBus.getDefault().post(new RefundResultEvent());
                    }else{
                        // The task is kept in a field because both the poll callbacks and
                        // onDismiss check that field to decide whether polling continues.
                        mQueryRefundLoopTask = new QueryRefundLoopTask();
                        mHandler.postDelayed(mQueryRefundLoopTask, 2000);
                    }
                }
            });
        } catch (java.lang.IllegalArgumentException e) {
            // 退款url无效时忽略
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields, which is why the countdown callbacks check tvCancel for null.
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Nulling the field also stops a query already in flight from rescheduling, since its
        // callbacks only post again while the field is set.
        if (mQueryRefundLoopTask != null) {
            mHandler.removeCallbacks(mQueryRefundLoopTask);
            mQueryRefundLoopTask = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 倒计时，倒计时期间取消按钮不可点击
     */
    private class PayCountDown extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public PayCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvCancel != null) {
                tvCancel.setClickable(false);
                tvCancel.setEnabled(false);
                // The seconds are truncated, e.g. 29400 ms left gives 29400 / 1000 = 29, shown as
                // "29s重新支付".
                tvCancel.setText(millisUntilFinished / 1000 +"s重新支付");
                tvCancel.setTextColor(Color.parseColor("#dddddd"));
            }
        }

        @Override
        public void onFinish() {
            // Cancel becomes clickable again with white text once the full 30 seconds have passed.
            if (tvCancel != null) {
                tvCancel.setText("重新发起支付");
                tvCancel.setTextColor(Color.parseColor("#ffffff"));
                tvCancel.setClickable(true);
                tvCancel.setEnabled(true);
            }
            cancel();
        }
    }


    /**
     * 轮询服务器，查看退款结果
     */
    class QueryRefundLoopTask implements Runnable{
        @Override
        public void run() {
            Request request = new Request.Builder().url(queryUrl).get().build();
            NetUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    //网络问题，继续轮询
                    if (mQueryRefundLoopTask != null) {
                        // A network failure counts as "not yet refunded" and retries after 2
                        // seconds.
                        mHandler.postDelayed(mQueryRefundLoopTask, 2000);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String result = response.body().string();
                    Log.e("result=====", result);
                    if (result.contains(("退款成功")) || result.contains("SUCCESS")) {
                        if(mQueryRefundLoopTask != null) {
                            // Drops any pending run; the field itself is cleared later by
                            // onDismiss.
                            mHandler.removeCallbacks(mQueryRefundLoopTask);
                        }
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();

                            }
                        });
                        //do 退款成功逻辑
                        EventBus.getDefault().post(new RefundResultEvent());
                    } else {
                        //未成功，继续轮询
                        if (mQueryRefundLoopTask != null) {
                            mHandler.postDelayed(mQueryRefundLoopTask, 2000);
                        }
                    }
                }
            });
        }
    }
}
