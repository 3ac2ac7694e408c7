/*
 * Shows a per-department list of daily average sales, with month-over-month and year-over-year
 * ratios, sorted from highest to lowest daily average. Parameters come in through newInstance
 * arguments and are read in onCreate. Later they can be replaced by a filter result in
 * onActivityResult. onViewCreated starts an automatic refresh, and the refresh listener asks the
 * presenter to load data for the current parameters. Results come back through
 * getSalesRatioDataSuccess or getDataFail, and both end the refresh. The list field is shared with
 * the adapter, so it is cleared and refilled in place before the adapter is notified.
 */
package com.dw.bossreport.app.fragment.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.fragment.BaseFragment.BaseSaleFragment;
import com.dw.bossreport.app.pojo.SalesRatioModel;
import com.dw.bossreport.app.presenter.sale.SalesRatioFrmPresent;
import com.dw.bossreport.app.view.sale.SalesRatioFrmView;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 销售环比
 */
public class SalesRatioFragment extends BaseSaleFragment<SalesRatioFrmView, SalesRatioFrmPresent<SalesRatioFrmView>> implements SalesRatioFrmView {

    /**
     * These fields are filled by SalesRatioFragment_ViewBinding.
     */
    @BindView(R.id.srl_salesRatio)
    SmartRefreshLayout mSrlSalesRatio;
    @BindView(R.id.rv_salesRatio)
    RecyclerView mRvSalesRatio;
    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;

    /**
     * This is the same instance the adapter renders. It must be changed in place, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<SalesRatioModel> salesRatioList = new ArrayList<>();
    /**
     * bmbhs is the plain string concatenation of the two options; for example, "01" and "02" give
     * "0102".
     */
    private String month, option, option1, bmbhs;

    /**
     * The bundle keys written here must match the keys onCreate reads back.
     */
    public static SalesRatioFragment newInstance(String date, String option, String option1) {
        SalesRatioFragment ratioFragment = new SalesRatioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("month", date);
        bundle.putString("option", option);
        bundle.putString("option1", option1);
        ratioFragment.setArguments(bundle);
        return ratioFragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_sales_ratio;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            month = bundle.getString("month");
            option = bundle.getString("option");
            option1 = bundle.getString("option1");
            bmbhs = option + option1;
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // The adapter is created before the refresh listener is set, so a data callback always has
        // an adapter to notify.
        initRecyclerView();

        mSrlSalesRatio.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Each refresh reads the current fields, so a pull after onActivityResult uses the
                // new filter values.
                mPresenter.loadSalesRatioData(month, option, option1);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // autoRefresh fires the listener set in initView, so the first load goes through the same
        // path as a manual pull.
        mSrlSalesRatio.autoRefresh();
        super.onViewCreated(view, savedInstanceState);
    }

    private SalesRatioAdapter ratioAdapter;

    private void initRecyclerView() {
        mRvSalesRatio.setNestedScrollingEnabled(false);
        ratioAdapter = new SalesRatioAdapter(R.layout.item_sales_ratio, salesRatioList);
        mRvSalesRatio.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvSalesRatio.setAdapter(ratioAdapter);

    }


    @Override
    public void getSalesRatioDataSuccess(List<SalesRatioModel> list) {
        // The list is cleared and the refresh indicator stopped in both branches, so an empty
        // result also removes old rows.
        salesRatioList.clear();
        mSrlSalesRatio.finishRefresh();
        if (ListUtil.hasValue(list)) {
            mLinearTitle.setVisibility(View.VISIBLE);
            // 按日均金额从高到低排序
            Collections.sort(list, (lhs, rhs) -> {
                        float lhsFloat = StringUtil.returnFloatOrZeor("" + lhs.getAvgmoney());
                        float rhsFloat = StringUtil.returnFloatOrZeor("" + rhs.getAvgmoney());
                        float floatValue = lhsFloat - rhsFloat;
                        return floatValue < 0 ? 1 : ((floatValue == 0) ? 0 : -1);
                    }
            );
            salesRatioList.addAll(list);
        } else {
            // ListUtil.hasValue decides this branch. With no data, the header is hidden and a
            // short toast is shown.
            mLinearTitle.setVisibility(View.GONE);
            ToastUtil.showShortToastSafe(getActivity(), "暂无销售环比数据");
        }

        // The adapter is notified in both branches because the list was cleared in either case.
        ratioAdapter.notifyDataSetChanged();
    }

    /**
     * The value is rebuilt from the current option fields rather than read from the bmbhs field.
     */
    public String getBmbhs() {
        String bmbhs = option + option1;
        return bmbhs;
    }

    /**
     * This is an inner class, so convert can call the fragment's setTextColorAndValue.
     */
    class SalesRatioAdapter extends BaseQuickAdapter<SalesRatioModel> {

        public SalesRatioAdapter(int layoutResId, List<SalesRatioModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SalesRatioModel item) {
            helper.setText(R.id.tv_departName, item.getBmmc());
            TextView tvLastMonth = (TextView) helper.getView(R.id.tv_lastMonth);
            TextView tvMonthIndicator = (TextView) helper.getView(R.id.tv_monthIndicator);
            TextView tvLastYear = (TextView) helper.getView(R.id.tv_lastYear);
            TextView tvYearIndicator = (TextView) helper.getView(R.id.tv_yearIndicator);
            // The daily average is shown by string concatenation, with no number formatting.
            helper.setText(R.id.tv_dayAverage, "" + item.getAvgmoney());
            // Each ratio is cast to float, and its sign chooses the color, the arrow and the text.
            setTextColorAndValue((float) item.getMonthratio(), tvLastMonth, tvMonthIndicator);
            setTextColorAndValue((float) item.getYearratio(), tvLastYear, tvYearIndicator);
        }
    }


    //设置文字颜色以及值
    private void setTextColorAndValue(float value, TextView mTvValue, TextView mTvIndicator) {
        // Examples: 12.5 gives "+12.5%" with "↑" in E98258. -3.0 gives "-3.0%" with "↓" in
        // _94EEAB, where the minus sign comes from the float itself. 0 gives "0.0%" in white with
        // the arrow hidden. NaN fails both tests and falls into the last branch.
        StringBuilder stringBuilder = new StringBuilder();
        if (value > 0) {
            mTvIndicator.setVisibility(View.VISIBLE);
            // getActivity() is used for resources, so this runs only while the fragment is
            // attached.
            mTvValue.setTextColor(getActivity().getResources().getColor(R.color.E98258));
            mTvIndicator.setTextColor(getActivity().getResources().getColor(R.color.E98258));
            mTvIndicator.setText("↑");
            stringBuilder.append("+");
            stringBuilder.append(value);
            stringBuilder.append("%");
        } else if (value == 0) {
            mTvValue.setTextColor(getActivity().getResources().getColor(R.color.white));
            stringBuilder.append(value + "%");
            mTvIndicator.setVisibility(View.GONE);
        } else {
            mTvIndicator.setVisibility(View.VISIBLE);
            mTvValue.setTextColor(getActivity().getResources().getColor(R.color._94EEAB));
            mTvIndicator.setTextColor(getActivity().getResources().getColor(R.color._94EEAB));
            mTvIndicator.setText("↓");
            stringBuilder.append(value);
            stringBuilder.append("%");
        }

        mTvValue.setText(stringBuilder.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK keeps the old parameters. On success, data is read without
        // a null check and the reload goes straight to the presenter, not through autoRefresh.
        if (resultCode == Activity.RESULT_OK) {
            month = data.getStringExtra(Constants.TIME);
            option = data.getStringExtra("option");
            option1 = data.getStringExtra("option1");
            bmbhs = option + option1;

            mPresenter.loadSalesRatioData(month, option, option1);
        }
    }

    @Override
    protected SalesRatioFrmPresent<SalesRatioFrmView> createPresenter() {
        // This is the factory hook through which BaseSaleFragment gets the presenter stored in
        // mPresenter.
        return new SalesRatioFrmPresent<>();
    }


    @Override
    public void getDataFail() {
        // On failure, only the refresh indicator is stopped. Existing rows and the header
        // visibility stay as they were.
        mSrlSalesRatio.finishRefresh();
    }

}
