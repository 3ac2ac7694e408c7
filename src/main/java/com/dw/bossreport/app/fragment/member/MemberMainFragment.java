/*
 * Shows a member-consumption report for a date window: summary figures, plus a per-store bar chart
 * drawn in a WebView by a JavaScript call. Arguments are read in onCreateView, and pull-to-refresh
 * sends them to the presenter's getMemberData1. The result arrives through showData, or through
 * getDataFail on failure. showData keeps the full row list in memberMainList and splits it into
 * pages of 30, tracked by mCurrentPage and mAllPage. getAndSetWebViewData and refreshChart then
 * push the current page into the chart. The day arrows, the time dialog and activity results with
 * request code 9 change startTime and endTime, then call autoRefresh to load again.
 */
package com.dw.bossreport.app.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.customerview.EchartView;
import com.dw.bossreport.app.dialogFragment.TimeSelectDialogFragment;
import com.dw.bossreport.app.fragment.BaseFragment.BaseMemberFragment;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.TurnoverModel;
import com.dw.bossreport.app.presenter.member.MemberMainFragmentPresenter;
import com.dw.bossreport.app.view.member.IMemberMainFragmentView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.BigDecimalUtil;
import com.dw.bossreport.util.DataFormatUtils;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.IntegerUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Serves as the presenter's view and as the listener for the time-select dialog. startTime,
 * endTime and mTimeType are used throughout but are inherited rather than declared here.
 */
public class MemberMainFragment extends BaseMemberFragment<IMemberMainFragmentView, MemberMainFragmentPresenter> implements IMemberMainFragmentView, TimeSelectDialogFragment.OnTimeSelectListener {

    @BindView(R.id.img_pre)
    ImageView mImgPre;
    @BindView(R.id.img_next)
    ImageView mImgNext;
    @BindView(R.id.nsv_memberMain)
    NestedScrollView nsvMemberMain;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_memberConsumeTotal)
    TextView tvMemberConsumeTotal;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_percent)
    TextView mTvPercent;
    @BindView(R.id.ev_propation)
    EchartView evPropation;
    @BindView(R.id.tv_memberCount)
    TextView tvMemberCount;
    @BindView(R.id.tv_memberAddNum)
    TextView tvMemberAddNum;
    @BindView(R.id.tv_outCirculateMoney)
    TextView tvOutCirculateMoney;
    @BindView(R.id.tv_rechargeConsume)
    TextView tvRechargeConsume;
    @BindView(R.id.tv_rechargeTotal)
    TextView tvRechargeTotal;
    /**
     * mLinearTop and mLinearBottom are swapped by the scroll listener in initView, so after each
     * swap only one of them is visible.
     */
    @BindView(R.id.linear_top)
    LinearLayout mLinearTop;
    @BindView(R.id.linear_bottom)
    LinearLayout mLinearBottom;
    @BindView(R.id.srl_memberMain)
    SmartRefreshLayout srlMemberMain;

    //页数显示
    @BindView(R.id.tv_currentPage)
    TextView mTvCurrentPage;
    @BindView(R.id.tv_currentBottomPage)
    TextView mTvCurrentBottomPage;

    private LinearLayout mLinearPage;
    /**
     * Is sent with every request; it comes from Config.userMemberBrandNoAttrMap, and
     * onActivityResult adjusts it according to whether store codes are chosen.
     */
    private int noAttr = 0;
    private List<DepartModel> departModelList;

    /**
     * account, original and yhyfwqdz are joined into one string that is the lookup key in
     * Config.userMemberBrandNoAttrMap.
     */
    private String account, original, bmbhs, yhyfwqdz, option, option1;
    /**
     * Is only set from an activity result and written to the debug log.
     */
    private int brandPos;

    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mFormat1 = new SimpleDateFormat("MMdd");

    /**
     * Holds every row of the last response; refreshChart draws only a 30-row slice of it.
     */
    private ArrayList<TurnoverModel> memberMainList = new ArrayList<>();// 会员值列表，一页展示30组数据

    /**
     * The page is 1-based while rows exist, and both counters are 0 when none exist;
     * checkAndSetCurrentPageData keeps the page within 1..mAllPage.
     */
    private int mCurrentPage = 0;//当前页数
    private int mAllPage = 0;//总页数

    /**
     * A screen y position set through setTitleHeight; the scroll listener compares mLinearBottom's
     * on-screen top against it.
     */
    private int titleHeight = 0;

    /**
     * Stores the times exactly as given, with no clock part appended. The cast to Serializable
     * throws ClassCastException if the list implementation is not Serializable.
     */
    public static MemberMainFragment newInstance(List<DepartModel> departModelList, String startTime, String endTime, String option) {
        MemberMainFragment fragment = new MemberMainFragment();
        Bundle args = new Bundle();
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        args.putString("option", option);
        args.putSerializable("departModels", (Serializable) departModelList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Widens a day string D to "D 00:00:00" through "D 23:59:59", so one date covers the whole
     * day. The store codes go under the key "bmbh", which onCreateView reads back.
     */
    public static MemberMainFragment newInstance(String yhyfwqdz, String bmbhs, String startTime, String endTime, String account, String original, String option, String option1, String mTimeType) {
        MemberMainFragment fragment = new MemberMainFragment();
        Bundle args = new Bundle();
        args.putString("startTime", startTime + " 00:00:00");
        args.putString("endTime", endTime + " 23:59:59");
        args.putString("account", account);
        args.putString("original", original);
        args.putString("bmbh", bmbhs);
        args.putString("option", option);
        args.putString("option1", option1);
        args.putString("yhyfwqdz", yhyfwqdz);
        args.putString("mTimeType", mTimeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MemberMainFragmentPresenter createPresenter() {
        return new MemberMainFragmentPresenter();
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_member_main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All arguments are copied into fields before the base class builds the view, so initView
        // and the first refresh see them.
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
        option = getArguments().getString("option");
        option1 = getArguments().getString("option1");
        account = getArguments().getString("account");
        original = getArguments().getString("original");
        mTimeType = getArguments().getString("mTimeType");
        bmbhs = getArguments().getString("bmbh");
        yhyfwqdz = getArguments().getString("yhyfwqdz");
        // String concatenation turns null parts into the text "null" inside the key.
        // IntegerUtil.returnIntorZero supplies the value that becomes noAttr.
        Integer returnIntorZero = IntegerUtil.returnIntorZero(Config.userMemberBrandNoAttrMap.get(StringUtil.returnNotNull(account + original + yhyfwqdz)));// 是否是无属性的账号
        noAttr = returnIntorZero;
        mLinearPage = (LinearLayout) inflater.inflate(R.layout.linear_page, null);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (StringUtil.hasValue(mTimeType)) {
            // Brackets are stripped for display; for example "(0101-0131)" shows as "0101-0131".
            tvTime.setText(mTimeType.replace("(", "").replace(")", ""));
        } else {
            tvTime.setText("");
        }

        srlMemberMain.setOnRefreshListener(new OnRefreshListener() {//刷新

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A request is sent only when option has a value. Otherwise finishRefresh ends the
                // spinner that autoRefresh started, so the spinner does not keep running.
                if (StringUtil.hasValue(option)) {
                    if (App.isDebug()) {
                        Logger.e(noAttr + "  yhyfwqdz:" + yhyfwqdz + " bmbhs  " + bmbhs + "account  " + account + "  original  " + original + "  brandPos  " + brandPos + "  startTime  " + startTime + "  endTime  " + endTime + "  timeType  " + mTimeType + "  option  " + option + "  option1  " + option1);
                    }
                    mPresenter.getMemberData1(yhyfwqdz, bmbhs, startTime, endTime, account, original, noAttr, option, option1);
                } else {
                    ToastUtil.showLongToastSafe("请选择品牌门店后刷新");
                    srlMemberMain.finishRefresh();
                }
            }
        });

        nsvMemberMain.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                mLinearBottom.getLocationOnScreen(location); // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
                Log.e("滑动", location[1] + "");
                Log.e("滑动title高度", titleHeight + "");
                // A positive difference means the content moved up. A zero difference falls into
                // the downward branch.
                if (scrollY - oldScrollY > 0) {
                    //上滑
                    Log.e("上滑", scrollY + "");
                    // Scrolling up until mLinearBottom reaches or passes titleHeight shows the top
                    // copy instead; scrolling down reverses the swap.
                    if (location[1] <= titleHeight) {
                        mLinearTop.setVisibility(View.VISIBLE);
                        mLinearBottom.setVisibility(View.GONE);
                    }
                } else {
                    Log.e("下滑", scrollY + "");
                    if (location[1] >= titleHeight) {
                        mLinearBottom.setVisibility(View.VISIBLE);
                        mLinearTop.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Runs after the label is set, so the weekday suffix it may append goes onto that text.
        setViewVisiable();
    }


    @Override
    public void initData() {
        super.initData();

        // The first load starts here: autoRefresh fires the OnRefreshListener set in initView.
        srlMemberMain.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the day arrows only for a single-day window, greys out "next" when the window starts
     * today, and appends a weekday to the label. Both time fields must parse with
     * DateTimeUtil.strToDateTime.
     */
    private void setViewVisiable() {
        if (App.isDebug()) {
            Logger.e("before  startTime " + startTime + " endTime " + endTime);
        }
        String startDate = DateTimeUtil.strToDateTime(startTime).toString("yyyy-MM-dd");
        String endDate = DateTimeUtil.strToDateTime(endTime).toString("yyyy-MM-dd");

        if (App.isDebug()) {
            Logger.e("after  startTime " + startDate + " endTime " + endDate);
        }

        if (DateTimeUtil.isToday(startDate)) {
            mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
        } else {
            mImgNext.setImageResource(R.mipmap.icon_next_useable);
        }

        int vis = View.GONE;
        // Only the date parts are compared, so "D 00:00:00" to "D 23:59:59" counts as one day and
        // shows the arrows.
        if (startDate.equals(endDate)) {
            vis = View.VISIBLE;
        } else {
            vis = View.GONE;
        }


        mImgPre.setVisibility(vis);
        mImgNext.setVisibility(vis);

        if (vis == View.VISIBLE) {
            String strWeek = DateTimeUtil.getStrWeek(startDate);
            String timeStr = tvTime.getText().toString();
            if (timeStr.contains("星")) {
                // Removes everything from the first "星" onward, so a suffix left by an earlier
                // call is replaced rather than added a second time.
                timeStr = timeStr.replace(timeStr.substring(timeStr.indexOf("星")), "");
            }
            tvTime.setText(timeStr + strWeek);
        }


    }

    /**
     * Each arrow moves the window by exactly one day. endTime is rebuilt as 23:59:59 of the new
     * start day, and the label shows "今日" for today or else the yyyy-MM-dd date.
     */
    @OnClick({R.id.img_pre, R.id.img_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_pre:
                startTime = DateTimeUtil.getDateStr(startTime, -1, "yyyy-MM-dd HH:mm:ss");
                endTime = DateTimeUtil.strToDateTime(startTime).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).toString("yyyy-MM-dd HH:mm:ss");
                if (DateTimeUtil.isToday(startTime)) {
                    tvTime.setText("今日");
                } else {
                    String date = DateTimeUtil.strToDateTime(startTime).toString("yyyy-MM-dd");
                    tvTime.setText(date);
                }

                if (App.isDebug()) {
                    Logger.e("pre  startTime " + startTime + " endTime " + endTime);
                }

                setViewVisiable();
                srlMemberMain.autoRefresh();
                break;
            case R.id.img_next:
                // Stops the window from moving past today, because a start of today has no next
                // day with data.
                if (DateTimeUtil.isToday(startTime, "yyyy-MM-dd")) {
                    ToastUtil.showShortToastSafe(mContext, "当前时间已为今天，下一天无数据");
                    return;
                }

                startTime = DateTimeUtil.getDateStr(startTime, 1, "yyyy-MM-dd HH:mm:ss");

                if (DateTimeUtil.isToday(startTime)) {
                    tvTime.setText("今日");

                } else {
                    String date = DateTimeUtil.strToDateTime(startTime).toString("yyyy-MM-dd");
                    tvTime.setText(date);
                }

                // endTime is recomputed from the already shifted startTime, so both ends fall on
                // the same day.
                endTime = DateTimeUtil.strToDateTime(startTime).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).toString("yyyy-MM-dd HH:mm:ss");
                if (App.isDebug()) {
                    Logger.e("next  startTime " + startTime + " endTime " + endTime);
                }
                setViewVisiable();
                srlMemberMain.autoRefresh();
                break;
        }
    }


    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_time://选择时间
                showTimeSelectDialog(this);
                break;
            case R.id.tv_firstBottomPage:
            case R.id.tv_firstPage://首页
                checkAndSetCurrentPageData(1);
                break;

            case R.id.tv_preBottomPage:
            case R.id.tv_prePage://上一页
                checkAndSetCurrentPageData(2);
                break;

            case R.id.tv_nextBottomPage:
            case R.id.tv_nextPage://下一页
                checkAndSetCurrentPageData(3);
                break;

            case R.id.tv_lastBottomPage:
            case R.id.tv_lastPage://尾页
                checkAndSetCurrentPageData(4);
                break;

            default:
                break;
        }
    }

    /**
     * Does nothing when the move would not change the page. Each real change redraws with
     * getAndSetWebViewData(false), which reuses the loaded HTML page. Any operator other than 1–3
     * acts as "last". Example: with 65 rows, mAllPage is 3, and "next" on page 3 only shows a
     * toast.
     */
    private void checkAndSetCurrentPageData(int operator) {
        if (ListUtil.hasValue(memberMainList)) {
            if (operator == 1) {//首页
                if (mCurrentPage != 1) {
                    mCurrentPage = 1;
                    getAndSetWebViewData(false);
                }
            } else if (operator == 2) {//上一页
                if (mCurrentPage == 1) {
                    ToastUtil.showShortToastSafe(getActivity(), "当前已经为首页了");
                } else if (mCurrentPage > 1) {
                    mCurrentPage = mCurrentPage - 1;
                    getAndSetWebViewData(false);
                }
            } else if (operator == 3) {//下一页
                if (mCurrentPage == mAllPage) {
                    ToastUtil.showShortToastSafe(getActivity(), "当前已经为末页了");
                } else {
                    mCurrentPage = mCurrentPage + 1;
                    getAndSetWebViewData(false);
                }
            } else {//尾页
                if (mCurrentPage != mAllPage) {
                    mCurrentPage = mAllPage;
                    getAndSetWebViewData(false);
                }
            }
        } else {
            ToastUtil.showShortToastSafe(getActivity(), "暂无分店汇总数据");
        }
    }

    /**
     * Returns the store codes currently in use, including those replaced by an activity result.
     */
    public String getBmbhs() {
        return bmbhs;
    }

    @Override
    public void showData(List<TurnoverModel> memberMainList, String rechargeTotal,
                         String disConsumeTotal, String outCirculateMoney, String memberCount,
                         String memberAddNum, String rechargeConsume, float hyxfze) {
        // The spinner is stopped first, so it ends even if filling the views below throws.
        srlMemberMain.finishRefresh();
        /* region 界面数据 */
        tvMemberConsumeTotal.setText(DataFormatUtils.formatData(StringUtil.returnStringOrZero(disConsumeTotal)));
        mTvTotal.setText(DataFormatUtils.formatData(hyxfze + ""));

        // The share is disConsumeTotal × 100 ÷ hyxfze at two decimals. For example, "250" with
        // 1000 gives 25000 ÷ 1000 = 25.00, shown as "消费占比：25.00%". The guard avoids dividing by
        // zero.
        if (hyxfze > 0) {
            BigDecimal b = new BigDecimal(StringUtil.returnStringOrZero(disConsumeTotal));
            // hyxfze is converted through its decimal text, so the divisor matches the value
            // displayed in mTvTotal.
            BigDecimal divide = b.multiply(new BigDecimal("100")).divide(new BigDecimal(hyxfze + ""), 2, BigDecimal.ROUND_HALF_DOWN);
            float v = divide.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            mTvPercent.setText(String.format("%s%.2f%s", "消费占比：", v, "%"));
        } else {
            mTvPercent.setText(String.format("%s%s", "消费占比：", "0.0%"));
        }

        tvMemberCount.setText(memberCount);
        tvMemberAddNum.setText(memberAddNum);
        tvOutCirculateMoney.setText(outCirculateMoney);
        tvRechargeConsume.setText(rechargeConsume);
        tvRechargeTotal.setText(rechargeTotal);
        /* endregion*/
        /* region 会员消费占比 */
        tvNodata.setVisibility(View.GONE);
        // Clearing before the null check means an empty response leaves no old rows; paging then
        // reports "no data" through checkAndSetCurrentPageData.
        this.memberMainList.clear();
        if (ListUtil.isNull(memberMainList)) {
            tvNodata.setVisibility(View.VISIBLE);
            evPropation.setVisibility(View.GONE);
        } else {
            this.memberMainList.addAll(memberMainList);

            if (ListUtil.hasValue(this.memberMainList)) {
                mCurrentPage = 1;
                // refreshChart shows rows (page−1)×30 up to page×30, so this count must cover the
                // last partial page; for example, 61 rows need 3 pages.
                mAllPage = BigDecimalUtil.divUpFloat(this.memberMainList.size(), 30);//总页数
            } else {
                mCurrentPage = 0;
                mAllPage = 0;
                ToastUtil.showShortToastSafe(getActivity(), "暂无消费占比数据");
            }

            // true reloads the HTML asset, because the data set has changed; page turns pass
            // false.
            getAndSetWebViewData(true);
        }
        /* endregion*/
    }

    private void getAndSetWebViewData(boolean refresh) {
        // The chart is hidden and a loading indicator is shown until the delayed task in
        // refreshChart reveals the chart again.
        showLoading();

        mTvCurrentPage.setText(mCurrentPage + "/" + mAllPage);
        mTvCurrentBottomPage.setText(mCurrentPage + "/" + mAllPage);

        evPropation.setVisibility(View.INVISIBLE);

        if (refresh) {
            // The chart function can run only after the page has loaded. With refresh true,
            // refreshChart is therefore called from onPageFinished, and each reload installs a new
            // client in place of the old one.
            evPropation.loadUrl("file:///android_asset/memberMain.html");
            try {
                evPropation.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        refreshChart(refresh);
                    }
                });
            } catch (Exception e) {
            }
        } else refreshChart(refresh);
    }

    /**
     * Builds three parallel array literals for the current page in reverse row order. Example:
     * page 2 of 45 rows gives start 30 and end 45; rows 44 down to 30 are emitted, and the height
     * is 15 × 60 = 900.
     */
    private void refreshChart(boolean refresh) {
        try {
            int start = (mCurrentPage - 1) * 30;
            int end = (mCurrentPage * 30 >= memberMainList.size()) ? memberMainList.size() : ((mCurrentPage) * 30);
            StringBuilder sbJezj = new StringBuilder();
            StringBuilder sbHyxfje = new StringBuilder();
            StringBuilder sbBmmc = new StringBuilder();
            sbJezj.append("[");
            sbHyxfje.append("[");
            sbBmmc.append("[");
            // 倒序拼接当前页数据
            for (int i = end - 1; i >= start; i--) {
                TurnoverModel gzg = memberMainList.get(i);

                // The first element written is i == end − 1, so a comma goes before every later
                // element only.
                if (i != end - 1) {
                    sbJezj.append(",");
                    sbHyxfje.append(",");
                    sbBmmc.append(",");
                }

                // jezj and hyxfje are appended as raw text, so they must print as valid JavaScript
                // numbers. String.valueOf turns a null name into the quoted text "null".
                sbJezj.append(gzg.getJezj());
                sbHyxfje.append(gzg.getHyxfje());
                sbBmmc.append("\"");
                // 转义名称中的反斜杠和引号，避免破坏脚本
                sbBmmc.append(String.valueOf(gzg.getBmmc()).replace("\\", "\\\\").replace("\"", "\\\""));
                sbBmmc.append("\"");
            }

            int height = (end - start) * 60;
            // Short pages get a floor: 5 rows give 300, which is raised to 400, while 6 rows give
            // 360, which is kept.
            if (height < 350) {
                height = 400;
            }

            sbJezj.append("]");
            sbHyxfje.append("]");
            sbBmmc.append("]");
            // Calls loadMemberMainChart in memberMain.html with a leading 0, the height, the
            // names, the jezj values and the hyxfje values, in that order.
            evPropation.loadUrl("javascript:loadMemberMainChart(0," + height + "," + sbBmmc.toString() + "," + sbJezj.toString() + "," + sbHyxfje.toString() + ");");

            // The chart is revealed and loading dismissed one second later, giving the script time
            // to draw; the null check skips this if the field is cleared by then.
            evPropation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (evPropation != null) evPropation.setVisibility(View.VISIBLE);
                    dismissLoading();
                }
            }, 1000);
        } catch (Exception e) {

        }

    }


    /**
     * Only stops the spinner; the figures and chart from the previous load stay on screen.
     */
    @Override
    public void getDataFail() {
        srlMemberMain.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 9 carries a complete new filter, and every field is replaced from the
        // extras, so data must be non-null for this code.
        if (requestCode == 9) {
            account = data.getStringExtra(Constants.CONDITIONS_ACCOUNT);
            original = data.getStringExtra(Constants.CONDITIONS_ORIGINAL);
            brandPos = data.getIntExtra(Constants.CONDITIONS_BRANDPOS, 0);
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            mTimeType = data.getStringExtra("timeType");
            bmbhs = StringUtil.returnNotNull(data.getStringExtra(Constants.CONDITIONS_WXFDBHS));
            option = data.getStringExtra("option");
            option1 = data.getStringExtra("option1");
            yhyfwqdz = data.getStringExtra("yhyfwqdz");

            if (App.isDebug()) {
                Logger.e("yhyfwqdz:" + yhyfwqdz + " bmbhs  " + bmbhs + "account  " + account + "  original  " + original + "  brandPos  " + brandPos + "  startTime  " + startTime + "  endTime  " + endTime + "  timeType  " + mTimeType + "  option  " + option + "  option1  " + option1);
            }
            Integer returnIntorZero = IntegerUtil.returnIntorZero(Config.userMemberBrandNoAttrMap.get(account + original + yhyfwqdz));// 是否是无属性的账号
            // If the map says 1, noAttr stays 1 only when no store codes are chosen, and choosing
            // stores sets it to 0. Any other map value is used as is.
            if (returnIntorZero == 1) {
                if (StringUtil.isNull(bmbhs)) {
                    noAttr = 1;
                } else {
                    noAttr = 0;
                }
            } else {
                noAttr = returnIntorZero;
            }
            notifyView();
        }
        // Runs for every result, not only code 9, so the arrows and weekday follow the current
        // window.
        setViewVisiable();
    }

    private void notifyView() {
        // mTimeType must be non-null here, because replace is called on it directly.
        tvTime.setText(mTimeType.replace("(", "").replace(")", ""));
        srlMemberMain.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // The chart's clients are detached and JavaScript is disabled so no page callbacks reach
        // this fragment after its view is destroyed.
        if (evPropation != null) {
            evPropation.setWebChromeClient(null);
            evPropation.setWebViewClient(null);
            evPropation.getSettings().setJavaScriptEnabled(false);
            evPropation.clearCache(true);
            evPropation.destroy();
        }
        // The base class is called last, so the chart is still bound while it is being torn down.
        super.onDestroyView();
    }

    /**
     * With the default of 0, the swap happens only when mLinearBottom's top reaches the top edge
     * of the screen.
     */
    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    @Override
    public void timeSelectListener(String startTime, String endTime) {
        // A clock part is appended only when the string has no space, so values that already carry
        // a time are kept.
        this.startTime = startTime.contains(" ") ? startTime : startTime + " 00:00:00";
        this.endTime = endTime.contains(" ") ? endTime : endTime + " 23:59:59";
        try {
            // The arguments are parsed as passed in, before any clock part is added. If parsing
            // fails, only the two time fields have changed; the label, arrows and refresh are
            // skipped.
            Date startDate = dateFormat.parse(startTime);
            String startFormat = mFormat2.format(startDate);
            Date endDate = dateFormat.parse(endTime);
            String endFormat = mFormat2.format(endDate);

            // The label text is built from the two formatted dates, such as "(0101-0131)", and
            // then shown without brackets.
            this.mTimeType = "(" + startFormat + "-" + endFormat + ")";
            tvTime.setText(mTimeType.replace("(", "").replace(")", ""));
            setViewVisiable();
            srlMemberMain.autoRefresh();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void timeSelectCancel() {

    }

    @Override
    public String getTimeType() {
        return mTimeType;
    }

    @Override
    public String getStartTime() {
        return startTime;
    }

    @Override
    public String getEndTime() {
        return endTime;
    }


}
