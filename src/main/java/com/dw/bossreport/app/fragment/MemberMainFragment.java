/*
 * Shows a member sales summary: headline figures as text, plus a per-store bar chart of
 * consumption drawn by JavaScript inside an EchartView (a WebView), in pages of 30 rows. The
 * filter fields come from the arguments and are replaced by a result with request code 9. Every
 * refresh goes through the SmartRefreshLayout listener to
 * MemberMainFragmentPresenter.getMemberData1, and the view callbacks showData or getDataFail end
 * the refresh. showData stores the full list in mList and loads the HTML asset once. refreshChart
 * then cuts out the current page and passes it to the page's loadMemberMainChart function. Two
 * copies of the pager, at the top and the bottom, switch visibility as the scroll view moves.
 */
package com.dw.bossreport.app.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.customerview.EchartView;
import com.dw.bossreport.app.fragment.BaseFragment.BaseMemberFragment;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.TurnoverModel;
import com.dw.bossreport.app.presenter.MemberMainFragmentPresenter;
import com.dw.bossreport.app.view.IMemberMainFragmentView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.BigDecimalUtil;
import com.dw.bossreport.util.DataFormatUtils;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fragment 主页会员
 *
 */

public class MemberMainFragment extends BaseMemberFragment<IMemberMainFragmentView, MemberMainFragmentPresenter> implements IMemberMainFragmentView {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_out_circulate_money)
    TextView tvOutCirculateMoney;
    @BindView(R.id.tv_recharge_consume)
    TextView tvRechargeConsume;
    @BindView(R.id.tv_recharge_total)
    TextView tvRechargeTotal;
    @BindView(R.id.tv_noData)
    TextView tvNodata;
    @BindView(R.id.tv_member_consume_total)
    TextView tvMemberConsumeTotal;
    @BindView(R.id.srl_member_main)
    SmartRefreshLayout srlMemberMain;
    @BindView(R.id.ev_consume_proportion)
    EchartView evPropation;
    @BindView(R.id.tv_member_count)
    TextView tvMemberCount;
    @BindView(R.id.tv_member_add_num)
    TextView tvMemberAddNum;
    /**
     * Filter state for the query: read from the arguments in onCreateView, replaced wholesale in
     * onActivityResult, and sent unchanged to getMemberData1 on every refresh.
     */
    private String startTime;
    private String endTime;
    private String option;
    private String option1;
    private String account;
    private String original;
    private String timeType;
    private String bmbhs;
    private List<DepartModel> departModelList;
    private String yhyfwqdz;
    @BindView(R.id.nsv_member_main)
    NestedScrollView nsvMemberMain;
    @BindView(R.id.tv_percent)
    TextView mTvPercent;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.linear_bottom)
    LinearLayout mLinearBottom;
    private LinearLayout mLinearPage;
    @BindView(R.id.linear_top)
    LinearLayout mLinearTop;
    @BindView(R.id.tv_currentPage)
    TextView mTvCurrentPage;
    @BindView(R.id.tv_currentBottomPage)
    TextView mTvCurrentBottomPage;
    /**
     * Flag passed to getMemberData1. It is looked up in Config.userMemberBrandNoAttrMap under the
     * key account + original + yhyfwqdz, and onActivityResult may adjust it based on whether any
     * store codes are set.
     */
    private int noAttr = 0;
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mFormat1 = new SimpleDateFormat("MMdd");
    private int brandPos;
    /**
     * Full result list from the last showData; each chart page is a slice of 30 rows of it.
     */
    private ArrayList<TurnoverModel> mList = new ArrayList<>();
    /**
     * One-based index of the page on screen. It is set to 1 whenever showData receives rows, and
     * it never goes above mAllPage.
     */
    private int mCurrentPage = 0;
    private int mAllPage = 0;
    /**
     * Screen y position at which the pager bars swap; stays 0 until setTitleHeight is called.
     */
    private int titleHeight = 0;

    /**
     * Stores the times as given plus the department list under "departModels". The cast requires
     * the list to be Serializable at runtime. Keys such as account, original and option1 are left
     * unset, so onCreateView reads them as null.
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
     * Widens the dates to a whole-day range by appending " 00:00:00" to the start and " 23:59:59"
     * to the end. timeType is stored under the key "mTimeType", the key onCreateView reads.
     */
    public static MemberMainFragment newInstance(String yhyfwqdz, String bmbh, String startTime, String endTime, String account, String original, String option, String option1, String timeType) {
        MemberMainFragment fragment = new MemberMainFragment();
        Bundle args = new Bundle();
        args.putString("startTime", startTime + " 00:00:00");
        args.putString("endTime", endTime + " 23:59:59");
        args.putString("account", account);
        args.putString("original", original);
        args.putString("bmbh", bmbh);
        args.putString("option", option);
        args.putString("option1", option1);
        args.putString("yhyfwqdz", yhyfwqdz);
        args.putString("mTimeType", timeType);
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires arguments set by a newInstance method; every filter field is copied out before
        // the call is handed to the base class.
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
        option = getArguments().getString("option");
        option1 = getArguments().getString("option1");
        account = getArguments().getString("account");
        original = getArguments().getString("original");
        timeType = getArguments().getString("mTimeType");
        bmbhs = getArguments().getString("bmbh");
        yhyfwqdz = getArguments().getString("yhyfwqdz");
        // The same lookup key is built in onActivityResult, so both places must join account,
        // original and yhyfwqdz in this order.
        noAttr = IntegerUtil.returnIntorZero(Config.userMemberBrandNoAttrMap.get(StringUtil.returnNotNull(account + original + yhyfwqdz)));
        mLinearPage = (LinearLayout) inflater.inflate(R.layout.linear_page, null);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * View.setOnScrollChangeListener, used below, exists only from API 23, hence the M
     * requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView(View view) {
        super.initView(view);
        // Strips parentheses for display, so "(Today)" becomes "Today"; a null or empty timeType
        // shows blank.
        if (StringUtil.hasValue(timeType)) {
            tvTime.setText(timeType.replace("(", "").replace(")", ""));
        } else {
            tvTime.setText("");
        }
        srlMemberMain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without an option nothing is requested; finishRefresh is still called so the
                // refresh header does not spin forever.
                if (StringUtil.hasValue(option)) {
                    if (App.isDebug()) {
                        Logger.e("yhyfwqdz:" +
                                yhyfwqdz + " bmbhs  " + bmbhs +
                                "account  " + account +
                                "  original  " + original +
                                "  brandPos  " + brandPos +
                                "  startTime  " + startTime +
                                "  endTime  " + endTime +
                                "  timeType  " + timeType +
                                "  option  " + option +
                                "  option1  " + option1
                        );
                    }
                    // The result arrives through showData or getDataFail, and each of them
                    // finishes the refresh.
                    mPresenter.getMemberData1(yhyfwqdz, bmbhs, startTime, endTime, account, original, noAttr, option, option1);
                } else {
                    ToastUtil.showLongToastSafe("请选择品牌门店后刷新");
                    srlMemberMain.finishRefresh();
                }
            }
        });
        // Keeps a pager visible while scrolling: the bottom pager's screen y is compared with
        // titleHeight to decide whether the top copy or the bottom copy is shown.
        nsvMemberMain.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] locationTop = new int[2];
                mLinearBottom.getLocationOnScreen(locationTop);
                Log.e("滑动", locationTop[1] + "");
                Log.e("滑动title高度", titleHeight + "");
                // 向上滑动
                if (scrollY - oldScrollY > 0) {
                    Log.e("上滑", scrollY + "");
                    if (locationTop[1] <= titleHeight) {
                        mLinearTop.setVisibility(View.VISIBLE);
                        mLinearBottom.setVisibility(View.GONE);
                    }
                } else {
                    Log.e("下滑", scrollY + "");
                    if (locationTop[1] >= titleHeight) {
                        mLinearBottom.setVisibility(View.VISIBLE);
                        mLinearTop.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Starting with autoRefresh sends the first load through the same listener, including the
        // option check.
        srlMemberMain.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both pager copies map to the same codes: 1 first, 2 previous, 3 next, 4 last.
     */
    @OnClick({R.id.tv_firstBottomPage, R.id.tv_firstPage, R.id.tv_lastBottomPage, R.id.tv_lastPage, R.id.tv_nextBottomPage, R.id.tv_nextPage, R.id.tv_preBottomPage, R.id.tv_prePage})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_firstBottomPage:
            case R.id.tv_firstPage:
                checkAndSetCurrentPageData(1);
                break;
            case R.id.tv_lastBottomPage:
            case R.id.tv_lastPage:
                checkAndSetCurrentPageData(4);
                break;
            case R.id.tv_nextBottomPage:
            case R.id.tv_nextPage:
                checkAndSetCurrentPageData(3);
                break;
            case R.id.tv_preBottomPage:
            case R.id.tv_prePage:
                checkAndSetCurrentPageData(2);
                break;
            default:
                break;

        }
    }

    /**
     * 校验当前页面的值来进行对应的设置
     *
     * @param type
     */
    private void checkAndSetCurrentPageData(int type) {
        // Pages change only when rows exist. A move to the page already shown does nothing, and
        // previous/next at either end only show a toast. For example, with 65 rows (3 pages), next
        // on page 3 shows a toast and last from page 1 jumps to page 3.
        if (ListUtil.hasValue(mList)) {
            if (type == 1) {
                // 首页
                if (mCurrentPage != 1) {
                    mCurrentPage = 1;
                    getAndSetWebViewData(false);
                }
            } else if (type == 2) {
                // 上一页
                if (mCurrentPage == 1) {
                    ToastUtil.showShortToastSafe(getActivity(), "当前已经为首页了");
                } else if (mCurrentPage > 1) {
                    // Page zero is never reached: in this branch mList has rows, and showData set
                    // mCurrentPage to at least 1.
                    mCurrentPage = mCurrentPage - 1;
                    getAndSetWebViewData(false);
                }
            } else if (type == 3) {
                // 下一页
                if (mCurrentPage == mAllPage) {
                    ToastUtil.showShortToastSafe(getActivity(), "当前已经为末页了");
                } else {
                    mCurrentPage = mCurrentPage + 1;
                    getAndSetWebViewData(false);
                }
            } else {
                // 末页
                if (mCurrentPage != mAllPage) {
                    mCurrentPage = mAllPage;
                    getAndSetWebViewData(false);
                }
            }
        } else {
            ToastUtil.showShortToastSafe(getActivity(), "暂无分店汇总数据");
        }
    }

    @Override
    public void showData(List<TurnoverModel> list, String rechargeTotal, String consumeTotal, String outCirculateMoney, String memberCount, String memberAddNum, String rechargeConsume, float total) {
        // Stops the refresh animation before the views are filled in, so it stops even when the
        // early return below is taken.
        srlMemberMain.finishRefresh();
        tvMemberConsumeTotal.setText(DataFormatUtils.formatData(StringUtil.returnStringOrZero(consumeTotal)));
        mTvTotal.setText(DataFormatUtils.formatData("" + total));
        if (total > 0) {
            // Consumption share is consumeTotal × 100 / total, rounded to 2 decimals; the
            // following setScale(2) keeps that scale. For example, "250" with total 1000.0 gives
            // 25.00, shown as "消费占比：25.00%". A consumeTotal that does not parse as a number makes
            // the BigDecimal constructor throw NumberFormatException.
            float p = new BigDecimal(StringUtil.returnStringOrZero(consumeTotal)).multiply(new BigDecimal("100")).divide(new BigDecimal(total + ""), 2, BigDecimal.ROUND_HALF_DOWN).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            mTvPercent.setText(String.format("%s%.2f%s", "消费占比：", p, "%"));
        } else {
            // A total of zero or less shows a fixed 0.0% instead of dividing.
            mTvPercent.setText(String.format("%s%s", "消费占比：", "0.0%"));
        }
        tvMemberCount.setText(memberCount);
        tvMemberAddNum.setText(memberAddNum);
        tvOutCirculateMoney.setText(outCirculateMoney);
        tvRechargeConsume.setText(rechargeConsume);
        tvRechargeTotal.setText(rechargeTotal);
        tvNodata.setVisibility(View.GONE);

        // 这里是消费的数据
        mList.clear();
        if (ListUtil.isNull(list)) {
            tvNodata.setVisibility(View.VISIBLE);
            evPropation.setVisibility(View.GONE);
            return;
        }
        mList.addAll(list);
        if (ListUtil.hasValue(mList)) {
            mCurrentPage = 1;
            // Page count for 30 rows per page; rounded up, 65 rows give 3 pages.
            mAllPage = BigDecimalUtil.divUpFloat(mList.size(), 30f);
        } else {
            mCurrentPage = 0;
            mAllPage = 0;
            ToastUtil.showShortToastSafe(getActivity(), "暂无消费占比数据");
        }
        // true reloads the HTML asset, so the chart page is built fresh for each new data set.
        getAndSetWebViewData(true);
    }

    /**
     * 加载数据并且设置数据
     */
    private void getAndSetWebViewData(boolean isFirstLoad) {
        // The chart is made INVISIBLE rather than GONE, so it keeps its layout space while
        // redrawing; refreshChart shows it again.
        showLoading();
        mTvCurrentPage.setText(mCurrentPage + "/" + mAllPage);
        mTvCurrentBottomPage.setText(mCurrentPage + "/" + mAllPage);
        evPropation.setVisibility(View.INVISIBLE);
        if (isFirstLoad) {
            // The chart is drawn only from onPageFinished, because loadMemberMainChart exists only
            // after the asset page has loaded.
            evPropation.loadUrl("file:///android_asset/memberMain.html");
            try {
                evPropation.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        refreshChart(isFirstLoad);
                    }
                });
            } catch (Exception e) {
            }
        } else {
            // Page changes reuse the page already loaded and only call the chart function again.
            refreshChart(isFirstLoad);
        }
    }

    /**
     * 刷新当前页的图表数据
     *
     * @param isFirstLoad 是否首次加载图表
     */
    private void refreshChart(boolean isFirstLoad) {
        try {
            // Slice bounds for the current page: with 65 rows, page 2 covers 30 to 60 and page 3
            // covers 60 to 65. The end is capped at the list size.
            int start = (mCurrentPage - 1) * 30;
            int end = 0;
            // 设置end进行判断
            if (mCurrentPage * 30 >= mList.size()) {
                end = mList.size();
            } else {
                end = mCurrentPage * 30;
            }
            StringBuilder jezjBuilder = new StringBuilder();
            StringBuilder hyxfjeBuilder = new StringBuilder();
            StringBuilder bmmcBuilder = new StringBuilder();
            jezjBuilder.append("[");
            hyxfjeBuilder.append("[");
            bmmcBuilder.append("[");
            // Walks the slice backwards, so the arrays list rows in reverse order. A comma goes
            // before every element except the first one added, at i == end - 1.
            for (int i = end - 1; i >= start; i--) {
                TurnoverModel model = mList.get(i);
                if (i != (end - 1)) {
                    jezjBuilder.append(",");
                    hyxfjeBuilder.append(",");
                    bmmcBuilder.append(",");
                }
                // Amounts are concatenated unquoted, so their string form must be a valid JS
                // literal; only the store name goes through toJsString.
                jezjBuilder.append(model.getJezj());
                hyxfjeBuilder.append(model.getHyxfje());
                bmmcBuilder.append(toJsString(model.getBmmc()));
            }
            // 60 px per bar; widths below 350 become 400. For example, 5 rows give 300, which
            // becomes 400; 6 rows keep 360; 30 rows give 1800.
            int width = (end - start) * 60;
            if (width < 350) {
                width = 400;
            }
            jezjBuilder.append("]");
            hyxfjeBuilder.append("]");
            bmmcBuilder.append("]");
            // Arguments in order: a constant 0, the width, the names, the jezj amounts and the
            // hyxfje amounts.
            evPropation.loadUrl("javascript:loadMemberMainChart(" + 0 + "," + width + "," + bmmcBuilder.toString() + "," + jezjBuilder.toString() + "," + hyxfjeBuilder.toString() + ");");
            // Shows the chart and hides the loading indicator 1000 ms after the JS call, giving
            // the chart time to render before it is revealed.
            evPropation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (evPropation != null) {
                        evPropation.setVisibility(View.VISIBLE);
                    }
                    dismissLoading();
                }
            }, 1000);
        } catch (Exception e) {
        }
    }

    /**
     * 将文本转换为带引号的JS字符串字面量
     */
    private static String toJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x20 || c == '"' || c == '\\' || c == '\'' || c == '<' || c == '>'
                    || c == '&' || c == '%' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        sb.append('"');
        return sb.toString();
    }

    @Override
    public void getDataFail() {
        // Failure only stops the refresh; figures and chart from the previous load stay on screen.
        srlMemberMain.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9 with data is handled. Absent string extras become null and brandPos
        // defaults to 0, while bmbhs is forced non-null.
        if (requestCode == 9 && data != null) {
            account = data.getStringExtra(Constants.CONDITIONS_ACCOUNT);
            original = data.getStringExtra(Constants.CONDITIONS_ORIGINAL);
            brandPos = data.getIntExtra(Constants.CONDITIONS_BRANDPOS, 0);
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            timeType = data.getStringExtra("timeType");
            bmbhs = StringUtil.returnNotNull(data.getStringExtra(Constants.CONDITIONS_WXFDBHS));
            option = data.getStringExtra("option");
            option1 = data.getStringExtra("option1");
            yhyfwqdz = data.getStringExtra("yhyfwqdz");
            if (App.isDebug()) {
                Logger.e("yhyfwqdz:" +
                        yhyfwqdz + " bmbhs  " + bmbhs +
                        "account  " + account +
                        "  original  " + original +
                        "  brandPos  " + brandPos +
                        "  startTime  " + startTime +
                        "  endTime  " + endTime +
                        "  timeType  " + timeType +
                        "  option  " + option +
                        "  option1  " + option1
                );
            }
            // A stored flag of 1 depends on the store selection: no store codes gives noAttr 1,
            // any codes give 0. Any other stored value is copied as is, and a missing entry gives
            // 0.
            Integer flag = IntegerUtil.returnIntorZero(Config.userMemberBrandNoAttrMap.get(account + original + yhyfwqdz));
            if (flag == 1) {
                if (StringUtil.isNull(bmbhs)) {
                    noAttr = 1;
                } else {
                    noAttr = 0;
                }
            } else {
                noAttr = flag;
            }
            notifyView();
        }
    }

    private void notifyView() {
        // Unlike initView, this has no null check, so the result must carry a timeType extra.
        tvTime.setText(timeType.replace("(", "").replace(")", ""));
        srlMemberMain.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Removes the clients and turns JavaScript off before destroying, so a pending
        // onPageFinished cannot reach refreshChart after the view is torn down.
        if (evPropation != null) {
            evPropation.setWebChromeClient(null);
            evPropation.setWebViewClient(null);
            evPropation.getSettings().setJavaScriptEnabled(false);
            evPropation.clearCache(true);
            evPropation.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Set by the host with the screen y of the title's bottom edge; the scroll listener compares
     * the bottom pager against it.
     */
    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    /**
     * These getters return the current filter, which onActivityResult may have replaced since
     * creation.
     */
    public String getTimeType() {
        return timeType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getBmbhs() {
        return bmbhs;
    }
}
