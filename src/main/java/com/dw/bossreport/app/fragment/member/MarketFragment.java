/*
 * Shows a horizontal row of tabs and, under it, a vertical list of entries for the selected tab,
 * filled through the presenter using the three strings passed in at creation. A pull-to-refresh
 * (started automatically once) calls loadStyleData; showStyleData then picks a tab index and calls
 * loadContentData, and showContentData fills the list and ends the refresh. Tapping a tab changes
 * selectPos and reloads or reuses that tab's entries, while tapping an entry hands it, with the
 * current three strings, to the registered listener. selectPos is shared state: showStyleData and
 * the tab click write it, and the tab adapter reads it to choose each tab's highlight.
 */
package com.dw.bossreport.app.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.dw.bossreport.app.presenter.member.MarketFrmPresent;
import com.dw.bossreport.app.view.member.MarketFrmView;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MarketFragment extends BaseMemberFragment<MarketFrmView, MarketFrmPresent<MarketFrmView>> implements MarketFrmView {
    private MarketStyleAdapter styleAdapter;
    private MarketContentAdapter contentAdapter;
    private String account;
    private String original;
    private String yhyfwqdz;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_style)
    RecyclerView mRvStyle;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    /**
     * Each load clears and refills these same list objects and then notifies the adapter built on
     * them, so they are mutated in place rather than reassigned.
     */
    private List<MarketStyleModel> styleList = new ArrayList<>();
    private List<MarketContentModel> contentList = new ArrayList<>();
    /**
     * Keyed by a tab's getHdlx() value; a tab click that finds an entry here skips the presenter,
     * and showStyleData empties it on every tab reload.
     */
    private HashMap<String, ArrayList<MarketContentModel>> hashMap = new HashMap<>();
    private OnActivitiesItemClickListener listener;

    /**
     * -1 means no tab chosen yet; the first non-empty tab load sets it to 0.
     */
    private int selectPos = -1;

    /**
     * The strings travel in the arguments Bundle, which survives fragment recreation, and onCreate
     * copies them into fields.
     */
    public static MarketFragment newInstance(String yhyfwqdz, String account, String original) {
        MarketFragment fragment = new MarketFragment();
        Bundle args = new Bundle();
        args.putString(Constants.CONDITIONS_ACCOUNT, account);
        args.putString(Constants.CONDITIONS_ORIGINAL, original);
        args.putString(Constants.CONDITIONS_YHYFWQDZ, yhyfwqdz);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MarketFrmPresent createPresenter() {
        return new MarketFrmPresent<>();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_market;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without newInstance keeps all three fields null, and they are passed to
        // the presenter as they are.
        if (getArguments() != null) {
            account = getArguments().getString(Constants.CONDITIONS_ACCOUNT);
            original = getArguments().getString(Constants.CONDITIONS_ORIGINAL);
            yhyfwqdz = getArguments().getString(Constants.CONDITIONS_YHYFWQDZ);
        }
    }

    @Override
    public void initView(View mRootView) {
        super.initView(mRootView);
        // The content list does not take nested scroll gestures itself.
        mRvContent.setNestedScrollingEnabled(false);
        // Both adapters exist before the first load, so the show* callbacks always find them.
        initStyleRecyclerView();
        initContentRecyclerView();
        // The refresh indicator started here is ended only by dismissProgress.
        mSrlRefresh.autoRefresh();
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadStyleData(yhyfwqdz, account, original);
            }
        });
    }

    private void initContentRecyclerView() {
        contentAdapter = new MarketContentAdapter(R.layout.item_market_content, contentList);
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvContent.setAdapter(contentAdapter);
        /*间距*/
        mRvContent.addItemDecoration(
                new SpacesItemDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.dp10))
        );
        /*点击事件*/
        contentAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes contentList directly, since it is the adapter's data.
                MarketContentModel item = contentList.get(position);
                if (listener != null) {
                    listener.itemClick(yhyfwqdz, account, original, item);
                }
            }
        });
    }

    private void initStyleRecyclerView() {
        styleAdapter = new MarketStyleAdapter(R.layout.item_style, styleList);
        mRvStyle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRvStyle.setAdapter(styleAdapter);
        /*间距*/
        mRvStyle.addItemDecoration(new SpacesItemDecoration(10));
        /*点击事件*/
        styleAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every tab is redrawn so the old highlight clears and the tapped tab takes it.
                selectPos = position;
                styleAdapter.notifyDataSetChanged();
                MarketStyleModel item = styleList.get(position);
                ArrayList<MarketContentModel> data = hashMap.get(item.getHdlx());
                if (data == null) {
                    // The answer arrives through showContentData or loadContentDataFail.
                    mPresenter.loadContentData(yhyfwqdz, account, original, item.getHdlx());
                } else {
                    contentList.clear();
                    contentList.addAll(data);
                }
            }
        });
    }

    /**
     * Keeps selectPos when it still fits the new tabs, otherwise resets to 0: selectPos 1 with 4
     * tabs stays 1, selectPos 3 with 2 tabs becomes 0. Only the empty branch dismisses progress at
     * once, because no content load follows; otherwise showContentData or loadContentDataFail ends
     * it.
     */
    @Override
    public void showStyleData(List<MarketStyleModel> mData) {
        // Cached entries belong to the previous tab set, so they are dropped.
        hashMap.clear();
        styleList.clear();
        if (ListUtil.hasValue(mData)) {
            styleList.addAll(mData);

            if (-1 != selectPos && selectPos < mData.size()) {
                mPresenter.loadContentData(yhyfwqdz, account, original, mData.get(selectPos).getHdlx());
            } else {
                selectPos = 0;
                mPresenter.loadContentData(yhyfwqdz, account, original, mData.get(0).getHdlx());
            }
        } else {
            styleList.addAll(new ArrayList<MarketStyleModel>());
            // With no tabs the entry list is emptied as well.
            contentList.clear();
            contentAdapter.notifyDataSetChanged();
            dismissProgress();
        }
        // Runs in both branches so the tab row always matches styleList and selectPos.
        styleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showContentData(List<MarketContentModel> mData) {
        contentList.clear();
        // A null result is treated as an empty list.
        if (ListUtil.isNull(mData)) {
            mData = new ArrayList<>();
        }
        contentList.addAll(mData);
        contentAdapter.notifyDataSetChanged();
        dismissProgress();
    }

    /**
     * Failures only end the indicators; both lists keep what they held.
     */
    @Override
    public void loadContentDataFail() {
        dismissProgress();
    }

    @Override
    public void getDataFail() {
        dismissProgress();
    }

    /**
     * Posts to the main looper, so it may be called from any thread; refresh and loading end 500
     * ms after the call, and each call posts its own runnable.
     */
    private void dismissProgress() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mSrlRefresh.finishRefresh();
                dismissLoading();
            }
        }, 500L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == getActivity().RESULT_OK) {
            // The result intent replaces all three strings; a missing extra becomes null.
            account = data.getStringExtra(Constants.CONDITIONS_ACCOUNT);
            original = data.getStringExtra(Constants.CONDITIONS_ORIGINAL);
            yhyfwqdz = data.getStringExtra(Constants.CONDITIONS_YHYFWQDZ);
            // selectPos is kept, so the same tab index is reselected if the new tab list is long
            // enough.
            mPresenter.loadStyleData(yhyfwqdz, account, original);
        }
    }

    /**
     * An inner class, so convert can read the fragment's selectPos and resources.
     */
    class MarketStyleAdapter extends BaseQuickAdapter<MarketStyleModel> {
        public MarketStyleAdapter(int layoutResId, @Nullable List<MarketStyleModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MarketStyleModel item) {
            TextView mTvStyle = (TextView) holder.getView(R.id.tv_name);
            mTvStyle.setText(item.getHdlx());
            // The holder's adapter position is compared with selectPos to pick the checked or
            // normal look.
            if (selectPos == holder.getAdapterPosition()) {
                mTvStyle.setBackgroundResource(R.drawable.turnover_checked);
                mTvStyle.setTextColor(getResources().getColor(R.color.white));
            } else {
                mTvStyle.setBackgroundResource(R.drawable.turnover_normal);
                mTvStyle.setTextColor(getResources().getColor(R.color.A0A0A0));
            }
        }
    }

    class MarketContentAdapter extends BaseQuickAdapter<MarketContentModel> {
        public MarketContentAdapter(int layoutResId, @Nullable List<MarketContentModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MarketContentModel mData) {
            holder.setText(R.id.tv_name, mData.getHdmc());
            // Start and end values are joined with a fixed separator character.
            holder.setText(R.id.tv_time, mData.getKssj() + "至" + mData.getJssj());
            holder.setText(R.id.tv_object, mData.getHdlx());
        }
    }

    /**
     * Receives the fragment's current three strings along with the tapped entry.
     */
    public interface OnActivitiesItemClickListener {
        void itemClick(String yhyfwqdz, String account, String original, MarketContentModel item);
    }

    /**
     * Only one listener is held; a later call replaces it, and null stops forwarding.
     */
    public void setOnActivitiesItemClickListener(OnActivitiesItemClickListener listener) {
        this.listener = listener;
    }
}
