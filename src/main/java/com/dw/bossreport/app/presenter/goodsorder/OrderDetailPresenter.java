/*
 * Loads, totals and submits the lines of one goods order, talking to the server by sending
 * base64-encoded SQL built by SqlFactory. Loaded or cart-derived lines are kept in the static
 * orderDetailInfoMap, keyed by yclbh, which the static totals read and which other screens can
 * reach. Submitting takes two calls in order. First, getKeyAndSubmitUnauditOrder stores the
 * header, line list and order number in fields and fetches key numbers. Then submitUnauditOrder
 * reads those fields, joins header and line SQL into one request, and on success removes the
 * submitted goods from the local cart database. createPsdjbxx builds the header from the shop and
 * store values that the shop-select presenter saved in Constants.
 */
package com.dw.bossreport.app.presenter.goodsorder;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BaseActivity;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.pojo.OrderKeyInfo;
import com.dw.bossreport.app.pojo.Psdjbxx;
import com.dw.bossreport.app.view.goodsorder.IOrderDetailView;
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

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The instance fields are shared state: submitUnauditOrder and deleteAllShopCartGoods read the
 * header, list and number that the last getKeyAndSubmitUnauditOrder call stored.
 */
public class OrderDetailPresenter extends BasePresenter<IOrderDetailView> {

    // 订货单主表信息
    Psdjbxx psdjbxx;

    /**
     * Current order number. When it is empty at submit time, a new number is generated and the
     * header is inserted; otherwise the header is updated under this number.
     */
    String psdbh;

    // 提交的商品list
    List<GoodsInfo> goodsInfoList;

    // 订货单明细信息
    public static Map<String, GoodsInfo> orderDetailInfoMap = new HashMap<>();


    /**
     * 根据psd 单号查询订单明细
     *
     * @param psd
     */
    public void loadDetailByPsd(String psd) {
        // Remembering the number makes a later submit on this presenter take the update branch.
        this.psdbh = psd;
        String sql = SqlFactory.getPsdmxxxSql(psd);
        getView().showLoading();
        // throttleFirst drops further emissions within 2 seconds. The view must be a BaseActivity
        // for the lifecycle cast, or a ClassCastException is thrown.
        ServerApi.getPsdmxxx(JsonUtil.strToBase64Json(sql))
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(((BaseActivity) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<GoodsInfo>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<GoodsInfo>> listBossBaseResponse) {
                        getView().dismissLoading();
                        List<GoodsInfo> goodsInfoList = listBossBaseResponse.getData();

                        // Cleared even when the response has no lines, so the map-based total then
                        // returns "0.00".
                        orderDetailInfoMap.clear();
                        if (ListUtil.hasValue(goodsInfoList)) {
                            for (GoodsInfo goodsInfo : goodsInfoList) {
                                // dbzsl is jhsl truncated to an int, and xbzsl is the remainder
                                // times dwzhl: jhsl 2.5 with dwzhl 12 gives dbzsl 2 and xbzsl
                                // 0.5*12 = 6.
                                goodsInfo.setDbzsl((int)(Double.valueOf(goodsInfo.getJhsl()).doubleValue()));
                                double x = goodsInfo.getJhsl() - goodsInfo.getDbzsl();
                                goodsInfo.setXbzsl(x*goodsInfo.getDwzhl());
                                // A repeated yclbh overwrites the earlier entry, so the map may
                                // hold fewer lines than the list passed to the view.
                                orderDetailInfoMap.put(goodsInfo.getYclbh(), goodsInfo);
                            }
                        }

                        getView().notifyPsdmxx(goodsInfoList);
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        getView().dismissLoading();
                        ToastUtil.showLongToastSafe("数据获取失败" + response.getMessage());
                    }
                });
    }


    /**
     * 获取订货单主表和明细的 key
     *
     * @param psd
     */
    public void getKeyAndSubmitAuditOrder(String psd) {
        getView().showLoading();
        String sql = SqlFactory.getPsdjbAndPsdmxKey(psd);
        ServerApi.getPsdjbAndPsdmxKey(JsonUtil.strToBase64Json(sql))
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(((BaseActivity) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<OrderKeyInfo>>() {
                    @Override
                    public void _onNext(BossBaseResponse<OrderKeyInfo> listBossBaseResponse) {
                        getView().dismissLoading();
                        OrderKeyInfo orderKeyInfo = listBossBaseResponse.getData();


                        List<OrderKeyInfo.KeyInfo> data1 = orderKeyInfo.getData1();

                        List<OrderKeyInfo.KeyInfo> data2 = orderKeyInfo.getData2();
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * 获取订货单主表和明细的 key
     *
     * @param psd
     */
    public void getKeyAndSubmitAuditOrder1(String psd) {
        getView().showLoading();
        String sql = SqlFactory.getPsdjbAndPsdmxKey(psd);
        ServerApi.getPsdjbAndPsdmxKey(JsonUtil.strToBase64Json(sql))
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(((BaseActivity) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<OrderKeyInfo>>() {
                    @Override
                    public void _onNext(BossBaseResponse<OrderKeyInfo> listBossBaseResponse) {
                        getView().dismissLoading();
                        OrderKeyInfo orderKeyInfo = listBossBaseResponse.getData();


                        List<OrderKeyInfo.KeyInfo> data1 = orderKeyInfo.getData1();

                        List<OrderKeyInfo.KeyInfo> data2 = orderKeyInfo.getData2();
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * 根据psd_key 提交未审核订货单
     *
     * @param psd
     */
    public void getKeyAndSubmitUnauditOrder(Psdjbxx psdjbxx, List<GoodsInfo> goodsInfoList, String psd, int flag) {
        getView().showLoading();

        this.psdjbxx = psdjbxx;
        this.psdbh = psd;
        this.goodsInfoList = goodsInfoList;

        // The key query is built from the number of submitted lines rather than from an order
        // number.
        String sql = SqlFactory.getPsdjbAndPsdmxKey(String.valueOf(goodsInfoList.size()));
        ServerApi.getPsdjbAndPsdmxKey(JsonUtil.strToBase64Json(sql))
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(((BaseActivity) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<OrderKeyInfo>>() {
                    @Override
                    public void _onNext(BossBaseResponse<OrderKeyInfo> listBossBaseResponse) {
                        getView().dismissLoading();
                        OrderKeyInfo orderKeyInfo = listBossBaseResponse.getData();

                        if (App.isDebug()) {
                            Logger.e(listBossBaseResponse.toString());
                        }

                        // With no data, or with either key list empty, the submit stops here with
                        // a toast; loading has already been dismissed.
                        if (orderKeyInfo == null) {
                            ToastUtil.showLongToastSafe(" psd key 数据获取异常 ");
                            return;
                        }

                        if (ListUtil.isNull(orderKeyInfo.getData1()) || ListUtil.isNull(orderKeyInfo.getData2())) {
                            ToastUtil.showLongToastSafe(" psd key 数据获取异常 ");
                            return;
                        }

                        List<OrderKeyInfo.KeyInfo> data1 = orderKeyInfo.getData1();

                        List<OrderKeyInfo.KeyInfo> data2 = orderKeyInfo.getData2();

                        // The first row of data1 supplies the index for a new order number, and
                        // the first row of data2 plus one is the first line sequence number: a
                        // data2 value of 7 numbers new lines from 8.
                        int unnamed1 = data1.get(0).getUnnamed1();
                        int unnamed11 = data2.get(0).getUnnamed1();

                        submitUnauditOrder(unnamed1, unnamed11+1);
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        getView().dismissLoading();
                        ToastUtil.showLongToastSafe("数据提交失败：" + response.getMessage());
                    }
                });
    }


    /**
     * 提交未审核订货单 和订货单明细
     *
     */
    public void submitUnauditOrder(int index, int unnamed) {

        // Both branches treat lines alike. A line without xh gets xh "A."+(i+unnamed), this
        // order's number, and by2 = that value*1000, then insert SQL; a line that has xh gets
        // update SQL. With unnamed 8, the line at i=0 gets "A.8" and by2 "8000". Because i counts
        // every line, lines that are only updated still use up a number.
        StringBuilder mxSql = new StringBuilder();

        String sql;

        if (StringUtil.isNull(psdbh)) {
            // 单号
            psdbh = getPsdbh(index);
            psdjbxx.setPsdbh(psdbh);
            // The header's djzjm is set to the same value as the new order number.
            psdjbxx.setDjzjm(psdbh);
            sql = psdjbxx.getInsertSql();
            //明细
            for (int i = 0; i < goodsInfoList.size(); i++) {
                GoodsInfo goodsInfo = goodsInfoList.get(i);
                if (StringUtil.isNull(goodsInfo.getXh())) {
                    int intdex = i + unnamed;
                    goodsInfo.setXh("A." + (intdex));
                    goodsInfo.setPsdbh(psdbh);
                    goodsInfo.setBy2(String.valueOf(intdex * 1000));
                    mxSql.append(goodsInfo.getInsertSql());
                } else {
                    // 修改
                    mxSql.append(goodsInfo.getUpdateSql(goodsInfo.getXh()));
                }
            }
        } else {
            // 修改
            psdjbxx.setPsdbh(psdbh);
            // Existing order: the header keeps the stored number and is written with update SQL.
            sql = psdjbxx.getUpdateSql(psdbh);

            //明细
            for (int i = 0; i < goodsInfoList.size(); i++) {
                GoodsInfo goodsInfo = goodsInfoList.get(i);
                if (StringUtil.isNull(goodsInfo.getXh())) {
                    int intdex = i + unnamed;
                    goodsInfo.setXh("A." + (intdex));
                    goodsInfo.setPsdbh(psdbh);
                    goodsInfo.setBy2(String.valueOf(intdex * 1000));
                    mxSql.append(goodsInfo.getInsertSql());
                } else {
                    // 修改
                    mxSql.append(goodsInfo.getUpdateSql(goodsInfo.getXh()));
                }
            }
        }

        // Header SQL comes first, followed by all line SQL, and the whole string is sent as one
        // request.
        sql += mxSql.toString();

        ServerApi.insertOrUpdatePdsjb(JsonUtil.strToBase64Json(sql))
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(((BaseActivity) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<Object>>() {
                    @Override
                    public void _onNext(BossBaseResponse<Object> listBossBaseResponse) {
                        getView().dismissLoading();
                        // Only after the server accepts the request are the submitted goods
                        // removed from the local cart table and the view told.
                        AppDataBase.getInstance().getGoodCartDao().deleteGoodsCartFromList(goodsInfoList);
                        getView().notifyUnauditSuccess();
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        getView().dismissLoading();
                        ToastUtil.showLongToastSafe("数据提交失败：" + response.getMessage());
                    }
                });
    }


    //清空购物车
    public void deleteAllShopCartGoods() {
        // Deletes the goods in the list stored by the last getKeyAndSubmitUnauditOrder call.
        AppDataBase.getInstance().getGoodCartDao().deleteGoodsCartFromList(goodsInfoList);
    }

    private String getPsdbh(int index) {
        if (App.isDebug()) {
            Logger.e(DateTimeUtil.getCurStrDatetimeByFormat(DateTimeUtil.YYYYMMDD));
        }
        // An existing number is returned unchanged; otherwise the number is "A." + today's date in
        // YYYYMMDD format + "." + index, for example "A.<today>.15" for index 15.
        return StringUtil.isNull(psdbh) ? "A." + DateTimeUtil.getCurStrDatetimeByFormat(DateTimeUtil.YYYYMMDD) + "." + index : psdbh;
    }

    /**
     * Fetches the key lists for psd; on either outcome it only ends the loading state.
     */
    public void submitUnAuditOrder1(String psd) {
        getView().showLoading();
        String sql = SqlFactory.getPsdjbAndPsdmxKey(psd);
        ServerApi.getPsdjbAndPsdmxKey(JsonUtil.strToBase64Json(sql))
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(((BaseActivity) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<OrderKeyInfo>>() {
                    @Override
                    public void _onNext(BossBaseResponse<OrderKeyInfo> listBossBaseResponse) {
                        getView().dismissLoading();
                        OrderKeyInfo orderKeyInfo = listBossBaseResponse.getData();


                        List<OrderKeyInfo.KeyInfo> data1 = orderKeyInfo.getData1();

                        List<OrderKeyInfo.KeyInfo> data2 = orderKeyInfo.getData2();
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        getView().dismissLoading();
                    }
                });
    }


    /**
     * 商品总价格
     * map
     *
     * @return
     */
    public static String calculateTotalPrice() {
        // Sums jhjexj of the map's lines, each passed through StringUtil.returnStringOrZero, then
        // rounds half-up to two places: 3.335 + 1 gives "4.34". A non-numeric value makes the
        // BigDecimal constructor throw NumberFormatException.
        BigDecimal ret = new BigDecimal(0);
        for (GoodsInfo goodsInfo : orderDetailInfoMap.values()) {
            ret = ret.add(new BigDecimal(StringUtil.returnStringOrZero(goodsInfo.getJhjexj())));
        }
        return ret.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 商品总价格
     * list
     *
     * @return
     */
    public static String calculateTotalPrice(List<GoodsInfo> goods) {
        // Same sum and rounding as the map version, but over the given list, so duplicate yclbh
        // lines are all counted.
        BigDecimal ret = new BigDecimal(0);
        for (GoodsInfo goodsInfo : goods) {
            ret = ret.add(new BigDecimal(StringUtil.returnStringOrZero(goodsInfo.getJhjexj())));
        }
        return ret.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }


    /**
     * 删除
     *
     * @param goodsInfo
     */
    public void deleteShopCartGoods(GoodsInfo goodsInfo) {
        getView().showLoading();

        // The shared cart map entry is removed at once, before the database delete, so it stays
        // removed even if that delete fails.
        ShopGoodsOrderPresenter.cartInfoMap.remove(goodsInfo.getYclbh());
        // The cart row is deleted on an io thread, and the view is updated on the Android main
        // thread.
        Observable.create((ObservableOnSubscribe<Integer>) emitter ->
                emitter.onNext(AppDataBase.getInstance().getGoodCartDao().deleteGoodsCart(goodsInfo)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(key -> {
                    getView().dismissLoading();
                    getView().notifyDelete();
                }, throwable -> {
                    ToastUtil.showLongToastSafe(throwable.toString());
                    getView().getDataFail();
                    getView().dismissLoading();
                });
    }

    /**
     * 根据购物车商品生成订单明细列表
     *
     * @param goodsInfos
     * @param complete 为 0 时才填充
     */
    public void getGoodsInfoListByCartGoods(List<GoodsInfo> goodsInfos, int complete) {

        // Both collections are always emptied, so any complete value other than 0 leaves the
        // caller's list and the map empty.
        goodsInfos.clear();
        orderDetailInfoMap.clear();

        if (complete == 0) {
            // The map takes the cart entries, and each line is a new GoodsInfo copy. xmbh/xmmc
            // repeat yclbh/yclmc, jhdj and mxby9 take psjg, and jhjexj takes xj, which is the
            // field the totals sum. Line order follows HashMap iteration.
            orderDetailInfoMap.putAll(ShopGoodsOrderPresenter.cartInfoMap);
            for (GoodsInfo goodsInfo : orderDetailInfoMap.values()) {
                GoodsInfo info = new GoodsInfo();
                info.setId(goodsInfo.getId());
                info.setYclbh(goodsInfo.getYclbh());
                info.setYclmc(goodsInfo.getYclmc());
                info.setXmbh(goodsInfo.getYclbh());
                info.setXmmc(goodsInfo.getYclmc());
                info.setGg(goodsInfo.getGg());
                info.setDw(goodsInfo.getDw());
                info.setSslb(goodsInfo.getLbdm());
                info.setLbdm(goodsInfo.getLbdm());
                info.setTm(goodsInfo.getTm());
                info.setDwzhl(goodsInfo.getDwzhl());
                info.setSyzjldw(goodsInfo.getSyzjldw());
                info.setPy(goodsInfo.getPy());
                info.setJhsl(goodsInfo.getJhsl());
                info.setJhdj(goodsInfo.getPsjg());//交货单价
                info.setJhjexj(goodsInfo.getXj());
                info.setMxby9(goodsInfo.getPsjg());
                info.setQnurl(goodsInfo.getQnurl());

                info.setPsjg(goodsInfo.getPsjg());
                info.setPssl(goodsInfo.getPssl());
                info.setXj(goodsInfo.getXj());

                info.setRate(goodsInfo.getRate());
                info.setRate_dj(goodsInfo.getRate_dj());
                info.setRate_xj(goodsInfo.getRate_xj());

                info.setRemark(goodsInfo.getRemark());
                info.setXbzsl(goodsInfo.getXbzsl());
                info.setDbzsl(goodsInfo.getDbzsl());
                goodsInfos.add(info);
            }
        }
    }

    /**
     * 生成订货单信息
     */
    public Psdjbxx createPsdjbxx(String sdrq, List<GoodsInfo> goodsInfoList, String jhbz) {
        // The new header takes the receiving department from
        // Constants.shopBmbh/shopBmmc_orderGoods and the sending one from
        // Constants.storeBmbh/storeBmmc_orderGoods.
        Psdjbxx psdjbxx = new Psdjbxx();

        psdjbxx.setJhrq(DateTimeUtil.getCurStrDatetime());
        psdjbxx.setSdrq(sdrq);

        psdjbxx.setPrbmbh(Constants.shopBmbh);
        psdjbxx.setPrbmmc(Constants.shopBmmc_orderGoods);

        psdjbxx.setPcbmbh(Constants.storeBmbh);
        psdjbxx.setPcbmmc(Constants.storeBmmc_orderGoods);

        // zje is the rounded total of the given lines, and the same string is copied into jbby4.
        psdjbxx.setZje(calculateTotalPrice(goodsInfoList));
        psdjbxx.setJhclzt("2");//处理状态

        // 总金额同时存入 jbby4
        psdjbxx.setJbby4(psdjbxx.getZje());
        psdjbxx.setSfyfk(StringUtil.returnStringOrZero(psdjbxx.getSfyfk()));

        // On this new object djzjm takes whatever getPsdbh returns. For a new order,
        // submitUnauditOrder later sets both fields to the generated number.
        psdjbxx.setDjzjm(psdjbxx.getPsdbh());//单据助记码
        psdjbxx.setJhkdy(Config.mUserInfo.getYhmc());

        String jhjsr="";
        // If jhjsr is empty, it becomes "订货:" plus the current user name. Otherwise ";修:" plus the
        // user name is appended, and the length rule in getJhjsr is applied.
        if(StringUtil.isNull(psdjbxx.getJhjsr())){
            jhjsr="订货:"+psdjbxx.getJhkdy();
        }else{
            jhjsr=psdjbxx.getJhjsr()+";修:"+psdjbxx.getJhkdy();
            jhjsr =getJhjsr(jhjsr);
        }
        psdjbxx.setJhjsr(jhjsr);//订货接收人
        psdjbxx.setJbby11("总仓开单");
        psdjbxx.setJhbz(jhbz);//订货备注
        return psdjbxx;
    }


    /**
     * jhjsr 超过 255 长度时截短
     */
    private  String getJhjsr(String jhjsr) {
        // When StringUtil.getLength exceeds 255, the result is the substring from index 50 up to,
        // but not including, the last character; otherwise the text is returned unchanged.
        return StringUtil.getLength(jhjsr) > 255.0 ? jhjsr.substring(50, jhjsr.length() - 1) : jhjsr;
    }

}
