/*
 * Shows two member-recharge charts in WebView pages: a daily recharge trend line and a per-store
 * recharge bar chart paged 30 stores at a time. Each chart keeps its own filter set (time range,
 * account, original, bmbhs, yhyfwqdz), seeded from the fragment arguments in onCreate. The
 * pull-to-refresh listener, the month pickers and the brand filter results pass those sets to the
 * presenter's loadRecharge and loadCompare. The presenter answers through showRechargeGrowthData
 * and showRechargeStoreGrowthData, which load an asset HTML page and call its JavaScript drawing
 * function only after the page has finished loading. Chart drawing, empty results,
 * loadRechargeFail and loadCompareFail all end in dismissprogress, which stops the refresh and
 * loading indicators one second later.
 */
package com.dw.bossreport.app.fragment.member;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.BrandFilterAty;
import com.dw.bossreport.app.comparator.MemberStoresRechageComparator;
import com.dw.bossreport.app.customerview.EchartView;
import com.dw.bossreport.app.fragment.BaseFragment.BaseMemberFragment;
import com.dw.bossreport.app.pojo.BrandBean;
import com.dw.bossreport.app.pojo.MemberRechargeCompareModel;
import com.dw.bossreport.app.pojo.MemberRechargeGrowModes;
import com.dw.bossreport.app.presenter.member.RechargeAnalysisFrmPresent;
import com.dw.bossreport.app.view.member.RechargeAnalysisFrmView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.BigDecimalUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements the view interface, so the presenter built in createPresenter can push results back
 * through the show and fail callbacks below.
 */
public class RechargeAnalysisFragment extends BaseMemberFragment<RechargeAnalysisFrmView, RechargeAnalysisFrmPresent> implements RechargeAnalysisFrmView {

    @BindView(R.id.barChart_rechargeCompare)
    EchartView mBarChart;
    @BindView(R.id.lineChart_recharge)
    EchartView mLineChart;
    @BindView(R.id.srl_refreshRecharge)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.tv_rechargeMonth)
    TextView mTvRechargeMonth;
    @BindView(R.id.tv_compareMonth)
    TextView mTvCompareMonth;
    @BindView(R.id.tv_currentPage)
    TextView mTvCurrentPage;
    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;
    @BindView(R.id.tv_storeRecharge)
    TextView mTvStoreRecharge;
    @BindView(R.id.tv_compareOrRecharge_data1)
    TextView mTvData1;
    @BindView(R.id.tv_compareOrRecharge_data2)
    TextView mTvData2;
    /**
     * Filters for the recharge trend chart. startTime and endTime hold full "yyyy-MM-dd HH:mm:ss"
     * strings, which match dateFormat and are passed to the presenter as they are.
     */
    String startTime, endTime, account, original, bmbhs;
    /**
     * Parallel filters for the store comparison chart. They start as copies of the trend filters
     * in onCreate and then change on their own through a separate month picker and filter screen.
     */
    String startCompareTime, endCompareTime, compareAccount, compareOriginal, compareBmbhs;
    //当前页
    private int mCurrentPage = 0;
    //总页数
    private int mAllPage = 0;
    private String yhyfwqdz;
    private String compareYhyfwqdz;
    private SimpleDateFormat dateFormat;
    private List<Integer> list;
    /**
     * Store rows sorted by MemberStoresRechageComparator; refreshBarChart reads the 30-row window
     * of it that mCurrentPage selects.
     */
    private ArrayList<MemberRechargeCompareModel> rechargeList = new ArrayList<>();
    /**
     * Brand index from the arguments. It is -1 when the argument is absent, and initData then uses
     * the first brand.
     */
    private int selectBrandPos;
    /**
     * Last brand index returned by each filter screen, sent back as "selectpos" so the filter
     * screen opens on the previous choice.
     */
    private int compareRechargePos = 0;
    private int rechargePos = 0;
    private String rechargeBrandName;
    private String storeRechargeBrandName;
    /**
     * Year, zero-based month and day last chosen in each month picker, used as that picker's
     * starting value; onCreate sets them to today.
     */
    int mCompareYear, mCompareMonth, mCompareDay;
    int mRechargeYear,mRechargeMonth, mRechargeDay;

    @Override
    protected int getContentView() {
        return R.layout.fragment_recharge_analysis;
    }

    /**
     * Packs the filters into the arguments. startTime and endTime are expected to be date-only
     * strings, because onCreate appends the start and end of the day to them.
     */
    public static RechargeAnalysisFragment newInstance(String yhyfwqdz,String startTime, String endTime, String account, String original, String bmbhs,int brandPos) {
        RechargeAnalysisFragment fragment = new RechargeAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString(Constants.CONDITIONS_ACCOUNT, account);
        bundle.putString(Constants.CONDITIONS_ORIGINAL, original);
        bundle.putString(Constants.CONDITIONS_YHYFWQDZ, yhyfwqdz);
        bundle.putString(Constants.CONDITIONS_WXFDBHS, bmbhs);
        bundle.putInt(Constants.CONDITIONS_BRANDPOS, brandPos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pattern must match the time suffixes added below; otherwise the parse in initView
        // throws, the exception is caught, and the month labels stay unset.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            String startTime1 = arguments.getString("startTime");
            String endTime1 = arguments.getString("endTime");
            account = arguments.getString(Constants.CONDITIONS_ACCOUNT);
            original = arguments.getString(Constants.CONDITIONS_ORIGINAL);
            bmbhs = arguments.getString(Constants.CONDITIONS_WXFDBHS);
            yhyfwqdz = arguments.getString(Constants.CONDITIONS_YHYFWQDZ);
            selectBrandPos = arguments.getInt(Constants.CONDITIONS_BRANDPOS, -1);
            // Widens the date-only bounds to cover the whole first and last days.
            startTime = startTime1 + " 00:00:00";
            endTime = endTime1 + " 23:59:59";
            startCompareTime = startTime;
            endCompareTime = endTime;
            compareAccount = account;
            compareBmbhs = bmbhs;
            compareOriginal = original;
            compareYhyfwqdz = yhyfwqdz;
            // Both pickers start at today. Calendar.MONTH is zero-based, which is the same
            // convention DatePickerDialog uses.
            Calendar ca = Calendar.getInstance();
            mCompareYear = mRechargeYear = ca.get(Calendar.YEAR);
            mCompareMonth = mRechargeMonth = ca.get(Calendar.MONTH);
            mCompareDay = mRechargeDay = ca.get(Calendar.DAY_OF_MONTH);
        }
    }

    @Override
    public void initData() {
        list = Arrays.asList(1, 3, 6, 9, 12, 15, 18, 21, 24, 27, 31);
        //初始化品牌名称
        BrandBean bean = null;
        // A brand suffix is shown only when more than one brand exists. An index of -1 uses the
        // first brand, and an index past the end of the list leaves both titles without a suffix.
        if (Config.brandBeanList.size() > 1) {
            if (-1 == selectBrandPos) {
                if (Config.brandBeanList.size() > 0) {
                    bean = Config.brandBeanList.get(0);
                }
            } else if (selectBrandPos < Config.brandBeanList.size()) {
                bean = Config.brandBeanList.get(selectBrandPos);
            }
            if (bean != null) {
                rechargeBrandName = storeRechargeBrandName = bean.getName();
            }
        }
        mTvRecharge.setText("充值走势" + (StringUtil.isNotNull(rechargeBrandName) ? ("(" + rechargeBrandName + ")") : ""));
        mTvStoreRecharge.setText("门店充值对比" + (StringUtil.isNotNull(storeRechargeBrandName) ? ("(" + storeRechargeBrandName + ")") : ""));
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The month labels come from parsing the start strings back into a Calendar and adding one
        // to the zero-based month.
        try {
            if (dateFormat != null) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(dateFormat.parse(startCompareTime));
                mTvCompareMonth.setText((cal.get(Calendar.MONTH) + 1) + "月");
                cal.setTime(dateFormat.parse(startTime));
                mTvRechargeMonth.setText((cal.get(Calendar.MONTH) + 1) + "月");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mSrlRefresh.autoRefresh();
        // Each pull reloads both charts, each with its own filter set, so a refresh keeps the
        // months and brands already chosen for each chart.
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //会员卡充值增涨
                mPresenter.loadRecharge(yhyfwqdz, startTime, endTime, account, original, bmbhs);
                //门店汇总数据
                mPresenter.loadCompare(compareYhyfwqdz, startCompareTime, endCompareTime, compareAccount, compareOriginal, compareBmbhs);
            }
        });
    }

    @Override
    protected RechargeAnalysisFrmPresent createPresenter() {
        return new RechargeAnalysisFrmPresent();
    }

    @Override
    public void getDataFail() {

    }

    @Override
    public void showRechargeGrowthData(List<MemberRechargeGrowModes> data) {
        // Drawing waits for onPageFinished because the javascript: call needs the page's own
        // function to exist. The chart stays hidden until then.
        if (ListUtil.hasValue(data)) {
            mTvData1.setVisibility(View.GONE);
            mLineChart.loadUrl("file:///android_asset/recharge.html");
            mLineChart.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    mLineChart.setVisibility(View.VISIBLE);
                    refreshLineChart(data);
                }
            });
        } else {
            // No rows: the empty placeholder is shown, the chart is hidden, and the refresh
            // indicator is still stopped.
            mTvData1.setVisibility(View.VISIBLE);
            mLineChart.setVisibility(View.GONE);
            dismissprogress();
        }
    }

    /**
     * Builds two arrays in step: x labels as quoted strings and y amounts with two decimals in
     * Locale.US, so the decimal separator is always a dot. Both arrays and a scroll flag are then
     * passed to the page's loadRechargeLineChart.
     */
    private void refreshLineChart(List<MemberRechargeGrowModes> data) {
        StringBuilder xSb = new StringBuilder();
        StringBuilder ySb = new StringBuilder();
        StringBuilder xSbForJava = new StringBuilder();
        xSb.append("[");
        ySb.append("[");
        for (int i = 0; i < data.size(); i++) {
            final MemberRechargeGrowModes mrm = data.get(i);
            float currentCZJE = mrm.getCZJE();
            xSbForJava = handleRechargeData(data, xSb, ySb, xSbForJava, i, mrm, currentCZJE);
        }
        //横坐标超过13个时可滚动
        int isScroll;
        // Counts labels by splitting on commas before the closing bracket is added. Fourteen or
        // more labels set isScroll to 1; for example, 30 days with no zero amounts scroll, while
        // 13 labels do not.
        if (xSb.toString().split(",").length > 13) {
            isScroll = 1;
        } else {
            isScroll = 0;
        }
        xSb.append("]");
        ySb.append("]");
        mLineChart.loadUrl("javascript:loadRechargeLineChart(" + xSb.toString() + "," + ySb.toString() + "," + isScroll + ");");
        dismissprogress();
    }

    /**
     * 连续为0的日期合并为一个区间横坐标，如"3-5"
     */
    private StringBuilder handleRechargeData(List<MemberRechargeGrowModes> data, StringBuilder xSb, StringBuilder ySb, StringBuilder xSbForJava, int i, MemberRechargeGrowModes mrm, float currentCZJE) {
        // Handles one row per call. xSbForJava carries an open zero-run label such as "2 (no
        // closing quote) from one call to the next, so the caller must pass back the builder
        // returned here. Trace with amounts 10,0,0,0,20 on days 1-5: day 1 adds "1"; day 2 opens
        // "2; day 3 adds nothing; day 4 closes the run as "2-4" with y 0.00; day 5 adds "5". The
        // result is x ["1","2-4","5"] and y [10.00,0.00,20.00].
        String rq = mrm.getRQ();
        String day = "";
        if (StringUtil.isNotNull(rq)) {
            // The day is the last dash-separated part of RQ. A leading zero is stripped, so "05"
            // becomes "5".
            String[] split = rq.split("-");
            day = split[split.length - 1];
            if (day.startsWith("0")) {
                day = day.replace("0", "");
            }
        }
        // Amounts are compared exactly with 0, so only an exact zero can join a run.
        if (0 != currentCZJE) {
            if (i != 0) {
                xSb.append(",");
                ySb.append(",");
            }
            xSb.append("\"").append(day).append("\"");
            ySb.append(String.format(Locale.US, "%.2f", mrm.getCZJE()));
        } else {
            // First row: a zero followed by another zero opens a run. Otherwise the row gets its
            // own label, with no leading comma because it is first.
            if (i <= 0) {
                if (i != data.size() - 1) {
                    MemberRechargeGrowModes nextMrm = data.get(i + 1);
                    float nextCZJE = nextMrm.getCZJE();
                    if (0 == nextCZJE) {
                        xSbForJava = new StringBuilder();
                        xSbForJava.append("\"").append(day);
                    } else {
                        xSb.append("\"").append(day).append("\"");
                        ySb.append(String.format(Locale.US, "%.2f", mrm.getCZJE()));
                    }
                } else {
                    xSb.append("\"").append(day).append("\"");
                    ySb.append(String.format(Locale.US, "%.2f", mrm.getCZJE()));
                }
            } else {
                // Later zero rows: the previous and next amounts decide whether this row closes a
                // run, opens one, or stands alone. When both neighbours are zero, nothing is
                // written and the open label stays open.
                MemberRechargeGrowModes preMrm = data.get(i - 1);
                MemberRechargeGrowModes nextMrm = null;
                float preCZJE = preMrm.getCZJE();
                if (i != (data.size() - 1)) {
                    nextMrm = data.get(i + 1);
                }
                if (nextMrm != null) {
                    float nextCZJE = nextMrm.getCZJE();
                    // Last zero of a run: the open label is closed with this day and this row's
                    // amount, which is 0.00, is recorded. The comma is skipped while nothing has
                    // been written yet, for example when the run began on day 1.
                    if (0 == preCZJE && 0 != nextCZJE) {
                        if (!"[".equals(xSb.toString())) {
                            xSb.append(",");
                            ySb.append(",");
                        }
                        xSbForJava.append("-").append(day).append("\"");
                        xSb.append(xSbForJava.toString());
                        ySb.append(String.format(Locale.US, "%.2f", mrm.getCZJE()));
                    } else if (0 != preCZJE && 0 == nextCZJE) {
                        // First zero after a non-zero day: opens a fresh label, and nothing is
                        // written until the run closes.
                        xSbForJava = new StringBuilder();
                        xSbForJava.append("\"").append(day);
                    } else if (0 != preCZJE && 0 != nextCZJE) {
                        // A zero between two non-zero days keeps its own label.
                        if (!"[".equals(xSb.toString())) {
                            xSb.append(",");
                            ySb.append(",");
                        }
                        xSb.append("\"");
                        xSb.append(day).append("\"");
                        ySb.append(String.format(Locale.US, "%.2f", mrm.getCZJE()));
                    }
                } else {
                    // Last row is zero: it closes a run if the previous day was also zero, and
                    // otherwise stands alone.
                    if (!"[".equals(xSb.toString())) {
                        xSb.append(",");
                        ySb.append(",");
                    }
                    if (0 == preCZJE) {
                        xSbForJava.append("-").append(day).append("\"");
                        xSb.append(xSbForJava.toString());
                    } else {
                        xSb.append("\"").append(day).append("\"");
                    }
                    ySb.append(String.format(Locale.US, "%.2f", mrm.getCZJE()));
                }
            }
        }
        return xSbForJava;
    }


    @Override
    public void showRechargeStoreGrowthData(List<MemberRechargeCompareModel> data) {
        // Clearing first means an empty result also empties the pager, so the page buttons then
        // show a toast instead of redrawing old rows.
        rechargeList.clear();
        if (ListUtil.isNull(data)) {
            //更新当前页和总页数
            mCurrentPage = 0;
            mAllPage = 0;
            mTvData2.setVisibility(View.VISIBLE);
            mBarChart.setVisibility(View.GONE);
            dismissprogress();
        } else {
            // The list is sorted and shown from page 1. mAllPage is the row count divided by 30
            // through BigDecimalUtil.divUpFloat.
            rechargeList.addAll(data);
            Collections.sort(rechargeList, new MemberStoresRechageComparator());
            //更新当前页和总页数
            mCurrentPage = 1;
            mAllPage = BigDecimalUtil.divUpFloat(data.size(), 30.0F);
            mTvData2.setVisibility(View.GONE);
            // Reloading the asset page gives each result a fresh page; the client set next draws
            // the first page once loading finishes.
            mBarChart.loadUrl("file:///android_asset/rechargecompare.html");
            mBarChart.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    mBarChart.setVisibility(View.VISIBLE);
                    refreshBarChart();
                }
            });
        }
    }

    @Override
    public void loadRechargeFail() {
        dismissprogress();
    }

    @Override
    public void loadCompareFail() {
        dismissprogress();
    }


    /**
     * Draws page mCurrentPage (1-based) of rechargeList. Both callers reach it only when the list
     * has rows, so the index window is never negative.
     */
    private void refreshBarChart() {
        mBarChart.setVisibility(View.VISIBLE);
        StringBuilder nameSb = new StringBuilder();
        StringBuilder numberSb = new StringBuilder();
        nameSb.append("[");
        numberSb.append("[");
        // Window of 30 rows: with 65 rows, page 3 covers indexes 60 to 64, because endIndex is
        // capped at the list size.
        int startIndex = 30 * (mCurrentPage - 1);
        final int endIndex;
        if (30 * mCurrentPage >= rechargeList.size()) {
            endIndex = rechargeList.size();
        } else {
            endIndex = 30 * mCurrentPage;
        }
        //设置当前页
        mTvCurrentPage.setText(mCurrentPage + "/" + mAllPage);
        int lastIndex = endIndex - 1;
        // Rows are walked from last to first, so the chart receives the page in reverse of the
        // comparator's order. A comma goes before every entry except the first one written.
        for (int i = lastIndex; i >= startIndex; i--) {
            final MemberRechargeCompareModel cmm = rechargeList.get(i);
            if (i != lastIndex) {
                nameSb.append(",");
                numberSb.append(",");
            }
            nameSb.append("\"").append(cmm.getBMMC()).append("\"");
            numberSb.append(cmm.getCZJE());
        }
        nameSb.append("]");
        numberSb.append("]");
        int barChartHeight = 0;
        if (ListUtil.hasValue(rechargeList)) {
            // The height is 35 per row in the window plus one extra unit: the 5-row page above
            // gives (65 - 60 + 1) * 35 = 210.
            barChartHeight = (endIndex - startIndex + 1) * 35;//35是每一个单元高度
        }
        mBarChart.loadUrl("javascript:loadRechargeCompare(" + 0 + "," + barChartHeight + "," + nameSb.toString() + "," + numberSb.toString() + ");");
        dismissprogress();
    }

    /**
     * Stops the pull-to-refresh and the loading view one second later. Posting to the main looper
     * lets it be called from any thread, and the null check covers the view field being cleared
     * before the delayed task runs.
     */
    private void dismissprogress() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSrlRefresh != null) {
                    mSrlRefresh.finishRefresh();
                }
                dismissLoading();
            }
        }, 1000);
    }


    @OnClick({R.id.tv_compareMonth, R.id.tv_firstPage, R.id.tv_lastPage, R.id.tv_prePage, R.id.tv_nextPage, R.id.tv_rechargeMonth, R.id.iv_compareFilter, R.id.iv_rechargeFilter})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each filter icon opens BrandFilterAty with its own current brand index and bmbhs.
            // Request codes 3 (comparison) and 5 (trend) tell onActivityResult which filter set to
            // replace.
            case R.id.iv_compareFilter:
                Intent intent = new Intent(getActivity(), BrandFilterAty.class);
                intent.putExtra("selectpos", compareRechargePos);
                intent.putExtra("selectBmbhs", compareBmbhs);
                startActivityForResult(intent, 3);
                break;
            case R.id.iv_rechargeFilter:
                Intent intent2 = new Intent(getActivity(), BrandFilterAty.class);
                intent2.putExtra("selectpos", rechargePos);
                intent2.putExtra("selectBmbhs", bmbhs);
                startActivityForResult(intent2, 5);
                break;
            case R.id.tv_compareMonth:
                DatePickerDialog.OnDateSetListener onDateSetListener2 = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // Only the year and month matter here. The start is always the 1st, and
                        // the month is zero-based, hence month+1 in the strings.
                        mCompareDay = day;
                        mCompareMonth = month;
                        mCompareYear = year;
                        startCompareTime = String.format("%d-%02d-01 00:00:00", year, (month+1));
                        mTvCompareMonth.setText(String.format("%d月", month+1));
                        //计算当前月份的总天数
                        Calendar calendar = Calendar.getInstance();
                        // The month and year are compared. When they match the current month, the range
                        // ends today instead of at month end.
                        if (calendar.get(Calendar.MONTH) == month && calendar.get(Calendar.YEAR) == year) {
                            endCompareTime = String.format("%d-%02d-%02d 23:59:59", year, month+1, calendar.get(Calendar.DAY_OF_MONTH));
                        } else {
                            // For any other month, the last day is found as the first of the next
                            // month minus one day; for example, month 1 (February) in a leap year
                            // gives day 29. DATE is set to 1 before adding, so today's day of
                            // month cannot roll the base date forward, as 31 would in a 30-day
                            // month.
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, month);
                            calendar.set(Calendar.DATE, 1);
                            calendar.add(Calendar.MONTH, 1);
                            calendar.add(Calendar.DAY_OF_MONTH, -1);
                            endCompareTime = String.format("%d-%02d-%02d 23:59:59", year, month+1, calendar.get(Calendar.DAY_OF_MONTH));
                        }
                        Log.d("startOrEndTime", startCompareTime);
                        Log.d("startOrEndTime", endCompareTime);
                        // Reloads only the comparison chart; the trend chart keeps its own range.
                        mPresenter.loadCompare(compareYhyfwqdz, startCompareTime, endCompareTime, compareAccount, compareOriginal, compareBmbhs);
                    }
                };
                DatePickerDialog dialog2 = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, onDateSetListener2, mCompareYear, mCompareMonth, mCompareDay);
                dialog2.setTitle("日期对话框");
                dialog2.show();
                // Hides the day column so the dialog works as a month picker. The DatePicker is
                // found by searching the dialog's view tree, and the platform "day" id is looked
                // up by name, so a picker without that view keeps showing days.
                DatePicker datePicker2 = findDatePicker((ViewGroup) dialog2.getWindow().getDecorView());
                if (datePicker2 != null) {
                    View dayView = datePicker2.findViewById(getResources().getIdentifier("day", "id", "android"));
                    if (dayView != null) {
                        dayView.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_firstPage:
                checkAndSetCurrentPageData(1);
                break;
            case R.id.tv_lastPage:
                checkAndSetCurrentPageData(4);
                break;
            case R.id.tv_nextPage:
                checkAndSetCurrentPageData(3);
                break;
            case R.id.tv_prePage:
                checkAndSetCurrentPageData(2);
                break;
            case R.id.tv_rechargeMonth:
                DatePickerDialog.OnDateSetListener onDateSetListener3 = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // Same month logic as the comparison picker, but it writes startTime and
                        // endTime and reloads only the trend chart.
                        mRechargeDay = day;
                        mRechargeMonth = month;
                        mRechargeYear = year;
                        startTime = String.format("%d-%02d-01 00:00:00", year, (month+1));
                        mTvRechargeMonth.setText(String.format("%d月", month+1));
                        //计算当前月份的总天数
                        Calendar calendar = Calendar.getInstance();
                        if (calendar.get(Calendar.MONTH) == month && calendar.get(Calendar.YEAR) == year) {
                            endTime = String.format("%d-%02d-%02d 23:59:59", year, (month+1) , calendar.get(Calendar.DAY_OF_MONTH));
                        } else {
                            calendar.set(Calendar.YEAR, year);
                            calendar.set(Calendar.MONTH, month);
                            calendar.set(Calendar.DATE, 1);
                            calendar.add(Calendar.MONTH, 1);
                            calendar.add(Calendar.DAY_OF_MONTH, -1);
                            endTime = String.format("%d-%02d-%02d 23:59:59", year, (month+1), calendar.get(Calendar.DAY_OF_MONTH));
                        }
                        Log.d("startOrEndTime", startTime);
                        Log.d("startOrEndTime", endTime);
                        mPresenter.loadRecharge(yhyfwqdz, startTime, endTime, account, original, bmbhs);
                    }
                };
                DatePickerDialog dialog3 = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, onDateSetListener3, mRechargeYear, mRechargeMonth, mRechargeDay);
                dialog3.setTitle("日期对话框");
                dialog3.show();
                DatePicker datePicker3 = findDatePicker((ViewGroup) dialog3.getWindow().getDecorView());
                if (datePicker3 != null) {
                    View dayView = datePicker3.findViewById(getResources().getIdentifier("day", "id", "android"));
                    if (dayView != null) {
                        dayView.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * @param option 1 首页 2 上一页 3 下一页 4 尾页
     */
    private void checkAndSetCurrentPageData(int option) {
        // With rows present, the page stays within 1..mAllPage. First and last redraw only when
        // the page actually changes, and previous and next show a toast at the edges instead of
        // moving.
        if (ListUtil.hasValue(rechargeList)) {
            if (option == 1) {
                if (mCurrentPage != 1) {
                    mCurrentPage = 1;
                    refreshBarChart();
                }
            } else if (option == 2) {
                if (this.mCurrentPage == 1) {
                    ToastUtil.showShortToastSafe(getActivity(), "当前已经为首页了");
                } else if (mCurrentPage > 1) {
                    mCurrentPage--;
                    refreshBarChart();
                }
            } else if (option == 3) {
                if (mCurrentPage == mAllPage) {
                    ToastUtil.showShortToastSafe(getActivity(), "当前已经为末页了");
                } else {
                    mCurrentPage++;
                    refreshBarChart();
                }
            } else {
                if (mCurrentPage != mAllPage) {
                    mCurrentPage = mAllPage;
                    refreshBarChart();
                }
            }
        } else {
            ToastUtil.showShortToastSafe(getActivity(), "暂无分店汇总数据");
        }
    }

    /**
     * Depth-first search that returns the first DatePicker in child order, or null when the group
     * is null or contains none.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null) return result;
                }
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // A cancelled filter screen changes nothing, and results for any other request code are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request 3 comes from the store-comparison filter and sets only the compare
                // filters, including the compare chart's own server address.
                case 3:
                    // 门店充值
                    compareYhyfwqdz = data.getStringExtra(Constants.CONDITIONS_YHYFWQDZ);
                    compareAccount = data.getStringExtra(Constants.CONDITIONS_ACCOUNT);
                    compareOriginal = data.getStringExtra(Constants.CONDITIONS_ORIGINAL);
                    compareBmbhs = data.getStringExtra(Constants.CONDITIONS_WXFDBHS);
                    compareRechargePos = data.getIntExtra(Constants.CONDITIONS_BRANDPOS, 0);
                    mPresenter.loadCompare(compareYhyfwqdz, startCompareTime, endCompareTime, compareAccount, compareOriginal, compareBmbhs);
                    // The brand suffix needs an index inside the list and more than one brand;
                    // otherwise the title drops the suffix. A missing extra reads as 0, which is
                    // the first brand.
                    if (compareRechargePos < Config.brandBeanList.size() && compareRechargePos != -1
                            && Config.brandBeanList.size() > 1) {
                        storeRechargeBrandName = Config.brandBeanList.get(compareRechargePos).getName();
                    } else {
                        storeRechargeBrandName = "";
                    }
                    mTvStoreRecharge.setText("门店充值对比" + (StringUtil.isNotNull(storeRechargeBrandName) ? ("(" + storeRechargeBrandName + ")") : ""));
                    break;
                case 5:
                    //充值细节
                    account = data.getStringExtra(Constants.CONDITIONS_ACCOUNT);
                    // Replaces only the trend filters, keeps startTime and endTime, and reloads
                    // just the trend chart.
                    yhyfwqdz = data.getStringExtra(Constants.CONDITIONS_YHYFWQDZ);
                    original = data.getStringExtra(Constants.CONDITIONS_ORIGINAL);
                    bmbhs = data.getStringExtra(Constants.CONDITIONS_WXFDBHS);
                    rechargePos = data.getIntExtra(Constants.CONDITIONS_BRANDPOS, 0);
                    mPresenter.loadRecharge(yhyfwqdz, startTime, endTime, account, original, bmbhs);
                    if (rechargePos < Config.brandBeanList.size() && rechargePos != -1
                            && Config.brandBeanList.size() > 1) {
                        rechargeBrandName = Config.brandBeanList.get(rechargePos).getName();
                    } else {
                        rechargeBrandName = "";
                    }
                    mTvRecharge.setText("充值走势" + (StringUtil.isNotNull(rechargeBrandName) ? ("(" + rechargeBrandName + ")") : ""));
                    break;
            }
        }
    }
}
