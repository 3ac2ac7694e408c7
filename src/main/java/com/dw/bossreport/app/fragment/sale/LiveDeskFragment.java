/*
 * Shows a refreshable list of stores, each with three amounts, and opens a store's unpaid-bill
 * list when its row is tapped. onCreate stores option and option1 from the arguments. initData
 * starts a pull-to-refresh whose listener sends them to the presenter, which replies through
 * showBaseData or getDataFail. Loading more is turned off, so every reload replaces the whole
 * list.
 */
package com.dw.bossreport.app.fragment.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.MainActivity;
import com.dw.bossreport.app.base.BasePFragment;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.LiveDeskStoreBean;
import com.dw.bossreport.app.presenter.sale.LiveDeskBasePresenter;
import com.dw.bossreport.app.view.sale.ILiveDeskBaseView;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.MoneyUtils;
import com.dw.bossreport.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日实时
 */
public class LiveDeskFragment extends BasePFragment<ILiveDeskBaseView, LiveDeskBasePresenter> implements
		ILiveDeskBaseView {
	@BindView(R.id.srl_refresh)
	SmartRefreshLayout srlRefresh;
	@BindView(R.id.rvMdtj)
	RecyclerView rvMdtj;

	/**
	 * Shared with the adapter and always changed in place, so notifyDataSetChanged sees the new
	 * rows.
	 */
	private List<LiveDeskStoreBean> storeList = new ArrayList<>();
	CommonAdapter<LiveDeskStoreBean> storeListAdapter;
	/**
	 * Both options are passed unchanged to loadBaseData on every refresh.
	 */
	private String option;
	private String option1;
	private DepartModel departModel;

	public static LiveDeskFragment newInstance(String option, String option1) {
		LiveDeskFragment fragment = new LiveDeskFragment();
		Bundle bundle = new Bundle();
		bundle.putString("option", option);
		bundle.putString("option1", option1);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected LiveDeskBasePresenter createPresenter() {
		return new LiveDeskBasePresenter();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read in onCreate so the values are set before initData starts the first refresh.
		Bundle arguments = getArguments();
		option = arguments.getString("option");
		option1 = arguments.getString("option1");
	}

	@Override
	protected int getContentView() {
		return R.layout.fragment_live_desk;
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		initAdapter();
	}

	private void initAdapter() {
		storeListAdapter = new CommonAdapter<LiveDeskStoreBean>(getContext(), R.layout
				.item_live_desk_store, storeList) {
			@Override
			protected void convert(ViewHolder holder, final LiveDeskStoreBean storeBean, int position) {
				holder.setText(R.id.tvStoreName, storeBean.getBmmc());
				holder.setText(R.id.tvWjje, MoneyUtils.getChineseMoney(storeBean.getWjje()));
				holder.setText(R.id.tvYjje, MoneyUtils.getChineseMoney(storeBean.getYjje()));
				holder.setText(R.id.tvZje, MoneyUtils.getChineseMoney(storeBean.getZje()));
				holder.setOnClickListener(R.id.root, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The new fragment gets the store's bmbh, bmmc and wjje and is pushed
						// under the title "未结账单列表"; the cast requires the host to be MainActivity.
						LiveDeskUnPayListFragment unPayListFragment = LiveDeskUnPayListFragment.newInstance(storeBean
								.getBmbh(),storeBean.getBmmc(),storeBean.getWjje());
						((MainActivity) getActivity()).addFragmentToStack(unPayListFragment,"LiveDeskUnPayListFragment"
								,"未结账单列表");
					}
				});
			}
		};
		rvMdtj.setLayoutManager(new LinearLayoutManager(getActivity()));
		rvMdtj.setAdapter(storeListAdapter);
	}

	@Override
	public void initData() {
		super.initData();
		srlRefresh.autoRefresh();
		// Only pull-down refresh is offered, since the presenter returns the whole list at once.
		srlRefresh.setEnableLoadMore(false);
	}

	@Override
	public void initListener() {
		super.initListener();
		srlRefresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				mPresenter.loadBaseData(option,option1);
			}
		});
	}

	@Override
	public void showBaseData(List<LiveDeskStoreBean> data) {
		// Stopping the indicator first covers both the empty and the filled path.
		srlRefresh.finishRefresh();
		// An empty or null result clears the previous rows and shows a toast.
		if (ListUtil.isNull(data)) {
			ToastUtil.showLongToast("没有数据");
			storeList.clear();
			storeListAdapter.notifyDataSetChanged();
			return;
		}
		// Non-empty results replace the previous rows completely.
		storeList.clear();
		storeList.addAll(data);
		storeListAdapter.notifyDataSetChanged();
	}


	@Override
	public void getDataFail() {
		// A failure only stops the indicator and leaves the current rows on screen.
		srlRefresh.finishRefresh();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On RESULT_OK the department is stored and the list reloads; the reload still sends
		// option and option1.
		if (resultCode == Activity.RESULT_OK) {
			departModel = (DepartModel) data.getSerializableExtra("departModel");
			srlRefresh.autoRefresh();
		}
	}
}
