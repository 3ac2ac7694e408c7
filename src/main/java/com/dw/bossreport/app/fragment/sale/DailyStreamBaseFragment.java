/*
 * Shows a paged list of one department's daily sales records for a time window, with
 * previous/next-day arrows and a time picker to move that window. initData reads the start and end
 * strings and the department from the arguments, and initQueryDate turns them into the parsed
 * window tempStartTime/tempEndTime. autoRefresh then fires onRefresh, which asks the presenter for
 * page 0. The presenter answers through showBaseData, loadMore or getDataFail. Every change of
 * window (arrow, picker or activity result) rewrites startTime/endTime, redraws the header through
 * setViewVisiable and refreshes again.
 */
package com.dw.bossreport.app.fragment.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.sale.DailyStreamDetailActivity;
import com.dw.bossreport.app.adapter.DailyStreamBaseAdapter;
import com.dw.bossreport.app.base.BasePFragment;
import com.dw.bossreport.app.dialogFragment.TimeSelectDialogFragment;
import com.dw.bossreport.app.pojo.DailyStreamSaleBaseData;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.presenter.sale.DailyStreamBasePresenter;
import com.dw.bossreport.app.view.sale.IDailyStreamBaseView;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 类描述：基础资料
 */
public class DailyStreamBaseFragment extends BasePFragment<IDailyStreamBaseView, DailyStreamBasePresenter> implements
        IDailyStreamBaseView, TimeSelectDialogFragment.OnTimeSelectListener {
    @BindView(R.id.img_pre)
    ImageView mImgPre;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.img_next)
    ImageView mImgNext;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.rv_base)
    RecyclerView rvBase;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private String bmbhs;
    boolean isRefresh;
    /**
     * Backing list handed to the adapter in initAdapter; showBaseData replaces its contents and
     * loadMore appends, always in place, and item clicks index into it, so it must stay the same
     * instance.
     */
    private List<DailyStreamSaleBaseData> list = new ArrayList<>();
    DailyStreamBaseAdapter adapter;
    /**
     * Rows per request. With totals 120, pages 0, 1 and 2 load; after page 2, (2 + 1) * 50 = 150
     * is not below 120, so load-more stops.
     */
    int pageSize = 50;
    /**
     * Zero-based index of the last page received; onRefresh resets it to 0 and loadMore advances
     * it only when a page arrives.
     */
    int pageIndex = 0;
    /**
     * Total row count from the last refresh; the total passed to loadMore is not stored.
     */
    int totals;
    private DepartModel departModel;
    /**
     * Parsed window sent to the presenter, kept in step with the startTime/endTime strings by
     * every path that changes either.
     */
    DateTime tempStartTime, tempEndTime;

    /**
     * The department is required: initQueryDate and both refresh callbacks call its getters.
     */
    public static DailyStreamBaseFragment newInstance(String startTime, String endTime,DepartModel departModel) {
        DailyStreamBaseFragment fragment = new DailyStreamBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putSerializable("depart",departModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DailyStreamBasePresenter createPresenter() {
        return new DailyStreamBasePresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_daily_stream_base;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initAdapter();
    }

    /**
     * Must run before initListener, which registers the item click listener on this adapter.
     */
    private void initAdapter() {
        adapter = new DailyStreamBaseAdapter(list);
        rvBase.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBase.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // initQueryDate has to run before autoRefresh because onRefresh sends tempStartTime,
        // tempEndTime and the department.
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
        departModel = (DepartModel)getArguments().getSerializable("depart");
        initQueryDate();
        srlRefresh.autoRefresh();
    }


    @Override
    public void initListener() {
        super.initListener();
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Another page is requested only while (pageIndex + 1) * pageSize is below the total
                // from the last refresh. Otherwise the load-more indicator is closed at once so it
                // does not keep spinning.
                if ((pageIndex + 1) * pageSize < totals) {
                    mPresenter.loadMoreData(tempStartTime, tempEndTime,departModel.getBmbh(), pageSize, pageIndex + 1);
                } else {
                    srlRefresh.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting here makes the next load-more ask for page 1 of the new result.
                pageIndex = 0;
                mPresenter.loadBaseData(tempStartTime, tempEndTime,departModel.getBmbh(), pageSize, pageIndex);
            }
        });

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DailyStreamSaleBaseData itemData = list.get(position);
                itemData.getXsdh();
                Bundle bundle = new Bundle();
                // The tapped row and the current department go to the detail screen as its bundle.
                bundle.putParcelable("saleItem", itemData);
                bundle.putSerializable("departModel",departModel);
                startActivity(DailyStreamDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public void onResume() {
        // Redraws the time header whenever the fragment returns to the foreground.
        super.onResume();
        setViewVisiable();
    }

    /**
     * 根据当前时间判断选择的时间段的开始和结束时间
     */
    private void initQueryDate() {
        // The day-start hour comes from the department's by15 value, read as 0 when it is not a
        // number.
        int hour = StringUtil.returnIntValueOrZero(departModel.getBy15());
        // With no start given, both ends become the current moment with its hour set to that
        // value, so the window is a single instant.
        if (StringUtil.isNull(startTime)) {
            startTime = new DateTime().withHourOfDay(hour).toString(DateTimeUtil.YYYY_MM_DD_HH_MM);
            endTime = new DateTime().withHourOfDay(hour).toString(DateTimeUtil.YYYY_MM_DD_HH_MM);
        } else {
            // A start that does not pass isYYMMDDHHMMTime, such as a plain day, is widened: with
            // hour 6 and start and end both day D, the window becomes D 06:00 to one millisecond
            // before D+1 06:00. Starts that already pass are kept as given.
            if (!DateTimeUtil.isYYMMDDHHMMTime(startTime)) {
                startTime = new DateTime(startTime).withHourOfDay(hour).toString(DateTimeUtil
                        .YYYY_MM_DD_HH_MM);
                endTime = new DateTime(endTime).plusDays(1).withHourOfDay(hour).minusMillis(1)
                        .toString(DateTimeUtil.YYYY_MM_DD_HH_MM);
            }
        }
        tempStartTime = DateTimeUtil.strToDateTime(startTime, DateTimeUtil.YYYY_MM_DD_HH_MM);
        tempEndTime = DateTimeUtil.strToDateTime(endTime, DateTimeUtil.YYYY_MM_DD_HH_MM);
        Logger.e("startTime  " + startTime + "  " + tempStartTime + "  endTime  " + endTime +
                "  " + tempEndTime);
    }

    /**
     * The header shows both ends joined by "至".
     */
    private void setViewVisiable() {
        String str = tempStartTime.toString(DateTimeUtil.YY_MM_DD_HH_MM) + "至" + tempEndTime
                .toString(DateTimeUtil.YY_MM_DD_HH_MM);
        mTvTime.setText(str);
        // The next arrow uses its disabled image while the start is today.
        if (DateTimeUtil.isToday(startTime)) {
            mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
        } else {
            mImgNext.setImageResource(R.mipmap.icon_next_useable);
        }

        // Both arrows show only when the window is at most 24 hours long; D 06:00 to D+1 05:59
        // qualifies, since start plus 24 hours is not before the end.
        mImgPre.setVisibility(tempStartTime.plusHours(24).compareTo(tempEndTime) >= 0 ? View
                .VISIBLE : View.GONE);
        mImgNext.setVisibility(tempStartTime.plusHours(24).compareTo(tempEndTime) >= 0 ? View
                .VISIBLE : View.GONE);

        // When start and end strings match, the weekday from getStrWeek is appended after dropping
        // any text from "星" onward.
        if (startTime.equals(endTime)) {
            String weekOfTime = DateTimeUtil.getStrWeek(startTime);
            String lastTime = mTvTime.getText().toString();
            if (lastTime.contains("星")) {
                String timeWeek = lastTime.substring(lastTime.indexOf("星"));
                lastTime = lastTime.replace(timeWeek, "");
            }
            mTvTime.setText(lastTime + weekOfTime);
        }
    }

    @Override
    public void showBaseData(List<DailyStreamSaleBaseData> data, int total) {
        // The total is kept for onLoadMore's page check.
        totals = total;
        list.clear();
        if (ListUtil.hasValue(data)) {
            list.addAll(data);
        }
        if (ListUtil.isNull(list)) {
            // The empty view is set only when the new result has no rows.
            adapter.setEmptyView(emptyView);
        }
        // A new window starts at the top of the list.
        rvBase.scrollToPosition(0);
        srlRefresh.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore(List<DailyStreamSaleBaseData> data, int total) {
        // Advancing only on success means a failed load-more retries the same page.
        pageIndex++;
        list.addAll(data);
        srlRefresh.finishLoadMore();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getDataFail() {
        // Both indicators are closed because either kind of request may have failed.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }

    @OnClick({R.id.img_pre, R.id.tv_time, R.id.img_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_pre:
                // Shifting both ends by one day keeps the window's length, and the strings are
                // rebuilt so isToday checks and the header see the new window.
                tempStartTime = tempStartTime.minusDays(1);
                tempEndTime = tempEndTime.minusDays(1);
                startTime = tempStartTime.toString(DateTimeUtil.YYYY_MM_DD_HH_MM);
                endTime = tempEndTime.toString(DateTimeUtil.YYYY_MM_DD_HH_MM);
                setViewVisiable();
                srlRefresh.autoRefresh();
                break;
            case R.id.img_next:
                // Moving past today is refused with a toast; the check reads startTime with the
                // "yyyy-MM-dd" pattern.
                if (DateTimeUtil.isToday(startTime, "yyyy-MM-dd")) {
                    ToastUtil.showShortToastSafe(mContext, "当前时间已为今天，下一天无数据");
                    return;
                } else {
                    tempStartTime = tempStartTime.plusDays(1);
                    tempEndTime = tempEndTime.plusDays(1);
                    startTime = tempStartTime.toString(DateTimeUtil.YYYY_MM_DD_HH_MM);
                    endTime = tempEndTime.toString(DateTimeUtil.YYYY_MM_DD_HH_MM);
                    setViewVisiable();
                    srlRefresh.autoRefresh();
                }
                break;
            case R.id.tv_time:
                // The picker reports back through timeSelectListener or timeSelectCancel.
                showTimeSelectDialog(true, this);
        }
        Logger.e("tempStartTime " + tempStartTime + " tempEndTime  " + tempEndTime + " " +
                "startTime " + startTime + "  endTime " + endTime);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; the intent supplies new start and end strings and replaces
        // the department.
        if (resultCode == Activity.RESULT_OK) {
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            departModel = (DepartModel) data.getSerializableExtra("departModel");
            Logger.e("onActivityResult  " + startTime + "  " + endTime);
            initQueryDate();
            setViewVisiable();
            srlRefresh.autoRefresh();
        }
    }

    @Override
    public void timeSelectListener(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        initQueryDate();
        setViewVisiable();
        srlRefresh.autoRefresh();
    }

    @Override
    public void timeSelectCancel() {

    }
}
