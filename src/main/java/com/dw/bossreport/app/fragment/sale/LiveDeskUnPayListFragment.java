/*
 * Lists the unpaid orders of one store, identified by bmbh, with bmmc as the title and wjje as the
 * starting total. A pull-to-refresh, or an activity result of RESULT_OK, asks the presenter to
 * load the orders for bmbh. showBaseData puts the orders in a RecyclerView and recomputes the
 * unpaid total from each row's Ys. Tapping a row opens LiveDeskUnPayDetailFragment for that row's
 * wmdbh through MainActivity's fragment stack.
 */
package com.dw.bossreport.app.fragment.sale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.base.BasePFragment;
import com.dw.bossreport.app.itemDecoration.SpacesItemDecoration;
import com.dw.bossreport.app.pojo.WmlsbjbBean;
import com.dw.bossreport.app.presenter.sale.LiveDeskUnPayBasePresenter;
import com.dw.bossreport.app.view.sale.ILiveDeskUnPayBaseView;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.MoneyUtils;
import com.dw.bossreport.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class LiveDeskUnPayListFragment extends BasePFragment<ILiveDeskUnPayBaseView, LiveDeskUnPayBasePresenter>
        implements ILiveDeskUnPayBaseView {

    private String bmbh;
    private String bmmc;
    private String wjje;

    /**
     * All three values travel in the arguments Bundle, so they survive fragment recreation;
     * onCreate reads them back under the same keys.
     */
    public static LiveDeskUnPayListFragment newInstance(String bmbh, String bmmc, String wjje) {
        LiveDeskUnPayListFragment fragment = new LiveDeskUnPayListFragment();
        Bundle args = new Bundle();
        args.putString("bmbh", bmbh);
        args.putString("bmmc", bmmc);
        args.putString("wjje", wjje);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LiveDeskUnPayBasePresenter createPresenter() {
        return new LiveDeskUnPayBasePresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_live_desk_unpay_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        bmbh = bundle.getString("bmbh");
        bmmc = bundle.getString("bmmc");
        // Bundle.getString with a default returns "0" both when the key is absent and when null
        // was stored, so the total view starts from a zero amount in either case.
        wjje = bundle.getString("wjje", "0");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        tvStoreName.setText(bmmc);
        // The total passed in is shown only until the first load that returns rows, which replaces
        // it with the sum of those rows.
        tvWjje.setText(MoneyUtils.getChineseMoney(wjje));
        initAdapter();
    }

    /**
     * The adapter holds wmlsbjbList itself; showBaseData changes that list's contents in place and
     * then notifies the adapter.
     */
    CommonAdapter<WmlsbjbBean> wmlsbjbListAdapter;
    private List<WmlsbjbBean> wmlsbjbList = new ArrayList();
    private void initAdapter() {
        wmlsbjbListAdapter = new CommonAdapter<WmlsbjbBean>(getContext(), R.layout.item_live_desk_store_unpay, wmlsbjbList) {
            @Override
            protected void convert(ViewHolder holder, final WmlsbjbBean wmlsbjbBean, int position) {
                holder.setText(R.id.tvKdsj, wmlsbjbBean.getJysj());
                holder.setText(R.id.tvZh, wmlsbjbBean.getZh());
                holder.setText(R.id.tvRs, ""+wmlsbjbBean.getJcrs());
                holder.setText(R.id.tvWjje, MoneyUtils.getChineseMoney(wmlsbjbBean.getYs()));
                // wmlsbjbBean is final, so the listener reads the row bound at this moment; each
                // rebind installs a new listener for the new row.
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The host activity must be MainActivity, or the cast throws
                        // ClassCastException; the detail fragment is pushed with a fixed tag and
                        // with the store name bmmc.
                        LiveDeskUnPayDetailFragment fragment = LiveDeskUnPayDetailFragment.newInstance(wmlsbjbBean.getWmdbh());
                        ((MainActivity) getActivity()).addFragmentToStack(fragment, "LiveDeskUnPayDetailFragment", bmmc);
                    }
                });
            }
        };
        rvUnPayList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvUnPayList.addItemDecoration(new SpacesItemDecoration(10));
        rvUnPayList.setAdapter(wmlsbjbListAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // autoRefresh runs the listener set in initListener, so the first load happens without a
        // pull; load-more is off because the list only refreshes and has no paging.
        srlRefresh.autoRefresh();
        //不需要加载
        srlRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each refresh reloads by the store key bmbh read in onCreate.
                mPresenter.loadBaseData(bmbh);
            }
        });
    }

    @Override
    public void showBaseData(List<WmlsbjbBean> list) {
        // Ends the refresh indicator before either branch, so it stops whether or not rows came
        // back.
        srlRefresh.finishRefresh();
        // With a null or empty list a toast appears and the earlier rows and total are cleared.
        if (ListUtil.isNull(list)) {
            ToastUtil.showLongToast("没有数据");
            wmlsbjbList.clear();
            wmlsbjbListAdapter.notifyDataSetChanged();
            tvWjje.setText(MoneyUtils.getChineseMoney("0"));
        } else {
            //更新UI
            wmlsbjbList.clear();
            wmlsbjbList.addAll(list);
            wmlsbjbListAdapter.notifyDataSetChanged();
            //计算未结总金额
            BigDecimal wjje = BigDecimal.ZERO;
            for (WmlsbjbBean wmlsbjbBean :list) {
                wjje = wjje.add(BigDecimal.valueOf(Double.parseDouble(wmlsbjbBean.getYs())));
            }
            // The sum goes through toPlainString: Ys values "10" and "5.5" give "15.5" before
            // money formatting.
            tvWjje.setText(MoneyUtils.getChineseMoney(wjje.toPlainString()));
        }
    }

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.tvStoreName)
    TextView tvStoreName;

    @BindView(R.id.tvWjje)
    TextView tvWjje;

    @BindView(R.id.rvUnPayList)
    RecyclerView rvUnPayList;

    @Override
    public void getDataFail() {
        srlRefresh.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result, whatever its requestCode, reloads through autoRefresh and so
        // through the refresh listener.
        if (resultCode == getActivity().RESULT_OK) {
            srlRefresh.autoRefresh();
        }
    }
}
