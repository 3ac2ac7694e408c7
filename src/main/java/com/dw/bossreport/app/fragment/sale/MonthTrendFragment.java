/*
 * Shows one month of sales figures for the branches chosen by option and option1: a total for the
 * metric picked in a radio group, and a daily line chart drawn by a page inside a WebView. A pull
 * or autoRefresh asks the presenter to load startTime through endTime. The presenter's
 * showTurnOver callback caches the rows and sums every metric into BigDecimal fields.
 * setDataChange then shows the checked metric's total and builds that metric's daily series, which
 * is handed to the page's JavaScript once the page has loaded. The month arrows, the date dialog
 * and onActivityResult all reset startTime and endTime to a month's first and last day before
 * triggering another refresh.
 */
package com.dw.bossreport.app.fragment.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.customerview.EchartView;
import com.dw.bossreport.app.dialogFragment.DateSelectDialogFragment;
import com.dw.bossreport.app.fragment.BaseFragment.BaseSaleFragment;
import com.dw.bossreport.app.pojo.MonthTrendModel;
import com.dw.bossreport.app.pojo.TurnoverModel;
import com.dw.bossreport.app.presenter.sale.MonthTrendFrmPresenter;
import com.dw.bossreport.app.view.sale.MonthTrendFrmView;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.DataFormatUtils;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @des:月趋势
 * @prj:bossreport
 */
public class MonthTrendFragment extends BaseSaleFragment<MonthTrendFrmView, MonthTrendFrmPresenter<MonthTrendFrmView>> implements MonthTrendFrmView, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rb_sj)
    RadioButton mRbSj;
    @BindView(R.id.rb_zk)
    RadioButton mRbZk;
    /**
     * The checked button's id decides both the total shown and the chart series; this fragment is
     * the group's listener, so each change redraws from the cached rows without reloading.
     */
    @BindView(R.id.rg_turnOver)
    RadioGroup mRgTurnOver;
    /**
     * Chart view loaded with a WebView page; kept INVISIBLE while the page reloads and shown 1500
     * ms after the data is pushed to it.
     */
    @BindView(R.id.eChartView)
    EchartView mEChartView;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.img_pre)
    ImageView mImgPre;
    @BindView(R.id.img_next)
    ImageView mImgNext;
    @BindView(R.id.tv_show_value)
    TextView mTvShowValue;
    @BindView(R.id.tv_show_title)
    TextView mTvShowTitle;
    @BindView(R.id.rb_jcrs)
    RadioButton mRbJcrs;
    @BindView(R.id.rb_kdj)
    RadioButton mRbKdj;
    @BindView(R.id.rb_mt)
    RadioButton mRbMt;
    @BindView(R.id.rb_elm)
    RadioButton mRbElm;
    /**
     * Shown in place of the chart whenever there are no cached rows.
     */
    @BindView(R.id.linear_empty)
    LinearLayout mLinearEmpty;
    @BindView(R.id.rb_wx)
    RadioButton mRbWx;
    @BindView(R.id.rb_yy)
    RadioButton mRbYy;
    @BindView(R.id.rb_num_count)
    RadioButton mRbNumCount;
    /**
     * Every autoRefresh on this layout fires onRefresh, which reloads data for the current
     * startTime, endTime, option and option1.
     */
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.ll_page)
    LinearLayout mLlpage;
    @BindView(R.id.tv_current_page)
    TextView mTvCurrentPage;
    /**
     * Branch filters passed to the presenter; they come from the fragment arguments at first and
     * later from onActivityResult.
     */
    private String option;
    private String option1;

    /**
     * Concatenation of option and option1, rebuilt whenever either changes and exposed through
     * getBmbhs.
     */
    private String bmbhs;


    /**
     * Rows from the last load; cleared at the start of each showTurnOver so a new month never
     * mixes with the previous one, and read again on every radio change.
     */
    private ArrayList<MonthTrendModel> trendModels = new ArrayList<>();

    private ArrayList<TurnoverModel> turnOverShowList = new ArrayList<>();

    /**
     * Per-metric sums over trendModels, rebuilt from zero on each load and read by setDataChange;
     * kdjBd is a plain sum that is averaged only when displayed.
     */
    private BigDecimal yyBd = new BigDecimal("0");
    private BigDecimal sjyyBd = new BigDecimal("0");
    private BigDecimal lksBd = new BigDecimal("0");
    private BigDecimal kdjBd = new BigDecimal("0");
    private BigDecimal mtBd = new BigDecimal("0");
    private BigDecimal elmBd = new BigDecimal("0");
    private BigDecimal zkBd = new BigDecimal("0");
    private BigDecimal wxddBd = new BigDecimal("0");
    private BigDecimal numCount = new BigDecimal("0");

    @Override
    protected MonthTrendFrmPresenter<MonthTrendFrmView> createPresenter() {
        return new MonthTrendFrmPresenter<>();
    }

    /**
     * On a failed load only the refresh spinner is stopped, after 500 ms; the previously shown
     * total and chart stay as they were.
     */
    @Override
    public void getDataFail() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            mSrlRefresh.finishRefresh();
        }, 500);
    }

    /**
     * Stores the four values under the keys that onCreate reads back, so the fragment must be
     * created through this method for onCreate to find its arguments.
     */
    public static MonthTrendFragment newInstanse(String startTime, String endTime, String option, String option1) {
        MonthTrendFragment trendFragment = new MonthTrendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("option", option);
        bundle.putString("option1", option1);
        trendFragment.setArguments(bundle);
        return trendFragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_monthtrend;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // startTime and endTime are not declared in this class; they are inherited fields shared
        // with the click and dialog handlers.
        startTime = bundle.getString("startTime");
        endTime = bundle.getString("endTime");
        option = bundle.getString("option");
        option1 = bundle.getString("option1");
        bmbhs = option + option1;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Registered before autoRefresh so the first load, triggered in the next line, already has
        // a listener to answer it.
        mRgTurnOver.setOnCheckedChangeListener(this);
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadData(startTime, endTime, option, option1);
            }
        });
        mSrlRefresh.autoRefresh();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        // Rewrites the month label and the next-arrow icon from startTime each time the fragment
        // comes back to the foreground.
        super.onResume();
        setViewData();
        setViewVisiable();
    }


    /**
     * Called with the loaded rows; it first zeroes every total so repeated loads do not
     * accumulate.
     */
    @Override
    public void showTurnOver(List<MonthTrendModel> list) {
        yyBd = new BigDecimal("0");
        sjyyBd = new BigDecimal("0");
        lksBd = new BigDecimal("0");
        kdjBd = new BigDecimal("0");
        mtBd = new BigDecimal("0");
        elmBd = new BigDecimal("0");
        zkBd = new BigDecimal("0");
        wxddBd = new BigDecimal("0");
        numCount = new BigDecimal("0");
        mSrlRefresh.finishRefresh();
        trendModels.clear();
        if (ListUtil.hasValue(list)) {
            for (int i = 0; i < list.size(); i++) {
                MonthTrendModel trendModel = list.get(i);
                // Each value is turned into a string before BigDecimal parses it; for example,
                // jezj values of 100.5 and 200 sum to a yyBd of 300.5.
                yyBd = yyBd.add(new BigDecimal(trendModel.getJezj() + ""));
                sjyyBd = sjyyBd.add(new BigDecimal(trendModel.getDtsjyye() + ""));
                zkBd = zkBd.add(new BigDecimal(trendModel.getZkje() + ""));
                lksBd = lksBd.add(new BigDecimal(trendModel.getJcrs() + ""));
                kdjBd = kdjBd.add(new BigDecimal(trendModel.getKdj() + ""));
                wxddBd = wxddBd.add(new BigDecimal(trendModel.getWxddje() + ""));
                mtBd = mtBd.add(new BigDecimal(trendModel.getMtje() + ""));
                elmBd = elmBd.add(new BigDecimal(trendModel.getElmje() + ""));
                numCount = numCount.add(new BigDecimal(trendModel.getSl() + ""));
            }

            // Copied into the field before setDataChange, because that method reads trendModels
            // rather than the argument.
            trendModels.addAll(list);
            setDataChange();
        } else {
            // With trendModels already cleared, any later radio change also falls into the empty
            // branch of setDataChange until a non-empty load arrives.
            mLinearEmpty.setVisibility(View.VISIBLE);
            mEChartView.setVisibility(View.GONE);
            mTvShowValue.setText("0");
            ToastUtil.showShortToastSafe(getActivity(), "暂无分店汇总数据");
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The loading indicator shown here is dismissed either in the empty branch below or 500 ms
        // after the chart data is pushed in refreshLineChart.
        showLoading();
        setDataChange();
    }

    /**
     * Shows the title and total for the checked metric, then rebuilds the chart for the same id,
     * or shows the empty state when no rows are cached.
     */
    private void setDataChange() {
        if (ListUtil.hasValue(trendModels)) {
            mLinearEmpty.setVisibility(View.GONE);
            int typeId = mRgTurnOver.getCheckedRadioButtonId();
            switch (typeId) {
                case R.id.rb_sj://实际营业额
                    mTvShowTitle.setText("实际营业额(元)");
                    mTvShowValue.setText(DataFormatUtils.formatData(sjyyBd.toPlainString()));
                    break;
                case R.id.rb_kdj://客单价
                    // Average ticket is the sum of the rows' kdj values divided by the row count,
                    // at two decimals with HALF_DOWN. For example, 30 and 45.05 give 75.05 / 2 =
                    // 37.525, which rounds to 37.52.
                    BigDecimal kdjShowBigd = kdjBd.divide(new BigDecimal(trendModels.size() + ""), 2, RoundingMode.HALF_DOWN);
                    mTvShowValue.setText(DataFormatUtils.formatData(kdjShowBigd.toPlainString()));
                    mTvShowTitle.setText("客单价(元)");
                    break;
                case R.id.rb_elm://饿了么
                    mTvShowValue.setText(DataFormatUtils.formatData(elmBd.toPlainString()));
                    mTvShowTitle.setText("饿了么外卖(元)");
                    break;
                case R.id.rb_mt://美团
                    mTvShowValue.setText(DataFormatUtils.formatData(mtBd.toPlainString()));
                    mTvShowTitle.setText("美团外卖(元)");
                    break;
                case R.id.rb_zk://金额折扣
                    mTvShowTitle.setText("折扣金额(元)");
                    mTvShowValue.setText(DataFormatUtils.formatData(zkBd.toPlainString()));
                    break;
                case R.id.rb_wx://微信点单
                    mTvShowValue.setText(DataFormatUtils.formatData(wxddBd.toPlainString()));
                    mTvShowTitle.setText("微信点单(元)");
                    break;
                case R.id.rb_jcrs://来客数
                    mTvShowValue.setText(DataFormatUtils.formatData(lksBd.toPlainString()));
                    mTvShowTitle.setText("来客数(人)");
                    break;
                case R.id.rb_num_count://销售数量
                    mTvShowValue.setText(DataFormatUtils.formatData(numCount.toPlainString()));
                    mTvShowTitle.setText("销售数量(元)");
                    break;
                // Reached for rb_yy and for any id not listed above, including no checked button
                // (-1), so turnover is the fallback metric.
                default://营业额
                    mTvShowValue.setText(DataFormatUtils.formatData(yyBd.toPlainString()));
                    mTvShowTitle.setText("营业额(元)");
                    break;
            }
            // The chart reads the same id, so the total and the plotted series always describe the
            // same metric.
            getAndSetWebViewData(typeId);
        } else {
            mTvShowValue.setText("0");
            mLinearEmpty.setVisibility(View.VISIBLE);
            mEChartView.setVisibility(View.GONE);
            dismissLoading();
            mSrlRefresh.finishRefresh();
        }
    }

    /**
     * Builds one x label and one y value per cached row. The label is the row date's two-digit
     * day, for example "05", and the y value comes from the getter that matches typeId, using the
     * same mapping as setDataChange.
     */
    private void getAndSetWebViewData(int typeId) {

        showLoading();
        List<String> xValueList = new ArrayList<>();
        List<Float> yValueList = new ArrayList<>();
        for (int i = 0; i < trendModels.size(); i++) {
            MonthTrendModel trendModel = trendModels.get(i);
            if (App.isDebug()) {
                Logger.e("  getAndSetWebViewData " + new DateTime(trendModel.getRq()).toString("dd"));
                Logger.e("  getAndSetWebViewData 1 " + new DateTime(trendModel.getRq()).getDayOfMonth());
            }
            xValueList.add(new DateTime(trendModel.getRq()).toString("dd"));
            if (typeId == R.id.rb_elm) {
                yValueList.add(Float.valueOf(trendModel.getElmje()));
            } else if (typeId == R.id.rb_wx) {
                yValueList.add(Float.valueOf(trendModel.getWxddje()));
            } else if (typeId == R.id.rb_mt) {
                yValueList.add(Float.valueOf(trendModel.getMtje()));
            } else if (typeId == R.id.rb_kdj) {
                yValueList.add(Float.valueOf(trendModel.getKdj()));
            } else if (typeId == R.id.rb_jcrs) {
                yValueList.add(Float.valueOf(trendModel.getJcrs()));
            } else if (typeId == R.id.rb_sj) {
                yValueList.add(Float.valueOf(trendModel.getDtsjyye()));
            } else if (typeId == R.id.rb_zk) {
                yValueList.add(Float.valueOf(trendModel.getZkje()));
            } else if (typeId == R.id.rb_num_count) {
                yValueList.add(Float.valueOf(trendModel.getSl()));
            } else {
                yValueList.add(Float.valueOf(trendModel.getJezj()));
            }
        }

        if (mEChartView != null) {
            // Hidden while the page reloads; each call installs a fresh client whose
            // onPageFinished captures this call's lists, so the page receives the current series.
            mEChartView.setVisibility(View.INVISIBLE);
            mEChartView.loadUrl("file:///android_asset/monthTrendChat.html");
            mEChartView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    refreshLineChart(yValueList, xValueList);

                }
            });
        }
    }

    /**
     * Encodes both series as JavaScript array literals through handleRechargeData, then calls
     * loadMonthTrendLineChart(yValues, xLabels, isHor) in the loaded page.
     */
    private void refreshLineChart(List<Float> yValueList, List<String> xValueList) {
        StringBuilder yValueSB = new StringBuilder();
        StringBuilder xValueSB = new StringBuilder();
        StringBuilder tempDate = new StringBuilder();

        yValueSB.append("[");
        xValueSB.append("[");

        for (int i = 0; i < yValueList.size(); i++) {
            float value = yValueList.get(i);
            // The returned builder must replace tempDate because handleRechargeData may start a
            // new one; it carries an open zero-run label from one index to the next.
            tempDate = handleRechargeData(yValueList, xValueList, xValueSB, yValueSB, tempDate, i, value);

        }

        if (mEChartView == null) return;

        // Counts the comma-separated pieces before the closing bracket; more than 13 points sets
        // isHor to "1". Twenty values give 20 pieces and "1", while 13 values give "0".
        boolean b = yValueSB.toString().split(",").length > 13;

        String isHor = b ? "1" : "0";
        yValueSB.append("]");
        xValueSB.append("]");

        if (App.isDebug()) {
            Logger.e("MonthTrend  " + yValueSB + "  \n " + xValueSB);
        }

        // The finished call reads, for example,
        // loadMonthTrendLineChart([5.00,0.00,7.00],["1","2-4","5"],0);
        mEChartView.loadUrl("javascript:loadMonthTrendLineChart(" + yValueSB.toString() + "," + xValueSB.toString() + "," + isHor + ");");

        // The chart is revealed later than the spinner is dismissed, and both delayed tasks
        // re-check the views because the fragment may have lost them by then.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEChartView == null) return;
                mEChartView.setVisibility(View.VISIBLE);
            }
        }, 1500);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSrlRefresh != null) {
                    mSrlRefresh.finishRefresh();
                }
                dismissLoading();
            }
        }, 500);

    }


    //拼接图表的日期和数值，连续为0的日期合并为一个区间
    private StringBuilder handleRechargeData(List<Float> yValueList, List<String> xValueList, StringBuilder xValueSB, StringBuilder yValueSB, StringBuilder temp, int i, float value) {
        // Appends one day to the arrays, merging each run of consecutive zero days into one
        // "first-last" label with a single 0.00. For values 5,0,0,0,7 on days 01 to 05: day 2
        // opens temp as "2, day 3 writes nothing, day 4 closes it as "2-4", giving x
        // ["1","2-4","5"] and y [5.00,0.00,7.00].
        Float nextValue = null;
        Float lastValue = null;
        String date = xValueList.get(i);
        // Labels come from the "dd" pattern, so only "01" to "09" start with zero, and their
        // single zero is the leading one: "05" becomes "5".
        if (date.startsWith("0")) {//"02"-》"2"
            date = date.replace("0", "");
        }
        //如果数据不是0就将数据放入
        if (0 != value) {
            // Any index after the first adds a separator; a zero run at index 0 has always been
            // written by the time a non-zero value follows it.
            if (i != 0) {
                xValueSB.append(",");
                yValueSB.append(",");
            }
            xValueSB.append("\"").append(date).append("\"");
            yValueSB.append(String.format(Locale.US, "%.2f", value));
        } else {//数据为0时
            // A zero that is neither preceded nor followed by another zero is written as a plain
            // date; a zero between two zeros writes nothing and just extends the open run.
            if (i > 0) {
                lastValue = yValueList.get(i - 1);
                if (i == yValueList.size() - 1) {
                    nextValue = null;
                } else {
                    nextValue = yValueList.get(i + 1);
                }
                // Last element: an open run is closed with this date, otherwise the lone zero is
                // written as its own point.
                if (nextValue == null) {
                    if (!"[".equals(xValueSB.toString())) {
                        xValueSB.append(",");
                        yValueSB.append(",");
                    }
                    if (lastValue == 0) {//e.g. 0.00,0.00,0.00,0.00,0.00,0.00:12
                        temp.append("-").append(date).append("\"");
                        xValueSB.append(temp.toString());
                    } else {//e.g. 0.00,0.00,0.00,0.00,23.88,0.00:12
                        xValueSB.append("\"").append(date).append("\"");
                    }
                    yValueSB.append(String.format(Locale.US, "%.2f", value));
                } else {
                    // End of a zero run with a non-zero value next, so the run label opened
                    // earlier is closed with this date and one 0.00 is written.
                    if (lastValue == 0 && nextValue != 0) {//0.00,0.00,0.00,0.00,0.00,23.88,1.29,0.00:12
                        if (!"[".equals(xValueSB.toString())) {
                            xValueSB.append(",");
                            yValueSB.append(",");
                        }
                        temp.append("-").append(date).append("\"");
                        xValueSB.append(temp.toString());
                        yValueSB.append(String.format(Locale.US, "%.2f", value));
                    } else if (lastValue != 0 && 0 == nextValue) {//0.00,0.00,0.00,0.00,23.88,0.00,0.00:12
                        temp = new StringBuilder();
                        temp.append("\"").append(date);
                    } else if (lastValue != 0 && nextValue != 0) {//0.00,0.00,0.00,0.00,23.88,1.29,0.00:12
                        if (!"[".equals(xValueSB.toString())) {
                            xValueSB.append(",");
                            yValueSB.append(",");
                        }
                        xValueSB.append("\"").append(date).append("\"");
                        yValueSB.append(String.format(Locale.US, "%.2f", value));
                    }
                }
            } else {//    i=0的情况
                // First element: a zero followed by another zero opens a run; otherwise the value
                // is written at once, with no leading comma.
                if (i != yValueList.size() - 1) {//0.00,0.00,0.00,0.00,23.88,1.29,1.445,1.99,2.34,3.33,2.45,3.44,5.33,1.88,0.00,0.00,4.12,4.13,5.98,7.12,1.56,8.09,7.45,3.30:0
                    nextValue = yValueList.get(i + 1);
                    if (0 == nextValue) {
                        temp = new StringBuilder();
                        temp.append("\"").append(date);
                    } else {
                        xValueSB.append("\"").append(date).append("\"");
                        yValueSB.append(String.format(Locale.US, "%.2f", value));
                    }

                } else {//0.00,0.00,0.00,0.00,0.00,0.00:0
                    xValueSB.append("\"").append(date).append("\"");
                    yValueSB.append(String.format(Locale.US, "%.2f", value));
                }
            }
        }
        // The caller must keep this reference, since the run-opening branches replace temp with a
        // new builder.
        return temp;
    }

    @OnClick({R.id.tv_time, R.id.img_pre, R.id.img_next})
    public void onClick(View view) {
        // The arrows move one month at a time and reload. The label opens a date dialog whose
        // choice arrives in listener.onSure.
        switch (view.getId()) {
            case R.id.tv_time://时间标题
                DateSelectDialogFragment fragment = DateSelectDialogFragment.newInstance(mTvTime.getText().toString(), false);
                fragment.show(getChildFragmentManager(), null);
                fragment.setListener(listener);
                break;
            case R.id.img_pre://上一月
                DateTime preDataTime = new DateTime(startTime).minusMonths(1);
                // Starting from the first of a month, minusMonths stays on the 1st;
                // withMinimumValue and withMaximumValue then give that month's bounds whether it
                // has 28 or 31 days.
                startTime = preDataTime.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                endTime = preDataTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                mTvTime.setText(preDataTime.toString("yyyy-MM"));
                setViewVisiable();
                mSrlRefresh.autoRefresh();
                break;
            case R.id.img_next://下一月
                String nowStartTime = DateTime.now().dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                // Plain string comparison, so it depends on startTime holding the month's first
                // day in yyyy-MM-dd form, as every handler here sets it; matching means the
                // current month is shown and there is no later month.
                if (startTime.equals(nowStartTime)) {
                    ToastUtil.showShortToastSafe(mContext, "当前已为本月，无下一月数据");
                } else {
                    DateTime nextDataTime = new DateTime(startTime).plusMonths(1);
                    startTime = nextDataTime.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                    endTime = nextDataTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                    mTvTime.setText(nextDataTime.toString("yyyy-MM"));
                    setViewVisiable();
                    mSrlRefresh.autoRefresh();
                }
                break;
        }
    }

    //    时间选择回调
    DateSelectDialogFragment.OnDateSelectListener listener = new DateSelectDialogFragment.OnDateSelectListener() {
        @Override
        public void onSure(String selectTime) {
            // The chosen date is moved to the first day of its month, and endTime to its last day.
            DateTime monthDt = new DateTime(selectTime);
            startTime = monthDt.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");

            endTime = monthDt.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
            setViewVisiable();
            setViewData();
            mSrlRefresh.autoRefresh();
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Shows the disabled next icon when startTime is the first day of the current month; the click
     * handler still decides on its own whether to move.
     */
    private void setViewVisiable() {
        if (startTime.equals(DateTime.now().dayOfMonth().withMinimumValue().toString("yyyy-MM-dd"))) {
            mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
        } else {
            mImgNext.setImageResource(R.mipmap.icon_white_next);
        }
        mImgPre.setVisibility(View.VISIBLE);
        mImgNext.setVisibility(View.VISIBLE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        switch (resultCode) {
            case Activity.RESULT_OK:
                option = data.getStringExtra("option");
                option1 = data.getStringExtra("option1");
                bmbhs = option + option1;
                if (App.isDebug()) {
                    Logger.e("op " + option + "  bmbhs" + bmbhs);
                }
                startTime = data.getStringExtra(Constants.TIME);
                // startTime is moved to the first of its month before endTime is derived from it,
                // so both bounds fall in the same month.
                startTime = new DateTime(startTime).dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                endTime = new DateTime(startTime).dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                setViewVisiable();
                setViewData();
                Log.e("selectdata", "option:" + option + " bmbhs:" + bmbhs + " startTime:" + startTime + " endTime:" + endTime);
                mSrlRefresh.autoRefresh();
                break;
            default:
                break;

        }
    }


    private void setViewData() {
        // The label shows only year and month, for example "2024-03" style, taken from startTime.
        mTvTime.setText(new DateTime(startTime).toString("yyyy-MM"));
    }

    public String getBmbhs() {
        // Returns option followed by option1, as last set in onCreate or onActivityResult.
        return bmbhs;
    }
}
