/*
 * Shows a product sales ranking for a date range. The first three entries fill fixed text slots,
 * and the rest go into a list whose rows carry a bar scaled to each entry's ratio. The arguments
 * give the start and end dates and two option strings. Every load goes through
 * mPresenter.loadDeliveryRankData, triggered by pull-to-refresh, the day arrows or a returned
 * activity result, and the view callbacks showDeliveryProductRankData and getDataFail receive the
 * outcome. The day arrows appear only when start and end are equal, and they move that single
 * date.
 */
package com.dw.bossreport.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.dw.bossreport.app.fragment.BaseFragment.BaseDeliveryFragment;
import com.dw.bossreport.app.pojo.RankModel;
import com.dw.bossreport.app.presenter.ProductRankFrmPresent;
import com.dw.bossreport.app.view.ProductRankFrmView;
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

public class ProductRankFragment extends BaseDeliveryFragment<ProductRankFrmView, ProductRankFrmPresent> implements ProductRankFrmView {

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
    @BindView(R.id.rv_deliveryRank)
    RecyclerView mRvDeliveryRank;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    private RankAdapter rankAdapter;
    /**
     * Backing list shared with rankAdapter; it is refilled in place rather than replaced, so the
     * adapter keeps seeing the same object.
     */
    private List<RankModel> deliveryRankList = new ArrayList<>();
    @BindView(R.id.img_pre)
    ImageView mImgPre;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.img_next)
    ImageView mImgNext;
    private String option;
    private String option1;
    private String startTime; //开始时间
    private String endTime; //结束时间
    private String bmbhs;
    /**
     * Pixels of bar width per unit of ratio; showDeliveryProductRankData recomputes it before
     * notifying the adapter, and convert reads it.
     */
    private int multiple;

    public static ProductRankFragment newInstance(String startTime, String endTime, String option, String option1) {
        ProductRankFragment fragment = new ProductRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("option", option);
        bundle.putString("option1", option1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundler = getArguments();
        if (bundler != null) {
            option = bundler.getString("option");
            option1 = bundler.getString("option1");
            startTime = bundler.getString("startTime");
            endTime = bundler.getString("endTime");
            // Plain concatenation of the two options, exposed through getBmbhs and recomputed in
            // onActivityResult when the options change.
            bmbhs = option + option1;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        rankAdapter = new RankAdapter(R.layout.item_rank, deliveryRankList);
        mRvDeliveryRank.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvDeliveryRank.setAdapter(rankAdapter);
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadDeliveryRankData(startTime, endTime, option, option1);
            }
        });
        // Starts the refresh animation, which fires the listener above and so performs the first
        // load.
        mSrlRefresh.autoRefresh();

    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the date label and arrows with startTime and endTime, which the arrows and
        // onActivityResult can change.
        setViewData();
        setViewVisiable();
    }
    @OnClick({R.id.img_next, R.id.img_pre})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_pre:
                // Shifts the date by -1 through DateTimeUtil.getDateStr and collapses the range to
                // that one date, so the query covers a single day.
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
                // Moving forward is refused while startTime is today: a toast is shown and nothing
                // reloads.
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
    private void setViewData() {
        // Equal dates show either the today label or the date itself; a range shows both dates
        // with their dashes removed, joined by one dash, so yyyy-MM-dd inputs read as
        // yyyyMMdd-yyyyMMdd.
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
        // On today the next arrow switches to its unusable image, matching the refusal in
        // onViewClick; both arrows are hidden for multi-day ranges because stepping only works on
        // a single date.
        if (DateTimeUtil.isToday(startTime)) {
            mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
        } else {
            mImgNext.setImageResource(R.mipmap.icon_next_useable);
        }
        mImgPre.setVisibility(startTime.equals(endTime) ? View.VISIBLE : View.GONE);
        mImgNext.setVisibility(startTime.equals(endTime) ? View.VISIBLE : View.GONE);
    }


    /**
     * Adapter for ranks four onward: showDeliveryProductRankData removes the first three entries
     * before filling the list, so row position 0 is rank 4.
     */
    class RankAdapter extends BaseQuickAdapter<RankModel> {

        public RankAdapter(int layoutResId, List<RankModel> mData) {
            super(layoutResId, mData);
        }

        @Override
        protected void convert(BaseViewHolder helper, RankModel item) {
            TextView progress = helper.getView(R.id.tv_ratio_view);
            float ratio = item.getRatio();
            int position = helper.getAdapterPosition();
            // Position plus four gives the displayed rank, e.g. position 2 shows 6.
            helper.setText(R.id.tv_order, "" + (position + 4));
            helper.setText(R.id.tv_name, item.getXmmc());
            helper.setText(R.id.tv_count, String.format("%d%s", (int) item.getWmsl(), "份"));
            helper.setText(R.id.tv_money, String.format("%s%s%s", "金额", DataFormatUtils.formatData(String.format("%.2f", item.getWmje())), "元"));
            helper.setText(R.id.tv_ratio, String.format("%s%s", "占比", ratio + "%"));
            // Bar width in pixels is ratio times multiple, rounded half-up; e.g. ratio 12.5 with
            // multiple 8 gives 100. Widths below 1 fall back to the dp2 dimension, so even tiny
            // shares stay visible.
            int curWidth=(int) new BigDecimal("" + ratio).multiply(new BigDecimal("" + multiple)).setScale(0, RoundingMode.HALF_UP).floatValue();
            if (curWidth < 1)
                progress.setWidth(getContext().getResources().getDimensionPixelOffset(R.dimen.dp2));
            else
                progress.setWidth(curWidth);
            // Backgrounds cycle through keys 0 to 5 of rankProgressBgMap by position modulo 6.
            progress.setBackgroundResource(ResourceUtil.rankProgressBgMap.get(position % 6));
        }

    }

    @Override
    public void showDeliveryProductRankData(List<RankModel> list) {
        // An empty result shows a toast but still runs the code below, so the old slots and rows
        // are cleared.
        if (ListUtil.isNull(list)) {
            ToastUtil.showShortToastSafe(getContext(), "当前条件没数据");
        }
        // Two is the floor; a larger multiplier replaces it only when computed from the listed
        // ratios.
        multiple=2;
        float maxRatio = 0;
        // The slots are reset first, so fewer than three results leave blank slots instead of the
        // previous load's values.
        mTvName1.setText(""); mTvSaleNum1.setText("销量："); mTvMoney1.setText("金额："); mTvRatio1.setText("占比：");
        mTvName2.setText(""); mTvSaleNum2.setText("销量："); mTvMoney2.setText("金额："); mTvRatio2.setText("占比：");
        mTvName3.setText(""); mTvSaleNum3.setText("销量："); mTvMoney3.setText("金额："); mTvRatio3.setText("占比：");
        // Iterates from the end because entries 0 to 2 are removed inside the loop; going
        // downward, removing index i never shifts an index still to be visited.
        for (int i = list.size() - 1; i >= 0; i--) {
            RankModel model = list.get(i);
            float ratio = model.getRatio();
            if (i == 0) {
                mTvName1.setText(model.getXmmc());
                mTvSaleNum1.setText("销量：" + model.getWmsl());
                mTvMoney1.setText("金额：" + DataFormatUtils.formatData(model.getWmje() + ""));
                mTvRatio1.setText("占比：" + model.getRatio());
            } else if (i == 1) {
                mTvName2.setText(model.getXmmc());
                mTvSaleNum2.setText("销量：" + model.getWmsl());
                mTvMoney2.setText("金额：" + DataFormatUtils.formatData(model.getWmje() + ""));
                mTvRatio2.setText("占比：" + model.getRatio());
            } else if (i == 2) {
                mTvName3.setText(model.getXmmc());
                mTvSaleNum3.setText("销量：" +model.getWmsl());
                mTvMoney3.setText("金额：" + DataFormatUtils.formatData(model.getWmje() + ""));
                mTvRatio3.setText("占比：" + model.getRatio());
            }

            // maxRatio covers only the entries that stay in the list and starts at zero, so
            // non-positive ratios leave it at zero.
            if (i != 0 && i != 1 && i != 2) { //第4名及之后的数据
               if(maxRatio<ratio){
                   maxRatio=ratio;
               }
            }

            if(i==0 || i==1 || i==2){
                list.remove(i);   //去掉1，2，3名
            }
        }

        // Picks a multiplier so the largest listed ratio spans about the dp200 width: pixels
        // divided by maxRatio, rounded to two and then one decimal half-down, then truncated. E.g.
        // 400 px and maxRatio 25 give 16, so a bar at 25 is 400 px wide. With nothing listed,
        // maxRatio stays 0 and no division happens.
        if(maxRatio!=0){
            int scaleInt=1;
            String maxWid=getContext().getResources().getDimensionPixelOffset(R.dimen.dp200)+"";
            BigDecimal scale=new BigDecimal(maxWid);
            BigDecimal maxRatioF=new BigDecimal(maxRatio+"");
            int curMulti = (int)scale.divide(maxRatioF, 2, RoundingMode.HALF_DOWN).setScale(scaleInt, RoundingMode.HALF_DOWN).floatValue();
            if(curMulti>multiple){
                multiple=curMulti;
            }
        }

        // Ends the refresh indicator after a delay; the list update below does not wait for it.
        dimissProgress();
        deliveryRankList.clear();
        deliveryRankList.addAll(list);
        rankAdapter.notifyDataSetChanged();
    }

    public String getBmbhs() {
        return bmbhs;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Only RESULT_OK is handled: the four extras replace the filter, and the load starts
        // directly without the refresh animation.
        switch (resultCode) {
            case Activity.RESULT_OK:
                option = data.getStringExtra("option");
                option1 = data.getStringExtra("option1");
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                bmbhs = option + option1;
                mPresenter.loadDeliveryRankData(startTime, endTime, option, option1);
                setViewVisiable();
                setViewData();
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
        // A failed load still stops the refresh and loading indicators, through the same delayed
        // path as a successful one.
        dimissProgress();
    }

    private void dimissProgress() {
        // Posted to the main looper with a 500 ms delay, so the finishing calls run on the UI
        // thread whichever thread reported the result.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mSrlRefresh.finishRefresh();
                dismissLoading();
            }
        },500);
    }

    @Override
    protected ProductRankFrmPresent createPresenter() {
        return new ProductRankFrmPresent();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_product_rank;
    }
}
