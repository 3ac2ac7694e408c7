/*
 * Drives the shop cart screen: it rebuilds the cart list from the static
 * ShopGoodsOrderPresenter.cartInfoMap, removes goods locally, and builds order headers with
 * createPsdjbxx or createMbdhPsdjbxx. Submitting takes two network steps.
 * getKeyAndSubmitUnauditOrder stores the header and goods in fields, fetches numbering keys, then
 * calls submitUnauditOrder, which reads those fields to build the insert and update SQL. Other
 * methods save or clear the server-side cart for Constants.shopBmbh, check stock limits for one
 * item, and check for existing orders. Each request shows loading on the IShopCartView and
 * dismisses it in its callbacks.
 */
package com.dw.bossreport.app.presenter.goodsorder;

import android.view.View;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.pojo.OrderKeyInfo;
import com.dw.bossreport.app.pojo.Psdjbxx;
import com.dw.bossreport.app.pojo.WlkbxsInfo;
import com.dw.bossreport.app.view.goodsorder.IShopCartView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.db.AppDataBase;
import com.dw.bossreport.db.SqlFactory;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.JsonUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShopCartPresenter extends BasePresenter<IShopCartView> {
    /**
     * Set by getKeyAndSubmitUnauditOrder and read by submitUnauditOrder; calling
     * submitUnauditOrder before a submit has started finds this null.
     */
    Psdjbxx psdjbxx;
    /**
     * Goods of the submit in progress; after a successful submit the same list is also deleted
     * from the local cart table.
     */
    List<GoodsInfo> goodsInfoList;

    /**
     * The view's list and the static cart map, keyed by yclbh, are updated at once on the calling
     * thread. Only the local database delete goes to the io scheduler, and its result comes back
     * on the main thread. This request is not bound to the fragment lifecycle.
     */
    public void deleteShopCartsGoods(List<GoodsInfo> data, List<GoodsInfo> selectGoods) {
        getView().showLoading();
        data.removeAll(selectGoods);
        for (GoodsInfo goodsInfo : selectGoods) {
            ShopGoodsOrderPresenter.cartInfoMap.remove(goodsInfo.getYclbh());
        }
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> emitter.onNext(AppDataBase.getInstance().getGoodCartDao().deleteGoodsCartFromList(selectGoods)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        integer -> {
                            getView().dismissLoading();
                            getView().notifyDelete();
                        },
                        throwable -> {
                            ToastUtil.showLongToastSafe(throwable.toString());
                            getView().getDataFail();
                            getView().dismissLoading();
                        });
    }

    /**
     * 获取生成key以及提交数据
     */
    public void getKeyAndSubmitUnauditOrder(Psdjbxx psdjbxx, List<GoodsInfo> goodsInfos) {
        // The header and goods are stored before the request so the success callback can hand off
        // to submitUnauditOrder without passing them along.
        getView().showLoading();
        this.psdjbxx = psdjbxx;
        this.goodsInfoList = goodsInfos;
        // The key request is sized by the number of goods, so the server can reserve that many
        // detail numbers.
        ServerApi.getPsdjbAndPsdmxKey(JsonUtil.strToBase64Json(SqlFactory.getPsdjbAndPsdmxKey(String.valueOf(goodsInfos.size()))))
                .throttleFirst(2, TimeUnit.SECONDS)
                //绑定生命周期
                .compose(((BaseFragment) getView()).<BossBaseResponse<OrderKeyInfo>>bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<OrderKeyInfo>>() {
                    @Override
                    public void _onNext(BossBaseResponse<OrderKeyInfo> resultBean) {
                        // Loading is dismissed before the checks below, so an early return still
                        // clears it.
                        getView().dismissLoading();
                        OrderKeyInfo keyInfo = resultBean.getData();
                        if (App.isDebug()) {
                            Logger.e(resultBean.toString());
                        }

                        if (keyInfo == null) {
                            ToastUtil.showLongToastSafe(" psd key 数据获取异常 ");
                            return;
                        }

                        // Both key lists are needed: data1 gives the order number and data2 gives
                        // the base for the detail numbers.
                        if (ListUtil.isNull(keyInfo.getData1()) || ListUtil.isNull(keyInfo.getData2())) {
                            ToastUtil.showLongToastSafe(" psd key 数据获取异常 ");
                            return;
                        }

                        List<OrderKeyInfo.KeyInfo> keyInfo1s = keyInfo.getData1();
                        List<OrderKeyInfo.KeyInfo> keyInfo2s = keyInfo.getData2();
                        //  psdbh，psdmxKey
                       int psdbh = keyInfo1s.get(0).getUnnamed1();
                       // Detail numbering starts one past the returned value, e.g. 40 gives 41 for
                       // the first detail.
                       int psdbhmx = keyInfo2s.get(0).getUnnamed1() + 1;
                        submitUnauditOrder(psdbh, psdbhmx);
                    }

                    @Override
                    public void _onError(BossBaseResponse resultBean) {
                        getView().dismissLoading();
                        ToastUtil.showLongToastSafe("数据提交失败：" + resultBean.getMessage());
                    }
                });
    }

    /**
     * Builds the header insert from the stored Psdjbxx and one statement per detail, joins them
     * into one SQL text, and sends it in a single request.
     */
    public void submitUnauditOrder(int psdbh, int psdbhmx) {
        StringBuilder sb2 = new StringBuilder(); // psdmx
        // The order number is assigned here, so whatever psdbh or djzjm createPsdjbxx set is
        // replaced.
        String newPsdbh = getPsdbh(psdbh);
        psdjbxx.setPsdbh(newPsdbh);
        psdjbxx.setDjzjm(newPsdbh);
        // 组装订单主表
        String allSql = psdjbxx.getInsertSql();

        for (int i = 0; i < goodsInfoList.size(); i++) {
            // 组装订单明细
            GoodsInfo info = goodsInfoList.get(i);
            // Goods without xh are new details and get insert SQL; goods with xh get update SQL
            // keyed by that xh. The offset is the list index i, so with psdbhmx 41 the item at
            // index 2 gets xh A.43 and by2 43000, even when earlier items took the update branch.
            if (StringUtil.isNull(info.getXh())) {
                info.setXh("A." + (psdbhmx + i));
                info.setPsdbh(newPsdbh);
                info.setBy2(String.valueOf((psdbhmx + i) * 1000));
                sb2.append(info.getInsertSql());
            } else {
                sb2.append(info.getUpdateSql(info.getXh()));
            }
        }
        StringBuilder sb = new StringBuilder();
        //  主表sql
        sb.append(allSql);
        //  明细表sql
        sb.append(sb2.toString());
        // Only when Config.IP equals Constants.URL_HZSJM, the delete of this shop's server cart
        // goes in the same batch as the order SQL.
        if (Config.IP.equals(Constants.URL_HZSJM)) {
            sb.append(SqlFactory.delCarListByBmbh(Constants.shopBmbh));
        }
        ServerApi.insertOrUpdatePdsjb(JsonUtil.strToBase64Json(sb.toString()))
                .throttleFirst(2, TimeUnit.SECONDS)
                //绑定生命周期
                .compose(((BaseFragment) getView()).<BossBaseResponse<Object>>bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<Object>>() {
                    @Override
                    public void _onNext(BossBaseResponse<Object> resultBean) {
                        getView().dismissLoading();
                        // 清除此次提交订单的商品
                        AppDataBase.getInstance().getGoodCartDao().deleteGoodsCartFromList(goodsInfoList);
                        getView().notifyUnauditSuccess();
                        ToastUtil.showLongToastSafe("数据提交成功");
                    }

                    @Override
                    public void _onError(BossBaseResponse resultBean) {
                        getView().dismissLoading();
                        ToastUtil.showLongToastSafe("数据提交失败：" + resultBean.getMessage());
                    }
                });

    }

    /**
     * 获取进货单据编号
     */
    private String getPsdbh(int psdbhCode) {
        if (App.isDebug()) {
            Logger.e(DateTimeUtil.getCurStrDatetimeByFormat(DateTimeUtil.YYYYMMDD));
        }
        // Yields "A." + today's date as YYYYMMDD + "." + code; code 7 ends in ".7", with no zero
        // padding.
        return String.format("%s%s.%d", "A.", DateTimeUtil.getCurStrDatetimeByFormat(DateTimeUtil.YYYYMMDD), psdbhCode);
    }

    /**
     * 获取商品订单中商品列表信息
     */
    public void getGoodsInfoListByCartGoods(List<GoodsInfo> data) {
        // The caller's list is emptied and refilled in place, in the iteration order of
        // cartInfoMap's values.
        data.clear();
        ArrayList<GoodsInfo> cartGoodsInfoList = new ArrayList<>(ShopGoodsOrderPresenter.cartInfoMap.values());
        for (GoodsInfo ordersInfo : cartGoodsInfoList) {
            // 赋值进货单基本信息
            GoodsInfo info = new GoodsInfo();
            info.setId(ordersInfo.getId());
            info.setYclbh(ordersInfo.getYclbh());
            info.setYclmc(ordersInfo.getYclmc());
            // The cart's yclbh and yclmc also fill xmbh and xmmc, and lbdm also fills sslb.
            info.setXmbh(ordersInfo.getYclbh());
            info.setXmmc(ordersInfo.getYclmc());
            info.setGg(ordersInfo.getGg());
            info.setDw(ordersInfo.getDw());
            info.setSslb(ordersInfo.getLbdm());
            info.setLbdm(ordersInfo.getLbdm());
            info.setTm(ordersInfo.getTm());
            info.setDwzhl(ordersInfo.getDwzhl());
            info.setSyzjldw(ordersInfo.getSyzjldw());
            info.setPy(ordersInfo.getPy());

            info.setJhsl(ordersInfo.getJhsl());
            // psjg fills both jhdj and mxby9, and xj fills jhjexj, so the detail price and
            // subtotal match the cart entry.
            info.setJhdj(ordersInfo.getPsjg());
            info.setJhjexj(ordersInfo.getXj());
            info.setMxby9(ordersInfo.getPsjg());

            info.setQnurl(ordersInfo.getQnurl());
            info.setPsjg(ordersInfo.getPsjg());
            info.setPssl(ordersInfo.getPssl());
            info.setXj(ordersInfo.getXj());
            // 商品的扣率
            info.setRate(ordersInfo.getRate());
            info.setRate_dj(ordersInfo.getRate_dj());
            info.setRate_xj(ordersInfo.getRate_xj());
            // 备注
            info.setRemark(ordersInfo.getRemark());
            // 包装数量
            info.setXbzsl(ordersInfo.getXbzsl());
            info.setDbzsl(ordersInfo.getDbzsl());
            info.setMbzybmbh(ordersInfo.getMbzybmbh());
            info.setMbzybmmc(ordersInfo.getMbzybmmc());
            data.add(info);
        }
    }

    /**
     * 创建进货单据基本信息
     */
    public Psdjbxx createPsdjbxx(String ps_remark_date, String jhbz) {
        // A new Psdjbxx is built on each call, so the getters below (sfyfk, psdbh, jhjsr) read
        // that fresh object's starting values, not an earlier order.
        Psdjbxx psdjbxx = new Psdjbxx();
        // 单据日期取当前时间
        psdjbxx.setJhrq(DateTimeUtil.getCurStrDatetime());
        psdjbxx.setSdrq(ps_remark_date);
        // 填写部门编号和名称
        psdjbxx.setPrbmbh(Constants.shopBmbh);
        psdjbxx.setPrbmmc(Constants.shopBmmc_orderGoods);
        psdjbxx.setPcbmbh(Constants.storeBmbh);
        psdjbxx.setPcbmmc(Constants.storeBmmc_orderGoods);
        // 总金额
        String totalPrice = ShopGoodsOrderPresenter.calculateTotalPrice();
        psdjbxx.setZje(totalPrice);
        // 进货处理状态：2 未处理
        psdjbxx.setJhclzt("2");
        // JBBY4 取总金额
        psdjbxx.setJbby4(psdjbxx.getZje());
        // 实付款 SFYFK
        psdjbxx.setSfyfk(StringUtil.returnStringOrZero(psdjbxx.getSfyfk()));
        // 单据证唯一码
        psdjbxx.setDjzjm(psdjbxx.getPsdbh());
        // 开单员
        psdjbxx.setJhkdy(Config.mUserInfo.getYhmc());
        // With no jhjsr, the result is "订货:" plus the order-taker name; otherwise ";修:" and that
        // name are appended, passed through getJhjsr.
        psdjbxx.setJhjsr(StringUtil.isNull(psdjbxx.getJhjsr()) ? "订货:" + psdjbxx.getJhkdy()
                : getJhjsr(psdjbxx.getJhjsr() + ";修:" + psdjbxx.getJhkdy()));
        // 备注 标识提交到总仓 门店 开单
        psdjbxx.setJbby11("总仓开单");
        // 手机端备注栏
        psdjbxx.setJhbz(StringUtil.returnNotNull(jhbz));

        return psdjbxx;
    }

    /**
     * 创建门店订货单据
     */
    public Psdjbxx createMbdhPsdjbxx(String ps_remark_date, String jhbz, String mOrgMbdhBh, String mOrgMbdhMc) {
        // Reuses every field from createPsdjbxx and replaces only the PC department number and
        // name with the caller's values.
        Psdjbxx psdjbxx = createPsdjbxx(ps_remark_date, jhbz);
        // 填写部门编号和名称
        psdjbxx.setPcbmbh(mOrgMbdhBh);
        psdjbxx.setPcbmmc(mOrgMbdhMc);
        return psdjbxx;
    }

    /**
     * Returns name unchanged when StringUtil.getLength reports 255 or less.
     */
    private String getJhjsr(String name) {
        // 长度大于255截取 50 - length() -1
        return StringUtil.getLength(name) > 255 ? name.substring(50, name.length() - 1) : name;
    }


    /**
     * 库存限销查询
     */
    public void checkKbxs(GoodsInfo goodsInfo, int pos, View container, String beforeCount, String beforeSmallQuantity) {
        getView().showLoading();
        // Queries stock limits for one item by its yclbh; this request is not bound to the
        // fragment lifecycle.
        ServerApi.getKbxs(JsonUtil.strToBase64Json(SqlFactory.getKbxs((goodsInfo.getYclbh()))))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new RxObserver<BossBaseResponse<List<WlkbxsInfo>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<WlkbxsInfo>> listBossBaseResponse) {
                        getView().dismissLoading();
                        List<WlkbxsInfo> data = listBossBaseResponse.getData();
                        // pos, container and the two earlier quantities are passed back untouched,
                        // so the view can match the result to the row that asked.
                        getView().notifyWlkbxsList(data, goodsInfo, pos, container, beforeCount, beforeSmallQuantity);
                    }

                    @Override
                    public void _onError(BossBaseResponse resultBean) {
                        ToastUtil.showLongToastSafe("获取数据失败：" + resultBean.getMessage());
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * 检查是否超过订货单据数量限制
     */
    public void checkYtyd() {
        getView().showLoading();
        // Sends SqlFactory.getYtyd for this shop through the same endpoint as the order list. Any
        // returned row counts as an existing order and reports true; an empty result reports
        // false.
        ServerApi.getPsdjbxx(JsonUtil.strToBase64Json(SqlFactory.getYtyd(Constants.shopBmbh)))
                .throttleFirst(2, TimeUnit.SECONDS)
                //绑定生命周期
                .compose(((BaseFragment) getView()).<BossBaseResponse<List<Psdjbxx>>>bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<Psdjbxx>>>() {

                    @Override
                    public void _onNext(BossBaseResponse<List<Psdjbxx>> baseResult) {
                        getView().dismissLoading();
                        if (!ListUtil.isNull(baseResult.getData())) {
                            ToastUtil.showLongToastSafe("超过1天1单的限制");
                            getView().notifyYtyd(true);
                        } else {
                            getView().notifyYtyd(false);
                        }
                    }

                    @Override
                    public void _onError(BossBaseResponse baseResult) {
                        getView().dismissLoading();
                        ToastUtil.showLongToastSafe("数据获取失败" + baseResult.getMessage());
                        getView().getDataFail();
                    }
                });
    }

    /**
     * Writes the whole static cart map for Constants.shopBmbh to the server in one insert and
     * prints the encoded payload to standard output.
     */
    public void saveCarToServer() {
        getView().showLoading();
        String sql = SqlFactory.getCarListInsertSql(Constants.shopBmbh, ShopGoodsOrderPresenter.cartInfoMap);
        String base64Json = JsonUtil.strToBase64Json(sql);
        System.out.println(base64Json);
        ServerApi.insertOrUpdate(base64Json)
                .throttleFirst(2, TimeUnit.SECONDS)
                //绑定生命周期
                .compose(((BaseFragment) getView()).<BossBaseResponse<Object>>bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<Object>>() {

                    @Override
                    public void _onNext(BossBaseResponse<Object> listBossBaseResponse) {
                        getView().dismissLoading();
                        ToastUtil.showLongToast("保存成功，请联系经理提交订单，在此之前，您无法保存新的叫货单或者编辑购物车信息");
                        getView().notifySaveCarSuccess();
                    }

                    @Override
                    public void _onError(BossBaseResponse resultBean) {
                        getView().dismissLoading();
                        ToastUtil.showLongToastSafe("数据保存失败：" + resultBean.getMessage());
                    }
                });
    }

    /**
     * Sends the same delete SQL for Constants.shopBmbh that submitUnauditOrder appends when the IP
     * matches Constants.URL_HZSJM.
     */
    public void deleteCarToServer() {
        getView().showLoading();
        String sql = SqlFactory.delCarListByBmbh(Constants.shopBmbh);
        String base64Json = JsonUtil.strToBase64Json(sql);
        System.out.println(base64Json);
        ServerApi.insertOrUpdate(base64Json)
                .throttleFirst(2, TimeUnit.SECONDS)
                //绑定生命周期
                .compose(((BaseFragment) getView()).<BossBaseResponse<Object>>bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<Object>>() {

                    @Override
                    public void _onNext(BossBaseResponse<Object> listBossBaseResponse) {
                        getView().dismissLoading();
                        getView().notifyDelCarSuccess();
                    }

                       @Override
                    public void _onError(BossBaseResponse resultBean) {
                        getView().dismissLoading();
                        ToastUtil.showLongToastSafe("数据清空失败：" + resultBean.getMessage());
                    }
                });
    }
}
