/*
 * Lists delivery shops, filters them as the user types, and stores the chosen shop's settings
 * before closing. initData reads the fromFragment flag and starts an automatic refresh; the
 * refresh listener asks the presenter to load shops, and the result returns through
 * notifyDeliveryShopData, which runs the current search over it. filterShopList rebuilds shopList,
 * the list the adapter displays, from allDataList on every load and keystroke. A tap takes the
 * shop at that row of the filtered list, saves its fields to preferences, posts a
 * DeliveryShopSelectEvent and finishes.
 */
package com.dw.bossreport.app.activity.member;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;

import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.adapter.DeliveryShopAdapter;
import com.dw.bossreport.app.base.BaseTPActivity;
import com.dw.bossreport.app.eventbean.DeliveryShopSelectEvent;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.presenter.member.DeliveryShopSelectPresenter;
import com.dw.bossreport.app.services.WechatOrderService;
import com.dw.bossreport.app.view.member.IDeliveryShopSelectView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.PinYinUtil;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.StringUtil;
import com.orhanobut.logger.Logger;
import com.ruffian.library.widget.REditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明 外卖选择店铺
 */
public class DeliveryShopSelectActivity extends BaseTPActivity<IDeliveryShopSelectView, DeliveryShopSelectPresenter> implements IDeliveryShopSelectView {

    REditText etSearch;
    /**
     * Backing list of the adapter; it is cleared and refilled in place, never reassigned, so the
     * adapter always shows the current rows.
     */
    private List<DepartModel> shopList = new ArrayList<>();
    /**
     * Full result of the last load; null until the first load arrives, which filterShopList
     * tolerates through ListUtil.hasValue.
     */
    private List<DepartModel> allDataList;
    private DeliveryShopAdapter adapter;
    RecyclerView rvShop;
    SmartRefreshLayout srlRefresh;
    private boolean fromFragment;

    @Override
    protected DeliveryShopSelectPresenter createPresenter() {
        return new DeliveryShopSelectPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_delivery_shop_select;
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
        fromFragment = getIntent().getBooleanExtra("fromFragment",false);
        // 加载数据
        srlRefresh.autoRefresh();
    }

    @Override
    public void initListener() {
        super.initListener();
        //刷新
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each pull or automatic refresh reloads the whole list; the outcome arrives in
                // notifyDeliveryShopData.
                mPresenter.loadYhyfwqdzList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });



        // 搜索框输入监听
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change, deletions included, so emptying the box shows every
                // loaded shop again.
                filterShopList(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //　选择店铺
        adapter.setOnRecyclerViewItemClickListener((view,position)->{
            // position indexes the filtered shopList, not allDataList, so the tapped row and the
            // saved shop match while a search is active.
            DepartModel departModel = shopList.get(position);
            saveSpAndBack(departModel);
        });
    }

    /**
     * Saves the chosen shop under several preference keys, copies its config into
     * WechatOrderService, then posts the event and closes the screen.
     */
    private void saveSpAndBack(DepartModel departModel){
        String ip = PreferenceUtil.getString(this, "ip", "");
        String yhbh = PreferenceUtil.getString(this, "yhbh", "");
        String bmmc = departModel.getBmmc();
        // The saved text joins the stored ip and yhbh values with "&&" and the shop name: ip "h",
        // yhbh "u1" and bmmc "Shop" give "hu1&&Shop".
        PreferenceUtil.setValue(this,PreferenceUtil.DELIVERY_SHOP_NAME, ip + yhbh + "&&" + bmmc);//保存显示文本
        PreferenceUtil.setValue(this,PreferenceUtil.YHYFWQDZ,departModel.getYhyfwqdz());
        PreferenceUtil.setValue(this,PreferenceUtil.WXFDBH,departModel.getWxfdbh());
        PreferenceUtil.setValue(this,PreferenceUtil.WXGZH,departModel.getWxgzh());//公众号
        PreferenceUtil.setValue(this,PreferenceUtil.ORIGINAL,departModel.getWxysid());//原始 id
        // Config.yhyfwqdz maps the shop's yhyfwqdz to a config value; the result passes through
        // StringUtil.returnValue before being saved and assigned to the static field, so both hold
        // the same text.
        String yhyfwqdzConfig = Config.yhyfwqdz.get(departModel.getYhyfwqdz());
        PreferenceUtil.setValue(this,PreferenceUtil.YHYFWQDZ_CONFIG,StringUtil.returnValue(yhyfwqdzConfig));
        WechatOrderService.yhyfwqdzConfig = StringUtil.returnValue(yhyfwqdzConfig);
        if(App.isDebug()){
            Logger.e("  yhyfwqdz "+ departModel.getYhyfwqdz() + "  config " + StringUtil.returnValue(yhyfwqdzConfig));
        }
        EventBus.getDefault().post(new DeliveryShopSelectEvent(departModel,fromFragment,departModel.getBmmc(),departModel.getYhyfwqdz(),departModel.getWxfdbh(),departModel.getWxgzh(),departModel.getWxysid()));
        finish();
    }


    @Override
    public void getDataFail() {

    }

    /**
     * Creates the adapter once over shopList and attaches it with a vertical linear layout;
     * initListener registers its click listener on this adapter, so the adapter must exist first.
     */
    private void initAdapter(){
        if (adapter == null){
            adapter = new DeliveryShopAdapter(shopList);
        }
        rvShop.setLayoutManager(new LinearLayoutManager(this));
        rvShop.setAdapter(adapter);
    }

    @Override
    public void notifyDeliveryShopData(List<DepartModel> allDataList) {
        // Keeps the new list as the search source, and the current search text is applied to it.
        this.allDataList = allDataList;
        // Ends the refresh indicator started by autoRefresh or a pull.
        srlRefresh.finishRefresh();
        filterShopList(etSearch.getText());
    }

    /**
     * A query passing StringUtil.isNotNull keeps shops whose bmmc has a value and matches: if
     * PinYinUtil.isHaveChina finds Chinese in the query, bmmc must contain it literally; otherwise
     * the upper-cased pinyin of bmmc must contain the upper-cased query, so "ab" and "AB" match
     * alike. Any other query shows every loaded shop.
     */
    private void filterShopList(CharSequence s) {
        shopList.clear();
        if (StringUtil.isNotNull(s.toString())) {
            if (ListUtil.hasValue(allDataList)) {
                for (DepartModel departModel : allDataList) {
                    String bmmc = departModel.getBmmc();
                    if(StringUtil.hasValue(bmmc)) {
                        if (PinYinUtil.isHaveChina(s.toString())) {
                            if (bmmc.contains(s.toString())) {
                                shopList.add(departModel);
                            }
                        } else {
                            if(PinYinUtil.getPingYin(bmmc).toUpperCase().contains(s.toString().toUpperCase())){
                                shopList.add(departModel);
                            }
                        }
                    }
                }
            }
        }else{
            if (ListUtil.hasValue(allDataList)) {
                shopList.addAll(allDataList);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
