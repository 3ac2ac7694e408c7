/*
 * Shows a shop's orderable goods as a horizontal category strip over a vertical goods list, and
 * adds chosen goods to the order cart. GoodsPresenter loads the data and answers through the
 * IGoodsView callbacks. Those callbacks fill goodsInfoList with the whole category and copy it
 * into showList, the adapter's list, 30 items at a time as the user pulls up; a search term
 * instead fills showList with every match. Tapping a row opens InputNumDialog, and its confirm
 * goes through the presenter's checkKbxs back to notifyWlkbxsList, which prices the quantities and
 * stores items in ShopGoodsOrderPresenter.cartInfoMap and the cart table.
 */
package com.dw.bossreport.app.fragment.goodsorder;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.activity.goodsorder.OrderGoodsShopSelectActivity;
import com.dw.bossreport.app.adapter.GoodsCateAdapter;
import com.dw.bossreport.app.adapter.GoodsInfoListAdapter;
import com.dw.bossreport.app.base.BaseTPFragment;
import com.dw.bossreport.app.dialog.InputNumDialog;
import com.dw.bossreport.app.eventbean.AnimEvent;
import com.dw.bossreport.app.pojo.GoodsCateAndGoodsModel;
import com.dw.bossreport.app.pojo.GoodsCateInfo;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.pojo.WlkbxsInfo;
import com.dw.bossreport.app.presenter.goodsorder.GoodsPresenter;
import com.dw.bossreport.app.presenter.goodsorder.ShopGoodsOrderPresenter;
import com.dw.bossreport.app.view.goodsorder.IGoodsView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.db.AppDataBase;
import com.dw.bossreport.util.BigDecimalUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.UserAuthorityHelper;
import com.orhanobut.logger.Logger;
import com.ruffian.library.widget.REditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsFragment extends BaseTPFragment<IGoodsView, GoodsPresenter> implements IGoodsView {
    @BindView(R.id.rv_goods_cate)
    RecyclerView rvGoodsCate;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.et_search)
    REditText etSearch;

    /**
     * Shop and store codes and names copied from Constants in initData; onActivityResult compares
     * these codes with the current Constants to tell whether another shop was picked.
     */
    String shopNo;
    String shopName;
    String storeNo;
    String storeName;

    private View emptyView;
    /**
     * Categories drawn in the strip; after each load, index 0 is the added "RICHA" entry, so
     * positions are the presenter's list shifted by one.
     */
    private List<GoodsCateInfo> goodsCateInfoList = new ArrayList<>();
    private GoodsCateAdapter goodsCateAdapter;

    /**
     * Holds every item of the current category; showList is either a prefix of it, paged 30 at a
     * time, or the items matching the search text.
     */
    private List<GoodsInfo> goodsInfoList = new ArrayList<>();
    private List<GoodsInfo> showList = new ArrayList<>();
    private GoodsInfoListAdapter goodsInfoListAdapter;
    /**
     * Category code sent with the next refresh; "RICHA" requests all goods and, in
     * notifyGoodsCateAndDetail, also rebuilds the category strip.
     */
    private String curCateNo;
    /**
     * Index in goodsCateInfoList of the highlighted category, used to clear that highlight when
     * another category is tapped.
     */
    private int curSelect = 0;
    /**
     * The one open quantity dialog; the cart-saving code dismisses it through this field once the
     * save is done.
     */
    private InputNumDialog inputNumDialog;

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_goods_select;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle();
        initAdapter();
        getEmptyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start, including a return from another screen, resets the category to "RICHA" and
        // reloads, so the list reopens on all goods.
        curCateNo = "RICHA";
        mPresenter.getGoods("RICHA");

    }

    @Override
    public void initData() {
        super.initData();
        storeNo = Constants.storeBmbh;
        storeName = Constants.storeBmmc_orderGoods;
        shopNo = Constants.shopBmbh;
        shopName = Constants.shopBmmc_orderGoods;
    }

    @Override
    public void initListener() {
        super.initListener();
        //下拉刷新，上拉加载更多
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                showLoading();
                // Appends the next page of up to 30 items after those shown. With 75 goods and 30
                // shown: start 30, end 60; the next pull gives start 60, and 90 > 75, so end is 75
                // and load-more is switched off.
                int start = showList.size();
                boolean lastPage = showList.size() + 30 > goodsInfoList.size();
                int end = lastPage ? goodsInfoList.size() : showList.size() + 30;

                if (lastPage) {
                    srlRefresh.setEnableLoadMore(false);
                }

                getShowData(start, end);

                goodsInfoListAdapter.notifyDataSetChanged();

                // The page was added synchronously above; only the load animation and the loading
                // indicator end 500 ms later, on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        srlRefresh.finishLoadMore();
                        dismissLoading();
                    }
                }, 500);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Runs for category clicks too, through autoRefresh(). Until the category list has
                // been filled it only ends the refresh.
                if (ListUtil.hasValue(goodsCateInfoList)) {
                    mPresenter.getGoods(curCateNo);
                } else {
                    srlRefresh.finishRefresh();
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence keyword, int start, int before, int count) {
                // Filters on every keystroke, against the full list of the current category.
                filterShowList(keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Rebuilds showList from all of goodsInfoList, not only the loaded pages. An empty keyword
     * restores every item; otherwise an item is kept when its yclmc, yclbh or py contains the
     * keyword (case-sensitive String.contains). Load-more is switched off in both cases because
     * showList is no longer a page prefix.
     */
    private void filterShowList(CharSequence keyword) {
        showList.clear();
        srlRefresh.setEnableLoadMore(false);
        if (StringUtil.isNull(keyword.toString())) {
            showList.addAll(goodsInfoList);
        } else {
            showList.clear();
            for (GoodsInfo info : goodsInfoList) {
                if (info.getYclmc().contains(keyword) || info.getYclbh().contains(keyword) || info.getPy().contains(keyword)) {
                    showList.add(info);
                }
            }
        }
        goodsInfoListAdapter.notifyDataSetChanged();
    }

    /**
     * Appends the items from start inclusive to end exclusive; it needs 0 <= start <= end <=
     * goodsInfoList.size(), as subList throws IndexOutOfBoundsException otherwise.
     */
    private void getShowData(int start, int end) {
        showList.addAll(goodsInfoList.subList(start, end));
    }

    private void setTitle() {
        setTitleLeftIcon1(R.mipmap.back_top);
        setTitleBack(true);
        // The right title text shows the current shop name. Tapping it opens the shop picker with
        // request code 23, but only when Constants.SHOPSIZE exceeds 1; the result comes back in
        // onActivityResult.
        setTitleRightText1(Constants.shopBmmc_orderGoods, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.SHOPSIZE > 1) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("selectShop", Constants.shopBmmc_orderGoods);
                    startActivityForResult(OrderGoodsShopSelectActivity.class, 23, mBundle);
                }
            }
        });

        // The same title text view gets a shop icon on its left and an arrow on its right.
        Drawable storeDrawable = getResources().getDrawable(R.mipmap.icon_shop_order_goods);
        Drawable arrowDrawable = getResources().getDrawable(R.mipmap.icon_arrow_white_right);
        tvRight1.setCompoundDrawablesWithIntrinsicBounds(storeDrawable, null, arrowDrawable, null);

    }

    private void initAdapter() {
        // The category adapter holds goodsCateInfoList itself, so changes to that list need only a
        // notify call.
        rvGoodsCate.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        goodsCateAdapter = new GoodsCateAdapter(goodsCateInfoList);
        rvGoodsCate.setAdapter(goodsCateAdapter);
        goodsCateAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GoodsCateInfo goodsCateInfo = goodsCateInfoList.get(position);
                // 当前分类与已选择分类一致，则不处理
                if (StringUtil.returnValue(curCateNo).equals(goodsCateInfo.getLbdm())) {
                    return;
                }
                // The bounds check guards the lookup of the old highlight; when curSelect is out
                // of range the tap does nothing. The new code is stored before autoRefresh,
                // because onRefresh reloads with curCateNo.
                if (curSelect < goodsCateInfoList.size()) {
                    GoodsCateInfo lastCateInfo = goodsCateInfoList.get(curSelect);
                    lastCateInfo.setSelect(false);
                    goodsCateAdapter.notifyItemChanged(curSelect);

                    curSelect = position;
                    curCateNo = goodsCateInfo.getLbdm();
                    goodsCateInfo.setSelect(true);
                    goodsCateAdapter.notifyItemChanged(curSelect);
                    srlRefresh.autoRefresh();
                }
            }
        });

        rvGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The goods adapter draws showList directly, which is why every callback edits showList in
        // place and then notifies.
        goodsInfoListAdapter = new GoodsInfoListAdapter(showList);
        rvGoods.setAdapter(goodsInfoListAdapter);
        goodsInfoListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row tap goes on only if Config.IP differs from Constants.URL_HZSJM, or
                // Constants.IS_NEW_ORDER is set, or the user's by143 is "1". After that, the user
                // also needs the add-to-cart right checked by UserAuthorityHelper.
                if (!Config.IP.equals(Constants.URL_HZSJM)) {

                } else if (Constants.IS_NEW_ORDER) {

                } else if (Config.mUserInfo.getBy143().equals("1")) {

                } else {
                    return;
                }
                if (!UserAuthorityHelper.hasAddShopCart()) {
                    return;
                }
                // The position indexes showList, the adapter's list, not goodsInfoList.
                GoodsInfo goodsInfo = showList.get(position);
                showInputDialog(goodsInfo, position);
            }
        });
    }

    private void showInputDialog(GoodsInfo goodsInfo, int pos) {
        // Dismisses and drops any earlier dialog, so only one quantity dialog exists and the field
        // points at the one the callbacks close.
        if (inputNumDialog != null) {
            inputNumDialog.dismiss();
            inputNumDialog = null;
        }
        inputNumDialog = new InputNumDialog(getContext(), new InputNumDialog.OnInputNumListener() {
            @Override
            public void onCancel() {
                inputNumDialog.dismiss();
            }

            @Override
            public void onSure(View view, String addNum, String addPack) {
                // Confirm does not touch the cart here; the presenter checks the entered amounts
                // and answers with notifyWlkbxsList.
                checkKbxs(goodsInfo, pos, view, addNum, addPack);
            }
        });
        inputNumDialog.showDialog(goodsInfo);
    }

    private void checkKbxs(GoodsInfo goodsInfo, int pos, View view, String addNum, String addPack) {
        mPresenter.checkKbxs(goodsInfo, pos, view, addNum, addPack);
    }

    /**
     * Saves one item in the cart map, keyed by yclbh, and in the cart table, then refreshes its
     * row and posts an AnimEvent for the tapped view. An existing map entry supplies the row id,
     * so the table row is updated. Otherwise a row is inserted and its generated id is set on
     * goodsInfo, which is the same object now held in the map.
     */
    private void addOrUpdataShopCart(GoodsInfo goodsInfo, int pos, View view) {
        GoodsInfo localGoodsInfo = ShopGoodsOrderPresenter.cartInfoMap.get(goodsInfo.getYclbh());
        ShopGoodsOrderPresenter.cartInfoMap.put(goodsInfo.getYclbh(), goodsInfo);
        goodsInfoListAdapter.notifyItemChanged(pos);
        EventBus.getDefault().post(new AnimEvent(view));

        if (localGoodsInfo == null) {
            long id = AppDataBase.getInstance().getGoodCartDao().insertGoodsCart(goodsInfo);
            goodsInfo.setId(id);
        } else {
            goodsInfo.setId(localGoodsInfo.getId());
            AppDataBase.getInstance().getGoodCartDao().updateGoodsCart(goodsInfo);
        }

        inputNumDialog.dismiss();
    }

    /**
     * Does the same map and table save as addOrUpdataShopCart, but without row refresh, animation
     * or dialog close; notifyWlkbxsList calls it for several items and does those steps once at
     * the end.
     */
    private void addOrUpdataKbxsShopCart(GoodsInfo goodsInfo) {
        GoodsInfo localGoodsInfo = ShopGoodsOrderPresenter.cartInfoMap.get(goodsInfo.getYclbh());
        ShopGoodsOrderPresenter.cartInfoMap.put(goodsInfo.getYclbh(), goodsInfo);

        if (localGoodsInfo == null) {
            long id = AppDataBase.getInstance().getGoodCartDao().insertGoodsCart(goodsInfo);
            goodsInfo.setId(id);
        } else {
            goodsInfo.setId(localGoodsInfo.getId());
            AppDataBase.getInstance().getGoodCartDao().updateGoodsCart(goodsInfo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (App.isDebug()) {
            Logger.e(" 门店 选择结果 ");
        }
        // Any returned result refreshes the title from Constants. Goods reload from "RICHA" only
        // when the store or shop code in Constants differs from the code saved in initData.
        tvRight1.setText(Constants.shopBmmc_orderGoods);
        if (!storeNo.equals(Constants.storeBmbh) || !shopNo.equals(Constants.shopBmbh)) {
            curCateNo = "RICHA";
            mPresenter.getGoods("RICHA");
        }
    }

    @Override
    public void getDataFail() {
        // Ends the pull-to-refresh animation and leaves the current lists as they are.
        srlRefresh.finishRefresh();
    }

    @Override
    public void notifyGoodsCate(List<GoodsCateInfo> goodsCateInfos) {
        // Replaces the categories and prepends the "RICHA" entry, already selected, resetting
        // curSelect to 0 so that it matches the highlighted item.
        goodsCateInfoList.clear();
        goodsCateInfoList.addAll(goodsCateInfos);

        goodsCateInfoList.add(0, new GoodsCateInfo("RICHA", "全部", true));
        curCateNo = "RICHA";
        curSelect = 0;
        goodsCateAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyGoodsList(List<GoodsInfo> goodsInfos) {
        srlRefresh.finishRefresh();
        // Replaces the goods and shows only the first page; a null or empty result leaves showList
        // empty and shows the empty view.
        goodsInfoList.clear();
        showList.clear();

        if (!ListUtil.isNull(goodsInfos)) {
            goodsInfoList.addAll(goodsInfos);
            if (goodsInfoList.size() > 30) {
                srlRefresh.setEnableLoadMore(true);
            } else {
                srlRefresh.setEnableLoadMore(false);
            }

            // showList was just cleared, so the range is 0 to min(30, size). For example, 45 goods
            // show 30 with load-more on, while 20 goods show all 20 with load-more off.
            getShowData(showList.size(), showList.size() + 30 > goodsInfoList.size() ? goodsInfoList.size() : showList.size() + 30);
        } else {
            goodsInfoListAdapter.setNewData(showList);
            goodsInfoListAdapter.setEmptyView(emptyView);
        }
        goodsInfoListAdapter.notifyDataSetChanged();
        // A search keyword still in the box is applied again, replacing the page with all matching
        // items.
        if (StringUtil.isNotNull(etSearch.getText().toString())) {
            filterShowList(etSearch.getText());
        }
        dismissLoading();
    }

    @Override
    public void notifyGoodsCateAndDetail(GoodsCateAndGoodsModel goodsCateAndGoodsModel) {
        // Only a load for "RICHA" rebuilds the category strip, so loading one category keeps the
        // strip and its highlight. A null model leaves just the "RICHA" entry and an empty goods
        // list.
        if ("RICHA".equals(curCateNo)) {
            goodsCateInfoList.clear();
            if (goodsCateAndGoodsModel != null) {
                goodsCateInfoList.addAll(goodsCateAndGoodsModel.getGoodsCateInfos());
            }
            goodsCateInfoList.add(0, new GoodsCateInfo("RICHA", "全部", true));
            curCateNo = "RICHA";
            curSelect = 0;
            goodsCateAdapter.notifyDataSetChanged();
        }

        srlRefresh.finishRefresh();
        goodsInfoList.clear();
        showList.clear();
        // Pages, fills the empty view and re-applies the search keyword in the same way as
        // notifyGoodsList.
        if (goodsCateAndGoodsModel != null && !ListUtil.isNull(goodsCateAndGoodsModel.getGoodsInfos())) {
            goodsInfoList.addAll(goodsCateAndGoodsModel.getGoodsInfos());
            if (goodsInfoList.size() > 30) {
                srlRefresh.setEnableLoadMore(true);
            } else {
                srlRefresh.setEnableLoadMore(false);
            }

            getShowData(showList.size(), showList.size() + 30 > goodsInfoList.size() ? goodsInfoList.size() : showList.size() + 30);
        } else {
            goodsInfoListAdapter.setNewData(showList);
            goodsInfoListAdapter.setEmptyView(emptyView);
        }

        goodsInfoListAdapter.notifyDataSetChanged();
        if (StringUtil.isNotNull(etSearch.getText().toString())) {
            filterShowList(etSearch.getText());
        }
    }

    @Override
    public void notifyWlkbxsList(List<WlkbxsInfo> wlkbxsInfos, GoodsInfo goodsInfo, int pos, View view, String dbzsl, String xbzsl) {
        // Stores the entered big and small package amounts and stamps the item with the current
        // store, shop and dlbh before it is saved.
        goodsInfo.setDbzsl(StringUtil.returnDoubleOrZeor(dbzsl));
        goodsInfo.setXbzsl(StringUtil.returnDoubleOrZeor(xbzsl));

        goodsInfo.setStoreBmbh(Constants.storeBmbh);
        goodsInfo.setShopBmbh(Constants.shopBmbh);
        goodsInfo.setDlbh(Config.dlbh);

        // 商品配送数量，大包装数量+小包装数量/单位换算量
        ShopGoodsOrderPresenter.updateSelectGoodsSl(goodsInfo, dbzsl, xbzsl);
        // pssl is big packages plus small packages divided by the unit conversion dwzhl, rounded
        // to 2 places, and xj is psjg times the unrounded sum. For example, dbzsl 2, xbzsl 3 and
        // dwzhl 12 give 2.25, and with psjg 10, xj is 10 × 2.25. jhjexj and jhsl copy xj and pssl.
        goodsInfo.setXj(BigDecimalUtil.multiplyReturnStr(StringUtil.returnStringOrZero(goodsInfo.getPsjg()), String.valueOf(goodsInfo.getDbzsl() + (goodsInfo.getXbzsl() / goodsInfo.getDwzhl())))); //单位金额乘以单位数量
        goodsInfo.setJhjexj(goodsInfo.getXj());
        goodsInfo.setPssl(BigDecimalUtil.format(goodsInfo.getDbzsl() + (goodsInfo.getXbzsl() / goodsInfo.getDwzhl()), 2).doubleValue());
        goodsInfo.setJhsl(goodsInfo.getPssl());

        // With no linked entries, the item is saved alone, which also refreshes its row and closes
        // the dialog. Otherwise each entry names a linked goods item by kbyclbh, with factor kbsl.
        // The first goods item with that yclbh gets pssl = kbsl × the chosen item's pssl (kbsl "2"
        // and 2.25 give 4.5) and is priced and saved like the chosen item. Codes not in
        // goodsInfoList are skipped, and Double.parseDouble throws NumberFormatException on
        // non-numeric kbsl.
        if (ListUtil.isNull(wlkbxsInfos)) {
            addOrUpdataShopCart(goodsInfo, pos, view);
        } else {
            addOrUpdataKbxsShopCart(goodsInfo);
            for (WlkbxsInfo info : wlkbxsInfos) {
                for (GoodsInfo goods : goodsInfoList) {
                    if (goods.getYclbh().equals(info.getKbyclbh())) {
                        goods.setPssl(BigDecimalUtil.format(Double.parseDouble(info.getKbsl()) * goodsInfo.getPssl(), 2).doubleValue());
                        // When qyxbz is "1", the quantity is split into whole big packages and the
                        // fractional rest in small packages: 1.25 becomes dbzsl 1 and xbzsl 0.25 × dwzhl.
                        if ("1".equals(goods.getQyxbz())) {
                            int coombinedBigPackage = (int) goods.getPssl();
                            double coombinedSmallPackage = goods.getPssl() % 1;
                            goods.setDbzsl(coombinedBigPackage);
                            goods.setXbzsl(BigDecimalUtil.format(coombinedSmallPackage * goods.getDwzhl(), 2).doubleValue());
                        } else {
                            // Without qyxbz "1", the whole quantity goes to dbzsl, and xbzsl keeps
                            // its earlier value, which still enters the xj sum below.
                            goods.setDbzsl(BigDecimalUtil.format(goods.getPssl(), 2).doubleValue());
                        }
                        goods.setStoreBmbh(Constants.storeBmbh);
                        goods.setShopBmbh(Constants.shopBmbh);
                        goods.setDlbh(Config.dlbh);

                        goods.setXj(BigDecimalUtil.multiplyReturnStr(StringUtil.returnStringOrZero(goods.getPsjg()), String.valueOf(goods.getDbzsl() + (goods.getXbzsl() / goods.getDwzhl())))); //单位金额乘以单位数量

                        goods.setJhjexj(goods.getXj());
                        goods.setJhsl(goods.getPssl());

                        addOrUpdataKbxsShopCart(goods);
                        break;
                    }
                }
            }

            // After all saves, one animation is posted and showList is rebuilt with every item of
            // goodsInfoList, not a page or a search result; the load-more setting is left
            // unchanged.
            EventBus.getDefault().post(new AnimEvent(view));
            showList.clear();
            getShowData(0, goodsInfoList.size());
            goodsInfoListAdapter.notifyDataSetChanged();

            inputNumDialog.dismiss();
        }
    }

    @Override
    public View getEmptyView() {
        // Inflates a new empty-state view sized to fill its parent and keeps it in emptyView for
        // the notify callbacks; initView calls this once.
        emptyView = View.inflate(getActivity(), R.layout.layout_empty, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return emptyView;
    }
}
