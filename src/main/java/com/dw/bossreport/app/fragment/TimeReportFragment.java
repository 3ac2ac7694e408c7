/*
 * Shows one day's sales split into time periods as a line chart in a web view, with previous and
 * next day arrows and pull-to-refresh. Each refresh passes the current day and the two options to
 * the presenter, which answers through showTimeReportData or getDataFail. showTimeReportData loads
 * an HTML asset into the chart view. Once the page has loaded, refreshLineChart turns the list
 * into four parallel JavaScript arrays and calls loadLineChart in the page. The fields startTime,
 * option and option1 are the shared state: the arguments, the arrow clicks and activity results
 * all rewrite them, then call autoRefresh so the refresh listener loads again with the new values.
 */
package com.dw.bossreport.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.bossreport.R;
import com.dw.bossreport.app.customerview.EchartView;
import com.dw.bossreport.app.fragment.BaseFragment.BaseSaleFragment;
import com.dw.bossreport.app.pojo.TimeReportModel;
import com.dw.bossreport.app.presenter.TimeReportFrmPresent;
import com.dw.bossreport.app.view.TimeReportFrmView;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Locale;

public class TimeReportFragment extends BaseSaleFragment<TimeReportFrmView, TimeReportFrmPresent<TimeReportFrmView>> implements TimeReportFrmView {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.eChartView)
    EchartView mChartWebView;
    @BindView(R.id.img_pre)
    ImageView mImgPre;
    @BindView(R.id.img_next)
    ImageView mImgNext;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    /**
     * Day being shown, shifted by DateTimeUtil and sent unchanged to the presenter; the next arrow
     * checks it against the pattern yyyy-MM-dd.
     */
    private String startTime;
    private String option, option1;
    /**
     * Plain concatenation of option and option1, rebuilt whenever they change. It stays null
     * without arguments, and a null option becomes the text null in the join.
     */
    private String bmbhs;

    /**
     * These argument keys must match the ones read back in onCreate; arguments survive re-creation
     * of the fragment, unlike fields.
     */
    public static TimeReportFragment newInstance(String startTime, String option, String option1) {
        TimeReportFragment nullFragment = new TimeReportFragment();
        Bundle args = new Bundle();
        args.putString("startTime", startTime);
        args.putString("option", option);
        args.putString("option1", option1);
        nullFragment.setArguments(args);
        return nullFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all fields stay null, and the first refresh sends nulls to the
        // presenter.
        if (this.getArguments() != null) {
            startTime = getArguments().getString("startTime");
            option = getArguments().getString("option");
            option1 = getArguments().getString("option1");
            bmbhs = option + option1;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_time_report;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        // Starts the first load as soon as the view exists; autoRefresh leads to the listener
        // registered in initView, which does the actual request.
        mSrlRefresh.autoRefresh();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every refresh, whether pulled or started by autoRefresh, reads the fields at
                // that moment, so changing them before autoRefresh is enough to load another day.
                mPresenter.loadTimeReportData(startTime, option, option1);
            }
        });
        setViewVisiable();
    }

    /**
     * Greys out the next arrow when the shown day is today, matching onViewClick's refusal to move
     * past today; both arrows are made visible in every case.
     */
    private void setViewVisiable() {
        if (DateTimeUtil.isToday(startTime)) {
            mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
        } else {
            mImgNext.setImageResource(R.mipmap.icon_next_useable);
        }
        mImgPre.setVisibility(View.VISIBLE);
        mImgNext.setVisibility(View.VISIBLE);
    }

    public String getBmbhs() {
        return bmbhs;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result replaces the day and options. The intent is read without a null
        // check, so a RESULT_OK result must carry one. The label shows the raw date here rather
        // than the today text the arrows use.
        if (Activity.RESULT_OK == resultCode) {
            startTime = data.getStringExtra(Constants.TIME);
            option = data.getStringExtra("option");
            option1 = data.getStringExtra("option1");
            bmbhs = option + option1;
            mTvTime.setText(startTime);
            setViewVisiable();
            mSrlRefresh.autoRefresh();
        }
    }

    /**
     * Ends both the refresh animation and the loading indicator. With no bound views it dismisses
     * at once; otherwise it waits 1500 ms, and the runnable checks mSrlRefresh again because
     * unbinding can null it during the delay.
     */
    public void dimissProgress() {
        if (mSrlRefresh == null) {
            dismissLoading();
            return;
        }
        mSrlRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSrlRefresh != null) {
                    mSrlRefresh.finishRefresh();
                }
                dismissLoading();
            }
        }, 1500);
    }

    @OnClick({R.id.img_pre, R.id.img_next})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_pre:
                // Moves back one day with no lower limit; the label shows the today text if the
                // new day is today, and the date itself otherwise.
                startTime = DateTimeUtil.getDateStr(startTime, -1);
                if (DateTimeUtil.isToday(startTime)) {
                    mTvTime.setText("今日");
                } else {
                    mTvTime.setText(startTime);
                }
                setViewVisiable();
                mSrlRefresh.autoRefresh();
                break;
            case R.id.img_next:
                // Stops at today: moving forward from today only shows a toast and leaves the day
                // and the data unchanged.
                if (DateTimeUtil.isToday(startTime, "yyyy-MM-dd")) {
                    ToastUtil.showShortToastSafe(mContext, "当前时间已为今天，下一天无数据");
                    return;
                }
                startTime = DateTimeUtil.getDateStr(startTime, 1);
                if (DateTimeUtil.isToday(startTime)) {
                    mTvTime.setText("今日");
                } else {
                    mTvTime.setText(startTime);
                }
                setViewVisiable();
                mSrlRefresh.autoRefresh();
                break;
        }
    }

    @Override
    protected TimeReportFrmPresent<TimeReportFrmView> createPresenter() {
        return new TimeReportFrmPresent<>();
    }

    @Override
    public void showTimeReportData(final List<TimeReportModel> data) {
        // A non-empty list reloads the chart page on every call and keeps it hidden until
        // refreshLineChart reveals it. The callback captures this call's data, so the chart script
        // is called only after the page has finished loading.
        if (ListUtil.hasValue(data)) {
            mChartWebView.setVisibility(View.INVISIBLE);
            mChartWebView.loadUrl("file:///android_asset/timereport.html");
            mChartWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    refreshLineChart(data);
                }
            });
        } else {
            // With no data the chart stays hidden and a toast is shown. The refresh must end here
            // because refreshLineChart, which ends it otherwise, never runs.
            mChartWebView.setVisibility(View.INVISIBLE);
            ToastUtil.showShortToastSafe(getContext(), "暂无时段报表数据");
            dimissProgress();
        }
    }

    /**
     * 刷新折线图
     */
    private void refreshLineChart(List<TimeReportModel> data) {
        StringBuilder nameValues = new StringBuilder();//内容节点(数据报表显示的是时间)
        StringBuilder ysValues = new StringBuilder();//应收金额
        StringBuilder lksValues = new StringBuilder();//来客数
        StringBuilder kdjValues = new StringBuilder();//客单价
        // Holds the opening half of a merged label for a run of zero receivables, carried across
        // loop iterations.
        StringBuilder tempStr = new StringBuilder();
        nameValues.append("[");
        ysValues.append("[");
        lksValues.append("[");
        kdjValues.append("[");
        float ys;
        float lks;
        float kdj;
        TimeReportModel model;
        // Each item is offered to all three series, and each handler decides for its own series
        // whether the item adds a value, so the arrays can be shorter than the list.
        for (int i = 0; i < data.size(); i++) {
            model = data.get(i);
            ys = model.getYs();
            lks = model.getLks();
            kdj = model.getKdj();
            // The returned builder must be kept, because handleYsData starts a new builder when a
            // zero run begins and a later iteration completes it.
            tempStr = handleYsData(data, ysValues, nameValues, tempStr, i, model, ys);
            handleKdjData(data, kdjValues, i, model, kdj);
            handleLksData(data, lksValues, i, model, lks);
        }
        nameValues.append("]");
        ysValues.append("]");
        lksValues.append("]");
        kdjValues.append("]");
        Log.e("ysData", "应收金额结果:" + nameValues.toString() + "\n" + ysValues.toString());
        Log.e("lksData", "来客数结果:" + lksValues.toString());
        Log.e("kdjData", "客单价结果:" + kdjValues.toString());
        if (mChartWebView != null) {
            // Produces a call shaped like
            // loadLineChart(["10:00","11:00-12:00"],[5.00,0.00],[..],[..]). Locale.US keeps a dot
            // as the decimal separator, so the numbers stay valid JavaScript in any device locale.
            mChartWebView.loadUrl("javascript:" + "loadLineChart("
                    + nameValues.toString() + "," + ysValues.toString() + "," + lksValues.toString() + ","
                    + kdjValues.toString() + ");");
            // Reveals the chart one second after the call, while dimissProgress ends the refresh
            // after its own 1500 ms delay.
            mChartWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mChartWebView != null) {
                        mChartWebView.setVisibility(View.VISIBLE);
                    }
                }
            }, 1000);
        }
        dimissProgress();
    }

    /**
     * Appends the current item to the name and receivable series, merging runs of zero values
     * into a ranged label; returns the pending start of such a label.
     */
    private StringBuilder handleYsData(List<TimeReportModel> data, StringBuilder ysData, StringBuilder nameValues, StringBuilder tempStr, int i, TimeReportModel model, float ys) {
        // A non-zero value is always written with its own label, and a comma comes before it at
        // every index after the first.
        if (0.0f != ys) {
            //如果里面的数据不为第一个数据
            if (i != 0) {
                nameValues.append(",");
                ysData.append(",");
            }
            nameValues.append("\"").append(model.getNr()).append("\"");
            ysData.append(String.format(Locale.US, "%.2f", model.getYs()));
        } else {
            // Zero values are merged by looking at their neighbours. For labels 10:00 to 13:00
            // with values 5, 0, 0, 7, index 1 (previous non-zero, next zero) opens tempStr as
            // "11:00. Index 2 (previous zero, next non-zero) closes it as "11:00-12:00" with value
            // 0.00. The result is the labels 10:00, 11:00-12:00, 13:00 and the values 5.00, 0.00,
            // 7.00.
            if (i > 0) {
                TimeReportModel previousModel = data.get(i - 1);
                float previousYs = previousModel.getYs();
                TimeReportModel nextModel = null;
                if (i != data.size() - 1) {
                    nextModel = data.get(i + 1);
                }
                // Last item: a zero after a non-zero keeps its own label, while a zero that ends a
                // run closes the pending label with this item's name.
                if (nextModel == null) {
                    // Compares against the bare bracket because earlier zeros may have written
                    // nothing, so the index alone cannot tell whether a separator is needed.
                    if (!"[".equals(nameValues.toString())) {
                        nameValues.append(",");
                        ysData.append(",");
                    }
                    if (previousYs != 0.0f) {
                        nameValues.append("\"").append(model.getNr()).append("\"");
                    } else {
                        tempStr.append("-").append(model.getNr()).append("\"");
                        nameValues.append(tempStr.toString());
                    }
                    ysData.append(String.format(Locale.US, "%.2f", model.getYs()));
                } else {
                    float nextYs = nextModel.getYs();
                    if (previousYs == 0.0f && nextYs != 0.0f) {
                        if (!"[".equals(nameValues.toString())) {
                            nameValues.append(",");
                            ysData.append(",");
                        }
                        tempStr.append("-").append(model.getNr()).append("\"");
                        nameValues.append(tempStr.toString());
                        ysData.append(String.format(Locale.US, "%.2f", model.getYs()));
                    } else if (previousYs != 0.0f && 0.0f == nextYs) {
                        tempStr = new StringBuilder();
                        tempStr.append("\"").append(model.getNr());
                    } else if (previousYs != 0.0f && nextYs != 0.0f) {
                        if (!"[".equals(nameValues.toString())) {
                            nameValues.append(",");
                            ysData.append(",");
                        }
                        nameValues.append("\"").append(model.getNr()).append("\"");
                        ysData.append(String.format(Locale.US, "%.2f", model.getYs()));
                    }
                }
            } else {
                // First item: a zero followed by another zero opens a run label; otherwise it is
                // written on its own.
                if (i != data.size() - 1) {
                    float nextYs = data.get(i + 1).getYs();
                    if (0.0f == nextYs) {
                        tempStr = new StringBuilder();
                        tempStr.append("\"").append(model.getNr());
                    } else {
                        nameValues.append("\"").append(model.getNr()).append("\"");
                        ysData.append(String.format(Locale.US, "%.2f", model.getYs()));
                    }
                } else {
                    nameValues.append("\"").append(model.getNr()).append("\"");
                    ysData.append(String.format(Locale.US, "%.2f", model.getYs()));
                }
            }
        }
        return tempStr;
    }

    /**
     * Builds the customer-count series with the same neighbour rules as handleYsData but without
     * labels. A run of zeros adds a single 0.00 at its last item, and its opening and inner zeros
     * add nothing.
     */
    private void handleLksData(List<TimeReportModel> data, StringBuilder lksData, int i, TimeReportModel model, float lks) {
        if (0.0f != lks) {
            if (i != 0) {
                lksData.append(",");
            }
            lksData.append(String.format(Locale.US, "%.2f", model.getLks()));
        } else {
            if (i > 0) {
                TimeReportModel previousModel = data.get(i - 1);
                float previousLks = previousModel.getLks();
                TimeReportModel nextModel = null;
                if (i != data.size() - 1) {
                    nextModel = data.get(i + 1);
                }
                if (nextModel == null) {
                    if (!"[".equals(lksData.toString())) {
                        lksData.append(",");
                    }
                    lksData.append(String.format(Locale.US, "%.2f", model.getLks()));
                } else {
                    float nextLks = nextModel.getLks();
                    if (previousLks == 0.0f && nextLks != 0.0f) {
                        if (!"[".equals(lksData.toString())) {
                            lksData.append(",");
                        }
                        lksData.append(String.format(Locale.US, "%.2f", model.getLks()));
                    } else if (previousLks != 0.0f && nextLks != 0.0f) {
                        if (!"[".equals(lksData.toString())) {
                            lksData.append(",");
                        }
                        lksData.append(String.format(Locale.US, "%.2f", model.getLks()));
                    }
                }
            } else {
                // At index 0 the next item's receivable value decides: a zero first value is kept
                // only when that receivable is non-zero.
                if (i != data.size() - 1) {
                    float nextYs = data.get(i + 1).getYs();
                    if (0.0f != nextYs) {
                        lksData.append(String.format(Locale.US, "%.2f", model.getLks()));
                    }
                } else {
                    lksData.append(String.format(Locale.US, "%.2f", model.getLks()));
                }
            }
        }
    }

    /**
     * Applies the same rules as handleLksData to the per-customer average series, including the
     * check of the next item's receivable value at index 0.
     */
    private void handleKdjData(List<TimeReportModel> data, StringBuilder kdjData, int i, TimeReportModel model, float kdj) {
        if (0.0f != kdj) {
            if (i != 0) {
                kdjData.append(",");
            }
            kdjData.append(String.format(Locale.US, "%.2f", model.getKdj()));
        } else {
            if (i > 0) {
                TimeReportModel previousModel = data.get(i - 1);
                float previousKdj = previousModel.getKdj();
                TimeReportModel nextModel = null;
                if (i != data.size() - 1) {
                    nextModel = data.get(i + 1);
                }
                if (nextModel == null) {
                    if (!"[".equals(kdjData.toString())) {
                        kdjData.append(",");
                    }
                    kdjData.append(String.format(Locale.US, "%.2f", model.getKdj()));
                } else {
                    float nextKdj = nextModel.getKdj();
                    if (previousKdj == 0.0f && nextKdj != 0.0f) {
                        if (!"[".equals(kdjData.toString())) {
                            kdjData.append(",");
                        }
                        kdjData.append(String.format(Locale.US, "%.2f", model.getKdj()));
                    } else if (previousKdj != 0.0f && nextKdj != 0.0f) {
                        if (!"[".equals(kdjData.toString())) {
                            kdjData.append(",");
                        }
                        kdjData.append(String.format(Locale.US, "%.2f", model.getKdj()));
                    }
                }
            } else {
                if (i != data.size() - 1) {
                    float nextYs = data.get(i + 1).getYs();
                    if (0.0f != nextYs) {
                        kdjData.append(String.format(Locale.US, "%.2f", model.getKdj()));
                    }
                } else {
                    kdjData.append(String.format(Locale.US, "%.2f", model.getKdj()));
                }
            }
        }
    }

    /**
     * The failure path only ends the refresh, so the chart and the label keep their previous
     * state.
     */
    @Override
    public void getDataFail() {
        dimissProgress();
    }
}
