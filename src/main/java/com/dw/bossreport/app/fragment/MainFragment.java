/*
 * Shows a sales dashboard for a selected store scope and date range, and turns the presenter's
 * MainfrmModel into summary figures and several row lists. Each load goes through the
 * pull-to-refresh listener, which runs on view creation, on date paging, after a time-dialog
 * choice and after an activity result. That listener either asks the presenter for the department
 * selection first or loads the data directly. The presenter answers through showData or
 * getDataFail, and handleAndShowData then clears every backing list, rebuilds the rows and
 * notifies the adapters. The shared fields startTime, endTime, mTimeType, option and option1 drive
 * both the request and which header views are visible.
 */
package com.dw.bossreport.app.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.StoreListAct;
import com.dw.bossreport.app.dialogFragment.TimeSelectDialogFragment;
import com.dw.bossreport.app.fragment.BaseFragment.BaseSaleFragment;
import com.dw.bossreport.app.pojo.ActuallyIncomeDetailModel;
import com.dw.bossreport.app.pojo.AttributeAccountModel;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.DinnerModeModel;
import com.dw.bossreport.app.pojo.MainfrmModel;
import com.dw.bossreport.app.pojo.OtherIncomeDetailModel;
import com.dw.bossreport.app.pojo.PayMethodDetailModel;
import com.dw.bossreport.app.pojo.PayMethodModel;
import com.dw.bossreport.app.pojo.SalesBasicDataModel;
import com.dw.bossreport.app.pojo.StoreNumModel;
import com.dw.bossreport.app.pojo.TakeawayPlatformModel;
import com.dw.bossreport.app.presenter.sale.MainFrmPresenter;
import com.dw.bossreport.app.view.MainFrmView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.util.DataFormatUtils;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.ResourceUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the presenter's MainFrmView and as the time dialog's listener, so both data results and
 * date choices come back to this one object.
 */
public class MainFragment extends BaseSaleFragment<MainFrmView, MainFrmPresenter<MainFrmView>>
        implements MainFrmView, TimeSelectDialogFragment.OnTimeSelectListener {
    ImageView mImgPre;
    RadioButton mRbOtherIncome;
    RadioButton mRbActuallyIncome;
    ImageView mImgNext;
    RecyclerView mRvPaymethod;
    ImageView mImgMoneyUpOrDown;
    ImageView mImgCountUpOrDown;
    RecyclerView mRvTakeaway;
    ImageView mImgRealMoneyUpOrDown;
    ImageView mImgDiscountUpOrDown;
    RecyclerView mRvPaymethodDetail;
    RecyclerView mRvDinnerMode;
    TextView mTvDinner;
    TextView mTvAttribute;
    RecyclerView mRvAttributeAccount;
    TextView mTvTime;
    SmartRefreshLayout mSrlRefresh;
    TextView mTvCountCompareName;
    TextView mTvDiscountCompareName;
    LinearLayout llDiscountDetail;
    RecyclerView mRvDiscountDetail;
    /**
     * mLinear1 to mLinear4 hold the period-comparison rows; setViewVisiable shows them only for
     * the preset period labels.
     */
    LinearLayout mLinear1;
    LinearLayout mLinear2;
    LinearLayout mLinear3;
    LinearLayout mLinear4;
    ImageView mImgUpOrDown;
    TextView mTvMoney;
    TextView mTvCount;
    TextView mTvSingleMoney;
    TextView mTvDiscountMoney;
    TextView mTvRealMoney;
    TextView mTvCompareMoney;
    TextView mTvCompareCount;
    TextView mTvCompareSingleMoney;
    TextView mTvCompareDiscountMoney;
    TextView mTvCompareRealMoney;
    TextView mTvCompareName;
    TextView mTvMoneyCompareName;
    TextView mTvRealMoneyCompareName;
    NestedScrollView mNestedScrollView;
    /**
     * Tapping this store-count block opens StoreListAct, but only while setStoreNum has found a
     * store count to show.
     */
    View llStoreNum;
    LinearLayout llCupAmount;
    TextView mTvStoreNum;
    LinearLayout mRlIncomeDetail;
    View rlMainData1;
    RadioGroup mRgIncomeDetail;
    RelativeLayout rlActuallyIncome;
    RelativeLayout rlDiscount;
    CheckBox cbDiscount;
    CheckBox cbActuallyIncome;
    TextView tvAvgYye;
    TextView tvAvgYyeDesc;
    RecyclerView mRvIncomeDetail;
    TextView tvYymdsValue;
    TextView tvWyymdsValue;
    TextView tvZmdsValue;
    TextView tvCupAmount;
    TextView tvCupAmountValue;
    TextView tvCupAverage;

    /**
     * Pixels per percentage point for the payment detail bars. setPaymethodDetail resets it to 2
     * on each load and may raise it, and PaymethodDetailAdapter reads it while binding, so it must
     * be set before that adapter is notified.
     */
    private int multiple = 2;
    /**
     * Progress dialog supplied by the host through putViewToMainFragment. The refresh listener
     * skips its own loading view while this dialog is showing, and finishRefreshView dismisses it.
     */
    private ProgressDialog mainAtyDialog;

    private PayMethodAdapter payMethodAdapter;
    private TakeawayAdapter takeawayAdapter;
    private DinnerModelAdapter dinnerModeAdapter;
    private AttributeAdapter attributeAdapter;
    private PaymethodDetailAdapter detailAdapter;
    private OtherIncomeDetailAdapter discountDetailAdapter;
    private ActuallyIncomeDetailAdapter actuallyIncomeDetailAdapter;
    private ProgressDialog mDefaultDialog;
    private SimpleDateFormat mFormat;
    private SimpleDateFormat mFormat1;
    /**
     * Store selection passed to loadMainData. While it is empty, a refresh first asks
     * getUserDepartInfo, and getDepartSuccess fills this field and option1.
     */
    private String option;

    private String option1;

    /**
     * Puts all five values into the argument Bundle under the keys that onCreate reads back. The
     * time label goes under the key "mTimeType", not "timeType", which is the key onActivityResult
     * reads from an Intent.
     */
    public static MainFragment newInstanse(String startTime, String endTime, String option, String option1, String type) {
        MainFragment mainFragment = new MainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("option", option);
        bundle.putString("option1", option1);
        bundle.putString("mTimeType", type);
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment was built through newInstanse, so the Bundle exists. Its
        // values set the initial period and scope for the first automatic refresh.
        Bundle bundle = getArguments();
        startTime = bundle.getString("startTime");
        endTime = bundle.getString("endTime");
        option = bundle.getString("option");
        option1 = bundle.getString("option1");
        mTimeType = bundle.getString("mTimeType");
    }

    @Override
    protected MainFrmPresenter<MainFrmView> createPresenter() {
        return new MainFrmPresenter<>();
    }

    /**
     * Backing lists for the adapters. Each adapter is constructed with one of these list objects,
     * and handleAndShowData clears and refills the same objects before notifying, so they are
     * never reassigned.
     */
    private ArrayList<PayMethodModel> payMethodList = new ArrayList<>();
    private ArrayList<DinnerModeModel> dinnerModelList = new ArrayList<>();
    private ArrayList<PayMethodDetailModel> payMethodDetailList = new ArrayList<>();
    private ArrayList<ActuallyIncomeDetailModel> actuallyIncomeDetailList = new ArrayList<>();
    private ArrayList<OtherIncomeDetailModel> discountDetailList = new ArrayList<>();
    private ArrayList<TakeawayPlatformModel> takeawayList = new ArrayList<>();
    private ArrayList<StoreNumModel> storeNumList = new ArrayList<>();
    private ArrayList<AttributeAccountModel> attributeAccountList = new ArrayList<>();

    @Override
    public void initView(View view) {
        // Strips the brackets from a preset label, so "(今日)" becomes "今日", and then appends the
        // weekday text that DateTimeUtil derives from the label.
        if (StringUtil.hasValue(mTimeType)) {
            String timeText = mTimeType.replace("(", "").replace(")", "");
            String week = DateTimeUtil.getStrWeek(mTimeType);
            mTvTime.setText(timeText + " " + week);
        }

        mFormat = new SimpleDateFormat("yyyy-MM-dd");
        mFormat1 = new SimpleDateFormat("MMdd");
        mRvPaymethodDetail.setNestedScrollingEnabled(false);
        mRvPaymethod.setNestedScrollingEnabled(false);
        mRvTakeaway.setNestedScrollingEnabled(false);

        // Each load goes through this listener, including the ones started by autoRefresh
        // elsewhere in this class.
        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            // Avoids a second loading indicator when the host's dialog is already on screen.
            if (mainAtyDialog == null || !mainAtyDialog.isShowing()) {
                showLoading();
            }

            // An empty option means the store scope is not known yet. getUserDepartInfo resolves
            // it and comes back through getDepartSuccess, which then loads the data.
            if (TextUtils.isEmpty(option)) {
                mPresenter.getUserDepartInfo();
            } else {
                mPresenter.loadMainData(startTime, endTime, option, option1);
            }
        });

        // Each setter creates an adapter over its backing list and attaches it, so the notify
        // calls in the set* methods always have an adapter to update.
        setPayMethodAdapter();
        setTakeawayAdapter();
        setDinnerModelAdapter();
        setPayMethodDetailAdapter();
        setDiscountDetailAdapter();
        setActuallyIncomeDetailAdapter();
        setAttributeAccountAdapter();

    }

    @Override
    public void initListener() {
        super.initListener();
        // Both detail adapters use the same item layout, so one RecyclerView can switch between
        // them. The list is re-pushed before the adapter is swapped in, so it shows the latest
        // refill.
        mRgIncomeDetail.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.rb_actually_income:
                        //实收明细
                        actuallyIncomeDetailAdapter.setNewData(actuallyIncomeDetailList);
                        actuallyIncomeDetailAdapter.notifyDataSetChanged();
                        mRvIncomeDetail.setAdapter(actuallyIncomeDetailAdapter);
                        break;
                    case R.id.rb_other_income:
                        //其它收入
                        discountDetailAdapter.setNewData(discountDetailList);
                        discountDetailAdapter.notifyDataSetChanged();
                        mRvIncomeDetail.setAdapter(discountDetailAdapter);
                        break;
                }
                // After the adapter swap, this returns to the first row so the new list is not
                // shown at the old list's offset.
                mRvIncomeDetail.scrollToPosition(0);

            }
        });
    }

    private void setAttributeAccountAdapter() {
        // A vertical linear list for the attribute account rows. setAttributeAccount shows or
        // hides this section depending on whether the current load has any rows.
        mRvAttributeAccount.setLayoutManager(new LinearLayoutManager(getContext()));
        attributeAdapter = new AttributeAdapter(attributeAccountList);
        mRvAttributeAccount.setAdapter(attributeAdapter);
    }

    private void setDinnerModelAdapter() {
        mRvDinnerMode.setLayoutManager(new LinearLayoutManager(getContext()));
        dinnerModeAdapter = new DinnerModelAdapter(R.layout.item_dinnermodel, dinnerModelList);
        mRvDinnerMode.setAdapter(dinnerModeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        setViewVisiable();
        // Posted so the scroll runs after the layout pass. Called directly, the scroll could be
        // undone when the refilled lists lay out again.
        mNestedScrollView.post(() -> mNestedScrollView.scrollTo(0, 0));
        Log.e("mainFragment ", "onResume: ");
    }


    private void setPayMethodAdapter() {
        mRvPaymethod.setLayoutManager(new LinearLayoutManager(getContext()));
        // Payment method rows come from setPayMethod, which builds a fixed set of coded rows
        // instead of taking a list from the model.
        payMethodAdapter = new PayMethodAdapter(R.layout.item_paymethod, payMethodList);
        mRvPaymethod.setAdapter(payMethodAdapter);
    }


    private void setTakeawayAdapter() {
        mRvTakeaway.setLayoutManager(new LinearLayoutManager(getContext()));
        // Takeaway rows come from setTakeAway, which builds three coded platform rows and works
        // out their averages.
        takeawayAdapter = new TakeawayAdapter(R.layout.item_takeaway, takeawayList);
        mRvTakeaway.setAdapter(takeawayAdapter);
    }

    private void setPayMethodDetailAdapter() {
        mRvPaymethodDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows for the payment detail bars. Their widths depend on multiple, which
        // setPaymethodDetail computes before it notifies this adapter.
        detailAdapter = new PaymethodDetailAdapter(R.layout.item_pay_method_detail, payMethodDetailList);
        mRvPaymethodDetail.setAdapter(detailAdapter);
    }

    private void setDiscountDetailAdapter() {
        mRvDiscountDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        // The other-income adapter is attached here and can also be attached to mRvIncomeDetail
        // through the radio group.
        discountDetailAdapter = new OtherIncomeDetailAdapter(discountDetailList);
        mRvDiscountDetail.setAdapter(discountDetailAdapter);

    }

    private void setActuallyIncomeDetailAdapter() {
        // mRvIncomeDetail starts on the actually-income adapter; the radio group can later swap
        // the other-income adapter in.
        mRvIncomeDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        actuallyIncomeDetailAdapter = new ActuallyIncomeDetailAdapter(actuallyIncomeDetailList);
        mRvIncomeDetail.setAdapter(actuallyIncomeDetailAdapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base class marks the view created, so loads bound to the lifecycle end with the view.
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load by firing the refresh listener set in initView, so it takes the
        // same path as a manual pull.
        mSrlRefresh.autoRefresh();
    }

    @Override
    public void showData(MainfrmModel mainfrmModel) {
        // Successful load from the presenter. All the view filling happens in handleAndShowData.
        handleAndShowData(mainfrmModel);
    }

    @Override
    public void getDepartSuccess(String option, String option1) {
        // Stores the resolved scope, so later refreshes see a non-empty option and call
        // loadMainData directly.
        MainFragment.this.option = option;
        MainFragment.this.option1 = option1;
        mPresenter.loadMainData(startTime, endTime, option, option1);
    }

    @Override
    public void getDataFail() {

        // On failure only the refresh indicator and the dialog are stopped. Lists and figures from
        // the previous load stay on screen.
        finishRefreshView();
    }

    private void finishRefreshView() {
        mSrlRefresh.finishRefresh();
        // Dismisses only when a dialog was supplied and is still showing. Calling this twice is
        // harmless.
        if (mainAtyDialog != null && mainAtyDialog.isShowing()) {
            mainAtyDialog.dismiss();
        }
    }


    /**
     * 处理数据
     *
     * @param mainfrmModel
     */
    private void handleAndShowData(MainfrmModel mainfrmModel) {
        // A null model returns before any list is cleared, so the screen keeps its previous
        // content.
        if (mainfrmModel == null)
            return;
        ArrayList<SalesBasicDataModel> salesBasicDataModelList = mainfrmModel.getSalesBasicDataModelList();
        ArrayList<PayMethodDetailModel> payMethodDetailModelList = mainfrmModel.getPayMethodDetailModelList();
        ArrayList<ActuallyIncomeDetailModel> actuallyIncomeDetailModelList = mainfrmModel.getActuallyIncomeDetailModelList();
        ArrayList<OtherIncomeDetailModel> otherIncomeDetailModelList = mainfrmModel.getOtherIncomeDetailModelList();
        ArrayList<AttributeAccountModel> attributeAccountList = mainfrmModel.getAttributeAccountList();
        ArrayList<DepartModel> storeList = mainfrmModel.getStoreList();
        SalesBasicDataModel salesBasicDataModel = null;
        // Only the first summary record is used; any further entries in the list are ignored.
        if (!ListUtil.isNull(salesBasicDataModelList)) {
            salesBasicDataModel = salesBasicDataModelList.get(0);
        }

        // Stops the indicator before rebuilding, so it ends even when the summary record is
        // missing.
        finishRefreshView();

        // All backing lists are emptied first, so the set* methods below only append and a reload
        // never duplicates rows.
        payMethodList.clear();
        takeawayList.clear();
        dinnerModelList.clear();
        payMethodDetailList.clear();
        actuallyIncomeDetailList.clear();
        discountDetailList.clear();
        this.attributeAccountList.clear();
        if (salesBasicDataModel != null) {
            setData(salesBasicDataModel);
            setPayMethod(salesBasicDataModel);
            setTakeAway(salesBasicDataModel);
            setDinnerMode(salesBasicDataModel);
            setStoreNum(salesBasicDataModel, storeList);
        } else {
            payMethodAdapter.notifyDataSetChanged();
            takeawayAdapter.notifyDataSetChanged();
            dinnerModeAdapter.notifyDataSetChanged();
        }
        // The detail and attribute lists come from their own model fields and are filled whether
        // or not a summary record exists.
        setPaymethodDetail(payMethodDetailModelList);
        setIncomeDetail(actuallyIncomeDetailModelList, otherIncomeDetailModelList);
        setAttributeAccount(attributeAccountList);

    }

    /**
     * 设置门店数
     *
     * @param sales
     * @param storeList
     */
    private void setStoreNum(SalesBasicDataModel sales, ArrayList<DepartModel> storeList) {
        // The store-count block appears only when zmds has a value. The total, open and not-open
        // counts are shown as the strings received.
        if (StringUtil.isNotNull(sales.getZmds())) {
            mTvStoreNum.setVisibility(View.VISIBLE);
            llStoreNum.setVisibility(View.VISIBLE);
            tvZmdsValue.setText(sales.getZmds());
            tvYymdsValue.setText(sales.getYymds());
            tvWyymdsValue.setText(sales.getWyymds());

            llStoreNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no store list, the tap does nothing instead of opening an empty screen.
                    if (ListUtil.isNull(storeList)) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), StoreListAct.class);
                    // The store list travels to StoreListAct as a Gson JSON string in the
                    // "store_list" extra.
                    String json = new Gson().toJson(storeList);
                    intent.putExtra("store_list", json);
                    startActivity(intent);
                }
            });
        } else {
            mTvStoreNum.setVisibility(View.GONE);
            llStoreNum.setVisibility(View.GONE);
            // Clears the click listener so a hidden block keeps no handler tied to an earlier
            // store list.
            llStoreNum.setOnClickListener(null);
        }
    }

    /**
     * 支付明细
     *
     * @param list 后台返回的数据
     */
    private void setPaymethodDetail(ArrayList<PayMethodDetailModel> list) {
        // Reset on every load, so a previous, larger multiple never carries over to a new data
        // set.
        multiple = 2;
        if (!ListUtil.isNull(list)) {
            //计算占比，是否重新设置宽度
            float ratio = 0.0f;
            // Finds the largest ratio. Because the search starts at 0, zero or negative ratios
            // leave it at 0.
            for (PayMethodDetailModel model : list) {

                double tempRatio = model.getRatio();
                if (ratio < tempRatio) {
                    ratio = (float) tempRatio;
                }

            }
            // Works out how many pixels one percentage point may take so the biggest bar fits in
            // dp150. For example, with dp150 at 450 px and a top ratio of 40, 450 / 40 = 11.25,
            // which rounds to 11.3 and truncates to 11, so multiple becomes 11 and the top bar is
            // 440 px.
            if (ratio != 0) {
                int pxLen = getContext().getResources().getDimensionPixelOffset(R.dimen.dp150);
                BigDecimal bigPxLen = new BigDecimal("" + pxLen);
                BigDecimal bigRatio = new BigDecimal("" + ratio);
                BigDecimal divide = bigPxLen.divide(bigRatio, 2, RoundingMode.HALF_DOWN);
                Float tempRatio = divide.setScale(1, RoundingMode.HALF_DOWN).floatValue();

                // The cast drops the fraction. The check below means multiple never drops under 2,
                // even for large ratios where pxLen / ratio is smaller.
                int tempM = (int) (float) tempRatio;

                if (tempM > multiple) {
                    multiple = tempM;
                }

            }


        }
        if (list != null)
            payMethodDetailList.addAll(list);
        // Notified only after multiple is final, because the adapter reads multiple during
        // binding.
        detailAdapter.notifyDataSetChanged();
    }

    /**
     * 设置收入明细
     *
     * @param actuallyIncomeModelList
     * @param otherIncomeModelList
     */
    private void setIncomeDetail(ArrayList<ActuallyIncomeDetailModel> actuallyIncomeModelList, ArrayList<OtherIncomeDetailModel> otherIncomeModelList) {
        // Each load starts with both income panels collapsed and their toggles cleared, whatever
        // state the user left them in.
        llDiscountDetail.setVisibility(View.GONE);
        mRlIncomeDetail.setVisibility(View.GONE);
        cbDiscount.setChecked(false);
        cbActuallyIncome.setChecked(false);

        // Rows are appended only when the model list is non-empty; the list was cleared earlier in
        // handleAndShowData.
        if (ListUtil.hasValue(actuallyIncomeModelList)) {
            actuallyIncomeDetailList.addAll(actuallyIncomeModelList);
        }
        actuallyIncomeDetailAdapter.notifyDataSetChanged();
        mRvIncomeDetail.scrollToPosition(0);

        // The actually-income header shows its expand toggle and takes taps only when there are
        // rows to expand.
        if (ListUtil.hasValue(actuallyIncomeDetailList)) {
            cbActuallyIncome.setVisibility(View.VISIBLE);
            rlActuallyIncome.setClickable(true);
        } else {
            cbActuallyIncome.setVisibility(View.GONE);
            rlActuallyIncome.setClickable(false);
        }
        // The discount header takes taps only when other-income rows exist. onViewClick adds a
        // further presenter check.
        if (ListUtil.hasValue(otherIncomeModelList)) {
            discountDetailList.addAll(otherIncomeModelList);
            rlDiscount.setClickable(true);
        } else {
            rlDiscount.setClickable(false);
        }

        // Whether the presenter has the second main-data set decides whether rlMainData1 is
        // hidden. The same flag gates the discount toggle in onViewClick.
        if (mPresenter.isExistMainData2Proc()) {
            rlMainData1.setVisibility(View.GONE);
        } else {
            rlMainData1.setVisibility(View.VISIBLE);
        }
    }

    private void setDinnerMode(SalesBasicDataModel salesBasicDataModel) {
        //用餐方式
        String dbVersion = StringUtil.returnStringOrZero(Config.mUserInfo.getDbVersion());
        //兼容旧版本
        if (dbVersion.compareTo("2020-01-06") >= 0) {
            mTvDinner.setVisibility(View.VISIBLE);
            mRvDinnerMode.setVisibility(View.VISIBLE);

            // Codes 7 and 8 are the keys DinnerModelAdapter uses to choose each row's label,
            // background and icon. Each row copies a count, an amount and their two ratios.
            DinnerModeModel tangshiModel = new DinnerModeModel();
            tangshiModel.setDinnerModeCode(7);
            tangshiModel.setXds(salesBasicDataModel.getTsbs());
            tangshiModel.setJe(salesBasicDataModel.getTsje());
            tangshiModel.setDsratio(salesBasicDataModel.getTsbsratio());
            tangshiModel.setJeratio(salesBasicDataModel.getTsjeratio());
            dinnerModelList.add(tangshiModel);

            DinnerModeModel waimaiModel = new DinnerModeModel();
            waimaiModel.setDinnerModeCode(8);
            waimaiModel.setXds(salesBasicDataModel.getWmbs());
            waimaiModel.setJe(salesBasicDataModel.getWmje());
            waimaiModel.setDsratio(salesBasicDataModel.getWmbsratio());
            waimaiModel.setJeratio(salesBasicDataModel.getWmjeratio());
            dinnerModelList.add(waimaiModel);
            dinnerModeAdapter.notifyDataSetChanged();
        } else {
            mTvDinner.setVisibility(View.GONE);
            mRvDinnerMode.setVisibility(View.GONE);

        }

    }

    /**
     * 设置属性账户
     *
     * @param attributeAccountModelList
     */
    private void setAttributeAccount(ArrayList<AttributeAccountModel> attributeAccountModelList) {
        // The section and its title are shown only when this load has attribute rows. The adapter
        // is notified either way, so an empty load clears old rows.
        if (ListUtil.hasValue(attributeAccountModelList)) {
            mTvAttribute.setVisibility(View.VISIBLE);
            mRvAttributeAccount.setVisibility(View.VISIBLE);
            attributeAccountList.addAll(attributeAccountModelList);
        } else {
            mTvAttribute.setVisibility(View.GONE);
            mRvAttributeAccount.setVisibility(View.GONE);
        }
        attributeAdapter.notifyDataSetChanged();
    }

    /**
     * 设置当前销售额、今日笔数及同期的一些数据
     *
     * @param salesBasicDataModel
     */
    private void setData(SalesBasicDataModel salesBasicDataModel) {
        //当前
        double currentMoney = salesBasicDataModel.getJezj();// 销售额
        // The headcount and prior-period values below are ints, so formatData receives them
        // without decimals.
        int currentCount = salesBasicDataModel.getJcrs(); //所有的人次
        double currentSingleMoney = salesBasicDataModel.getKdj(); //所有的单价
        double discountMoney = salesBasicDataModel.getZkje(); //折扣总额
        double currentRealMoney = salesBasicDataModel.getDtsjyye();  //实际的
        // Money, headcount, discount and actual takings go through formatData with a unit suffix.
        // The per-customer value is shown as the raw double.
        mTvMoney.setText(DataFormatUtils.formatData(currentMoney + "") + "元");
        mTvCount.setText(DataFormatUtils.formatData(currentCount + "") + "人");
        mTvSingleMoney.setText(currentSingleMoney + "");
        mTvDiscountMoney.setText(DataFormatUtils.formatData(discountMoney + "") + "元");
        mTvRealMoney.setText(DataFormatUtils.formatData(currentRealMoney + "") + "元");
        //同期
        double compareMoney = salesBasicDataModel.getPriorjezj();
        int compareCount = salesBasicDataModel.getPriorjcrs();
        double compareSingleMoney = salesBasicDataModel.getPriorkdj();
        double compareDiscountMoney = salesBasicDataModel.getPriorzkje();
        double compareRealMoney = salesBasicDataModel.getPriordtsjyye();
        mTvCompareMoney.setText(DataFormatUtils.formatData(compareMoney + "") + "元");
        mTvCompareCount.setText(DataFormatUtils.formatData(compareCount + "") + "人");
        mTvCompareSingleMoney.setText("" + compareSingleMoney + "元");
        mTvCompareDiscountMoney.setText(DataFormatUtils.formatData(compareDiscountMoney + "") + "元");
        mTvCompareRealMoney.setText(DataFormatUtils.formatData(compareRealMoney + "") + "元");

        //平均营业额
        if (!StringUtil.isNull(salesBasicDataModel.getAvgjezj())) {
            tvAvgYyeDesc.setVisibility(View.VISIBLE);
            tvAvgYye.setVisibility(View.VISIBLE);
            String avg = salesBasicDataModel.getAvgjezj();
            tvAvgYye.setText(DataFormatUtils.formatData(avg + "") + "元");

        } else {
            tvAvgYyeDesc.setVisibility(View.GONE);
            tvAvgYye.setVisibility(View.GONE);
        }

        //设置是否涨跌
        mImgUpOrDown.setImageResource(currentMoney > compareMoney ? R.mipmap.icon_up_black : R.mipmap.icon_down_black);
        // Each arrow points up only when the current value is strictly greater than the
        // prior-period value; equal values show the down icon.
        mImgCountUpOrDown.setImageResource(currentCount > compareCount ? R.mipmap.icon_up : R.mipmap.icon_down);
        mImgMoneyUpOrDown.setImageResource(currentSingleMoney > compareSingleMoney ? R.mipmap.icon_up : R.mipmap.icon_down);
        mImgDiscountUpOrDown.setImageResource(discountMoney > compareDiscountMoney ? R.mipmap.icon_up : R.mipmap.icon_down);
        mImgRealMoneyUpOrDown.setImageResource(currentRealMoney > compareRealMoney ? R.mipmap.icon_up : R.mipmap.icon_down);


        int zbs = salesBasicDataModel.getZbs();//杯数
        double bjj = salesBasicDataModel.getBjj();
        tvCupAmountValue.setText(String.valueOf(zbs));
        tvCupAverage.setText(String.valueOf(bjj));

        // The cup count and cup average are written first, but the cup section is shown only when
        // the count is positive.
        if (zbs <= 0) {
            tvCupAmount.setVisibility(View.GONE);
            llCupAmount.setVisibility(View.GONE);
        } else {
            tvCupAmount.setVisibility(View.VISIBLE);
            llCupAmount.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 设置外卖数据
     *
     * @param salesBasicDataModel
     */
    private void setTakeAway(SalesBasicDataModel salesBasicDataModel) {
        // Codes 4, 5 and 6 are the keys TakeawayAdapter branches on. Rows are added in that order,
        // and that is the order they are displayed.
        TakeawayPlatformModel meituanModel = new TakeawayPlatformModel();
        meituanModel.setTakeawayCode(4);
        meituanModel.setIncome(salesBasicDataModel.getMtje() + "");
        meituanModel.setOrderNum(salesBasicDataModel.getMtbs());
        meituanModel.setTakeawayName("美团");
        // The average is amount divided by order count, to two decimals with HALF_UP. For example,
        // 1000.5 / 3 = 333.50, shown as "333.5". A zero count skips the division and stores "0".
        if (salesBasicDataModel.getMtbs() != 0) {
            BigDecimal mIncome = new BigDecimal("" + salesBasicDataModel.getMtje());
            BigDecimal mCount = new BigDecimal(salesBasicDataModel.getMtbs() + "");
            BigDecimal mDivide = mIncome.divide(mCount, 2, RoundingMode.HALF_UP);
            meituanModel.setAverageValue(mDivide.floatValue() + "");
        } else {
            meituanModel.setAverageValue("0");
        }
        takeawayList.add(meituanModel);

        TakeawayPlatformModel eModel = new TakeawayPlatformModel();
        eModel.setTakeawayCode(5);
        eModel.setIncome(salesBasicDataModel.getElmje() + "");
        eModel.setOrderNum(salesBasicDataModel.getElmbs());
        eModel.setTakeawayName("饿了么");
        if (salesBasicDataModel.getElmbs() != 0) {
            BigDecimal eIncome = new BigDecimal(salesBasicDataModel.getElmje() + "");
            BigDecimal eCount = new BigDecimal(salesBasicDataModel.getElmbs() + "");
            BigDecimal aDivide = eIncome.divide(eCount, 2, RoundingMode.HALF_UP);
            eModel.setAverageValue(aDivide.floatValue() + "");
        } else {
            eModel.setAverageValue("0");
        }
        takeawayList.add(eModel);

        TakeawayPlatformModel wModel = new TakeawayPlatformModel();
        wModel.setTakeawayCode(6);
        wModel.setIncome(salesBasicDataModel.getWxddje() + "");
        wModel.setOrderNum(salesBasicDataModel.getWxddbs());
        wModel.setTakeawayName("小程序点餐");
        // Only the code-6 row gets the mini-program sub-amounts, so rows 4 and 5 never show an
        // expand toggle in the adapter.
        wModel.setXcxwxzf(salesBasicDataModel.getXcxwxzf());
        wModel.setXcxczxf(salesBasicDataModel.getXcxczxf());
        wModel.setXcxqje(salesBasicDataModel.getXcxqje());
        // The extra payment strings are copied only when present. The adapter hides their sub-rows
        // when they are empty.
        if (StringUtil.isNotNull(salesBasicDataModel.getXcxysfzf())) {
            wModel.setXcxysfzf(salesBasicDataModel.getXcxysfzf());
        }
        if (StringUtil.isNotNull(salesBasicDataModel.getXcxzfbzf())) {
            wModel.setXcxzfbzf(salesBasicDataModel.getXcxzfbzf());
        }

        if (salesBasicDataModel.getWxddbs() != 0) {
            BigDecimal wIncome = new BigDecimal(salesBasicDataModel.getWxddje() + "");
            BigDecimal wCount = new BigDecimal(salesBasicDataModel.getWxddbs() + "");
            BigDecimal wDivide = wIncome.divide(wCount, 2, RoundingMode.HALF_UP);
            wModel.setAverageValue(wDivide.floatValue() + "");
        } else {
            wModel.setAverageValue("0");
        }
        takeawayList.add(wModel);
        takeawayAdapter.notifyDataSetChanged();
    }

    /**
     * 设置支付方式数据
     */
    private void setPayMethod(SalesBasicDataModel salesBasicDataModel) {
        // Codes 1 to 4 select the icon, background and expand behaviour in PayMethodAdapter. Only
        // the code-1 row carries coupon and commission values, so only it can show those sub-rows.
        PayMethodModel wxModel = new PayMethodModel();
        wxModel.setPaymethodCode(1);
        wxModel.setPayCount(salesBasicDataModel.getWxbs());
        wxModel.setPaymethodName("微信");
        wxModel.setPayMethodIncome(salesBasicDataModel.getWxje() + "");
        wxModel.setFl(salesBasicDataModel.getWxfl() + "");
        wxModel.setJinge(salesBasicDataModel.getWxjinge() + "");
        wxModel.setZrrje(salesBasicDataModel.getWxzrrje() + "");
        wxModel.setDyqje(salesBasicDataModel.getWxdyqje() + "");
        wxModel.setFzsxf(salesBasicDataModel.getWxfzsxf() + "");
        payMethodList.add(wxModel);

        PayMethodModel zfbModel = new PayMethodModel();
        zfbModel.setPaymethodCode(2);
        zfbModel.setPayCount(salesBasicDataModel.getZfbbs());
        zfbModel.setPaymethodName("支付宝");
        zfbModel.setPayMethodIncome(salesBasicDataModel.getZfbje() + "");
        zfbModel.setFl(salesBasicDataModel.getZfbfl() + "");
        zfbModel.setJinge(salesBasicDataModel.getZfbjinge() + "");
        zfbModel.setZrrje(salesBasicDataModel.getZfbzrrje() + "");
        payMethodList.add(zfbModel);


        // Same lexicographic version gate as setDinnerMode. Below it, the code-3 row is left out
        // and only three rows are shown.
        String dbVersion = StringUtil.returnStringOrZero(Config.mUserInfo.getDbVersion());
        //兼容旧版本
        if (dbVersion.compareTo("2020-01-06") >= 0) {
            PayMethodModel ysfModel = new PayMethodModel();
            ysfModel.setPaymethodCode(3);
            ysfModel.setPayCount(salesBasicDataModel.getYsfbs());
            ysfModel.setPaymethodName("云闪付");
            ysfModel.setPayMethodIncome(salesBasicDataModel.getYsfje() + "");
            ysfModel.setFl(salesBasicDataModel.getYsffl() + "");
            ysfModel.setJinge(salesBasicDataModel.getYsfjinge() + "");
            ysfModel.setZrrje(salesBasicDataModel.getYsfzrrje() + "");
            payMethodList.add(ysfModel);
        }

        // The cash row sets only its income and name; the adapter hides its expand toggle and
        // detail area.
        PayMethodModel ssModel = new PayMethodModel();
        ssModel.setPaymethodCode(4);
        ssModel.setPayMethodIncome(salesBasicDataModel.getSs() + "");
        ssModel.setPaymethodName("现金");
        payMethodList.add(ssModel);

        payMethodAdapter.notifyDataSetChanged();

    }






    /**
     * Binds one payment row per model, chosen by paymethodCode, and toggles that row's detail area
     * when it is tapped.
     */
    class PayMethodAdapter extends BaseQuickAdapter<PayMethodModel> {

        public PayMethodAdapter(int layoutId, List<PayMethodModel> data) {
            super(layoutId, data);

        }


        @Override
        protected void convert(BaseViewHolder helper, PayMethodModel item) {
            View leftView = helper.getView(R.id.linear_left);
            CheckBox cbExpand = helper.getView(R.id.cb_expand);
            int paymethodCode = item.getPaymethodCode();

            // Codes 1 to 3 show the left block and the expand toggle. Code 4 hides both, and
            // leaves the icon and background as they are for any other code.
            if (paymethodCode == 1) {
                helper.setImageResource(R.id.img_paymethod, R.mipmap.icon_wechat);
                helper.setBackgroundRes(R.id.linear_all, R.drawable.bg_wechat);
                leftView.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.cb_expand, true);
            } else if (paymethodCode == 2) {
                helper.setImageResource(R.id.img_paymethod, R.mipmap.icon_alipay);
                helper.setBackgroundRes(R.id.linear_all, R.drawable.bg_alipay);
                leftView.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.cb_expand, true);
            } else if (paymethodCode == 3) {
                helper.setImageResource(R.id.img_paymethod, R.mipmap.icon_cloud);
                helper.setBackgroundRes(R.id.linear_all, R.drawable.bg_cloud);
                leftView.setVisibility(View.VISIBLE);
                helper.setVisible(R.id.cb_expand, true);
            } else if (paymethodCode == 4) {
                helper.setImageResource(R.id.img_paymethod, R.mipmap.icon_cash);
                helper.setBackgroundRes(R.id.linear_all, R.drawable.bg_cash);
                // INVISIBLE instead of GONE keeps the left block's space, so the cash row lines up
                // with the others.
                leftView.setVisibility(View.INVISIBLE);
                helper.setVisible(R.id.cb_expand, false);
            }
            helper.setText(R.id.tv_paymethodName, item.getPaymethodName());
            helper.setText(R.id.tv_paymethodIncome, DataFormatUtils.formatData(StringUtil.returnStringOrZero(item.getPayMethodIncome())) + "元");
            helper.setText(R.id.tv_paymethodOrderNum, item.getPayCount() + "单");
            helper.setText(R.id.tv_rate, item.getFl());
            helper.setText(R.id.tv_pay_net_amount, item.getJinge());
            helper.setText(R.id.tv_natural_day_amount, item.getZrrje());
            helper.setText(R.id.tv_coupon_amount, item.getDyqje());
            helper.setText(R.id.tv_disbursement_fee, item.getFzsxf());

            // Coupon and commission sub-rows appear only when their strings parse to a positive
            // amount.
            if (StringUtil.returnDoubleOrZeor(item.getDyqje()) > 0) {
                helper.setVisible(R.id.ll_coupon_amount, true);
            } else {
                helper.setVisible(R.id.ll_coupon_amount, false);
            }
            if (StringUtil.returnDoubleOrZeor(item.getFzsxf()) > 0) {
                helper.setVisible(R.id.ll_disbursement_commission, true);
            } else {
                helper.setVisible(R.id.ll_disbursement_commission, false);
            }

            // Decided after the branch above has set the toggle's visibility. A tap flips both the
            // checkbox and the detail area, so the two stay in step.
            if (cbExpand.getVisibility() == View.VISIBLE) {
                helper.setOnClickListener(R.id.linear_all, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (cbExpand.isChecked()) {
                            helper.setVisible(R.id.ll_expand, false);
                            cbExpand.setChecked(false);
                        } else {
                            helper.setVisible(R.id.ll_expand, true);
                            cbExpand.setChecked(true);
                        }

                    }
                });
            } else {
                // Recycled views may keep an old listener or an open detail area, so a row without
                // a toggle has both reset.
                helper.setOnClickListener(R.id.linear_all, null);
                helper.setVisible(R.id.ll_expand, false);
                cbExpand.setChecked(false);
            }

        }
    }

    /**
     * Binds the three platform rows by takeawayCode. Only the code-6 row can expand to show its
     * payment breakdown.
     */
    class TakeawayAdapter extends BaseQuickAdapter<TakeawayPlatformModel> {

        public TakeawayAdapter(int layoutId, List<TakeawayPlatformModel> data) {
            super(layoutId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, TakeawayPlatformModel item) {
            int takeawayCode = item.getTakeawayCode();
            CheckBox cbExpand = helper.getView(R.id.cb_takeaway_expand);
            // Codes 5 and 4 always hide the expand toggle. Code 6 relabels its amount and shows
            // the toggle only when at least one of its three sub-amounts is non-zero.
            if (takeawayCode == 5) {
                helper.setImageResource(R.id.img_paymethod, R.mipmap.icon_elm);
                helper.setBackgroundRes(R.id.linear_takeawayAll, R.drawable.bg_elm);
                helper.setVisible(R.id.cb_takeaway_expand, false);
            } else if (takeawayCode == 4) {
                helper.setImageResource(R.id.img_paymethod, R.mipmap.icon_mt);
                helper.setBackgroundRes(R.id.linear_takeawayAll, R.drawable.bg_mt);
                helper.setVisible(R.id.cb_takeaway_expand, false);
            } else if (takeawayCode == 6) {
                helper.setImageResource(R.id.img_paymethod, R.mipmap.icon_xcxdc);
                helper.setBackgroundRes(R.id.linear_takeawayAll, R.drawable.bg_wechat);
                helper.setText(R.id.tv_actually_income, "应收:");
                if (item.getXcxczxf() == 0.0 && item.getXcxwxzf() == 0.0 && item.getXcxqje() == 0.0) {
                    helper.setVisible(R.id.cb_takeaway_expand, false);
                } else {
                    helper.setVisible(R.id.cb_takeaway_expand, true);
                }
            }

            helper.setText(R.id.tv_takeawayName, item.getTakeawayName());
            helper.setText(R.id.tv_takeawayIncome, DataFormatUtils.formatData(StringUtil.returnStringOrZero(item.getIncome())) + "元");
            helper.setText(R.id.tv_takeawayOrderNum, item.getOrderNum() + "单");
            // averageValue is always set by setTakeAway, either to a quotient string or to "0", so
            // formatData always receives a value.
            helper.setText(R.id.tv_average, DataFormatUtils.formatData(item.getAverageValue()) + "元");


            helper.setText(R.id.tv_pay_amount, item.getXcxwxzf() + "元");
            helper.setText(R.id.tv_store_pay_amount, item.getXcxczxf() + "元");
            helper.setText(R.id.tv_coupon_amount, item.getXcxqje() + "元");
            // The Alipay and UnionPay sub-rows are shown only when setTakeAway copied a non-empty
            // string for them.
            if (StringUtil.isNull(item.getXcxzfbzf())) {
                helper.setVisible(R.id.llZfbPay, false);
            } else {
                helper.setVisible(R.id.llZfbPay, true);
                helper.setText(R.id.tv_zfb_pay_amount, item.getXcxzfbzf());
            }
            if (StringUtil.isNull(item.getXcxysfzf())) {
                helper.setVisible(R.id.llYsfPay, false);
            } else {
                helper.setVisible(R.id.llYsfPay, true);
                helper.setText(R.id.tv_ysf_pay_amount, item.getXcxysfzf());

            }


            // Same toggle pattern as PayMethodAdapter: rows without a visible toggle lose their
            // listener and are shown collapsed.
            if (cbExpand.getVisibility() == View.VISIBLE) {
                helper.setOnClickListener(R.id.linear_takeawayAll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (cbExpand.isChecked()) {
                            helper.setVisible(R.id.ll_takeaway_expand, false);
                            cbExpand.setChecked(false);
                        } else {
                            helper.setVisible(R.id.ll_takeaway_expand, true);
                            cbExpand.setChecked(true);
                        }

                    }
                });
            } else {
                helper.setOnClickListener(R.id.linear_takeawayAll, null);
                helper.setVisible(R.id.ll_takeaway_expand, false);
                cbExpand.setChecked(false);
            }

        }
    }

    /**
     * Labels each dining row by code 7 or 8 and shows its count, its amount and both share
     * percentages.
     */
    class DinnerModelAdapter extends BaseQuickAdapter<DinnerModeModel> {

        public DinnerModelAdapter(int layoutResId, List<DinnerModeModel> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, DinnerModeModel item) {
            int dinnerModeCode = item.getDinnerModeCode();
            // The count is truncated to an int before "单" is appended.
            helper.setText(R.id.tv_dinnerModeNum, (int) item.getXds() + "单");
            helper.setText(R.id.tv_dinerModeIncome, DataFormatUtils.formatData("" + item.getJe()) + "元");

            if (dinnerModeCode == 7) {
                helper.setText(R.id.tv_dinnerMode, "堂食");
                helper.setBackgroundRes(R.id.linear_all, R.drawable.bg_dinner_ts);
                helper.setImageResource(R.id.img_dinnerMode, R.mipmap.icon_ts);
            } else if (dinnerModeCode == 8) {
                helper.setText(R.id.tv_dinnerMode, "外卖");
                helper.setBackgroundRes(R.id.linear_all, R.drawable.bg_dinner_wm);
                helper.setImageResource(R.id.img_dinnerMode, R.mipmap.icon_wm);
            }

            // The ratios are shown as received, with a percent sign appended; nothing is scaled
            // here.
            helper.setText(R.id.tv_numRatio, String.format("%s", item.getDsratio() + "%"));
            helper.setText(R.id.tv_incomeRatio, String.format("%s", item.getJeratio() + "%"));

        }
    }

    /**
     * Draws one horizontal bar per payment detail, with a width of ratio × multiple pixels.
     */
    class PaymethodDetailAdapter extends BaseQuickAdapter<PayMethodDetailModel> {

        public PaymethodDetailAdapter(int layoutId, List<PayMethodDetailModel> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayMethodDetailModel item) {
            TextView viewById = helper.getView(R.id.tv_ratio);
            float ratio = (float) item.getRatio();
            helper.setText(R.id.tv_detailName, item.getNr());
            helper.setText(R.id.tv_detailCount, String.format("%d%s", item.getDyqzs(), "张"));
            helper.setText(R.id.tv_detailMoney, String.format("%s%.2f%s", "金额", item.getFkje(), "元"));
            helper.setText(R.id.tv_detailRadio, String.format("%s%s", "占比", ratio + "%"));
            // Width is ratio × multiple, rounded HALF_UP to whole pixels. For example, 12.5 × 11 =
            // 137.5 gives 138 px. Anything that rounds below 1 px gets the dp2 minimum, so even
            // tiny shares stay visible.
            BigDecimal bigMulti = new BigDecimal("" + multiple);
            BigDecimal bigPercent = new BigDecimal("" + ratio);
            BigDecimal dividePercent = bigPercent.multiply(bigMulti);
            float fPercent = dividePercent.setScale(0, RoundingMode.HALF_UP).floatValue();
            if (fPercent < 1) {
                viewById.setWidth(getContext().getResources().getDimensionPixelOffset(R.dimen.dp2));
            } else {
                viewById.setWidth((int) fPercent);
            }
            int position = helper.getAdapterPosition();
            // The position modulo 6 picks the bar colour, so the seventh row, at position 6,
            // reuses the first colour.
            viewById.setBackgroundResource(ResourceUtil.progressBgMap.get(position % 6));
        }
    }

    /**
     * Uses the same item layout as OtherIncomeDetailAdapter, which lets the radio group swap the
     * two adapters on one RecyclerView.
     */
    class ActuallyIncomeDetailAdapter extends BaseQuickAdapter<ActuallyIncomeDetailModel> {

        public ActuallyIncomeDetailAdapter(List<ActuallyIncomeDetailModel> data) {
            super(R.layout.item_actually_income_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ActuallyIncomeDetailModel item) {
            helper.setText(R.id.tv_detailName, item.getNr());
            helper.setText(R.id.tv_detail_value, String.valueOf(item.getSsje()));
        }
    }

    class OtherIncomeDetailAdapter extends BaseQuickAdapter<OtherIncomeDetailModel> {

        public OtherIncomeDetailAdapter(List<OtherIncomeDetailModel> data) {
            super(R.layout.item_actually_income_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OtherIncomeDetailModel item) {
            helper.setText(R.id.tv_detailName, item.getNr());
            // Shows the raw fkje value through String.valueOf, without formatData.
            helper.setText(R.id.tv_detail_value, String.valueOf(item.getFkje()));
        }
    }


    /**
     * Called by the host to share its progress dialog. Until then, mainAtyDialog is null and the
     * refresh listener always shows its own loading view.
     */
    public void putViewToMainFragment(ProgressDialog progressDialog) {
        mainAtyDialog = progressDialog;

    }

    class AttributeAdapter extends BaseQuickAdapter<AttributeAccountModel> {

        public AttributeAdapter(List<AttributeAccountModel> data) {
            super(R.layout.item_attribute_model, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AttributeAccountModel item) {
            // returnNotNull guards the name text; the quantity and amount are shown raw.
            helper.setText(R.id.tv_attributeName, StringUtil.returnNotNull(item.getDpsx()));
            helper.setText(R.id.tv_attributeNum, String.valueOf(item.getSl()));
            helper.setText(R.id.tv_attributeAccount, String.valueOf(item.getFtje()));

        }
    }

    @Override
    public void timeSelectListener(String start, String end) {
        // The new range is stored before parsing, so a ParseException leaves the new dates in the
        // fields without updating the label or refreshing.
        startTime = start;
        endTime = end;
        try {
            Date startDate = dateFormat.parse(startTime);
            String start1 = mFormat2.format(startDate);

            Date endDate = dateFormat.parse(endTime);
            String end1 = mFormat2.format(endDate);
            // Builds a bracketed custom label from the two reformatted dates. It matches no preset
            // label, so setViewVisiable hides the comparison rows.
            mTimeType = "(" + start1 + "-" + end1 + ")";
            mTvTime.setText(mTimeType.replace("(", "").replace(")", ""));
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity activity = getActivity();
        // Any request code is accepted when the result is OK. The Intent has to carry option,
        // option1, startTime, endTime and timeType, because the label text is built from timeType
        // straight away.
        if (resultCode == activity.RESULT_OK) {
            option = data.getStringExtra("option");
            option1 = data.getStringExtra("option1");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            Log.e("time", startTime + " " + endTime);
            mTimeType = data.getStringExtra("timeType");
            mTvTime.setText(mTimeType.replace("(", "").replace(")", ""));
            setViewVisiable();
            mSrlRefresh.autoRefresh();
        }
    }

    /**
     * 是否显示今天的图标等
     */
    private void setViewVisiable() {
        // Only the six preset labels show the comparison rows. Day labels use the daily comparison
        // name, the week label uses the weekly one, and the month labels fall through to the
        // monthly one.
        if ("(今日)".equals(mTimeType) || "(昨日)".equals(mTimeType) || "(昨天)".equals(mTimeType)
                || "(本周)".equals(mTimeType) || "(本月)".equals(mTimeType) ||
                "(上月)".equals(mTimeType)) {
            mLinear1.setVisibility(View.VISIBLE);
            mLinear2.setVisibility(View.VISIBLE);
            mLinear3.setVisibility(View.VISIBLE);
            mLinear4.setVisibility(View.VISIBLE);
            String compareName = "";
            if ("(今日)".equals(mTimeType) || "(昨日)".equals(mTimeType) || "(昨天)".equals(mTimeType)) {
                compareName = "日同期";
            } else if ("(本周)".equals(mTimeType)) {
                compareName = "周同期";
            } else {
                compareName = "月同期";
            }
            mTvCompareName.setText(compareName);
            mTvMoneyCompareName.setText(compareName);
            mTvCountCompareName.setText(compareName);
            mTvDiscountCompareName.setText(compareName);
            mTvRealMoneyCompareName.setText(compareName);
        } else {
            // Only mTvCompareName is reset for custom ranges; the other compare-name views are
            // inside the rows being hidden.
            mTvCompareName.setText("同期");
            mLinear1.setVisibility(View.GONE);
            mLinear2.setVisibility(View.GONE);
            mLinear3.setVisibility(View.GONE);
            mLinear4.setVisibility(View.GONE);
        }
        // The next-day arrow is dimmed when the start is today; onViewClick also refuses to step
        // past today.
        if (DateTimeUtil.isToday(startTime))
            mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
        else
            mImgNext.setImageResource(R.mipmap.icon_next_useable);

        //只查询指定某天的数据的情况下才可以翻页操作
        int visiable = View.GONE;
        // Paging arrows appear only for a single-day range, since img_pre and img_next move one
        // day at a time.
        if (startTime.equals(endTime))
            visiable = View.VISIBLE;

        mImgPre.setVisibility(visiable);
        mImgNext.setVisibility(visiable);
        if (startTime.equals(endTime)) {
            String strWeek = DateTimeUtil.getStrWeek(startTime);
            if (strWeek.contains("星期"))
                strWeek = strWeek.replace("星期", "周");

            String timeText = mTvTime.getText().toString();
            // Removes any weekday tail starting at the first "星" or "周" before appending the new
            // one, so repeated calls do not stack weekdays onto the label.
            if (timeText.contains("星"))
                timeText = timeText.replace(timeText.substring(timeText.indexOf("星")), "");
            else if (timeText.contains("周"))
                timeText = timeText.replace(timeText.substring(timeText.indexOf("周")), "");
            mTvTime.setText(timeText + "" + strWeek);
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_main;
    }

    /**
     * Handles the header and section taps. Date paging changes both ends of the range to the same
     * day, which keeps the arrows visible.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_pre:
                // Steps back one day and uses that day for both ends; the label shows "今日" when
                // the result is today and otherwise the date string.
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
                // Stepping forward from today only shows a toast. Otherwise the range moves
                // forward one day and reloads the same way img_pre does.
                if (DateTimeUtil.isToday(startTime, "yyyy-MM-dd")) {
                    ToastUtil.showShortToastSafe(mContext, "当前时间已为今天，下一天无数据");
                } else {
                    startTime = DateTimeUtil.getDateStr(startTime, 1);
                    DateTimeUtil.getStrWeek(startTime);
                    if (DateTimeUtil.isToday(startTime)) {
                        mTvTime.setText("今日");
                    } else {
                        mTvTime.setText(startTime);
                    }
                    endTime = startTime;
                    setViewVisiable();
                    mSrlRefresh.autoRefresh();
                }
                break;

            case R.id.tv_time:
                showTimeSelectDialog(this);
                break;
            case R.id.rl_discount:
                //判断是否可点击
                if (!mPresenter.isExistMainData2Proc()) {
                    return;
                }
                // Opening one income panel closes the other, so at most one detail list is
                // expanded at a time.
                mRlIncomeDetail.setVisibility(View.GONE);
                cbActuallyIncome.setChecked(false);

                if (cbDiscount.isChecked()) {
                    llDiscountDetail.setVisibility(View.GONE);
                    cbDiscount.setChecked(false);
                } else {
                    llDiscountDetail.setVisibility(View.VISIBLE);
                    cbDiscount.setChecked(true);
                }
                discountDetailAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_actually_income:
                // Mirror of the discount branch: closes the discount panel and toggles the
                // actually-income panel together with its checkbox.
                llDiscountDetail.setVisibility(View.GONE);
                cbDiscount.setChecked(false);
                if (cbActuallyIncome.isChecked()) {
                    mRlIncomeDetail.setVisibility(View.GONE);
                    cbActuallyIncome.setChecked(false);
                } else {
                    mRlIncomeDetail.setVisibility(View.VISIBLE);
                    cbActuallyIncome.setChecked(true);
                }
                actuallyIncomeDetailAdapter.notifyDataSetChanged();
                break;
        }
    }

    public String getBmbhs() {
        // Joins the two scope strings that loadMainData receives, with no separator.
        return option + option1;
    }

    @Override
    public void showLoading() {
        // Both loading overrides only delegate to the base class; the refresh listener calls
        // showLoading directly.
        super.showLoading();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }
}
