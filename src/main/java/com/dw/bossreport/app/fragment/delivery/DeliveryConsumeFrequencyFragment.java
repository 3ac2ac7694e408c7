/*
 * Shows a delivery consume-frequency report for a date range: a summary header and a paged list of
 * per-row figures for one of five frequency buckets. initData reads the arguments from newInstance
 * into the date and option fields, checks the first bucket and starts a refresh. The refresh
 * listener asks the presenter to load data, and the presenter calls showData back to fill the
 * header and the full departData list. Rows reach the RecyclerView in chunks of page items, copied
 * from departData into showList, the adapter's backing list. Switching buckets rewrites every
 * row's Value fields from the matching numbered getters and rebuilds showList from the top, while
 * the arrows, the time dialog and onActivityResult change dates or options and refresh again.
 */
package com.dw.bossreport.app.fragment.delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.adapter.DeliveryComsumeFrequenceAdapter;
import com.dw.bossreport.app.dialogFragment.TimeSelectDialogFragment;
import com.dw.bossreport.app.fragment.BaseFragment.BaseDeliveryFragment;
import com.dw.bossreport.app.pojo.DeliveryComsumeFrequenceModel;
import com.dw.bossreport.app.pojo.DeliveryComsumeFrequenceModelItem;
import com.dw.bossreport.app.presenter.delivery.DeliveryConsumeFrequencyPresenter;
import com.dw.bossreport.app.view.delivery.IDeliveryConsumeFrequencyView;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.dw.bossreport.widget.MyProgressBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Serves as its own view interface for the presenter and as the listener for the time-select
 * dialog that the time label opens.
 */
public class DeliveryConsumeFrequencyFragment extends BaseDeliveryFragment<IDeliveryConsumeFrequencyView, DeliveryConsumeFrequencyPresenter> implements IDeliveryConsumeFrequencyView, TimeSelectDialogFragment.OnTimeSelectListener {


    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.rb_three)
    RadioButton rbThree;
    @BindView(R.id.rb_four)
    RadioButton rbFour;
    @BindView(R.id.rb_five)
    RadioButton rbFive;
    @BindView(R.id.rg_frequency)
    RadioGroup rgFrequency;

    @BindView(R.id.tv_sale_frequency_name)
    TextView tvSaleFrequencyName;

    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_elm_people_num)
    TextView tvElmPeopleNum;
    @BindView(R.id.tv_elm_percent)
    TextView tvElmPercent;
    @BindView(R.id.pb_elm_people)
    MyProgressBar pbElmPeople;
    @BindView(R.id.tv_mt_people_num)
    TextView tvMtPeopleNum;
    @BindView(R.id.tv_mt_percent)
    TextView tvMtPercent;
    @BindView(R.id.pb_mt_people)
    MyProgressBar pbMtPeople;
    @BindView(R.id.rv)
    RecyclerView rv;

    private String bmbhs;

    @BindView(R.id.img_pre)
    ImageView mImgPre;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.img_next)
    ImageView mImgNext;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Full row list from the latest load, taken from the model's data2 list; showList is filled
     * from it one chunk at a time.
     */
    private List<DeliveryComsumeFrequenceModelItem> departData = new ArrayList<>();
    /**
     * Backing list handed to the adapter once in initView, so it is cleared and refilled in place
     * and never reassigned; a new list would not reach the adapter.
     */
    private List<DeliveryComsumeFrequenceModelItem> showList = new ArrayList<>();
    private DeliveryComsumeFrequenceAdapter adapter;
    //默认选中的是一次频次
    private int curCheck = 1;

    /**
     * First item of the model's data1 list; the radio listener reads its numbered getters to
     * refill the header when the bucket changes.
     */
    private DeliveryComsumeFrequenceModelItem summaryData;
    /**
     * Non-empty option is required before onRefresh will call the presenter; it changes only
     * through the arguments or onActivityResult.
     */
    private String option;
    private String option1;
    /**
     * Chunk size for paging, used both to size each append in notifyViewData and to decide in
     * setSrlLoadMoreEnable whether load-more is worth offering.
     */
    private int page = 50;//每次加载的条目数

    /**
     * The bjbh argument is stored under the key "bmbhs", and initData reads every key back by the
     * same names, so a key changed here must change there too.
     */
    public static DeliveryConsumeFrequencyFragment newInstance(String bjbh, String option, String option1, String startTime, String endTime) {
        DeliveryConsumeFrequencyFragment fragment = new DeliveryConsumeFrequencyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bmbhs", bjbh);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("option", option);
        bundle.putString("option1", option1);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_delivery_consume_frequency;
    }

    @Override
    protected DeliveryConsumeFrequencyPresenter createPresenter() {
        return new DeliveryConsumeFrequencyPresenter();
    }

    /**
     * Reapplies the time label and the arrow state on each resume; startTime and endTime must
     * already be non-null because both helpers call equals on startTime.
     */
    @Override
    public void onResume() {
        super.onResume();
        setViewData();
        setViewVisiable();
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // curCheck is sent with each request, so a pull-to-refresh loads data for the bucket that
        // is currently checked.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (StringUtil.hasValue(option)) {
                    mPresenter.loadData(bmbhs, startTime, endTime, option, option1, curCheck);
                } else {
                    showToast("请选择有外卖的门店信息");
                }

            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Marks no more data when the next chunk would reach past the end; with 120 rows
                // and 100 shown, 100 + 50 > 120, so this final call appends rows 100 to 119 and
                // then stops further load-more.
                if (showList.size() + page > departData.size()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                refreshLayout.autoLoadMore();
                //刷新close  记得 ，这个 loadData false
                notifyViewData(false);
                srl.finishLoadMore(500);

            }
        });

        // The adapter is built only when null, so a repeated initView keeps the same adapter and
        // its reference to showList.
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            adapter = new DeliveryComsumeFrequenceAdapter(R.layout.item_delivery_depart_consume_frequency, showList);
        }
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();

        // Reads the same keys that newInstance wrote; getArguments must be non-null, so the
        // fragment is expected to be created through newInstance.
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
        option = getArguments().getString("option");
        option1 = getArguments().getString("option1");
        bmbhs = getArguments().getString("bmbhs");
        //手动的 调用一次 其状态更新为 1 次   仅仅只是 第一次初始化的时候 才执行
        rbOne.setChecked(true);
        curCheck = 1;

        // autoRefresh fires the refresh listener set in initView, so the first load uses the
        // option values just read above and curCheck 1.
        srl.autoRefresh();
    }

    @Override
    public void getDataFail() {

    }

    @Override
    public void initListener() {
        super.initListener();
        // Radio changes are routed to RadioGroupCheckChangeListener, which swaps header and row
        // figures without a new network load.
        rgFrequency.setOnCheckedChangeListener(new RadioGroupCheckChangeListener());
    }


    /**
     * Handles the previous-day, next-day and time-label clicks; both arrows collapse the range to
     * a single day by setting endTime equal to the new startTime.
     */
    public void onViewClick(View v){
        switch (v.getId()){

            case R.id.img_pre:
                // Steps back one day via getDateStr with an offset of -1; moving backward has no
                // lower bound here.
                startTime = DateTimeUtil.getDateStr(startTime, -1);
                endTime = startTime;
                if (DateTimeUtil.isToday(startTime)) {
                    mTvTime.setText("今日");
                } else {
                    mTvTime.setText(startTime);
                }
                setViewVisiable();
                srl.autoRefresh();
                break;
            case R.id.img_next:
                // Blocks moving past today: when startTime is already today, a toast is shown and
                // nothing changes or refreshes.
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
                srl.autoRefresh();
                break;
            case R.id.tv_time:
                showTimeSelectDialog(this);
                break;

        }
    }


    /**
     * Each case sets curCheck, relabels the bucket title, refills the header from summaryData's
     * numbered getters when present, copies the numbered fields of every departData item into its
     * Value fields, and rebuilds the first chunk.
     */
    class RadioGroupCheckChangeListener implements RadioGroup.OnCheckedChangeListener {


        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Clearing first makes notifyViewData start at position 0, and setSrlLoadMoreEnable
            // resets the footer so load-more works again for the rebuilt list.
            showList.clear();
            setSrlLoadMoreEnable();
            switch (checkedId) {
                case R.id.rb_one:
                    if (App.isDebug()) {
                        Logger.e(" 重复点击 " + curCheck);
                    }
                    curCheck = 1;
                    tvSaleFrequencyName.setText("一次频次" + "(人)");
                    if (summaryData != null) {
                        tvPeopleNum.setText(StringUtil.returnNotNull(summaryData.getTotal1()));
                        tvElmPeopleNum.setText("饿了么：" + StringUtil.returnNotNull(summaryData.getElm1()) + "人");
                        tvElmPercent.setText(StringUtil.returnNotNull(summaryData.getElmradio1()) + "%");
                        // Percent text is parsed by returnDoubleOrZeor and truncated by the int
                        // cast, so a ratio of 45.8 sets the bar to 45.
                        pbElmPeople.setProgress((int) StringUtil.returnDoubleOrZeor(summaryData.getElmradio1()));
                        tvMtPeopleNum.setText("美团外卖：" + StringUtil.returnNotNull(summaryData.getMt1()) + " 人");
                        tvMtPercent.setText(StringUtil.returnNotNull(summaryData.getMtradio1()) + "%");
                        pbMtPeople.setProgress((int) StringUtil.returnDoubleOrZeor(summaryData.getMtradio1()));
                    }
                    if (ListUtil.hasValue(departData)) {
                        for (DeliveryComsumeFrequenceModelItem item : departData) {
                            // The numbered-1 values overwrite the shared Value fields, so after
                            // this loop every row carries bucket 1 figures until another bucket is
                            // checked.
                            item.setTotalValue(item.getTotal1());
                            item.setMtradioValue(item.getMtradio1());
                            item.setMtValue(item.getMt1());
                            item.setElmradioValue(item.getElmradio1());
                            item.setElmValue(item.getElm1());
                        }
                    }
                    // true scrolls back to the top, because the list now shows a different bucket
                    // from row 0.
                    notifyViewData(true);
                    break;
                case R.id.rb_two:
                    curCheck = 2;
                    tvSaleFrequencyName.setText("二次频次" + "(人)");
                    if (summaryData != null) {
                        tvPeopleNum.setText(StringUtil.returnNotNull(summaryData.getTotal2()));
                        tvElmPeopleNum.setText("饿了么：" + StringUtil.returnNotNull(summaryData.getElm2()) + "人");
                        tvElmPercent.setText(StringUtil.returnNotNull(summaryData.getElmradio2()) + "%");
                        pbElmPeople.setProgress((int) StringUtil.returnDoubleOrZeor(summaryData.getElmradio2()));
                        tvMtPeopleNum.setText("美团外卖：" + StringUtil.returnNotNull(summaryData.getMt2()) + " 人");
                        tvMtPercent.setText(StringUtil.returnNotNull(summaryData.getMtradio2()) + "%");
                        pbMtPeople.setProgress((int) StringUtil.returnDoubleOrZeor(summaryData.getMtradio2()));
                    }
                    if (ListUtil.hasValue(departData)) {
                        for (DeliveryComsumeFrequenceModelItem item : departData) {
                            item.setTotalValue(item.getTotal2());
                            item.setMtradioValue(item.getMtradio2());
                            item.setMtValue(item.getMt2());
                            item.setElmradioValue(item.getElmradio2());
                            item.setElmValue(item.getElm2());
                        }
                    }
                    notifyViewData(true);
                    break;
                case R.id.rb_three:
                    curCheck = 3;
                    tvSaleFrequencyName.setText("三次频次" + "(人)");
                    if (summaryData != null) {
                        tvPeopleNum.setText(StringUtil.returnNotNull(summaryData.getTotal3()));
                        tvElmPeopleNum.setText("饿了么：" + StringUtil.returnNotNull(summaryData.getElm3()) + "人");
                        tvElmPercent.setText(StringUtil.returnNotNull(summaryData.getElmradio3()) + "%");
                        pbElmPeople.setProgress((int) StringUtil.returnDoubleOrZeor(summaryData.getElmradio3()));
                        tvMtPeopleNum.setText("美团外卖：" + StringUtil.returnNotNull(summaryData.getMt3()) + " 人");
                        tvMtPercent.setText(StringUtil.returnNotNull(summaryData.getMtradio3()) + "%");
                        pbMtPeople.setProgress((int) StringUtil.returnDoubleOrZeor(summaryData.getMtradio3()));
                    }
                    if (ListUtil.hasValue(departData)) {
                        for (DeliveryComsumeFrequenceModelItem item : departData) {
                            item.setTotalValue(item.getTotal3());
                            item.setMtradioValue(item.getMtradio3());
                            item.setMtValue(item.getMt3());
                            item.setElmradioValue(item.getElmradio3());
                            item.setElmValue(item.getElm3());
                        }
                    }
                    notifyViewData(true);
                    break;
                case R.id.rb_four:
                    curCheck = 4;
                    tvSaleFrequencyName.setText("四次频次" + "(人)");
                    if (summaryData != null) {
                        tvPeopleNum.setText(StringUtil.returnNotNull(summaryData.getTotal4()));
                        tvElmPeopleNum.setText("饿了么：" + StringUtil.returnNotNull(summaryData.getElm4()) + "人");
                        tvElmPercent.setText(StringUtil.returnNotNull(summaryData.getElmradio4()) + "%");
                        pbElmPeople.setProgress((int) StringUtil.returnDoubleOrZeor(summaryData.getElmradio4()));
                        tvMtPeopleNum.setText("美团外卖：" + StringUtil.returnNotNull(summaryData.getMt4()) + " 人");
                        tvMtPercent.setText(StringUtil.returnNotNull(summaryData.getMtradio4()) + "%");
                        pbMtPeople.setProgress((int) StringUtil.returnDoubleOrZeor(summaryData.getMtradio4()));
                    }
                    if (ListUtil.hasValue(departData)) {
                        for (DeliveryComsumeFrequenceModelItem item : departData) {
                            item.setTotalValue(item.getTotal4());
                            item.setMtradioValue(item.getMtradio4());
                            item.setMtValue(item.getMt4());
                            item.setElmradioValue(item.getElmradio4());
                            item.setElmValue(item.getElm4());
                        }
                    }
                    notifyViewData(true);
                    break;
                case R.id.rb_five:
                    curCheck = 5;
                    tvSaleFrequencyName.setText("五次频次及以上" + "(人)");
                    if (summaryData != null) {
                        tvPeopleNum.setText(StringUtil.returnNotNull(summaryData.getTotal5()));
                        tvElmPeopleNum.setText("饿了么：" + StringUtil.returnNotNull(summaryData.getElm5()) + "人");
                        tvElmPercent.setText(StringUtil.returnNotNull(summaryData.getElmradio5()) + "%");
                        pbElmPeople.setProgress((int) StringUtil.returnDoubleOrZeor(summaryData.getElmradio5()));
                        tvMtPeopleNum.setText("美团外卖：" + StringUtil.returnNotNull(summaryData.getMt5()) + " 人");
                        tvMtPercent.setText(StringUtil.returnNotNull(summaryData.getMtradio5()) + "%");
                        pbMtPeople.setProgress((int) StringUtil.returnDoubleOrZeor(summaryData.getMtradio5()));
                    }
                    if (ListUtil.hasValue(departData)) {
                        for (DeliveryComsumeFrequenceModelItem item : departData) {
                            item.setTotalValue(item.getTotal5());
                            item.setMtradioValue(item.getMtradio5());
                            item.setMtValue(item.getMt5());
                            item.setElmradioValue(item.getElmradio5());
                            item.setElmValue(item.getElm5());
                        }
                    }
                    notifyViewData(true);
                    break;
            }
        }
    }

    /**
     * 设置显示的 页面
     */
    private void setViewData() {
        // A single day shows as today's label or the bare date; a range shows both dates with
        // dashes removed and joined by a dash, so yyyy-MM-dd and yyyy-MM-dd become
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

    /**
     * 设置 view 可见性
     */
    private void setViewVisiable() {
        // The next arrow gets the unusable icon when the start date is today, matching the guard
        // in onViewClick that refuses to move past today.
        if (DateTimeUtil.isToday(startTime)) {
            mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
        } else {
            mImgNext.setImageResource(R.mipmap.icon_next_useable);
        }
        int visiable;
        // Arrows are shown only for a single-day range; for multi-day ranges both are hidden,
        // since stepping one day applies only to a single date.
        if (startTime.equals(endTime)) {
            visiable = View.VISIBLE;
        } else {
            visiable = View.GONE;
        }
        mImgPre.setVisibility(visiable);
        mImgNext.setVisibility(visiable);

        // Anything from the week marker onward is cut before appending strWeek, so repeated calls,
        // such as one per resume, replace the weekday instead of stacking copies of it.
        if (startTime.equals(endTime)) {
            String strWeek = DateTimeUtil.getStrWeek(startTime);
            String str = mTvTime.getText().toString();
            if (str.contains("星")) {
                str = str.replace(str.substring(str.indexOf("星")), "");
            }
            mTvTime.setText(str + strWeek);
        }
    }

    @Override
    public void timeSelectCancel() {

    }

    /**
     * Parameters shadow the fields, hence this. on the assignments; the label and arrows are
     * updated before the refresh that loads the new range.
     */
    @Override
    public void timeSelectListener(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        setViewData();
        setViewVisiable();
        srl.autoRefresh();
    }

    /**
     * Returns option and option1 concatenated rather than the bmbhs field.
     */
    public String getBmbhs() {
        return option + option1;
    }

    /**
     * Appends the next chunk from departData starting at the current showList size; with 120 rows
     * and an empty showList, 0 + 50 is not past 120, so rows 0 to 49 are added and end is 50.
     */
    private void notifyViewData(boolean loadData) {
        int position = showList.size();

        //最后一次加载
        boolean last = false;
        int end;

        // Tests whether fewer than page rows remain; when so, the rest of departData up to its
        // size is taken so subList never runs past the end.
        if (showList.size() + page > departData.size()) {
            last = true;
        } else {
            last = false;
        }
        end = last ? departData.size() : showList.size() + page;
        if (last) {
            showList.addAll(departData.subList(position, departData.size()));
        } else {
            showList.addAll(departData.subList(position, end));
        }


        // Only a fresh fill (true) scrolls to the top; a load-more append (false) keeps the user's
        // scroll position.
        if (loadData) {
            adapter.notifyDataSetChanged();
            rv.scrollToPosition(0);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showData(DeliveryComsumeFrequenceModel models) {
        // data1 supplies the summary and data2 the rows; both lists are cleared first so a reload
        // never mixes old and new rows.
        List<DeliveryComsumeFrequenceModelItem> list1 = models.getData1();
        List<DeliveryComsumeFrequenceModelItem> list2 = models.getData2();

        departData.clear();
        showList.clear();

        if (ListUtil.hasValue(list1)) {
            //默认将summary 数据 显示
            summaryData = list1.get(0);
            if (App.isDebug()) {
                Logger.e(" summaryData " + summaryData.toString());
            }
            if (summaryData != null) {
                // The header reads the Value fields of summaryData, unlike the radio listener,
                // which reads the numbered getters directly.
                tvPeopleNum.setText(StringUtil.returnNotNull(summaryData.getTotalValue()));
                tvElmPeopleNum.setText("饿了么：" + StringUtil.returnNotNull(summaryData.getElmValue()) + "人");
                tvElmPercent.setText(StringUtil.returnNotNull(summaryData.getElmradioValue()) + "%");
                pbElmPeople.setProgress((int) StringUtil.returnDoubleOrZeor(summaryData.getElmradioValue()));

                tvMtPeopleNum.setText("美团外卖：" + StringUtil.returnNotNull(summaryData.getMtValue()) + " 人");
                tvMtPercent.setText(StringUtil.returnNotNull(summaryData.getMtradioValue()) + "%");
                pbMtPeople.setProgress((int) StringUtil.returnDoubleOrZeor(summaryData.getMtradioValue()));
            }
        }
        // With a null or empty data2 list, departData stays empty and notifyViewData appends
        // nothing, leaving an empty list.
        if (ListUtil.hasValue(list2)) {
            departData.addAll(list2);
            if (App.isDebug()) {
                Logger.e(" departdata " + departData.toString());
            }
        }

        // Footer state is set before the first chunk so a list of page rows or fewer is marked as
        // having no more data.
        setSrlLoadMoreEnable();
        notifyViewData(true);


    }

    private void setSrlLoadMoreEnable() {
        // More than page rows means a second chunk exists, so load-more is re-enabled; otherwise
        // the footer shows no more data.
        if (departData.size() > page) {
            srl.setNoMoreData(false);
        } else {
            srl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void finishSrf() {
        // Ends the pull-to-refresh animation that autoRefresh or a manual pull started.
        srl.finishRefresh();
    }

    @Override
    public void setTipTitle(String typeName) {
        tvSaleFrequencyName.setText(typeName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; the returned intent supplies the new option, option1 and
        // dates, and other result codes leave the fields unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                option = data.getStringExtra("option");
                option1 = data.getStringExtra("option1");
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");

                Logger.e("option :" + option + " option1:" + option1 + " startTime:" + startTime + " endtime:" + endTime);
                // The refresh uses the option values and dates just assigned, and the label and
                // arrow updates that follow do not depend on the loaded data.
                srl.autoRefresh();
                setViewData();
                setViewVisiable();
                break;
        }
    }
}
