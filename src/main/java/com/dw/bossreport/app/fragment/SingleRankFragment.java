/*
 * Shows a product sales ranking for a date range and two options. The first three items fill fixed
 * header slots, and the rest go to a list whose bars are scaled by the largest remaining ratio.
 * Loads come from pull-to-refresh, the previous and next arrows, and results from another
 * activity. Each passes startTime, endTime, option and option1 to the presenter's loadRankData.
 * The presenter answers through showRankData or getDataFail, and both close the spinner after a
 * delay; the multiple field is written by showRankData and read by every adapter row.
 */
package com.dw.bossreport.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.fragment.BaseFragment.BaseSaleFragment;
import com.dw.bossreport.app.pojo.RankModel;
import com.dw.bossreport.app.presenter.SingleRankPresenter;
import com.dw.bossreport.app.view.SingleRankView;
import com.dw.bossreport.util.DataFormatUtils;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.ResourceUtil;
import com.dw.bossreport.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class SingleRankFragment extends BaseSaleFragment<SingleRankView, SingleRankPresenter<SingleRankView>> implements SingleRankView {

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.img_pre)
    ImageView mImgPre;
    @BindView(R.id.img_next)
    ImageView mImgNext;
    @BindView(R.id.tv_name1)
    TextView mTvName1;
    @BindView(R.id.tv_saleNum1)
    TextView mTvSaleNum1;
    @BindView(R.id.tv_money1)
    TextView mTvMoney1;
    @BindView(R.id.tv_ratio1)
    TextView mTvRatio1;
    @BindView(R.id.tv_name2)
    TextView mTvName2;
    @BindView(R.id.tv_saleNum2)
    TextView mTvSaleNum2;
    @BindView(R.id.tv_money2)
    TextView mTvMoney2;
    @BindView(R.id.tv_ratio2)
    TextView mTvRatio2;
    @BindView(R.id.tv_name3)
    TextView mTvName3;
    @BindView(R.id.tv_saleNum3)
    TextView mTvSaleNum3;
    @BindView(R.id.tv_money3)
    TextView mTvMoney3;
    @BindView(R.id.tv_ratio3)
    TextView mTvRatio3;
    @BindView(R.id.rv_rank)
    RecyclerView mRvRank;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    /**
     * Rows from the fourth place on; the adapter holds this same list, so it is refilled in place.
     */
    private List<RankModel> rankList = new ArrayList<>();
    private RankAdapter rankAdapter;

    private String startTime;
    private String endTime;
    private String option;
    private String option1;

    /**
     * Reset to 2 in each showRankData and read by every adapter row, so it must be set before
     * notifyDataSetChanged.
     */
    private int multiple;  //占比乘以的最大倍数

    /**
     * Stores the range and both options under the keys onCreate reads.
     */
    public static SingleRankFragment newInstance(String startTime, String endTime, String option, String option1) {
        SingleRankFragment SingleRankFragment = new SingleRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("option", option);
        bundle.putString("option1", option1);
        SingleRankFragment.setArguments(bundle);
        return SingleRankFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        startTime = bundle.getString("startTime");
        endTime = bundle.getString("endTime");
        option = bundle.getString("option");
        option1 = bundle.getString("option1");
    }

    @Override
    protected SingleRankPresenter createPresenter() {
        return new SingleRankPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The label and arrows are redrawn on every resume from the current startTime and endTime.
        setViewData();
        setViewVisiable();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rankAdapter = new RankAdapter(R.layout.item_rank, rankList);
        mRvRank.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvRank.setAdapter(rankAdapter);
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadRankData(startTime, endTime, option, option1);
            }
        });
        // First load; it fires the listener set just above.
        mSrlRefresh.autoRefresh();
    }

    @Override
    public void showRankData(List<RankModel> models) {
        // An empty list does not return early. The header slots are cleared, the loop below does
        // nothing, and the list gets cleared.
        if (ListUtil.isNull(models)) {
            ToastUtil.showShortToastSafe(getContext(), "当前条件没数据");
        }
        // All three header slots are reset to bare labels first, so a slot with no matching item
        // shows empty values when fewer than three items arrive.
        mTvName1.setText(""); mTvSaleNum1.setText("销量："); mTvMoney1.setText("金额："); mTvRatio1.setText("占比：");
        mTvName2.setText(""); mTvSaleNum2.setText("销量："); mTvMoney2.setText("金额："); mTvRatio2.setText("占比：");
        mTvName3.setText(""); mTvSaleNum3.setText("销量："); mTvMoney3.setText("金额："); mTvRatio3.setText("占比：");

        multiple = 2;
        float maxRatio = 0f;
        //前三名数据
        for (int i = models.size() - 1; i >= 0; i--) {
            // The loop runs from the last index down, so removing indices 2, 1 and 0 never shifts
            // an element still to be visited. The passed list is changed and keeps only the items
            // from the fourth on.
            RankModel rankModel = models.get(i);
            float ratio = rankModel.getRatio();
            // maxRatio takes the largest ratio among items outside the top three, since only those
            // items get bars.
            if (i != 0 && i != 1 && i != 2 && maxRatio < ratio) {
                maxRatio = ratio;
            }
            if (i == 0) {
                mTvName1.setText(rankModel.getXmmc());
                mTvSaleNum1.setText("销量：" + rankModel.getSl());
                mTvMoney1.setText("金额：" + DataFormatUtils.formatData(rankModel.getXsjexj() + ""));
                mTvRatio1.setText("占比：" + rankModel.getRatio());
            } else if (i == 1) {
                mTvName2.setText(rankModel.getXmmc());
                mTvSaleNum2.setText("销量：" + rankModel.getSl());
                mTvMoney2.setText("金额：" + DataFormatUtils.formatData(rankModel.getXsjexj() + ""));
                mTvRatio2.setText("占比：" + rankModel.getRatio());
            } else if (i == 2) {
                mTvName3.setText(rankModel.getXmmc());
                mTvSaleNum3.setText("销量：" + rankModel.getSl());
                mTvMoney3.setText("金额：" + DataFormatUtils.formatData(rankModel.getXsjexj() + ""));
                mTvRatio3.setText("占比：" + rankModel.getRatio());
            }
            if (i == 0 || i == 1 || i == 2) {
                // Removal happens after the slot is filled. At i = 2 the list still holds items 0
                // and 1 at their own indices.
                models.remove(i);
            }
        }
        //根据最大比例设置进度条所占最大倍数
        if (maxRatio != 0) {
            // The dp200 size in pixels is the widest bar. c = pixels / maxRatio, rounded to two
            // and then one decimal place. With 400 px and maxRatio 8, c is 50.0, so multiple
            // becomes 50 and an 8% row is drawn 400 px wide. With maxRatio 300, c is 1.3, below 2,
            // so multiple stays 2. The maxRatio != 0 check keeps BigDecimal from dividing by zero.
            BigDecimal a = new BigDecimal(getContext().getResources().getDimensionPixelOffset(R.dimen.dp200) + "");
            BigDecimal b = new BigDecimal(maxRatio + "");
            float c = a.divide(b, 2, RoundingMode.HALF_DOWN).setScale(1, RoundingMode.HALF_DOWN).floatValue();
            if (c > multiple) {
                // The cast drops the fraction, so 50.7 becomes 50.
                multiple = (int) c;
            }
        }

        // The spinner closes half a second later, but the list is swapped right away.
        dimissProgress();
        rankList.clear();
        rankList.addAll(models);
        rankAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilt from the current options on each call.
     */
    public String getBmbhs() {
        return option + option1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. On an OK result all four values are replaced from the
        // intent and loaded at once, without the refresh animation, and then the label and arrows
        // are redrawn.
        if (resultCode == Activity.RESULT_OK) {
            option = data.getStringExtra("option");
            option1 = data.getStringExtra("option1");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            mPresenter.loadRankData(startTime, endTime, option, option1);

            setViewData();
            setViewVisiable();
        }
    }

    private void setViewData() {
        // A single day shows "今日" when it is today, or else the date itself. A range shows both
        // ends with the dashes removed, in yyyyMMdd-yyyyMMdd form.
        if (startTime.equals(endTime)) {
            if (DateTimeUtil.isToday(startTime, "yyyy-MM-dd")) {
                mTvTime.setText("今日");
            } else {
                mTvTime.setText(startTime);
            }
        } else {
            mTvTime.setText(startTime.replace("-", "") + "-" + endTime.replace("-", ""));
        }
    }

    private void setViewVisiable() {
        // On today the next arrow gets the disabled icon, matching the guard in onViewClick.
        if (DateTimeUtil.isToday(startTime)) {
            mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
        } else {
            mImgNext.setImageResource(R.mipmap.icon_next_useable);
        }
        // Both arrows are shown only when the range is a single day.
        mImgPre.setVisibility(startTime.equals(endTime) ? View.VISIBLE : View.GONE);
        mImgNext.setVisibility(startTime.equals(endTime) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.img_pre, R.id.img_next})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_pre:
                //时间往前移
                startTime = DateTimeUtil.getDateStr(startTime, -1);
                // Stepping turns any range into one day, since endTime is set equal to the new
                // start.
                endTime = startTime;
                if (DateTimeUtil.isToday(startTime)) {
                    mTvTime.setText("今日");
                } else {
                    mTvTime.setText(startTime);
                }
                setViewVisiable();
                // autoRefresh fires the listener from initView, which loads the new date.
                mSrlRefresh.autoRefresh();
                break;

            case R.id.img_next:
                //时间往后移
                if (DateTimeUtil.isToday(startTime, "yyyy-MM-dd")) {
                    ToastUtil.showShortToastSafe(mContext, "当前时间已为今天，下一天无数据");
                    return;
                }
                startTime = DateTimeUtil.getDateStr(startTime, 1);
                if (DateTimeUtil.isToday(startTime)) {
                    mTvTime.setText("今日");
                } else {
                    mTvTime.setText(startTime);
                }
                endTime = startTime;
                setViewVisiable();
                mSrlRefresh.autoRefresh();
                break;
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public void getDataFail() {
        dimissProgress();
    }

    private void dimissProgress() {
        // Both the success and failure paths end here; finishRefresh and dismissLoading are posted
        // to the main thread 500 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mSrlRefresh.finishRefresh();
                dismissLoading();
            }
        }, 500);
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_single_rank;
    }

    class RankAdapter extends BaseQuickAdapter<RankModel> {

        public RankAdapter(int layoutResId, List<RankModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RankModel item) {
            // Binds one row from the fourth rank on and sizes its bar from the item's ratio and
            // the fragment's multiple.
            TextView textView = helper.getView(R.id.tv_ratio_view);
            float ratio = item.getRatio();
            int adapterPosition = helper.getAdapterPosition();

            // Adapter position 0 is rank 4, since ranks 1 to 3 sit in the header slots.
            helper.setText(R.id.tv_order, adapterPosition + 4 + "");
            helper.setText(R.id.tv_name, item.getXmmc());
            // The quantity is cast to int, which drops any fraction.
            helper.setText(R.id.tv_count, String.format("%d%s", (int) item.getSl(), "份"));
            helper.setText(R.id.tv_money, String.format("%s%s%s", "金额", DataFormatUtils.formatData(String.format("%.2f", item.getXsjexj())), "元"));
            helper.setText(R.id.tv_ratio, String.format("%s%s", "占比", ratio + "%"));

            BigDecimal a = new BigDecimal(ratio + "");
            BigDecimal b = new BigDecimal(multiple + "");
            // Bar width in pixels is ratio × multiple, rounded half up. For example, 2.5 × 50
            // gives 125 px. 0.2 × 2 = 0.4 rounds to 0 and falls back to the dp2 minimum, so the
            // bar stays visible.
            int c = (int) a.multiply(b).setScale(0, RoundingMode.HALF_UP).floatValue();
            if (c < 1) {
                textView.setWidth(SingleRankFragment.this.getContext().getResources().getDimensionPixelOffset(R.dimen.dp2));
            } else {
                textView.setWidth((int) c);
            }
            // The background cycles through the map entries keyed 0 to 5 by position.
            textView.setBackgroundResource(ResourceUtil.rankProgressBgMap.get(adapterPosition % 6));
        }
    }

}
