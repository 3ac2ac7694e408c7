/*
 * Shows one month of sales figures for the chosen stores as a total for one metric plus a daily
 * line chart drawn by a local HTML page in a WebView. A pull-to-refresh asks the presenter to load
 * the current date range and store options, and the result comes back through showTurnOver, which
 * sums every metric and keeps the daily rows. setDataChange then shows the total for the checked
 * radio button, and getAndSetWebViewData builds that metric's daily series and reloads the chart
 * page. Once the page has loaded, refreshLineChart turns the series into JavaScript array
 * literals, merging runs of zero days into range labels, and calls the page's script. The month
 * arrows and onActivityResult change startTime, endTime and the store options, then trigger a new
 * refresh.
 */
package com.dw.bossreport.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.customerview.EchartView;
import com.dw.bossreport.app.fragment.BaseFragment.BaseSaleFragment;
import com.dw.bossreport.app.pojo.MonthTrendModel;
import com.dw.bossreport.app.pojo.TurnoverModel;
import com.dw.bossreport.app.presenter.MonthTrendFrmPresenter;
import com.dw.bossreport.app.view.MonthTrendFrmView;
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

/**
 * 月度营业趋线图
 */
public class MonthTrendFragment extends BaseSaleFragment<MonthTrendFrmView, MonthTrendFrmPresenter<MonthTrendFrmView>>
        implements MonthTrendFrmView, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.eChartView)
    EchartView mEChartView;
    @BindView(R.id.rg_turnOver)
    RadioGroup mRgTurnOver;
    @BindView(R.id.rb_jcrs)
    RadioButton mRbJcrs;
    @BindView(R.id.rb_zk)
    RadioButton mRbZk;
    @BindView(R.id.rb_sj)
    RadioButton mRbSj;
    @BindView(R.id.rb_yy)
    RadioButton mRbYy;
    @BindView(R.id.rb_kdj)
    RadioButton mRbKdj;
    @BindView(R.id.rb_wx)
    RadioButton mRbWx;
    @BindView(R.id.rb_mt)
    RadioButton mRbMt;
    @BindView(R.id.rb_elm)
    RadioButton mRbElm;
    @BindView(R.id.linear_empty)
    LinearLayout mLinearEmpty;
    @BindView(R.id.ll_page)
    LinearLayout mLlpage;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.img_pre)
    ImageView mImgPre;
    @BindView(R.id.img_next)
    ImageView mImgNext;
    @BindView(R.id.tv_currentPage)
    TextView mTvCurrentPage;
    @BindView(R.id.tv_showTitle)
    TextView mTvShowTitle;
    @BindView(R.id.tv_showValue)
    TextView mTvShowValue;

    /**
     * Kept as "yyyy-MM-dd" strings; the arrows and onActivityResult always set the first day of a
     * month here, and setViewVisiable compares against that exact format.
     */
    private String startTime;// 开始时间
    /**
     * Last day of the same month as startTime, in the same "yyyy-MM-dd" format.
     */
    private String endTime;// 结束时间
    /**
     * Both are passed separately to the presenter; their concatenation is held in bmbhs.
     */
    private String option, option1;
    private String bmbhs;// 选择的门店
    /**
     * Daily rows from the last successful load; setDataChange uses its size to test for data and
     * to average the per-day customer price.
     */
    private ArrayList<MonthTrendModel> trendModels = new ArrayList<>();
    private ArrayList<TurnoverModel> turnOverShowList = new ArrayList<>();// 营业额列表
    /**
     * Running totals rebuilt from zero on every showTurnOver call, so repeated refreshes never add
     * onto the previous month's sums.
     */
    private BigDecimal yyBd = new BigDecimal("0");// 营业总额
    private BigDecimal sjyyBd = new BigDecimal("0");// 实际经营额
    private BigDecimal lksBd = new BigDecimal("0");// 客户数
    private BigDecimal kdjBd = new BigDecimal("0");// 客单价
    private BigDecimal mtBd = new BigDecimal("0");// 美团外卖
    private BigDecimal elmBd = new BigDecimal("0");// 饿了么外卖
    private BigDecimal zkBd = new BigDecimal("0");// 折扣
    private BigDecimal wxddBd = new BigDecimal("0");// 微信点单

    @Override
    protected MonthTrendFrmPresenter<MonthTrendFrmView> createPresenter() {
        return new MonthTrendFrmPresenter<>();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_monthtrend;
    }

    @Override
    public void getDataFail() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> mSrlRefresh.finishRefresh(), 500);
    }


    /**
     * Puts the date range and both store options into the arguments Bundle, which onCreate reads
     * back; a fragment built without these arguments would fail there.
     */
    public static MonthTrendFragment newInstanse(String startTime, String endTime, String option, String option1) {
        MonthTrendFragment one = new MonthTrendFragment();
        Bundle argument = new Bundle();
        argument.putString("startTime", startTime);
        argument.putString("endTime", endTime);
        argument.putString("option", option);
        argument.putString("option1", option1);
        one.setArguments(argument);
        return one;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The values come from the arguments set in newInstanse rather than from
        // savedInstanceState.
        startTime = bundle.getString("startTime");
        endTime = bundle.getString("endTime");
        option = bundle.getString("option");
        option1 = bundle.getString("option1");
        // The two option strings are joined with no separator; getBmbhs returns the joined value.
        bmbhs = option + option1;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mRgTurnOver.setOnCheckedChangeListener(this);
        // Every refresh, whether pulled by hand or started by autoRefresh, reloads using the
        // current field values, so changing startTime or option before autoRefresh is enough to
        // load another month or other stores.
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadData(startTime, endTime, option, option1);
            }
        });

        // 进入后自动刷新
        mSrlRefresh.autoRefresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        // Re-syncs the month label and the next-arrow icon with startTime each time the fragment
        // is shown again.
        super.onResume();
        setViewData();
        setViewVisiable();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showTurnOver(List<MonthTrendModel> lists) {
        // All sums are reset before the loop so they reflect only this list.
        yyBd = new BigDecimal("0");// 营业总额
        sjyyBd = new BigDecimal("0");// 实际经营额
        lksBd = new BigDecimal("0");// 客户数
        kdjBd = new BigDecimal("0");// 客单价
        mtBd = new BigDecimal("0");// 美团外卖
        elmBd = new BigDecimal("0");//饿了么外卖
        zkBd = new BigDecimal("0");//折扣
        wxddBd = new BigDecimal("0");//微信点单
        // The refresh spinner stops on both the data and the empty branch.
        mSrlRefresh.finishRefresh();
        trendModels.clear();
        if (ListUtil.hasValue(lists)) {
            // 进行数据处理
            for (MonthTrendModel model : lists) {
                // Each value goes through its string form into BigDecimal, so amounts add up
                // without binary float rounding; for example 0.1 and 0.2 give exactly 0.3.
                yyBd = yyBd.add(new BigDecimal(model.getJezj() + ""));
                sjyyBd = sjyyBd.add(new BigDecimal(model.getDtsjyye() + ""));
                zkBd = zkBd.add(new BigDecimal(model.getZkje() + ""));
                lksBd = lksBd.add(new BigDecimal(model.getJcrs() + ""));
                kdjBd = kdjBd.add(new BigDecimal(model.getKdj() + ""));
                wxddBd = wxddBd.add(new BigDecimal(model.getWxddje() + ""));
                mtBd = mtBd.add(new BigDecimal(model.getMtje() + ""));
                elmBd = elmBd.add(new BigDecimal(model.getElmje() + ""));
            }
            this.trendModels.addAll(lists);
            // Redraws using whichever metric is currently checked.
            setDataChange();
        } else {
            // With no rows the chart is hidden, the empty layout is shown and the total reads 0;
            // trendModels was already cleared, so switching metrics afterwards also takes the
            // empty branch in setDataChange.
            mLinearEmpty.setVisibility(View.VISIBLE);
            mEChartView.setVisibility(View.GONE);
            mTvShowValue.setText("0");
            ToastUtil.showShortToastSafe(getActivity(), "暂无分店汇总数据");
        }
    }

    /**
     * RadioGroup的改变事件
     *
     * @param group     group
     * @param checkedId checkedId
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching metrics reuses the data already loaded instead of asking the presenter again;
        // the loading dialog stays up until refreshLineChart dismisses it.
        showLoading();
        setDataChange();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void setDataChange() {
        // An empty list skips the chart and also stops the spinner and the dialog, since no page
        // load will follow to do so.
        if (ListUtil.hasValue(trendModels)) {
            // 设置参数
            mLinearEmpty.setVisibility(View.GONE);
            // The checked id selects both the total shown here and the series charted next; any id
            // not listed, including no selection, falls to turnover.
            int currentId = mRgTurnOver.getCheckedRadioButtonId();
            switch (currentId) {
                case R.id.rb_elm:// 饿了么
                    mTvShowValue.setText(DataFormatUtils.formatData(elmBd.toPlainString()));
                    mTvShowTitle.setText("饿了么外卖(元)");
                    break;
                case R.id.rb_jcrs:// 进店人数
                    mTvShowValue.setText(DataFormatUtils.formatData(lksBd.toPlainString()));
                    mTvShowTitle.setText("来客数(人)");
                    break;
                case R.id.rb_kdj:// 客单价
                    // The customer-price total is a sum of daily values, so it is divided by the
                    // number of days with two decimals and HALF_DOWN rounding; for example 100
                    // over 3 days gives 33.33. The size is never zero here because this branch
                    // runs only when the list has rows.
                    BigDecimal finalBigDecimal = kdjBd.divide(new BigDecimal(trendModels.size() + ""), 2, RoundingMode.HALF_DOWN);
                    mTvShowValue.setText(DataFormatUtils.formatData(finalBigDecimal.toPlainString()));
                    mTvShowTitle.setText("客单价(元)");
                    break;
                case R.id.rb_mt:// 美团
                    mTvShowValue.setText(DataFormatUtils.formatData(mtBd.toPlainString()));
                    mTvShowTitle.setText("美团外卖(元)");
                    break;
                case R.id.rb_sj:// 实际收入
                    mTvShowTitle.setText("实际营业额(元)");
                    mTvShowValue.setText(DataFormatUtils.formatData(sjyyBd.toPlainString()));
                    break;
                case R.id.rb_wx://微信点单
                    mTvShowValue.setText(DataFormatUtils.formatData(wxddBd.toPlainString()));
                    mTvShowTitle.setText("微信点单(元)");
                    break;
                case R.id.rb_zk://折扣
                    mTvShowTitle.setText("折扣金额(元)");
                    mTvShowValue.setText(DataFormatUtils.formatData(zkBd.toPlainString()));
                    break;
                default:// 营业额
                    mTvShowValue.setText(DataFormatUtils.formatData(yyBd.toPlainString()));
                    mTvShowTitle.setText("营业额(元)");
                    break;
            }

            // 加载webView
            getAndSetWebViewData(currentId);
        } else {
            mTvShowValue.setText("0");
            mLinearEmpty.setVisibility(View.VISIBLE);
            mEChartView.setVisibility(View.GONE);

            // 取消加载框
            dismissLoading();
            mSrlRefresh.finishRefresh();
        }
    }

    /**
     * 获取和设置数据并设置到webView
     *
     * @param currentId currentId
     */
    private void getAndSetWebViewData(int currentId) {
        // The loading dialog is dismissed later, in refreshLineChart.
        showLoading();
        List<String> dateList = new ArrayList<>();
        List<Float> dataList = new ArrayList<>();
        for (int i = 0; i < trendModels.size(); i++) {
            MonthTrendModel model = trendModels.get(i);
            if (App.isDebug()) {
                Logger.e("  getAndSetWebViewData " + new DateTime(model.getRq()).toString("dd"));
                Logger.e("  getAndSetWebViewData 1 " + new DateTime(model.getRq()).getDayOfMonth());
            }
            // The x label is the two-digit day of the month taken from each row's date;
            // handleRechargeData later drops the leading zero.
            dateList.add(new DateTime(model.getRq()).toString("dd"));
            // The same metric chosen for the total is taken from each row, in the list's order, so
            // the x and y lists always have equal length.
            if (currentId == R.id.rb_elm) {// 饿了么
                dataList.add(Float.valueOf(model.getElmje()));
            } else if (currentId == R.id.rb_wx) {// 微信
                dataList.add(Float.valueOf(model.getWxddje()));
            } else if (currentId == R.id.rb_mt) {// 美团
                dataList.add(Float.valueOf(model.getMtje()));
            } else if (currentId == R.id.rb_kdj) {// 客单价
                dataList.add(Float.valueOf(model.getKdj()));
            } else if (currentId == R.id.rb_jcrs) {// 来客数
                dataList.add(Float.valueOf(model.getJcrs()));
            } else if (currentId == R.id.rb_sj) {// 实际营业总额
                dataList.add(Float.valueOf(model.getDtsjyye()));
            } else if (currentId == R.id.rb_zk) {// 折扣金额
                dataList.add(Float.valueOf(model.getZkje()));
            } else {
                dataList.add(Float.valueOf(model.getJezj()));// 营业额
            }
        }

        if (mEChartView != null) {
            // Hidden while the page reloads; refreshLineChart makes it visible again after a
            // delay.
            mEChartView.setVisibility(View.INVISIBLE);
            mEChartView.loadUrl("file:///android_asset/monthTrendChat.html");
            // The series are captured by the closure and passed on only once onPageFinished fires,
            // so the script call waits until the chart page has finished loading.
            mEChartView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    refreshLineChart(dataList, dateList);
                }
            });
        }
    }

    /**
     * 加载线形图
     *
     * @param yValue yValue
     * @param xValue xValue
     */
    private void refreshLineChart(List<Float> yValue, List<String> xValue) {
        StringBuilder valueStr = new StringBuilder();
        StringBuilder strTime = new StringBuilder();
        StringBuilder strBuilder = new StringBuilder();
        // Both builders become JavaScript array literals: day labels as quoted strings and values
        // as numbers.
        valueStr.append("[");
        strTime.append("[");
        for (int i = 0; i < yValue.size(); i++) {
            // The returned builder replaces the local one each time, because handleRechargeData
            // may start a new pending range label that later indexes must keep adding to.
            strBuilder = handleRechargeData(yValue, xValue, valueStr, strTime, strBuilder, i, yValue.get(i));
        }

        // Counts the comma-separated labels before the closing bracket; more than 13 labels sends
        // "1" as the script's third argument, otherwise "0".
        int len = strTime.toString().split(",").length;

        String str = "0";
        if (len > 13) {
            str = "1";
        }

        valueStr.append("]");
        strTime.append("]");

        if (mEChartView == null) {
            return;
        }
        if (App.isDebug()) {
            Logger.e("MonthTrend  " + strTime + "  \n " + valueStr);
        }
        // Calls the page's loadMonthTrendLineChart with the two arrays and the flag, for example
        // loadMonthTrendLineChart(["1","2-4","5"],[5.00,0.00,3.00],0).
        mEChartView.loadUrl("javascript:loadMonthTrendLineChart(" + strTime.toString() + "," + valueStr.toString() + "," + str + ");");

        // 取消加载框
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEChartView == null) {
                    return;
                }
                mEChartView.setVisibility(View.VISIBLE);
            }
        }, 1500);
        // The spinner and the dialog are cleared after 0.5 seconds, before the chart becomes
        // visible.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mSrlRefresh.finishRefresh();
                dismissLoading();
            }
        }, 500);

    }

    /**
     * Appends the point at index i to the label and value arrays, merging a run of zero days into
     * one label such as "2-4" with a single 0.00 value. A run is opened by writing a quote and its
     * first day into a fresh strBuilder, and that text is emitted only when the run closes. For
     * values 5,0,0,0,3 on days 1 to 5, the labels are "1","2-4","5" and the values are
     * 5.00,0.00,3.00.
     */
    private StringBuilder handleRechargeData(List<Float> yValue, List<String> xValue, StringBuilder valueStr, StringBuilder strTime, StringBuilder strBuilder, int i, Float aFloat) {
        String time = xValue.get(i);
        // Only labels starting with "0" are changed; "05" becomes "5", while "10" or "20" stay
        // unchanged because they do not start with "0".
        if (time.startsWith("0")) {
            time = time.replace("0", "");
        }
        // A non-zero value always becomes its own point.
        if (0.0f != aFloat) {
            if (i != 0) {
                strTime.append(",");
                valueStr.append(",");
            }
            strTime.append("\"");
            strTime.append(time);
            strTime.append("\"");
            valueStr.append(String.format(Locale.US, "%.2f", aFloat));
        } else if (i > 0) {
            Float pre1 = yValue.get(i - 1);
            float preData = pre1;
            float nextData = 0f;
            Float nextObj = null;
            if (i != yValue.size() - 1) {
                nextObj = yValue.get(i + 1);
                nextData = nextObj;
            }
            // The last point is zero: it closes an open run as "start-day" if the previous point
            // was also zero, otherwise it is written as a single day.
            if (nextObj == null) {
                if (!"[".equals(strTime.toString())) {
                    strTime.append(",");
                    valueStr.append(",");
                }
                if (preData == 0f) {
                    strBuilder.append("-");
                    strBuilder.append(time);
                    strBuilder.append("\"");
                    strTime.append(strBuilder.toString());
                } else {
                    strTime.append("\"");
                    strTime.append(time);
                    strTime.append("\"");
                }
                valueStr.append(String.format(Locale.US, "%.2f", aFloat));
            } else {
                // The run ends here because the next value is non-zero, so the pending label is
                // completed as "start-day" and given one 0.00 value.
                if (preData == 0f && nextData != 0f) {
                    if (!"[".equals(strTime.toString())) {
                        strTime.append(",");
                        valueStr.append(",");
                    }
                    strBuilder.append("-");
                    strBuilder.append(time);
                    strBuilder.append("\"");
                    strTime.append(strBuilder.toString());
                    valueStr.append(String.format(Locale.US, "%.2f", aFloat));
                } else if (preData != 0f && 0f == nextData) {
                    strBuilder = new StringBuilder();
                    strBuilder.append("\"");
                    strBuilder.append(time);
                } else if (preData != 0f && nextData != 0f) {
                    if (!"[".equals(strTime.toString())) {
                        strTime.append(",");
                        valueStr.append(",");
                    }
                    strTime.append("\"");
                    strTime.append(time);
                    strTime.append("\"");
                    valueStr.append(String.format(Locale.US, "%.2f", aFloat));
                }
            }
        } else if (i != yValue.size() - 1) {
            // 第一个点为0时，根据下一个点决定是否暂存
            if (0f == yValue.get(i + 1)) {
                strBuilder = new StringBuilder();
                strBuilder.append("\"");
                strBuilder.append(time);
            } else {
                strTime.append("\"");
                strTime.append(time);
                strTime.append("\"");
                valueStr.append(String.format(Locale.US, "%.2f", aFloat));
            }
        } else {
            // A single-element list whose only value is zero is written as a plain point.
            strTime.append("\"");
            strTime.append(time);
            strTime.append("\"");
            valueStr.append(String.format(Locale.US, "%.2f", aFloat));
        }
        return strBuilder;
    }

    @OnClick({2131231293, 2131231365, 2131231344, 2131231307, 2131230885, 2131230881})
    public void onClick(View view) {
        // Only the next-month and previous-month arrows change state here; any other id that
        // reaches this method leaves the switch with no effect.
        switch (view.getId()) {
            case R.id.img_next://下一月
                // Moving forward stops at the current month, detected by startTime equalling the
                // first day of this month in "yyyy-MM-dd" form.
                if (startTime.equals(DateTime.now().dayOfMonth().withMinimumValue().toString("yyyy-MM-dd"))) {
                    ToastUtil.showShortToastSafe(mContext, "当前已为本月，无下一月数据");
                    return;
                }
                DateTime nextMonth = new DateTime(startTime).plusMonths(1);
                // startTime and endTime become the first and last days of the new month, so month
                // lengths such as 28 or 31 days come from Joda's calendar.
                startTime = nextMonth.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                endTime = nextMonth.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                mTvTime.setText(nextMonth.toString("yyyy-MM"));
                // Updates the next-arrow icon for the new month before the reload begins.
                setViewVisiable();
                mSrlRefresh.autoRefresh();
                break;
            case R.id.img_pre:// 上一月
                // Going back has no lower limit.
                DateTime preMonth = new DateTime(startTime).minusMonths(1);
                startTime = preMonth.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                endTime = preMonth.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                mTvTime.setText(preMonth.toString("yyyy-MM"));
                setViewVisiable();
                mSrlRefresh.autoRefresh();
                break;
        }

    }


    private void setViewVisiable() {
        // On the current month the next arrow gets the unusable icon; onClick separately blocks
        // moving further forward.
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
        // Only the result code is checked, so any request that returns RESULT_OK with these extras
        // replaces the store options and month.
        switch (resultCode) {
            case Activity.RESULT_OK:
                option = data.getStringExtra("option");
                option1 = data.getStringExtra("option1");
                bmbhs = option + option1;
                startTime = data.getStringExtra(Constants.TIME);
                // Whatever date comes back is snapped to the first day of its month, and endTime
                // to that month's last day, keeping the one-month range the arrows assume.
                startTime = new DateTime(startTime).dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                endTime = new DateTime(startTime).dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                if (App.isDebug()) {
                    Logger.e("op " + option + "  bmbhs" + bmbhs);
                }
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
        // The label shows the year and month of startTime only.
        mTvTime.setText(new DateTime(startTime).toString("yyyy-MM"));
    }

    public String getBmbhs() {
        return bmbhs;
    }
}
