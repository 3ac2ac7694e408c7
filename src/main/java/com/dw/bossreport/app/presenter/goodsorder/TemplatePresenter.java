/*
 * Loads order templates and their detail rows from the server, then turns a chosen template's
 * materials into goods placed in ShopGoodsOrderPresenter's shared cart. loadDldhmbjbxx lists
 * template headers. loadDldhmbmxxx reads one template's rows, joins their yclbh values and calls
 * getGoods. getGoods asks the server whether a stored procedure exists, which decides the query
 * getYcl sends. getYcl zeroes quantities, computes subtotals, adds each item to the cart and
 * passes the list to notifyMxData. Every query is SQL text built here and wrapped by
 * JsonUtil.strToBase64Json, with string values passed through escapeSql. Each error path dismisses
 * loading, shows a toast and calls getDataFail.
 */
package com.dw.bossreport.app.presenter.goodsorder;

import android.util.Log;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.DldhmbjbxxBean;
import com.dw.bossreport.app.pojo.DldhmbmxxxBean;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.pojo.LiveDeskProcBean;
import com.dw.bossreport.app.view.goodsorder.ITemplateView;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.db.SqlFactory;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.BigDecimalUtil;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.JsonUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Three requests cast the view to BaseFragment for bindToLifecycle, so the view must be a
 * BaseFragment subclass.
 */
public class TemplatePresenter extends BasePresenter<ITemplateView> {


    /**
     * 加载数据
     */
    public void loadDldhmbjbxx(String mbmc, String bmbh) {
        getView().showLoading();
        new StringBuilder().append(SqlFactory.getPsdjbxxSql());
        // "where 1=1" lets each optional filter be appended as " and ..." whether or not the other
        // is present. For example mbmc "abc" and bmbh "01" yield "... where 1=1 and mbmc like
        // '%abc%' and bmbh = '01'".
        String sql = "select * from DLDHMBJBXX where 1=1";
        if (!StringUtil.isNull(mbmc)) {
            // escapeSql only doubles single quotes, so % or _ typed into mbmc still act as LIKE
            // wildcards.
            sql = sql + " and mbmc like '%" + escapeSql(mbmc) + "%'";
        }
        if (!StringUtil.isNull(bmbh)) {
            sql = sql + " and bmbh = '" + escapeSql(bmbh) + "'";
        }

        ServerApi.loadDldhmbjbxx(JsonUtil.strToBase64Json(sql))
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(((BaseFragment) getView()).bindToLifecycle())//手动注入生命周期
                .subscribe(new RxObserver<BossBaseResponse<List<DldhmbjbxxBean>>>() {

                    @Override
                    public void _onNext(BossBaseResponse<List<DldhmbjbxxBean>> response) {

                        getView().dismissLoading();

                        List<DldhmbjbxxBean> list = response.getData();

                        getView().notifyData(list);

                    }


                    @Override
                    public void _onError(BossBaseResponse response) {
                        getView().dismissLoading();
                        ToastUtil.showLongToastSafe("数据获取失败" + response.getMessage());
                        getView().getDataFail();
                    }
                });
    }

    /**
     * bmbh and bmmc play no part in the query; they are only forwarded to getGoods, which stamps
     * them on each item.
     */
    public void loadDldhmbmxxx(String djbh, String bmbh, String bmmc) {
        getView().showLoading();
        new StringBuilder().append(SqlFactory.getPsdjbxxSql());

        ServerApi.loadDldhmbmxxx(JsonUtil.strToBase64Json("select * from DLDHMBMXXX where djbh='" + escapeSql(djbh) + "'"))
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(((BaseFragment) getView()).bindToLifecycle())//手动注入生命周期
                .subscribe(new RxObserver<BossBaseResponse<List<DldhmbmxxxBean>>>() {

                    @Override
                    public void _onNext(BossBaseResponse<List<DldhmbmxxxBean>> response) {

                        getView().dismissLoading();
                        // The separator is added only once the builder is non-empty. Rows with
                        // yclbh A1 and B2 therefore give "@A1@,@B2@", and an empty result gives
                        // "", which is still passed on.
                        StringBuilder yclbhs = new StringBuilder();
                        List<DldhmbmxxxBean> list = response.getData();
                        for (int i = 0; i < list.size(); i++) {
                            if (StringUtil.isNotNull(yclbhs.toString())) {
                                yclbhs.append(",");
                            }
                            yclbhs.append("@").append(list.get(i).getYclbh()).append("@");
                        }
                        // Loading was dismissed above, and getGoods shows it again before its own
                        // request.
                        getGoods(yclbhs.toString(), bmbh, bmmc);
                    }


                    @Override
                    public void _onError(BossBaseResponse response) {
                        getView().dismissLoading();
                        ToastUtil.showLongToastSafe("数据获取失败" + response.getMessage());
                        getView().getDataFail();
                    }
                });
    }
    /*从存储过程里面查询是否是需要商结码出库的，如果是再从服务器获取*/


    /**
     * 获取商品信息
     */
    public void getGoods(String yclbhs, String bmbh, String bmmc) {
        getView().showLoading();
        // The procedure check carries no throttle, lifecycle binding or observeOn. The later goods
        // request switches to the main thread itself.
        ServerApi.isExistSjmjhProc()
                .subscribe(new RxObserver<BossBaseResponse<List<LiveDeskProcBean>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<LiveDeskProcBean>> response) {
                        List<LiveDeskProcBean> list = response.getData();
                        // Only the first returned row is inspected. A non-empty id selects the sjm
                        // variant of the goods query, and an empty list or empty id selects the
                        // plain one.
                        if (!ListUtil.isNull(list)) {
                            LiveDeskProcBean liveDeskProcBean = list.get(0);
                            if (StringUtil.isNull(liveDeskProcBean.getId())) {
                                //为空，不存在商结码
                                getYcl(yclbhs, bmbh, bmmc, false);
                            } else {
                                //不为空 ，存在商结码
                                getYcl(yclbhs, bmbh, bmmc, true);
                            }
                        } else {
                            //为空，不存在商结码
                            getYcl(yclbhs, bmbh, bmmc, false);
                        }
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        Log.e("errorMessage", response.getMessage());
                        // A short toast via the context-taking overload is used here, unlike the
                        // long toasts on the other error paths.
                        ToastUtil.showShortToastSafe(getContext(), response.getMessage());
                        getView().dismissLoading();
                        getView().getDataFail();
                    }
                });
    }


    private void getYcl(String yclbhs, String bmbh, String bmmc, boolean isBomcode) {
        // Both SqlFactory variants receive the same arguments: store and shop bmbh, the current
        // datetime string, an empty string, the joined yclbh list and "dhd". observeOn(mainThread)
        // makes the loop below, which updates the view and the static cart, run on the main
        // thread.
        ServerApi.getGoodsList(JsonUtil.strToBase64Json(isBomcode ? SqlFactory.getSjmYcljbxx(Constants.storeBmbh, Constants.shopBmbh, DateTimeUtil.getCurStrDatetime(), "", yclbhs, "dhd") : SqlFactory.getYcljbxx(Constants.storeBmbh, Constants.shopBmbh, DateTimeUtil.getCurStrDatetime(), "", yclbhs, "dhd")))
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BossBaseResponse<List<GoodsInfo>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<GoodsInfo>> response) {
                        getView().dismissLoading();
                        List<GoodsInfo> goodsInfoList = response.getData();
                        for (int i = 0; i < goodsInfoList.size(); i++) {
                            GoodsInfo goodsInfo = goodsInfoList.get(i);
                            // With both quantities zeroed and a non-zero dwzhl, xj is psjg times
                            // 0, so every template item enters the cart with zero quantity and
                            // zero subtotal.
                            goodsInfo.setDbzsl(0);
                            goodsInfo.setXbzsl(0);
                            goodsInfo.setMbzybmbh(bmbh);
                            goodsInfo.setMbzybmmc(bmmc);
                            goodsInfo.setShopBmbh(Constants.shopBmbh);
                            goodsInfo.setXj(BigDecimalUtil.multiplyReturnStr(StringUtil.returnStringOrZero(goodsInfo.getPsjg()), String.valueOf(goodsInfo.getDbzsl() + ((double) goodsInfo.getXbzsl() / goodsInfo.getDwzhl()))));
                            //初始化计划金额小计
                            goodsInfo.setJhjexj(goodsInfo.getXj());
                            //初始化配送数量、计划数量（直接显示到页面上，应显示两位小数）
                            goodsInfo.setPssl(BigDecimalUtil.format(goodsInfo.getDbzsl() + ((double) goodsInfo.getXbzsl() / goodsInfo.getDwzhl()), 2).doubleValue());
                            goodsInfo.setJhsl(goodsInfo.getPssl());

                            //加入购物车
                            ShopGoodsOrderPresenter.cartInfoMap.put(goodsInfoList.get(i).getYclbh(), goodsInfoList.get(i));
                        }

                        getView().notifyMxData(goodsInfoList);
                    }


                    @Override
                    public void _onError(BossBaseResponse response) {
                        getView().dismissLoading();
                        ToastUtil.showLongToastSafe("数据获取失败" + response.getMessage());
                        getView().getDataFail();
                    }
                });

    }


    /**
     * DldhmbmxxxBean 转 GoodsInfo
     */
    private GoodsInfo convertDldhmbmxxxBeanToGoodsInfo(DldhmbmxxxBean bean) {
        // Copies only identity and display fields and sets jhsl to 0. Integer.parseInt throws
        // NumberFormatException when pxh is null or not an integer.
        GoodsInfo goodsInfo = new GoodsInfo();
        goodsInfo.setXh(bean.getXh());
        goodsInfo.setYclbh(bean.getYclbh());
        goodsInfo.setYclmc(bean.getYclmc());
        goodsInfo.setDw(bean.getDw());
        goodsInfo.setTm(bean.getTm());
        goodsInfo.setGg(bean.getGg());

        goodsInfo.setJhsl(0);
        goodsInfo.setPxh(Integer.parseInt(bean.getPxh()));
        return goodsInfo;
    }


    /**
     * 转义SQL字符串中的单引号
     */
    private static String escapeSql(String value) {
        // Doubling each single quote keeps the value inside its quoted SQL literal. For example
        // O'K becomes O''K, and null passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }


}
