/*
 * Shows a list of returned products per department for a date range the user picks, loading rows
 * through ReturnProductFrmPresent. onCreate reads the time range and organisation values from the
 * arguments set by newInstance. initListener then starts the first refresh, whose onRefresh asks
 * the presenter to load, and the presenter answers through showReturnData or getDataFail. The
 * arrows, the time dialog and onActivityResult each change the range, redraw the time label and
 * start a new refresh. Tapping a row posts a ReturnProductEvent on the default EventBus with that
 * row and the current range.
 */
package com.dw.bossreport.app.fragment.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.base.BasePFragment;
import com.dw.bossreport.app.dialogFragment.TimeSelectDialogFragment;
import com.dw.bossreport.app.eventbean.ReturnProductEvent;
import com.dw.bossreport.app.pojo.ReturnProductModel;
import com.dw.bossreport.app.presenter.sale.ReturnProductFrmPresent;
import com.dw.bossreport.app.view.sale.ReturnProductFrmView;
import com.dw.bossreport.util.DataFormatUtils;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 退货商品
 */

public class ReturnProductFragment extends BasePFragment<ReturnProductFrmView, ReturnProductFrmPresent>
        implements ReturnProductFrmView,OnRefreshListener
                    ,BaseQuickAdapter.OnRecyclerViewItemClickListener
                    ,TimeSelectDialogFragment.OnTimeSelectListener
{
    LinearLayout mLinearTitle;
    SmartRefreshLayout mSrlRefresh;
    RecyclerView mRvReturnProduct;
    ImageView mImgPre;
    ImageView mImgNext;
    TextView mTvTime;

    private String option;          //机构类型
    private String option1;         //机构编码

    private ArrayList<ReturnProductModel> returnList = new ArrayList<>();
    private ReturnProductAdapter productAdapter;

    /**
     * The fourth parameter is stored under the key option1, which onCreate reads back into option1
     * and joins into bmbhs.
     */
    public static ReturnProductFragment newInstance(String startTime, String endTime, String option, String bmbh) {

        Bundle args = new Bundle();
        ReturnProductFragment fragment = new ReturnProductFragment();
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        args.putString("option", option);
        args.putString("option1", bmbh);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * option and option1 joined together; rebuilt whenever either changes in onCreate or
     * onActivityResult, and read through getBmbhs.
     */
    private String bmbhs;

    public String getBmbhs() {
        return bmbhs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read only once here; later changes come from the arrows, the time
        // dialog or onActivityResult, not from the bundle.
        if (getArguments() != null) {
            option = getArguments().getString("option");
            option1 = getArguments().getString("option1");
            startTime = getArguments().getString("startTime");
            endTime = getArguments().getString("endTime");
            bmbhs = option+option1;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_return_product;
    }

    @Override
    public void onResume() {
        // The label and arrows are redrawn on every resume so they match the current range even if
        // it changed while the fragment was in the background.
        super.onResume();
        setViewData();
        setViewVisiable();
    }

    @Override
    public void initView(View view) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The adapter is built on returnList itself, so showReturnData must refill that same list
        // in place rather than assign a new one.
        productAdapter = new ReturnProductAdapter(R.layout.item_return_product, returnList);
        mRvReturnProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvReturnProduct.setAdapter(productAdapter);
    }

    @Override
    public void initListener() {
        mSrlRefresh.setOnRefreshListener(this);

        productAdapter.setOnRecyclerViewItemClickListener(this);
        // The refresh listener is registered above before this call because autoRefresh fires
        // onRefresh, and that is what issues the first load.
        mSrlRefresh.autoRefresh();
    }

    @Override
    protected ReturnProductFrmPresent createPresenter() {
        return new ReturnProductFrmPresent();
    }


    /**
     * The arrows keep the range to a single day: each moves startTime by one day and sets endTime
     * to the same value, so a range starting on day D becomes the single day D-1 after a tap on
     * the previous arrow.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_pre:
                startTime = DateTimeUtil.getDateStr(startTime, -1);
                endTime = startTime;
                if (DateTimeUtil.isToday(startTime)){
                    mTvTime.setText("今日");
                }else {
                    mTvTime.setText(startTime);
                }
                setViewVisiable();
                mSrlRefresh.autoRefresh();
                break;
            case R.id.img_next:
                // The next arrow is refused when the shown day is already today, because a later
                // day has no data; the toast explains this instead of starting a load.
                if (DateTimeUtil.isToday(startTime, "yyyy-MM-dd")) {
                    ToastUtil.showShortToastSafe(mContext, "当前时间已为今天，下一天无数据");
                    return;
                }
                startTime = DateTimeUtil.getDateStr(startTime, 1);
                if (DateTimeUtil.isToday(startTime)){
                    mTvTime.setText("今日");
                }else {
                    mTvTime.setText(startTime);
                }
                endTime = startTime;
                setViewVisiable();
                mSrlRefresh.autoRefresh();
                break;
            case R.id.tv_time:
                showTimeSelectDialog(this);
                break;
        }
    }

    /**
     * A single-day range shows 今日 when it is today and the date otherwise; a longer range shows
     * both dates with their hyphens removed, joined by one hyphen.
     */
    private void setViewData() {
        if (startTime.equals(endTime)){
            if (DateTimeUtil.isToday(startTime, "yyyy-MM-dd")){
                mTvTime.setText("今日");
            }else {
                mTvTime.setText(startTime);
            }
        }else {
            mTvTime.setText(startTime.replace("-", "") + "-" + endTime.replace("-", ""));
        }
    }

    /**
     * The next arrow's icon shows whether moving forward is allowed, and both arrows are hidden
     * for multi-day ranges because they only step single days.
     */
    private void setViewVisiable() {
        if (DateTimeUtil.isToday(startTime)) {
            mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
        } else {
            mImgNext.setImageResource(R.mipmap.icon_next_useable);
        }
        mImgPre.setVisibility(startTime.equals(endTime) ? View.VISIBLE : View.GONE);
        mImgNext.setVisibility(startTime.equals(endTime) ? View.VISIBLE : View.GONE);

        if (startTime.equals(endTime)){
            String strWeek = DateTimeUtil.getStrWeek(startTime);
            String oldText = mTvTime.getText().toString();
            // Everything from the first 星 onward is taken as a weekday added earlier and is cut
            // off before the new value from getStrWeek is appended, so repeated calls do not stack
            // weekday suffixes on the label.
            if (oldText.contains("星")){
                oldText = oldText.replace(oldText.substring(oldText.indexOf("星")), "");
            }
            mTvTime.setText(oldText+strWeek);
        }
    }

    @Override
    public void showReturnData(List<ReturnProductModel> list) {
        returnList.clear();
        // A null result is treated as an empty list, which hides the column title and shows the
        // no-data toast.
        if (list == null){
            list = new ArrayList<>();
        }
        returnList.addAll(list);
        mLinearTitle.setVisibility(returnList.size() == 0 ? View.GONE : View.VISIBLE);
        if (ListUtil.isNull(returnList)) {
            ToastUtil.showShortToastSafe(getActivity(), "当前条件无数据");
        }
        productAdapter.notifyDataSetChanged();
        // Both the success path and getDataFail end here, stopping the refresh animation and the
        // loading indicator whatever the outcome.
        dimissProgress();
    }

    @Override
    public void getDataFail() {
        dimissProgress();
    }

    private void dimissProgress() {
        mSrlRefresh.finishRefresh();
        dismissLoading();
    }

    @Override
    public void timeSelectListener(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;

        setViewData();
        setViewVisiable();
        mSrlRefresh.autoRefresh();
    }

    @Override
    public void timeSelectCancel() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replaces the range and the organisation values; any other result leaves
        // the current query as it is.
        if (resultCode == Activity.RESULT_OK){
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            option = data.getStringExtra("option");
            option1 = data.getStringExtra("option1");

            bmbhs = option+option1;
            mSrlRefresh.autoRefresh();

            setViewData();
            setViewVisiable();
        }
    }

    /**
     * Every refresh, whether pulled by the user or started by autoRefresh, reloads with the
     * current range and both organisation values.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.loadReturnProductData(startTime, endTime, option, option1);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions past the end of returnList are ignored instead of throwing.
        if (position < returnList.size()){
            EventBus.getDefault().post(new ReturnProductEvent(returnList.get(position), startTime, endTime));
        }
    }

    /**
     * Binds one ReturnProductModel per row: the department name, two counts shown as plain
     * numbers, and two amounts passed through DataFormatUtils.formatMoneyData.
     */
    class ReturnProductAdapter extends BaseQuickAdapter<ReturnProductModel > {
        public ReturnProductAdapter(int layoutResId, List<ReturnProductModel > data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReturnProductModel item) {
            helper.setText(R.id.tv_returnDepartName, item.getBmmc());
            // Joining the number to a string literal turns it into text for setText; the money
            // values are turned into strings the same way before formatting.
            helper.setText(R.id.tv_returnProductCount, ""+item.getTcbs());
            helper.setText(R.id.tv_returnProductMoney, DataFormatUtils.formatMoneyData(""+item.getTcje()));
            helper.setText(R.id.tv_returnCount, ""+item.getFjzs());
            helper.setText(R.id.tv_returnMoney, DataFormatUtils.formatMoneyData(""+item.getFjzje()));
        }
    }
}
