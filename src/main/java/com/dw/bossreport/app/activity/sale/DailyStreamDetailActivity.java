/*
 * Shows one sale's detail: header values straight from the sale item passed in the intent, plus
 * product and payment lists fetched through the presenter. showSaleDetail refills productList and
 * payList, the lists the two adapters hold, and notifies both adapters, so initAdapter must have
 * run before results arrive. Without a sale item only a toast is shown and nothing is requested.
 */
package com.dw.bossreport.app.activity.sale;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.adapter.PayAdapter;
import com.dw.bossreport.app.adapter.ProductAdapter;
import com.dw.bossreport.app.base.BaseTPActivity;
import com.dw.bossreport.app.pojo.DailyStreamSaleBaseData;
import com.dw.bossreport.app.pojo.DailyStreamSalePaymethodData;
import com.dw.bossreport.app.pojo.DailyStreamSaleProductData;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.presenter.sale.DailyStreamDetailPresenter;
import com.dw.bossreport.app.view.sale.IDailyStreamDetailView;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明 每日流水销售明细
 */

public class DailyStreamDetailActivity extends BaseTPActivity<IDailyStreamDetailView, DailyStreamDetailPresenter> implements IDailyStreamDetailView {

    RecyclerView rvGoodsList;
    RecyclerView rvPaymethod;
    TextView tvSalesNoValue;
    TextView tvTradeDateValue;
    TextView tvDeskNoValue;
    TextView tvPeopleNumValue;
    TextView tvCashierValue;
    TextView tvSalesAmountValue;
    TextView tvDiscountValue;
    TextView tvCashValue;
    TextView tvReceiveAmountValue;

    /**
     * Both lists are handed to the adapters once and only refilled in place.
     */
    private List<DailyStreamSalePaymethodData> payList = new ArrayList<>();
    private List<DailyStreamSaleProductData> productList = new ArrayList<>();

    private ProductAdapter productAdapter;
    private PayAdapter payAdapter;

    /**
     * Read from the intent in initData; setViewData uses it directly, so it runs only after the
     * null test there.
     */
    DailyStreamSaleBaseData saleItem;

    DepartModel departModel;

    @Override
    protected DailyStreamDetailPresenter createPresenter() {
        return new DailyStreamDetailPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_daily_stream_detail;
    }

    @Override
    public void initView() {
        super.initView();
        initAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        saleItem = getIntent().getParcelableExtra("saleItem");
        departModel =(DepartModel) getIntent().getSerializableExtra("departModel");
        if (saleItem != null) {
            mPresenter.getSaleDetail(saleItem,departModel);
            // Header fields come from saleItem alone, so they fill at once, independently of the
            // presenter's product and payment lists.
            setViewData();
        }else {
            ToastUtil.showLongToastSafe("数据异常，无法请求明细信息");
        }
    }

    private void initAdapter() {
        productAdapter = new ProductAdapter(productList);
        payAdapter = new PayAdapter(payList);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        rvPaymethod.setLayoutManager(new LinearLayoutManager(this));
        rvGoodsList.setAdapter(productAdapter);
        rvPaymethod.setAdapter(payAdapter);

    }

    @Override
    public void getDataFail() {

    }

    private void setViewData() {
        // An order number containing "_1" gets the cancelled-order title; other orders keep the
        // default title.
        if (saleItem.getXsdh().contains("_1")) setTitle("取消单");
        tvSalesNoValue.setText(StringUtil.returnValue(saleItem.getXsdh()));
        tvTradeDateValue.setText(StringUtil.returnValue(saleItem.getJysj()));
        tvDeskNoValue.setText(StringUtil.returnValue(saleItem.getZh()));
        // The guest count shows "1" whenever StringUtil.returnIntValueOrZero yields 0, so jcrs "0"
        // shows "1" while "4" shows "4".
        tvPeopleNumValue.setText((StringUtil.returnIntValueOrZero(saleItem.getJcrs())==0 )?"1":StringUtil.returnValue(saleItem.getJcrs()));
        tvCashierValue.setText(StringUtil.returnValue(saleItem.getDdybh()));
        tvSalesAmountValue.setText(StringUtil.returnValue(saleItem.getJezj()));
        tvDiscountValue.setText(StringUtil.returnValue(saleItem.getZkje()));
        tvCashValue.setText(StringUtil.returnValue(saleItem.getSs()));
        tvReceiveAmountValue.setText(StringUtil.returnValue(saleItem.getYs()));

    }

    @Override
    public void showSaleDetail(List<DailyStreamSaleProductData> productDataList,
                               List<DailyStreamSalePaymethodData> payDataList) {

        // Both lists are cleared before refilling, so an empty or missing result empties the
        // screen instead of keeping earlier rows.
        payList.clear();
        productList.clear();

        if (ListUtil.hasValue(productDataList)) {
            productList.addAll(productDataList);
        }

        if (ListUtil.hasValue(payDataList)) {
            payList.addAll(payDataList);
        }

        productAdapter.notifyDataSetChanged();
        payAdapter.notifyDataSetChanged();
    }
}
