/*
 * Shows the current shop's delivery orders (Constants.shopBmbh), filtered by a status picked in a
 * radio group, and opens a detail screen when a row is tapped. Pull-to-refresh, a radio change and
 * the search dialog all call the presenter's loadPsdjbxx. Results come back through notifyData,
 * which refills psdjbxxList and tells the adapter to redraw. curStatus is shared by the radio and
 * refresh listeners, so a refresh reloads the status last chosen. initListener uses adapter, so
 * initAdapter must already have run.
 */
package com.dw.bossreport.app.fragment.goodsorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.goodsorder.OrderDetailActivity;
import com.dw.bossreport.app.adapter.OrderListAdapter;
import com.dw.bossreport.app.base.BaseTPFragment;
import com.dw.bossreport.app.dialogFragment.SearchOrderDialogFragment;
import com.dw.bossreport.app.pojo.Psdjbxx;
import com.dw.bossreport.app.presenter.goodsorder.OrdersPresenter;
import com.dw.bossreport.app.view.goodsorder.IOrderView;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.widget.BadgeRadioButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseTPFragment<IOrderView, OrdersPresenter> implements IOrderView {

    @BindView(R.id.rb_all_order)
   BadgeRadioButton rbAllOrder;
    @BindView(R.id.rb_unaudit_order)
    BadgeRadioButton rbUnauditOrder;
    @BindView(R.id.rb_audit_order)
    BadgeRadioButton rbAuditOrder;
    @BindView(R.id.rg_order_state)
    RadioGroup rgOrderState;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    OrderListAdapter adapter;
    List<Psdjbxx> psdjbxxList = new ArrayList<>();

    /**
     * Status code sent to the presenter: changeDeliveryOrder sets 0 for rb_all_order, 1 for
     * rb_unaudit_order and 2 for rb_audit_order.
     */
    private int curStatus = 0; //当前状态

    @Override
    protected OrdersPresenter createPresenter() {
        return new OrdersPresenter();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initTitle();
        getEmptyView();
        initAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        srlRefresh.autoRefresh();
    }

    @Override
    public void initListener() {
        super.initListener();

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Reloads with curStatus and empty filters. A search does not change curStatus, so
                // refreshing after a search drops the search values and shows the radio-selected
                // status again.
                mPresenter.loadPsdjbxx(curStatus,"","",Constants.shopBmbh,"","");
            }
        });

        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position is used directly as an index into psdjbxxList, the list
                // that notifyData refills.
                Psdjbxx psdjbxx = psdjbxxList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("psdbh", psdjbxx.getPsdbh());
                bundle.putSerializable("psdjbxx",psdjbxx);
                bundle.putInt("from",1);
                // The detail screen gets the order number, the whole order object, a source flag
                // of 1 and its processing status as an int.
                bundle.putInt("state", Integer.parseInt(StringUtil.returnStringOrZero(psdjbxx.getJhclzt())));
                startActivity(OrderDetailActivity.class, bundle);
            }
        });

        // Sets the empty view here, and again in notifyData when a load returns nothing.
        adapter.setEmptyView(emptyView);



        rgOrderState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                changeDeliveryOrder(group,checkedId);
            }
        });
    }

    private void initTitle(){
        setTitleBack(true);
        setTitleLeftIcon1(R.mipmap.back_top);
        setTitleRightIcon1(R.mipmap.search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchDialog();
            }
        });
    }

    private void initAdapter(){
        // The adapter is built only once, so a recreated view reuses the same adapter and backing
        // list.
        if(adapter == null)
            adapter = new OrderListAdapter(psdjbxxList);

        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(adapter);
    }

    private void changeDeliveryOrder(RadioGroup group, int checkedId){
        // An id outside the three cases leaves curStatus unchanged and loads nothing.
        switch (checkedId){
            case R.id.rb_all_order:
                curStatus = 0;
                mPresenter.loadPsdjbxx(curStatus,"","",Constants.shopBmbh,"","");
                break;
            case R.id.rb_unaudit_order:
                curStatus = 1;
                mPresenter.loadPsdjbxx(curStatus,"","",Constants.shopBmbh,"","");
                break;
            case R.id.rb_audit_order:
                curStatus = 2;
                mPresenter.loadPsdjbxx(curStatus,"","",Constants.shopBmbh,"","");
                break;
        }
    }

    private void showSearchDialog(){
        SearchOrderDialogFragment dialogFragment = SearchOrderDialogFragment.newInstance();
        // Shown with an empty tag. The listener is attached after show, so it only matters for
        // selections made after that point.
        dialogFragment.show(getActivity().getSupportFragmentManager(),"");

        dialogFragment.setItemClickListener(new SearchOrderDialogFragment.ItemClickListener() {
            @Override
            public void itemClick(int state, String value1, String value2, String value3, String value4, String value5) {
                // search criteria are passed to the presenter in the order the dialog reports them
                mPresenter.loadPsdjbxx(state,value1,value2,value3,value4,value5);
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_shop_orders;
    }

    @Override
    public void getDataFail() {

    }

    @Override
    public void notifyData(List<Psdjbxx> psdjbxxList) {
        // Called after every load, including ones started by a radio change or a search, not only
        // after a pull.
        srlRefresh.finishRefresh();

        // The list is cleared first, so each result replaces the old rows instead of adding to
        // them. A null or empty result leaves the list empty and shows the empty view.
        this.psdjbxxList.clear();
        if(ListUtil.hasValue(psdjbxxList)){
            this.psdjbxxList.addAll(psdjbxxList);
        }else{
            adapter.setEmptyView(emptyView);
        }


        adapter.notifyDataSetChanged();
    }
}
