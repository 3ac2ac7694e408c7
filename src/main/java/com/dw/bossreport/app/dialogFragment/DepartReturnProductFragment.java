/*
 * Shows per-branch returned-dish data as a two-level expandable list: each product row carries its
 * return count and amount, and expands to the individual return records grouped under it. Creation
 * arguments supply the date range and option. initListener starts an automatic refresh, whose
 * onRefresh asks the presenter to load data; the result comes back through showDepartReturnData or
 * getDataFail, the view callbacks this class implements. showDepartReturnData attaches each flat
 * record to the product with the same xmbh and bmbh, refills the shared list and notifies the
 * outer adapter. Expanded state lives on the model objects, so each bind redraws rows from them.
 */
package com.dw.bossreport.app.dialogFragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BasePFragment;
import com.dw.bossreport.app.pojo.DepartReturnProductAllModel;
import com.dw.bossreport.app.pojo.DepartReturnProductItemModel;
import com.dw.bossreport.app.pojo.DepartReturnProductModel;
import com.dw.bossreport.app.presenter.sale.DepartReturnProductFrmPresent;
import com.dw.bossreport.app.view.sale.DepartReturnProductFrmView;
import com.dw.bossreport.util.DataFormatUtils;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 分部退单
 */
public class DepartReturnProductFragment extends BasePFragment<DepartReturnProductFrmView, DepartReturnProductFrmPresent> implements DepartReturnProductFrmView, OnRefreshListener {


    SmartRefreshLayout mSrlRefresh;
    RecyclerView mRvDepartReturn;
    LinearLayout mLinearTitle;
    private DepartReturnAdapter adapter;

    /**
     * Backing list handed to the outer adapter in initRecyclerView; showDepartReturnData clears
     * and refills this same instance before notifying the adapter.
     */
    private ArrayList<DepartReturnProductModel> list = new ArrayList<>();

    private String startDate, endDate, option;
    /**
     * Parses server timestamps. The trailing Z is a quoted literal, so the text is read in the
     * device's default time zone with no UTC shift.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /**
     * Display format for return times; its first space is later swapped for a line break.
     */
    private SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    /**
     * The argument keys are startTime and endTime, which onCreate reads back into the startDate
     * and endDate fields.
     */
    public static DepartReturnProductFragment newInstance(String startDate, String endDate, String option) {
        DepartReturnProductFragment fragment = new DepartReturnProductFragment();
        Bundle args = new Bundle();
        args.putString("startTime", startDate);
        args.putString("endTime", endDate);
        args.putString("option", option);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_depart_return_product;
    }

    @Override
    protected DepartReturnProductFrmPresent createPresenter() {
        return new DepartReturnProductFrmPresent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields stay null and are passed on as null to the presenter
        // on refresh.
        if (getArguments() != null) {
            option = getArguments().getString("option");
            startDate = getArguments().getString("startTime");
            endDate = getArguments().getString("endTime");
            if(App.isDebug()){
                Logger.e("DepartReturnProductFragment " + startDate + " " + endDate);
            }
        }

    }

    @Override
    public void initView(View view) {
        initRecyclerView();
    }

    @Override
    public void initListener() {
        // The listener must be set before autoRefresh, because the refresh it starts is what calls
        // onRefresh and issues the first load.
        mSrlRefresh.setOnRefreshListener(this);
        mSrlRefresh.autoRefresh();
    }

    /**
     * The adapter must exist before any data arrives, because showDepartReturnData calls
     * notifyDataSetChanged on it.
     */
    private void initRecyclerView() {
        adapter = new DepartReturnAdapter(R.layout.item_depart_return_product, list);
        mRvDepartReturn.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvDepartReturn.setAdapter(adapter);
    }

    @Override
    public void showDepartReturnData(DepartReturnProductAllModel baseModel) {
        // Clearing first means a null result ends with an empty list, a hidden title and the
        // no-data toast rather than stale rows.
        list.clear();
        if (baseModel != null) {
            ArrayList<DepartReturnProductItemModel> items = baseModel.getItems();
            ArrayList<DepartReturnProductModel> productModels = baseModel.getProductModels();
            if (productModels == null) {
                productModels = new ArrayList<>();
            }
            if (ListUtil.hasValue(productModels)) {
                for (DepartReturnProductModel productModel : productModels) {
                    String xmbh = productModel.getXmbh();
                    String bmbh = productModel.getBmbh();
                    ArrayList<DepartReturnProductItemModel> models = productModel.getModels();
                    if (models == null) {
                        models = new ArrayList<>();
                    }
                    // Each record is matched on both codes: a product with xmbh A and bmbh 01
                    // collects only records whose codes are A and 01. A product missing either
                    // code, or an empty record list, gets no records attached.
                    if (ListUtil.hasValue(items) && StringUtil.hasValue(xmbh) && StringUtil.hasValue(bmbh)) {
                        for (DepartReturnProductItemModel itemModel : items) {
                            String bmbh1 = itemModel.getBmbh();
                            String xmbh1 = itemModel.getXmbh();
                            if (xmbh.equals(xmbh1) && bmbh.equals(bmbh1)) {
                                // Matches are appended to the model's existing list rather than
                                // replacing it.
                                models.add(itemModel);
                            }
                        }
                    }
                    productModel.setModels(models);
                }
            }
            list.addAll(productModels);
        }
        // The column header row is shown only when at least one product is present.
        mLinearTitle.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        if (ListUtil.isNull(list)) {
            ToastUtil.showShortToastSafe(getActivity(), "当前条件无退菜明细数据");
        }
        adapter.notifyDataSetChanged();
        // Stops both the pull-to-refresh animation and the loading indicator; getDataFail does the
        // same.
        dismissProgress();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.loadDepartReturnProductData(startDate, endDate, option);
    }

    @Override
    public void getDataFail() {
        dismissProgress();
    }

    /**
     * Shared by the success and failure callbacks, so a finished load, successful or not, ends the
     * refresh animation.
     */
    public void dismissProgress(){
        mSrlRefresh.finishRefresh();
        dismissLoading();
    }

    /**
     * Outer rows: one per product, each with a nested RecyclerView of its return records that
     * opens and closes on tap.
     */
    class DepartReturnAdapter extends BaseQuickAdapter<DepartReturnProductModel> {

        public DepartReturnAdapter(int layoutResId, List<DepartReturnProductModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final DepartReturnProductModel item) {
            final ArrayList<DepartReturnProductItemModel> models = item.getModels();
            helper.setText(R.id.tv_productName, item.getXmmc());
            // The count is shown by plain concatenation, while the amount goes through
            // DataFormatUtils.formatMoneyData.
            helper.setText(R.id.tv_returnAllCount, "" + item.getTcsl());
            helper.setText(R.id.tv_returnAllMoney, DataFormatUtils.formatMoneyData("" + item.getTcje()));
            final ImageView mImgOutIndicator = helper.getView(R.id.img_outIndicator);
            final LinearLayout mLinearRvItem = helper.getView(R.id.linear_rv_item);
            RecyclerView returnDetailView = helper.getView(R.id.rv_returnDetail);

            View itemView = helper.getView(R.id.linear_itemView);
            // The click flips the open flag stored on the model and updates the views directly.
            // Keeping the flag on the model lets a later bind of a recycled view restore the same
            // state.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item.isOpen()){
                        item.setOpen(false);
                        mLinearRvItem.setVisibility(View.GONE);
                        mImgOutIndicator.setBackgroundResource(R.mipmap.icon_return_down);
                    }else{
                        item.setOpen(true);
                        mLinearRvItem.setVisibility(View.VISIBLE);
                        mImgOutIndicator.setBackgroundResource(R.mipmap.icon_return_up);
                    }
                }
            });


            // With no records, the panel is forced closed and the down arrow is shown, whatever
            // the model's open flag says.
            if (ListUtil.isNull(models)) {
                mLinearRvItem.setVisibility(View.GONE);
                mImgOutIndicator.setBackgroundResource(R.mipmap.icon_return_down);
            } else {
                // A new inner adapter is built on every bind, so the nested list shows this
                // product's models and not those of the row's previous occupant.
                DepartReturnItemAdapter adapter = new DepartReturnItemAdapter(R.layout.item_depart_inner, models);
                returnDetailView.setLayoutManager(new LinearLayoutManager(getActivity()));
                returnDetailView.setAdapter(adapter);

                if(item.isOpen()){
                    mLinearRvItem.setVisibility(View.VISIBLE);
                    mImgOutIndicator.setBackgroundResource(R.mipmap.icon_return_up);
                }else{
                    mLinearRvItem.setVisibility(View.GONE);
                    mImgOutIndicator.setBackgroundResource(R.mipmap.icon_return_down);
                }

            }
        }
    }


    /**
     * Inner rows: one return record each, showing table number, count, amount, reason, elapsed
     * time and return time, with a reason panel that opens on tap.
     */
    class DepartReturnItemAdapter extends BaseQuickAdapter<DepartReturnProductItemModel> {

        public DepartReturnItemAdapter(int layoutResId, List<DepartReturnProductItemModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper,  final DepartReturnProductItemModel itemModel) {
            helper.setText(R.id.tv_deskNo, StringUtil.returnValue(itemModel.getZh()));
            float tcsl = itemModel.getTcsl();
            // Float concatenation keeps a decimal, so a count of 2 shows as 2.0.
            helper.setText(R.id.tv_returnInnearCount, tcsl + "");
            helper.setText(R.id.tv_returnInnearMoney, DataFormatUtils.formatMoneyData("" + itemModel.getTcje()));
            // An empty reason is shown as 无.
            helper.setText(R.id.tv_reason, StringUtil.isNull(itemModel.getThyy()) ? "无" : itemModel.getThyy());
            String returnStringOrZero = StringUtil.returnStringOrZero(itemModel.getSjjg());
            BigDecimal bigDecimal = new BigDecimal(returnStringOrZero);   //转分为单位
            // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, and the result keeps the dividend's
            // scale. For example, sjjg 150 gives 150/60 = 2.5, which rounds at scale 0 to 3 and
            // shows as 3分, while sjjg 90.0 gives 1.5.
            BigDecimal divide = bigDecimal.divide(new BigDecimal(60), 4);
            String timeInterval = divide.toPlainString();
            helper.setText(R.id.tv_timeInterval, StringUtil.isNull(timeInterval) ? "0分" : timeInterval + "分");

            String thsj = itemModel.getThsj();
            String returnTime = "";
            // A parsable timestamp becomes date and time on two lines. If parsing fails,
            // returnTime stays empty, and an empty or null thsj is passed through unchanged.
            if (StringUtil.hasValue(thsj)) {
                try {
                    Date parse = format.parse(thsj);
                    returnTime = format1.format(parse);
                    returnTime = returnTime.replaceFirst(" ", "\n");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                returnTime = thsj;
            }
            helper.setText(R.id.tv_returnTime, returnTime);

            final ImageView mImgInner = helper.getView(R.id.img_innearIndictor);
            LinearLayout innerItemView = helper.getView(R.id.linear_innerItemView);
            final LinearLayout mLinearReturnReason = helper.getView(R.id.linear_returnReason);
            // The reason panel's state is restored from the record's own open flag, because row
            // views are reused.
            if (itemModel.isOpen()) {
                mLinearReturnReason.setVisibility(View.VISIBLE);
                mImgInner.setBackgroundResource(R.mipmap.icon_return_up);
            } else {
                mLinearReturnReason.setVisibility(View.GONE);
                mImgInner.setBackgroundResource(R.mipmap.icon_return_down);
            }

            innerItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemModel.isOpen()) {
                        itemModel.setOpen(false);
                        mLinearReturnReason.setVisibility(View.GONE);
                        mImgInner.setBackgroundResource(R.mipmap.icon_return_down);
                    } else {
                        itemModel.setOpen(true);
                        mLinearReturnReason.setVisibility(View.VISIBLE);
                        mImgInner.setBackgroundResource(R.mipmap.icon_return_up);
                    }
                }
            });

        }
    }
}
