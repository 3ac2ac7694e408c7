/*
 * Delivery accounting page that shows totals for a chosen date range and a ranked list of
 * departments, each with per-platform counts, progress bars and a pie chart. A pull-to-refresh
 * asks the presenter for data using startTime, endTime, option and option1, and the showCostData
 * and getDataFail callbacks end that refresh. The full result is kept in deliveryList and copied
 * into showList in pages of 30; the adapter draws showList, and load more appends the next page.
 * Changing the date with the arrows, the time picker or an activity result updates the range and
 * label, then triggers another auto-refresh.
 */
package com.dw.bossreport.app.fragment.delivery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.chartformatter.MyPercentFormatter;
import com.dw.bossreport.app.chartmanager.PieChartManager;
import com.dw.bossreport.app.dialogFragment.TimeSelectDialogFragment;
import com.dw.bossreport.app.fragment.BaseFragment.BaseDeliveryFragment;
import com.dw.bossreport.app.itemDecoration.SpacesVItemDecoration;
import com.dw.bossreport.app.pojo.DeliveryCostBasicModel;
import com.dw.bossreport.app.pojo.DeliveryCostModel;
import com.dw.bossreport.app.pojo.DepartDeliveryContentModel;
import com.dw.bossreport.app.presenter.sale.CostRatioFrmPresent;
import com.dw.bossreport.app.view.delivery.CostRatioFrmView;
import com.dw.bossreport.util.DataFormatUtils;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.ToastUtil;
import com.dw.bossreport.widget.MyProgressBar;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 外卖核算
 */

public class CostRatioFragment extends BaseDeliveryFragment<CostRatioFrmView,CostRatioFrmPresent>
        implements CostRatioFrmView, TimeSelectDialogFragment.OnTimeSelectListener {


    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.img_pre)
    ImageView mImgPre;

    @BindView(R.id.img_next)
    ImageView mImgNext;


    /**
     * Both loading paths start here: pull-to-refresh reloads from the presenter, while load more
     * only pages through data already held.
     */
    @BindView(R.id.srl_delivery_cost)
    SmartRefreshLayout mSrlDeliveryCost;

    @BindView(R.id.rv_delivery_depart)
    RecyclerView mRvDeliveryDepart;

    @BindView(R.id.tv_all)
    TextView mTvAll;

    @BindView(R.id.tv_delivery_all)
    TextView mTvDeliveryAll;

    @BindView(R.id.tv_delivery_average)
    TextView mTvDeliveryAverage;

    @BindView(R.id.tv_delivery_ratio)
    TextView mTvDeliveryRatio;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.tv_dliveryTotalSingular)
    TextView mTvDliveryTotalSingular;


    /**
     * Holds option followed by option1 and is rebuilt whenever either changes; getBmbhs exposes
     * it.
     */
    private String bmbhs;  // 部门编号s
    /**
     * option and option1 come from the arguments or an activity result and go unchanged to the
     * presenter on every refresh.
     */
    private String option;
    private String option1;

    private DeliveryDepartAdapter adapter;
    /**
     * deliveryList holds every department from the last response, and showList is the part of it
     * shown so far. showList is the list object given to the adapter, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<DepartDeliveryContentModel> deliveryList = new ArrayList<>();  // 全数据
    private List<DepartDeliveryContentModel> showList = new ArrayList<>();  //展示数据

    public CostRatioFragment() {
    }

    /**
     * Packs the range, options and label into arguments so they survive recreation; onCreate reads
     * them back. Use this factory, since initView and setViewVisiable read mTimeType and
     * startTime.
     */
    public static CostRatioFragment newInstance(String startTime, String endTime, String option, String option1, String timeType) {
        CostRatioFragment fragment = new CostRatioFragment();

        Bundle args = new Bundle();
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        args.putString("option", option);
        args.putString("option1", option1);
        args.putString("timeType", timeType);
        fragment.setArguments(args);

        return fragment;
    }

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
            bmbhs = option + option1;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // The label is the time type with its parentheses removed; for example "(a-b)" becomes
        // "a-b".
        mTvTime.setText(mTimeType.replace("(","").replace(")",""));
        initRecyclerView();

        mSrlDeliveryCost.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                showLoading();

                int start = showList.size();
                // Pages of 30. With 75 items and 60 shown, 60+30 >= 75, so end = 75 and load more
                // is turned off, as it is when exactly 30 remain.
                boolean isLast = showList.size() + 30 >= deliveryList.size() ? true : false;
                // end is exclusive in getShowData, so start 60 with end 75 appends items 60 to 74.
                int end = isLast ? deliveryList.size() : showList.size() + 30;

                if (isLast) {
                    // Once the last page is appended, load more stays off until showCostData gets
                    // a new result with more than 30 rows.
                    mSrlDeliveryCost.setEnableLoadMore(false);
                }

                getShowData(start, end);

                // Appending to showList does not redraw the list by itself; the adapter has to be
                // notified.
                adapter.notifyDataSetChanged();
                // The footer and spinner close one second later on the main thread, and the null
                // check skips finishing if the view field has been cleared by then.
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
                // Every refresh reloads the whole range, and the reply replaces both lists in
                // showCostData.
                mPresenter.loadCostRatioData(startTime,endTime,option,option1);
            }
        });

        setViewVisiable();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Does not call super; the first load comes from auto-refresh, which fires onRefresh.
        mSrlDeliveryCost.autoRefresh();  // 第一次加载自动刷新
    }

    private void initRecyclerView() {
        mRvDeliveryDepart.setNestedScrollingEnabled(false);  //禁止滚动事件
        adapter = new DeliveryDepartAdapter(R.layout.item_delivery_depart, showList);
        mRvDeliveryDepart.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a dp10 gap between department cards.
        mRvDeliveryDepart.addItemDecoration(new SpacesVItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp10)));
        mRvDeliveryDepart.setAdapter(adapter);
    }

    private void setViewVisiable() {
        // 如果是今日 时间右端箭头显示为不可用
        if (DateTimeUtil.isToday(startTime)) {
            mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
        } else {
            mImgNext.setImageResource(R.mipmap.icon_next_useable);
        }
        // The prev/next arrows only work for a single day, so they are hidden whenever startTime
        // and endTime differ.
        int visible = startTime.equals(endTime) ? View.VISIBLE : View.GONE;
        mImgPre.setVisibility(visible);
        mImgNext.setVisibility(visible);
        // 如果是特定某天，则显示星期[周*]
        if (startTime.equals(endTime)) {
            String str = DateTimeUtil.getStrWeek(startTime);
            String timeText = mTvTime.getText().toString();

            // A weekday appended by an earlier call is cut from the first 星 onward before the
            // current one is added, so repeated calls do not stack weekdays.
            if (timeText.contains("星")) {
                timeText = timeText.replace(timeText.substring(timeText.indexOf("星")),"");
            }
            timeText = timeText + str;
            mTvTime.setText(timeText);
        }
    }

    /**
     * The arrows move a single-day range by one day and refresh, and the label shows 今日 for today
     * or the date string otherwise. Tapping the label opens the range picker, which reports back
     * through timeSelectListener.
     */
    @OnClick({R.id.img_pre, R.id.img_next, R.id.tv_time})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_next:
                // Moving forward stops at today, and this check uses the yyyy-MM-dd pattern, so
                // startTime is expected in that form.
                if (DateTimeUtil.isToday(startTime, "yyyy-MM-dd")) {
                    ToastUtil.showShortToastSafe(mContext, "当前时间已为今天，下一天无数据");
                } else {
                    // 不是今天则可以进入下一天
                    startTime = DateTimeUtil.getDateStr(startTime, 1);
                    if (DateTimeUtil.isToday(startTime)) {
                        mTvTime.setText("今日");
                    } else {
                        mTvTime.setText(startTime);
                    }
                    // endTime follows startTime so the range stays one day; setViewVisiable runs
                    // after this because it compares the two.
                    endTime = startTime;
                    setViewVisiable();

                    mSrlDeliveryCost.autoRefresh();

                }

                break;

            case R.id.img_pre:
                // Moving back has no lower bound: it always steps one day and refreshes.
                startTime = DateTimeUtil.getDateStr(startTime, -1);
                endTime = startTime;
                if (DateTimeUtil.isToday(startTime)) {
                    mTvTime.setText("今日");
                } else {
                    mTvTime.setText(startTime);
                }

                setViewVisiable();
                mSrlDeliveryCost.autoRefresh();
                break;

            case R.id.tv_time:
                showTimeSelectDialog(this);
                break;
        }

    }

    @Override
    public void getDataFail() {
        // On failure the lists and adapter keep their previous contents; only the refresh header
        // and spinner close after the delay.
        dimissProgress();
    }

    @Override
    public void showCostData(DeliveryCostModel costData) {
        Log.e("time",""+System.currentTimeMillis());

        // Both lists are emptied before the null check, so a null response leaves the page with an
        // empty list.
        deliveryList.clear();
        showList.clear();

        if (costData != null) {
            DeliveryCostBasicModel basicModel;
            List<DeliveryCostBasicModel> basicModels = costData.getBasicModels();

            // Only the first basic model feeds the totals. When there is none, the totals keep
            // their previous text.
            if (ListUtil.hasValue(basicModels)) {
                basicModel = basicModels.get(0);
                setBasicData(basicModel);
            }

            List<DepartDeliveryContentModel> departDeliveryContentModels = costData.getContentModels();
            // A list that ListUtil.isNull flags is swapped for an empty one before addAll.
            departDeliveryContentModels = ListUtil.isNull(departDeliveryContentModels) ? new ArrayList<DepartDeliveryContentModel>() : departDeliveryContentModels;

            deliveryList.addAll(departDeliveryContentModels);

            // 判断数据是否大于30 大于则需上拉加载更多
            if (deliveryList.size() > 30) {
                // 如果加载更多在下拉刷新后没有重新设为true,则加载更多被禁用了
                mSrlDeliveryCost.setEnableLoadMore(true);
            } else {
                mSrlDeliveryCost.setEnableLoadMore(false);
            }

            int start = showList.size();
            // showList is empty at this point, so this takes the first page: 45 rows give end 30,
            // and 12 rows give end 12.
            int end = showList.size() + 30 > deliveryList.size() ? deliveryList.size() : showList.size() + 30;
            getShowData(start, end);

        }

        // The adapter is notified even for a null response, so the cleared list gets drawn.
        adapter.notifyDataSetChanged();
        dimissProgress();
    }

    /**
     * Appends deliveryList[start, end) to showList; callers keep end within the size of
     * deliveryList.
     */
    private void getShowData(int start, int end) {
        for (int i = start; i < end; i++) {
            showList.add(deliveryList.get(i));
        }
    }

    // 设置数据
    private void setBasicData(DeliveryCostBasicModel basicModel) {
        // Amounts and counts are formatted from their string form by DataFormatUtils, while the
        // delivery ratio is shown unformatted with a percent sign.
        mTvAll.setText(DataFormatUtils.formatData(basicModel.getJezj() + ""));

        mTvDeliveryAll.setText(DataFormatUtils.formatData(basicModel.getWmje() + ""));

        mTvDliveryTotalSingular.setText(DataFormatUtils.formatData(basicModel.getWmbs() + ""));

        mTvDeliveryAverage.setText(DataFormatUtils.formatData(basicModel.getWmkdj() + "")); //外卖客单价

        mTvDeliveryRatio.setText(basicModel.getWmradio() + "%");


    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_cost_ratio;
    }

    public String getBmbhs() {
        return bmbhs;
    }

    /**
     * The rank number comes from the adapter position, so the order of the response sets the No.
     * numbering. Each bind rebuilds that row's pie chart from its item.
     */
    class DeliveryDepartAdapter extends BaseQuickAdapter<DepartDeliveryContentModel> {

        public DeliveryDepartAdapter(int layoutResId, List<DepartDeliveryContentModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DepartDeliveryContentModel item) {
            // For example, position 0 shows "No.1".
            helper.setText(R.id.tv_departRank, String.format("%s%d", "No.", helper.getAdapterPosition() + 1));
            helper.setText(R.id.tv_departName, item.getBmmc());
            helper.setText(R.id.tv_departAllMoney, "总营业额：" + "¥" + DataFormatUtils.formatData(item.getJezj() + ""));
            helper.setText(R.id.tv_departDeliveryAll, "外卖营业额：" + "¥" + DataFormatUtils.formatData(item.getWmje() +""));
            helper.setText(R.id.tv_deliveryCount,item.getWmbs() + "");

            helper.setText(R.id.tv_mtCount,item.getMtbs() +"单");
            helper.setText(R.id.tv_mtMoney,"¥" + DataFormatUtils.formatData(item.getMtje()+""));
            helper.setText(R.id.tv_elmCount,item.getElmbs()+"单");
            helper.setText(R.id.tv_elmMoney,"¥"+DataFormatUtils.formatData(item.getElmje()+""));

            MyProgressBar mtProgressBar = helper.getView(R.id.pb_mt);
            MyProgressBar elmProgressBar = helper.getView(R.id.pb_elm);

            // Each bar receives both the truncated int and the float ratio; 37.8 gives 37 and
            // 37.8.
            float mtRadio = (float) item.getMtradio();
            mtProgressBar.setMyProgress((int) mtRadio,mtRadio);
            float elmRadio = (float) item.getElmradio();
            elmProgressBar.setMyProgress((int) elmRadio,elmRadio);


            PieChart pieChart = (PieChart) helper.getView(R.id.chart_pie);
            // The chart is re-initialised and given new data on every bind, because recycled views
            // still carry the previous row's chart.
            PieChartManager.initPieChart(pieChart);
            PieData mPieData = setData(item, pieChart);
            PieChartManager.showPieChat(getActivity(),pieChart, mPieData);


        }
    }

    // 设置值
    public PieData setData(DepartDeliveryContentModel model,PieChart pieChart) {

        // 将外卖  占  总营业额  设置百分比
        BigDecimal mtBigDecimal = new BigDecimal(model.getMtradio() + "");
        // The ratios pass through their string form into BigDecimal, so the sum and its complement
        // to 100 are exact before rounding to two places.
        BigDecimal elmBigDecimal = new BigDecimal(model.getElmradio() + "");

        BigDecimal foreachDecimal = mtBigDecimal.add(elmBigDecimal);

        float waimai = foreachDecimal.setScale(2,RoundingMode.HALF_UP).floatValue();
        // For example, mt 23.456 and elm 10.1 sum to 33.556, which gives slices of 33.56 and
        // 66.44.
        float other = new BigDecimal("100").subtract(foreachDecimal).setScale(2,RoundingMode.HALF_UP).floatValue();

        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
        ArrayList<Integer> colors = new ArrayList<>();
        // Colors pair with entries by index: the first goes to the combined delivery share and the
        // second to the rest.
        colors.add(Color.parseColor("#FFCC66"));
        colors.add(Color.parseColor("#9C88FC"));

        PieEntry entry1 = new PieEntry(waimai,"");
        PieEntry entry2 = new PieEntry(other,"");
        yVals1.add(entry1);
        yVals1.add(entry2);

        //y轴的集合
        PieDataSet pieDataSet = new PieDataSet(yVals1, "外卖占总营业额占比");
        pieDataSet.setValueLinePart1OffsetPercentage(70.0f);//折线中第一段起始位置相对于百分比饼图的偏移
        pieDataSet.setValueLinePart1Length(0.6f);  //0.6
        pieDataSet.setValueLinePart2Length(0.4f); //0.4
        // getActivity() is used here and in the adapter, so binding has to happen while the
        // fragment is attached.
        pieDataSet.setValueLineColor(getActivity().getResources().getColor(R.color.F6C25D));

        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//在饼状图的内部还是外部 显示数值
        pieDataSet.setSliceSpace(0f);//设置饼块之间的间隔
        //选中时饼块不偏移
        pieDataSet.setSelectionShift(0f);
        pieDataSet.setColors(colors);  // 上面二种颜色
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);
        //所有 DataSet 内下列属性的 setting 设置
        pieData.setValueTextColor(Color.WHITE);	//描述文字颜色;
        pieData.setValueTextSize(12f);	//描述文字大小;
        pieData.setValueFormatter(new MyPercentFormatter(pieChart));	//百分比格式化

        return pieData;
    }


    // 加载完后隐藏刷新提示
    private void dimissProgress() {
        // Both the refresh header and the spinner close after a fixed one-second delay, however
        // fast the data arrived.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                if (mSrlDeliveryCost != null) {
                    mSrlDeliveryCost.finishRefresh();
                }
                dismissLoading();
            }
        }, 1000);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK is handled as a date selection whatever the requestCode. The returned
        // intent is expected to carry startTime, endTime, option, option1 and timeType.
        super.onActivityResult(requestCode, resultCode, data);
        // 日期选择事件请求 , 选择完日期后的请求结果
        if (resultCode == Activity.RESULT_OK) {
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            option = data.getStringExtra("option");
            option1 = data.getStringExtra("option1");
            mTimeType = data.getStringExtra("timeType");

            mTvTime.setText(mTimeType.replace("(","").replace(")",""));
            bmbhs = option + option1;
            // onRefresh reads the fields already assigned above, so the new range and options are
            // what get loaded.
            mSrlDeliveryCost.autoRefresh();

            setViewVisiable();
        }
    }

    @Override
    protected CostRatioFrmPresent createPresenter() {
        // Each fragment gets its own presenter, which BaseDeliveryFragment attaches in onCreate.
        return new CostRatioFrmPresent();
    }

    @Override
    public void timeSelectListener(String startTime, String endTime) {
        // The range is stored before parsing, so a parse failure keeps the new dates but leaves
        // the label and the data unchanged.
        this.startTime = startTime;
        this.endTime = endTime;

        try {

            Date startDate = dateFormat.parse(startTime);
            String startParseStr = mFormat2.format(startDate);

            Date endDate = dateFormat.parse(endTime);
            String endParseStr = mFormat2.format(endDate);

            // Wrapped in parentheses to match the timeType form that the label code strips.
            mTimeType = "(" + startParseStr + "-" + endParseStr + ")";

            mTvTime.setText(mTimeType.replace("(","").replace(")",""));

            setViewVisiable();

            mSrlDeliveryCost.autoRefresh();

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling the picker keeps the current range and data.
     */
    @Override
    public void timeSelectCancel() {

    }
}
