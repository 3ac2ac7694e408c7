/*
 * Shows a paged list of payment records and lets the user start refunds. initData reads the query
 * filters from the intent and requests page 1. Each load-more pull increments the page and repeats
 * the query, and notifyData appends the returned rows until an empty page stops further paging.
 * Refund requests arrive as EventBus events from the list and open a refund dialog, and a later
 * result event marks the chosen row as refunded. Registration in onCreate is matched by unregister
 * in onDestroy.
 */
package com.dw.bossreport.app.activity.sale;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.adapter.RevenueStreamDetailAdapter;
import com.dw.bossreport.app.base.BaseTPActivity;
import com.dw.bossreport.app.dialogFragment.RefundMoneyDialogFragment;
import com.dw.bossreport.app.eventbean.RefundEvent;
import com.dw.bossreport.app.eventbean.RefundResultEvent;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.RevenueStreamDetailInfo;
import com.dw.bossreport.app.pojo.RevenueStreamDetailModel;
import com.dw.bossreport.app.presenter.sale.RevenueStreamDetailPresenter;
import com.dw.bossreport.app.view.sale.IRevenueStreamDetailView;
import com.dw.bossreport.util.ListUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 收款明细
 *
 */
public class RevenueStreamDetailActivity extends BaseTPActivity<IRevenueStreamDetailView, RevenueStreamDetailPresenter> implements IRevenueStreamDetailView {

    SmartRefreshLayout srl;
    RecyclerView rv;
    View includeView;
    /**
     * Shared with the adapter: rows are appended to this same list and the adapter is notified,
     * never replaced.
     */
    private List<RevenueStreamDetailInfo> detailInfos = new ArrayList<>();
    private RevenueStreamDetailAdapter adapter;
    private int payMethod;
    private DepartModel departModel;
    private String startTime, endTime, zfid;
    private String storeId;
    private String appId;
    private String startMoney, endMoney, orderNo;
    private String refund;
    /**
     * Page number of the last request; it starts at 1 and getDataFail steps it back when a later
     * page fails.
     */
    private int page = 1;
    private String refundUrl = "";
    private String queryUrl = "";
    /**
     * Row position from the last refund request; refundResultEvent uses it to mark that row.
     */
    private int index;
    /**
     * Cleared once a page returns no rows; the next pull then shows "no more data" and turns
     * load-more off.
     */
    private boolean loadMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected RevenueStreamDetailPresenter createPresenter() {
        return new RevenueStreamDetailPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        // Pull-to-refresh is off; only pull-up paging is used.
        srl.setEnableRefresh(false);
        srl.setEnableLoadMore(true);
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, if pages 1 and 2 had rows and page 3 came back empty, the next pull
                // takes this branch and switches paging off instead of asking for page 4.
                if (!loadMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    // The page is incremented before the request; if the request fails,
                    // getDataFail steps it back so the next pull retries the same page.
                    page++;
                    mPresenter.queryOrderInfo(payMethod, startTime, endTime, zfid, startMoney, endMoney, orderNo, page);
                }
            }
        });
        setTitleBack(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        super.initData();
        payMethod = getIntent().getIntExtra("payMethod", 0);
        departModel = (DepartModel) getIntent().getSerializableExtra("departModel");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        startMoney = getIntent().getStringExtra("startMoney");
        endMoney = getIntent().getStringExtra("endMoney");
        zfid = getIntent().getStringExtra("zfid");
        orderNo = getIntent().getStringExtra("orderNo");
        refund = getIntent().getStringExtra("refund");

        if (App.isDebug()) {
            Logger.e("payMethod" + payMethod + "  zfid" + zfid + "  startTime" + startTime + "  endTime" + endTime + "  storeId" + storeId
                + "  appId" + appId);
        }
        // Clears any earlier rows so the first page starts a fresh list.
        detailInfos.clear();
        if (adapter == null) {
            // The adapter is built once over detailInfos; its last argument is true unless the
            // "refund" extra equals "1".
            adapter = new RevenueStreamDetailAdapter(R.layout.item_revenue_stream_detail, detailInfos, payMethod, !"1".equals(refund));
        }
        rv.setAdapter(adapter);
        mPresenter.queryOrderInfo(payMethod, startTime, endTime, zfid, startMoney, endMoney, orderNo, page);


    }

    @Override
    public void notifyData(RevenueStreamDetailModel revenueStreamDetailModel, int payMethod) {
        // A non-empty page is appended. An empty page shows the empty view only when no rows exist
        // at all, and in either case it ends paging.
        if (ListUtil.hasValue(revenueStreamDetailModel.getDetailList())) {
            detailInfos.addAll(revenueStreamDetailModel.getDetailList());
        } else {
            if (ListUtil.isNull(detailInfos)) {
                setEmpty();
            }
            loadMore = false;
        }
        adapter.notifyDataSetChanged();

    }

    private void setEmpty() {
        includeView.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refundEvent(RefundEvent refundEvent) {
        // The index is stored before the dialog opens so the later result event updates the right
        // row.
        RevenueStreamDetailInfo detailInfo = refundEvent.detailInfo;
        index = refundEvent.index;
        if (App.isDebug()) {
            Logger.e(String.valueOf(detailInfo));
        }
        if (detailInfo != null) {
            showRefundDialog(detailInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refundResultEvent(RefundResultEvent refundResultEvent) {
        // Marks the stored row with type "2" and redraws only that item; it relies on index having
        // been set by a preceding refundEvent.
        detailInfos.get(index).setType("2");
        adapter.notifyItemChanged(index);
    }


    private void showRefundDialog(RevenueStreamDetailInfo detailInfo) {
        RefundMoneyDialogFragment.newInstance(detailInfo,departModel, payMethod)
            .show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any dialog still open from the base class when the activity stops, and drops the
        // reference.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getDataFail() {
        // The empty view appears only if no rows were loaded. The page never drops below 1: a
        // failed page 3 resets it to 2, so the next pull asks for 3 again.
        if (ListUtil.isNull(detailInfos)) {
            setEmpty();
        }
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void finishLoadMore() {
        // Ends the load-more spinner; the presenter calls this once a page request has finished.
        srl.finishLoadMore();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_revenue_steam_detail;
    }

}
