/*
 * Shows one shop's delivery orders for one status tab, and lets the user change the shop's open
 * state and business hours. initData queries the shop info. notifyShopInfo then fills the header,
 * copies ids into WechatOrderService's static fields and starts a pull refresh, whose result lands
 * in notifyDeliveryOrderData or getDataFail. Results go into orderList, and showList, which backs
 * the adapter, takes them 30 at a time. While the "0" tab is active, a Handler-posted task reloads
 * orders every 30 seconds. Accept/reject requests and shop changes arrive as EventBus events, are
 * confirmed in dialogs and are finished through the presenter callbacks.
 */
package com.dw.bossreport.app.fragment.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.activity.member.DeliveryShopSelectActivity;
import com.dw.bossreport.app.adapter.DeliveryOrderAdapter;
import com.dw.bossreport.app.base.BasePFragment;
import com.dw.bossreport.app.dialogFragment.BusinessTimeSettingFragment;
import com.dw.bossreport.app.dialogFragment.CheckMsgDialogFragment;
import com.dw.bossreport.app.dialogFragment.OpenOrCloseStoreFragment;
import com.dw.bossreport.app.eventbean.DeliveryShopSelectEvent;
import com.dw.bossreport.app.eventbean.NoticeOrderNumEvent;
import com.dw.bossreport.app.eventbean.UpdateOrderStatusEvent;
import com.dw.bossreport.app.pojo.OrderBasicBean;
import com.dw.bossreport.app.pojo.OrderDataModel;
import com.dw.bossreport.app.pojo.ShopInfoBean;
import com.dw.bossreport.app.presenter.member.DeliveryAutoPresenter;
import com.dw.bossreport.app.services.WechatOrderService;
import com.dw.bossreport.app.view.member.IDeliveryAutoView;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.dw.bossreport.widget.BadgeRadioButton;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as its own view for the presenter and as the listener that receives new business hours from
 * BusinessTimeSettingFragment through setTime.
 */
public class DeliveryAutoFragment extends BasePFragment<IDeliveryAutoView, DeliveryAutoPresenter> implements IDeliveryAutoView, BusinessTimeSettingFragment.OnBusinessTimeSetListener {
    public static final String TAG = "DeliveryAutoFragment";
    @BindView(R.id.rb_delivery_new_order)
    BadgeRadioButton rbDeliveryNew;
    @BindView(R.id.rb_delivery_finish)
    BadgeRadioButton rbDeliveryFinish;
    @BindView(R.id.rb_delivery_cancel)
    BadgeRadioButton rbDeliveryCancel;
    @BindView(R.id.rg_delivery_state)
    RadioGroup rgDeliveryState;
    @BindView(R.id.rv_delivery_order)
    RecyclerView rvDeliveryOrder;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_shop_select)
    ImageView ivShopSelect;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.cb_shop_state)
    CheckBox cbShopState;
    /**
     * Order and adapter position from the last UpdateOrderStatusEvent; changeOrderStatus removes
     * this model and notifies this position once the presenter reports success.
     */
    private OrderDataModel curModel;
    private int curPos;

    /**
     * Identifiers read from the arguments and passed to every presenter call; yhyfwqdz is also the
     * host part of the logo URL, and bmbhs holds the value passed in as wxfdbh.
     */
    private String yhyfwqdz;
    /**
     * Confirmed business hours from the shop info. They are sent with open/close updates and
     * prefill the time dialog, and they are cleared when another shop is selected.
     */
    private String begintime;
    private String begintime1;
    private String endtime;
    private String endtime1;
    /**
     * Hours chosen in the time dialog but not yet confirmed; they are copied into the fields above
     * only when changeShopStatus reports a successful time change.
     */
    private String mBegintime;
    private String mBegintime1;
    private String mEndtime;
    private String mEndtime1;
    private String weid;
    private String wmid;
    private String account;
    private String original;
    private String shopName;
    private String bmbhs;
    private DeliveryOrderAdapter adapter;
    private BusinessTimeSettingFragment timeSetFragment;
    /**
     * Polling interval in milliseconds, 30 * 1000 = 30000, used for every post of
     * QueryNewOrderTask.
     */
    private int periodTime = 30 * 1000;
    /**
     * True from a pull refresh until its result or failure arrives; while it is set, the polling
     * task does not start another load.
     */
    private boolean isRefresh;
    private int page;
    /**
     * Today's date as yyyy-MM-dd, fixed when the instance is created and sent with every order
     * load.
     */
    private String orderDate = DateTime.now().toString("yyyy-MM-dd");
    private Handler handler;
    /**
     * Full result of the last load; showList holds the leading part of it that is currently handed
     * to the adapter, grown by onLoadMore.
     */
    private List<OrderDataModel> orderList = new ArrayList<>();
    private List<OrderDataModel> showList = new ArrayList<>();
    private QueryNewOrderTask orderTask;
    // 当前外卖订单的状态  0 新增 1 完结  -1 拒单
    private String curStatus = "0";

    @Override
    protected int getContentView() {
        return R.layout.fragment_delivery_auto;
    }


    @Override
    protected DeliveryAutoPresenter createPresenter() {
        return new DeliveryAutoPresenter();
    }


    /**
     * Packs all values into the arguments Bundle so initData can read them back; wxfdbh is read
     * there into bmbhs.
     */
    public static DeliveryAutoFragment newInstance(String yhyfwqdz, String weid, String wxfdbh, String shopName, String account, String original) {
        DeliveryAutoFragment fragment = new DeliveryAutoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.CONDITIONS_YHYFWQDZ, yhyfwqdz);
        bundle.putString(Constants.WEID, weid);
        bundle.putString(Constants.WXFDBH, wxfdbh);
        bundle.putString(Constants.SHOP_NAME, shopName);
        bundle.putString(Constants.CONDITIONS_ACCOUNT, account);
        bundle.putString(Constants.CONDITIONS_ORIGINAL, original);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        // Registers for the shop-select and order-status events; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        // The adapter is built over showList; later code changes showList and then notifies the
        // adapter.
        adapter = new DeliveryOrderAdapter(showList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvDeliveryOrder.setLayoutManager(linearLayoutManager);
        rvDeliveryOrder.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        Intent intent = new Intent(activity, WechatOrderService.class);
        // WechatOrderService is stopped while this screen is started and is started again in
        // onDestroyView.
        activity.stopService(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this screen as current in the service's static field; onPause clears it.
        WechatOrderService.curClass = "DeliveryAutoFragment";
    }


    @Override
    public void initData() {
        super.initData();
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        yhyfwqdz = getArguments().getString(Constants.CONDITIONS_YHYFWQDZ);
        weid = getArguments().getString(Constants.WEID);
        bmbhs = getArguments().getString(Constants.WXFDBH);
        shopName = getArguments().getString(Constants.SHOP_NAME);
        account = getArguments().getString(Constants.CONDITIONS_ACCOUNT);
        original = getArguments().getString(Constants.CONDITIONS_ORIGINAL);
        handler = new Handler();
        // Shop info is loaded first; order loading only begins when notifyShopInfo calls
        // autoRefresh.
        mPresenter.queryShopInfo(yhyfwqdz, account, original, bmbhs);
        // 新的任务
        orderTask = new QueryNewOrderTask();
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With 75 orders and 30 shown, 30 + 30 > 75 is false, so items 30 to 59 are
                // appended. The next call gives 90 > 75, appends 60 to 74 and turns load-more off.
                int curSize = showList.size();
                boolean isAllData = showList.size() + 30 > orderList.size();
                int endPos = isAllData ? orderList.size() : showList.size() + 30;
                if (isAllData) {
                    srlRefresh.setEnableLoadMore(false);
                }
                getShowData(curSize, endPos);
                adapter.notifyDataSetChanged();
                srlRefresh.finishLoadMore();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The flag blocks the polling task until notifyDeliveryOrderData or getDataFail
                // resets it.
                isRefresh = true;
                mPresenter.loadDeliveryOrder(weid, bmbhs, orderDate, yhyfwqdz, curStatus);
            }
        });

        // Each tab change reloads orders for that tab's status.
        rgDeliveryState.setOnCheckedChangeListener((radioGroup, i) -> {
            changeDeliveryOrder(radioGroup, i);
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        WechatOrderService.curClass = "";
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop: ");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "onDestroyView: ");
        // Drops any pending poll before the view goes away, then restarts the WechatOrderService
        // that onStart stopped.
        handler.removeCallbacks(orderTask);
        EventBus.getDefault().unregister(this);
        Activity activity = getActivity();
        Intent intent = new Intent(activity, WechatOrderService.class);
        activity.startService(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void changeDeliveryOrder(RadioGroup group, int checkedId) {
        // Stops polling before the switch; polling restarts only when a load for status "0"
        // completes.
        handler.removeCallbacks(orderTask);
        switch (checkedId) {
            case R.id.rb_delivery_new_order:
                // Status codes follow the field comment: "0" new, "1" finished, "-1" rejected.
                curStatus = "0";
                mPresenter.loadDeliveryOrder(weid, bmbhs, orderDate, yhyfwqdz, curStatus);
                break;
            case R.id.rb_delivery_finish:
                curStatus = "1";
                mPresenter.loadDeliveryOrder(weid, bmbhs, orderDate, yhyfwqdz, curStatus);
                break;
            case R.id.rb_delivery_cancel:
                curStatus = "-1";
                mPresenter.loadDeliveryOrder(weid, bmbhs, orderDate, yhyfwqdz, curStatus);
                break;
        }
    }

    @OnClick({R.id.iv_shop_select, R.id.cb_shop_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_select:
                Bundle bundle = new Bundle();
                // notifyShopInfoAndOrderData only acts on events whose fromFragment is true; this
                // flag is handed to the select screen.
                bundle.putBoolean("fromFragment", true);
                startActivity(DeliveryShopSelectActivity.class, bundle);
                break;
            case R.id.cb_shop_state:
                // By now the click has already toggled the checkbox, so the dialog gets the
                // requested state: "1" for open, "0" for closed.
                final OpenOrCloseStoreFragment openOrCloseStoreFragment = OpenOrCloseStoreFragment.newInstance(cbShopState.isChecked() ? "1" : "0");
                openOrCloseStoreFragment.show(getFragmentManager(), null);
                openOrCloseStoreFragment.setOnCloseOrOpenSureListener(
                        new OpenOrCloseStoreFragment.OnCloseOrOpenSureListener() {
                            @Override
                            public void selectListener(String select) {
                                openOrCloseStoreFragment.dismiss();
                                // Sends the chosen state with the current hours unchanged; setTime
                                // makes the same call with true as the last argument.
                                mPresenter.updateShopStatus(yhyfwqdz, account, original, bmbhs, select,
                                        begintime, endtime, begintime1, endtime1, false);
                            }

                            @Override
                            public void cancel() {
                                openOrCloseStoreFragment.dismiss();
                                // Cancelling undoes the toggle that the click already made.
                                cbShopState.setChecked(!cbShopState.isChecked());
                            }

                            @Override
                            public void timeSeting() {
                                // The toggle is undone here too, so setTime later sends the state
                                // the shop had before the click.
                                cbShopState.setChecked(!cbShopState.isChecked());
                                openOrCloseStoreFragment.dismiss();
                                timeSetFragment = BusinessTimeSettingFragment.newInstance(begintime, endtime, begintime1, endtime1);
                                timeSetFragment.show(getFragmentManager(), null);
                                // The chosen hours come back through setTime on this fragment.
                                timeSetFragment.setOnTimeSetListener(DeliveryAutoFragment.this);
                            }
                        });

                break;
        }
    }


    @Override
    public void notifyDeliveryOrderData(List<OrderDataModel> orderData) {

        // Clearing the flag lets the polling task load again.
        isRefresh = false;

        // Both lists are emptied on every load, so paging restarts at the first 30 items.
        orderList.clear();
        showList.clear();

        if (App.isDebug()) {
            for (int i = 0; i < 10; i++) {
                orderList.addAll(orderData);
            }
        }


        // With 30 orders, 0 + 30 > 30 is false, so endPos is 30; 30 is not above 30, so load-more
        // is off. With 31 orders the first 30 show and load-more is on.
        if (ListUtil.hasValue(orderData)) {
            orderList.addAll(orderData);
            int curSize = showList.size();
            boolean isAllData = showList.size() + 30 > orderList.size();
            int endPos = isAllData ? orderList.size() : 30 + showList.size();
            if (orderList.size() > 30) {
                srlRefresh.setEnableLoadMore(true);
            } else {
                srlRefresh.setEnableLoadMore(false);
            }
            getShowData(curSize, endPos);
        } else {
            // When ListUtil.hasValue rejects the result, the empty layout is shown instead of
            // rows.
            adapter.setEmptyView(getEmptyView());
        }
        adapter.notifyDataSetChanged();
        // Each successful load posts a NoticeOrderNumEvent with a count of 0.
        EventBus.getDefault().post(new NoticeOrderNumEvent(0));

        // Only the new-order tab polls; loads for "1" or "-1" queue nothing.
        if ("0".equals(curStatus)) {
            // 新订单重新启动 定时任务 轮询
            handler.removeCallbacks(orderTask);
            // removeCallbacks first drops any copy already queued, including the one run() queued
            // for itself, so repeated loads do not stack extra polls.
            handler.postDelayed(orderTask, periodTime);
        }
    }


    @Override
    public void getDataFail() {
        isRefresh = false;
        // On failure only showList is emptied, and polling is rescheduled just as after a success.
        showList.clear();
        adapter.setNewData(showList);
        adapter.notifyDataSetChanged();
        adapter.setEmptyView(getEmptyView());

        if ("0".equals(curStatus)) {
            // 新订单重新启动 定时任务 轮询
            handler.removeCallbacks(orderTask);
            handler.postDelayed(orderTask, periodTime);
        }
    }

    @Override
    public View getEmptyView() {
        // A new empty layout is inflated on each call and stretched to fill the list area.
        View emptyView = View.inflate(getActivity(), R.layout.layout_empty, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return emptyView;
    }


    /**
     * Periodic poll. Each run loads status "0" unless a refresh is pending, then reposts itself
     * after periodTime, so once started it keeps running until removeCallbacks drops it.
     */
    public class QueryNewOrderTask implements Runnable {

        @Override
        public void run() {
            Logger.e(" QueryNewOrderTask  当前外卖订单信息  " + curStatus);
            // If another tab is active or a refresh is in progress, this run loads nothing and
            // only reposts itself.
            if ("0".equals(curStatus) && !isRefresh) {
                Logger.e("  当前外卖订单信息状态为0 ");
                mPresenter.loadDeliveryOrder(weid, bmbhs, orderDate, yhyfwqdz, "0");
            }
            /**
             * 通过Handler.postDelayed(r, time)实现定时周期性任务。
             * 其中Runnable r就是要执行的任务，run()就实现在run(),
             * 每time毫秒执行一次r的run函数。
             * */
            handler.postDelayed(this, periodTime);
        }
    }


    /**
     * Copies orderList items from start (inclusive) to end (exclusive) onto showList. Callers keep
     * end within orderList.size(), since a larger end would throw IndexOutOfBoundsException.
     */
    private void getShowData(int start, int end) {
        for (int i = start; i < end; i++) {
            showList.add(orderList.get(i));
        }

    }

    @Override
    public void notifyShopInfo(ShopInfoBean shopInfo) {
        // Fills the header from the loaded shop, then stores the hours and weid for later calls.
        tvShopName.setText(shopInfo.getTitle());
        String logo = shopInfo.getLogo();
        if (StringUtil.hasValue(logo)) {
            ivShopLogo.setVisibility(View.VISIBLE);
            // The logo path is appended to yhyfwqdz, used as the host; if the image fails to load,
            // black is shown.
            String picUrl = String.format("http://%s/resource/attachment/%s", yhyfwqdz, shopInfo.getLogo());
            Log.e("picUrl", picUrl);
            Glide.with(this).load(picUrl).error(R.color.black).into(ivShopLogo);
        } else {
            ivShopLogo.setVisibility(View.GONE);
        }
        // Is_show "1" means open; any other value, including null, shows closed.
        if ("1".equals(shopInfo.getIs_show())) {
            cbShopState.setChecked(true);
            cbShopState.setText("营业中");
        } else {
            cbShopState.setChecked(false);
            cbShopState.setText("已闭店");
        }

        begintime = shopInfo.getBegintime();
        begintime1 = shopInfo.getBegintime1();
        endtime = shopInfo.getEndtime();
        endtime1 = shopInfo.getEndtime1();
        // weid is replaced by the shop's value before autoRefresh, so the refresh loads orders
        // with it.
        weid = shopInfo.getWeid();
        
        // Triggers onRefresh, which starts the first order load for the current tab.
        srlRefresh.autoRefresh();
        // Copies the identifiers into WechatOrderService's static fields and saves weid in
        // preferences.
        WechatOrderService.weid = weid;
        WechatOrderService.yhyfwqdz = yhyfwqdz;
        WechatOrderService.wxfdbh = bmbhs;
        PreferenceUtil.setValue(getActivity(), PreferenceUtil.WEID, weid);

        if (App.isDebug()) {
            Logger.e(" 门店信息获取成功 " + shopInfo.toString());
        }
    }

    @Override
    public void finishSrf() {
        srlRefresh.finishRefresh();
    }

    @Override
    public void changeShopStatus(boolean success, boolean isTimeChange) {
        // isTimeChange picks the branch. The time branch commits the pending m-prefixed hours and
        // closes the dialog only on success; on failure it leaves the dialog open.
        if (isTimeChange) {
            if (success) {
                ToastUtil.showShortToast(getActivity(), "营业时间设置成功");
                begintime = mBegintime;
                endtime = mEndtime;
                begintime1 = mBegintime1;
                endtime1 = mEndtime1;
                if (timeSetFragment != null) {
                    timeSetFragment.dismiss();
                }
            } else {
                ToastUtil.showShortToast(getActivity(), "营业时间设置失败");
            }


        } else {
            if (success) {
                Logger.e("操作成功");
                ToastUtil.showLongToast("操作成功");
                // On success the label follows the already-toggled checkbox; on failure the toggle
                // is reverted and the label stays as it was.
                cbShopState.setText(cbShopState.isChecked() ? "营业中" : "已闭店");
            } else {
                Logger.e("操作失败，请重新尝试，或者联系开发人员");
                cbShopState.setChecked(!cbShopState.isChecked());
            }
        }
    }

    @Override
    public void changeOrderStatus(boolean success, boolean isUpdate) {
        if (success) {
            Logger.e("操作成功");
            if (isUpdate) {
                ToastUtil.showLongToast("操作成功");
            } else {
                ToastUtil.showLongToast("拒单成功，请联系财务进行退款");
            }

            // Removal from both lists is by equality on the model; the adapter is told about
            // curPos, the position carried by the event.
            showList.remove(curModel);
            orderList.remove(curModel);
            adapter.notifyItemRemoved(curPos);
        }
    }

    // 获取设置的门店信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyShopInfoAndOrderData(DeliveryShopSelectEvent event) {
        // Only events flagged fromFragment are handled. The old hours are cleared until the new
        // shop's info arrives, and the query runs 200 ms later on a new main-thread Handler.
        if (event.fromFragment) {
            shopName = event.shopName;
            bmbhs = event.wxfdbh;
            yhyfwqdz = event.yhyfwqdz;
            tvShopName.setText(event.shopName);
            account = event.account;
            original = event.original;
            begintime = "";
            begintime1 = "";
            endtime = "";
            endtime1 = "";
            new Handler().postDelayed(() -> mPresenter.queryShopInfo(yhyfwqdz, account, original, bmbhs), 200);

        }
    }

    // 接收或拒绝订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkOrderOperation(UpdateOrderStatusEvent event) {
        // Stores the target so changeOrderStatus can remove it after the presenter answers.
        curModel = event.model;
        curPos = event.pos;
        OrderBasicBean basic = curModel.getOrder_basic();
        String orderMsg = " 订单信息：" + basic.getOrdersn()//订单号
                + "\n桌号：" + basic.getTables() + "\n订单金额：" + "￥" + basic.getTotalprice();
        // statues 0 asks whether to reject, and confirming sends false; statues 1 asks whether to
        // accept, and confirming sends true.
        final CheckMsgDialogFragment fragment =
        		CheckMsgDialogFragment.newInstance(event.statues == 0 ? " 是否拒绝此单 :" : " 是否接收此单:",orderMsg);
        fragment.setCheckListener(
                () -> {
                    if (event.statues == 0) {
                        mPresenter.updateOrderStatus(yhyfwqdz, weid, bmbhs, curModel.getOrder_basic().getOrdersn(), false);
                    } else if (event.statues == 1) {
                        mPresenter.updateOrderStatus(yhyfwqdz, weid, bmbhs, curModel.getOrder_basic().getOrdersn(), true);
                    }
                }
        );
        fragment.show(getActivity().getSupportFragmentManager(), "");

    }


    @Override
    public void setTime(String begintime, String endtime, String begintime1, String endtime1) {
        // The new hours wait in the m-prefixed fields until changeShopStatus confirms success. The
        // state sent is the checkbox's current value, which timeSeting already reverted to the
        // pre-click state.
        mBegintime = begintime;
        mEndtime = endtime;
        mBegintime1 = begintime1;
        mEndtime1 = endtime1;
        mPresenter.updateShopStatus(yhyfwqdz, account, original, bmbhs, cbShopState.isChecked() ? "1" : "0",
                begintime, endtime, begintime1, endtime1, true);
    }
}
