/*
 * Loads the goods list for the ordering screen and fetches a per-item lookup. getGoods first asks
 * the server whether a certain procedure exists. getYcl then picks one of two SQL builders, sends
 * the SQL Base64-encoded, and on an io thread groups the returned goods into distinct categories
 * sorted by pxh. The combined model is delivered to the view on the main thread. Queries are
 * scoped by the static Constants.storeBmbh and Constants.shopBmbh. checkKbxs runs a separate query
 * for one item and passes the result back with the caller's row context.
 */
package com.dw.bossreport.app.presenter.goodsorder;

import android.util.Log;
import android.view.View;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.GoodsCateAndGoodsModel;
import com.dw.bossreport.app.pojo.GoodsCateInfo;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.pojo.LiveDeskProcBean;
import com.dw.bossreport.app.pojo.WlkbxsInfo;
import com.dw.bossreport.app.view.goodsorder.IGoodsView;
import com.dw.bossreport.constant.Constants;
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
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GoodsPresenter extends BasePresenter<IGoodsView> {

    public void loadMainData(String parentId,String type,String pageIndex,String orderBy) {

    }

    /**
     * Two requests run in sequence: the existence check must finish before getYcl runs, because
     * its result picks the SQL builder.
     */
    public void getGoods(final String cateCode) {
        getView().showLoading();
        ServerApi.isExistSjmjhProc().subscribe(new RxObserver<BossBaseResponse<List<LiveDeskProcBean>>>() {
            @Override
            public void _onNext(BossBaseResponse<List<LiveDeskProcBean>> response) {
                List<LiveDeskProcBean> data = response.getData();
                boolean exist = false;
                // Only the first returned element is inspected; exist is true when the list has an
                // entry and that entry has an id.
                if (!ListUtil.isNull(data) && !StringUtil.isNull(data.get(0).getId())) {
                    exist = true;
                }
                getYcl(cateCode,exist);
            }


            // If the existence check fails, getYcl is never reached; the view is told to dismiss
            // loading and getDataFail.
            @Override
            public void _onError(BossBaseResponse response) {
                Log.e("errorMessage",response.getMessage());
                ToastUtil.showShortToastSafe(getContext(), response.getMessage());
                getView().dismissLoading();
                getView().getDataFail();
            }
        });
    }

    private void getYcl(String cateCode, boolean exist) {
        // Both branches pass identical arguments and differ only in the SqlFactory builder. When
        // cateCode equals "RICHA", an empty category is passed instead.
        String sql = "";
        if (exist){
            sql = SqlFactory.getSjmYcljbxx(Constants.storeBmbh, Constants.shopBmbh, DateTimeUtil.getCurStrDatetime(),
                    "RICHA".equals(cateCode) ? "" : cateCode,
                    "","dhd");
        }else{
            sql = SqlFactory.getYcljbxx(Constants.storeBmbh, Constants.shopBmbh, DateTimeUtil.getCurStrDatetime(),
                    "RICHA".equals(cateCode) ? "" : cateCode,
                    "","dhd");
        }

        // throttleFirst(2, SECONDS) drops any emission within two seconds of the last one passed.
        // observeOn(io) moves the grouping work below off the main thread.
        ServerApi.getGoodsList(JsonUtil.strToBase64Json(sql))
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .flatMap(new Function<BossBaseResponse<List<GoodsInfo>>, ObservableSource<BossBaseResponse<GoodsCateAndGoodsModel>>>() {
                    @Override
                    public ObservableSource<BossBaseResponse<GoodsCateAndGoodsModel>> apply(BossBaseResponse<List<GoodsInfo>> response) throws Exception {
                        List<GoodsInfo> goodsInfos = response.getData();
                        // Keying by lbmc + lbdm keeps one category per name and code pair, and a
                        // later good overwrites an earlier one. Example: goods (X,1,pxh 3),
                        // (X,1,pxh 5) and (Y,2,pxh 1) give X1 with pxh 5 and Y2 with pxh 1. After
                        // sorting, Y comes first.
                        Map<String,GoodsCateInfo> goodsCateInfoMap = new HashMap<>();
                        if (ListUtil.hasValue(goodsInfos)){
                            for (GoodsInfo goodsInfo:goodsInfos){
                                String lbmc = goodsInfo.getLbmc();
                                String lbdm = goodsInfo.getLbdm();
                                // Goods without a category name add no category but still stay in
                                // the goods list set below.
                                if (StringUtil.isNotNull(lbmc)){
                                    GoodsCateInfo goodsCateInfo = new GoodsCateInfo();
                                    goodsCateInfo.setLbdm(StringUtil.returnValue(lbdm));
                                    goodsCateInfo.setLbmc(lbmc);
                                    goodsCateInfo.setPxh(goodsInfo.getPxh());
                                    goodsCateInfoMap.put(lbmc+lbdm,goodsCateInfo);
                                }
                            }
                        }
                        GoodsCateAndGoodsModel goodsCateAndGoodsModel = new GoodsCateAndGoodsModel();
                        ArrayList<GoodsCateInfo> goodsCateInfos = new ArrayList<>(goodsCateInfoMap.values());
                        // 按照排序号升序排列
                        Collections.sort(goodsCateInfos,(o1, o2) -> (o1.getPxh() - o2.getPxh()));
                        goodsCateAndGoodsModel.setGoodsCateInfos(goodsCateInfos);
                        // The full original list is kept, not just goods with a category.
                        goodsCateAndGoodsModel.setGoodsInfos(goodsInfos);
                        // The wrapper is built locally, so only its data and status 1 are set.
                        BossBaseResponse<GoodsCateAndGoodsModel> response1 = new BossBaseResponse<>();
                        response1.setData(goodsCateAndGoodsModel);
                        response1.setStatus(1);
                        Logger.e("线程 1 "+Thread.currentThread().getName());
                        return Observable.just(response1);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<BossBaseResponse<GoodsCateAndGoodsModel>>() {
                    @Override
                    public void _onNext(BossBaseResponse<GoodsCateAndGoodsModel> response) {
                        //这里是回到主线程
                        Logger.e("线程 2 "+Thread.currentThread().getName());
                        GoodsCateAndGoodsModel cateAndGoodsModel = response.getData();
                        if (App.isDebug())
                            Logger.e(" GoodsInfo"+cateAndGoodsModel);
                        getView().notifyGoodsCateAndDetail(cateAndGoodsModel);
                        getView().dismissLoading();
                    }


                    @Override
                    public void _onError(BossBaseResponse response) {
                        // On error the view receives a null model, so notifyGoodsCateAndDetail
                        // must handle null.
                        getView().notifyGoodsCateAndDetail(null);
                        ToastUtil.showLongToastSafe(response.getMessage());
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * pos, view and the two amounts are not part of the query. They are handed back unchanged to
     * notifyWlkbxsList with the result.
     */
    public void checkKbxs(final GoodsInfo goodsInfo, final int pos,final View view,final String bigSizeAmount,final String smallSizeAmount) {
        getView().showLoading();
        String sql = SqlFactory.getKbxs(goodsInfo.getYclbh());
        ServerApi.getKbxs(JsonUtil.strToBase64Json(sql))
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new RxObserver<BossBaseResponse<List<WlkbxsInfo>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<WlkbxsInfo>> response) {
                        // Loading is dismissed before the view gets the list; on error no notify
                        // call is made, only a toast and dismissLoading.
                        getView().dismissLoading();
                        getView().notifyWlkbxsList(response.getData(),goodsInfo,pos,view,bigSizeAmount,smallSizeAmount);
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        ToastUtil.showLongToastSafe("获取数据失败：" + response.getMessage());
                        getView().dismissLoading();
                    }
                });
    }
}
