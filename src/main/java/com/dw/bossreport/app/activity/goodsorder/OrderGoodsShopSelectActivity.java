/*
 * Lets the user pick a store for a goods order from a department tree built from the presenter's
 * department list, with a text box that switches to a flat filtered list of leaf stores. The
 * presenter fills carList and the department list through notifyCarData and notifyShopData;
 * notifyShopData builds TreeNode hierarchies into allNodes and copies them into dataNodes, which
 * both adapters display. Tapping a leaf either returns the DepartModel to the caller when opened
 * from search, or asks the presenter to validate the store, which leads to toCartView. toCartView
 * then opens the order screen or finishes with RESULT_OK when the chosen store codes changed.
 */
package com.dw.bossreport.app.activity.goodsorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.adapter.GoodsOrderDepartAdapter;
import com.dw.bossreport.app.base.BaseTPActivity;
import com.dw.bossreport.app.pojo.CarListBean;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.DepartModelMddhcs;
import com.dw.bossreport.app.presenter.goodsorder.OrderGoodsShopSelectPresenter;
import com.dw.bossreport.app.treeview.DepartTreeNode;
import com.dw.bossreport.app.treeview.TreeNode;
import com.dw.bossreport.app.treeview.TreeViewAdapter;
import com.dw.bossreport.app.view.goodsorder.IOrderGoodsShopSelectView;
import com.dw.bossreport.app.viewbinder.GoodsOrderDepartViewBinder;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.PinYinUtil;
import com.dw.bossreport.util.StringUtil;
import com.orhanobut.logger.Logger;
import com.ruffian.library.widget.REditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 要货单 选择门店 界面
 */

public class OrderGoodsShopSelectActivity extends BaseTPActivity<IOrderGoodsShopSelectView, OrderGoodsShopSelectPresenter> implements IOrderGoodsShopSelectView {

    REditText etSearch;
    RecyclerView rvShop;
    SmartRefreshLayout srlRefresh;
    /**
     * Flat list adapter; initAdapter binds it over allNodes, and the search view replaces it with
     * one over dataNodes.
     */
    private GoodsOrderDepartAdapter departAdapter;
    /**
     * Tree adapter rebuilt by every setTreeViewDataShow call; the check listener reads this field
     * so it always refreshes the current one.
     */
    private TreeViewAdapter treeAdapter;
    private String selectShop;//是否从购物车页面跳转过来选择门店
    private boolean fromSearch;//是从搜索框 跳转到 购物车 界面的标识

    @Override
    protected OrderGoodsShopSelectPresenter createPresenter() {
        return new OrderGoodsShopSelectPresenter();
    }

    @Override
    public void initView() {
        super.initView();

        setTitle("选择门店");
        setTitleBack(true);

        // Pull-to-refresh and load-more are both off, so data only arrives through the presenter
        // calls made in initData.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setEnableLoadMore(false);
        initAdapter();
    }

    //初始化适配器
    private void initAdapter() {
        if (departAdapter == null) {
            departAdapter = new GoodsOrderDepartAdapter(R.layout.layout_depart_node, allNodes);
        }
        rvShop.setLayoutManager(new LinearLayoutManager(this));
        rvShop.setAdapter(departAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        selectShop = getIntent().getStringExtra("selectShop");
        fromSearch = getIntent().getBooleanExtra("search", false);

        //记录进入时的门店编号，返回时用于比较是否变更
        if (StringUtil.hasValue(selectShop)) {
            // Snapshot of the store codes on entry, compared in toCartView against Constants to
            // decide whether the caller must refresh; left null when selectShop is empty, as that
            // path never compares.
            storeBmbh = Constants.storeBmbh;
            shopBmbh = Constants.shopBmbh;
        }

        if (App.isDebug()) {
            Logger.e(" shopbmbh " + shopBmbh + " store bmbh " + storeBmbh);
        }

        mddhcsList = (List<DepartModelMddhcs>) getIntent().getSerializableExtra("mddhcs");


        // With the sjm server address, loadSjmExistOrder is used instead of loadDepartInfo.
        if (Config.IP.equals(Constants.URL_HZSJM)) {
            //获取存在要货单的部门编号  只有使用sjm 才查询
            mPresenter.loadSjmExistOrder();
        } else {
            //请求数据
            mPresenter.loadDepartInfo();
        }

    }

    private ArrayList<DepartModel> baseList = new ArrayList<>();
    private ArrayList<CarListBean> carList = new ArrayList<>();

    private String selectBmbhs;

    //获取数据后，第一次 展示树状图
    @Override
    public void notifyShopData(List<DepartModel> list) {
        baseList.clear();
        baseList.addAll(list);
        // The count is stored before the emptiness check, so an empty result still records zero
        // shops.
        Constants.SHOPSIZE = list.size();
        // When ListUtil.isNull reports the list, no tree is built and the view keeps its initial
        // adapter.
        if (ListUtil.isNull(list))
            return;

        initDataAndShowView();
    }

    //获取购物车 门店数据
    @Override
    public void notifyCarData(List<CarListBean> list) {
        carList.clear();
        carList.addAll(list);
    }

    //保留是否点击了 当前门店
    private String shopBmbh, storeBmbh;

    @Override
    public void toCartView(DepartModelMddhcs departModelMddhcs) {
        //跳转到购物车界面 销毁当前界面
        if (App.isDebug()) {
            Logger.e(" shopbmbh " + shopBmbh + " store bmbh " + storeBmbh + "  constanst shop bmbh " +
                    Constants.shopBmbh + " constants store bmbh " + Constants.storeBmbh);
        }
        // No selectShop extra means the screen was opened directly, so it moves on to
        // ShopGoodsOrderActivity and closes itself.
        if (StringUtil.isNull(selectShop)) {//此时需要跳转到要货单界面
            startActivitThenKill(ShopGoodsOrderActivity.class);
        } else {
            //如果点击的门店编号不同 返回消息处理将商品刷新
            if (!StringUtil.returnValue(shopBmbh).equals(Constants.shopBmbh)
                    || !StringUtil.returnValue(storeBmbh).equals(Constants.storeBmbh)) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        }
    }

    private List<DepartModelMddhcs> mddhcsList;

    //设置树状图显示
    private void initDataAndShowView() {
        ArrayList<DepartModel> headArray = new ArrayList<>();

        // A department is a head when its fbmbh is empty or points to no bmbh in baseList.
        // Example: A(bmbh 1, no fbmbh), B(2, fbmbh 1), C(3, fbmbh 9) gives heads A and C, with B
        // placed under A. The nested scan costs n² comparisons.
        for (DepartModel departModel : baseList) {
            //找出fbmbh为null 的 head
            if (TextUtils.isEmpty(departModel.getFbmbh())) {
                headArray.add(departModel);
            } else {
                boolean isHead = true;
                for (DepartModel departModel1 : baseList) {
                    //与bmbh对应的 不是head
                    if (departModel.getFbmbh().equals(departModel1.getBmbh())) {
                        isHead = false;
                        break;
                    }
                }
                //是head
                if (isHead) {
                    headArray.add(departModel);
                }
            }
        }

//        为每个head填充children
        for (DepartModel headNodeModel : headArray) {
            DepartTreeNode headTreeNode = new DepartTreeNode(headNodeModel);

            // The "@" delimiters stop a partial match: with selectBmbhs "@001@002@", code 01 is
            // not selected though 001 is.
            if (!TextUtils.isEmpty(selectBmbhs) && selectBmbhs.contains("@" + headNodeModel.getBmbh() + "@")) {
                headTreeNode.setSelected(true);
            } else {
                headTreeNode.setSelected(false);
            }

            //获取到head ，再填充子
            addChildTreeNode(headTreeNode);
            //将所有查询到了的头 加入到所有的头节点中
            allNodes.add(headTreeNode);
        }

        //复制所有的头节点 到数据展示中
        dataNodes.clear();
        dataNodes.addAll(allNodes);

        Handler handler = new Handler(Looper.getMainLooper());
        // Posting to the main looper ensures the RecyclerView is touched on the UI thread,
        // whatever thread the presenter calls back on.
        handler.post(this::setTreeViewDataShow);

    }

    private ArrayList<TreeNode> allNodes = new ArrayList<>();
    /**
     * What the adapters actually show: a copy of allNodes in tree mode, or only the matching
     * leaves during a search.
     */
    private List<TreeNode> dataNodes = new ArrayList<>();


    /**
     * Recursively attaches every department whose fbmbh equals this node's bmbh, descending
     * depth-first before the node is added to its parent's list. Each call also scans carList to
     * set existOrder. notifyCarData must therefore run before the tree is built, or no department
     * is flagged.
     */
    private void addChildTreeNode(TreeNode headNode) {
        String headBmbh = ((DepartModel) headNode.getContent()).getBmbh();
        ArrayList<TreeNode> childTreeNode = new ArrayList<>();

        for (DepartModel departModel : baseList) {
            String fbmbh = departModel.getFbmbh();
            //该fbmbh 非空，与part_bmbh相等，是包含关系
            if (!TextUtils.isEmpty(fbmbh)
                    && headBmbh.equals(fbmbh)) {
                DepartTreeNode node = new DepartTreeNode(departModel);

                if (!TextUtils.isEmpty(selectBmbhs) && selectBmbhs.contains("@" + departModel.getBmbh() + "@")) {
                    node.setSelected(true);
                } else {
                    node.setSelected(false);
                }

                node.setParent(headNode); //node的父节点为headNode
                addChildTreeNode(node);
                for (CarListBean carListBean : carList) {
                    if (carListBean.getBmbh().equals(node.getContent().getBmbh())) {
                        node.getContent().setExistOrder(true);
                        break;
                    }
                }
                childTreeNode.add(node);
            } else {
                for (CarListBean carListBean : carList) {
                    if (carListBean.getBmbh().equals(departModel.getBmbh())) {
                        departModel.setExistOrder(true);
                        break;
                    }
                }
            }
        }

        //展开子节点
        if (childTreeNode.size() != 0 && !headNode.isExpand()) {
            headNode.toggle();
        }

        headNode.setChildList(childTreeNode);
    }


    /**
     * 搜索界面 展示布局
     */
    private void setSearchDataViewShow() {
        // A new flat adapter over dataNodes is created on every keystroke, so the click listener
        // always indexes the current search results.
        departAdapter = new GoodsOrderDepartAdapter(R.layout.layout_depart_node, dataNodes);
        rvShop.setLayoutManager(new LinearLayoutManager(this));
        rvShop.setAdapter(departAdapter);

        departAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                TreeNode node = (TreeNode) departAdapter.getData().get(i);
                DepartModel departModel = (DepartModel) node.getContent();
                String bmbh = departModel.getBmbh();

                // Opened from search: the chosen DepartModel is handed back in the result intent
                // instead of being validated.
                if (fromSearch) {
                    Intent intent = new Intent();
                    intent.putExtra("departModel", departModel);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
//                    点击门店 验证
                    mPresenter.queryMddhcssz(bmbh);
                }
            }
        });
    }

    /**
     * 树状结构 展示布局
     */
    private void setTreeViewDataShow() {
        rvShop.setLayoutManager(new LinearLayoutManager(this));

        GoodsOrderDepartViewBinder binder = new GoodsOrderDepartViewBinder(this);

        // When a checkbox changes, the refresh is posted to the RecyclerView so it runs after the
        // current layout or bind pass.
        binder.setOnCheckListener(() -> {
            if (treeAdapter != null) {
                rvShop.post(() -> treeAdapter.refresh(dataNodes));
            }
        });

        treeAdapter = new TreeViewAdapter(dataNodes, Arrays.asList(binder));

        treeAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                // Branch nodes only rotate their arrow here; only leaves count as a store choice.
                if (!node.isLeaf()) {
                    //旋转箭头
                    onToggle(!node.isExpand(), holder);
                } else {
                    DepartModel departModel = (DepartModel) node.getContent();
                    String bmbh = departModel.getBmbh();
                    if (fromSearch) {
                        Intent intent = new Intent();
                        intent.putExtra("departModel", departModel);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
//                    点击门店 验证
                        mPresenter.queryMddhcssz(bmbh);
                    }
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                GoodsOrderDepartViewBinder.DepartHolder departHolder = (GoodsOrderDepartViewBinder.DepartHolder) holder;
                ImageView ivArrow = departHolder.getIvArrow();
                // rotationBy is relative, so alternating +180 and −180 flips the arrow between its
                // two positions on each toggle.
                int rotateDegree = isExpand ? 180 : -180;
                ivArrow.animate().rotationBy(rotateDegree).start();
            }
        });

        rvShop.setAdapter(treeAdapter);
    }

    //清除所有节点的选中状态
    private void clearNodes(List<TreeNode> nodes) {
        for (TreeNode treeNode : nodes) {
            DepartTreeNode depart1 = (DepartTreeNode) treeNode;
            depart1.setSelected(false);
            List<TreeNode> childList = depart1.getChildList();
            if (!ListUtil.isNull(childList)) {
                clearNodes(childList);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ignored until the tree exists, so typing before data loads changes nothing.
                if (!ListUtil.isNull(allNodes)) {
                    if (!TextUtils.isEmpty(s.toString())) {//可以进行搜索操作
//                        先将 allNodes中的列表项 设置未选中
                        clearNodes(allNodes);
                        dataNodes.clear();
                        getAndShowSearch(s.toString(), allNodes);
                        setSearchDataViewShow();
                    } else {//还原为树状界面展示
                        dataNodes.clear();
                        dataNodes.addAll(allNodes);
                        setTreeViewDataShow();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 获取搜索的 列表项
     * 包含关系 此处为模糊搜索
     */
    private void getAndShowSearch(String key, List<TreeNode> allNodes) {
        for (TreeNode node : allNodes) {
            List<TreeNode> nodeList = node.getChildList();
            String bmmc = ((DepartModel) node.getContent()).getBmmc();
            if (ListUtil.isNull(nodeList)) {
                if (PinYinUtil.isHaveChina(key)) {//存在中文 搜索
                    if (bmmc.contains(key)) {
                        dataNodes.add(node);
                    }
                } else {//没有中文直接搜索拼音
                    String keyPinyin = PinYinUtil.getPingYin(bmmc);
                    if (keyPinyin.toUpperCase().contains(key.toUpperCase())) {
                        dataNodes.add(node);
                    }
                }
            } else {//还存在下级节点 继续循环
                getAndShowSearch(key, nodeList);
            }
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_order_shop_select;
    }

    @Override
    public void getDataFail() {

    }

}
