/*
 * Shows per-branch sales figures for a date range as a paged, sorted bar chart drawn by a page
 * script inside a WebView. A pull-to-refresh asks the presenter to load data for the current dates
 * and options. The result arrives in showTurnOver, which sums each metric into the BigDecimal
 * totals and keeps the rows in turnOverList. The checked radio button picks the metric:
 * setDataChange shows that metric's total, sorts the whole list and draws page one. The day
 * arrows, the paging buttons and the filter result returned to onActivityResult all change the
 * shared date, option and page fields and then redraw or reload.
 */
package com.dw.bossreport.app.fragment;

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
import com.dw.bossreport.app.comparator.TurnOverComparator;
import com.dw.bossreport.app.customerview.EchartView;
import com.dw.bossreport.app.fragment.BaseFragment.BaseSaleFragment;
import com.dw.bossreport.app.pojo.TurnoverModel;
import com.dw.bossreport.app.presenter.TurnOverFrmPresenter;
import com.dw.bossreport.app.view.TurnOverFrmView;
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
 * Acts as the presenter's view callback and as the listener for the metric radio group, so one
 * switch decides both the headline total and the chart series.
 */
public class TurnOverFragment extends BaseSaleFragment<TurnOverFrmView, TurnOverFrmPresenter<TurnOverFrmView>> implements TurnOverFrmView, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rb_yy)
    RadioButton mRbYy;
    @BindView(R.id.rb_sj)
    RadioButton mRbSj;
    @BindView(R.id.rb_zk)
    RadioButton mRbZk;
    @BindView(R.id.rb_jcrs)
    RadioButton mRbJcrs;
    @BindView(R.id.rb_kdj)
    RadioButton mRbKdj;
    @BindView(R.id.rb_mt)
    RadioButton mRbMt;
    @BindView(R.id.rb_elm)
    RadioButton mRbElm;
    @BindView(R.id.rg_turnOver)
    RadioGroup mRgTurnOver;
    @BindView(R.id.tv_showTitle)
    TextView mTvShowTitle;
    @BindView(R.id.tv_showValue)
    TextView mTvShowValue;
    @BindView(R.id.tv_currentPage)
    TextView mTvCurrentPage;
    @BindView(R.id.linear_empty)
    LinearLayout mLinearEmpty;
    @BindView(R.id.eChartView)
    EchartView mEChartView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rb_wx)
    RadioButton mRbWx;
    @BindView(R.id.img_next)
    ImageView mImgNext;
    @BindView(R.id.img_pre)
    ImageView mImgPre;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    /**
     * startTime and endTime are date strings in the yyyy-MM-dd form that DateTimeUtil parses;
     * bmbhs is simply option followed by option1 and is recomputed whenever either of them
     * changes.
     */
    private String startTime,endTime,option,option1,bmbhs;

    /**
     * Holds every row of the latest load and is sorted in place, so after a metric change the
     * pages follow that metric's order.
     */
    private ArrayList<TurnoverModel> turnOverList = new ArrayList();
    private ArrayList<TurnoverModel> turnOverShowList = new ArrayList();

    /**
     * mCurrentPage counts from 1 while there is data and is set to 0 when there is none; mAllPage
     * is the page count for pages of 30 rows.
     */
    private int mCurrentPage = 1;//当前页
    private int mAllPage = 0;

    /**
     * Running totals over all rows of the latest load, one per metric; setDataChange shows them as
     * the headline value.
     */
    private BigDecimal yyBd = new BigDecimal("0");
    private BigDecimal sjyyBd = new BigDecimal("0");

    private BigDecimal lksBd = new BigDecimal("0");
    private BigDecimal kdjBd = new BigDecimal("0");

    private BigDecimal mtBd = new BigDecimal("0");
    private BigDecimal elmBd = new BigDecimal("0");
    private BigDecimal zkBd = new BigDecimal("0");

    private BigDecimal wxdd = new BigDecimal("0");

    @Override
    protected int getContentView() {
        return R.layout.fragment_turn_over;
    }

    /**
     * 获取失败取消刷新
     */
    @Override
    public void getDataFail() {
        // Posted to the main looper so the refresh indicator can be stopped from any thread; the
        // 500 ms delay keeps the spinner from vanishing at once.
        new Handler(Looper.getMainLooper()).postDelayed(() -> mSrlRefresh.finishRefresh(), 500);
    }

    @Override
    protected TurnOverFrmPresenter<TurnOverFrmView> createPresenter() {
        return new TurnOverFrmPresenter<>();
    }

    /**
     * Puts the range and both options into the arguments Bundle; onCreate reads them back, so an
     * instance made without this factory has null arguments and fails there.
     */
    public static TurnOverFragment newInstanse(String startTime,String endTime,String option,String option1) {

        TurnOverFragment turnOverFragment = new TurnOverFragment();
        Bundle bundle = new Bundle();

        bundle.putString("startTime",startTime);
        bundle.putString("endTime",endTime);
        bundle.putString("option",option);
        bundle.putString("option1",option1);

        turnOverFragment.setArguments(bundle);
        return turnOverFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        startTime = arguments.getString("startTime");
        endTime = arguments.getString("endTime");
        option = arguments.getString("option");
        option1 = arguments.getString("option1");

        // Both parts are joined as plain strings, so a null option becomes the text "null" inside
        // bmbhs.
        bmbhs = option + option1;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // The refresh listener is registered before autoRefresh, so the first automatic refresh
        // already calls loadData; it reads the fields when it fires, so a changed date or option
        // takes effect on the next refresh.
        mRgTurnOver.setOnCheckedChangeListener(this);
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadData(startTime,endTime,option,option1);
            }
        });
        mSrlRefresh.autoRefresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-renders the date label and the arrow state on each resume, because the dates may have
        // changed while the fragment was in the background.
        setViewData();
        setViewVisiable();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void showTurnOver(List<TurnoverModel> list) {
        //初始化默认第一个情况下数据
        yyBd = new BigDecimal("0");
        // The totals are reset before summing because each load replaces the data; without this,
        // repeated refreshes would keep adding to the old sums.
        sjyyBd = new BigDecimal("0");
        lksBd = new BigDecimal("0");
        kdjBd = new BigDecimal("0");
        mtBd = new BigDecimal("0");
        elmBd = new BigDecimal("0");
        zkBd = new BigDecimal("0");
        wxdd = new BigDecimal("0");

        mSrlRefresh.finishRefresh();
        turnOverList.clear();
        if (ListUtil.hasValue(list)) {
            for(TurnoverModel  dto:list){
                // Each value enters BigDecimal through its string form, so a float such as 0.1f
                // adds exactly 0.1 and not its binary expansion.
                yyBd = yyBd.add(new BigDecimal("" + dto.getJezj()));
                sjyyBd = sjyyBd.add(new BigDecimal("" + dto.getDtsjyye()));
                zkBd = zkBd.add(new BigDecimal(""+dto.getZkje()));
                lksBd = lksBd.add(new BigDecimal(""+dto.getJcrs()));
                kdjBd = kdjBd.add(new BigDecimal(""+dto.getKdj()));
                mtBd = mtBd.add(new BigDecimal(""+dto.getMtje()));
                elmBd = elmBd.add(new BigDecimal(""+dto.getElmje()));
                wxdd = wxdd.add(new BigDecimal(""+dto.getWxddje()));
            }
            turnOverList.addAll(list);

            //总页数.
            mCurrentPage = 1;
            // The page size of 30 must match the slice size used in getAndSetWebViewData, or the
            // page counter and the chart would disagree.
            mAllPage = BigDecimalUtil.divUpFloat(turnOverList.size(), 30);
            setDataChange();
        } else {
            // With no rows the chart is hidden and the paging counters are zeroed; the refresh
            // indicator was already stopped above.
            mLinearEmpty.setVisibility(View.VISIBLE);
            mEChartView.setVisibility(View.GONE);
            mCurrentPage = 0;
            mAllPage = 0;
            ToastUtil.showShortToastSafe(getActivity(), "暂无分店汇总数据");
        }
    }


    /**
     * 点击改变标准,设置数据
     *
     * @param group
     * @param checkedId
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The loading indicator shown here is dismissed by the delayed task in refreshBarChart, or
        // at once by setDataChange when the list is empty.
        showLoading();
        setDataChange();
    }

    /**
     * 选择标准，改变数据
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void setDataChange() {
        // For each metric, picks a comparator key and a headline total, sorts the full list and
        // then draws the current page.
        if (ListUtil.hasValue(turnOverList)) {
            mLinearEmpty.setVisibility(View.GONE);
            mCurrentPage = 1;
            // When no button is checked the id is -1, which falls into the default branch and
            // shows turnover.
            int currentCheck = mRgTurnOver.getCheckedRadioButtonId();
            TurnOverComparator comparator = null;
            switch (currentCheck) {
                case R.id.rb_sj:
                    //实际营业额数据
                    comparator = new TurnOverComparator(3);
                    mTvShowTitle.setText("实际营业额(元)");
                    mTvShowValue.setText(DataFormatUtils.formatData(sjyyBd.toPlainString()));

                    break;
                case R.id.rb_zk:
                    //折扣金额数据
                    comparator = new TurnOverComparator(2);
                    mTvShowTitle.setText("折扣金额(元)");
                    mTvShowValue.setText(DataFormatUtils.formatData(zkBd.toPlainString()));

                    break;
                case R.id.rb_jcrs:
                    //来客数
                    comparator = new TurnOverComparator(4);
                    mTvShowValue.setText(DataFormatUtils.formatData(lksBd.toPlainString()));
                    mTvShowTitle.setText("来客数(人)");

                    break;
                case R.id.rb_kdj:
                    //客单价  = BigDecimal除法运算
                    comparator = new TurnOverComparator(5);

                    // Customer price is the mean of the per-branch values, not a weighted one: the
                    // sum is divided by the branch count, kept to 2 places with HALF_DOWN. For
                    // example, a sum of 100.5 over 4 branches gives 25.125, shown as 25.12. The
                    // list is non-empty here, so the divisor is never zero.
                    BigDecimal turnOverNum = new BigDecimal(""+turnOverList.size());

                    BigDecimal kdjResult = kdjBd.divide(turnOverNum, 2, RoundingMode.HALF_DOWN);
                    mTvShowValue.setText(DataFormatUtils.formatData(kdjResult.toPlainString()));

                    mTvShowTitle.setText("客单价(元)");
                    break;
                case R.id.rb_mt:
                    //美团外卖
                    comparator = new TurnOverComparator(7);
                    mTvShowValue.setText(DataFormatUtils.formatData(mtBd.toPlainString()));
                    mTvShowTitle.setText("美团外卖(元)");
                    break;
                case R.id.rb_elm:
                    //饿了么
                    comparator = new TurnOverComparator(6);
                    mTvShowValue.setText(DataFormatUtils.formatData(elmBd.toPlainString()));
                    mTvShowTitle.setText("饿了么外卖(元)");
                    break;
                case R.id.rb_wx:
                    comparator = new TurnOverComparator(8);
                    mTvShowValue.setText(DataFormatUtils.formatData(wxdd.toPlainString()));
                    mTvShowTitle.setText("微信点单(元)");
                    break;
                default:
                    //营业额数据
                    comparator = new TurnOverComparator(1);
                    //设置选中金额
                    mTvShowValue.setText(DataFormatUtils.formatData(yyBd.toPlainString()));
                    mTvShowTitle.setText("营业额(元)");
                    break;
            }
            //排序
            Collections.sort(turnOverList, comparator);
            //设置当前图表数据
            getAndSetWebViewData(currentCheck);
        } else {
            // Only the value text is reset here; the title keeps whatever metric was shown last.
            mTvShowValue.setText("0");
            mLinearEmpty.setVisibility(View.VISIBLE);
            mEChartView.setVisibility(View.GONE);
            mAllPage = 0;
            mCurrentPage = 0;
            dismissLoading();
            mSrlRefresh.finishRefresh();
        }
    }

    /**
     * 获取当前条件下数据
     *
     * @param currentCheck
     */
    private void getAndSetWebViewData(int currentCheck) {
        // Takes the current page's slice of the sorted list and loads the chart page; the chart
        // script is called only after the page has finished loading. Example: with 65 rows on page
        // 3, fromIndex is 60; 3*30=90 is at least 65, so toIndex is 65 and the rows are 64 down to
        // 60, five bars.
        showLoading();
        List<Float> dataList = new ArrayList<Float>();
        final List<String> titleList = new ArrayList<String>();

        //得出数据
        //当前页开始
        int fromIndex = (mCurrentPage - 1) * 30;
        //当前页终止
        int toIndex;
        if (mCurrentPage * 30 >= turnOverList.size()) {
            toIndex = turnOverList.size();
        } else {
            toIndex = mCurrentPage * 30;
        }

        // The loop runs backwards, so the chart receives each page in the reverse of the sorted
        // order; the names and values stay index-aligned.
        for (int i = toIndex - 1; i >= fromIndex; i--) {
            TurnoverModel inventoryDto = turnOverList.get(i);
            titleList.add(inventoryDto.getBmmc());
            // The getter chosen for each button matches the metric used for the headline and the
            // sort in setDataChange; counts and per-customer values are cast to float for the
            // chart.
            if (currentCheck == R.id.rb_elm) {
                //饿了么
                dataList.add(inventoryDto.getElmje());
            }else if(currentCheck == R.id.rb_mt){
                //美团外卖
                dataList.add(inventoryDto.getMtje());
            }else if(currentCheck == R.id.rb_kdj){
                //客单价
                dataList.add((float)inventoryDto.getKdj());
            }else if(currentCheck == R.id.rb_jcrs){
                //来客数
                dataList.add((float)inventoryDto.getJcrs());
            }else if(currentCheck == R.id.rb_sj){
                //实际营业额
                dataList.add(inventoryDto.getDtsjyye());
            }else if(currentCheck == R.id.rb_zk){
                //折扣金额
                dataList.add(inventoryDto.getZkje());
            }else if(currentCheck == R.id.rb_wx){
                //微信点单
                dataList.add(inventoryDto.getWxddje());
            }else{
                //营业额
                dataList.add(inventoryDto.getJezj());
            }
        }

        // Shows the page as current/total, for example 3/3 in the 65-row case.
        mTvCurrentPage.setText(new StringBuilder().append(mCurrentPage).append("/").append(mAllPage));

        if (mEChartView != null) {

            // The WebView is hidden while the page reloads so a blank or half-drawn chart is not
            // seen; refreshBarChart makes it visible again later.
            mEChartView.setVisibility(View.INVISIBLE);
            mEChartView.loadUrl("file:///android_asset/turnover.html");
            // A new client is set on each call and captures this call's lists, so whichever load
            // finishes next draws the data of the latest page or metric.
            mEChartView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    refreshBarChart(dataList, titleList);
                }
            });
        }
    }

    /**
     * 刷新柱状图表
     *
     * @param datas 数据
     * @param name  名称
     */
    private void refreshBarChart(List<Float> datas, List<String> name) {
        // Builds one script call whose arguments are 0, a height, a JSON-style array of branch
        // names and an array of values. Example: names A and B with values 1.0 and 2.0 give
        // javascript:loadChart(0,100,["A","B"],[1.0,2.0]);
        String sectionNamePattern = "javascript:loadChart(%s);";
        StringBuilder xContent = new StringBuilder();
        StringBuilder params = new StringBuilder();

        xContent.append("[");
        for (int i = 0; i < name.size(); i++) {
            String c = name.get(i);
            if (i != 0) {
                xContent.append(",");
            }
            xContent.append("\"");
            // 转义名称中的反斜杠和引号，避免破坏脚本
            xContent.append(String.valueOf(c).replace("\\", "\\\\").replace("\"", "\\\""));
            xContent.append("\"");
        }
        xContent.append("]");

        params.append("[");
        for (int i = 0; i < datas.size(); i++) {
            float c = datas.get(i);
            if (i != 0) {
                params.append(",");
            }
            // Floats are appended through Float.toString, so whole numbers appear as 12.0 in the
            // array.
            params.append(c);
        }
        params.append("]");

        //组装图表高度
        int webHeight = 0;
        // The height grows with the bar count: 50 per name below 20 values, 37 per name from 20
        // on. So 10 bars give 500 and a full page of 30 gives 1110; an empty list gives 0.
        if (ListUtil.hasValue(name)) {
            if (datas.size() < 20) {
                webHeight = name.size() * 50;
            } else {
                webHeight = name.size() * 37;
            }
        }

        // The chart view may already be null when the page-finished callback runs, so nothing is
        // sent then.
        if (null == mEChartView) {
            return;
        }
        mEChartView.loadUrl(String.format(sectionNamePattern, "0" + "," + webHeight + "," + xContent.toString() + "," + params));
        //延迟1.5秒显示WebView
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null == mEChartView) {
                    return;
                }
                mEChartView.setVisibility(View.VISIBLE);
            }
        }, 1500);

        // This is the normal end of a draw. After 500 ms it stops the refresh indicator and
        // dismisses the loading shown by getAndSetWebViewData.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mSrlRefresh.finishRefresh();
                dismissLoading();
            }
        }, 500);
    }

    /**
     * The two arrows move a single day and start a reload; the four text buttons only change the
     * page of the data already loaded.
     */
    @OnClick({R.id.img_pre, R.id.img_next, R.id.tv_lastPage, R.id.tv_nextPage, R.id.tv_firstPage, R.id.tv_prePage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_next:
                // Moving forward is refused when the start date is already today, so the range
                // cannot pass today; getDateStr with 1 gives the following date string.
                if (DateTimeUtil.isToday(startTime,"yyyy-MM-dd")) {
                    ToastUtil.showShortToastSafe(mContext, "当前时间已为今天，下一天无数据");
                    return;
                }

                startTime = DateTimeUtil.getDateStr(startTime,1);
                if (DateTimeUtil.isToday(startTime)) {
                    mTvTime.setText("今日");
                } else {
                    mTvTime.setText(startTime);
                }
                // Either arrow collapses the range to one day by setting endTime to the new
                // startTime.
                endTime = startTime;
                setViewVisiable();
                mSrlRefresh.autoRefresh();
                break;
            case R.id.img_pre:
                // Moving back has no lower limit; each tap steps startTime back one day.
                startTime  = DateTimeUtil.getDateStr(startTime,-1);
                endTime = startTime;
                if (DateTimeUtil.isToday(startTime)) {
                    mTvTime.setText("今日");
                } else {
                    mTvTime.setText(startTime);
                }
                setViewVisiable();
                mSrlRefresh.autoRefresh();
                break;
            // The argument codes are 1 for first, 2 for previous, 3 for next and 4 for last, as
            // handled in checkAndSetCurrentPageData.
            case R.id.tv_prePage:
                checkAndSetCurrentPageData(2);
                break;
            case R.id.tv_nextPage:
                checkAndSetCurrentPageData(3);
                break;
            case R.id.tv_firstPage:
                checkAndSetCurrentPageData(1);
                break;
            case R.id.tv_lastPage:
                checkAndSetCurrentPageData(4);
                break;
        }
    }

    /**
     * The arrows are shown only for a single-day range. When that day is today, the next arrow
     * gets the disabled icon but stays clickable; its click handler refuses the move.
     */
    private void setViewVisiable() {
        if (DateTimeUtil.isToday(startTime)) {
            mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
        } else {
            mImgNext.setImageResource(R.mipmap.icon_white_next);
        }
        mImgPre.setVisibility(startTime.equals(endTime) ? View.VISIBLE : View.GONE);
        mImgNext.setVisibility(startTime.equals(endTime) ? View.VISIBLE : View.GONE);
    }

    /**
     * 检验并设置当前页
     *
     * @param type 1:代表首页，2：前一页，3：下一页，4：末页
     */
    private void checkAndSetCurrentPageData(int type) {
        // Redraws only when the page actually changes. Example: with 3 pages, "next" on page 3
        // shows a toast, "last" on page 3 does nothing, and "previous" moves to page 2.
        if (ListUtil.hasValue(turnOverList)) {
            if (type == 1) {
                if (mCurrentPage != 1) {
                    mCurrentPage = 1;
                    getAndSetWebViewData(mRgTurnOver.getCheckedRadioButtonId());
                }
            } else if (type == 2) {
                if (mCurrentPage == 1) {
                    ToastUtil.showShortToastSafe(getActivity(), "当前已经为首页了");
                } else {
                    if (mCurrentPage > 1) {
                        mCurrentPage--;
                        getAndSetWebViewData(mRgTurnOver.getCheckedRadioButtonId());
                    }
                }
            } else if (type == 3) {
                // The end test is equality with mAllPage, which holds because paging moves one
                // step at a time from page 1.
                if (mCurrentPage == (mAllPage)) {
                    ToastUtil.showShortToastSafe(getActivity(), "当前已经为末页了");
                } else {
                    mCurrentPage++;
                    getAndSetWebViewData(mRgTurnOver.getCheckedRadioButtonId());
                }
            } else {
                if (mCurrentPage != mAllPage) {
                    mCurrentPage = mAllPage;
                    getAndSetWebViewData(mRgTurnOver.getCheckedRadioButtonId());
                }
            }
        } else {
            ToastUtil.showShortToastSafe(getActivity(), "暂无分店汇总数据");
        }
    }

    /**
     * On RESULT_OK the returned Intent carries the new options and dates, and data must not be
     * null then. The fields are replaced, bmbhs is rebuilt, the label and arrows are updated and a
     * reload starts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == getActivity().RESULT_OK) {
            option = data.getStringExtra("option");
            option1 = data.getStringExtra("option1");
            bmbhs = option + option1;
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");

            if (App.isDebug())
                Logger.e("op " + option + "  bmbhs" + bmbhs);
            setViewVisiable();
            setViewData();
            Log.e("selectdata", "option:" + option + " bmbhs:" + bmbhs + " startTime:" + startTime + " endTime:" + endTime);
            mSrlRefresh.autoRefresh();
        }
    }

    /**
     * A single day shows as today's label or as its date; a range shows both dates with the dashes
     * removed, joined by a dash, so yyyy-MM-dd and yyyy-MM-dd become yyyyMMdd-yyyyMMdd.
     */
    private void setViewData() {
        if (startTime.equals(endTime)) {
            if (DateTimeUtil.isToday(startTime,"yyyy-MM-dd")) {
                mTvTime.setText("今日");
            } else {
                mTvTime.setText(startTime);
            }
        } else {
            mTvTime.setText(startTime.replace("-", "") + "-" + endTime.replace("-", ""));
        }
    }

    /**
     * Gives the joined option string that was last set from the arguments or from a filter result.
     */
    public String getBmbhs() {
        return bmbhs;
    }
}
