/*
 * Shows each department's sales compared with last month and last year, in a pull-to-refresh list.
 * The month and two option strings come from the fragment arguments or from a result intent. Each
 * refresh or result passes them to the presenter's loadSalesRatioData. The presenter answers
 * through getSalesRatioDataSuccess or getDataFail, and both end the refresh animation. Results are
 * sorted by daily average and copied into salesRatioList, which the adapter also holds, and each
 * row colours its two ratios by sign.
 */
package com.dw.bossreport.app.fragment;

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
import com.dw.bossreport.app.presenter.SalesRatioFrmPresent;
import com.dw.bossreport.app.view.SalesRatioFrmView;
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

public class SalesRatioFragment extends BaseSaleFragment<SalesRatioFrmView, SalesRatioFrmPresent<SalesRatioFrmView>> implements SalesRatioFrmView {


    @BindView(R.id.srl_salesRatio)
    SmartRefreshLayout mSrlSalesRatio;
    @BindView(R.id.rv_salesRatio)
    RecyclerView mRvSalesRatio;

    @BindView(R.id.linear_title)
    LinearLayout mLinearTitle;

    /**
     * Month passed to the presenter on every load; it is set from the arguments in onCreate and
     * replaced by onActivityResult.
     */
    private String
            month;
    private String option;
    private String option1;
    private String bmbhs;//当前部门编号
    private SalesRatioAdapter ratioAdapter;
    /**
     * The same list object is given to the adapter, so it is cleared and refilled in place and
     * then followed by notifyDataSetChanged, never replaced.
     */
    private ArrayList<SalesRatioModel> salesRatioList = new ArrayList<>();

    /**
     * Packs the three values into the arguments bundle under the keys onCreate reads back; a
     * fragment created any other way leaves them null.
     */
    public static SalesRatioFragment newInstance(String month, String option, String option1) {
        SalesRatioFragment fragment = new SalesRatioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("month", month);
        bundle.putString("option", option);
        bundle.putString("option1", option1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            month = bundle.getString("month");
            option = bundle.getString("option");
            option1 = bundle.getString("option1");
            // bmbhs is the plain concatenation of the two options, e.g. "01" and "02" give "0102";
            // getBmbhs builds the same value from the current fields.
            bmbhs = option + option1;
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        initRecyclerView();
        // Every pull, including the one started by autoRefresh, reloads with whatever month and
        // options are current at that moment.
        mSrlSalesRatio.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadSalesRatioData(month, option,option1);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Starts the first load through the listener registered in initView, so initView must
        // already have bound the views and set that listener.
        mSrlSalesRatio.autoRefresh();
        super.onViewCreated(view, savedInstanceState);
    }

    private void initRecyclerView() {
        mRvSalesRatio.setNestedScrollingEnabled(false);
        ratioAdapter = new SalesRatioAdapter(R.layout.item_sales_ratio, salesRatioList);
        mRvSalesRatio.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvSalesRatio.setAdapter(ratioAdapter);


    }


    @Override
    public void getSalesRatioDataSuccess(List<SalesRatioModel> salesRatioModels) {
        // Clearing comes before the empty check, so an empty result also empties the visible list
        // once notifyDataSetChanged runs below.
        salesRatioList.clear();
        mSrlSalesRatio.finishRefresh();
        if (ListUtil.hasValue(salesRatioModels)) {

            mLinearTitle.setVisibility(View.VISIBLE);
            // sort by daily average, descending
            Collections.sort(salesRatioModels, (model1, model2) -> {
                // Each side is turned into a string and parsed back through
                // StringUtil.returnFloatOrZeor. A smaller left value returns 1, so larger averages
                // come first: 120.5 sorts ahead of 80.
                if (StringUtil.returnFloatOrZeor(model1.getAvgmoney() + "") - StringUtil.returnFloatOrZeor(model2.getAvgmoney() + "") < 0) {
                    return 1;
                } else if (StringUtil.returnFloatOrZeor(model1.getAvgmoney() + "") - StringUtil.returnFloatOrZeor(model2.getAvgmoney() + "") == 0) {
                    return 0;
                }
                return -1;
            });
            // The presenter's list is sorted in place and only then copied into the adapter's
            // list.
            salesRatioList.addAll(salesRatioModels);
        } else {
            // The header row is hidden whenever there is nothing to list.
            mLinearTitle.setVisibility(View.GONE);
            ToastUtil.showShortToastSafe(getActivity(), "暂无销售环比数据");
        }
        // Runs on both branches, so the list always shows the cleared or refilled contents.
        ratioAdapter.notifyDataSetChanged();

    }

    /**
     * Computed from option and option1 on each call, so it follows the latest values set by
     * onCreate or onActivityResult.
     */
    public String getBmbhs() {
        return option + option1;
    }

    /**
     * Writes one ratio into textView and sets the arrow in textViewIndicator by sign. A positive
     * value gets an up arrow, a plus sign and colour E98258. Zero gets white text and no arrow. A
     * negative value gets a down arrow and colour _94EEAB.
     */
    private void setTextColorAndValue(float value, TextView textView, TextView textViewIndicator) {
        StringBuilder showUpDownValue = new StringBuilder();
        if (value > 0) {
            textViewIndicator.setVisibility(View.VISIBLE);
            textView.setTextColor(getActivity().getResources().getColor(R.color.E98258));
            textViewIndicator.setTextColor(getActivity().getResources().getColor(R.color.E98258));
            textViewIndicator.setText("↑");
            // The plus sign is added by hand, so 12.5f shows as "+12.5%".
            showUpDownValue.append("+").append(value).append("%");

        } else if (value == 0) {

            textView.setTextColor(getActivity().getResources().getColor(R.color.white));
            // Float concatenation prints zero as "0.0%"; the indicator is hidden, so its colour is
            // left as it was.
            showUpDownValue.append(value+"%");
            textViewIndicator.setVisibility(View.GONE);

        } else {
            textViewIndicator.setVisibility(View.VISIBLE);
            textView.setTextColor(getActivity().getResources().getColor(R.color._94EEAB));
            textViewIndicator.setTextColor(getActivity().getResources().getColor(R.color._94EEAB));
            textViewIndicator.setText("↓");
            // No sign is added here because the float's own text already starts with a minus, e.g.
            // -3.2f gives "-3.2%".
            showUpDownValue.append(value).append("%");
        }
        textView.setText(showUpDownValue.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. Only an OK result replaces the month and options, and the
        // reload goes straight to the presenter without the refresh animation.
        if (resultCode == Activity.RESULT_OK) {
            month = data.getStringExtra(Constants.TIME);
            option = data.getStringExtra("option");
            option1 = data.getStringExtra("option1");
            bmbhs = option + option1;
            mPresenter.loadSalesRatioData(month, option,option1);
        }
    }

    @Override
    protected SalesRatioFrmPresent<SalesRatioFrmView> createPresenter() {
        return new SalesRatioFrmPresent();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_sales_ratio;
    }

    @Override
    public void getDataFail() {
        // Only ends the refresh spinner; the previous rows stay on screen.
        mSrlSalesRatio.finishRefresh();
    }


    class SalesRatioAdapter extends BaseQuickAdapter<SalesRatioModel> {

        public SalesRatioAdapter(int layoutResId, List<SalesRatioModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SalesRatioModel item) {
            // Binds one department row: the name, the daily average as its raw text, and the month
            // and year ratios cast to float for setTextColorAndValue.
            helper.setText(R.id.tv_departName, item.getBmmc());
            TextView tvLastMonth = helper.getView(R.id.tv_lastMonth);
            TextView tvMonthIndicator = helper.getView(R.id.tv_monthIndicator);
            TextView tvLastYear = helper.getView(R.id.tv_lastYear);
            TextView tvYearIndicator = helper.getView(R.id.tv_yearIndicator);

            helper.setText(R.id.tv_dayAverage, item.getAvgmoney() + "");
            setTextColorAndValue((float) item.getMonthratio(), tvLastMonth, tvMonthIndicator);
            setTextColorAndValue((float) item.getYearratio(), tvLastYear, tvYearIndicator);


        }
    }


}
