/*
 * Shows the goods held in the shared map ShopGoodsOrderPresenter.cartInfoMap as a list, lets the
 * user change quantities or select items for deletion, and drives order submission.
 * shopCartGoodsList is rebuilt from that map on every resume. Quantity edits write the changed
 * GoodsInfo back into the map and into the local cart table, keyed by yclbh. curState switches
 * between normal mode (0, a tap opens the quantity dialog) and edit mode (1, a tap toggles the
 * item into deleteList). Server work goes through ShopCartPresenter, which reports back through
 * the IShopCartView callbacks near the end of the class.
 */
package com.dw.bossreport.app.fragment.goodsorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.activity.goodsorder.OrderDetailActivity;
import com.dw.bossreport.app.adapter.ShopCartGoodsAdapter;
import com.dw.bossreport.app.base.BaseTPFragment;
import com.dw.bossreport.app.dialog.InputNumDialog;
import com.dw.bossreport.app.dialog.TipDialog;
import com.dw.bossreport.app.dialogFragment.ReceiverTimeSelectDialogFragment;
import com.dw.bossreport.app.eventbean.AnimEvent;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.pojo.Psdjbxx;
import com.dw.bossreport.app.pojo.WlkbxsInfo;
import com.dw.bossreport.app.presenter.goodsorder.ShopCartPresenter;
import com.dw.bossreport.app.presenter.goodsorder.ShopGoodsOrderPresenter;
import com.dw.bossreport.app.view.goodsorder.IShopCartView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.db.AppDataBase;
import com.dw.bossreport.util.BigDecimalUtil;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

public class ShopCartFragment extends BaseTPFragment<IShopCartView, ShopCartPresenter> implements IShopCartView {


    RecyclerView rvGoods;
    CheckBox cbSelectAll;
    TextView tvTotal;
    Button btnDelete;
    Button btnSubmitGoods;
    /**
     * Static and shared by all instances: 0 is normal mode and 1 is edit mode. Set through
     * notifyView and reset to 0 by notifyShopCart and onResume.
     */
    public static int curState = 0;
    LinearLayout mllBottom;
    Button btnClearGoods;
    /**
     * Items ticked in edit mode. It is handed to the presenter by the delete button and cleared by
     * notifyDelete, notifyDelCarSuccess and an unchecked select-all.
     */
    private List<GoodsInfo> deleteList = new ArrayList<>();
    ShopCartGoodsAdapter shopCartAdapter;
    /**
     * The same list object backs the adapter, so it is refilled in place rather than replaced.
     */
    private List<GoodsInfo> shopCartGoodsList = new ArrayList<>();
    private InputNumDialog inputNumDialog;
    private Psdjbxx psdjbxx;
    private String receiveDate;
    private String strMark;
    /**
     * True only when checkUser allows quantity edits; the item click handler returns early while
     * it is false.
     */
    private boolean hasAddQx = false;
    private TipDialog tipDialog;

    @Override
    protected ShopCartPresenter createPresenter() {
        return new ShopCartPresenter();
    }


    @Override
    public void initView(View view) {
        super.initView(view);

        // initAdapter runs after getEmptyView so that emptyView is ready when the cart is empty;
        // checkUser runs last because it changes views set up before it.
        initTitle();
        getEmptyView();
        initAdapter();
        checkUser();
    }

    /**
     * 检查用户是否有编辑显示
     */
    private void checkUser() {
        // Login "0000" always gets edit rights. Any other user loses them, and the edit title and
        // bottom bar are hidden, when by311 is "1".
        if (!Config.mUserInfo.getDlbh().equals("0000")) {
            if ("1".equals(Config.mUserInfo.getBy311())) {
                tvRight1.setVisibility(View.GONE);
                mllBottom.setVisibility(View.GONE);
            } else {
                hasAddQx = true;
            }
        } else {
            hasAddQx = true;
        }
        if (Config.IP.equals(Constants.URL_HZSJM)) {
            tvTotal.setVisibility(View.INVISIBLE);
            if (Config.mUserInfo.getBy143().equals("1")) {
                btnSubmitGoods.setText("提交订单");
            } else {
                btnSubmitGoods.setText("保存订单");
            }
            // (IS_NEW_ORDER && by143 != "1") || by143 == "1" reduces to IS_NEW_ORDER || by143 ==
            // "1". On this server this can show the bottom bar again after the by311 branch above
            // has hidden it.
            if ((Constants.IS_NEW_ORDER && !Config.mUserInfo.getBy143().equals("1")) || Config.mUserInfo.getBy143().equals("1")) {
                mllBottom.setVisibility(View.VISIBLE);
            } else {
                mllBottom.setVisibility(View.GONE);
            }
        }
    }

    private void initAdapter() {
        rvGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (shopCartAdapter == null) {
            shopCartAdapter = new ShopCartGoodsAdapter(shopCartGoodsList);
        }
        rvGoods.setAdapter(shopCartAdapter);
        shopCartAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Same rule as the one that hides the edit title in initTitle: on this server, for
                // an order that is not new and a user without by143 "1", the cart is read-only.
                if (Config.IP.equals(Constants.URL_HZSJM) && !Constants.IS_NEW_ORDER && !Config.mUserInfo.getBy143().equals("1")) {
                    return;
                }
                if (!hasAddQx) {
                    return;
                }
                GoodsInfo goodsInfo = shopCartAdapter.getItem(i);
                if (curState == 1) {
                    //编辑状态 修改选取状态
                    goodsInfo.setSelect(!goodsInfo.isSelect());
                    shopCartAdapter.notifyItemChanged(i);
                    if (App.isDebug()) {
                        Logger.e("  cartInfoMap " + ShopGoodsOrderPresenter.cartInfoMap.get(goodsInfo.getYclbh()));
                    }
                    // deleteList follows the item's new selection, so tapping twice adds the item
                    // and then removes it again.
                    if (goodsInfo.isSelect()) {
                        deleteList.add(goodsInfo);
                    } else {
                        deleteList.remove(goodsInfo);
                    }
                    return;
                }
                showInputDialog(goodsInfo, i);
            }
        });
        // The empty view is only attached when the list starts out empty; notifyDelete and
        // notifyDelCarSuccess attach it later once the cart empties.
        if (ListUtil.isNull(shopCartGoodsList)) {
            shopCartAdapter.setEmptyView(emptyView);
        }
    }

    private void notifyShopCart() {
        // Any selection or edit-mode state from before is dropped, because the list is refilled
        // from the map and the mode goes back to 0.
        shopCartGoodsList.clear();
        List<GoodsInfo> goodsInfos = new ArrayList<>(ShopGoodsOrderPresenter.cartInfoMap.values());
        shopCartGoodsList.addAll(goodsInfos);

        curState = 0;
        shopCartAdapter.setCurState(0);
        shopCartAdapter.notifyDataSetChanged();
    }

    private void initTitle() {
        setTitle(Constants.shopBmmc_orderGoods);
        setTitleLeftIcon1(R.mipmap.back_top);
        setTitleBack(true);
        // The condition reduces to HZSJM && !IS_NEW_ORDER && by143 != "1". Example: after
        // notifySaveCarSuccess sets IS_NEW_ORDER false, a user with by143 "0" gets no "编辑" button.
        if (Config.IP.equals(Constants.URL_HZSJM) && ((!Constants.IS_NEW_ORDER || Config.mUserInfo.getBy143().equals("1")) && !Config.mUserInfo.getBy143().equals("1"))) {
            setTitleRightText1(null);
        } else {
            setTitleRightText1("编辑");
        }


    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_shop_cart;
    }


    @Override
    public void initData() {
        super.initData();
        setTotalPrice();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title text is the only sign that edit mode was left on. In that case notifyView(0)
        // restores the normal buttons before the list is rebuilt.
        if ("完成".equals(tvRight1.getText().toString())) {
            notifyView(0);
        }
        curState = 0;
        notifyShopCart();

        setTotalPrice();
        // An AnimEvent with null is posted after every cart change in this class, here after the
        // reload.
        EventBus.getDefault().post(new AnimEvent(null));
    }

    private void setTotalPrice() {
        // The total comes from the presenter's static calculation over the cart, not from the
        // adapter's rows.
        String totalPrice = ShopGoodsOrderPresenter.calculateTotalPrice();
        tvTotal.setText(String.format("￥%s", totalPrice));
    }

    @Override
    public void initListener() {
        super.initListener();
        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox drives every row's flag. Calling setChecked(false) in
                // setViewVisiable fires this listener only when the box was checked, which then
                // clears deleteList.
                List<GoodsInfo> data = shopCartAdapter.getData();
                for (GoodsInfo goodsInfo : data) {
                    goodsInfo.setSelect(isChecked);
                }
                if (isChecked) {
                    deleteList.addAll(shopCartGoodsList);
                } else {
                    deleteList.clear();
                }
                shopCartAdapter.notifyDataSetChanged();
            }
        });


        tvRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (curState) {
                    case 0:
                        // Edit mode can only be entered when the cart has items.
                        if (ListUtil.hasValue(shopCartGoodsList)) {
                            notifyView(1);
                        }
                        break;
                    case 1:
                        notifyView(0);
                        break;
                }
            }
        });
    }

    private void showInputDialog(final GoodsInfo goodsInfo, final int pos) {
        // Only one quantity dialog is kept; an open one is dismissed before a new one is built.
        if (inputNumDialog != null) {
            inputNumDialog.dismiss();
            inputNumDialog = null;
        }
        inputNumDialog = new InputNumDialog(getContext(),
                new InputNumDialog.OnInputNumListener() {
                    @Override
                    public void onCancel() {
                        inputNumDialog.dismiss();
                    }

                    @Override
                    public void onSure(View d, String count, String xbzsl) {
                        // The dialog stays open here. notifyWlkbxsList, which takes the same
                        // goods, position, view and quantity values, dismisses it once the update
                        // is done.
                        checkKbxs(goodsInfo, pos, d, count, xbzsl);
                    }
                });
        inputNumDialog.showDialog(goodsInfo);

    }

    private void checkKbxs(GoodsInfo good, int pos, View d, String count, String xbzsl) {
        // The checkKbxs call is passed to the presenter with every argument unchanged.
        mPresenter.checkKbxs(good, pos, d, count, xbzsl);
    }

    //更新到数据库购物车中
    private void updataShopCart(GoodsInfo info, int pos) {

        // The previous entry is read before put() replaces it, because that decides between a new
        // row and an update of the existing row.
        GoodsInfo dbGoodsInfo = ShopGoodsOrderPresenter.cartInfoMap.get(info.getYclbh());
        if (App.isDebug())
            Logger.e(" dbGoodsInfo 1" + dbGoodsInfo);
        ShopGoodsOrderPresenter.cartInfoMap.put(info.getYclbh(), info);
        if (App.isDebug())
            Logger.e(" dbGoodsInfo 2" + dbGoodsInfo);

        // The adapter and total are refreshed before the database write, from the map that now
        // holds info.
        shopCartAdapter.notifyItemChanged(pos);
        setTotalPrice();
        EventBus.getDefault().post(new AnimEvent(null));

        if (dbGoodsInfo == null) {
            long l = AppDataBase.getInstance().getGoodCartDao().insertGoodsCart(info);
            // The new row id is stored on the object now in the map, so the next edit updates this
            // row.
            info.setId(l);
        } else {
            if (App.isDebug())
                Logger.e(" dbGoodsInfo 3" + dbGoodsInfo);
            // The replacement object takes over the old row id, so updateGoodsCart changes that
            // row instead of adding a second one.
            info.setId(dbGoodsInfo.getId());
            if (App.isDebug())
                Logger.e(" dbGoodsInfo 4" + dbGoodsInfo);
            AppDataBase.getInstance().getGoodCartDao().updateGoodsCart(info);
        }

    }

    /**
     * State 0 shows "编辑" and state 1 shows "完成"; onResume reads that text back to detect edit
     * mode.
     */
    private void notifyView(int state) {
        tvRight1.setText(state == 0 ? "编辑" : "完成");
        curState = state;
        shopCartAdapter.setCurState(state);
        setViewVisiable();
    }

    public void setViewVisiable() {
        // Unchecking first leaves no row pre-selected when the mode changes.
        cbSelectAll.setChecked(false);
        if (curState == 1) {
            cbSelectAll.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
            //快捷下单商城显示清空购物车按钮
            if (Config.IP.equals(Constants.URL_HZSJM) && (Config.mUserInfo.getDlbh().equals("0000") || Config.mUserInfo.getBy143().equals("1"))) {
                btnClearGoods.setVisibility(View.VISIBLE);
            }
            btnSubmitGoods.setVisibility(View.GONE);
            tvTotal.setVisibility(View.GONE);
        } else {
            cbSelectAll.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            if (Config.IP.equals(Constants.URL_HZSJM)) {
                btnClearGoods.setVisibility(View.GONE);
            }
            btnSubmitGoods.setVisibility(View.VISIBLE);
            tvTotal.setVisibility(View.VISIBLE);
        }

        //快捷下单隐藏合计
        if (Config.IP.equals(Constants.URL_HZSJM)) {
            // This runs after both branches, so on this server the total stays hidden whatever the
            // mode.
            tvTotal.setVisibility(View.GONE);
        }

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear_goods:
                tipDialog = new TipDialog(getActivity(), new TipDialog.OnTipListener() {
                    @Override
                    public void onCancel() {
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onSure() {
                        tipDialog.dismiss();
                        // Clearing goes to the server first; the local cart is emptied in
                        // notifyDelCarSuccess.
                        mPresenter.deleteCarToServer();
                    }
                });
                tipDialog.showDialog("", "确定要清空当前保存的购物车吗？");
                break;
            case R.id.btn_delete:
                mPresenter.deleteShopCartsGoods(shopCartGoodsList, deleteList);
                break;
            case R.id.btn_submit_goods:
                if (Config.IP.equals(Constants.URL_HZSJM)) {
                    // On this server a new order by a user without by143 "1" is saved to the
                    // server, not submitted, once the cutoff check passes.
                    if (Constants.IS_NEW_ORDER && !Config.mUserInfo.getBy143().equals("1")) {
                        if (StringUtil.isNotNull(Constants.JZSJ)) {
                            // Only the time of day is compared and the date is ignored. Example: a
                            // JZSJ time of 18:00 gives 64,800,000 ms and 18:30 now gives
                            // 66,600,000 ms, so ordering is blocked.
                            int endTime = new DateTime(Constants.JZSJ).getMillisOfDay();
                            int nowTime = DateTime.now().getMillisOfDay();
                            Logger.e(" " + endTime + " " + nowTime);
                            if (nowTime > endTime) {
                                ToastUtil.showLongToastSafe(getActivity(), "超过截止时间禁止下单");
                                return;
                            }
                        }
                        saveCarToServer();
                        return;
                    }
                }
                // The same cutoff check for every other submit path, including the server case
                // above when it is not a new order.
                if (StringUtil.isNotNull(Constants.JZSJ)) {
                    int endTime = new DateTime(Constants.JZSJ).getMillisOfDay();
                    int nowTime = DateTime.now().getMillisOfDay();
                    Logger.e(" " + endTime + " " + nowTime);
                    if (nowTime > endTime) {
                        ToastUtil.showLongToastSafe(getActivity(), "超过截止时间禁止下单");
                        return;
                    }
                }
                if (StringUtil.isNotNull(Constants.XZYTYD) && Constants.XZYTYD.equals("1")) {
                    // When XZYTYD is "1" the order waits for the presenter's check, and
                    // notifyYtyd(false) then calls submitOrder.
                    mPresenter.checkYtyd();
                    return;
                }
                submitOrder();
                break;
        }
    }

    private void submitOrder() {
        if (ListUtil.isNull(shopCartGoodsList)) {
            ToastUtil.showLongToastSafe("请添加商品");
            return;
        }
        if (Constants.isOnlyTemplateOrder) {
            // Despite its name, the flag is set when some item has jhsl above zero; submission
            // needs at least one.
            boolean hasSldZero = false;
            for (GoodsInfo goodsInfo : shopCartGoodsList) {
                if (goodsInfo.getJhsl() > 0) {
                    hasSldZero = true;
                    break;
                }
            }
            if (!hasSldZero) {
                ToastUtil.showLongToastSafe("请至少选择一件商品");
                return;
            }
            //从购物车中移除数量不大于零的商品
            for (Iterator<GoodsInfo> iterator = ShopGoodsOrderPresenter.cartInfoMap.values().iterator(); iterator.hasNext(); ) {
                GoodsInfo shopCartInfo = iterator.next();
                if (shopCartInfo.getJhsl() <= 0) {
                    iterator.remove();
                }
            }
        }
        showReceiveTime();
    }


    private void showReceiveTime() {
        ReceiverTimeSelectDialogFragment dialogFragment = ReceiverTimeSelectDialogFragment.newInstance("");
        dialogFragment.show(getActivity().getSupportFragmentManager(), "");
        dialogFragment.setOnTimeSelectListener(new ReceiverTimeSelectDialogFragment.OnTimeSelectListener() {
            @Override
            public void timeSelectListener(String receiveDate, String strMark) {
                // The date and mark are kept so that notifyUnauditSuccess can pass them to the
                // detail screen.
                ShopCartFragment.this.receiveDate = receiveDate;
                ShopCartFragment.this.strMark = strMark;
                mPresenter.getGoodsInfoListByCartGoods(shopCartGoodsList);
                //模板订货
                if (Constants.isOnlyTemplateOrder) {
                    // Template orders take the template department code and name from the first
                    // cart item. submitOrder has already rejected an empty cart, so index 0
                    // exists.
                    String mbBmbh = shopCartGoodsList.get(0).getMbzybmbh();
                    String mbBmmbh = shopCartGoodsList.get(0).getMbzybmmc();
                    psdjbxx = mPresenter.createMbdhPsdjbxx(receiveDate, strMark, mbBmbh, mbBmmbh);
                } else {
                    psdjbxx = mPresenter.createPsdjbxx(receiveDate, strMark);
                }
                // The header built just above and the cart rows are submitted together. Cancelling
                // the time dialog submits nothing.
                mPresenter.getKeyAndSubmitUnauditOrder(psdjbxx, shopCartGoodsList);


            }

            @Override
            public void timeSelectCancel() {

            }
        });
    }

    @Override
    public void getDataFail() {
        shopCartAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new AnimEvent(null));
    }

    @Override
    public void notifyDelete() {
        // Called after the presenter deletes items: selection is reset and, if nothing is left,
        // edit mode ends and the empty view appears.
        deleteList.clear();
        shopCartAdapter.notifyDataSetChanged();
        setTotalPrice();
        if (ListUtil.isNull(shopCartGoodsList)) {
            notifyView(0);
            shopCartAdapter.setEmptyView(emptyView);
        }
        EventBus.getDefault().post(new AnimEvent(null));
    }

    @Override
    public void notifyUnauditSuccess() {
        //跳转详情页面
        Bundle bundle = new Bundle();
        // The bundle is filled before the cart is emptied below, so the detail screen gets the
        // submitted items, the time and the header.
        bundle.putSerializable("goodsList", (Serializable) shopCartGoodsList);
        bundle.putString("receiveTime", receiveDate);
        bundle.putString("strMark", strMark);
        bundle.putString("orderTime", DateTimeUtil.getCurStrDatetime());
        // totalMoney is the text on screen, including the ￥ sign from setTotalPrice.
        bundle.putString("totalMoney", tvTotal.getText().toString());
        bundle.putSerializable("psdjbxx", psdjbxx);
        bundle.putInt("from", 0);
        startActivity(OrderDetailActivity.class, bundle);
        deleteList.clear();
        // Every item is marked for deletion, so the whole cart is deleted after a successful
        // submit.
        deleteList.addAll(shopCartGoodsList);
        mPresenter.deleteShopCartsGoods(shopCartGoodsList, deleteList);
        shopCartAdapter.notifyDataSetChanged();



    }

    /**
     * 派送
     *
     * @param wlkbxsInfos
     */
    @Override
    public void notifyWlkbxsList(List<WlkbxsInfo> wlkbxsInfos, GoodsInfo goodsInfo, int pos, View d, String count, String xbzsl) {
        goodsInfo.setStoreBmbh(Constants.storeBmbh);
        goodsInfo.setShopBmbh(Constants.shopBmbh);
        goodsInfo.setDlbh(Config.dlbh);

        ShopGoodsOrderPresenter.updateSelectGoodsSl(goodsInfo, count, xbzsl);
        // Subtotal = psjg × (dbzsl + xbzsl / dwzhl). Example: dbzsl 2, xbzsl 6, dwzhl 12, psjg 10
        // gives 2.5 × 10 = 25, and pssl becomes 2.5.
        goodsInfo.setXj(BigDecimalUtil.multiplyReturnStr(StringUtil.returnStringOrZero(goodsInfo.getPsjg()), String.valueOf(goodsInfo.getDbzsl() + goodsInfo.getXbzsl() / goodsInfo.getDwzhl())));
        goodsInfo.setPssl(BigDecimalUtil.format(goodsInfo.getDbzsl() + goodsInfo.getXbzsl() / goodsInfo.getDwzhl(), 2).doubleValue());//JHSL

        goodsInfo.setJhsl(goodsInfo.getPssl());
        goodsInfo.setJhjexj(goodsInfo.getXj());
        // Without linked entries only the edited item is saved and the dialog closes.
        if (ListUtil.isNull(wlkbxsInfos)) {
            updataShopCart(goodsInfo, pos);
            inputNumDialog.dismiss();
            return;
        }
        // The edited item is saved first, because the linked quantities below are scaled from its
        // pssl.
        addOrUpdataKbxsShopCart(goodsInfo);

        for (WlkbxsInfo wlkbxsInfo : wlkbxsInfos) {
            for (GoodsInfo cartGoodsInfo : shopCartGoodsList) {
                if (cartGoodsInfo.getYclbh().equals(wlkbxsInfo.getKbyclbh())) {
                    // 记录数量算法
                    cartGoodsInfo.setPssl(BigDecimalUtil.format(Double.parseDouble(wlkbxsInfo.getKbsl()) * goodsInfo.getPssl(), 2).doubleValue());//JHSL
                    if ("1".equals(cartGoodsInfo.getQyxbz())) {
                        // With qyxbz "1" the quantity splits into a whole part and a fraction:
                        // 1.25 gives dbzsl 1 and xbzsl 0.25 × dwzhl small units. The cast truncates
                        // toward zero.
                        int dbzsl = (int) cartGoodsInfo.getPssl();
                        double xbzsl1 = cartGoodsInfo.getPssl() % 1 * cartGoodsInfo.getDwzhl();
                        cartGoodsInfo.setDbzsl(dbzsl);
                        cartGoodsInfo.setXbzsl(BigDecimalUtil.format(xbzsl1, 2).doubleValue());
                    } else {
                        // Without qyxbz "1" the whole quantity goes into dbzsl, rounded to two
                        // places.
                        cartGoodsInfo.setDbzsl(BigDecimalUtil.format(cartGoodsInfo.getPssl(), 2).doubleValue());
                    }
                    cartGoodsInfo.setStoreBmbh(Constants.storeBmbh);
                    cartGoodsInfo.setShopBmbh(Constants.shopBmbh);
                    cartGoodsInfo.setDlbh(Config.dlbh);

                    // The subtotal uses the same formula as for the edited item, so the two stay
                    // consistent.
                    cartGoodsInfo.setXj(BigDecimalUtil.multiplyReturnStr(StringUtil.returnStringOrZero(cartGoodsInfo.getPsjg()), String.valueOf(cartGoodsInfo.getDbzsl() + cartGoodsInfo.getXbzsl() / cartGoodsInfo.getDwzhl())));
                    cartGoodsInfo.setJhjexj(cartGoodsInfo.getXj());
                    cartGoodsInfo.setJhsl(cartGoodsInfo.getPssl());
                    addOrUpdataKbxsShopCart(cartGoodsInfo);
                    break;
                }
            }
        }


        EventBus.getDefault().post(new AnimEvent(null));

        shopCartAdapter.notifyDataSetChanged();

        setTotalPrice();
        // The dialog is closed last, after the map, database, list and total have all been
        // updated.
        inputNumDialog.dismiss();
    }

    @Override
    public void notifyYtyd(boolean b) {
        // A true result stops submission here.
        if (!b) {
            submitOrder();
        }
    }

    @Override
    public void notifySaveCarSuccess() {
        // The saved cart is no longer a new order. Running checkUser and initTitle again applies
        // the read-only rules, for example hiding the bottom bar and edit title for users without
        // by143 "1".
        Constants.IS_NEW_ORDER = false;
        shopCartAdapter.notifyDataSetChanged();
        checkUser();
        initTitle();
    }

    @Override
    public void notifyDelCarSuccess() {
        // Clearing the values view empties the shared map itself.
        ShopGoodsOrderPresenter.cartInfoMap.values().clear();
        deleteList.clear();
        shopCartGoodsList.clear();
        setTotalPrice();
        // The list was just cleared, so this branch always runs: edit mode ends and the empty view
        // appears.
        if (ListUtil.isNull(shopCartGoodsList)) {
            notifyView(0);
            shopCartAdapter.setEmptyView(emptyView);
        }
        EventBus.getDefault().post(new AnimEvent(null));
    }


    /**
     * Same map-then-database insert-or-update as updataShopCart, but without refreshing the
     * adapter or the total; notifyWlkbxsList does that once after all linked items.
     */
    private void addOrUpdataKbxsShopCart(GoodsInfo info) {
        GoodsInfo dbGoodsInfo = ShopGoodsOrderPresenter.cartInfoMap.get(info.getYclbh());
        ShopGoodsOrderPresenter.cartInfoMap.put(info.getYclbh(), info);

        if (dbGoodsInfo == null) {
            long l = AppDataBase.getInstance().getGoodCartDao().insertGoodsCart(info);
            info.setId(l);
        } else {
            info.setId(dbGoodsInfo.getId());
            AppDataBase.getInstance().getGoodCartDao().updateGoodsCart(info);
        }

    }

    private void saveCarToServer() {
        mPresenter.saveCarToServer();
    }
}
