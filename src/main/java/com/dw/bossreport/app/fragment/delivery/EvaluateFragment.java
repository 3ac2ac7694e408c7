/*
 * Shows a paged list of customer reviews for a date range, filtered by a delivery channel (Mt or
 * Elm) and a rating group. The two radio groups choose a list action (requestAct) and a count
 * action (requestTypAct) in setCheckData. Every change of filter or date ends in
 * mSrlRefresh.autoRefresh(), whose onRefresh resets paging and asks the presenter for the counts
 * and for page 1. The presenter answers through showEvaluateData, showSumaryData or getDataFail,
 * which fill or empty evaluateList and stop the spinner through dimissProgress. startTime and
 * endTime are shared by the arrow buttons, the time dialog and onActivityResult, and setViewData
 * and setViewVisiable redraw the header from them.
 */
package com.dw.bossreport.app.fragment.delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.base.BasePFragment;
import com.dw.bossreport.app.dialogFragment.TimeSelectDialogFragment;
import com.dw.bossreport.app.pojo.EvaluateModel;
import com.dw.bossreport.app.pojo.EvaluateSumaryModel;
import com.dw.bossreport.app.presenter.delivery.EvaluateFrmPresent;
import com.dw.bossreport.app.view.delivery.EvaluateFrmView;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 顾客评价
 */
public class EvaluateFragment extends BasePFragment<EvaluateFrmView, EvaluateFrmPresent> implements EvaluateFrmView, TimeSelectDialogFragment.OnTimeSelectListener {

    /**
     * These view fields are package-visible and have no initializer; EvaluateFragment_ViewBinding
     * assigns them from the layout and sets them to null in unbind, so they can only be used
     * between those two calls.
     */
    RadioGroup mRgDelivery;
    RadioButton mRbElm;
    RadioButton mRbMt;
    RadioGroup mRgResult;
    RadioButton mRbResultAll;
    RadioButton mRbResultGood;
    RadioButton mRbGenerally;
    RadioButton mRbBad;
    RecyclerView mRvComment;
    SmartRefreshLayout mSrlRefresh;
    ImageView mImgPre;
    ImageView mImgNext;
    TextView mTvTime;

    private String wmid;//传来的wmid
    private String startTime;
    private String endTime;
    private String bmbhs;//部门编号

    private EvaluateAdapter evaluateAdapter;

    /**
     * This same list instance is handed to EvaluateAdapter, so it is changed in place with clear
     * and addAll and then notifyDataSetChanged is called; assigning a new list here would detach
     * it from the adapter.
     */
    private List<EvaluateModel> evaluateList = new ArrayList<>();
    /**
     * Counts the pages already received: requests ask for page + 1 and showEvaluateData increments
     * it, so a refresh (page = 0) asks for page 1. getDataFail does not advance it, so the next
     * load-more asks for the same page again.
     */
    private int page = 0;
    private boolean isRefresh;//是否是下拉刷新 true是 false 是上拉加载
    /**
     * requestAct names the list request and requestTypAct the count request. onCreate sets both
     * only when arguments exist; after that only setCheckData changes them.
     */
    private String requestAct;
    private String requestTypAct;
    //默认的查询,美团全部
    private int deliveryType = 1;//1美团2饿了么
    private int TYPE_MT = 1;
    private int TYPE_ELM = 2;


    /**
     * startTime传入格式 yyyy-MM-dd
     */
    public static EvaluateFragment newInstance(String startTime, String endTime, String wmid, String bmbhs) {
        // Writes the four strings under the same keys that onCreate reads back. Passing equal
        // startTime and endTime gives the single-day view with arrows.
        EvaluateFragment fragment = new EvaluateFragment();
        Bundle args = new Bundle();
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        args.putString(Constants.WMID, wmid);
        args.putString("bmbhs", bmbhs);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_delivery_customer_comment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read once here; the default actions match the Mt radio and the "all"
        // result.
        Bundle bundle = getArguments();
        if (bundle != null) {
            startTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
            wmid = bundle.getString(Constants.WMID);
            bmbhs = bundle.getString("bmbhs");

            //默认请求全部美团的
            requestAct = "getMtAllEva";
            requestTypAct = "getMtAllCount";
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        //一打开就下拉刷新就走网络请求
        mSrlRefresh.autoRefresh();

        // The autoRefresh above runs onRefresh, so opening the fragment loads the counts and page
        // 1 without any user action.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The header is redrawn on every resume, so date changes made while the fragment was
        // hidden show up. setViewData runs first because setViewVisiable appends the weekday to
        // the label that setViewData writes.
        setViewData();
        setViewVisiable();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        initRecyclerView();
    }

    @Override
    public void initListener() {
        super.initListener();

        // A refresh sets isRefresh, resets page and requests both the counts and page 1, and the
        // reply then replaces the list. A load-more requests only the next page, and the reply is
        // appended. The callbacks read isRefresh when the replies arrive.
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                isRefresh = true;
                page = 0;
                mPresenter.getSumEvaluateData(requestTypAct, startTime, endTime, wmid);
                mPresenter.getEvaluateData(requestAct, startTime, endTime, wmid, page + 1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载
                isRefresh = false;
                mPresenter.getEvaluateData(requestAct, startTime, endTime, wmid, page + 1);
            }
        });


        mRgDelivery.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_elm) {
                    deliveryType = TYPE_ELM;
                } else {
                    deliveryType = TYPE_MT;
                }

                // The current result selection is passed along, so only the changed group affects
                // the new actions.
                setCheckData(checkedId, mRgResult.getCheckedRadioButtonId());
            }
        });

        mRgResult.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setCheckData(mRgDelivery.getCheckedRadioButtonId(), checkedId);
            }
        });
    }

    /**
     * Called by the binding for img_pre, img_next and tv_time. Both arrows collapse any range to
     * one day: endTime is set to the shifted startTime.
     */
    public void onViewClick(View view) {

        switch (view.getId()) {

            case R.id.img_pre:
                //前一天
                startTime = DateTimeUtil.getDateStr(startTime, -1);
                // The previous day has no lower limit; copying startTime into endTime keeps the
                // view a single day even after a range was chosen.
                endTime = startTime;

                if (DateTimeUtil.isToday(startTime)) {
                    mTvTime.setText("今日");
                } else {
                    mTvTime.setText(startTime);
                }

                setViewVisiable();

                //点击了前一天刷新界面
                mSrlRefresh.autoRefresh();
                break;

            case R.id.img_next:
                //后一天
                if (DateTimeUtil.isToday(startTime, "yyyy-MM-dd")) {
                    // Next is refused while startTime is today, so stepping forward never goes
                    // past today.
                    ToastUtil.showShortToastSafe(mContext, "当前时间已为今天，下一天无数据");

                } else {

                    startTime = DateTimeUtil.getDateStr(startTime, 1);
                    if (DateTimeUtil.isToday(startTime)) {
                        mTvTime.setText("今日");
                    } else {
                        mTvTime.setText(startTime);
                    }

                    endTime = startTime;

                    setViewVisiable();

                    //点击了后一天刷新界面
                    mSrlRefresh.autoRefresh();
                }
                break;

            case R.id.tv_time:
                //选择时间，打开对话框
                showTimeSelectDialog(this);
                break;

        }

    }


    /**
     * For a single day the label shows 今日 or the date. For a range the dashes are removed, so
     * "yyyy-MM-dd" to "yyyy-MM-dd" shows as "yyyyMMdd-yyyyMMdd".
     */
    private void setViewData() {

        if (startTime.equals(endTime)) {
            //只有一天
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
     * Reads the current label text, so it must run after setViewData or after the label is set in
     * onViewClick.
     */
    private void setViewVisiable() {

        //已是今天时下一天箭头显示为不可用
        if (DateTimeUtil.isToday(startTime)) {
            mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
        } else {
            mImgNext.setImageResource(R.mipmap.icon_next_useable);
        }

        //只有切换一天时才显示箭头
        boolean isSingleDate = startTime.equals(endTime);
        mImgPre.setVisibility(isSingleDate ? View.VISIBLE : View.GONE);
        mImgNext.setVisibility(isSingleDate ? View.VISIBLE : View.GONE);//箭头

        //时间变化选择文字后面加上星期
        if (startTime.equals(endTime)) {
            String strWeek = DateTimeUtil.getStrWeek(startTime);
            String time = mTvTime.getText().toString();
            if (time.contains("星")) {
                // Removes everything from the first 星 onward before the weekday is added again;
                // without this each onResume would append another weekday.
                time = time.replace(time.substring(time.indexOf("星")), "");
            }
            mTvTime.setText(time + strWeek);
        }
    }

    private void initRecyclerView() {
        evaluateAdapter = new EvaluateAdapter(R.layout.item_delivery_customer_comment, evaluateList);
        mRvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvComment.setAdapter(evaluateAdapter);
    }

    /**
     * 根据选中的控件设置网络请求地址
     */
    private void setCheckData(int deliveryId, int resultId) {
        // The count action depends only on the channel. Any result id other than all, good or
        // generally falls through to the bad action, including -1 when nothing is checked.
        if (deliveryId == R.id.rb_elm) {
            requestTypAct = "getElmAllCount";
            if (resultId == R.id.rb_result_all) {
                requestAct = "getElmAllEva";
            } else if (resultId == R.id.rb_result_good) {
                requestAct = "getElmGoodEva";
            } else if (resultId == R.id.rb_generally) {
                requestAct = "getElmCenterEva";
            } else {
                requestAct = "getElmBadEva";
            }
        } else {
            requestTypAct = "getMtAllCount";
            if (resultId == R.id.rb_result_all) {
                requestAct = "getMtAllEva";
            } else if (resultId == R.id.rb_result_good) {
                requestAct = "getMtGoodEva";
            } else if (resultId == R.id.rb_generally) {
                requestAct = "getMtCenterEva";
            } else {
                requestAct = "getMtBadEva";
            }
        }

        //直接调用刷新方法，刷新界面数据
        mSrlRefresh.autoRefresh();
    }

    @Override
    public void showEvaluateData(List<EvaluateModel> newEvaluateList) {
        // page advances even on an empty reply, matching the page that was just requested.
        page++;
        if (isRefresh) {
            Log.e("aaaa", "下拉刷新");
            evaluateList.clear();
        } else {
            Log.e("aaaa", "上拉加载");
        }

        // A null or empty result is treated as an empty page. Which toast appears depends on
        // whether a refresh or a load-more is running.
        if (ListUtil.isNull(newEvaluateList)) {
            newEvaluateList = new ArrayList<>();
            if (isRefresh) {
                ToastUtil.showShortToastSafe(getContext(), "暂无顾客评价内容");

            } else {
                ToastUtil.showShortToastSafe(getContext(), "暂无更多顾客评价内容");

            }
        }

        // A page shorter than 20 items is taken as the last one. For example, 20 rows keep
        // load-more on; a later page of 7, or an empty reply (size 0), turns it off.
        if (newEvaluateList.size() < 20) {
            mSrlRefresh.setEnableLoadMore(false);
        } else {
            mSrlRefresh.setEnableLoadMore(true);
        }

        evaluateList.addAll(newEvaluateList);
        evaluateAdapter.notifyDataSetChanged();

        // Both presenter callbacks call this, so one refresh posts two delayed finishes.
        dimissProgress();

    }



    @Override
    public void showSumaryData(EvaluateSumaryModel data) {
        if (data != null) {
            String str1 = StringUtil.returnStringOrZero(data.getAll_count());
            if (Integer.parseInt(str1) > 999) {
                str1 = "999+";
            }
            mRbResultAll.setText("全部(" + str1 + ")");

            String str2 = StringUtil.returnStringOrZero(data.getGood_eva());
            if (Integer.parseInt(str2) > 999) {
                str2 = "999+";
            }
            mRbResultGood.setText("好评(" + str2 + ")");

            String str3 = StringUtil.returnStringOrZero(data.getCenter_eva());
            if (Integer.parseInt(str3) > 999) {
                str3 = "999+";
            }
            mRbGenerally.setText("中评(" + str3 + ")");

            String str4 = StringUtil.returnStringOrZero(data.getBad_eva());
            if (Integer.parseInt(str4) > 999) {
                str4 = "999+";
            }
            mRbBad.setText("差评(" + str4 + ")");
        }
        dimissProgress();
    }

    public String getBmbhs() {
        return bmbhs;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        getActivity();
        // Only resultCode is checked, not requestCode. Any RESULT_OK reply replaces the dates and
        // wmid.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // 得到传来的数据
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                wmid = data.getStringExtra(Constants.WMID);

                String option1 = data.getStringExtra("option");
                String option2 = data.getStringExtra("option1");
                // bmbhs becomes the two extras joined, "option" followed by "option1".
                bmbhs = option1 + option2;

                mSrlRefresh.autoRefresh();

                setViewData();
                setViewVisiable();

                break;

        }
    }


    @Override
    public void getDataFail() {
        if (isRefresh) {
            evaluateList.clear();
        }
        evaluateAdapter.notifyDataSetChanged();
        dimissProgress();
    }

    /**
     * Waits 500 ms on the layout's handler, then ends both the refresh and the load-more animation
     * and hides the base loading indicator, whichever one was running.
     */
    public void dimissProgress() {

        mSrlRefresh.postDelayed(() -> {
            mSrlRefresh.finishRefresh();
            mSrlRefresh.finishLoadMore();

            dismissLoading();
        }, 500);
    }

    @Override
    protected EvaluateFrmPresent createPresenter() {
        return new EvaluateFrmPresent();
    }

    @Override
    public void timeSelectListener(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;

        setViewData();
        setViewVisiable();

        mSrlRefresh.autoRefresh();
    }

    /**
     * Cancelling the dialog leaves dates and data unchanged.
     */
    @Override
    public void timeSelectCancel() {

    }

    /**
     * A non-static inner class, so convert can read the fragment's current deliveryType.
     */
    class EvaluateAdapter extends BaseQuickAdapter<EvaluateModel> {

        public EvaluateAdapter(int layoutResId, List<EvaluateModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EvaluateModel item) {
            helper.setText(R.id.tv_time, item.getEva_date());
            TextView tvEvaluateLevel = helper.getView(R.id.tv_evaluateLevel);
            helper.setText(R.id.tv_delivery_comment, item.getCommentContent());
            CircleImageView civHead = helper.getView(R.id.circle_image);

            TextView tvMerchantReply = helper.getView(R.id.tv_merchant_reply);
            TextView tvCustomerAddReview = helper.getView(R.id.tv_customer_add_review);

            // For Elm the text is shown as a merchant reply; for Mt it is shown as a customer
            // follow-up. The view that is not used is always hidden, so a recycled row never keeps
            // the other channel's text.
            String addComment = item.getAddComment();

            if (deliveryType == TYPE_ELM) {
                civHead.setImageResource(R.mipmap.icon_elm_header);

                tvCustomerAddReview.setVisibility(View.GONE);

                if (StringUtil.hasValue(addComment)) {
                    tvMerchantReply.setVisibility(View.VISIBLE);
                    tvMerchantReply.setText("商家回复:" + addComment);
                } else {
                    tvMerchantReply.setVisibility(View.GONE);
                }

            } else {
                civHead.setImageResource(R.mipmap.icon_mt_header);

                tvMerchantReply.setVisibility(View.GONE);

                if (StringUtil.hasValue(addComment)) {
                    tvCustomerAddReview.setText("追评:" + addComment);
                    tvCustomerAddReview.setVisibility(View.VISIBLE);
                } else {
                    tvCustomerAddReview.setVisibility(View.GONE);
                }
            }


            helper.setText(R.id.tv_delivery_depart_name, item.getStore_name());
            RatingBar ratingBar = helper.getView(R.id.ratingBar);
            // A score below 3 shows 差评, 4 or more shows 好评, and anything else shows 中评; for
            // example 3.5 gives 中评, 2.9 gives 差评, and 0 gives 差评.
            float score = StringUtil.returnFloatOrZeor(item.getOrderCommentScore());
            ratingBar.setRating(score);

            //根据评价星级显示好评、中评、差评
            if (score < 3.0f) {
                tvEvaluateLevel.setText("差评");
            } else if (score >= 4.0f) {
                tvEvaluateLevel.setText("好评");
            } else {
                tvEvaluateLevel.setText("中评");
            }

        }
    }

}
