/*
 * Shows and edits the goods lines of one order, held as a Psdjbxx plus a list of GoodsInfo, and
 * submits it through OrderDetailPresenter. The from extra picks the data source. With 0 it edits
 * the cart held in the static ShopGoodsOrderPresenter.cartInfoMap and mirrored in the AppDataBase
 * cart table. With any other value it loads an existing order by psdbh and edits the static
 * OrderDetailPresenter.orderDetailInfoMap. Quantity edits, deletions posted as DeleteEvent and
 * goods added in GoodsSelectActivity are written back to the matching map, after which
 * goodsInfoList and the header are refreshed through notifyTotal. Presenter callbacks such as
 * notifyPsdmxx and notifyUnauditSuccess refill the list or close the screen.
 */
package com.dw.bossreport.app.activity.goodsorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.adapter.OrderDetailGoodsListAdapter;
import com.dw.bossreport.app.base.BaseTPActivity;
import com.dw.bossreport.app.dialog.InputNumDialog;
import com.dw.bossreport.app.dialogFragment.ReceiverTimeSelectDialogFragment;
import com.dw.bossreport.app.eventbean.AnimEvent;
import com.dw.bossreport.app.eventbean.DeleteEvent;
import com.dw.bossreport.app.eventbean.FinishEvent;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.pojo.Psdjbxx;
import com.dw.bossreport.app.presenter.goodsorder.OrderDetailPresenter;
import com.dw.bossreport.app.presenter.goodsorder.ShopGoodsOrderPresenter;
import com.dw.bossreport.app.view.goodsorder.IOrderDetailView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.db.AppDataBase;
import com.dw.bossreport.util.BigDecimalUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseTPActivity<IOrderDetailView, OrderDetailPresenter> implements IOrderDetailView {

    /**
     * Request code for the goods selection screen; onActivityResult never checks it, so any
     * RESULT_OK result triggers a refresh.
     */
    public static int requestAdd = 0;
    TextView tvJHDate;
    TextView tvReceiverDate;
    TextView tvStoreName;
    TextView tvTotalAmount;
    TextView tvTotalPrice;
    TextView tvTotalNum;
    TextView tvMarkValue;
    RecyclerView rvGoods;
    TextView tvAudit;
    TextView tvSave;
    RTextView tvAdd;

    private OrderDetailGoodsListAdapter adapter;
    /**
     * The adapter holds this list by reference, so it is cleared and refilled in place rather than
     * replaced, and every refill must be followed by an adapter notify call.
     */
    private List<GoodsInfo> goodsInfoList = new ArrayList<>();
    private String receiveTime;//送达时间
    private String orderTime;//订单日期
    private String totalAmount;//合计售价
    private String psdbh;//配送单号

    /**
     * Only 1 lets rows open the quantity dialog and lets the receive date be changed; any other
     * value is read-only, and initData then hides the add and save buttons.
     */
    private int curState = 1;//0：查看  1：未审核编辑

    private InputNumDialog inputNumDialog;

    /**
     * Decides which static map edits go to and whether the cart database table is touched; see
     * addOrUpdateShopCart, deleteGoods and notifyUnauditSuccess.
     */
    private int from = 0;//0从购物生成过来   1从订单列表生成过来
    String psdJbKey;
    /**
     * Supplies the header fields read by notifyTotal; the receive date picker writes the chosen
     * day back into it, and it is passed along on save.
     */
    Psdjbxx psdjbxx;//配送单基本信息
    String strMark;//操作备注

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; deleteGoods receives DeleteEvent only while
        // this screen is registered.
        EventBus.getDefault().register(this);
        receiveTime = getIntent().getStringExtra("receiveTime");
        orderTime = getIntent().getStringExtra("orderTime");
        totalAmount = getIntent().getStringExtra("totalMoney");
        psdbh = getIntent().getStringExtra("psdbh");
        curState = getIntent().getIntExtra("state", 1);
        from = getIntent().getIntExtra("from", 0);
        psdjbxx = (Psdjbxx) getIntent().getSerializableExtra("psdjbxx");
        strMark = getIntent().getStringExtra("strMark");

        //初始化标题栏
        initTitle();
        curState = 0;
        // When the configured server address equals URL_HZSJM, the price views are hidden and
        // isShowPrice is cleared, so the adapter is built without prices.
        if (Config.IP.equals(Constants.URL_HZSJM)) {
            //隐藏售价金额
            tvTotalAmount.setVisibility(View.GONE);
            tvTotalPrice.setVisibility(View.GONE);
            isShowPrice = false;
        }
    }

    private void initTitle() {
        setTitleBack(true);
        setTitle(Constants.shopBmmc_orderGoods);
        // The right title icon closes this screen and also posts FinishEvent for any other
        // subscribers.
        setTitleRightIcon1(R.mipmap.back_top, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                EventBus.getDefault().post(new FinishEvent());
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The cart goods passed in by the caller; they are used only when from is 0.
        List<GoodsInfo> goodsList = (List<GoodsInfo>) getIntent().getSerializableExtra("goodsList");

        if (curState != 1) {
            tvAdd.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
        }

        // Cart mode copies the passed goods and builds a new Psdjbxx from the receive time, goods
        // and remark when none was passed. Order mode asks the presenter to load the order, and
        // its lines arrive through notifyPsdmxx.
        if (from == 0) {
            if (ListUtil.hasValue(goodsList)) {
                goodsInfoList.clear();
                goodsInfoList.addAll(goodsList);
            }
            if (psdjbxx == null) {
                psdjbxx = mPresenter.createPsdjbxx(receiveTime, goodsInfoList, strMark);
            }

        } else {
            mPresenter.loadDetailByPsd(psdbh);
        }


        notifyTotal();

        //初始化列表适配器
        initAdapter();

    }


    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * Passed by value to the adapter constructor, so a change made after initAdapter has built the
     * adapter never reaches it.
     */
    boolean isShowPrice = true;

    /**
     * 初始化RecycleView适配器
     */
    private void initAdapter() {
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created once and reused on later calls, always backed by goodsInfoList.
        if (adapter == null) {
            adapter = new OrderDetailGoodsListAdapter(goodsInfoList, isShowPrice);
        }
        rvGoods.setAdapter(adapter);
        // 添加BaseQuickAdapter 条目点击监听
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Taps open the quantity dialog only in edit state 1; pos indexes goodsInfoList,
                // which the adapter shares.
                if (curState == 1) {
                    GoodsInfo goodsInfo = goodsInfoList.get(pos);
                    showInputDialog(goodsInfo, pos);
                }
            }
        });
        adapter.setCurState(curState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示数量输入弹窗
     */
    private void showInputDialog(final GoodsInfo goodsInfo, final int pos) {
        // Only one quantity dialog is kept. Any previous one is dismissed before a new dialog
        // replaces it, and the listener dismisses whichever dialog the field holds when it fires.
        if (inputNumDialog != null) {
            inputNumDialog.dismiss();
            inputNumDialog = null;
        }

        InputNumDialog.OnInputNumListener onInputNumListener = new InputNumDialog.OnInputNumListener() {
            @Override
            public void onCancel() {
                inputNumDialog.dismiss();
            }

            @Override
            public void onSure(View view, String dbNum, String xbNum) {

                goodsInfo.setDbzsl(StringUtil.returnDoubleOrZeor(dbNum));
                goodsInfo.setXbzsl(StringUtil.returnDoubleOrZeor(xbNum));
                goodsInfo.setStoreBmbh(Constants.storeBmbh);
                goodsInfo.setShopBmbh(Constants.shopBmbh);
                goodsInfo.setDlbh(Config.dlbh);
                // Hands the raw input strings to ShopGoodsOrderPresenter before the derived fields
                // below are computed.
                ShopGoodsOrderPresenter.updateSelectGoodsSl(goodsInfo, dbNum, xbNum);
                // The subtotal is psjg times the quantity in large units, which is dbzsl plus
                // xbzsl divided by dwzhl. For example, dbzsl 2, xbzsl 6, dwzhl 12 and psjg 4 give
                // a quantity of 2.5 and a subtotal of 10. pssl gets the same quantity formatted to
                // two decimals and is copied to jhsl, just as the subtotal is copied to jhjexj.
                goodsInfo.setXj(BigDecimalUtil.multiplyReturnStr(StringUtil.returnStringOrZero(goodsInfo.getPsjg()),
                        String.valueOf(goodsInfo.getDbzsl() + goodsInfo.getXbzsl() / goodsInfo.getDwzhl())));
                goodsInfo.setPssl(BigDecimalUtil.format(goodsInfo.getDbzsl() + goodsInfo.getXbzsl() / goodsInfo.getDwzhl(), 2).doubleValue());
                goodsInfo.setJhsl(goodsInfo.getPssl());
                goodsInfo.setJhjexj(goodsInfo.getXj());
                inputNumDialog.dismiss();
                addOrUpdateShopCart(goodsInfo, pos);
            }
        };
        inputNumDialog = new InputNumDialog(this, onInputNumListener);

        inputNumDialog.showDialog(goodsInfo);

    }

    /**
     * 添加或修改购物车里面的商品
     */
    private void addOrUpdateShopCart(GoodsInfo goodsInfo, int pos) {
        if (from == 0) {//创建      修改本地购物车
            // The old map entry is read before the put so a new cart line can be told from an
            // existing one. A new line is inserted and the insert's return value is stored as its
            // id; an existing line is updated under its old id.
            GoodsInfo goodsInfoTemp = ShopGoodsOrderPresenter.cartInfoMap.get(goodsInfo.getYclbh());
            ShopGoodsOrderPresenter.cartInfoMap.put(goodsInfo.getYclbh(), goodsInfo);
            adapter.notifyItemChanged(pos);
            EventBus.getDefault().post(new AnimEvent(null));

            if (goodsInfoTemp == null) {
                goodsInfo.setId(AppDataBase.getInstance().getGoodCartDao().insertGoodsCart(goodsInfo));
            } else {
                goodsInfo.setId(goodsInfoTemp.getId());
                AppDataBase.getInstance().getGoodCartDao().updateGoodsCart(goodsInfo);
            }

        } else {//修改  修改已有订单
            // Order mode changes only the in-memory map; this screen writes nothing else until the
            // order is submitted.
            OrderDetailPresenter.orderDetailInfoMap.put(goodsInfo.getYclbh(), goodsInfo);
            adapter.notifyItemChanged(pos);
        }

        notifyTotal();

    }

    /**
     * Click entry point that OrderDetailActivity_ViewBinding wires to the add, receive-date, audit
     * and save views; save sends psdjbxx and the current lines through
     * getKeyAndSubmitUnauditOrder.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addBtn:
                Bundle bundle = new Bundle();
                bundle.putInt("from", from);
                startActivityForResult(GoodsSelectActivity.class, requestAdd, bundle);
                break;
            case R.id.tvReceiveDataValue:
                if (curState == 1) {
                    showReceiveDateDialog();
                }
                break;
            case R.id.tvEndBtn:
                mPresenter.getKeyAndSubmitUnauditOrder(psdjbxx, goodsInfoList, psdbh, from);
                break;
        }
    }

    /**
     * 展示时间选择弹窗
     */
    private void showReceiveDateDialog() {
        ReceiverTimeSelectDialogFragment dialog = ReceiverTimeSelectDialogFragment.newInstance("");
        dialog.show(getSupportFragmentManager(), "");
        dialog.setOnTimeSelectListener(new ReceiverTimeSelectDialogFragment.OnTimeSelectListener() {
            @Override
            public void timeSelectListener(String day, String time) {
                // Only the day is kept; the time passed to this callback is ignored.
                tvReceiverDate.setText(day);
                psdjbxx.setSdrq(day);
            }

            @Override
            public void timeSelectCancel() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A canceled selection leaves the list as it is; any successful result rebuilds it from
        // the static map in notifyView.
        if (resultCode == RESULT_OK) {
            if (App.isDebug()) {
                Logger.e(" onActivityResult  " + ShopGoodsOrderPresenter.cartInfoMap.toString());
            }
            notifyView();
        }


    }


    /**
     * 刷新页面
     */
    private void notifyView() {
        // The list is rebuilt from the map values, so rows follow the map's iteration order and
        // goods added on the selection screen show up.
        if (from == 0) {
            goodsInfoList.clear();
            goodsInfoList.addAll(ShopGoodsOrderPresenter.cartInfoMap.values());

        } else {
            goodsInfoList.clear();
            goodsInfoList.addAll(OrderDetailPresenter.orderDetailInfoMap.values());
        }

        adapter.notifyDataSetChanged();
        notifyTotal();
    }


    @Override
    public void getDataFail() {

    }

    /**
     * 更新头部
     */
    private void notifyTotal() {
        // tvTotalNum shows the number of goods lines, not the quantities; the price total is
        // computed over goodsInfoList by the presenter.
        tvJHDate.setText(StringUtil.returnValue(psdjbxx.getJhrq()));
        tvReceiverDate.setText(StringUtil.returnValue(psdjbxx.getSdrq()));
        tvStoreName.setText(StringUtil.returnValue(psdjbxx.getPcbmmc()));
        tvTotalNum.setText(String.valueOf(goodsInfoList.size()));
        tvMarkValue.setText(StringUtil.returnValue(psdjbxx.getJhbz()));
        tvTotalPrice.setText("￥" + OrderDetailPresenter.calculateTotalPrice(goodsInfoList));
    }

    /**
     * 删除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteGoods(DeleteEvent event) {
        GoodsInfo goodsInfo = event.goodsInfo;
        int pos = event.pos;
        // Removal is by object while the event's pos drives the row animation, so both must refer
        // to the same row. In cart mode the presenter deletes the cart line and notifyDelete
        // refreshes the totals; in order mode the map entry is dropped and the totals are
        // refreshed here.
        goodsInfoList.remove(goodsInfo);
        adapter.notifyItemRemoved(pos);
        if (from == 0) {
            mPresenter.deleteShopCartGoods(goodsInfo);
        } else {
            OrderDetailPresenter.orderDetailInfoMap.remove(goodsInfo.getYclbh());
            notifyTotal();
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_detail;
    }

    /**
     * 刷新配送单明细
     */
    @Override
    public void notifyPsdmxx(List<GoodsInfo> goodsInfos) {
        // Refills the list in place and leaves it empty when the load returned no lines.
        goodsInfoList.clear();
        if (ListUtil.hasValue(goodsInfos)) {
            goodsInfoList.addAll(goodsInfos);
        }
        adapter.notifyDataSetChanged();
        notifyTotal();
    }

    /**
     * 刷新删除
     */
    @Override
    public void notifyDelete() {
        notifyTotal();
    }

    /**
     * 未审核配送单提交成功
     */
    @Override
    public void notifyUnauditSuccess() {
        ToastUtil.showLongToastSafe("保存数据提交成功");
        // After a successful save, cart mode empties both the in-memory cart and its database
        // table, and order mode empties the order map, so the next screen starts empty.
        if (from == 0) {
            ShopGoodsOrderPresenter.cartInfoMap.clear();//将购物车清空
            mPresenter.deleteAllShopCartGoods();//清空数据库中的购物车商品
        } else {
            OrderDetailPresenter.orderDetailInfoMap.clear();
        }
        finish();
    }

    @Override
    public void notifyAuditSuccess() {
        ToastUtil.showLongToastSafe("审核数据提交成功");
        finish();
    }

    @Override
    public void notifyRepealauditSuccess() {
        ToastUtil.showLongToastSafe("反审核数据提交成功");
        finish();
    }


}
