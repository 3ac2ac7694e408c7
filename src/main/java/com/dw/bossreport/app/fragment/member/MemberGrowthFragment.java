/*
 * Shows two member charts in WebView-based EchartViews: a daily member-growth line chart and a
 * per-store growth bar chart. Each chart has its own date range and filter conditions: the growth
 * set and the compare set. onCreate fills both sets from the same arguments, and a pull-to-refresh
 * asks the presenter for both data sets. The presenter's callbacks load an HTML asset and push the
 * data through a javascript: URL once the page has finished. Month pickers and BrandFilterAty
 * results change only one set and reload only its chart, while the store data is sorted and paged
 * 30 per page.
 */
package com.dw.bossreport.app.fragment.member;

import android.app.Activity;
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
import com.dw.bossreport.app.comparator.MemberStoresGrowComparator;
import com.dw.bossreport.app.customerview.EchartView;
import com.dw.bossreport.app.fragment.BaseFragment.BaseMemberFragment;
import com.dw.bossreport.app.pojo.BrandBean;
import com.dw.bossreport.app.pojo.MemberBrandGrowthModel;
import com.dw.bossreport.app.pojo.MemberStoresGrowthModel;
import com.dw.bossreport.app.presenter.member.MemberGrowFrmPresenter;
import com.dw.bossreport.app.view.member.MemberGrowthFrmView;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements MemberGrowthFrmView so the presenter can hand back both data sets and their failures;
 * all chart drawing happens on the views bound below.
 */
public class MemberGrowthFragment extends BaseMemberFragment<MemberGrowthFrmView, MemberGrowFrmPresenter> implements MemberGrowthFrmView {
    @BindView(R.id.mLineChart)
    EchartView mLineChart;
    @BindView(R.id.mSrlRefresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.mBarChart)
    EchartView mBarChart;
    @BindView(R.id.tv_growBrandName)
    TextView mTvGrowBrandName;
    @BindView(R.id.tv_storeBrandName)
    TextView mTvStoreBrandName;
    @BindView(R.id.tv_growthMonth)
    TextView mTvGrowthMonth;
    @BindView(R.id.tv_compareMonth)
    TextView mTvCompareMonth;
    @BindView(R.id.tv_noData1)
    TextView mTvNoData1;
    @BindView(R.id.tv_noData2)
    TextView mTvNoData2;
    @BindView(R.id.tv_currentPage)
    TextView mTvCurrentPage;
    /**
     * Bounds of the comparison (store bar chart) query, in the same "yyyy-MM-dd HH:mm:ss" form
     * that sdf parses; the start always ends in 00:00:00 and the end in 23:59:59.
     */
    String startCompareTime;
    String endCompareTime;

    /**
     * Bounds and conditions of the growth (line chart) query; they change only through the growth
     * month picker or the request-code-4 filter result.
     */
    String startTime;
    String endTime;
    String original;
    String bmbhs;
    String account;

    /**
     * Begin as copies of the growth conditions and are then replaced independently by the
     * request-code-3 filter result, so the two charts can show different brands.
     */
    String compareOriginal;
    String compareBmbhs;
    String compareAccount;

    /**
     * Brand positions last returned by BrandFilterAty; they are sent back to it as "selectpos" so
     * the filter opens on the current choice.
     */
    private int comparePos = 0;
    private int pos = 0;
    /**
     * Page numbers are 1-based while stores are shown, and both are reset to 0 when the store list
     * is empty.
     */
    private int mCurrentPage = 0;//当前页码
    private int mAllPage = 0;//总页数
    /**
     * Sorted copy of the last store data; refreshBarChart and the page buttons read only this
     * list, never the presenter's list.
     */
    private ArrayList<MemberStoresGrowthModel> storesList = new ArrayList<>();
    /**
     * Created in onCreate; initView skips the month labels if it is still null.
     */
    private SimpleDateFormat sdf;
    private String yhyfwqdz;
    private String compareYhyfwqdz;
    /**
     * Dates the two month pickers open on; they start at today and then track the last pick, with
     * Calendar's 0-based month.
     */
    int mGrowthYear;
    int mGrowthMonth;
    int mGrowthDay;
    int mCompareYear;
    int mCompareMonth;
    int mCompareDay;
    private List<Integer> list;
    private String memberStoreBrandName;
    private String memberGrowthBrandName;
    private int initSelectBrandPos;

    /**
     * startTime and endTime are expected as bare dates, since onCreate appends the time of day to
     * them; selectPos is stored under CONDITIONS_BRANDPOS.
     */
    public static MemberGrowthFragment newInstance(String yhyfwqdz, String startTime, String endTime, String account, String original, String bmbhs, int selectPos) {
        MemberGrowthFragment fragment = new MemberGrowthFragment();

        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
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
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Bundle bundle = getArguments();
        String startTime = bundle.getString("startTime");
        String endTime = bundle.getString("endTime");
        account = bundle.getString(Constants.CONDITIONS_ACCOUNT);
        original = bundle.getString(Constants.CONDITIONS_ORIGINAL);
        bmbhs = bundle.getString(Constants.CONDITIONS_WXFDBHS);
        yhyfwqdz = bundle.getString(Constants.CONDITIONS_YHYFWQDZ);
        compareYhyfwqdz = yhyfwqdz;
        // -1 marks a missing position; initData then falls back to the first brand.
        initSelectBrandPos = bundle.getInt(Constants.CONDITIONS_BRANDPOS,-1);

        // A "yyyy-MM-dd" argument becomes "yyyy-MM-dd 00:00:00" for the start and "yyyy-MM-dd
        // 23:59:59" for the end, and both query sets start with the same range.
        this.startCompareTime=this.startTime=startTime+" 00:00:00";
        this.endCompareTime=this.endTime=endTime+" 23:59:59";

        this.compareAccount=account;
        this.compareBmbhs=bmbhs;
        this.compareOriginal=original;

        // The pickers open on today's date, not on the range that came in through the arguments.
        Calendar calendar = Calendar.getInstance();
        mCompareYear = mGrowthYear = calendar.get(Calendar.YEAR);
        mCompareMonth = mGrowthMonth = calendar.get(Calendar.MONTH);
        mCompareDay = mGrowthDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void initView( View view) {
        super.initView(view);
        if(sdf!=null){
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(sdf.parse(this.startCompareTime));
                int monthValue = calendar.get(Calendar.MONTH);
                mTvCompareMonth.setText((monthValue+1)+"月");
                calendar.setTime(sdf.parse(this.startTime));
                int monthValue2 = calendar.get(Calendar.MONTH);
                mTvGrowthMonth.setText((monthValue2+1)+"月");

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        mSrlRefresh.autoRefresh();
        // The listener reads the fields when the pull happens, so picked months and filter results
        // carry over into every later refresh of both charts.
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
        list = Arrays.asList(1,3,6,9,12,15,18,21,24,27,31);

        if (Config.brandBeanList.size()>1){
            BrandBean tempBrandBean=null;
            if(-1==initSelectBrandPos){
                if(Config.brandBeanList.size()>0) {
                    tempBrandBean = Config.brandBeanList.get(0);
                }
            }else{
                if(initSelectBrandPos<Config.brandBeanList.size()){
                    tempBrandBean = Config.brandBeanList.get(initSelectBrandPos);
                }
            }
            if(null!=tempBrandBean) {
                this.memberStoreBrandName = this.memberGrowthBrandName = tempBrandBean.getName();
            }
        }
        // The brand name is added in parentheses only when StringUtil.isNotNull accepts it.
        mTvGrowBrandName.setText("会员增长趋势"+(StringUtil.isNotNull(this.memberGrowthBrandName)?("("+this.memberGrowthBrandName+")"):""));
        mTvStoreBrandName.setText("门店会员增长对比"+(StringUtil.isNotNull(this.memberStoreBrandName)?("("+this.memberStoreBrandName+")"):""));
    }

    @Override
    protected int getContentView() {
        return R.layout.aty_member_growth;
    }

    @OnClick({R.id.tv_prePage, R.id.tv_nextPage, R.id.tv_firstPage, R.id.tv_lastPage, R.id.tv_compareMonth, R.id.tv_growthMonth,R.id.iv_growthFilter,R.id.iv_compareFilter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_firstPage://首页
                checkAndSetCurrentPageData(1);
                break;
            case R.id.tv_prePage://上一页
                checkAndSetCurrentPageData(2);
                break;
            case R.id.tv_nextPage://下一页
                checkAndSetCurrentPageData(3);
                break;
            case R.id.tv_lastPage://末页
                checkAndSetCurrentPageData(4);
                break;
            case R.id.tv_compareMonth: //修改对比月份
                DatePickerDialog.OnDateSetListener compareDateListener = (view1, year, month, dayOfMonth) -> {
                    mCompareYear=year;
                    mCompareMonth=month;
                    mCompareDay=dayOfMonth;
                    // The range always starts on the 1st of the picked month: month 1 (0-based)
                    // becomes "%d-02-01 00:00:00".
                    this.startCompareTime = String.format("%d-%02d-01 00:00:00", year, month+1);
                    mTvCompareMonth.setText(String.format("%d月", month + 1));


                    // When the picked month is the current month of the current year, the range ends
                    // today. Otherwise it ends on the month's last day.
                    Calendar calendar3 = Calendar.getInstance();
                    int monthValue = calendar3.get(Calendar.MONTH);
                    if(monthValue==month&&calendar3.get(Calendar.YEAR)==year){
                        this.endCompareTime = String.format("%d-%02d-%02d 23:59:59", year, month + 1,calendar3.get(Calendar.DAY_OF_MONTH));
                    }else{
                        // The day is set to 1 before adding a month and stepping back one day, so
                        // the result is the last day of the picked month: 29 for month 1 in a leap
                        // year, 28 otherwise.
                        calendar3.set(Calendar.YEAR, year);
                        calendar3.set(Calendar.MONTH, month);
                        calendar3.set(Calendar.DAY_OF_MONTH, 1);
                        calendar3.add(Calendar.MONTH, 1);
                        calendar3.add(Calendar.DAY_OF_MONTH, -1);
                        this.endCompareTime = String.format("%d-%02d-%02d 23:59:59", year, month + 1,calendar3.get(Calendar.DAY_OF_MONTH));
                    }
                    Log.d("startOrEndTime",startCompareTime);
                    Log.d("startOrEndTime",endCompareTime);
                    // Only the comparison chart reloads; the growth chart keeps its own range.
                    mPresenter.loadCompare(compareYhyfwqdz, this.startCompareTime, this.endCompareTime, compareAccount, compareOriginal, compareBmbhs);

                };
                // The dialog opens on the last picked comparison date.
                DatePickerDialog compareDialog = new DatePickerDialog(getActivity(), 3, compareDateListener, mCompareYear, mCompareMonth, mCompareDay);
                compareDialog.setTitle("日期对话框");
                compareDialog.show();
                // The search runs after show() and walks the dialog's shown view tree to hide the
                // platform picker's "day" view, leaving only year and month; if either lookup
                // finds nothing, the day column stays visible.
                DatePicker compareDatePicker = findDatePicker((ViewGroup) compareDialog.getWindow().getDecorView());
                if (compareDatePicker != null) {
                    View dayView = compareDatePicker.findViewById(getResources().getIdentifier("day", "id", "android"));
                    if (dayView != null) {
                        dayView.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_growthMonth://修改增长趋势月份
                    // Mirrors the comparison picker but writes the growth fields and reloads only
                    // the line chart.
                    DatePickerDialog.OnDateSetListener growthDateListener = (view1, year, month, dayOfMonth) -> {
                        mGrowthDay=dayOfMonth;
                        mGrowthMonth=month;
                        mGrowthYear=year;

                        this.startTime = String.format("%d-%02d-01 00:00:00", year, month+1);
                        mTvGrowthMonth.setText(String.format("%d月", month + 1));

                        // Same end-of-range rule as the comparison picker: today for the current
                        // month of the current year, otherwise the month's last day.
                        Calendar calendar2 = Calendar.getInstance();
                        int monthValue = calendar2.get(Calendar.MONTH);
                        if(monthValue==month&&calendar2.get(Calendar.YEAR)==year){
                            endTime = String.format("%d-%02d-%02d 23:59:59", year, month + 1,calendar2.get(Calendar.DAY_OF_MONTH));
                        }else{
                            calendar2.set(Calendar.YEAR, year);
                            calendar2.set(Calendar.MONTH, month);
                            calendar2.set(Calendar.DAY_OF_MONTH, 1);
                            calendar2.add(Calendar.MONTH, 1);
                            calendar2.add(Calendar.DAY_OF_MONTH, -1);
                            endTime = String.format("%d-%02d-%02d 23:59:59", year, month + 1,calendar2.get(Calendar.DAY_OF_MONTH));
                        }
                        Log.d("startOrEndTime",startTime);
                        Log.d("startOrEndTime",endTime);
                        mPresenter.loadMember(yhyfwqdz, this.startTime, this.endTime, account, original, bmbhs);

                    };
                    DatePickerDialog growthDialog = new DatePickerDialog(getActivity(), 3, growthDateListener, mGrowthYear, mGrowthMonth, mGrowthDay);
                    growthDialog.setTitle("日期对话框");
                    growthDialog.show();
                    DatePicker growthDatePicker = findDatePicker((ViewGroup) growthDialog.getWindow().getDecorView());
                    if (growthDatePicker != null) {
                        View dayView = growthDatePicker.findViewById(getResources().getIdentifier("day", "id", "android"));
                        if (dayView != null) {
                            dayView.setVisibility(View.GONE);
                        }
                    }
                break;
            case R.id.iv_growthFilter:
                // Request code 4 tells onActivityResult that this result belongs to the growth
                // conditions.
                Intent i = new Intent(getActivity(), BrandFilterAty.class);
                i.putExtra("selectpos", this.pos);
                i.putExtra("selectBmbhs", this.bmbhs);
                startActivityForResult(i, 4);
                break;
            case R.id.iv_compareFilter:
                // Request code 3 routes the result to the compare conditions.
                Intent i2 = new Intent(getActivity(), BrandFilterAty.class);
                i2.putExtra("selectpos", this.comparePos);
                i2.putExtra("selectBmbhs", this.compareBmbhs);
                startActivityForResult(i2, 3);
                break;
            default:
                break;
        }
    }

    /**
     * Code 1 jumps to the first page, 2 goes back, 3 goes forward and any other code jumps to the
     * last; the chart is redrawn only when mCurrentPage changes, a toast shows at either end, and
     * another toast shows when there are no stores.
     */
    private void checkAndSetCurrentPageData(int currentPageType) {
       if(ListUtil.hasValue(storesList)){
           if(1==currentPageType){//首页
               if(mCurrentPage!=1){
                   mCurrentPage=1;
                   refreshBarChart();
               }
           }else if(2==currentPageType){//上页
               if(mCurrentPage==1){
                   ToastUtil.showShortToastSafe(getActivity(),"当前已经为首页了");
               }else if(mCurrentPage>1){
                   mCurrentPage-=1;
                   refreshBarChart();
               }
           }else if(3==currentPageType){//下页
               // With 3 pages, a press of "next" on page 3 only shows the toast, while on page 2
               // it moves to page 3 and redraws.
               if(mCurrentPage==mAllPage){
                   ToastUtil.showShortToastSafe(getActivity(),"当前已经为末页了");
               }else{
                   mCurrentPage+=1;
                   refreshBarChart();
               }
           }else {//末页
               if(mCurrentPage!=mAllPage){
                   mCurrentPage=mAllPage;
                   refreshBarChart();
               }
           }
       }else {
           ToastUtil.showShortToastSafe(getActivity(),"暂无分店汇总数据");
       }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3://对比弹窗回调
                    this.compareAccount = data.getStringExtra(Constants.CONDITIONS_ACCOUNT);
                    this.compareOriginal = data.getStringExtra(Constants.CONDITIONS_ORIGINAL);
                    this.compareYhyfwqdz = data.getStringExtra(Constants.CONDITIONS_YHYFWQDZ);
                    this.compareBmbhs = data.getStringExtra(Constants.CONDITIONS_WXFDBHS);
                    // A missing position extra reads as 0.
                    this.comparePos = data.getIntExtra(Constants.CONDITIONS_BRANDPOS, 0);
                    mPresenter.loadCompare(compareYhyfwqdz, this.startCompareTime, this.endCompareTime, compareAccount, compareOriginal, compareBmbhs);
                    // The store title shows a brand only for a valid position with more than one
                    // brand; otherwise the name is cleared and the title loses its parentheses.
                    if(this.comparePos<Config.brandBeanList.size()&&this.comparePos!=-1&&Config.brandBeanList.size()>1){
                        this.memberStoreBrandName= (Config.brandBeanList.get(this.comparePos).getName());
                    }else{
                        this.memberStoreBrandName="";
                    }
                    mTvStoreBrandName.setText("门店会员增长对比"+(StringUtil.isNotNull(this.memberStoreBrandName)?("("+this.memberStoreBrandName+")"):""));
                    break;
                case 4://成长弹窗回调
                    this.yhyfwqdz = data.getStringExtra(Constants.CONDITIONS_YHYFWQDZ);
                    this.account = data.getStringExtra(Constants.CONDITIONS_ACCOUNT);
                    this.original = data.getStringExtra(Constants.CONDITIONS_ORIGINAL);
                    this.bmbhs = data.getStringExtra(Constants.CONDITIONS_WXFDBHS);
                    // Same default and title rule as the compare branch, applied to the growth
                    // chart.
                    this.pos = data.getIntExtra(Constants.CONDITIONS_BRANDPOS, 0);
                    mPresenter.loadMember(yhyfwqdz, this.startTime, this.endTime, account, original, bmbhs);
                    if(this.pos<Config.brandBeanList.size()&&this.pos!=-1&&Config.brandBeanList.size()>1){
                        this.memberGrowthBrandName=(Config.brandBeanList.get(this.pos).getName());
                    }else{
                        this.memberGrowthBrandName="";
                    }
                    mTvGrowBrandName.setText("会员增长趋势"+(StringUtil.isNotNull(this.memberGrowthBrandName)?("("+this.memberGrowthBrandName+")"):""));
                    break;
            }
        }

    }

    private static String escapeJsString(String s) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            boolean plain = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '-' || c == ' ' || c == ':' || c == '.' || c == ','
                    || (c > 0x7f && c != '\u2028' && c != '\u2029');
            if (plain) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Depth-first search that returns the first DatePicker in the tree; it returns null when the
     * group is null or holds none.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

    @Override
    protected MemberGrowFrmPresenter createPresenter() {
        return new MemberGrowFrmPresenter();
    }

    @Override
    public void showMemberGrowthData(List<MemberBrandGrowthModel> data) {
        if (ListUtil.isNull(data)) {
            // Empty or null data hides the chart, shows the no-data text and still stops the
            // refresh spinner.
            mLineChart.setVisibility(View.GONE);
            mTvNoData1.setVisibility(View.VISIBLE);
            dimissProgress();
        } else {
            mTvNoData1.setVisibility(View.GONE);
            mLineChart.setVisibility(View.INVISIBLE);
            mLineChart.loadUrl("file:///android_asset/membergrow.html");
            mLineChart.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    refreshLineChart(data);
                }
            });

        }
    }

    /**
     * Builds two JavaScript array literals, day labels and growth values, with
     * handleMemberGrowthData and calls loadLineChart(labels, values, zoomFlag) in the page. The
     * replaceName builder that each call returns is passed into the next call, which lets runs of
     * zero days be merged across iterations.
     */
    private void refreshLineChart(List<MemberBrandGrowthModel> data) {
        StringBuilder values = new StringBuilder();
        StringBuilder names = new StringBuilder();
        StringBuilder replaceName = new StringBuilder();
        values.append("[");
        names.append("[");
        for (int i = 0; i < data.size(); i++) {
            MemberBrandGrowthModel model = data.get(i);
            float value = model.getHYZZ();
            replaceName=handleMemberGrowthData(data, names, values, replaceName, i, model, value);
        }
        String showDataZoom="0";
        // Counts pieces of the label array split on commas; 14 labels give 14 pieces, which turns
        // the slider flag on, while 13 or fewer leave it 0.
        String[] valueArray=names.toString().split(",");
        if(valueArray.length>13){//大于13个点，就应该启用滑动显示
            showDataZoom="1";
        }
        values.append("]");
        names.append("]");
        mLineChart.loadUrl("javascript:loadLineChart("+names.toString() + "," + values.toString()+","+showDataZoom+");");
        mLineChart.setVisibility(View.VISIBLE);
        dimissProgress();
    }

    /**
     * Takes the day label from the last "-" segment of RQ, drops a leading zero so "04" becomes
     * "4", and escapes it. Non-zero days are always added. A run of zero days collapses into one
     * "start-end" label with a single 0 value: the run's first day opens replaceName, middle days
     * add nothing, and the run's last day closes and appends it. A zero day between two non-zero
     * days is added alone.
     */
    private StringBuilder handleMemberGrowthData(List<MemberBrandGrowthModel> data, StringBuilder names, StringBuilder values, StringBuilder replaceName, int i, MemberBrandGrowthModel model, float value) {
        String RQ = model.getRQ();

        String date = "";
        if(StringUtil.isNotNull(RQ)){
            String[] arr = RQ.split("-");
            date = arr[arr.length - 1];
            if(date.startsWith("0")){
                date = date.replace("0", "");
            }
            date = escapeJsString(date);
        }

        //当前模块不为0
        if(0 != value){
            //不是第0个
            if(0 != i){
                names.append(",");
                values.append(",");
            }
            names.append("\"");
            names.append(date);
            names.append("\"");
            values.append(String.format("%d",model.getHYZZ()));
        }else {
            //当前模块为0时
            if(i>0){//前面有值
                MemberBrandGrowthModel prevModel = data.get(i - 1);
                float prevModelHYZZ = prevModel.getHYZZ();
                MemberBrandGrowthModel nextModel = null;
                if(i!=(data.size()-1)){//后面还有
                    nextModel = data.get(i + 1);
                }
                // Last day: it closes a zero run when the previous day was zero, otherwise it
                // stands alone.
                if(null==nextModel){//为最后一个
                    if(!"[".equals(names.toString())){
                        names.append(",");
                        values.append(",");
                    }
                    if(prevModelHYZZ == 0){
                        replaceName.append("-");
                        replaceName.append(date);
                        replaceName.append("\"");
                        names.append(replaceName.toString());
                    }else {
                        names.append("\"");
                        names.append(date);
                        names.append("\"");
                    }
                    values.append(String.format("%d",model.getHYZZ()));
                }else {//不是最后一个
                    float nextModelHYZZ = nextModel.getHYZZ();
                    // The previous day was zero and the next day is not, so this day ends a run
                    // and completes the label that replaceName holds.
                    if((prevModelHYZZ == 0)&&(nextModelHYZZ != 0)){
                        if(!"[".equals(names.toString())) {
                            names.append(",");
                            values.append(",");
                        }
                        replaceName.append("-");
                        replaceName.append(date);
                        replaceName.append("\"");
                        names.append(replaceName.toString());
                        values.append(String.format("%d",model.getHYZZ()));

                    }else if((prevModelHYZZ != 0)&&(nextModelHYZZ == 0)){
                        replaceName = new StringBuilder();
                        replaceName.append("\"");
                        replaceName.append(date);
                    }else if((prevModelHYZZ != 0)&&(nextModelHYZZ != 0)){
                        if(!"[".equals(names.toString())) {
                            names.append(",");
                            values.append(",");
                        }
                        names.append("\"");
                        names.append(date);
                        names.append("\"");
                        values.append(String.format("%d",model.getHYZZ()));
                    }
                }
            }else {//第一个数据
                // A first day of zero followed by another zero starts a run; followed by a
                // non-zero day, or as the only day, it is added as a normal point.
                if(i != (data.size() - 1)) {//不是最后一个
                    MemberBrandGrowthModel nextModel = data.get(i + 1);
                    float nextModelHYZZ = nextModel.getHYZZ();

                    if (nextModelHYZZ == 0) {
                        replaceName = new StringBuilder();
                        replaceName.append("\"");
                        replaceName.append(date);
                    } else {
                        names.append("\"");
                        names.append(date);
                        names.append("\"");
                        values.append(String.format("%d", model.getHYZZ()));
                    }
                }else {
                    names.append("\"");
                    names.append(date);
                    names.append("\"");
                    values.append(String.format("%d", model.getHYZZ()));
                }
            }
        }
        return replaceName;
    }

    @Override
    public void showMemberStoreGrowthData(List<MemberStoresGrowthModel> data) {
        // Clearing first ensures that pages never show stores from an earlier load.
        this.storesList.clear();

        if (ListUtil.isNull(data)) {
            mCurrentPage = 0;
            mAllPage= 0;
            mBarChart.setVisibility(View.GONE);
            mTvNoData2.setVisibility(View.VISIBLE);
            dimissProgress();
        } else {
            this.storesList.addAll(data);
            // Stores are ordered with MemberStoresGrowComparator before paging, so each page is a
            // slice of that order.
            Collections.sort(storesList,new MemberStoresGrowComparator());
            mBarChart.loadUrl("file:///android_asset/membercompare.html");
            mCurrentPage = 1;
            // The page count comes from BigDecimalUtil.divUpFloat of the store count by 30, the
            // page size that refreshBarChart also uses.
            mAllPage=BigDecimalUtil.divUpFloat(data.size(),30.0F);
            mTvNoData2.setVisibility(View.GONE);
            // The bar chart is drawn from page 1 once the asset page has finished loading.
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
     * Stops the pull-to-refresh and the loading indicator 1000 ms later on the main thread; it is
     * called after each draw, after each empty result and after each failure.
     */
    private void dimissProgress() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The refresh layout is skipped if the field is null when the delayed task runs.
                if(mSrlRefresh!=null) {
                    mSrlRefresh.finishRefresh();
                }
                dismissLoading();
            }
        }, 1000);
    }

    @Override
    public void loadMemberStoreDataFail() {
        dimissProgress();
    }

    /**
     * Draws the current page of storesList, 30 stores per page, through loadCompareChart(0,
     * height, storeNames, growthValues). The first array, built in `values`, holds the escaped
     * BMMC names in quotes, and the second, built in `names`, holds the HYZZ numbers.
     */
    private void refreshBarChart() {
            StringBuilder values = new StringBuilder();
            StringBuilder names = new StringBuilder();

            values.append("[");
            names.append("[");

        // Page 2 of 65 stores covers indexes 30 to 59, and page 3 covers 60 to 64, because the end
        // is capped at the list size.
        int startIndex=(mCurrentPage-1)*30;
        int endIndex=0;
        if((mCurrentPage*30)>=storesList.size()){
            endIndex=storesList.size();
        }else{
            endIndex=(mCurrentPage*30);
        }
        mTvCurrentPage.setText(mCurrentPage+"/"+mAllPage);
        // The loop walks the page from its end back to its start, so the chart gets the page in
        // reverse of the sorted order.
        for (int i=endIndex-1;i >= startIndex; i--) {
                MemberStoresGrowthModel model = storesList.get(i);
                if (i != endIndex-1) {
                    values.append(",");
                    names.append(",");
                }
                values.append("\"");
                values.append(escapeJsString(String.valueOf(model.getBMMC())));
                values.append("\"");
                names.append(model.getHYZZ());
            }
            values.append("]");
            names.append("]");
        int chartHeight=0;
        if(ListUtil.hasValue(storesList)){
            // The height is 35 per store plus one extra row: a 5-store page gives 210, and an
            // empty list gives 0.
            chartHeight=((endIndex-startIndex)+1)*35;
        }
            mBarChart.loadUrl("javascript:loadCompareChart("+0+","+chartHeight+","+values.toString()+","+names.toString()+");");
            dimissProgress();
        }
}
