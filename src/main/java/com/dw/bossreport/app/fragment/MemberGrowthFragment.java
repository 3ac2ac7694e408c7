/*
 * Shows two member-growth charts, each in a web-page chart view: a line chart of daily member
 * growth for one month, and a bar chart, paged 30 stores at a time, that compares stores for a
 * possibly different month. Each chart keeps its own parallel set of query fields (brand filter
 * values and a time range), and the presenter's loadMember and loadCompare calls report back
 * through showMemberGrowthData and showMemberStoreGrowthData. Chart data reaches the page by first
 * loading an HTML asset and then, once the page has finished, calling a JavaScript function with
 * hand-built array literals escaped by escapeJsString. Pull-to-refresh reloads both charts, while
 * the month pickers and the brand filter screen each reload only their own chart.
 */
package com.dw.bossreport.app.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.BrandFilterAty;
import com.dw.bossreport.app.comparator.MemberStoresGrowComparator;
import com.dw.bossreport.app.customerview.EchartView;
import com.dw.bossreport.app.fragment.BaseFragment.BaseMemberFragment;
import com.dw.bossreport.app.pojo.BrandBean;
import com.dw.bossreport.app.pojo.MemberBrandGrowthModel;
import com.dw.bossreport.app.pojo.MemberStoresGrowthModel;
import com.dw.bossreport.app.presenter.MemberGrowFrmPresenter;
import com.dw.bossreport.app.view.MemberGrowthFrmView;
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

public class MemberGrowthFragment extends BaseMemberFragment<MemberGrowthFrmView, MemberGrowFrmPresenter> implements MemberGrowthFrmView {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.lineChart)
    EchartView mLineChart;
    @BindView(R.id.barChart)
    EchartView mBarChart;
    @BindView(R.id.tv_growthMonth)
    TextView mTvGrowthMonth;
    @BindView(R.id.tv_compareMonth)
    TextView mTvCompareMonth;
    @BindView(R.id.tv_storeBrandName)
    TextView mTvStoreBrandName;
    @BindView(R.id.tv_growBrandName)
    TextView mTvGrowBrandName;
    @BindView(R.id.tv_noData1)
    TextView mTvNoData1;
    @BindView(R.id.tv_noData2)
    TextView mTvNoData2;
    @BindView(R.id.tv_currentPage)
    TextView mTvCurrentPage;
    /**
     * Trend query window as "yyyy-MM-dd HH:mm:ss" strings, the pattern dateFormat parses;
     * startTime opens a day at 00:00:00 and endTime closes one at 23:59:59.
     */
    String startTime;
    String endTime;
    String account;
    String original;
    String bmbhs;
    /**
     * Comparison-chart copies of the trend query fields; onCreate sets them equal to the trend
     * values, and after that they change only through filter result code 3 or the comparison month
     * picker.
     */
    String compareAccount;
    String compareOriginal;
    String compareBmbhs;
    String startCompareTime;
    String endCompareTime;
    /**
     * Year, zero-based month and day last chosen in the trend picker, used to open the next picker
     * on that same choice.
     */
    int mGrowthYear;
    int mGrowthMonth;
    int mGrowthDay;
    /**
     * Same as the trend picker values but for the comparison picker.
     */
    int mCompareYear;
    int mCompareMonth;
    int mCompareDay;
    private SimpleDateFormat dateFormat;

    //品牌名称
    private String memberStoreBrandName;
    private String memberGrowthBrandName;
    /**
     * 门店会员增长对比选中品牌position
     */
    private int comparePos = 0;
    /**
     * 会员增长趋势选中品牌position
     */
    private int pos = 0;
    /**
     * One-based page of the bar chart, or 0 when there is no store data; mAllPage is the number of
     * 30-store pages.
     */
    private int mCurrentPage = 0;
    private int mAllPage = 0;
    /**
     * Sorted store rows for the bar chart; refreshBarChart reads one 30-row slice of it per page.
     */
    private ArrayList<MemberStoresGrowthModel> storesList = new ArrayList<>();
    /**
     * Brand position passed in through the arguments, or -1 when the argument is absent; initData
     * uses it to choose the brand name shown in the headings.
     */
    private int initSelectBrandPos;
    private List<Integer> list;
    private String yhyfwqdz;
    private String compareYhyfwqdz;

    @Override
    protected MemberGrowFrmPresenter createPresenter() {
        return new MemberGrowFrmPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.aty_member_growth;
    }

    /**
     * time1 and time2 are expected as date-only strings, because onCreate adds the time-of-day
     * parts itself; selectPos is stored under CONDITIONS_BRANDPOS.
     */
    public static MemberGrowthFragment newInstance(String yhyfwqdz, String time1, String time2, String account, String original, String bmbhs, int selectPos) {
        MemberGrowthFragment fragment = new MemberGrowthFragment();
        Bundle bundle = new Bundle();
        bundle.putString("startTime", time1);
        bundle.putString("endTime", time2);
        bundle.putString(Constants.CONDITIONS_ACCOUNT, account);
        bundle.putString(Constants.CONDITIONS_ORIGINAL, original);
        bundle.putString(Constants.CONDITIONS_WXFDBHS, bmbhs);
        bundle.putString(Constants.CONDITIONS_YHYFWQDZ, yhyfwqdz);
        bundle.putInt(Constants.CONDITIONS_BRANDPOS, selectPos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getDataFail() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The pattern has to match the " 00:00:00" and " 23:59:59" suffixes added below, or the
        // parse in initView throws ParseException.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Bundle arguments = getArguments();
        String time1 = arguments.getString("startTime");
        String time2 = arguments.getString("endTime");
        account = arguments.getString(Constants.CONDITIONS_ACCOUNT);
        original = arguments.getString(Constants.CONDITIONS_ORIGINAL);
        bmbhs = arguments.getString(Constants.CONDITIONS_WXFDBHS);
        yhyfwqdz = arguments.getString(Constants.CONDITIONS_YHYFWQDZ);
        // Both charts start with the same filter and range, and each can then be changed on its
        // own.
        compareYhyfwqdz = yhyfwqdz;
        initSelectBrandPos = arguments.getInt(Constants.CONDITIONS_BRANDPOS,-1);
        startTime = time1 + " 00:00:00";
        startCompareTime = time1 + " 00:00:00";
        endTime = time2 + " 23:59:59";
        endCompareTime = time2 + " 23:59:59";
        compareAccount = account;
        compareBmbhs = bmbhs;
        compareOriginal = original;
        // The picker fields start at today, not at the passed range, so the first picker dialog
        // opens on the current date.
        Calendar instance = Calendar.getInstance();
        mGrowthYear = instance.get(Calendar.YEAR);
        mCompareYear = instance.get(Calendar.YEAR);
        mGrowthMonth = instance.get(Calendar.MONTH);
        mCompareMonth = instance.get(Calendar.MONTH);
        mGrowthDay = instance.get(Calendar.DAY_OF_MONTH);
        mCompareDay = instance.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (dateFormat != null) {
            try {
                //门店会员增长对比
                Calendar instance = Calendar.getInstance();
                // Calendar.MONTH is zero-based, so one is added to get the month number shown in
                // the label. If parsing fails, the stack trace is printed and the label keeps its
                // layout text.
                instance.setTime(dateFormat.parse(startCompareTime));
                mTvCompareMonth.setText(instance.get(Calendar.MONTH) + 1 + "月");
                //会员增长趋势
                instance.setTime(dateFormat.parse(startTime));
                mTvGrowthMonth.setText(instance.get(Calendar.MONTH) + 1 + "月");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Each refresh issues both loads, and each load uses its own chart's filter and range.
        mSrlRefresh.autoRefresh();
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadMember(yhyfwqdz, startTime, endTime, account, original, bmbhs);
                mPresenter.loadCompare(compareYhyfwqdz, startCompareTime, endCompareTime, compareAccount, compareOriginal, compareBmbhs);
            }
        });
    }

    @Override
    public void initData() {
        list = Arrays.asList(1, 3, 6, 9, 12, 15, 18, 21, 24, 27, 31);
       // A brand name is shown only when more than one brand exists. A position of -1 picks the
       // first brand, and an out-of-range position leaves both names null, so the headings get no
       // suffix.
       if(Config.brandBeanList.size()>1){
           BrandBean initselectBrand = null;
           if (-1 == initSelectBrandPos){
               if (Config.brandBeanList.size()>0){initselectBrand = Config.brandBeanList.get(0);}
           }else {
               if (initSelectBrandPos<Config.brandBeanList.size()){
                   initselectBrand = Config.brandBeanList.get(initSelectBrandPos);
               }
           }
           if (null !=initselectBrand ){
               memberGrowthBrandName = memberStoreBrandName= initselectBrand.getName();
           }
       }
        // The name is appended in parentheses only when StringUtil.isNotNull accepts it; otherwise
        // the heading is the bare title.
        mTvGrowBrandName.setText("会员增长趋势"+(StringUtil.isNotNull(memberGrowthBrandName)?"("+memberGrowthBrandName+")":""));
        mTvStoreBrandName.setText("门店会员增长对比"+(StringUtil.isNotNull(memberStoreBrandName)?"("+memberStoreBrandName+")":""));
    }

    @OnClick({R.id.tv_compareMonth, R.id.iv_compareFilter, R.id.iv_growthFilter, R.id.tv_growthMonth
            , R.id.tv_firstPage, R.id.tv_prePage, R.id.tv_nextPage, R.id.tv_lastPage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_growthFilter://会员增长趋势品牌筛选
                Intent intent2 = new Intent(getActivity(), BrandFilterAty.class);
                intent2.putExtra("selectpos", pos);
                intent2.putExtra("selectBmbhs", bmbhs);
                // Request code 4 marks the trend filter and 3 the comparison filter;
                // onActivityResult branches on these same numbers.
                startActivityForResult(intent2, 4);
                break;

            case R.id.iv_compareFilter://门店会员增长对比品牌筛选
                Intent intent3 = new Intent(getActivity(), BrandFilterAty.class);
                intent3.putExtra("selectpos", comparePos);
                intent3.putExtra("selectBmbhs", compareBmbhs);
                startActivityForResult(intent3, 3);
                break;
            case R.id.tv_growthMonth:
                // The range runs from the first of the chosen month to its last day. For example,
                // choosing month index 1 (February) in a non-leap year gives a start of
                // year-02-01; setting day 1, adding a month and subtracting a day lands on the
                // 28th, so the end is year-02-28 23:59:59.
                DatePickerDialog.OnDateSetListener dpl = (view1, year, month, dayOfMonth) -> {
                    mGrowthDay = dayOfMonth;
                    mGrowthMonth = month;
                    mGrowthYear = year;
                    startTime = String.format("%d-%02d-01 00:00:00", year, month + 1);
                    mTvGrowthMonth.setText(String.format("%d月", month + 1));
                    //根据日历的规则，为给定的日历字段添加或减去指定的时间量
                    Calendar ca = Calendar.getInstance();
                    // The month and year are compared with today. When they match, the range
                    // ends today rather than at the end of the month.
                    if (ca.get(Calendar.MONTH) == month && ca.get(Calendar.YEAR) == year) {
                        endTime = String.format("%d-%02d-%02d 23:59:59", year, month + 1, ca.get(Calendar.DATE));
                    } else {
                        ca.set(Calendar.YEAR, year);
                        ca.set(Calendar.MONTH, month);
                        ca.set(Calendar.DAY_OF_MONTH, 1);
                        ca.add(Calendar.MONTH, 1);
                        ca.add(Calendar.DATE, -1);//日期减一
                        endTime = String.format("%d-%02d-%02d 23:59:59", year, month + 1, ca.get(Calendar.DATE));
                    }

                    Log.d("startOrEndTime", startTime);
                    Log.d("startOrEndTime", endTime);
                    // Only the trend chart is reloaded; the comparison chart keeps its own range.
                    mPresenter.loadMember(yhyfwqdz, startTime, endTime, account, original, bmbhs);

                };
                // The dialog opens on the last date chosen in this picker, or on today before any
                // choice is made.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, dpl, mGrowthYear, mGrowthMonth, mGrowthDay);
                datePickerDialog.setTitle("日期对话框");
                datePickerDialog.show();
                // The dialog is shown first so that its decor view holds the picker;
                // findDatePicker then searches that view tree for it.
                DatePicker dayPicker = (DatePicker) findDatePicker((ViewGroup) datePickerDialog.getWindow().getDecorView());
                if (dayPicker != null) {
                    //隐藏日选择，只保留年月
                    View dayView = dayPicker.findViewById(getResources().getIdentifier("day", "id", "android"));
                    if (dayView != null) {
                        dayView.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.tv_compareMonth:
                // Mirrors the trend picker, but writes the compare fields and reloads only the
                // comparison chart.
                DatePickerDialog.OnDateSetListener dpl2 = (view12, year, month, dayOfMonth) -> {
                    mCompareDay = dayOfMonth;

                    mCompareMonth = month;
                    mCompareYear = year;
                    startCompareTime = String.format("%d-%02d-01 00:00:00", year, month + 1);
                    mTvCompareMonth.setText(String.format("%d月", month + 1));
                    //根据日历的规则，为给定的日历字段添加或减去指定的时间量
                    Calendar ca = Calendar.getInstance();
                    if (ca.get(Calendar.MONTH) == month && ca.get(Calendar.YEAR) == year) {
                        endCompareTime = String.format("%d-%02d-%02d 23:59:59", year, month + 1, ca.get(Calendar.DATE));
                    } else {
                        ca.set(Calendar.YEAR, year);
                        ca.set(Calendar.MONTH, month);
                        ca.set(Calendar.DAY_OF_MONTH, 1);
                        ca.add(Calendar.MONTH, 1);
                        ca.add(Calendar.DATE, -1);//日期减一
                        endCompareTime = String.format("%d-%02d-%02d 23:59:59", year, month + 1, ca.get(Calendar.DATE));
                    }
                    Log.d("startOrEndTime", startCompareTime);
                    Log.d("startOrEndTime", endCompareTime);

                    mPresenter.loadCompare(compareYhyfwqdz,startCompareTime,endCompareTime,compareAccount,compareOriginal,compareBmbhs);

                };
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT, dpl2, mCompareYear, mCompareMonth, mCompareDay);
                datePickerDialog2.setTitle("日期对话框");
                datePickerDialog2.show();
                DatePicker dayPicker2 = (DatePicker) findDatePicker((ViewGroup) datePickerDialog2.getWindow().getDecorView());
                if (dayPicker2 != null) {
                    View dayView = dayPicker2.findViewById(getResources().getIdentifier("day", "id", "android"));
                    if (dayView != null) {
                        dayView.setVisibility(View.GONE);
                    }
                }
                break;
            // Page actions are coded 1 for first, 2 for previous, 3 for next and 4 for last, the
            // codes checkAndSetCurrentPageData expects.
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
     * 检查和设置当前页数据
     *
     * @param pageType 1首页，2上一页，3下一页，其他为末页
     */
    private void checkAndSetCurrentPageData(int pageType) {
        // With no store data, every page action only shows a toast. First and last redraw only
        // when the page actually changes, and previous moves back only while the page is above 1.
        if (ListUtil.hasValue(storesList)) {
            if (pageType == 1) {
                if (mCurrentPage != 1) {
                    mCurrentPage = 1;
                    refreshBarChart();
                }
            } else if (pageType == 2) {
                if (mCurrentPage == 1) {
                    ToastUtil.showShortToastSafe(getActivity(), "当前已经为首页了");
                } else if (mCurrentPage > 1) {
                    mCurrentPage = mCurrentPage - 1;
                    refreshBarChart();
                }
            } else if (pageType == 3) {
                // Next is refused only when the current page equals mAllPage; otherwise the page
                // advances and the chart redraws.
                if (mCurrentPage == mAllPage) {
                    ToastUtil.showShortToastSafe(getActivity(), "当前已经为末页了");
                } else {
                    mCurrentPage = mCurrentPage + 1;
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Results are applied only on RESULT_OK, and a missing brand position extra reads as 0.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 3:
                    //选中的门店会员增长对比
                    compareAccount = data.getStringExtra(Constants.CONDITIONS_ACCOUNT);
                    compareOriginal = data.getStringExtra(Constants.CONDITIONS_ORIGINAL);
                    compareYhyfwqdz = data.getStringExtra(Constants.CONDITIONS_YHYFWQDZ);
                    compareBmbhs= data.getStringExtra(Constants.CONDITIONS_WXFDBHS);
                    comparePos = data.getIntExtra(Constants.CONDITIONS_BRANDPOS,0);

                    // The new filter is loaded with the comparison range already chosen, not with
                    // the trend range.
                    mPresenter.loadCompare(compareYhyfwqdz,startCompareTime,endCompareTime,compareAccount,compareOriginal,compareBmbhs);
                    // The heading shows a brand name only when the position is in range, is not
                    // -1, and more than one brand exists; otherwise the name is cleared, which
                    // removes the parenthesized suffix.
                    if (comparePos<Config.brandBeanList.size() && comparePos !=-1 && Config.brandBeanList.size()>1){
                        memberStoreBrandName=Config.brandBeanList.get(comparePos).getName();
                    }else {
                    memberStoreBrandName="";
                    }
                    mTvStoreBrandName.setText("门店会员增长对比"+(StringUtil.isNotNull(memberStoreBrandName)?"("+memberStoreBrandName+")":""));

                    break;
                case 4:
                    //选中的会员增长趋势
                    yhyfwqdz = data.getStringExtra(Constants.CONDITIONS_YHYFWQDZ);
                    account = data.getStringExtra(Constants.CONDITIONS_ACCOUNT);
                    original = data.getStringExtra(Constants.CONDITIONS_ORIGINAL);
                    bmbhs = data.getStringExtra(Constants.CONDITIONS_WXFDBHS);
                    pos = data.getIntExtra(Constants.CONDITIONS_BRANDPOS,0);

                    // The trend chart reloads with its existing time range and the newly chosen
                    // filter.
                    mPresenter.loadMember(yhyfwqdz,startTime,endTime,account,original,bmbhs);

                    if (pos<Config.brandBeanList.size() && pos !=-1 && Config.brandBeanList.size()>1){
                        memberGrowthBrandName=Config.brandBeanList.get(pos).getName();
                    }else {
                        memberGrowthBrandName="";
                    }
                    mTvGrowBrandName.setText("会员增长趋势"+(StringUtil.isNotNull(memberGrowthBrandName)?"("+memberGrowthBrandName+")":""));
                    break;
            }
        }
    }

    /**
     * Depth-first search that returns the first DatePicker found under group. It returns null when
     * group is null or holds no picker.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null) {
                        return result;
                    }
                }
            }
        }

        return null;
    }

    @Override
    public void showMemberGrowthData(List<MemberBrandGrowthModel> data) {
        //判断有没有数据
        if (ListUtil.isNull(data)) {
            mLineChart.setVisibility(View.GONE);
            mTvNoData1.setVisibility(View.VISIBLE);
            dimissProgress();
        } else {
            mTvNoData1.setVisibility(View.GONE);
            // The chart stays invisible while the asset loads. The data is pushed only in
            // onPageFinished, because loadLineChart exists only after the HTML has loaded. Each
            // call sets a new client, so the data of the latest call is the data that gets drawn.
            mLineChart.setVisibility(View.INVISIBLE);
            mLineChart.loadUrl("file:///android_asset/membergrow.html");
            mLineChart.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    //刷新图表
                    refreshLineChart(data);
                }
            });
        }

    }

    /**
     * Builds a labels array and a values array. stringBuilder1 carries an open range label from
     * one row to the next, which is why it is reassigned from each helper call. The last argument
     * is 1 when the labels split on commas give more than 13 parts; range labels use "-" rather
     * than commas, so each counts once.
     */
    private void refreshLineChart(List<MemberBrandGrowthModel> list) {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder labelStringBuilder = new StringBuilder();
        StringBuilder stringBuilder1 = new StringBuilder();
        stringBuilder.append("[");
        labelStringBuilder.append("[");
        for (int i = 0; i < list.size(); i++) {
            MemberBrandGrowthModel data = list.get(i);
            float hyzz = data.getHYZZ();
            stringBuilder1=handleMemberGrowthData(list, labelStringBuilder, stringBuilder, stringBuilder1, i, data, hyzz);
        }

        /**调用H5刷新表格，日期超过13个时标记为数据较多**/
        mLineChart.loadUrl("javascript:loadLineChart(" + labelStringBuilder.append("]").toString() + "," + stringBuilder.append("]").toString() + "," + (labelStringBuilder.toString().split(",").length>13?1:0) + ");");
        mLineChart.setVisibility(View.VISIBLE);
        dimissProgress();
    }

    /**
     * Collapses each run of two or more zero-growth days into a single label. For example, days 1
     * to 5 with growth 5,0,0,0,7: day 1 adds "1"; day 2 (previous non-zero, next zero) opens the
     * range as "\"2"; day 3 matches no branch; day 4 (previous zero, next non-zero) closes it as
     * "2-4" with value 0; day 5 adds "5". The result is labels ["1","2-4","5"] and values [5,0,7].
     */
    private StringBuilder handleMemberGrowthData(List<MemberBrandGrowthModel> list, StringBuilder labelStringBuilder, StringBuilder stringBuilder, StringBuilder stringBuilder1, int i, MemberBrandGrowthModel data, float hyzz) {

        String s1 = data.getRQ();
        String day = "";
        String[] split1 = null;
        if (StringUtil.isNotNull(s1)) {
            split1 = s1.split("-");
            // The day is the last "-" part of RQ, and a leading zero is dropped, so "05" becomes
            // "5".
            day = split1[split1.length - 1];
            if (day.startsWith("0")) day = day.replace("0", "");
            day = escapeJsString(day);
        }
        // A non-zero day is always its own label. Values are cut to int by the cast.
        if (0 != hyzz) {
            //会员增长不为空
            if (i != 0) {
                labelStringBuilder.append(",");
                stringBuilder.append(",");
            }
            labelStringBuilder.append("\"").append(day).append("\"");
            stringBuilder.append(String.format("%d", (int) data.getHYZZ()));
            //判断是否连续两个日期都没有数据
        } else if (i > 0) {
            MemberBrandGrowthModel preData = list.get(i - 1);
            float pre = (float) preData.getHYZZ();
            float afterHyzz = 0;
            //判断前后的数据
            MemberBrandGrowthModel nextData = null;
            if (i != list.size() - 1) {
                nextData = list.get(i + 1);
            }
            // A zero on the last row closes an open range when the previous row was also zero;
            // otherwise the row becomes a plain label.
            if (null == nextData) {
                //当前最后一个点没有数据
                if (!"[".equals(labelStringBuilder.toString())) {
                    labelStringBuilder.append(",");
                    stringBuilder.append(",");
                }
                if (pre == 0) {
                    stringBuilder1.append("-").append(day).append("\"");
                    labelStringBuilder.append(stringBuilder1.toString());
                } else {
                    labelStringBuilder.append("\"").append(day).append("\"");
                }
                stringBuilder.append(String.format("%d", (int) data.getHYZZ()));
            } else {
                afterHyzz = (float) nextData.getHYZZ();
                //如果前一个位置会员增长为0 并且后一位不为0，结束日期区间
                if (pre == 0 && afterHyzz != 0) {
                    if (!"[".equals(labelStringBuilder.toString())) {
                        labelStringBuilder.append(",");
                        stringBuilder.append(",");
                    }
                    stringBuilder1.append("-").append(day).append("\"");
                    labelStringBuilder.append(stringBuilder1.toString());
                    stringBuilder.append(String.format("%d", (int) data.getHYZZ()));
                } else if (pre != 0 && 0.0 == afterHyzz) {
                    //如果前一个位置会员增长不为0 并且后一位为0,记录当前日期
                    stringBuilder1 = new StringBuilder();
                    stringBuilder1.append("\"").append(day);
                } else if (pre != 0 && afterHyzz != 0) {
                    //如果都不为0，则单独添加当前日期
                    if (!"[".equals(labelStringBuilder.toString())) {
                        labelStringBuilder.append(",");
                        stringBuilder.append(",");
                    }
                    labelStringBuilder.append("\"").append(day).append("\"");
                    stringBuilder.append(String.format("%d", (int) data.getHYZZ()));
                }
            }
        } else {//检查下一个位置有没有数据
            // At index 0, a zero row starts a range only when the next row is also zero; otherwise
            // the row is written as a plain label.
            if (i != list.size() - 1) {
                if (list.get(i + 1).getHYZZ() == 0) {
                    //当前为空下一个为空，记录当前日期作为区间起点
                    stringBuilder1 = new StringBuilder();
                    stringBuilder1.append("\"").append(day);
                } else {
                    labelStringBuilder.append("\"").append(day).append("\"");
                    stringBuilder.append(String.format("%d", (int) data.getHYZZ()));
                }
            } else {
                labelStringBuilder.append("\"").append(day).append("\"");
                stringBuilder.append(String.format("%d", (int) data.getHYZZ()));
            }
        }
        return stringBuilder1;
    }

    @Override
    public void showMemberStoreGrowthData(List<MemberStoresGrowthModel> list) {
        // The list is cleared first, so an empty result leaves no old rows for the pager to page
        // through.
        storesList.clear();

        if (ListUtil.isNull(list)) {
            // Resetting both counters makes the pager's "no data" toast apply.
            mCurrentPage = 0;
            mAllPage = 0;
            mBarChart.setVisibility(View.GONE);
            mTvNoData2.setVisibility(View.VISIBLE);
            dimissProgress();
        } else {
            storesList.addAll(list);
            // Rows are sorted with MemberStoresGrowComparator before paging, so page 1 holds the
            // first 30 rows in that order.
            Collections.sort(storesList, new MemberStoresGrowComparator());
            mBarChart.loadUrl("file:///android_asset/membercompare.html");
            mCurrentPage = 1;
            //计算当前有效分页数
            mAllPage = BigDecimalUtil.divUpFloat(list.size(), 30.0F);
            mTvNoData2.setVisibility(View.GONE);
            // The chart is drawn only once the asset page has finished, because loadCompareChart
            // is defined by that page.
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
    public void getGrowDataFail() {
        dimissProgress();
    }

    /**
     * Ends the pull-to-refresh and the loading indicator one second later on the main thread. The
     * null check covers a bound view that is gone by the time the delayed task runs.
     */
    private void dimissProgress() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSrlRefresh != null)
                    mSrlRefresh.finishRefresh();
                dismissLoading();
            }
        }, 1000);
    }

    @Override
    public void loadMemberStoreDataFail() {
        dimissProgress();
    }


    /**
     * 刷新图表数据
     */
    private void refreshBarChart() {
        StringBuilder names = new StringBuilder();
        StringBuilder data = new StringBuilder();
        names.append("[");
        data.append("[");

        // For example, page 3 of 65 rows gives start 60, and since 90 is at least 65, end is 65.
        int start = (mCurrentPage - 1) * 30;
        int end = 0;
        if (mCurrentPage * 30 >= storesList.size()) {
            end = storesList.size();
        } else {
            end = mCurrentPage * 30;
        }
        mTvCurrentPage.setText(mCurrentPage + "/" + mAllPage);
        // Walks the slice backwards, so the page passes the rows in the reverse of their sorted
        // order; the comma is skipped for the first item written, which is index end - 1.
        for (int i = end - 1; i >= start; i--) {
            MemberStoresGrowthModel storeGrowData = storesList.get(i);
            if (i != end - 1) {
                names.append(",");
                data.append(",");
            }
            names.append("\"").append(escapeJsString(String.valueOf(storeGrowData.getBMMC()))).append("\"");
            data.append(storeGrowData.getHYZZ());
        }

        names.append("]");
        data.append("]");
        //调用H5刷新图表
        int height = 0;
        if (ListUtil.hasValue(storesList)) {
            // The height is 35 per row plus one extra row. In the example above that is (65 - 60 +
            // 1) * 35 = 210, and it is 0 when there are no rows.
            height = (end - start + 1) * 35;
        }
        mBarChart.loadUrl("javascript:loadCompareChart(0," + height + "," + names.toString() + "," + data.toString() + ");");
        dimissProgress();
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\' || c == '\'' || c == '<' || c == '>' || c == '%' || c == '&'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
