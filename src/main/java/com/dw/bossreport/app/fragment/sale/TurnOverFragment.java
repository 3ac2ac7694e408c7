/*
 * Shows a per-store turnover summary for a date range and store selection as a paged horizontal
 * bar chart. A pull-to-refresh asks the presenter for data. showTurnOver sums eight metrics into
 * totals and keeps the rows. setDataChange sorts the rows by the metric picked in the radio group
 * and shows that metric's total. getAndSetWebViewData takes a 30-row slice for the current page
 * and reloads an HTML asset, then refreshBarChart passes the names and values to a JavaScript
 * function. The date arrows, the time dialog and onActivityResult change startTime, endTime or the
 * store selection and start a new refresh.
 */
package com.dw.bossreport.app.fragment.sale;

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
import com.dw.bossreport.app.comparator.TurnOverComparator;
import com.dw.bossreport.app.customerview.EchartView;
import com.dw.bossreport.app.dialogFragment.TimeSelectDialogFragment;
import com.dw.bossreport.app.fragment.BaseFragment.BaseSaleFragment;
import com.dw.bossreport.app.pojo.TurnoverModel;
import com.dw.bossreport.app.presenter.sale.TurnOverFrmPresenter;
import com.dw.bossreport.app.view.sale.TurnOverFrmView;
import com.dw.bossreport.util.BigDecimalUtil;
import com.dw.bossreport.util.DataFormatUtils;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 营收总览
 */
public class TurnOverFragment extends BaseSaleFragment<TurnOverFrmView, TurnOverFrmPresenter<TurnOverFrmView>>
        implements TurnOverFrmView, RadioGroup.OnCheckedChangeListener, TimeSelectDialogFragment.OnTimeSelectListener {
    RadioButton mRbYy;
    RadioButton mRbJcrs;
    RadioButton mRbZk;
    RadioButton mRbSj;
    RadioButton mRbKdj;
    /**
     * The checked id of this group picks both the sort key and the value column for the chart, and
     * it is read again on every page change.
     */
    RadioGroup mRgTurnOver;
    LinearLayout mLinearEmpty;
    EchartView mEChartView;
    SmartRefreshLayout mSrlRefresh;
    TextView mTvCurrentPage;
    TextView mTvTime;
    ImageView mImgPre;
    ImageView mImgNext;
    TextView mTvShowValue;
    TextView mTvShowTitle;
    RadioButton mRbMt;
    RadioButton mRbElm;
    RadioButton mRbWx;
    /**
     * Holds all rows of the last load, re-sorted in place by the current metric; each page is a
     * slice of 30 entries of it.
     */
    private ArrayList<TurnoverModel> turnOverList = new ArrayList<>();
    private ArrayList<TurnoverModel> turnOverShowList = new ArrayList<>();
    /**
     * One-based page index; it is set to 0, together with mAllPage, when there is no data, so the
     * page label then reads "0/0".
     */
    private int mCurrentPage = 1;
    private int mAllPage = 0;
    /**
     * Running totals rebuilt by each showTurnOver; kdjBd is a sum of per-store values and is only
     * divided by the row count when it is displayed.
     */
    private BigDecimal yyBd = new BigDecimal("0");
    private BigDecimal sjyyBd = new BigDecimal("0");//实际营收
    private BigDecimal lksBd = new BigDecimal("0");//来客数
    private BigDecimal kdjBd = new BigDecimal("0");//客单价
    private BigDecimal mtBd = new BigDecimal("0");//美团外卖
    private BigDecimal elmBd = new BigDecimal("0");//饿了么
    private BigDecimal zkBd = new BigDecimal("0");
    private BigDecimal wxdd = new BigDecimal("0");//微信点单
    private String option;
    private String option1;
    /**
     * The two store-selection strings joined together, returned by getBmbhs.
     */
    private String bmbhs;

    /**
     * Stores bmType under "option" and bmbh under "option1"; onCreate reads these same keys back.
     */
    public static TurnOverFragment newInstanse(String startTime, String endTime, String bmType, String bmbh) {
        TurnOverFragment turnOverFragment = new TurnOverFragment();
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("option", bmType);
        bundle.putString("option1", bmbh);
        turnOverFragment.setArguments(bundle);
        return turnOverFragment;
    }

    @Override
    protected TurnOverFrmPresenter<TurnOverFrmView> createPresenter() {
        return new TurnOverFrmPresenter<>();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_turn_over;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects an arguments bundle set by newInstanse; without one, getArguments returns null
        // and the next line throws.
        Bundle bundle = getArguments();
        startTime = bundle.getString("startTime");
        endTime = bundle.getString("endTime");
        option = bundle.getString("option");
        option1 = bundle.getString("option1");
        bmbhs = option + option1;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mRgTurnOver.setOnCheckedChangeListener(this);

        // Each pull or autoRefresh reloads with the current fields; the results come back through
        // showTurnOver or getDataFail, which end the refresh.
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadData(startTime, endTime, option, option1);
            }
        });
        // autoRefresh shows the header and fires the listener above, so the first load starts
        // here.
        mSrlRefresh.autoRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        // startTime and endTime may have changed while the fragment was paused, so the time label
        // and arrow state are rebuilt from them.
        super.onResume();
        setViewData();
        setViewVisiable();
    }

    @Override
    public void getDataFail() {
        // Posted to the main looper after 500 ms, so finishRefresh runs on the UI thread whichever
        // thread reports the failure.
        new Handler(Looper.getMainLooper()).postDelayed(() -> mSrlRefresh.finishRefresh(), 500);
    }

    @Override
    public void showTurnOver(List<TurnoverModel> list) {
        // Resets every total first; otherwise a second load would add onto the sums of the
        // previous one.
        yyBd = new BigDecimal("0");
        sjyyBd = new BigDecimal("0");//实际营收
        lksBd = new BigDecimal("0");//来客数
        kdjBd = new BigDecimal("0");//客单价
        mtBd = new BigDecimal("0");//美团外卖
        elmBd = new BigDecimal("0");//饿了么
        zkBd = new BigDecimal("0");
        wxdd = new BigDecimal("0");//微信点单
        mSrlRefresh.finishRefresh();
        turnOverList.clear();
        // With no rows the method returns before setDataChange, so the chart stays hidden and no
        // sort or chart reload is done.
        if (!ListUtil.hasValue(list)) {
            mTvShowValue.setText("0");
            mLinearEmpty.setVisibility(View.VISIBLE);
            mEChartView.setVisibility(View.GONE);
            mCurrentPage = 0;
            mAllPage = 0;
            ToastUtil.showShortToastSafe(getActivity(), "暂无分店汇总数据");
            return;
        }

        // Each field is parsed into a BigDecimal; a value the constructor cannot parse throws and
        // aborts the whole update.
        for (TurnoverModel model : list) {
            yyBd = yyBd.add(new BigDecimal(model.getJezj()));
            sjyyBd = sjyyBd.add(new BigDecimal(model.getDtsjyye()));
            zkBd = zkBd.add(new BigDecimal(model.getZkje()));
            lksBd = lksBd.add(new BigDecimal(model.getJcrs()));
            kdjBd = kdjBd.add(new BigDecimal(model.getKdj()));
            mtBd = mtBd.add(new BigDecimal(model.getMtje()));
            elmBd = elmBd.add(new BigDecimal(model.getElmje()));
            wxdd = wxdd.add(new BigDecimal(model.getWxddje()));
        }
        // Copies the row references, so the sorting done later reorders only this list, not the
        // caller's.
        turnOverList.addAll(list);
        mCurrentPage = 1;
        // Page count for 30 rows per page; checkAndSetCurrentPageData treats it as the last page.
        mAllPage = BigDecimalUtil.divUpFloat(turnOverList.size(), 30.0F);

        setDataChange();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching the metric re-sorts the rows and redraws from page 1.
        showLoading();
        setDataChange();
    }


    private void setDataChange() {
        if (!ListUtil.hasValue(turnOverList)) {
            mTvShowValue.setText("0");
            mLinearEmpty.setVisibility(View.VISIBLE);
            mEChartView.setVisibility(View.GONE);

            mAllPage = 0;
            mCurrentPage = 0;
            dismissLoading();
            mSrlRefresh.finishRefresh();
            return;
        }
        mLinearEmpty.setVisibility(View.GONE);
        // Each re-sort returns to the first page, because the earlier page no longer holds the
        // same rows.
        mCurrentPage = 1;

        int checkedId = mRgTurnOver.getCheckedRadioButtonId();

        TurnOverComparator comparator;

        // Maps the checked id to an integer comparator key, a title and a total;
        // getAndSetWebViewData maps the same ids to a value column, so a new metric needs a case
        // in both places.
        switch (checkedId) {
            case R.id.rb_zk:
                comparator = new TurnOverComparator(2);
                mTvShowTitle.setText("折扣金额(元)");
                mTvShowValue.setText(DataFormatUtils.formatData(zkBd.toString()));
                break;
            case R.id.rb_jcrs:
                comparator = new TurnOverComparator(4);
                mTvShowValue.setText(DataFormatUtils.formatData(lksBd.toString()));
                mTvShowTitle.setText("来客数(人)");
                break;
            case R.id.rb_sj:
                comparator = new TurnOverComparator(3);
                mTvShowTitle.setText("实际营业额(元)");
                mTvShowValue.setText(DataFormatUtils.formatData(sjyyBd.toString()));//实际营收
                break;
            case R.id.rb_kdj:
                comparator = new TurnOverComparator(5);
                // Average of the per-store values, rounded to 2 places with HALF_DOWN. For
                // example, a sum of 20.01 over 2 rows gives 10.005, which rounds to 10.00. The
                // empty guard above keeps the divisor above zero.
                BigDecimal b = kdjBd.divide(new BigDecimal("" + turnOverList.size()), 2, RoundingMode.HALF_DOWN);
                mTvShowValue.setText(DataFormatUtils.formatData(b.toString()));//客单价
                mTvShowTitle.setText("客单价(元)");
                break;
            case R.id.rb_mt:
                comparator = new TurnOverComparator(7);
                mTvShowValue.setText(DataFormatUtils.formatData(mtBd.toString()));
                mTvShowTitle.setText("美团外卖(元)");
                break;
            case R.id.rb_elm:
                comparator = new TurnOverComparator(6);
                mTvShowValue.setText(DataFormatUtils.formatData(elmBd.toString()));//饿了么
                mTvShowTitle.setText("饿了么外卖(元)");
                break;
            case R.id.rb_wx:
                comparator = new TurnOverComparator(8);
                mTvShowValue.setText(DataFormatUtils.formatData(wxdd.toString()));//微信点单
                mTvShowTitle.setText("微信点单(元)");
                break;
            // Also used for the turnover button and when nothing is checked (id -1).
            default:
                comparator = new TurnOverComparator(1);
                mTvShowValue.setText(DataFormatUtils.formatData(yyBd.toString()));
                mTvShowTitle.setText("营业额(元)");
        }
        // The whole list is sorted, not one page, so paging walks the stores in the order of the
        // metric.
        Collections.sort(turnOverList, comparator);

        getAndSetWebViewData(checkedId);


    }

    private void getAndSetWebViewData(int checkedId) {
        showLoading();
        List<String> yValueList = new ArrayList<>();
        List<String> xValueList = new ArrayList<>();

        // Bounds of the current page. Page 2 of 45 rows gives start 30 and end min(60, 45) = 45,
        // so i runs from 44 down to 30 and adds 15 bars in the reverse of the sorted order.
        int start = (mCurrentPage - 1) * 30;
        int end = mCurrentPage * 30 >= turnOverList.size() ? turnOverList.size() : mCurrentPage * 30;
        for (int i = end - 1; i >= start; i--) {
            TurnoverModel model = turnOverList.get(i);
            yValueList.add(model.getBmmc());
            // The value column must match the metric used for sorting, or the bars would disagree
            // with their order.
            if (checkedId == R.id.rb_elm) {
                xValueList.add(model.getElmje());
            } else if (checkedId == R.id.rb_mt) {
                xValueList.add(model.getMtje());
            } else if (checkedId == R.id.rb_kdj) {
                xValueList.add(model.getKdj());
            } else if (checkedId == R.id.rb_jcrs) {
                xValueList.add(model.getJcrs() + "");
            } else if (checkedId == R.id.rb_sj) {
                xValueList.add(model.getDtsjyye() + "");
            } else if (checkedId == R.id.rb_zk) {
                xValueList.add(model.getZkje() + "");
            } else if (checkedId == R.id.rb_wx) {
                xValueList.add(model.getWxddje() + "");
            } else {
                xValueList.add(model.getJezj());
            }
        }

        // Shown as current/total, e.g. "2/3".
        mTvCurrentPage.setText(mCurrentPage + "/" + mAllPage);

        if (mEChartView == null) {
            return;
        }
        // The chart is hidden and the asset reloaded on every page or metric change. The client
        // set below replaces the previous one, so only the lists captured in this call get drawn
        // once the page finishes loading.
        mEChartView.setVisibility(View.INVISIBLE);
        mEChartView.loadUrl("file:///android_asset/turnover.html");

        mEChartView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                refreshBarChart(xValueList, yValueList);
            }
        });
    }

    private void refreshBarChart(List<String> xValueList, List<String> yValueList) {
        // Builds two JavaScript array literals. Names are wrapped in double quotes and values are
        // inserted unquoted, e.g. ["A","B"] and [12.5,30], so the values must already be numeric
        // text.
        StringBuilder sbName = new StringBuilder();
        StringBuilder sbValue = new StringBuilder();
        sbName.append("[");
        for (int i = 0; i < yValueList.size(); i++) {
            String s = yValueList.get(i);
            if (i != 0) sbName.append(",");
            sbName.append("\"" + s + "\"");
        }
        sbName.append("]");

        sbValue.append("[");
        for (int i = 0; i < xValueList.size(); i++) {
            String s = xValueList.get(i);
            if (i != 0) sbValue.append(",");
            sbValue.append(s);
        }
        sbValue.append("]");

        // Chart height is 50 per bar below 20 bars and 37 per bar otherwise: 15 bars give 750 and
        // 30 bars give 1110. An empty page gives 0.
        int chartHei = 0;
        if (ListUtil.hasValue(yValueList)) {
            int itemHei;
            if (xValueList.size() < 20) {
                itemHei = 50;
            } else {
                itemHei = 37;
            }
            chartHei = yValueList.size() * itemHei;
        }


        if (mEChartView == null) {
            return;
        }
        // Calls the page's loadChart function with the height and the two arrays.
        mEChartView.loadUrl("javascript:loadChart(0," + chartHei + "," + sbName.toString() + "," + sbValue.toString() + ");");

        // Shows the chart 1500 ms later, giving the script time to draw, and skips this if the
        // view is gone.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEChartView == null) {
                    return;
                }
                mEChartView.setVisibility(View.VISIBLE);
            }
        }, 1500);

        // Ends the refresh and the loading indicator after 500 ms, before the chart is revealed.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mSrlRefresh.finishRefresh();
                dismissLoading();
            }
        }, 500);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                showTimeSelectDialog(this);
                break;
            case R.id.img_pre:
                // Moves one day back and collapses the range to that single day, so the arrows
                // stay visible.
                startTime = DateTimeUtil.getDateStr(startTime, -1);
                endTime = startTime;
                if (DateTimeUtil.isToday(startTime)) {
                    mTvTime.setText("今日");
                } else {
                    mTvTime.setText(startTime);
                }
                setViewVisiable();
                mSrlRefresh.autoRefresh();
                break;
            case R.id.img_next:
                // Moving forward stops at today, with a toast instead of a reload.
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
                endTime = startTime;
                setViewVisiable();
                mSrlRefresh.autoRefresh();
                break;
            // Paging codes 1 to 4 mean first, previous, next and last, as handled in
            // checkAndSetCurrentPageData.
            case R.id.tv_firstPage:
                checkAndSetCurrentPageData(1);
                break;
            case R.id.tv_prePage:
                checkAndSetCurrentPageData(2);
                break;
            case R.id.tv_nextPage:
                checkAndSetCurrentPageData(3);
                break;
            case R.id.tv_lastPage:
                checkAndSetCurrentPageData(4);
                break;
        }
    }

    /**
     * The next arrow gets the disabled icon when the range starts today, and both arrows appear
     * only for a single-day range.
     */
    private void setViewVisiable() {
        if (DateTimeUtil.isToday(startTime)) {  //如果是今天
            mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
        } else {
            mImgNext.setImageResource(R.mipmap.icon_white_next);
        }
        if (startTime.equals(endTime)) {//为一天
            mImgPre.setVisibility(View.VISIBLE);
            mImgNext.setVisibility(View.VISIBLE);
        } else {
            mImgPre.setVisibility(View.GONE);
            mImgNext.setVisibility(View.GONE);
        }

        // Cuts the label from the first "星" onward before adding the weekday again, so repeated
        // calls never stack a second weekday suffix.
        if (startTime.equals(endTime)) { //结束日期和开始日期相同时点击左右切换按钮
            String strWeek = DateTimeUtil.getStrWeek(startTime);
            String s = mTvTime.getText().toString();
            if (s.contains("星")) {
                s = s.replace(s.substring(s.indexOf("星")), "");
            }

            mTvTime.setText(s + strWeek);
        }
    }

    /**
     * 根据翻页类型切换当前页并刷新图表
     */
    private void checkAndSetCurrentPageData(int checkIdType) {
        // With no rows loaded, paging only shows a toast.
        if (!ListUtil.hasValue(turnOverList)) {
            ToastUtil.showShortToastSafe(getActivity(), "暂无分店汇总数据");
            return;
        }
        // Going to the first or last page reloads the chart only when the page actually changes.
        if (checkIdType == 1) {  //点击首页
            if (mCurrentPage != 1) {
                mCurrentPage = 1;
                getAndSetWebViewData(mRgTurnOver.getCheckedRadioButtonId());
            }
        } else if (checkIdType == 2) { //点击上一页
            if (mCurrentPage == 1) {
                ToastUtil.showShortToastSafe(getActivity(), "当前已经为首页了");
                return;
            }
            if (mCurrentPage > 1) {
                mCurrentPage--;
                getAndSetWebViewData(mRgTurnOver.getCheckedRadioButtonId());
            }
        } else if (checkIdType == 3) { //点击下一页
            // Next stops at mAllPage. Previous stops at 1, and its second check also skips the
            // page 0 used for empty data.
            if (mCurrentPage == mAllPage) {
                ToastUtil.showShortToastSafe(getActivity(), "当前已经为末页了");
                return;
            }
            mCurrentPage++;
            getAndSetWebViewData(mRgTurnOver.getCheckedRadioButtonId());
        } else { //点击末页
            if (mCurrentPage != mAllPage) {
                mCurrentPage = mAllPage;
                getAndSetWebViewData(mRgTurnOver.getCheckedRadioButtonId());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replaces the store selection and the date range from the returned extras, then rebuilds
        // the labels and reloads. getActivity must be non-null here.
        if (resultCode == getActivity().RESULT_OK) {
            option = data.getStringExtra("option");
            option1 = data.getStringExtra("option1");
            bmbhs = option + option1;
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            if (App.isDebug()) Logger.e("op " + this.option + "  bmbhs" + this.bmbhs);
            setViewData();
            setViewVisiable();

            Log.e("selectdata", "option:" + option + " bmbhs:" + bmbhs + " startTime:" + startTime + " endTime:" + endTime);
            mSrlRefresh.autoRefresh();
        }
    }

    private void setViewData() {
        // A single day shows "今日" or the date. A range shows both dates with their hyphens
        // removed, joined by one hyphen, so the separator is unambiguous.
        if (startTime.equals(endTime)) {
            if (DateTimeUtil.isToday(startTime, "yyyy-MM-dd")) {
                mTvTime.setText("今日");
            } else {
                mTvTime.setText(startTime);
            }
        } else {
            mTvTime.setText(startTime.replace("-", "") + "-" + endTime.replace("-", ""));
        }
    }

    public String getBmbhs() {
        return bmbhs;
    }

    @Override
    public void timeSelectListener(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        setViewData();
        setViewVisiable();
        mSrlRefresh.autoRefresh();

    }

    @Override
    public void timeSelectCancel() {

    }
}
