/*
 * Shows a sales list of category or single-item "thousand" rows for a date range, and lets the
 * user switch, sort and step it by day. The range and options come from arguments, an activity
 * result or the time dialog. Each change ends in mSrlRefresh.autoRefresh(), whose listener asks
 * the presenter to load data. The presenter answers through showThousand or getDataFail.
 * showThousand caches the model and copies one of its sublists into the list the adapter was built
 * with, so the radio toggle and the header sorts work on cached data without a new request.
 */
package com.dw.bossreport.app.fragment.sale;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.base.BasePFragment;
import com.dw.bossreport.app.comparator.SingleThousandComparator;
import com.dw.bossreport.app.dialogFragment.TimeSelectDialogFragment;
import com.dw.bossreport.app.pojo.SingleOrTypeThousandModel;
import com.dw.bossreport.app.pojo.ThousandModel;
import com.dw.bossreport.app.presenter.sale.SingleThousandFrmPresent;
import com.dw.bossreport.app.view.sale.SingleThousandFrmView;
import com.dw.bossreport.util.DataFormatUtils;
import com.dw.bossreport.util.DateTimeUtil;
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
 * @describe：单品千次列表界面
 */

public class SingleThousandFragment extends BasePFragment<SingleThousandFrmView, SingleThousandFrmPresent>
        implements SingleThousandFrmView, TimeSelectDialogFragment.OnTimeSelectListener {

    /**
     * These view fields get no value in this class; SingleThousandFragment_ViewBinding assigns
     * them, and initView and every handler below dereference them.
     */
    LinearLayout mLinearTitle;
    SmartRefreshLayout mSrlRefresh;
    TextView mTvLks;
    RadioGroup mRgThousand;
    RecyclerView mRvThousand;
    TextView tvAccount;
    TextView tvNum;
    TextView tvThousand;
    ImageView mImgPre;
    ImageView mImgNext;
    TextView mTvTime;

    private SingleThousandAdapter adapter;
    /**
     * The list handed to the adapter in initRecyclerView. It is only cleared, refilled, sorted or
     * reversed, never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<SingleOrTypeThousandModel> thousandList = new ArrayList<>();
    /**
     * bmbhs is always option followed by option1. It is rebuilt in onCreate and onActivityResult,
     * the two places those options change, and is exposed through getBmbhs.
     */
    private String option, option1, bmbhs;
    /**
     * Starts true, so the first response fills the list from the type list until the radio group
     * picks the other button.
     */
    private boolean isTypeThousand = true;//是否是类别千次

    /**
     * Last model from the presenter, kept so a radio switch can rebuild the list without
     * reloading. It is null before the first response, and getShowDataList then reports no data.
     */
    private ThousandModel showModel;

    /**
     * The Bundle keys written here must match the ones onCreate reads back.
     */
    public static SingleThousandFragment newInstance(String startTime,
                                                     String endTime,
                                                     String option, String option1) {
        SingleThousandFragment fragment = new SingleThousandFragment();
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
        if (getArguments() != null) {
            startTime = getArguments().getString("startTime");
            endTime = getArguments().getString("endTime");
            option = getArguments().getString("option");
            option1 = getArguments().getString("option1");
            // Plain string concatenation: options "A" and "B" give "AB", and a null option
            // contributes the text "null".
            bmbhs = option + option1;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置时间相关View
        setViewData();
        // Must run after setViewData, because it reads back the label text that setViewData
        // writes.
        setViewVisiable();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_single_thousand;
    }

    @Override
    protected SingleThousandFrmPresent createPresenter() {
        return new SingleThousandFrmPresent();
    }

    @Override
    public void initView(View view) {

        //标题排序状态，空表示未排序或上一次为降序
        tvThousand.setTag("");
        // Like tvThousand's tag above, these must be non-null before the first header click, since
        // onViewClick calls toString on them.
        tvAccount.setTag("");
        tvNum.setTag("");

        //千次下拉刷新
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//下拉刷新
                // Every reload goes through this listener: onViewCreated, onActivityResult,
                // timeSelectListener and both day arrows call autoRefresh instead of the
                // presenter.
                mPresenter.loadThousandData(startTime, endTime, option, option1);
            }
        });
        //类别与单品的切换
        mRgThousand.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showLoading();
                if (checkedId == R.id.rb_typeThousand) {
                    isTypeThousand = true;
                } else {
                    isTypeThousand = false;
                }
                // Cleared first because getShowDataList only appends with addAll. The cached
                // showModel is re-sliced, so switching tabs sends no request.
                thousandList.clear();
                getShowDataList(showModel);
            }
        });
        initRecyclerView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Starts the first load through the refresh listener as soon as the view exists.
        mSrlRefresh.autoRefresh();  // 自动刷新
        super.onViewCreated(view, savedInstanceState);
    }

    private void initRecyclerView() {
        adapter = new SingleThousandAdapter(R.layout.item_thousand, thousandList);
        mRvThousand.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvThousand.setAdapter(adapter);
    }


    @Override
    public void showThousand(ThousandModel model) {
        showModel = model;
        // Clears before rebuilding, since getShowDataList appends to whatever is already in the
        // list.
        thousandList.clear();
        getShowDataList(model);
    }

    /**
     * Appends the sublist chosen by isTypeThousand, treats a null sublist as empty, and shows a
     * toast naming the empty case; a null model gets a generic no-data toast. In every branch it
     * then sets mTvLks from row 0's lks (formatted "0" when there are no rows), hides the title
     * row when empty, notifies the adapter and stops both progress indicators.
     */
    private void getShowDataList(ThousandModel model) {
        if (model != null) {
            if (isTypeThousand) {
                //当前类别千次数据
                ArrayList<SingleOrTypeThousandModel> typeList = model.getTypeList();
                ArrayList<SingleOrTypeThousandModel> list = typeList == null ? new ArrayList<SingleOrTypeThousandModel>() :
                        typeList;
                thousandList.addAll(list);
                boolean isEmpty = ListUtil.isNull(thousandList);
                if (isEmpty) {
                    ToastUtil.showShortToastSafe(getActivity(), "当前条件无类别千次数据");
                }
            } else {
                ArrayList<SingleOrTypeThousandModel> singleList = model.getSingleList();
                ArrayList<SingleOrTypeThousandModel> list = singleList == null ? new ArrayList<SingleOrTypeThousandModel>()
                        : singleList;
                thousandList.addAll(list);
                boolean isEmpty = ListUtil.isNull(thousandList);
                if (isEmpty) {
                    ToastUtil.showShortToastSafe(getActivity(), "当前条件无单品千次数据");
                }
            }

        } else {
            ToastUtil.showShortToastSafe(getActivity(), "当前条件无数据"
            );
        }
        if (ListUtil.isNull(thousandList)) {
            mTvLks.setText(DataFormatUtils.formatData("0"));
        } else {
            mTvLks.setText(DataFormatUtils.formatData(thousandList.get(0).getLks() + ""));
        }
        //如果集合无数据，则隐藏提示view
        mLinearTitle.setVisibility(thousandList.size() == 0 ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
        dimissProgress();
    }

    @Override
    public void getDataFail() {
        // Failure only stops the indicators; the list and the adapter keep the rows shown before.
        dimissProgress();
    }

    public String getBmbhs() {
        return bmbhs;
    }

    /**
     * Ends the loading dialog started by showLoading and the pull-to-refresh animation together.
     */
    public void dimissProgress() {
        dismissLoading();
        mSrlRefresh.finishRefresh();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK return is used. Its range and options replace the current ones, bmbhs
        // is rebuilt as in onCreate, and a reload starts.
        if (resultCode == getActivity().RESULT_OK) {
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            option = data.getStringExtra("option");
            option1 = data.getStringExtra("option1");
            bmbhs = option + option1;
            mSrlRefresh.autoRefresh();
            //设置时间相关View
            setViewData();
            setViewVisiable();
        }
    }

    /**
     * A single day shows the today text or the raw yyyy-MM-dd string. A range strips the dashes
     * from both ends and joins them with one dash, giving yyyyMMdd-yyyyMMdd.
     */
    private void setViewData() {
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
     * The next arrow gets the unusable icon when the start day is today. Both arrows are visible
     * only for a single-day range. For a single day, any text from the first 星 onward is cut
     * before the getStrWeek result is appended.
     */
    private void setViewVisiable() {
        //是否是今日
        if (DateTimeUtil.isToday(startTime)) {
            mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
        } else {
            mImgNext.setImageResource(R.mipmap.icon_white_next);
        }
        mImgPre.setVisibility(startTime.equals(endTime) ? View.VISIBLE : View.GONE);
        mImgNext.setVisibility(!startTime.equals(endTime) ? View.GONE : View.VISIBLE);

        if (startTime.equals(endTime)) {
            String strWeek = DateTimeUtil.getStrWeek(startTime);
            String time = mTvTime.getText().toString();
            if (time.contains("星")) {
                time = time.replace(time.substring(time.indexOf("星")), "");
            }
            mTvTime.setText(time + strWeek);
        }
    }


    @Override
    public void timeSelectListener(String startTime, String endTime) {
        // Only the dates change here; option, option1 and bmbhs keep their values for the reload.
        this.startTime = startTime;
        this.endTime = endTime;

        setViewData();
        setViewVisiable();
        mSrlRefresh.autoRefresh();
    }

    @Override
    public void timeSelectCancel() {

    }

    /**
     * 单品千次列表适配器
     */
    class SingleThousandAdapter extends BaseQuickAdapter<SingleOrTypeThousandModel> {

        /**
         * Binds one row per SingleOrTypeThousandModel; money and qc are turned into text through
         * DataFormatUtils.
         */
        public SingleThousandAdapter(int layoutResId, List<SingleOrTypeThousandModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SingleOrTypeThousandModel item) {
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvMoney = helper.getView(R.id.tv_money);
            TextView tvNum = helper.getView(R.id.tv_num);
            TextView tvThousand = helper.getView(R.id.tv_thousand);

            tvName.setText(item.getXmmc());
            tvMoney.setText(DataFormatUtils.formatMoneyData(item.getXsjexj() + ""));
            // Appending "" turns sl into a String, so setText receives text.
            tvNum.setText(item.getSl() + "");
            tvThousand.setText(DataFormatUtils.formatData(item.getQc() + ""));
        }
    }

    /**
     * One click handler for the two day arrows, the time label and the three sortable headers.
     * Each arrow shifts startTime with getDateStr by -1 or 1 and sets endTime to it, so the range
     * becomes one day. Each header sorts the list with SingleThousandComparator built with 1, 2 or
     * 3. When the header's tag is empty, the sorted list is reversed, the tag becomes "1" and the
     * up icon is drawn. Otherwise the comparator order is kept, the tag is cleared and the down
     * icon is drawn, so successive clicks alternate.
     */
    public void onViewClick(View view) {
        Drawable drawableUp = getResources().getDrawable(R.mipmap.icon_return_up);
        Drawable drawableDown = getResources().getDrawable(R.mipmap.icon_return_down);
        switch (view.getId()) {
            case R.id.img_pre:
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
                // Checked before shifting, so a range starting today never advances past today.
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
                showTimeSelectDialog(this);
                break;

            case R.id.tv_title_account:
                //记录上一次操作是升序还是降序，状态如未操作或者上一次为降序，本次则升序；反之降序
                String tagAccount = tvAccount.getTag().toString();
                // Each header toggles only its own tag and icon; the other two headers keep
                // theirs.
                SingleThousandComparator comparatorAccount = new SingleThousandComparator(1);
                Collections.sort(thousandList, comparatorAccount);
                boolean isNullAccount = StringUtil.isNull(tagAccount);
                if (isNullAccount) {
                    tvAccount.setTag("1");
                    Collections.reverse(thousandList);
                    tvAccount.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);
                } else {
                    tvAccount.setTag("");
                    tvAccount.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_title_num:
                //记录上一次操作是升序还是降序，状态如未操作或者上一次为降序，本次则升序；反之降序
                String tagNum = tvNum.getTag().toString();
                SingleThousandComparator comparatorNum = new SingleThousandComparator(2);
                Collections.sort(thousandList, comparatorNum);
                boolean isNullNum = StringUtil.isNull(tagNum);
                if (isNullNum) {
                    tvNum.setTag("1");
                    Collections.reverse(thousandList);
                    tvNum.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);
                } else {
                    tvNum.setTag("");
                    tvNum.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_title_thousand:
                //记录上一次操作是升序还是降序，状态如未操作或者上一次为降序，本次则升序；反之降序
                String tagThousand = tvThousand.getTag().toString();
                SingleThousandComparator comparatorThousand = new SingleThousandComparator(3);
                Collections.sort(thousandList, comparatorThousand);
                boolean isNullThousand = StringUtil.isNull(tagThousand);
                if (isNullThousand) {
                    tvThousand.setTag("1");
                    Collections.reverse(thousandList);
                    tvThousand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);
                } else {
                    tvThousand.setTag("");
                    tvThousand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
