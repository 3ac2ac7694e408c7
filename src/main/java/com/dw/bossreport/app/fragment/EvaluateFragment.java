/*
 * Shows customer reviews from two delivery platforms as a paged, pull-to-refresh list, with
 * per-rating counts on the filter buttons. The platform and rating radio groups feed setCheckData,
 * which turns the checked pair into the action names requestTypAct and requestAct. Every refresh
 * passes those names, together with the date range and wmid, to the presenter. The presenter
 * answers through showEvaluateData, showSumaryData or getDataFail, which update the shared
 * evaluateList and page and then call dimissProgress to end the refresh state. The adapter reads
 * deliveryType to decide how each review row is drawn.
 */
package com.dw.bossreport.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.base.BasePFragment;
import com.dw.bossreport.app.pojo.EvaluateModel;
import com.dw.bossreport.app.pojo.EvaluateSumaryModel;
import com.dw.bossreport.app.presenter.EvaluateFrmPresent;
import com.dw.bossreport.app.view.EvaluateFrmView;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateFragment extends BasePFragment<EvaluateFrmView, EvaluateFrmPresent> implements EvaluateFrmView {


    @BindView(R.id.rg_delivery)
    RadioGroup mRgDelivery;
    @BindView(R.id.rb_elm)
    RadioButton mRbElm;
    @BindView(R.id.rb_mt)
    RadioButton mRbMt;
    @BindView(R.id.rg_result)
    RadioGroup mRgResult;
    @BindView(R.id.rb_result_all)
    RadioButton mRbResultAll;
    @BindView(R.id.rb_result_good)
    RadioButton mRbResultGood;
    @BindView(R.id.rb_generally)
    RadioButton mRbGenerally;
    @BindView(R.id.rb_bad)
    RadioButton mRbBad;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    private EvaluateAdapter evaluateAdapter;
    /**
     * Backing list shared with evaluateAdapter. It is only cleared or appended to, never replaced,
     * so the adapter always sees the same instance.
     */
    private List<EvaluateModel> evaluateList = new ArrayList();
    private String bmbhs;
    private String startDate;
    private String endDate;
    private String wmid;
    /**
     * True while a pull-to-refresh is running and false during load-more. The response handlers
     * use it to decide whether to clear evaluateList first.
     */
    private boolean isRefresh;
    /**
     * Number of pages already shown. Requests ask for page + 1, so the first request after a
     * refresh asks for page 1.
     */
    private int page = 0;
    /**
     * Starts at TYPE_MT to match the Mt action names set in onCreate.
     */
    private int deliveryType = 1;
    private int TYPE_MT = 1;
    private int TYPE_ELM = 2;
    private String requestAct;
    private String requestTypAct;

    /**
     * Packs the filters into the arguments bundle under keys that onCreate reads back, so the keys
     * must match in both places.
     */
    public static EvaluateFragment newInstance(String startDate, String endDate, String wmid, String bmbhs) {
        EvaluateFragment evaluateFragment = new EvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startDate);
        bundle.putString("endTime", endDate);
        bundle.putString(Constants.WMID, wmid);
        bundle.putString("bmbhs", bmbhs);
        evaluateFragment.setArguments(bundle);
        return evaluateFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            startDate = args.getString("startTime");
            endDate = args.getString("endTime");
            wmid = args.getString(Constants.WMID);
            bmbhs = args.getString("bmbhs");
            // These defaults match the starting deliveryType, so the first load shows all Mt
            // reviews before any button is touched.
            requestAct = "getMtAllEva";
            requestTypAct = "getMtAllCount";
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_delivery_customer_comment;
    }

    @Override
    protected EvaluateFrmPresent createPresenter() {
        return new EvaluateFrmPresent();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Fires the refresh listener set in initListener, which loads both the counts and the
        // first page.
        mSrlRefresh.autoRefresh();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initRecyclerView();
    }

    @Override
    public void initListener() {
        super.initListener();
        mSrlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets paging and fetches the counts as well as page 1.
                isRefresh = true;
                page = 0;
                mPresenter.getSumEvaluateData(requestTypAct, startDate, endDate, wmid);
                mPresenter.getEvaluateData(requestAct, startDate, endDate, wmid, page + 1);

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Load-more asks only for the next page. Because page is advanced in
                // showEvaluateData, a failed load leaves page unchanged and the same page is
                // requested again.
                mPresenter.getEvaluateData(requestAct, startDate, endDate, wmid, page + 1);
            }
        });

        mRgDelivery.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The adapter checks deliveryType when drawing rows. setCheckData receives the
                // platform id and the id of the rating button currently checked.
                if (checkedId == R.id.rb_elm) {
                    deliveryType = TYPE_ELM;
                } else {
                    deliveryType = TYPE_MT;
                }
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
     * 初始化列表
     */
    private void initRecyclerView() {
        evaluateAdapter = new EvaluateAdapter(R.layout.item_delivery_customer_comment, evaluateList);
        mRvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvComment.setAdapter(evaluateAdapter);
    }

    /**
     * 外卖选择类型, 结果选择类型
     *
     * @param deliveryType 选中的外卖平台按钮id
     * @param resultType   选中的评价结果按钮id
     */
    private void setCheckData(int deliveryType, int resultType) {
        // Any platform id other than rb_elm is treated as Mt. Any rating id other than all, good
        // or generally, including -1 when nothing is checked, maps to the bad action. Example:
        // rb_elm with rb_generally gives requestTypAct getElmAllCount and requestAct
        // getElmCenterEva.
        if (deliveryType == R.id.rb_elm) {
            requestTypAct = "getElmAllCount";
            if (resultType == R.id.rb_result_all) {
                requestAct = "getElmAllEva";
            } else if (resultType == R.id.rb_result_good) {
                requestAct = "getElmGoodEva";
            } else if (resultType == R.id.rb_generally) {
                requestAct = "getElmCenterEva";
            } else {
                requestAct = "getElmBadEva";
            }
        } else {
            requestTypAct = "getMtAllCount";
            if (resultType == R.id.rb_result_all) {
                requestAct = "getMtAllEva";
            } else if (resultType == R.id.rb_result_good) {
                requestAct = "getMtGoodEva";
            } else if (resultType == R.id.rb_generally) {
                requestAct = "getMtCenterEva";
            } else {
                requestAct = "getMtBadEva";
            }
        }
        // Reloading through autoRefresh resets page and fetches the counts again for the new
        // platform.
        mSrlRefresh.autoRefresh();
    }

    /**
     * 展示评价数据
     *
     * @param data
     */
    @Override
    public void showEvaluateData(List<EvaluateModel> data) {
        // page grows on every successful response, even an empty one.
        page++;
        if (isRefresh) {
            Log.e("aaaa", "下拉刷新");
            evaluateList.clear();
        } else {
            Log.e("aaaa", "上拉加载");
        }
        // A null or empty result becomes an empty list so the size check below still works. The
        // toast text depends on whether a refresh or a load-more is running.
        if (ListUtil.isNull(data)) {
            data = new ArrayList<>();
            if (isRefresh) {
                ToastUtil.showShortToastSafe(getContext(), "暂无顾客评价内容");
            } else {
                ToastUtil.showShortToastSafe(getContext(), "暂无更多顾客评价内容");
            }
        }
        // Fewer than 20 rows is taken to mean the last page. Example: a refresh returning 20 rows
        // sets page to 1 and keeps load-more on; a following load of 7 rows sets page to 2 and
        // turns load-more off.
        if (data.size() < 20) {
            mSrlRefresh.setEnableLoadMore(false);
        } else {
            mSrlRefresh.setEnableLoadMore(true);
        }
        evaluateList.addAll(data);
        evaluateAdapter.notifyDataSetChanged();
        dimissProgress();
    }

    /**
     * 展示评价统计数据
     *
     * @param data
     */
    @Override
    public void showSumaryData(EvaluateSumaryModel data) {
        if (data != null) {
            String allEva = StringUtil.returnStringOrZero(data.getAll_count());
            // Counts above 999 are capped in the label. Example: all_count 1500 shows 全部(999+),
            // while 42 shows 全部(42).
            mRbResultAll.setText("全部(" + (Integer.parseInt(allEva) > 999 ? "999+" : allEva) + ")");
            String goodEva = StringUtil.returnStringOrZero(data.getGood_eva());
            mRbResultGood.setText("好评(" + (Integer.parseInt(goodEva) > 999 ? "999+" : goodEva) + ")");
            String centerEva = StringUtil.returnStringOrZero(data.getCenter_eva());
            mRbGenerally.setText("中评(" + (Integer.parseInt(centerEva) > 999 ? "999+" : centerEva) + ")");
            String badEva = StringUtil.returnStringOrZero(data.getBad_eva());
            mRbBad.setText("差评(" + (Integer.parseInt(badEva) > 999 ? "999+" : badEva) + ")");
        }

        // Progress is dismissed even when data is null, and the button labels are then left as
        // they were.
        dimissProgress();
    }

    public String getBmbhs() {
        return bmbhs;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        if (resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the new filters come from the result intent, and bmbhs becomes the
            // option and option1 extras joined together. Any other result code keeps the current
            // filters.
            startDate = data.getStringExtra("startTime");
            endDate = data.getStringExtra("endTime");
            wmid = data.getStringExtra(Constants.WMID);
            bmbhs = data.getStringExtra("option") + data.getStringExtra("option1");
            mSrlRefresh.autoRefresh();
        }
    }

    /**
     * 请求数据失败
     */
    @Override
    public void getDataFail() {
        // A failed refresh clears the list so rows from the previous filter do not stay on screen.
        // A failed load-more keeps the rows already shown and leaves page unchanged.
        if (isRefresh) {
            evaluateList.clear();
        }
        evaluateAdapter.notifyDataSetChanged();
        dimissProgress();
    }

    /**
     * 延迟结束刷新和加载并关闭整个页面的进度条
     */
    public void dimissProgress() {
        // Both finish calls are made because this method ends either a refresh or a load-more. The
        // 500 ms delay applies to both of them and to dismissLoading.
        mSrlRefresh.postDelayed(() -> {
            mSrlRefresh.finishRefresh();
            mSrlRefresh.finishLoadMore();
            dismissLoading();
        }, 500);
    }

    /**
     * An inner, non-static class, so convert can read the fragment's current deliveryType. That
     * value, not the item, decides the platform layout of every row.
     */
    class EvaluateAdapter extends BaseQuickAdapter<EvaluateModel> {

        public EvaluateAdapter(int layoutResId, List<EvaluateModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EvaluateModel item) {
            helper.setText(R.id.tv_time, item.getEva_date());
            TextView tv_evaluate_likes = helper.getView(R.id.tv_evaluateLevel);
            helper.setText(R.id.tv_delivery_comment, item.getCommentContent());
            CircleImageView circle_image = helper.getView(R.id.circle_image);
            TextView tv_merchant_reply = helper.getView(R.id.tv_merchant_reply);
            TextView tv_customer_add_review = helper.getView(R.id.tv_customer_add_review);
            String addComment = item.getAddComment();
            // For TYPE_ELM, addComment is shown as the merchant reply; otherwise it is shown as
            // the customer's follow-up. The view that is not used is hidden on every bind because
            // rows are recycled.
            if (deliveryType == TYPE_ELM) {
                circle_image.setImageResource(R.mipmap.icon_elm_header);
                tv_customer_add_review.setVisibility(View.GONE);
                if (StringUtil.hasValue(addComment)) {
                    tv_merchant_reply.setVisibility(View.VISIBLE);
                    tv_merchant_reply.setText("商家回复:" + addComment);
                } else {
                    tv_merchant_reply.setVisibility(View.GONE);
                }
            } else {
                circle_image.setImageResource(R.mipmap.icon_mt_header);
                tv_merchant_reply.setVisibility(View.GONE);
                if (StringUtil.hasValue(addComment)) {
                    tv_customer_add_review.setText("追评:" + addComment);
                    tv_customer_add_review.setVisibility(View.VISIBLE);
                } else {
                    tv_customer_add_review.setVisibility(View.GONE);
                }
            }

            helper.setText(R.id.tv_delivery_depart_name, item.getStore_name());
            RatingBar ratingBar = (RatingBar) helper.getView(R.id.ratingBar);

            float score = StringUtil.returnFloatOrZeor(item.getOrderCommentScore());
            ratingBar.setRating(score);

            // Score bands: below 3 is 差评, 4 and up is 好评, and anything in between is 中评. Example:
            // 3.5 gives 中评, 2.9 gives 差评, and a score of 0 gives 差评.
            if (score < 3) {
                tv_evaluate_likes.setText("差评");
            } else {
                if (score >= 4) {
                    tv_evaluate_likes.setText("好评");
                } else {
                    tv_evaluate_likes.setText("中评");
                }
            }
        }
    }
}
