/*
 * Builds a SQL query over order headers (Psdjbxx) from a status code, an optional date range, a
 * department number, a PSDBH fragment and a YHMC fragment. It sends the query through
 * ServerApi.getPsdjbxx and passes the returned list to the IOrderView. The view is put into a
 * loading state before the request and taken out of it in both callbacks. The view must be a
 * BaseFragment, because the request is bound to that fragment's lifecycle.
 */
package com.dw.bossreport.app.presenter.goodsorder;

import android.text.TextUtils;

import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.Psdjbxx;
import com.dw.bossreport.app.view.goodsorder.IOrderView;
import com.dw.bossreport.db.SqlFactory;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.JsonUtil;
import com.dw.bossreport.util.ToastUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class OrdersPresenter extends BasePresenter<IOrderView> {


    /**
     * 获取进货单据信息
     */
    public void loadPsdjbxx(int type, String beginTimeStr, String endTimeStr, String mbdmbh, String psdmbh, String yhmc) {
        getView().showLoading();
        // 拼接sql语句
        StringBuilder sql = new StringBuilder();
        // SqlFactory supplies the base select, and everything after it is only appended, so the
        // status clause has to open the where that the later and clauses join onto.
        sql.append(SqlFactory.getPsdjbxxSql());
        // 全部、已审核、未审核
        if (type == 0) {
            sql.append(" where ( jhclzt='1' or jhclzt='2' or jhclzt='3'  ) ");
        } else if (type == 1) {
            sql.append("  where  jhclzt='1' ");
        } else if (type == 2) {
            sql.append("  where  ( jhclzt='2' or jhclzt='3')");
        }
        //拼接开始结束时间
        if (!TextUtils.isEmpty(beginTimeStr) && !TextUtils.isEmpty(endTimeStr)) {
            sql.append(" and (JHRQ >= '" + escapeSqlLiteral(beginTimeStr) + "' AND JHRQ <='" + escapeSqlLiteral(endTimeStr) + "')");
        } else if (!TextUtils.isEmpty(beginTimeStr)) {
            sql.append(" and (JHRQ >= '" + escapeSqlLiteral(beginTimeStr) + "')");
        } else if (!TextUtils.isEmpty(endTimeStr)) {
            sql.append("  AND JHRQ <='" + escapeSqlLiteral(endTimeStr) + "'");
        }
        // mbdmbh matches PRBMBH exactly, while psdmbh and yhmc below match anywhere inside PSDBH
        // and YHMC through like '%…%'.
        if (!TextUtils.isEmpty(mbdmbh)) {
            sql.append(" and (PRBMBH ='" + escapeSqlLiteral(mbdmbh) + "')");
        }
        if (!TextUtils.isEmpty(psdmbh)) {
            sql.append(" and (PSDBH like '%" + escapeSqlLiteral(psdmbh) + "%')");
        }
        //按名称模糊查询
        if (!TextUtils.isEmpty(yhmc)) {
            sql.append(" and (YHMC like '%" + escapeSqlLiteral(yhmc) + "%') ");
        }
        sql.append(" order by jhrq desc");
        // throttleFirst passes the first emission and drops any others within the next two
        // seconds.
        ServerApi.getPsdjbxx(JsonUtil.strToBase64Json(sql.toString()))
                .throttleFirst(2, TimeUnit.SECONDS)
                //绑定生命周期
                .compose(((BaseFragment) getView()).<BossBaseResponse<List<Psdjbxx>>>bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<Psdjbxx>>>() {

                    @Override
                    public void _onNext(BossBaseResponse<List<Psdjbxx>> baseResult) {
                        getView().dismissLoading();
                        // The data list goes to the view as received, with no null or empty check
                        // here.
                        List<Psdjbxx> datas = baseResult.getData();
                        getView().notifyData(datas);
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
     * Doubles every single quote so the value cannot close its quoted literal, e.g. a'b becomes
     * a''b; every caller checks TextUtils.isEmpty first, so null never reaches replace.
     */
    private static String escapeSqlLiteral(String value) {
        return value.replace("'", "''");
    }
}
