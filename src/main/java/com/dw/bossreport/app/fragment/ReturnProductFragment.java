/*
 * Lists return figures per department for a date range and two option codes. The arguments or an
 * OK activity result set the filter fields, and autoRefresh then starts onRefresh, which sends
 * them to the presenter. The presenter replies through showReturnData or getDataFail, and both
 * stop the indicators. A tapped row's model is posted on the default EventBus, and getBmbhs
 * exposes the joined option codes.
 */
package com.dw.bossreport.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.base.BasePFragment;
import com.dw.bossreport.app.eventbean.ReturnProductEvent;
import com.dw.bossreport.app.pojo.ReturnProductModel;
import com.dw.bossreport.app.presenter.ReturnProductFrmPresent;
import com.dw.bossreport.app.view.ReturnProductFrmView;
import com.dw.bossreport.util.DataFormatUtils;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 经营退货
 */
public class ReturnProductFragment extends BasePFragment<ReturnProductFrmView, ReturnProductFrmPresent> implements ReturnProductFrmView, OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.linear_returnTitle)
    LinearLayout mLinearTitle;
    @BindView(R.id.rv_returnProduct)
    RecyclerView mRvReturnProduct;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;

    private ReturnProductAdapter productAdapter;
    private ArrayList<ReturnProductModel> returnList = new ArrayList<>();
    /**
     * bmbhs is always option followed by option1 and is recomputed wherever either changes; string
     * concatenation turns a null into the text null, so option null with option1 "01" gives
     * "null01".
     */
    private String startTime, endTime, option, option1,bmbhs;

    public ReturnProductFragment() {
    }

    public static ReturnProductFragment newInstance(String startTime, String endTime, String option, String option1) {
        ReturnProductFragment fragment = new ReturnProductFragment();
        Bundle args = new Bundle();
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        args.putString("option", option);
        args.putString("option1", option1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all five filter fields stay null, and null is what the first refresh
        // sends to the presenter.
        if (getArguments() != null) {
            option = getArguments().getString("option");
            option1 = getArguments().getString("option1");
            startTime=getArguments().getString("startTime");
            endTime=getArguments().getString("endTime");
            bmbhs=option+option1;
        }
    }

    @Override
    public void initView(View view) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // returnList is passed by reference, so later clear and addAll calls plus a notify are
        // what redraw the list.
        productAdapter = new ReturnProductAdapter(R.layout.item_return_product, returnList);
        mRvReturnProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvReturnProduct.setAdapter(productAdapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_return_product;
    }
    @Override
    protected ReturnProductFrmPresent createPresenter() {
        return new ReturnProductFrmPresent();
    }

    @Override
    public void initListener() {
        // Listeners are registered before autoRefresh so that the first refresh reaches onRefresh.
        mSrlRefresh.setOnRefreshListener(this);
        productAdapter.setOnRecyclerViewItemClickListener(this);
        mSrlRefresh.autoRefresh();
    }

    @Override
    public void showReturnData(List<ReturnProductModel> list) {
        // Replaces the previous results rather than appending, unlike the record screen.
        returnList.clear();
        if (list == null)
            list = new ArrayList<>();

        returnList.addAll(list);
        // The column header is hidden whenever there are no rows.
        mLinearTitle.setVisibility(returnList.size()==0? View.GONE:View.VISIBLE);
        if (ListUtil.isNull(returnList))
            ToastUtil.showShortToastSafe(getActivity(), "当前条件无数据");

        productAdapter.notifyDataSetChanged();
        dimissProgress();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result updates the filters; the extras replace all four values and then
        // trigger a fresh load.
        if(getActivity().RESULT_OK==resultCode){
            startTime=data.getStringExtra("startTime");
            endTime=data.getStringExtra("endTime");
            option=data.getStringExtra("option");
            option1=data.getStringExtra("option1");
            bmbhs=option+option1;
            mSrlRefresh.autoRefresh();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // bmbhs is not sent; the presenter receives the two options separately.
        mPresenter.loadReturnProductData(startTime,endTime,option, option1);
    }

    @Override
    public void onItemClick(View view, int i) {

        // Positions past the end of returnList are ignored; otherwise the row's model is posted
        // for whatever subscriber handles ReturnProductEvent.
        if(i<returnList.size()){
            EventBus.getDefault().post(new ReturnProductEvent(returnList.get(i)));
        }

    }

    class ReturnProductAdapter extends BaseQuickAdapter<ReturnProductModel> {


        public ReturnProductAdapter(int layoutResId, @Nullable List<ReturnProductModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReturnProductModel item) {

            helper.setText(R.id.tv_returnDepartName, item.getBmmc());
            // Concatenating with an empty string turns the count into text, because setText here
            // is given a string.
            helper.setText(R.id.tv_returnProductCount, "" + item.getTcbs());
            // Money values go through the same string conversion before DataFormatUtils formats
            // them.
            helper.setText(R.id.tv_returnProductMoney, DataFormatUtils.formatMoneyData("" + item.getTcje()));
            helper.setText(R.id.tv_returnCount, "" + item.getFjzs());
            helper.setText(R.id.tv_returnMoney, DataFormatUtils.formatMoneyData("" + item.getFjzje()));
        }
    }

    /**
     * Returns null until onCreate has read arguments or an OK result has arrived.
     */
    public String getBmbhs(){
        return bmbhs;
    }


    @Override
    public void getDataFail() {
        dimissProgress();
    }

    /**
     * Stops both the pull-to-refresh animation and the base loading indicator, and serves both the
     * success and the failure path.
     */
    private void dimissProgress() {
        mSrlRefresh.finishRefresh();
        dismissLoading();
    }
}
