/*
 * Shows the delivery-cost breakdown for a date range: totals, the share of delivery revenue, and a
 * ranked card per department with order counts, amounts, progress bars and a pie chart. Each
 * pull-to-refresh, or autoRefresh call, asks the presenter for data with the current startTime,
 * endTime, option and option1. showCostData and getDataFail, the two view callbacks, end the
 * refresh. Every department goes into deliveryList, and showList feeds the adapter 30 rows at a
 * time on load-more. The previous and next arrows step a single-day range, and a returning picker
 * screen can replace the whole query.
 */
package com.dw.bossreport.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.chartformatter.MyPercentFormatter;
import com.dw.bossreport.app.chartmanager.PieChartManager;
import com.dw.bossreport.app.fragment.BaseFragment.BaseDeliveryFragment;
import com.dw.bossreport.app.itemDecoration.SpacesVItemDecoration;
import com.dw.bossreport.app.pojo.DeliveryCostBasicModel;
import com.dw.bossreport.app.pojo.DeliveryCostModel;
import com.dw.bossreport.app.pojo.DepartDeliveryContentModel;
import com.dw.bossreport.app.presenter.CostRatioFrmPresent;
import com.dw.bossreport.app.view.CostRatioFrmView;
import com.dw.bossreport.app.view.MyProgressBar;
import com.dw.bossreport.util.DataFormatUtils;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.ToastUtil;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：费用占比的fragment
 */
public class CostRatioFragment extends BaseDeliveryFragment<CostRatioFrmView, CostRatioFrmPresent> implements CostRatioFrmView {
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.srl_deliveryCost)
    SmartRefreshLayout mSrlDeliveryCost;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_deliveryAll)
    TextView mTvDeliveryAll;
    @BindView(R.id.tv_deliveryRatio)
    TextView mTvDeliveryRatio;
    @BindView(R.id.tv_deliveryTotalSingular)
    TextView mTvDliveryTotalSingular;
    @BindView(R.id.tv_deliveryAverage)
    TextView mTvDeliveryAverage;
    @BindView(R.id.rv_deliveryDepart)
    RecyclerView mRvDeliveryDepart;
    @BindView(R.id.img_pre)
    ImageView mImgPre;
    @BindView(R.id.img_next)
    ImageView mImgNext;

    /**
     * Day strings handed to DateTimeUtil and the presenter; the arrow handlers keep them equal
     * once a single day is being stepped.
     */
    private String startTime;
    private String endTime;
    /**
     * 总的部门数
     */
    private List<DepartDeliveryContentModel> deliveryList = new ArrayList<>();
    /**
     * 显示的部门数
     */
    private List<DepartDeliveryContentModel> showList = new ArrayList<>();
    /**
     * Query options passed to the presenter on refresh and concatenated into bmbhs.
     */
    private String option;
    private String option1;
    private String mTimeType;

    /**
     * Recomputed as option + option1 wherever either option changes, in onCreate and
     * onActivityResult, so getBmbhs stays in step with the query.
     */
    private String bmbhs;
    /**
     * Bound to showList itself, so both lists are only cleared and appended in place, never
     * reassigned, or the adapter would keep drawing the old list.
     */
    private DeliveryDepartAdapter adapter;

    /**
     * The bundle keys written here must match the ones onCreate reads back.
     */
    public static CostRatioFragment newInstance(String startTime, String endTime, String option, String option1,String timeType) {
        CostRatioFragment fragment = new CostRatioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("option", option);
        bundle.putString("option1", option1);
        bundle.putString("timeType", timeType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CostRatioFrmPresent createPresenter() {
        return new CostRatioFrmPresent();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_cost_ratio;
    }

    /**
     * Arguments are copied into fields only when a bundle exists; without one every query field
     * stays null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            startTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
            option = bundle.getString("option");
            option1 = bundle.getString("option1");
            mTimeType = bundle.getString("timeType");
            bmbhs=option+option1;
        }

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Strips parentheses from the time-type label, so "(x)" is shown as "x".
        mTvTime.setText(mTimeType.replace("(", "").replace(")", ""));

        initRecyclerView();

        // Refresh reloads everything from the presenter; load-more only reveals more rows already
        // held in deliveryList.
        mSrlDeliveryCost.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                showLoading();
                int start = showList.size();
                // Pages 30 rows at a time. With 75 departments and 30 shown: 60 >= 75 is false, so
                // rows 30 to 59 are added. On the next call 90 >= 75 is true, so rows 60 to 74 are
                // added and load-more is turned off.
                boolean isFinish = showList.size() + 30 >= deliveryList.size();
                int end = isFinish ? deliveryList.size() : showList.size() + 30;
                if (isFinish) mSrlDeliveryCost.setEnableLoadMore(false);
                getShowData(start, end);
                adapter.notifyDataSetChanged();
                // The footer and loading dialog close one second later on the main thread. The
                // null check covers views already cleared by unbind.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSrlDeliveryCost != null)
                            mSrlDeliveryCost.finishLoadMore();
                        dismissLoading();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.e("time",""+System.currentTimeMillis());
                // Starts the network load; the spinner stays until showCostData or getDataFail
                // calls dimissProgress.
                mPresenter.loadCostRatioData(startTime, endTime, option, option1);
            }
        });
        setViewVisiable();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Triggers the refresh listener's onRefresh, which performs the first load.
        mSrlDeliveryCost.autoRefresh();

    }

    private void initRecyclerView() {
        // Lets the list scroll together with the enclosing NestedScrollView instead of on its own.
        mRvDeliveryDepart.setNestedScrollingEnabled(false);
        adapter = new DeliveryDepartAdapter(R.layout.item_delivery_depart, showList);
        mRvDeliveryDepart.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvDeliveryDepart.addItemDecoration(new SpacesVItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp10)));
        mRvDeliveryDepart.setAdapter(adapter);
    }

    /**
     * The arrows are visible only for a single-day range (startTime equals endTime). The next
     * arrow gets the disabled icon when that day is today.
     */
    private void setViewVisiable() {
        boolean isToday = DateTimeUtil.isToday(startTime);
        if (isToday) {
            mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
        } else {
            mImgNext.setImageResource(R.mipmap.icon_next_useable);
        }

        mImgPre.setVisibility(startTime.equals(endTime) ? View.VISIBLE : View.GONE);
        mImgNext.setVisibility(startTime.equals(endTime) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.img_pre, R.id.img_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_pre:
                // Steps back one day and collapses the range to that day. The label shows "今日"
                // when the new day is today, otherwise the date string.
                startTime = DateTimeUtil.getDateStr(startTime, -1);
                endTime = startTime;
                boolean isToday = DateTimeUtil.isToday(startTime);
                if (isToday) mTvTime.setText("今日");
                else mTvTime.setText(startTime);
                setViewVisiable();
                mSrlDeliveryCost.autoRefresh();
                break;
            case R.id.img_next:
                // Refuses to step past today with a toast and returns before any state changes;
                // otherwise advances startTime by one day and then syncs endTime.
                boolean today = DateTimeUtil.isToday(startTime, "yyyy-MM-dd");
                if (!today) {
                    startTime = DateTimeUtil.getDateStr(startTime, 1);
                } else {
                    ToastUtil.showShortToastSafe(mContext, "当前时间已为今天，下一天无数据");
                    return;
                }

                boolean today1 = DateTimeUtil.isToday(startTime);
                if (today1) {
                    mTvTime.setText("今日");
                } else {
                    mTvTime.setText(startTime);
                }
                endTime = startTime;
                setViewVisiable();
                mSrlDeliveryCost.autoRefresh();
                break;
        }
    }

    @Override
    public void getDataFail() {
        dimissProgress();
    }

    @Override
    public void showCostData(DeliveryCostModel deliveryCostModel) {
        Log.e("time",""+System.currentTimeMillis());
        // Both lists are emptied first, so a null model leaves an empty list. That also makes
        // showList.size() zero below, so the first page always starts at row 0.
        deliveryList.clear();
        showList.clear();
        if (deliveryCostModel != null) {
            List<DeliveryCostBasicModel> basicModels = deliveryCostModel.getBasicModels();
            if (ListUtil.hasValue(basicModels)) {
                DeliveryCostBasicModel basicModel = basicModels.get(0);
                setBasicData(basicModel);
            }

            List<DepartDeliveryContentModel> contentModels = deliveryCostModel.getContentModels();
            // A null or empty department list becomes an empty one, so the page math below works
            // on size 0.
            contentModels = ListUtil.isNull(contentModels) ? new ArrayList<DepartDeliveryContentModel>() : contentModels;
            deliveryList.addAll(contentModels);
            // Load-more is needed only when more than one 30-row page exists; exactly 30 rows fit
            // on the first page.
            if (deliveryList.size() > 30) {
                mSrlDeliveryCost.setEnableLoadMore(true);
            } else {
                mSrlDeliveryCost.setEnableLoadMore(false);
            }
            // Reveals rows 0 to min(30, total) - 1. With 45 departments that is rows 0 to 29, and
            // load-more supplies the other 15.
            getShowData(showList.size(), showList.size() + 30 > deliveryList.size() ? deliveryList.size() : showList.size() + 30);
        }
        adapter.notifyDataSetChanged();
        dimissProgress();
    }

    /**
     * Copies deliveryList rows from startPos up to but not including endPos into showList. Callers
     * keep endPos at or below deliveryList.size().
     */
    private void getShowData(int startPos, int endPos) {
        for (int i = startPos; i < endPos; i++) {
            showList.add(deliveryList.get(i));
        }

    }

    /**
     * Uses only the first basic model. Amounts and counts are formatted from their string form by
     * DataFormatUtils, while the delivery ratio is shown raw with a "%" suffix.
     */
    private void setBasicData(DeliveryCostBasicModel deliveryCostBasicModel) {


        mTvAll.setText(DataFormatUtils.formatData(deliveryCostBasicModel.getJezj() + ""));
        mTvDeliveryAll.setText(DataFormatUtils.formatData(deliveryCostBasicModel.getWmje() + ""));
        mTvDliveryTotalSingular.setText(DataFormatUtils.formatData(deliveryCostBasicModel.getWmbs() + ""));
        mTvDeliveryAverage.setText(DataFormatUtils.formatData(deliveryCostBasicModel.getWmkdj() + ""));
        mTvDeliveryRatio.setText(deliveryCostBasicModel.getWmradio() + "%");


    }

    /**
     * The department selection built from option and option1, exposed for callers outside this
     * fragment.
     */
    public String getBmbhs() {
        return bmbhs;
    }

    /**
     * Binds one department card per showList row, rebuilding its texts, bars and pie on every
     * bind.
     */
    class DeliveryDepartAdapter extends BaseQuickAdapter<DepartDeliveryContentModel> {

        public DeliveryDepartAdapter(int layoutResId, @Nullable List<DepartDeliveryContentModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DepartDeliveryContentModel item) {
            // The rank is the adapter position plus one, so the first row reads "No.1". It follows
            // list order, not any value in the item.
            helper.setText(R.id.tv_departRank, String.format("%s%d", "No.", helper.getAdapterPosition() + 1));
            helper.setText(R.id.tv_departName, item.getBmmc());
            helper.setText(R.id.tv_departAllMoney, "总营业额：" + "¥" + DataFormatUtils.formatData(item.getJezj() + ""));
            helper.setText(R.id.tv_departDeliveryAll, "外卖营业额：" + "¥" + DataFormatUtils.formatData(item.getWmje() + ""));
            helper.setText(R.id.tv_deliveryCount, item.getWmbs() + "");
            helper.setText(R.id.tv_mtCount, item.getMtbs() + "单");
            helper.setText(R.id.tv_mtMoney, "¥" + DataFormatUtils.formatData(item.getMtje() + ""));
            helper.setText(R.id.tv_elmCount, item.getElmbs() + "单");
            helper.setText(R.id.tv_elmMoney, "¥" + DataFormatUtils.formatData(item.getElmje() + ""));
            MyProgressBar pb_mt = helper.getView(R.id.pb_mt);
            MyProgressBar pb_elm = helper.getView(R.id.pb_elm);
            // Each bar gets the ratio truncated to an int plus the exact float, so 45.7 passes 45
            // and 45.7.
            float mtradio = (float) item.getMtradio();
            pb_mt.setMyProgress((int) mtradio, mtradio);
            float elmradio = (float) item.getElmradio();
            pb_elm.setMyProgress((int) elmradio, elmradio);
            // The chart is re-initialised and given fresh data on every bind, because recycled
            // holders carry the previous row's chart.
            PieChart chart_pie = helper.getView(R.id.chart_pie);
            PieChartManager.initPieChart(chart_pie);
            PieData pieData = setData(item, chart_pie);
            PieChartManager.showPieChat(getActivity(), chart_pie, pieData);
        }
    }

    /**
     * Builds a two-slice pie: the combined share of the two platform ratios and the remainder up
     * to 100.
     */
    public PieData setData(DepartDeliveryContentModel deliveryCostModel, PieChart pieChart) {
        // The ratios are added as decimal strings to avoid binary floating error. With 12.345 and
        // 20.1 the sum is exactly 32.445.
        BigDecimal add = new BigDecimal(deliveryCostModel.getMtradio() + "").add(new BigDecimal(deliveryCostModel.getElmradio() + ""));
        float imRadio = add.setScale(2, RoundingMode.HALF_UP).floatValue();
        // The remainder is taken from the unrounded sum and then rounded. With 32.445 the first
        // slice is 32.45 and the second is 67.555, rounded to 67.56.
        float waiMaiRadio = new BigDecimal("100").subtract(add).setScale(2, RoundingMode.HALF_UP).floatValue();

        ArrayList<PieEntry> values = new ArrayList<>();

        // The colours pair with the entries in insertion order: the first colour for the platform
        // share, the second for the remainder.
        ArrayList<Integer> colors = new ArrayList<>();
        int c1 = Color.parseColor("#FFCC66");
        colors.add(c1);
        int c2 = Color.parseColor("#9C88FC");
        colors.add(c2);

        PieEntry onedata = new PieEntry(imRadio, "");
        PieEntry twodata = new PieEntry(waiMaiRadio, "");
        values.add(onedata);
        values.add(twodata);

        PieDataSet pieDataSet = new PieDataSet(values, "外卖占总营业额占比");
        pieDataSet.setValueLinePart1OffsetPercentage(70f);
        pieDataSet.setValueLinePart1Length(0.6f);
        pieDataSet.setValueLinePart2Length(0.4f);
        pieDataSet.setValueLineColor(getActivity().getResources().getColor(R.color.F6C25D));
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setSliceSpace(0f);//设置饼图块之间的间隔
        pieDataSet.setSelectionShift(0f);//当选中某块时，这块偏移的距离
        pieDataSet.setColors(colors);

        PieData pieData = new PieData(pieDataSet);

        pieData.setDrawValues(true);

        pieData.setValueTextColor(Color.WHITE);//设置所有DataSet内数据实体（百分比）的文本颜色

        pieData.setValueTextSize(12f);//设置所有DataSet内数据实体（百分比）的文本字体大小

        pieData.setValueFormatter(new MyPercentFormatter(pieChart));//设置所有DataSet内数据实体（百分比）的文本字体格式

        return pieData;
    }

    /**
     * The refresh header and loading dialog close after a one-second delay on the main thread. The
     * null check covers views already cleared by unbind.
     */
    private void dimissProgress() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSrlDeliveryCost != null)
                    mSrlDeliveryCost.finishRefresh();
                dismissLoading();
            }
        }, 1000);
    }

    /**
     * Only a RESULT_OK reply is applied: all five query fields are replaced from the intent's
     * extras, which use the same keys as the arguments. bmbhs is then rebuilt, the label updated,
     * and the data reloaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            option = data.getStringExtra("option");
            option1 = data.getStringExtra("option1");
            mTimeType = data.getStringExtra("timeType");
            mTvTime.setText(mTimeType.replace("(", "").replace(")", ""));
            bmbhs=option+option1;
            mSrlDeliveryCost.autoRefresh();
            setViewVisiable();
        }

    }
}
