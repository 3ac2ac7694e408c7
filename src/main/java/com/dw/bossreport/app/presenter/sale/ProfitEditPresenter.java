/*
 * Saves an apportioned fee record and loads existing records for a department and day, using SQL
 * strings built by SqlFactory and sent as JSON or Base64 JSON. A save starts with getKey to obtain
 * a serial number. If the record has no management fee yet, getGlf computes a daily share from the
 * month's total and glfYtd; both paths then end in addFee, which stamps the key on the record and
 * submits it. getFeeByDate works on its own and shows the first record found. All requests are
 * bound to the activity's lifecycle, so the view must be a BaseActivity.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BaseActivity;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.GlfInfo;
import com.dw.bossreport.app.pojo.Mdyycbfy;
import com.dw.bossreport.app.pojo.UnNameInfo;
import com.dw.bossreport.app.view.sale.IProfitEditView;
import com.dw.bossreport.db.SqlFactory;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.BigDecimalUtils;
import com.dw.bossreport.util.DateUtils;
import com.dw.bossreport.util.JsonUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 *@Description:  分部门预测分析 - 编辑"摊销费用"
 */
public class ProfitEditPresenter extends BasePresenter<IProfitEditView> {

    /**
     * xh is written onto the record before the SQL is built, so the statement carries the key.
     * Success hides the loader and notifies the view; failure toasts the message and hides the
     * loader.
     */
    public void addFee(String xh, Mdyycbfy mdyycbfy) {
        getView().showLoading();
        mdyycbfy.setXh(xh);
        String json = JsonUtil.strToJson(SqlFactory.addFee(mdyycbfy));
        Logger.e("addFee " + json);
        ServerApi.insertOrUpdateMdyycbfy(json)
                .compose(((BaseActivity) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<Object>>() {
                    @Override
                    public void _onNext(BossBaseResponse<Object> response) {
                        getView().dismissLoading();
                        getView().notifySuccess();
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        ToastUtil.showLongToastSafe("数据提交失败：" + response.getMessage());
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * Entry point for saving: it fetches the key first, so that addFee always receives one.
     */
    public void getKey(final Mdyycbfy mdyycbfy) {
        getView().showLoading();
        ServerApi.getMdyycbfyKey(JsonUtil.strToBase64Json(SqlFactory.getMdyycbfyKey()))
                .throttleFirst(2, TimeUnit.SECONDS) //防止用户快速重复点击按钮
                .compose(((BaseActivity) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<UnNameInfo>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<UnNameInfo>> response) {
                        // The loader is hidden as soon as the key arrives; the getGlf step runs
                        // without it, and addFee shows it again.
                        getView().dismissLoading();
                        List<UnNameInfo> data = response.getData();
                        if (App.isDebug()) Logger.e(response.toString());
                        if (data == null) {
                            ToastUtil.showLongToastSafe(" psd key 数据获取异常 ");
                            return;
                        }
                        // The key is read from the unnamed1 column of the first returned row.
                        int key = data.get(0).getUnnamed1(); //key
                        // A blank glf sends the record through getGlf to compute the fee;
                        // otherwise the fee entered by the user is saved unchanged.
                        if (StringUtil.isNull(mdyycbfy.getGlf())) {
                            getGlf(key, mdyycbfy);
                        } else {
                            addFee(String.valueOf(key), mdyycbfy);
                        }
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        getView().dismissLoading();
                        ToastUtil.showLongToastSafe("数据提交失败：" + response.getMessage());
                    }
                });
    }

    /**
     * 获取管理费
     */
    private void getGlf(final int key, final Mdyycbfy mdyycbfy) {

        try {
            // rq must be in yyyy-MM-dd form. An unparseable date throws ParseException, which is
            // caught below, so no request is sent and the save stops silently.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date = formatter.parse(mdyycbfy.getRq());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH is zero-based, hence month + 1 for the DateUtils helpers; for a date
            // in March, MONTH is 2 and 3 is passed.
            int month = calendar.get(Calendar.MONTH);
            String sql = SqlFactory.getGlf(mdyycbfy.getBmbh(), DateUtils.getFirstDayOfMonth(month + 1), DateUtils.getLastDayOfMonth(month + 1));
            ServerApi.getGlf(JsonUtil.strToBase64Json(sql))
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .compose(((BaseActivity) getView()).bindToLifecycle())
                    .subscribe(new RxObserver<BossBaseResponse<GlfInfo>>() {
                        @Override
                        public void _onNext(BossBaseResponse<GlfInfo> response) {
                            GlfInfo data = response.getData();
                            if (App.isDebug()) Logger.e(response.toString());
                            if (data == null || ListUtil.isNull(data.getData2())) {
                                ToastUtil.showLongToastSafe("数据获取异常 ");
                                return;
                            }
                            // glfYtd comes from the first row of data1, and the month total from
                            // the mdyglf field of the first row of data2. A blank total becomes
                            // "0"; any other total is passed through
                            // BigDecimalUtils.removeAmtLastZero before use.
                            String glfYtd = data.getData1().get(0).getUnnamed1();
                            String glfTotal;
                            if (StringUtil.isNull(data.getData2().get(0).getMdyglf())) {
                                glfTotal = "0";
                            } else {
                                glfTotal = BigDecimalUtils.removeAmtLastZero(new BigDecimal(data.getData2().get(0).getMdyglf())).toString();
                            }
                            String pjGlf = getPjGlf(mdyycbfy.getRq(), glfTotal);
                            // With a total of "0" the daily share is used directly. Otherwise, if
                            // glfYtd plus the share would exceed the total, only the remainder
                            // (total minus glfYtd) is set, else the share is set. For example, a
                            // total of 3100 in a 31-day month gives a share of 100.00; with glfYtd
                            // 3050 the sum is over 3100, so glf becomes 50.
                            if (glfTotal.equals("0")) {
                                mdyycbfy.setGlf(pjGlf);
                            } else {
                                if (new BigDecimal(glfYtd).add(new BigDecimal(pjGlf)).doubleValue() > Double.parseDouble(glfTotal)) {
                                    String addGlf = new BigDecimal(glfTotal).subtract(new BigDecimal(glfYtd)).toString();
                                    mdyycbfy.setGlf(addGlf);
                                } else {
                                    mdyycbfy.setGlf(pjGlf);
                                }
                            }
                            // Both branches end here and reuse the key obtained in getKey.
                            addFee(String.valueOf(key), mdyycbfy);
                        }

                        @Override
                        public void _onError(BossBaseResponse response) {
                            getView().dismissLoading();
                            ToastUtil.showLongToastSafe("数据获取失败：" + response.getMessage());
                        }
                    });
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Parses dateStr with DateUtils.YYYYMMDD and divides the month total by the number of days in
     * that month, rounding half-up to two decimals. For example, "100" over a 30-day month gives
     * 3.33.
     */
    private String getPjGlf(String dateStr, String glfTotal) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.stringToDate(dateStr, DateUtils.YYYYMMDD));
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        BigDecimal glfPj = new BigDecimal(glfTotal).divide(new BigDecimal(String.valueOf(maxDay)), 2, BigDecimal.ROUND_HALF_UP);
        return glfPj.toString();
    }

    /**
     * Loads fee records for a department and day. An empty or missing list calls
     * getFeeByDateError; otherwise only the first record reaches the view. A failed request also
     * toasts and calls getFeeByDateError.
     */
    public void getFeeByDate(String dproid, String dateStr) {
        getView().showLoading();
        String sql = SqlFactory.getFeeByDate(dproid, dateStr);
        ServerApi.getFeeByDate(JsonUtil.strToBase64Json(sql))
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(((BaseActivity) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<Mdyycbfy>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<Mdyycbfy>> response) {
                        getView().dismissLoading();
                        List<Mdyycbfy> mdyycbfyList = response.getData();
                        if (App.isDebug()) Logger.e(response.toString());
                        if (ListUtil.isNull(mdyycbfyList)) {
                            getView().getFeeByDateError();
                        } else {
                            getView().notifyData(mdyycbfyList.get(0));
                        }
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        getView().dismissLoading();
                        ToastUtil.showLongToastSafe("数据获取失败：" + response.getMessage());
                        getView().getFeeByDateError();
                    }
                });
    }
}
