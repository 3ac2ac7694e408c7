/*
 * Shows WeChat Pay or Alipay revenue for a time range: a summary block plus a list of per-store
 * net income. Every load goes through the pull-to-refresh listener, which resets the summary and
 * asks the presenter for the checked pay method's data. The presenter answers through
 * showAllIncomData or getDataFail, and both end in dismissProgress. Day arrows, the time dialog
 * and the filter result each rewrite startTime and endTime, update the label, then call
 * autoRefresh. Tapping a store row opens the detail activity with the current range and pay
 * method.
 */
package com.dw.bossreport.app.fragment.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.activity.sale.RevenueStreamDetailActivity;
import com.dw.bossreport.app.comparator.RevenueStreamComparator;
import com.dw.bossreport.app.dialogFragment.RevenueStreamFilterDialogFragment;
import com.dw.bossreport.app.dialogFragment.TimeSelectDialogFragment;
import com.dw.bossreport.app.fragment.BaseFragment.BaseSaleFragment;
import com.dw.bossreport.app.pojo.DepartAllIncomInfoModel;
import com.dw.bossreport.app.pojo.DepartIncomeDetailInfoModel;
import com.dw.bossreport.app.pojo.DepartIncomeSummaryModel;
import com.dw.bossreport.app.presenter.sale.RevenueStreamFrmPresent;
import com.dw.bossreport.app.view.sale.RevenueStreamFrmView;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.DataFormatUtils;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class RevenueStreamFragment extends BaseSaleFragment<RevenueStreamFrmView, RevenueStreamFrmPresent>
        implements RevenueStreamFrmView, TimeSelectDialogFragment.OnTimeSelectListener {
    ImageView mImgPre;
    TextView mTvTime;
    ImageView mImgNext;
    FloatingActionButton fabFilter;
    RadioGroup mRgPayMethod;
    TextView mTvAllIncomeValue;
    TextView mTvAllNetIncomValue;
    TextView mTvIncomeNum;
    TextView mTvIncomeValue;
    TextView mTvRefundNum;
    TextView mTvRefundValue;
    TextView mTvCouponValue;
    TextView mTvRateValue;
    SmartRefreshLayout mSrlRefresh;
    LinearLayout mLlIncome;
    RecyclerView mRvDepartAccount;
    View emptyView;
    /**
     * Once set, both bounds are full "yyyy-MM-dd HH:mm:ss" strings: the start at 00:00:00 and the
     * end at 23:59:59 of their days. The day arrows, setViewVisiable and the row click all parse
     * them in that form.
     */
    private String startTime;
    private String endTime;
    private String zfbzfids;
    /**
     * Built on the first successful load and then reused for every later sort.
     */
    private RevenueStreamComparator comparator;
    private String wxzfids;
    private String bmbhs;
    private DepartIncomAdapter incomAdapter;
    /**
     * The adapter is built over this same list instance, so rows change only by clearing or
     * filling this list and then calling notifyDataSetChanged.
     */
    private List<DepartIncomeDetailInfoModel> showList = new ArrayList<>();
    private int curPayMethod = 0;// 0 微信 1 支付宝


    /**
     * Passes plain date strings; onCreate adds the times of day. The pay id lists go under the
     * Constants keys, the other values under literal keys.
     */
    public static RevenueStreamFragment newInstance(String startTime, String endTime, String wxzfids, String zfbzfids, String bmbhs) {
        RevenueStreamFragment fragment = new RevenueStreamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString(Constants.WXZFIDS, wxzfids);
        bundle.putString(Constants.ZFBZFIDS, zfbzfids);
        bundle.putString("bmbhs", bmbhs);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or empty start or end argument leaves that field unset. Otherwise the start is
        // widened to the start of its day and the end to the end of its day.
        if (getArguments() != null) {
            String startTime = getArguments().getString("startTime");
            if (StringUtil.hasValue(startTime)) {
                this.startTime = startTime + " 00:00:00";
            }
            String endTime = getArguments().getString("endTime");
            if (StringUtil.hasValue(endTime)) {
                this.endTime = endTime + " 23:59:59";
            }
            zfbzfids = getArguments().getString(Constants.ZFBZFIDS);
            wxzfids = getArguments().getString(Constants.WXZFIDS);
            bmbhs = getArguments().getString("bmbhs");
            if (App.isDebug()) Logger.e("  zfbzfids " + zfbzfids);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The first load happens here by triggering the refresh listener registered in initView,
        // not by calling the presenter directly.
        mSrlRefresh.autoRefresh();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The checked radio button decides the source. rb_wx sets curPayMethod to 0 and
                // loads wxzfids; any other choice sets 1 and loads zfbzfids. Passing null to
                // setViewBasicData resets the summary before the request, so old figures don't
                // stay on screen while it runs.
                if (mRgPayMethod.getCheckedRadioButtonId() == R.id.rb_wx) {
                    curPayMethod = 0;
                    setViewBasicData(null);
                    if (App.isDebug()) Logger.e("RevenueStreamFragment  " + startTime + "  " + endTime);
                    mPresenter.loadWechatPayData(startTime, endTime, wxzfids);
                } else {
                    curPayMethod = 1;
                    setViewBasicData(null);
                    if (App.isDebug()) Logger.e("RevenueStreamFragment  " + startTime + "  " + endTime);
                    mPresenter.loadAlipayData(startTime, endTime, zfbzfids);
                }
            }
        });


        initRecyclerView();
        // Sets the arrow icons and weekday suffix for the initial range. It parses startTime and
        // endTime, so those must already be filled in by onCreate.
        setViewVisiable();
    }

    private void initRecyclerView() {
        incomAdapter = new DepartIncomAdapter(R.layout.item_depart_info, showList);
        mRvDepartAccount.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvDepartAccount.setAdapter(incomAdapter);
        // Changing the pay method swaps the header background and empties the list at once.
        // autoRefresh then reloads, and the refresh listener sets curPayMethod again from the
        // checked button.
        mRgPayMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_wx) {
                    curPayMethod = 0;
                    mLlIncome.setBackgroundResource(R.mipmap.bg_wx);
                    showList.clear();
                    incomAdapter.notifyDataSetChanged();
                } else {
                    curPayMethod = 1;
                    mLlIncome.setBackgroundResource(R.mipmap.bg_zfb);
                    showList.clear();
                    incomAdapter.notifyDataSetChanged();
                }

                mSrlRefresh.autoRefresh();
            }
        });

    }

    @Override
    public void initListener() {
        super.initListener();

    }

    /**
     * The previous-day arrow moves the start back one day, keeping its time of day. It then sets
     * the end to 23:59:59 of that new day, so a multi-day range collapses to a single day. For
     * example, a start at 00:00:00 of day D becomes day D-1 00:00:00, and the end becomes day D-1
     * 23:59:59.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_pre:
                startTime = DateTimeUtil.getDateStr(startTime, -1, "yyyy-MM-dd HH:mm:ss");
                endTime = DateTimeUtil.strToDateTime(startTime).withHourOfDay(23)
                        .withMinuteOfHour(59)
                        .withSecondOfMinute(59)
                        .toString("yyyy-MM-dd HH:mm:ss");
                if (DateTimeUtil.isToday(startTime)) {
                    mTvTime.setText("今日");
                } else {
                    String date = DateTimeUtil.strToDateTime(startTime).toString("yyyy-MM-dd");
                    mTvTime.setText(date);
                }
                if (App.isDebug()) Logger.e("pre  startTime " + startTime + " endTime " + endTime);

                setViewVisiable();
                mSrlRefresh.autoRefresh();
                break;
            case R.id.img_next:
                // The next-day arrow refuses to move past today and only shows a toast. Otherwise
                // it shifts the start forward one day and sets the end to the end of that day, the
                // same way the previous-day case does.
                if (DateTimeUtil.isToday(startTime, "yyyy-MM-dd")) {
                    ToastUtil.showShortToastSafe(mContext, "当前时间已为今天，下一天无数据");
                } else {
                    startTime = DateTimeUtil.getDateStr(startTime, 1, "yyyy-MM-dd HH:mm:ss");
                    if (DateTimeUtil.isToday(startTime)) {
                        mTvTime.setText("今日");
                    } else {
                        String date = DateTimeUtil.strToDateTime(startTime).toString("yyyy-MM-dd");
                        mTvTime.setText(date);
                    }
                    endTime = DateTimeUtil.strToDateTime(startTime).withHourOfDay(23)
                            .withMinuteOfHour(59)
                            .withSecondOfMinute(59)
                            .toString("yyyy-MM-dd HH:mm:ss");

                    if (App.isDebug()) Logger.e("next  startTime " + startTime + " endTime " + endTime);

                    setViewVisiable();
                    mSrlRefresh.autoRefresh();
                }
                break;
            // Opens the time dialog with this fragment as the listener, so the choice comes back
            // through timeSelectListener.
            case R.id.tv_time:
                showTimeSelectDialog(this);
                break;
            case R.id.fab_filter:
                showFilterDialog();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化时TEXTVIEW的值
     */
    private void setViewData() {
        // Equal bounds show either "今日" or the raw start string. Different bounds remove every
        // hyphen from both strings and join them with a single hyphen.
        if (startTime.equals(endTime)) {
            if (DateTimeUtil.isToday(startTime, "yyyy-MM-dd")) {
                mTvTime.setText("今日");
            } else {
                mTvTime.setText(startTime);
            }
        } else {// 不同的时间段
            mTvTime.setText(startTime.replace("-", "") + "-" + endTime.replace("-", ""));
        }
    }


    /**
     * 是否隐藏pre 和 next 功能
     */
    private void setViewVisiable() {
        if (App.isDebug()) Logger.e("before  startTime " + startTime + " endTime " + endTime);
        // Only the date parts are compared, because the bounds differ in time of day even when
        // they fall on the same day.
        String startT = DateTimeUtil.strToDateTime(startTime).toString("yyyy-MM-dd");
        String endT = DateTimeUtil.strToDateTime(endTime).toString("yyyy-MM-dd");
        if (App.isDebug()) Logger.e("after  startTime " + startT + " endTime " + endT);
        // The next arrow gets its disabled icon when the start day is today; onViewClicked also
        // refuses that step.
        if (DateTimeUtil.isToday(startT)) {
            mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
        } else {
            mImgNext.setImageResource(R.mipmap.icon_next_useable);
        }

        // The arrows are shown only for a one-day range, and both are hidden for multi-day ranges.
        int visiable = startT.equals(endT) ? View.VISIBLE : View.GONE;
        mImgPre.setVisibility(visiable);
        mImgNext.setVisibility(visiable);

        if (visiable == View.VISIBLE) {// 星期 显示
            String strWeek = DateTimeUtil.getStrWeek(startT);

            String timeText = mTvTime.getText().toString();

            // Any weekday suffix from an earlier call starts at "星" and is cut off before the new
            // one is added. Without this, repeated calls would keep appending weekday names to the
            // label.
            if (timeText.contains("星")) {
                String substring = timeText.substring(timeText.indexOf("星"));
                timeText = timeText.replace(substring, "");
            }
            if (App.isDebug()) Logger.e("strWeek  " + timeText + " " + strWeek);
            mTvTime.setText(timeText + strWeek);
        }

    }

    //弹出筛选
    private void showFilterDialog() {
        // Passes the current pay method so the dialog opens for the same source the list shows.
        RevenueStreamFilterDialogFragment.newInstance(curPayMethod)
                .show(getActivity().getSupportFragmentManager(), "");
    }


    @Override
    public void showAllIncomData(DepartAllIncomInfoModel data) {
        // The list is cleared first, so a null response leaves no rows and falls through to the
        // empty view.
        showList.clear();
        if (data != null) {
            DepartIncomeSummaryModel summaryModel = data.getSummaryModel();
            if (summaryModel != null) {
                setViewBasicData(summaryModel);
            }
            List<DepartIncomeDetailInfoModel> detailList = data.getDetailList();
            // A null or empty detail list becomes an empty list and shows a toast, so the sort and
            // addAll below still run safely.
            if (ListUtil.isNull(detailList)) {
                detailList = new ArrayList<>();
                ToastUtil.showShortToastSafe(getContext(), "无门店收入支付信息");
            }
            if (comparator == null) {
                comparator = new RevenueStreamComparator();
            }
            // Rows are sorted in place with RevenueStreamComparator before they are handed to the
            // adapter.
            Collections.sort(detailList, comparator);
            showList.addAll(detailList);
        }
        // The empty view is hidden first and shown again only when no rows were added; the filter
        // button shows with the rows and is hidden again with the empty view.
        emptyView.setVisibility(View.GONE);
        fabFilter.show();
        if (showList.size() == 0) {
            setEmpty();
        }
        incomAdapter.notifyDataSetChanged();

        // Finishing the refresh here lets the pull-to-refresh spinner end after each successful
        // response.
        dismissProgress();
    }

    private void setViewBasicData(DepartIncomeSummaryModel summaryModel) {
        // With null, a new empty model is used. Each value, including absent ones, passes through
        // returnStringOrZero before money formatting. The two branches set the same eight views in
        // the same way.
        if (summaryModel == null) {
            summaryModel = new DepartIncomeSummaryModel();
            mTvAllIncomeValue.setText(DataFormatUtils.formatMoneyData(StringUtil.returnStringOrZero(summaryModel.getReal_fee())));//总收入
            mTvAllNetIncomValue.setText(DataFormatUtils.formatMoneyData(StringUtil.returnStringOrZero(summaryModel.getEnd_fee())));//净收入
            mTvIncomeNum.setText(StringUtil.returnStringOrZero(summaryModel.getTotal_count()));//收款笔数
            mTvIncomeValue.setText(DataFormatUtils.formatMoneyData(StringUtil.returnStringOrZero(summaryModel.getTotal_fee())));//收入
            mTvRefundNum.setText(StringUtil.returnStringOrZero(summaryModel.getRefund_count()));//退款笔数
            mTvRefundValue.setText(DataFormatUtils.formatMoneyData(StringUtil.returnStringOrZero(summaryModel.getRefund_fee())));//退款
            mTvCouponValue.setText(DataFormatUtils.formatMoneyData(StringUtil.returnStringOrZero(summaryModel.getAllCoupon_fee())));//优惠金额
            mTvRateValue.setText(DataFormatUtils.formatMoneyData(StringUtil.returnStringOrZero(summaryModel.getRate_fee())));//手续费
        } else {
            mTvAllIncomeValue.setText(DataFormatUtils.formatMoneyData(StringUtil.returnStringOrZero(summaryModel.getReal_fee())));//总收入
            mTvAllNetIncomValue.setText(DataFormatUtils.formatMoneyData(StringUtil.returnStringOrZero(summaryModel.getEnd_fee())));//净收入
            mTvIncomeNum.setText(StringUtil.returnStringOrZero(summaryModel.getTotal_count()));//收款笔数
            mTvIncomeValue.setText(DataFormatUtils.formatMoneyData(StringUtil.returnStringOrZero(summaryModel.getTotal_fee())));//收入
            mTvRefundNum.setText(StringUtil.returnStringOrZero(summaryModel.getRefund_count()));//退款笔数
            mTvRefundValue.setText(DataFormatUtils.formatMoneyData(StringUtil.returnStringOrZero(summaryModel.getRefund_fee())));//退款
            mTvCouponValue.setText(DataFormatUtils.formatMoneyData(StringUtil.returnStringOrZero(summaryModel.getAllCoupon_fee())));//优惠金额
            mTvRateValue.setText(DataFormatUtils.formatMoneyData(StringUtil.returnStringOrZero(summaryModel.getRate_fee())));//手续费
        }
    }

    public String getBmbhs() {
        return bmbhs;
    }

    /**
     * 设置空内容
     */
    private void setEmpty() {
        // Used both when a load fails and when a load returns no rows.
        emptyView.setVisibility(View.VISIBLE);
        fabFilter.hide();
    }

    @Override
    public void getDataFail() {
        // A failed load still stops the spinner and loading state, and it shows the empty view. It
        // does not clear showList, so any previous rows stay in the adapter.
        dismissProgress();
        setEmpty();
    }

    public void dismissProgress() {
        // Runs on the main looper 500 ms later. It ends the refresh animation and dismisses the
        // loading indicator from the base class. Both load outcomes use it.
        new Handler(Looper.getMainLooper())
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSrlRefresh.finishRefresh();
                        dismissLoading();
                    }
                }, 500);
    }

    /**
     * 创建对应的Presenter实例
     */
    @Override
    protected RevenueStreamFrmPresent createPresenter() {
        return new RevenueStreamFrmPresent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is treated the same way. Only RESULT_OK is acted on, and the data
        // intent is then read without a null check.
        switch (requestCode) {
            default:
                if (resultCode == Activity.RESULT_OK) {
                    String startTime = data.getStringExtra("startTime");
                    String endTime = data.getStringExtra("endTime");
                    // As in onCreate, plain dates are widened to whole days. The label is set from
                    // the timeType extra instead of being built from the dates.
                    this.startTime = startTime + " 00:00:00";
                    this.endTime = endTime + " 23:59:59";
                    zfbzfids = data.getStringExtra(Constants.ZFBZFIDS);
                    wxzfids = data.getStringExtra(Constants.WXZFIDS);
                    String option = data.getStringExtra("option");
                    String option1 = data.getStringExtra("option1");
                    // The two option extras are joined with nothing between them to form bmbhs.
                    bmbhs = option + option1;
                    mTimeType = data.getStringExtra("timeType");//时间段
                    notifyView();
                    setViewVisiable();
                    mSrlRefresh.autoRefresh();
                }
                break;
        }
    }

    private void notifyView() {
        // Labels are kept with parentheses in mTimeType, and the parentheses are removed only for
        // display.
        mTvTime.setText(mTimeType.replace("(", "").replace(")", ""));
    }


    @Override
    public void timeSelectListener(String startTime, String endTime) {
        // A space is taken to mean a time of day is already present; only bare dates get 00:00:00
        // or 23:59:59 added.
        this.startTime = startTime.contains(" ") ? startTime : startTime + " 00:00:00";
        this.endTime = endTime.contains(" ") ? endTime : endTime + " 23:59:59";
        try {
            // The original parameters, not the widened fields, are parsed with dateFormat and
            // reformatted with mFormat2 for the label. If parsing fails, the fields have already
            // changed, but the label, arrows and refresh are skipped.
            Date parse = dateFormat.parse(startTime);
            startTime = mFormat2.format(parse);
            Date parse1 = dateFormat.parse(endTime);
            endTime = mFormat2.format(parse1);
            mTimeType = "(" + startTime + "-" + endTime + ")";//固定显示类型
            notifyView();
            setViewVisiable();
            mSrlRefresh.autoRefresh();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void timeSelectCancel() {

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_income_account;
    }

    class DepartIncomAdapter extends BaseQuickAdapter<DepartIncomeDetailInfoModel> {
        /**
         * Uses the same pattern that the fragment's bounds follow, so startTime and endTime can be
         * parsed on click.
         */
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

        public DepartIncomAdapter(int layoutResId, List<DepartIncomeDetailInfoModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final DepartIncomeDetailInfoModel item) {
            helper.setText(R.id.tv_departName, item.getStore_name());
            // The row amount uses end_fee, which is the same field that fills the net-income
            // summary.
            helper.setText(R.id.tv_departIncomeMoney, DataFormatUtils.formatMoneyData(StringUtil.returnStringOrZero(item.getEnd_fee())));

            helper.setOnClickListener(R.id.ll_info, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("payMethod", curPayMethod);
                    // The range and pay method are read when the row is tapped, not when it is
                    // bound, so a row always opens with the range currently on screen.
                    DateTime d1 = DateTime.parse(startTime, dateTimeFormatter);
                    DateTime d2 = DateTime.parse(endTime, dateTimeFormatter);
                    Duration duration = new Duration(d1, d2);
                    long days = duration.getStandardDays();
                    // 超过3天时只查询结束时间前3天
                    if (days > 3) {
                        bundle.putString("startTime", d2.minusDays(3).toString("yyyy-MM-dd HH:mm:ss"));
                    } else {
                        bundle.putString("startTime", startTime);
                    }
                    bundle.putString("endTime", endTime);
                    // Alipay rows identify the store as appid and storeid joined by "|". WeChat
                    // rows pass the row's own zfid.
                    if (curPayMethod == 1) {
                        bundle.putString("zfid", item.getAppid() + "|" + item.getStoreid());
                    } else {
                        bundle.putString("zfid", item.getZfid());
                    }
                    // The detail screen always opens with these fixed filters: both money bounds
                    // "0", an empty order number and refund "1".
                    bundle.putString("startMoney", "0");
                    bundle.putString("endMoney", "0");
                    bundle.putString("orderNo", "");
                    bundle.putString("refund", "1");
                    startActivity(RevenueStreamDetailActivity.class, bundle);
                }
            });
        }
    }
}
