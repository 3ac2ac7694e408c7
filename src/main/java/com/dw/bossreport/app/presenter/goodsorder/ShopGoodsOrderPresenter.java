/*
 * Keeps a process-wide shopping cart of goods keyed by yclbh and refreshes it from one of two
 * sources, chosen by comparing Config.IP with Constants.URL_HZSJM: the server cart list or the
 * local goods-cart table. Both load paths clear the static map, refill it, then pass it to the
 * view's notifyBadge. On failure they clear it and pass null instead. The static helpers total the
 * cart's subtotals and split an entered quantity into whole packages plus leftover units, without
 * touching the view, so other presenters can call them.
 */
package com.dw.bossreport.app.presenter.goodsorder;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BaseActivity;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.CarListBean;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.view.goodsorder.IShopOrderGoodsView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.db.AppDataBase;
import com.dw.bossreport.db.SqlFactory;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.BigDecimalUtil;
import com.dw.bossreport.util.JsonUtil;
import com.dw.bossreport.util.StringUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.MaybeObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * cartInfoMap is static, so every presenter instance and any other class writing to it share one
 * cart. Being a LinkedHashMap, it keeps first-insertion order, and a repeated yclbh replaces the
 * value without moving its position.
 */
public class ShopGoodsOrderPresenter extends BasePresenter<IShopOrderGoodsView> {

    //购物车内容，按原材料编号存放
    public static LinkedHashMap<String, GoodsInfo> cartInfoMap = new LinkedHashMap<>();

    /**********************核心方法块 start*************************************************************/
    /**
     * 加载购物车商品信息
     */
    public void loadShopCartInfo() {
        // Loading is shown before branching, and each branch below dismisses it in both its
        // success and error callbacks.
        getView().showLoading();
        //线上
        if (Config.IP.equals(Constants.URL_HZSJM)) {
            // Only the server path updates Constants.IS_NEW_ORDER; the offline database path
            // leaves it as it was.
            loadShopCartInfoFromServer();
        } else {
            //离线
            AppDataBase.getInstance().getGoodCartDao()
                    .getAllGoodsCart(Config.dlbh, Constants.storeBmbh, Constants.shopBmbh)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<List<GoodsInfo>, Map<String, GoodsInfo>>() {
                        @Override
                        public Map<String, GoodsInfo> apply(List<GoodsInfo> goodsInfoList) throws Exception {
                            // This map step runs after observeOn(mainThread), so clearing and
                            // refilling the shared static map happens on the main thread, not on
                            // the io thread that ran the query.
                            if (App.isDebug())
                                Logger.e(" db  Goodscart  " + goodsInfoList);
                            //重新赋值
                            cartInfoMap.clear();
                            for (GoodsInfo goodsInfo : goodsInfoList) {
                                // If the database returns two rows with the same yclbh, the later
                                // row wins.
                                cartInfoMap.put(goodsInfo.getYclbh(), goodsInfo);
                            }
                            // The live static map is returned, not a copy, so the view's
                            // notifyBadge receives the cart itself.
                            return cartInfoMap;
                        }
                    })
                    .subscribe(new MaybeObserver<Map<String, GoodsInfo>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The subscription is handed to the base presenter's addDispose so it
                            // is tracked alongside the presenter's other subscriptions.
                            addDispose(d);
                        }

                        @Override
                        public void onSuccess(Map<String, GoodsInfo> goodsInfoMaps) {

                            getView().dismissLoading();
                            getView().notifyBadge(goodsInfoMaps);

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (App.isDebug())
                                Logger.e(e + "  " + e.getMessage());

                            getView().dismissLoading();

                            // On a failed read the cart is left empty and the view gets null
                            // rather than an empty map.
                            cartInfoMap.clear();
                            getView().notifyBadge(null);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }


    }

    /**
     * 从服务器加载购物车商品信息
     */
    private void loadShopCartInfoFromServer() {

        // The cart query for the current shop bmbh is sent as Base64-wrapped SQL text.
        // throttleFirst drops repeat emissions within 2 seconds, and the cast requires the view to
        // be a BaseActivity, otherwise a ClassCastException is thrown here.
        ServerApi.getCarList(JsonUtil.strToBase64Json(SqlFactory.getCarListByBmbh(Constants.shopBmbh)))
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(((BaseActivity) getView()).bindToLifecycle())//手动注入生命周期
                .subscribe(new RxObserver<BossBaseResponse<List<CarListBean>>>() {

                    @Override
                    public void _onNext(BossBaseResponse<List<CarListBean>> response) {

                        // An empty server list marks the order as new, and the cart is rebuilt
                        // from scratch either way.
                        List<CarListBean> list = response.getData();

                        //若list为空标记‘新单’
                        Constants.IS_NEW_ORDER = list.isEmpty();

                        //重置购物车内容
                        cartInfoMap.clear();
                        for (CarListBean carListBean : list) {
                            cartInfoMap.put(carListBean.getYclbh(), convertCarToGoods(carListBean));
                        }

                        getView().notifyBadge(cartInfoMap);

                        getView().dismissLoading();

                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        getView().dismissLoading();

                        cartInfoMap.clear();
                        getView().notifyBadge(null);
                    }
                });

    }

    /**
     * CarListBean 转 GoodsInfo
     */
    private GoodsInfo convertCarToGoods(CarListBean carListBean) {
        // The server row's yclbh and yclmc fill both the xm and ycl fields, kcNum becomes the
        // package count dbzsl, and syzjlNum becomes the leftover unit count xbzsl.
        GoodsInfo goodsInfo = new GoodsInfo();
        goodsInfo.setXh(carListBean.getXh());
        goodsInfo.setXmbh(carListBean.getYclbh());
        goodsInfo.setXmmc(carListBean.getYclmc());
        goodsInfo.setYclbh(carListBean.getYclbh());
        goodsInfo.setYclmc(carListBean.getYclmc());
        goodsInfo.setDw(carListBean.getDw());
        goodsInfo.setTm(carListBean.getTm());
        goodsInfo.setGg(carListBean.getGg());
        goodsInfo.setPxh(carListBean.getWlpx());
        goodsInfo.setSslb(carListBean.getLbbh());
        goodsInfo.setDbzsl(carListBean.getKcNum());
        goodsInfo.setXbzsl(carListBean.getSyzjlNum());
        goodsInfo.setPsjg(String.valueOf(carListBean.getPsjg()));
        goodsInfo.setShopBmbh(Constants.shopBmbh);
        goodsInfo.setDwzhl(carListBean.getDwzhl());
        goodsInfo.setXj(String.valueOf(carListBean.getJexj()));
        //初始化计划金额小计
        goodsInfo.setJhjexj(goodsInfo.getXj());
        //初始化配送数量、计划数量（直接显示到页面上，应显示两位小数）
        goodsInfo.setPssl(BigDecimalUtil.format(goodsInfo.getDbzsl() + ((double) goodsInfo.getXbzsl() / goodsInfo.getDwzhl()), 2).doubleValue());
        // pssl is packages plus leftover units divided by dwzhl, rounded to 2 places. For example
        // dbzsl 3, xbzsl 5, dwzhl 10 gives 3.5, and jhsl starts equal to it.
        goodsInfo.setJhsl(goodsInfo.getPssl());
        return goodsInfo;
    }


    /**
     * 计算购物车总价
     */
    public static String calculateTotalPrice() {
        // Each xj string goes through StringUtil.returnStringOrZero before parsing, and the sum is
        // rounded half-up to 2 places. For example 1.005 plus 2 gives "3.01", and an empty cart
        // gives "0.00".
        BigDecimal totalPrice = new BigDecimal(0);
        for (GoodsInfo goodsInfo : cartInfoMap.values()) {
            BigDecimal Price = new BigDecimal(StringUtil.returnStringOrZero(goodsInfo.getXj()));
            totalPrice = totalPrice.add(Price);
        }
        return totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 更新勾选商品的 数量&金额小计
     */
    public static GoodsInfo updateSelectGoodsSl(GoodsInfo goodsInfo, String dbzsl, String xbzsl) {
        // The xbzsl argument holds the entered small-unit count, and whole multiples of dwzhl are
        // carried into the package count. For example dbzsl "2", xbzsl "25", dwzhl 10 gives 2
        // carried packages and 5 left, so dbzsl becomes 4 and xbzsl 5. Only these two fields are
        // written, and the same instance is returned.
        double dbzsl_d = Double.parseDouble(StringUtil.returnStringOrZero(xbzsl));

        int dbzsl_i = (int) (dbzsl_d / goodsInfo.getDwzhl());   //单包装数
        double xbzsl_d = dbzsl_d % goodsInfo.getDwzhl();        //余下包装数
        double psdjmx_dbzsl = Double.parseDouble(StringUtil.returnStringOrZero(dbzsl));
        psdjmx_dbzsl += dbzsl_i;
        goodsInfo.setDbzsl(psdjmx_dbzsl);
        goodsInfo.setXbzsl(xbzsl_d);
        return goodsInfo;
    }
    /**********************核心方法块 end*************************************************************/

}
