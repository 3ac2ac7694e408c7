/*
 * Builds SQL for daily sales records that may span several months and runs it page by page through
 * ServerApi. getSaleBaseSql makes one monthly table name per month in the range. It returns a
 * UNION ALL query over the header tables and, as a side effect, rebuilds the table-creation SQL in
 * the shared createTable field. loadBaseData sends that creation SQL first and then chains the
 * paged query. loadMoreData sends only the paged query and appends the results.
 */
package com.dw.bossreport.app.presenter.sale;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.DailyStreamSaleBaseData;
import com.dw.bossreport.app.view.sale.IDailyStreamBaseView;
import com.dw.bossreport.db.SqlFactory;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.JsonUtil;
import com.dw.bossreport.util.ToastUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

import org.joda.time.DateTime;

public class DailyStreamBasePresenter extends BasePresenter<IDailyStreamBaseView> {

    /**
     * Shared between calls: getSaleBaseSql clears and refills it each time, so it only matches the
     * range of the most recent call.
     */
    private StringBuilder createTable = new StringBuilder();
    public void loadBaseData(DateTime start, DateTime end, String bmbh,int page,int pageSize ){
        getView().showLoading();
        // This must run before createTable is read on the next line, because getSaleBaseSql is
        // what fills createTable for this range.
        String getSaleSql = getSaleBaseSql(start,end,bmbh);
        String createSql = JsonUtil.strToJson(createTable.toString());
        String getSaleSql2 = JsonUtil.strToJson(getSaleSql,page,pageSize);
        Logger.e("loadBaseData 1："+createSql);
        Logger.e("loadBaseData 2："+getSaleSql2);
        // The creation request runs first; flatMap ignores its response body and then issues the
        // paged select, so the select is sent only after the creation call emits.
        ServerApi.createTable(createSql).
                compose(((BaseFragment) getView()).bindToLifecycle())
                .flatMap(new Function<BossBaseResponse<Object>, ObservableSource<BossBaseResponse<List<DailyStreamSaleBaseData>>>>() {
                    @Override
                    public ObservableSource<BossBaseResponse<List<DailyStreamSaleBaseData>>> apply(BossBaseResponse<Object> response) throws Exception {
                        return ServerApi.loadSaleDataByPage(getSaleSql2);
                    }
                })
                .subscribe(new RxObserver<BossBaseResponse<List<DailyStreamSaleBaseData>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<DailyStreamSaleBaseData>> response) {
                        // Loading is dismissed before the null check, so a null response still
                        // clears the indicator before getDataFail is called.
                        getView().dismissLoading();
                        if (response == null) {
                            ToastUtil.showLongToastSafe("返回结果异常");
                            getView().getDataFail();
                            return;
                        }
                        List<DailyStreamSaleBaseData> dataList = response.getData();
                        // total is passed along with the page so the view can decide whether more
                        // pages exist.
                        int total = response.getTotal();
                        getView().showBaseData(dataList,total);
                    }
                    @Override
                    public void _onError(BossBaseResponse response) {
                        ToastUtil.showLongToastSafe("访问数据失败" + response.getMessage());
                        getView().getDataFail();
                        getView().dismissLoading();
                    }
                });
    }

    /**
     * Rebuilds the same SQL for the next page but skips the table-creation request; the results go
     * to loadMore instead of showBaseData.
     */
    public void loadMoreData(DateTime start, DateTime end, String bmbh,int page,int pageSize ){
        getView().showLoading();
        String getSaleSql = getSaleBaseSql(start,end,bmbh);
        getSaleSql = JsonUtil.strToJson(getSaleSql,page,pageSize);
        Logger.e("loadBaseData 2："+getSaleSql);
        ServerApi.loadSaleDataByPage(getSaleSql).
                compose(((BaseFragment) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<DailyStreamSaleBaseData>>>() {
            @Override
            public void _onNext(BossBaseResponse<List<DailyStreamSaleBaseData>> response) {
                getView().dismissLoading();
                if (response == null) {
                    ToastUtil.showLongToastSafe("返回结果异常");
                    getView().getDataFail();
                    return;
                }
                List<DailyStreamSaleBaseData> dataList = response.getData();
                int total = response.getTotal();
                getView().loadMore(dataList,total);
            }
            @Override
            public void _onError(BossBaseResponse response) {
                ToastUtil.showLongToastSafe("访问数据失败" + response.getMessage());
                getView().getDataFail();
                getView().dismissLoading();
            }
        });
    }


    /**
     * Returns an empty string when the end month is before the start month, because the loop then
     * never runs and the wrapper is skipped.
     */
    private String getSaleBaseSql(DateTime start,DateTime end,String bmbh){
        StringBuilder sb = new StringBuilder();
        createTable.setLength(0);
        String startStr = start.toString(DateTimeUtil.YYYY_MM_DD_HH_MM_SS);
        String endStr = end.toString(DateTimeUtil.YYYY_MM_DD_HH_MM_SS);
        Logger.e("getSaleBaseSql startTime"+ start +" endTime " + end);
        // startyymm is the first day of the start month at midnight, the lower bound for the month
        // walk.
        DateTime startyymm = start.withTime(0,0,0,0).dayOfMonth().withMinimumValue();
        // walk back month by month from the end month to the start month
        for (; end.dayOfMonth().withMinimumValue().compareTo(startyymm) >= 0 ; end = end.minusMonths(1)) {
            Logger.e("while  endyymm:" +  end);

            // Each month adds three creation statements to createTable (the header, detail and
            // payment tables for bmbh). Only the header table, xsjbxx_<bmbh>_<month>, is queried
            // below.
            String yymm = end.toString(DateTimeUtil.YYYYMM);
            String xsjd = String.format("xsjbxx_%s_%s", bmbh, yymm);
            String xsmx = String.format("xsmxxx_%s_%s", bmbh, yymm);
            String xsfk = String.format("xsfkfs_%s_%s", bmbh,yymm);
            createTable
                    = createTable.append(SqlFactory.createXsjbxxSql(xsjd))
                    .append(SqlFactory.createXsmxxxSql(xsmx))
                    .append(SqlFactory.createXsfkfsSql(xsfk));

            if (sb.length() > 0) {
                sb.append(" union all ");
            }
            // Every month's select uses the full start and end timestamps on jysj, and it tags
            // each row with that month's string as yymm so a detail lookup can find the right
            // monthly table.
            sb.append("select " + yymm +" as yymm ,* from "+ xsjd + " where jysj"
                    + " between '" + startStr + "' and '" + endStr + "' ");

        }
        if(sb.length() > 0){
            // The union is wrapped so that a single ORDER BY jysj desc sorts the rows of all
            // months together.
            sb  = new StringBuilder("select * from ( "  ).append(sb).append(") as t  order by jysj desc  ");
        }
        Logger.e("getSaleBaseSql 1 "  + createTable.toString());
        Logger.e("getSaleBaseSql 2 "  + sb.toString());
        return sb.toString();
    }

}
