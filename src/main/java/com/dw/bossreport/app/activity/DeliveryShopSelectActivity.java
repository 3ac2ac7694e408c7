/*
 * Shop picker for delivery status. A pull-to-refresh asks the presenter for shops, and
 * notifyDeliveryShopData keeps the full result in allDataList and copies it into shopList, the
 * list given to the adapter. Each change to the search text rebuilds shopList from allDataList by
 * shop name or its pinyin. Tapping a row writes that shop's fields to preferences, posts a
 * DeliveryShopSelectEvent and closes the screen.
 */
package com.dw.bossreport.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.adapter.DeliveryShopAdapter;
import com.dw.bossreport.app.base.BaseTPActivity;
import com.dw.bossreport.app.eventbean.DeliveryShopSelectEvent;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.presenter.DeliveryShopSelectPresenter;
import com.dw.bossreport.app.view.IDeliveryShopSelectView;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.PinYinUtil;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.StringUtil;
import com.ruffian.library.widget.REditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功    能：配送状态查询--选择店铺
 */
public class DeliveryShopSelectActivity extends BaseTPActivity<IDeliveryShopSelectView, DeliveryShopSelectPresenter> implements IDeliveryShopSelectView {

    @BindView(R.id.et_search)
    REditText etSearch;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.srl_delivery_shop)
    SmartRefreshLayout srlRefresh;//下拉刷新和上拉加载更多

    /**
     * Given to the adapter and only changed in place with clear and addAll; item clicks index into
     * it by position, so it must hold the rows being shown.
     */
    private List<DepartModel> shopList = new ArrayList<>();
    private boolean fromFragment;

    private DeliveryShopAdapter adapter;
    /**
     * The latest full result from the presenter, null before the first load; the search filter
     * reads it and never changes it.
     */
    private List<DepartModel> allDataList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_delivery_shop_select;
    }

    @Override
    protected DeliveryShopSelectPresenter createPresenter() {
        return new DeliveryShopSelectPresenter();
    }


    @Override
    public void initView() {
        super.initView();
        setTitle("选择店铺");
        setTitleBack(true);
        initAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        // False when the caller sets no extra; it is only passed on in the posted event.
        fromFragment = getIntent().getBooleanExtra("fromFragment", false);
        srlRefresh.autoRefresh();//自动刷新
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadDeliveryShop();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change rebuilds shopList from allDataList. For example, a query "ab" keeps
                // a shop whose uppercased pinyin contains "AB". An empty query restores every
                // shop, and with no data loaded the list stays empty.
                shopList.clear();
                if (StringUtil.isNotNull(s.toString())) {
                    if (ListUtil.hasValue(allDataList)) {
                        for (DepartModel departModel : allDataList) {
                            String bmmc = departModel.getBmmc();
                            if (StringUtil.hasValue(bmmc)) {
                                // A query with any Chinese character is matched only as a
                                // substring of the name, so its Latin letters are never compared
                                // with pinyin.
                                if (PinYinUtil.isHaveChina(s.toString())) {//包含中文
                                    if (bmmc.contains(s.toString())) {
                                        shopList.add(departModel);
                                    }
                                } else {
                                    String pinYin = PinYinUtil.getPingYin(bmmc);//单位名称-全拼
                                    if (pinYin.toUpperCase().contains(s.toString().toUpperCase())) {//包含英文
                                        shopList.add(departModel);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (ListUtil.hasValue(allDataList)) {
                        shopList.addAll(allDataList);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The position refers to shopList as currently filtered, not to allDataList.
        adapter.setOnRecyclerViewItemClickListener((view, position) -> {
            saveSpAndBack(shopList.get(position));
        });
    }

    /**
     * 保存所选店铺信息并返回
     *
     * @param departModel 选中的店铺
     */
    private void saveSpAndBack(DepartModel departModel) {
        String ip = PreferenceUtil.getString(this, "ip", "");
        String yhbh = PreferenceUtil.getString(this, "yhbh", "");
        String bmmc = departModel.getBmmc();
        // Example: ip "A", yhbh "B" and shop name "C" store "AB&&C".
        String shopAndDepartName = yhbh + "&&" + bmmc;
        String deliverShopName = ip + shopAndDepartName;
        PreferenceUtil.setValue(this, PreferenceUtil.DELIVERY_SHOP_NAME, deliverShopName);//配送:店铺&&部门
        PreferenceUtil.setValue(this, PreferenceUtil.YHYFWQDZ, departModel.getYhyfwqdz());//用户应用服务器地址
        PreferenceUtil.setValue(this, PreferenceUtil.WXFDBH, departModel.getWxfdbh());//微信分店编号
        PreferenceUtil.setValue(this, PreferenceUtil.WXGZH, departModel.getWxgzh());//微信公众号
        PreferenceUtil.setValue(this, PreferenceUtil.ORIGINAL, departModel.getWxysid());//原始ID+微信原始ID
        // Subscribers receive the model, its key fields and fromFragment; the screen closes right
        // after posting.
        EventBus.getDefault().post(new DeliveryShopSelectEvent(departModel, fromFragment, departModel.getBmmc(), departModel.getYhyfwqdz(), departModel.getWxfdbh(), departModel.getWxgzh(), departModel.getWxysid()));
        finish();
    }

    private void initAdapter() {
        // Created only once; initListener dereferences adapter, so this must run before it.
        if (adapter == null) {
            adapter = new DeliveryShopAdapter(shopList);
        }
        rvShop.setLayoutManager(new LinearLayoutManager(this));
        rvShop.setAdapter(adapter);
    }


    @Override
    public void notifyDeliveryShopData(List<DepartModel> list) {
        // A new result replaces the full list and shows all of it, even while search text is
        // present; a null result leaves allDataList null and shopList empty.
        allDataList = list;
        shopList.clear();
        if (list != null) {
            shopList.addAll(list);
        }
        srlRefresh.finishRefresh();//结束刷新
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getDataFail() {

    }
}
