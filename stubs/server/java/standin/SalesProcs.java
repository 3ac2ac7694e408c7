/* Stand-in for the app's servers (written from the app's calls): the sales report procedures of the
 * 销售 tab (per-store totals, product ranking, month trend, time of day), written in Java over the seed
 * sales ledger. Every value comes from the tables and the parameters sent (dates, stores). */
package standin;

import com.google.gson.JsonArray;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static standin.Procs.SCOPE;
import static standin.Procs.codes;
import static standin.Procs.date;
import static standin.Procs.scope;

final class SalesProcs {

    private SalesProcs() {
    }

    static void register(Map<String, RestDb.Proc> all) {
        all.put("prc_App_ShopSum_001", SalesProcs::shopSum);
    }

    /** Per-store figures of the bills in scope: one row per store that sold; no parent prefix for the store list. */
    private static final String STORE_SUMS = "select p.BMMC as fmbmc, j.BMMC as bmmc, j.WXFDBH as wxfdbh, j.BMBH as bmbh, "
            + "sum(h.YS) as ys, sum(h.ZKJE) as zkje, sum(h.JEZJ) as jezj, "
            + "coalesce((select sum(f.SSJE) from XSFKFS f join XSJBXX x on x.XSDH = f.XSDH where x.BMBH = j.BMBH "
            + "and x.JYSJ >= ? and x.JYSJ < ?), 0) as dtsjyye, sum(h.JCRS) as jcrs, "
            + "case when sum(h.JCRS) = 0 then 0 else round(sum(h.JEZJ) / sum(h.JCRS), 2) end as kdj, sum(h.SS) as ss, "
            + "coalesce(sum(case when h.WMPT = '饿了么' then h.JEZJ end), 0) as elmje, "
            + "coalesce(sum(case when h.WMPT = '美团' then h.JEZJ end), 0) as mtje, "
            + "coalesce((select sum(f.FKJE) from XSFKFS f join XSJBXX x on x.XSDH = f.XSDH where x.BMBH = j.BMBH "
            + "and f.BM = '04' and x.JYSJ >= ? and x.JYSJ < ?), 0) as hyxfje, "
            + "coalesce(sum(case when h.WMPT = '微信点单' then h.JEZJ end), 0) as wxddje "
            + "from XSJBXX h join JGSZ j on j.BMBH = h.BMBH left join JGSZ p on p.BMBH = j.FBMBH where" + SCOPE;

    /** @from, @to, @bm [, @bm2] → per-store totals, by 营业额 from high to low. */
    private static List<JsonArray> shopSum(Connection c, RestDb.Call call) throws SQLException {
        Object[] s = scope(codes(call.arg(2), call.arg(3)), date(call.arg(0)), date(call.arg(1)));
        return Arrays.asList(RestDb.query(c, STORE_SUMS + "group by p.BMMC, j.BMMC, j.WXFDBH, j.BMBH order by jezj desc, j.BMBH",
                s[1], s[2], s[1], s[2], s[0], s[1], s[2]));
    }
}
