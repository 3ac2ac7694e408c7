/*
 * Loads the detail for one daily sale record. It builds SQL from the record's month and sale
 * number and the department code. It then runs the SQL through ServerApi.getSaleDetailData and
 * passes the product lines and payment lines to the view. The hosting view must be a BaseActivity,
 * because it is cast to one for lifecycle binding.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.base.BaseActivity;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.DailyStreamSaleBaseData;
import com.dw.bossreport.app.pojo.DailyStreamSalePaymethodData;
import com.dw.bossreport.app.pojo.DailyStreamSaleProductData;
import com.dw.bossreport.app.pojo.DailyStreamSalesDetailModel;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.view.sale.IDailyStreamDetailView;
import com.dw.bossreport.db.SqlFactory;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.JsonUtil;
import com.dw.bossreport.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

public class DailyStreamDetailPresenter extends BasePresenter<IDailyStreamDetailView> {

    /**
     * yymm comes from the column that the base query tags onto each row, and it selects the
     * monthly tables that SqlFactory.loadSaleDetail targets; xsdh picks the sale inside them.
     */
    public void getSaleDetail(DailyStreamSaleBaseData data, DepartModel departModel){
        getView().showLoading();
        String yymm = data.getYymm();
        String xsdh = data.getXsdh();
        String bmbh = departModel.getBmbh();
        String sql = JsonUtil.strToJson(SqlFactory.loadSaleDetail(bmbh,yymm,xsdh));
        Logger.e("getSaleDetail " + sql);
        ServerApi.getSaleDetailData(sql).
                compose(((BaseActivity) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<DailyStreamSalesDetailModel>>() {
                    @Override
                    public void _onNext(BossBaseResponse<DailyStreamSalesDetailModel> response) {
                        DailyStreamSalesDetailModel ds = response.getData();
                        // Null data shows an "details are empty" toast instead of calling
                        // showSaleDetail; dismissLoading runs in both branches.
                        if (ds != null) {
                            // getData1 holds the product lines and getData2 holds the
                            // payment-method lines, as their element types show.
                            List<DailyStreamSaleProductData> proList = ds.getData1();
                            List<DailyStreamSalePaymethodData> payList = ds.getData2();
                            getView().showSaleDetail(proList,payList);
                        } else {
                            ToastUtil.showLongToastSafe("明细信息为空");
                        }
                        getView().dismissLoading();
                    }

                    @Override
                    public void _onError(BossBaseResponse response) {
                        // On error the view only gets dismissLoading, with no failure callback, so
                        // any previously shown detail stays on screen.
                        ToastUtil.showLongToastSafe("访问失败" + response.getMessage());
                        getView().dismissLoading();
                    }
                });
    }
}
