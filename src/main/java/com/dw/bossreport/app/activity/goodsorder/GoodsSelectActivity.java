/*
 * Lets the user pick a goods item, enter its quantities and add it to either the cart or an
 * order's detail map, then closes with RESULT_OK. Categories appear in a horizontal list headed by
 * a "RICHA" entry, and choosing one triggers a refresh that asks GoodsPresenter for that
 * category's goods. The presenter answers through notifyGoodsCate and notifyGoodsList. The full
 * goods list is kept in goodsInfoList and shown 30 at a time through showList, with load-more
 * appending the next page from memory. Tapping a goods row opens a quantity dialog whose result is
 * written into the item and stored.
 */
package com.dw.bossreport.app.activity.goodsorder;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dw.bossreport.R;
import com.dw.bossreport.app.adapter.GoodsCateAdapter;
import com.dw.bossreport.app.adapter.GoodsInfoListAdapter;
import com.dw.bossreport.app.base.BaseTPActivity;
import com.dw.bossreport.app.dialog.InputNumDialog;
import com.dw.bossreport.app.eventbean.AnimEvent;
import com.dw.bossreport.app.pojo.GoodsCateAndGoodsModel;
import com.dw.bossreport.app.pojo.GoodsCateInfo;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.pojo.WlkbxsInfo;
import com.dw.bossreport.app.presenter.goodsorder.GoodsPresenter;
import com.dw.bossreport.app.presenter.goodsorder.OrderDetailPresenter;
import com.dw.bossreport.app.presenter.goodsorder.ShopGoodsOrderPresenter;
import com.dw.bossreport.app.view.goodsorder.IGoodsView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.db.AppDataBase;
import com.dw.bossreport.util.BigDecimalUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsSelectActivity extends BaseTPActivity<IGoodsView, GoodsPresenter> implements IGoodsView {
    @BindView(R.id.rv_goods_cate)
    RecyclerView rvGoodsCate;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private GoodsCateAdapter goodsCateAdapter;
    private GoodsInfoListAdapter goodsInfoListAdapter;
    /**
     * Only one quantity dialog exists at a time; showInputDialog dismisses any previous one first.
     */
    private InputNumDialog inputNumDialog;
    /**
     * Category list shared with goodsCateAdapter; index 0 is the "RICHA" entry added in
     * notifyGoodsCate.
     */
    private List<GoodsCateInfo> goodsCateInfoList = new ArrayList<>();
    private List<GoodsInfo> goodsInfoList = new ArrayList<>();
    /**
     * The page of goodsInfoList currently shown. The goods adapter holds this instance, so it is
     * cleared and appended to rather than replaced.
     */
    private List<GoodsInfo> showList = new ArrayList<>();
    /**
     * Code of the selected category, used both to skip re-selecting it and as the argument of each
     * refresh.
     */
    private String curCateNo;
    /**
     * Read from the "from" intent extra, default 0, and also passed to the goods adapter. A value
     * of 0 sends picks to the cart; any other value sends them to
     * OrderDetailPresenter.orderDetailInfoMap.
     */
    private int from;
    private int curSelect = 0;
    String storeNo;
    String storeName;
    String shopNo;
    String shopName;

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle();
        initAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        storeNo = Constants.storeBmbh;
        storeName = Constants.storeBmmc_orderGoods;
        shopNo = Constants.shopBmbh;
        shopName = Constants.shopBmmc_orderGoods;
        from = getIntent().getIntExtra("from", 0);
        curCateNo = "RICHA";
        mPresenter.getGoods("RICHA");
    }

    @Override
    public void initListener() {
        super.initListener();
        // Load-more starts off; notifyGoodsList turns it on only when more than 30 goods arrive.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                showLoading();
                // show the next 30 goods, or the rest if fewer remain
                int start = showList.size();
                // Example with 75 goods: the first load-more has start 30, and 60 is not above 75,
                // so end is 60. The next has start 60, and 90 is above 75, so end is 75 and
                // load-more is disabled.
                boolean endMoreOne = showList.size() + 30 > goodsInfoList.size();
                int end = endMoreOne ? goodsInfoList.size() : showList.size() + 30;
                if (endMoreOne) {
                    srlRefresh.setEnableLoadMore(false);
                }
                getShowData(start, end);
                goodsInfoListAdapter.notifyDataSetChanged();
                // The page is copied from memory synchronously, so the 500 ms delay only keeps the
                // loading indicator visible briefly before finishing.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srlRefresh.finishLoadMore();
                        dismissLoading();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh before any categories have arrived does nothing.
                if (ListUtil.hasValue(goodsCateInfoList)) {
                    mPresenter.getGoods(curCateNo);
                }
            }
        });
    }

    private void getShowData(int start, int end) {
        // end is exclusive. addAll copies the elements out of the subList view, so clearing
        // goodsInfoList later leaves showList intact.
        showList.addAll(goodsInfoList.subList(start, end));
    }

    private void setTitle() {
        setTitleBack(true);
        setTitle(Constants.shopBmmc_orderGoods);
    }

    private void initAdapter() {
        rvGoodsCate.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        goodsCateAdapter = new GoodsCateAdapter(goodsCateInfoList);
        rvGoodsCate.setAdapter(goodsCateAdapter);
        goodsCateAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                GoodsCateInfo goodsCateInfo = goodsCateInfoList.get(i);
                // Tapping the category that is already selected returns early, so no duplicate
                // refresh is started.
                if (StringUtil.returnValue(curCateNo).equals(goodsCateInfo.getLbdm())) {
                    return;
                }
                if (curSelect < goodsCateInfoList.size()) {
                    // Clears the old highlight and sets the new one with per-item notifications.
                    // autoRefresh then runs onRefresh, which loads curCateNo.
                    goodsCateInfoList.get(curSelect).setSelect(false);
                    goodsCateAdapter.notifyItemChanged(curSelect);
                    curSelect = i;
                    curCateNo = goodsCateInfo.getLbdm();
                    goodsCateInfo.setSelect(true);
                    goodsCateAdapter.notifyItemChanged(i);
                    srlRefresh.autoRefresh();
                }
            }
        });
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        goodsInfoListAdapter = new GoodsInfoListAdapter(showList, from);
        rvGoods.setAdapter(goodsInfoListAdapter);
        goodsInfoListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                GoodsInfo goodsInfo = showList.get(i);
                showInputDialog(goodsInfo, i);
            }
        });
    }

    private void showInputDialog(GoodsInfo goodsInfo, int pos) {
        if (inputNumDialog != null) {
            inputNumDialog.dismiss();
            inputNumDialog = null;
        }
        inputNumDialog = new InputNumDialog(GoodsSelectActivity.this, new InputNumDialog.OnInputNumListener() {
            @Override
            public void onCancel() {
                inputNumDialog.dismiss();
            }

            @Override
            public void onSure(View view, String dbzsl, String xbzsl) {
                goodsInfo.setDbzsl(StringUtil.returnDoubleOrZeor(dbzsl));
                goodsInfo.setXbzsl(StringUtil.returnDoubleOrZeor(xbzsl));
                goodsInfo.setStoreBmbh(Constants.storeBmbh);
                goodsInfo.setShopBmbh(Constants.shopBmbh);
                goodsInfo.setDlbh(Config.dlbh);
                ShopGoodsOrderPresenter.updateSelectGoodsSl(goodsInfo, dbzsl, xbzsl);
                // xj is psjg times the quantity in large units, dbzsl + xbzsl / dwzhl. For
                // example, dbzsl 2, xbzsl 6 and dwzhl 12 give 2.5; with psjg 4, xj is 10.
                goodsInfo.setXj(BigDecimalUtil.multiplyReturnStr(StringUtil.returnStringOrZero(goodsInfo.getPsjg()), String.valueOf(goodsInfo.getDbzsl() + goodsInfo.getXbzsl() / goodsInfo.getDwzhl())));
                // The same quantity is formatted to two decimals as pssl, and jhsl and jhjexj copy
                // pssl and xj.
                goodsInfo.setPssl(BigDecimalUtil.format(goodsInfo.getDbzsl() + goodsInfo.getXbzsl() / goodsInfo.getDwzhl(), 2).doubleValue());
                goodsInfo.setJhsl(goodsInfo.getPssl());
                goodsInfo.setJhjexj(goodsInfo.getXj());
                inputNumDialog.dismiss();
                addToShopCart(goodsInfo, pos);
            }
        });
        inputNumDialog.showDialog(goodsInfo);
    }

    /**
     * 添加到购物车
     */
    private void addToShopCart(GoodsInfo goodsInfo, int pos) {
        if (from == 0) {
            // The previous cart entry is read before put replaces it, because its id decides
            // between inserting a new database row and updating the existing one.
            GoodsInfo selectGoodsInfo = ShopGoodsOrderPresenter.cartInfoMap.get(goodsInfo.getYclbh());
            ShopGoodsOrderPresenter.cartInfoMap.put(goodsInfo.getYclbh(), goodsInfo);
            goodsInfoListAdapter.notifyItemChanged(pos);
            EventBus.getDefault().post(new AnimEvent(null));
            if (selectGoodsInfo == null) {
                // The id that insertGoodsCart returns for the new row is kept on the item, so
                // later edits of the same yclbh update that row.
                long flag = AppDataBase.getInstance().getGoodCartDao().insertGoodsCart(goodsInfo);
                goodsInfo.setId(flag);
            } else {
                goodsInfo.setId(selectGoodsInfo.getId());
                AppDataBase.getInstance().getGoodCartDao().updateGoodsCart(goodsInfo);
            }
        } else {
            // For other callers the pick goes only into the in-memory order detail map, keyed by
            // yclbh, so a repeat pick replaces the earlier one. Nothing is written to the
            // database.
            OrderDetailPresenter.orderDetailInfoMap.put(goodsInfo.getYclbh(), goodsInfo);
            goodsInfoListAdapter.notifyItemChanged(pos);
        }
        // Each launch adds one item: the result is set and the screen closes right after the first
        // confirmed quantity.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getDataFail() {
        srlRefresh.finishRefresh();
    }

    @Override
    public void notifyGoodsCate(List<GoodsCateInfo> goodsCateInfos) {
        goodsCateInfoList.clear();
        goodsCateInfoList.addAll(goodsCateInfos);
        // The "RICHA" entry is inserted at index 0 already selected, and curCateNo is reset to
        // match.
        goodsCateInfoList.add(0, new GoodsCateInfo("RICHA", "全部", true));
        curCateNo = "RICHA";
        goodsCateAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyGoodsList(List<GoodsInfo> goodsInfos) {
        srlRefresh.finishRefresh();
        goodsInfoList.clear();
        showList.clear();
        // With no goods, the base emptyView is shown; otherwise the first page of up to 30 is
        // shown. For example, 45 goods show items 0 to 30 with load-more enabled, while 20 goods
        // show all with it disabled.
        if (ListUtil.isNull(goodsInfos)) {
            goodsInfoListAdapter.setNewData(showList);
            goodsInfoListAdapter.setEmptyView(emptyView);
        } else {
            goodsInfoList.addAll(goodsInfos);
            if (goodsInfoList.size() > 30) {
                srlRefresh.setEnableLoadMore(true);
            } else {
                srlRefresh.setEnableLoadMore(false);
            }
            final int start = showList.size();
            final int end = (showList.size() + 30) > goodsInfoList.size() ? goodsInfoList.size() : showList.size() + 30;
            getShowData(start, end);
        }
        goodsInfoListAdapter.notifyDataSetChanged();
        dismissLoading();
    }

    @Override
    public void notifyWlkbxsList(List<WlkbxsInfo> wlkbxsInfos, GoodsInfo itemGoodsInfo, int pos, View goodsTotal, String goodsPice, String goodsCountTotal) {

    }

    @Override
    public void notifyGoodsCateAndDetail(GoodsCateAndGoodsModel goodsCateAndGoodsModel) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_goods_select;
    }
}
