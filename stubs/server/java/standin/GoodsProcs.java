/* Stand-in for the app's servers (written from the app's calls): the store ordering procedures of the
 * customer database, in Java over the seed tables: the goods a store orders from its warehouse, with the
 * delivery prices in force at the time sent. */
package standin;

import com.google.gson.JsonArray;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class GoodsProcs {

    private GoodsProcs() {
    }

    static void register(Map<String, RestDb.Proc> all) {
        all.put("prc_APP_PSJG_002", (c, call) -> goods(c, call, false));
        all.put("prc_APP_PSJG_002_AllYL", (c, call) -> goods(c, call, true));
    }

    /**
     * @warehouse, @shop, @now, @lbdm ('' = all), @yclbhs ('@Y1@,@Y2@' or ''), @type → one set of goods:
     * 002 those the warehouse has a delivery price for at @now (PSJGSZ, latest SXRQ not after @now);
     * _AllYL every material, those without such a price at their list price. The shop must order from
     * the warehouse (MDDHCSSZ).
     */
    private static List<JsonArray> goods(Connection c, RestDb.Call call, boolean allMaterials) throws SQLException {
        String warehouse = call.arg(0);
        String shop = call.arg(1);
        Timestamp now;
        try {
            now = Timestamp.valueOf(call.arg(2).trim());
        } catch (IllegalArgumentException e) {
            throw new SQLException("从字符串转换日期和/或时间时，转换失败。");
        }
        if (RestDb.query(c, "select BMBH from MDDHCSSZ where BMBH = ? and BY2 = ?", shop, warehouse).size() == 0) {
            throw new SQLException("门店 '" + shop + "' 不从仓库 '" + warehouse + "' 订货。");
        }
        List<Object> params = new ArrayList<>(Arrays.asList(warehouse, now));
        StringBuilder sql = new StringBuilder("select y.YCLBH, y.YCLMC, y.LBDM, coalesce(l.LBMC, y.LBMC) as LBMC, y.PXH, "
                + "coalesce(p.PSJG, y.PSJG) as PSJG, y.DW, y.DWZHL, y.SYZJLDW, y.TM, y.GG, y.QNURL, y.PY, y.KCSL, y.QYXBZ, y.QDL "
                + "from YCLJBXX y left join DMYCLSSLB l on l.LBDM = y.LBDM "
                + "left join PSJGSZ p on p.CKBH = ? and p.YCLBH = y.YCLBH and p.SXRQ = (select max(q.SXRQ) from PSJGSZ q "
                + "where q.CKBH = p.CKBH and q.YCLBH = p.YCLBH and q.SXRQ <= ?) where 1 = 1");
        if (!allMaterials) sql.append(" and p.PSJG is not null");
        if (!call.arg(3).trim().isEmpty()) {
            sql.append(" and y.LBDM = ?");
            params.add(call.arg(3).trim());
        }
        String[] codes = Procs.codes(call.arg(4));
        if (codes.length > 0) {
            sql.append(" and y.YCLBH = ANY(?)");
            params.add(codes);
        }
        sql.append(" order by y.PXH, y.YCLBH");
        return Arrays.asList(RestDb.query(c, sql.toString(), params.toArray()));
    }
}
