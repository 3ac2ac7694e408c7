/*
 * Shows marketing activities in two lists: a horizontal row of activity types and a vertical list
 * of the activities of the selected type. A pull to refresh, started automatically in initView,
 * asks the presenter for the types. showStyleData then picks a selection and requests that type's
 * activities, which arrive in showContentData. Tapping a type requests its activities again unless
 * hashMap already holds them, and tapping an activity passes it with the three request strings to
 * the registered listener. The request strings come from the arguments in onCreate and can be
 * replaced by an activity result, which reloads everything. Content results, failures and an empty
 * type list end the refresh and loading indicators after a short delay.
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
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.fragment.BaseFragment.BaseMemberFragment;
import com.dw.bossreport.app.itemDecoration.SpacesItemDecoration;
import com.dw.bossreport.app.pojo.MarketContentModel;
import com.dw.bossreport.app.pojo.MarketStyleModel;
import com.dw.bossreport.app.presenter.MarketFrmPresent;
import com.dw.bossreport.app.view.MarketFrmView;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarketFragment extends BaseMemberFragment<MarketFrmView, MarketFrmPresent<MarketFrmView>> implements MarketFrmView {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_style)
    RecyclerView mRvStyle;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    private MarketStyleAdapter styleAdapter;
    private MarketContentAdapter contentAdapter;
    /**
     * These backing lists are handed to the adapters and are cleared and refilled in place, never
     * replaced. Click handlers index them with the adapter position.
     */
    private List<MarketStyleModel> styleList = new ArrayList<>();
    private List<MarketContentModel> contentList = new ArrayList<>();
    /**
     * Maps an activity type string (getHdlx) to its activities. A hit lets a type tap skip the
     * request, and the whole map is emptied each time the types are reloaded.
     */
    private HashMap<String, ArrayList<MarketContentModel>> hashMap = new HashMap<>();
    //网络请求参数
    private String yhyfwqdz, account, original;
    //当前选中的活动类型位置，-1表示未选择
    private int selectPos = -1;
    /**
     * A single receiver for activity taps; while it is null, taps do nothing.
     */
    private OnActivitiesItemClickListener listener;
    /**
     * Packs the three request strings into the fragment arguments, and onCreate reads them back
     * under the same Constants keys.
     */
    public static MarketFragment newInstance(String yhyfwqdz, String account, String original) {
        MarketFragment chainGrowthFragment = new MarketFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.CONDITIONS_ACCOUNT, account);
        bundle.putString(Constants.CONDITIONS_ORIGINAL, original);
        bundle.putString(Constants.CONDITIONS_YHYFWQDZ,yhyfwqdz);
        chainGrowthFragment.setArguments(bundle);
        return chainGrowthFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three strings stay null and are passed to the presenter as null.
        if(getArguments() != null){
            account = getArguments().getString(Constants.CONDITIONS_ACCOUNT);
            original = getArguments().getString(Constants.CONDITIONS_ORIGINAL);
            yhyfwqdz = getArguments().getString(Constants.CONDITIONS_YHYFWQDZ);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_market;
    }

    @Override
    protected MarketFrmPresent createPresenter() {
        return new MarketFrmPresent();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mRvContent.setNestedScrollingEnabled(false);
        initStyleRecyclerView();
        initContentRecyclerView();
        // The automatic refresh and the listener set below make the first type request, and later
        // pulls repeat it with the current request strings.
        mSrlRefresh.autoRefresh();
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.loadStyleData(yhyfwqdz,account,original);
            }
        });
    }

    private void initContentRecyclerView() {
        contentAdapter = new MarketContentAdapter(R.layout.item_market_content, contentList);
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvContent.setAdapter(contentAdapter);
        // The spacing between activities comes from the dp10 dimension, converted to pixels.
        mRvContent.addItemDecoration(new SpacesItemDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.dp10)));
        contentAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes contentList directly, because that list is the adapter's data
                // in display order.
                MarketContentModel contentModel = contentList.get(position);
                if(listener != null) {
                    listener.itemClick(yhyfwqdz,account,original,contentModel);
                }
            }
        });
    }

    private void initStyleRecyclerView() {
        //活动类型
        styleAdapter = new MarketStyleAdapter(R.layout.item_style, styleList);
        mRvStyle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRvStyle.setAdapter(styleAdapter);
        // The type row spacing is the literal 10 passed through as pixels, not a dimension
        // resource.
        mRvStyle.addItemDecoration(new SpacesItemDecoration(10));
        styleAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tap is stored before rebinding, so MarketStyleAdapter.convert draws the new
                // item checked and the old one normal.
                selectPos = position;
                styleAdapter.notifyDataSetChanged();
                MarketStyleModel styleModel = styleList.get(position);
                // A miss sends a request whose result fills the list in showContentData. A hit
                // copies the cached activities into contentList.
                ArrayList<MarketContentModel> list = hashMap.get(styleModel.getHdlx());
                if(list == null){
                    //请求接口数据
                    mPresenter.loadContentData(yhyfwqdz,account,original,styleModel.getHdlx());
                }else{
                    //使用缓存
                    contentList.clear();
                    contentList.addAll(list);
                }
            }
        });
    }

    @Override
    public void showStyleData(List<MarketStyleModel> list) {
        // The cache and the type list are both cleared first, so cached activities never outlive a
        // type reload.
        hashMap.clear();
        styleList.clear();
        if(ListUtil.hasValue(list)){
            styleList.addAll(list);
            // The previous selection is kept while it is still in range; otherwise it falls back
            // to the first type. For example, with selectPos 3 and a new list of 2 types,
            // selectPos becomes 0 and type 0 is requested, while selectPos 1 with 4 types requests
            // type 1. The indicators keep running until the content request reports back.
            if(-1 == selectPos || selectPos >= list.size()){
                selectPos = 0;
                mPresenter.loadContentData(yhyfwqdz,account,original,list.get(0).getHdlx());
            }else{
                mPresenter.loadContentData(yhyfwqdz,account,original,list.get(selectPos).getHdlx());
            }
        }else{
            styleList.addAll(new ArrayList<>());
            // With no types the activity list is emptied and the indicators end here, since no
            // content request will follow.
            contentList.clear();
            contentAdapter.notifyDataSetChanged();
            dismissProgress();
        }
        styleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showContentData(List<MarketContentModel> list) {
        contentList.clear();
        // When ListUtil.isNull reports true for the list, an empty list is used instead, so the
        // adapter always has a list to show.
        List<MarketContentModel> noNullList = ListUtil.isNull(list) ? new ArrayList<>() : list;
        contentList.addAll(noNullList);
        contentAdapter.notifyDataSetChanged();
        dismissProgress();
    }

    @Override
    public void loadContentDataFail() {
        // A failed activity request leaves contentList as it was and only ends the indicators.
        dismissProgress();
    }

    @Override
    public void getDataFail() {
        // This failure path also ends the indicators and leaves both lists untouched.
        dismissProgress();
    }

    //结束刷新动画加载动画
    private void dismissProgress() {
        // Posting to the main looper means any thread may call this method. finishRefresh and
        // dismissLoading run 500 ms after the call.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mSrlRefresh.finishRefresh();
                dismissLoading();
            }
        }, 500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result replaces the three request strings and reloads the types. In that case
        // the Intent must be non-null, and any extra it lacks becomes null.
        if (resultCode == Activity.RESULT_OK) {
            account = data.getStringExtra(Constants.CONDITIONS_ACCOUNT);
            original = data.getStringExtra(Constants.CONDITIONS_ORIGINAL);
            yhyfwqdz = data.getStringExtra(Constants.CONDITIONS_YHYFWQDZ);
            mPresenter.loadStyleData(yhyfwqdz,account,original);
        }
    }

    /**
     * Replaces any earlier listener, and passing null turns activity taps into no-ops.
     */
    public void setOnActivitiesItemClickListener(OnActivitiesItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnActivitiesItemClickListener {
        /**
         * The zh parameter receives the account string held by the fragment.
         */
        void itemClick(String yhyfwqdz,String zh,String original,MarketContentModel marketContentModel);
    }

    class MarketStyleAdapter extends BaseQuickAdapter<MarketStyleModel> {

        public MarketStyleAdapter(int id, List<MarketStyleModel> list) {
            super(id, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, MarketStyleModel itemData) {
            TextView name = (TextView) helper.getView(R.id.tv_name);
            name.setText(itemData.getHdlx());
            // The holder's adapter position is compared with selectPos, so only the item at
            // selectPos is drawn checked. With selectPos at -1, no item is checked.
            if (selectPos == helper.getAdapterPosition()) {
                name.setBackgroundResource(R.drawable.turnover_checked);
                name.setTextColor(getResources().getColor(R.color.white));
            } else {
                name.setBackgroundResource(R.drawable.turnover_normal);
                name.setTextColor(getResources().getColor(R.color.A0A0A0));
            }
        }
    }

    class MarketContentAdapter extends BaseQuickAdapter<MarketContentModel> {

        public MarketContentAdapter(int layoutResId, List<MarketContentModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MarketContentModel itemData) {
            // The time line joins the start and end times with 至 between them, and the third text
            // shows the activity type.
            helper.setText(R.id.tv_name, itemData.getHdmc())
                    .setText(R.id.tv_time, itemData.getKssj() + "至" + itemData.getJssj())
                    .setText(R.id.tv_object, itemData.getHdlx());
        }
    }
}
