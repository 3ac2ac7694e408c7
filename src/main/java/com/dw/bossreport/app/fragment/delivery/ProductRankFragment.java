/*
 * Shows a product sales ranking for one day or a date range: the first three items fill fixed
 * header rows and the rest go to a RecyclerView list with proportional bars. A refresh calls the
 * presenter with the current startTime, endTime, option and option1, and the presenter answers
 * through showDeliveryProductRankData or getDataFail. The received list is kept whole in
 * allDeliveryRankList, so changing the sort button re-sorts a copy without reloading. The previous
 * and next arrows, the time dialog and onActivityResult all change the dates. Each of them must
 * set the time label before setViewVisiable runs, because setViewVisiable reads that label.
 */
package com.dw.bossreport.app.fragment.delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.comparator.DeliverySingleRankComparator;
import com.dw.bossreport.app.dialogFragment.TimeSelectDialogFragment;
import com.dw.bossreport.app.fragment.BaseFragment.BaseDeliveryFragment;
import com.dw.bossreport.app.pojo.RankModel;
import com.dw.bossreport.app.presenter.delivery.ProductRankFrmPresent;
import com.dw.bossreport.app.view.delivery.ProductRankFrmView;
import com.dw.bossreport.util.DataFormatUtils;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.ResourceUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as its own presenter view and as the time dialog's listener, so
 * showTimeSelectDialog(this) routes the chosen range back to timeSelectListener.
 */
public class ProductRankFragment extends BaseDeliveryFragment<ProductRankFrmView, ProductRankFrmPresent> implements ProductRankFrmView, TimeSelectDialogFragment.OnTimeSelectListener {

    /**
     * Assigned by ProductRankFragment_ViewBinding; the views numbered 1 to 3 are the header rows
     * for ranks one to three.
     */
    TextView mTvName1;
    TextView mTvName2;
    TextView mTvName3;
    TextView mTvSaleNum1;
    TextView mTvSaleNum2;
    TextView mTvSaleNum3;
    TextView mTvMoney1;
    TextView mTvMoney2;
    TextView mTvMoney3;
    TextView mTvRatio1;
    TextView mTvRatio2;
    TextView mTvRatio3;
    RecyclerView mRvDeliveryRank;
    SmartRefreshLayout mSrlRefresh;
    ImageView mImgPre;
    ImageView mImgNext;
    TextView mTvTime;
    RadioGroup mRgRank;
    RadioButton mRbMoney;
    RadioButton mRbNum;
    RadioButton mRbRatio;


    /**
     * Query values passed with the dates to the presenter; their concatenation is kept in bmbhs
     * and returned by getBmbhs.
     */
    private String option;
    private String option1;
    private String bmbhs;
    /**
     * Backing list of rankAdapter, holding only the rows ranked fourth and lower after
     * sortDataNotify; it is refilled in place so the adapter keeps the same list object.
     */
    private List<RankModel> deliveryRankList = new ArrayList<>();
    /**
     * Pixels of bar width per share point, recomputed on each sort and never below 2.
     */
    private int multiple;
    private RankAdapter rankAdapter;
    private int sortFlag = 0;//0-销售额;1-销售数量;2-销售占比
    /**
     * Copy of the last loaded list, left unsorted and untrimmed; sortDataNotify strips the top
     * three from whatever list it gets, so a re-sort must pass a fresh copy of this one.
     */
    private List<RankModel> allDeliveryRankList = new ArrayList<RankModel>();


    /**
     * The navigation code treats the dates as yyyy-MM-dd days, and equal start and end mean a
     * single-day view.
     */
    public static ProductRankFragment newInstance(String startTime, String endTime, String option, String option1) {
        ProductRankFragment frag = new ProductRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("option", option);
        bundle.putString("option1", option1);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            option = bundle.getString("option");
            option1 = bundle.getString("option1");
            startTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
            bmbhs = option + option1;
        }
        // Restores the last chosen sort order, defaulting to 0 when none was saved.
        sortFlag=PreferenceUtil.getInt(getActivity(),"deliverySortFlag",0);

    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // The adapter wraps deliveryRankList itself, so rows update through clear/addAll on that
        // list followed by notifyDataSetChanged.
        rankAdapter = new RankAdapter(R.layout.item_rank, deliveryRankList);
        mRvDeliveryRank.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvDeliveryRank.setAdapter(rankAdapter);

        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadDeliveryRankData(startTime, endTime, option, option1);
            }
        });
        // Fires the refresh listener, and so the first load, as soon as the view is set up.
        mSrlRefresh.autoRefresh();

    }

    @Override
    public void initListener() {
        super.initListener();

        mRgRank.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_orderBy_money:
                        sortFlag = 0;
                        break;
                    case R.id.rb_orderBy_num:
                        sortFlag = 1;
                        break;
                    case R.id.rb_orderBy_ratio:
                        sortFlag = 2;
                        break;
                }
                // The choice is saved, so the next instance of this fragment sorts the same way.
                PreferenceUtil.setValue(getActivity(),"deliverySortFlag",sortFlag);
                // Re-sorts a copy only when data has been loaded; the loading indicator shown here
                // is hidden by dimissProgress at the end of sortDataNotify.
                if (ListUtil.hasValue(allDeliveryRankList)) {
                    showLoading();
                    sortDataNotify(new ArrayList<>(allDeliveryRankList));
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the label first and then the arrows, since setViewVisiable appends the weekday to
        // whatever label text is present.
        setViewData();
        setViewVisiable();

    }

    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.img_pre:
                // Previous always moves one day back from startTime and collapses any range to
                // that single day.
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
                // Next is refused when the day shown is today; otherwise it advances one day and
                // likewise makes the range a single day.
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

            case R.id.tv_time:
                // The chosen range comes back through timeSelectListener.
                showTimeSelectDialog(this);
                break;
        }

    }

    private void setViewData() {

        // A single day shows '今日' for today and the date string otherwise; a range shows both
        // dates with their hyphens removed, joined by one hyphen.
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
        // The next arrow's image shows whether moving forward is possible, and both arrows are
        // shown only for a single day.
        if (DateTimeUtil.isToday(startTime)) {
            mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
        } else {
            mImgNext.setImageResource(R.mipmap.icon_next_useable);
        }

        mImgPre.setVisibility(startTime.equals(endTime) ? View.VISIBLE : View.GONE);
        mImgNext.setVisibility(startTime.equals(endTime) ? View.VISIBLE : View.GONE);

        if (startTime.equals(endTime)) {
            String week = DateTimeUtil.getStrWeek(startTime);
            String timeStr = mTvTime.getText().toString();
            // Cuts everything from the first '星' onward, so repeated calls replace the weekday
            // suffix instead of stacking another one.
            if (timeStr.contains("星")) {
                String excludeStr = timeStr.substring(timeStr.indexOf("星"));
                timeStr = timeStr.replace(excludeStr, "");
            }
            mTvTime.setText(timeStr + week);
        }

    }

    @Override
    public void showDeliveryProductRankData(List<RankModel> list) {
        // The list is copied before sortDataNotify mutates it. The header rows are reset so that
        // fewer than three results leave no stale names.
        allDeliveryRankList.clear();
        allDeliveryRankList.addAll(list);
        if (ListUtil.isNull(list)) {
            ToastUtil.showShortToastSafe(getContext(), "当前条件没数据");
        }
        mTvName1.setText("");
        mTvSaleNum1.setText("销量：");
        mTvMoney1.setText("金额：");
        mTvRatio1.setText("占比：");


        mTvName2.setText("");
        mTvSaleNum2.setText("销量：");
        mTvMoney2.setText("金额：");
        mTvRatio2.setText("占比：");

        mTvName3.setText("");
        mTvSaleNum3.setText("销量：");
        mTvMoney3.setText("金额：");
        mTvRatio3.setText("占比：");
        sortDataNotify(list);
    }

    private void sortDataNotify(List<RankModel> list) {
        // Sorts in place by the field selected by sortFlag.
        Collections.sort(list, new DeliverySingleRankComparator(sortFlag));

        multiple = 2;
        float maxRatio = 0;
        // Walks from the end so that removing indices 0 to 2 never shifts an item not yet visited.
        // The largest share is taken only from rows four onward, the ones drawn as bars. With
        // three or fewer items maxRatio stays 0 and multiple stays 2.
        for (int i = list.size() - 1; i >= 0; i--) {
            RankModel rankModel = list.get(i);
            float ratio = rankModel.getRatio();
            if (i != 0 && i != 1 && i != 2) {
                if (maxRatio < ratio) {
                    maxRatio = ratio;
                }
            }
            if (i == 0) {
                mTvName1.setText(rankModel.getXmmc());
                mTvSaleNum1.setText("销量：" + rankModel.getWmsl());
                mTvMoney1.setText("金额：" + DataFormatUtils.formatData(rankModel.getWmje() + ""));
                mTvRatio1.setText("占比：" + rankModel.getRatio());

            } else if (i == 1) {
                mTvName2.setText(rankModel.getXmmc());
                mTvSaleNum2.setText("销量：" + rankModel.getWmsl());
                mTvMoney2.setText("金额：" + DataFormatUtils.formatData(rankModel.getWmje() + ""));
                mTvRatio2.setText("占比：" + rankModel.getRatio());

            } else if (i == 2) {
                mTvName3.setText(rankModel.getXmmc());
                mTvSaleNum3.setText("销量：" + rankModel.getWmsl());
                mTvMoney3.setText("金额：" + DataFormatUtils.formatData(rankModel.getWmje() + ""));
                mTvRatio3.setText("占比：" + rankModel.getRatio());

            }
            if (i == 0 || i == 1 || i == 2) {
                list.remove(i);
            }
        }
        //判断最大占比
        if (maxRatio != 0) {
            // Example: if dp200 resolves to 400 px and the largest share among the listed rows is
            // 16, then 400/16 = 25.00, scaled to 25.0, so multiple becomes 25 and a row with share
            // 4 gets a 100 px bar.
            int width = (int) (new BigDecimal(getContext().getResources().getDimensionPixelOffset(R.dimen.dp200) + "").
                    divide(new BigDecimal(maxRatio + ""), 2, BigDecimal.ROUND_HALF_DOWN).setScale(1, BigDecimal.ROUND_HALF_DOWN).floatValue());//进度条总宽度对应最大占比，算出每个点的像素值
            // When the computed width is 2 or less, multiple keeps its floor of 2.
            if (width > multiple) {
                multiple = width;
            }
        }

        // Schedules the indicators to close after 500 ms, then swaps the remaining rows into the
        // adapter's list.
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
        // Only RESULT_OK is handled. It replaces all four query values and loads through the
        // presenter directly rather than through autoRefresh.
        switch (resultCode) {
            case Activity.RESULT_OK:
                option = data.getStringExtra("option");
                option1 = data.getStringExtra("option1");
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                bmbhs = option + option1;
                mPresenter.loadDeliveryRankData(startTime, endTime, option, option1);
                setViewData();
                setViewVisiable();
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
        // Stops the same indicators as a successful load, so the refresh spinner does not stay on
        // after a failure.
        dimissProgress();
    }

    private void dimissProgress() {
        // Posting to the main looper lets this be called from any thread, and the 500 ms delay
        // keeps the indicators visible briefly even for fast responses.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mSrlRefresh.finishRefresh();
                dismissLoading();
            }
        }, 500);

    }

    @Override
    protected ProductRankFrmPresent createPresenter() {
        return new ProductRankFrmPresent();
    }


    @Override
    public void timeSelectListener(String startTime, String endTime) {
        // Accepts any range; setViewData and setViewVisiable then choose the label and arrow state
        // from whether the two dates match.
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
    protected int getContentView() {
        return R.layout.fragment_product_rank;
    }


    /**
     * Binds the rows ranked fourth and lower, sizing each bar from the fragment's multiple, which
     * sortDataNotify sets before it notifies the adapter.
     */
    class RankAdapter extends BaseQuickAdapter<RankModel> {

        public RankAdapter(int layoutId, List<RankModel> list) {
            super(layoutId, list);

        }

        @Override
        protected void convert(BaseViewHolder helper, RankModel item) {
            TextView tvRatio=helper.getView(R.id.tv_ratio_view);
            float ratio=item.getRatio();
            int pos=helper.getAdapterPosition();

            // Adds 4 because adapter position 0 holds the fourth-ranked item, the first three
            // being shown in the header.
            helper.setText(R.id.tv_order, (pos+4) + "");
            helper.setText(R.id.tv_name, item.getXmmc());
            // The quantity is truncated to an integer and followed by getDw, or by '份' when
            // StringUtil.isNull reports no unit.
            helper.setText(R.id.tv_count, String.format("%d%s", (int) item.getWmsl(), StringUtil.isNull(item.getDw()) ? "份" : item.getDw()));
            helper.setText(R.id.tv_money, String.format("%s%s%s", "金额", DataFormatUtils.formatData(String.format("%.2f", item.getWmje())), "元"));
            helper.setText(R.id.tv_ratio, String.format("占比%s%%", ratio));
            // Bar width is share × multiple, rounded half up: share 3.5 with multiple 20 gives 70
            // px. Below 1 px the dp2 dimension is used, so tiny shares still show a sliver.
            int width=(int)(new BigDecimal(ratio+"").multiply(new BigDecimal(multiple+"")).setScale(0,BigDecimal.ROUND_HALF_UP).floatValue());
            if(width<1){
                tvRatio.setWidth(ProductRankFragment.this.getContext().getResources().getDimensionPixelOffset(R.dimen.dp2));
            }else {
                tvRatio.setWidth(width);
            }
            // The colour cycles through six backgrounds by position, using keys 0 to 5 of
            // rankProgressBgMap.
            tvRatio.setBackgroundResource(ResourceUtil.rankProgressBgMap.get(pos%6));


        }


    }
}
