/* Stand-in for the app's servers (written from the app's calls): the store profit report procedure
 * prc_App_MDYYBB_001, computed from the sales ledger, the dish cost prices and the daily operating
 * costs (mdyycbfy) of one store. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class ProfitProcs {

    /** The cost columns of mdyycbfy, in the order the report lists them. */
    private static final String[] COSTS = {"mdzj", "rggz", "df", "sf", "wlf", "glf", "ggxcwlf", "yclsh", "qtfy"};

    private ProfitProcs() {
    }

    static void register(Map<String, RestDb.Proc> all) {
        all.put("prc_App_MDYYBB_001", ProfitProcs::profit);
    }

    /**
     * @from, @to, @bmbh → the dates without operating costs (one set, rq1) or, when every date has them, 5 sets:
     * (empty) missing dates, the figures, category sales, dish profit, dish repeat purchases.
     */
    private static List<JsonArray> profit(Connection c, RestDb.Call call) throws SQLException {
        LocalDate from = Procs.date(call.arg(0));
        LocalDate to = Procs.date(call.arg(1));
        String bmbh = call.arg(2);
        long days = java.time.temporal.ChronoUnit.DAYS.between(from, to);
        JsonArray missing = RestDb.query(c, "select d.RQ as rq1 from (select DATEADD(DAY, X, CAST(? AS DATE)) as RQ from "
                + "SYSTEM_RANGE(0, " + Math.max(-1, days) + ")) d where not exists (select 1 from mdyycbfy f where f.BMBH = ? "
                + "and f.RQ = d.RQ) order by d.RQ", Date.valueOf(from), bmbh);
        if (missing.size() > 0) return Arrays.asList(missing);

        Object[] scope = Procs.scope(new String[]{bmbh}, from, to);
        JsonObject t = Procs.totals(c, scope);
        JsonArray pays = Procs.payments(c, scope);
        JsonObject f = new JsonObject();
        JsonArray store = RestDb.query(c, "select BMBH as bmbh, BMMC as bmmc from JGSZ where BMBH = ?", bmbh);
        f.addProperty("bmbh", bmbh);
        f.addProperty("bmmc", store.size() == 0 ? "" : Procs.text(store.get(0).getAsJsonObject(), "bmmc"));
        BigDecimal jezj = Procs.num(t, "jezj");
        BigDecimal income = Procs.sum(pays, "ssje", null);
        JsonObject ts = RestDb.query(c, "select coalesce(sum(case when h.YCFS = '堂食' then h.SS end), 0) as tssr, "
                + "coalesce(sum(case when h.YCFS = '外卖' then h.SS end), 0) as wmsr, "
                + "coalesce(sum(case when h.YCFS = '外卖' then h.ZKJE end), 0) as wmzk, "
                + "coalesce(sum(case when h.YCFS = '堂食' then h.JCRS end), 0) as tslks, "
                + "coalesce(sum(case when h.YCFS = '外卖' then h.JCRS end), 0) as wmlks, "
                + "coalesce(sum(case when h.YCFS = '堂食' then h.JEZJ end), 0) as tsje from XSJBXX h where" + Procs.SCOPE,
                scope).get(0).getAsJsonObject();
        f.addProperty("jezj", Procs.r2(jezj));
        f.addProperty("zkje", Procs.r2(Procs.num(t, "zkje")));
        f.addProperty("ys", Procs.r2(Procs.num(t, "ys")));
        f.addProperty("dtsjyye", Procs.r2(income));
        f.addProperty("tssr", Procs.r2(Procs.num(ts, "tssr")));
        f.addProperty("wmsr", Procs.r2(Procs.num(ts, "wmsr")));

        JsonObject cost = RestDb.query(c, "select coalesce(sum(MDZJ), 0) as mdzj, coalesce(sum(RGGZ), 0) as rggz, "
                + "coalesce(sum(DF), 0) as df, coalesce(sum(SF), 0) as sf, coalesce(sum(WLF), 0) as wlf, "
                + "coalesce(sum(GLF), 0) as glf, coalesce(sum(GGXCWLF), 0) as ggxcwlf, coalesce(sum(YCLSH), 0) as yclsh, "
                + "coalesce(sum(QTFY), 0) as qtfy from mdyycbfy where BMBH = ? and RQ >= ? and RQ < ?",
                bmbh, scope[1], scope[2]).get(0).getAsJsonObject();
        BigDecimal costs = BigDecimal.ZERO;
        for (String k : COSTS) {
            f.addProperty(k, Procs.r2(Procs.num(cost, k)));
            costs = costs.add(Procs.num(cost, k));
        }
        BigDecimal marketing = Procs.num(t, "zkje");
        BigDecimal wmMarketing = Procs.num(ts, "wmzk");
        BigDecimal platformFee = BigDecimal.ZERO;
        for (JsonElement e : RestDb.query(c, "select f.SXFL as sxfl, sum(p.FKJE) as fkje from XSFKFS p join XSJBXX h "
                + "on h.XSDH = p.XSDH join FKFS f on f.BM = p.BM where" + Procs.SCOPE + "and h.YCFS = '外卖' group by f.SXFL", scope)) {
            platformFee = platformFee.add(Procs.num(e.getAsJsonObject(), "fkje")
                    .multiply(Procs.num(e.getAsJsonObject(), "sxfl")).movePointLeft(2));
        }
        BigDecimal goods = Procs.num(RestDb.query(c, "select coalesce(sum(m.SL * x.CBJ), 0) as cb from XSMXXX m join XSJBXX h "
                + "on h.XSDH = m.XSDH join XMJBXX x on x.XMBH = m.XMBH where" + Procs.SCOPE, scope).get(0).getAsJsonObject(), "cb");
        f.addProperty("yxfy", Procs.r2(marketing));
        f.addProperty("wmcy", Procs.r2(platformFee));
        f.addProperty("wmhdzc", Procs.r2(wmMarketing));
        f.addProperty("yycbfy", Procs.r2(costs));
        f.addProperty("wmyxfy", Procs.r2(wmMarketing));
        f.addProperty("dpxscb", Procs.r2(goods));
        f.addProperty("jlrze", Procs.r2(income.subtract(costs).subtract(goods).subtract(platformFee)));
        f.addProperty("yxfyzb", Procs.pct(marketing, jezj));
        f.addProperty("mdzjzb", Procs.pct(Procs.num(cost, "mdzj"), income));
        f.addProperty("rggzzb", Procs.pct(Procs.num(cost, "rggz"), income));
        f.addProperty("yclshzb", Procs.pct(Procs.num(cost, "yclsh"), income));

        String stores = "select j.BMBH from JGSZ j join JGSZ me on me.BMBH = ? where j.SFJM = '1' ";
        String city = "and LEFT(j.DZ, LOCATE('市', j.DZ)) = LEFT(me.DZ, LOCATE('市', me.DZ))";
        String brand = "and j.FBMBH = me.FBMBH";
        String newItems = " and m.XMBH in (select n.XMBH from XSMXXX n join XSJBXX nh on nh.XSDH = n.XSDH group by n.XMBH "
                + "having min(nh.JYSJ) >= ?)";
        Timestamp newSince = Timestamp.valueOf(to.minusDays(30).atStartOfDay());
        String sales = "select sum(h.SS) from XSJBXX h where h.BMBH = s.BMBH and h.JYSJ >= ? and h.JYSJ < ?";
        String itemSales = "select sum(m.%s) from XSMXXX m join XSJBXX h on h.XSDH = m.XSDH where h.BMBH = s.BMBH "
                + "and h.JYSJ >= ? and h.JYSJ < ?" + newItems;
        f.addProperty("mdqyph", rank(c, bmbh, stores, sales, scope));
        f.addProperty("mdqytsph", rank(c, bmbh, stores, sales + " and h.YCFS = '堂食'", scope));
        f.addProperty("mdqywmph", rank(c, bmbh, stores, sales + " and h.YCFS = '外卖'", scope));
        f.addProperty("mdsqph", rank(c, bmbh, stores + city, sales, scope));
        f.addProperty("mdxpph", rank(c, bmbh, stores, String.format(itemSales, "SL"), scope, newSince));
        f.addProperty("mdxpqyph", rank(c, bmbh, stores, String.format(itemSales, "XSJEXJ"), scope, newSince));
        f.addProperty("mdxpsqph", rank(c, bmbh, stores + city, String.format(itemSales, "XSJEXJ"), scope, newSince));
        f.addProperty("mdxpppph", rank(c, bmbh, stores + brand, String.format(itemSales, "XSJEXJ"), scope, newSince));

        BigDecimal lks = Procs.num(t, "jcrs");
        f.addProperty("lks", lks.intValue());
        f.addProperty("tslks", Procs.num(ts, "tslks").intValue());
        f.addProperty("wmlks", Procs.num(ts, "wmlks").intValue());
        f.addProperty("kdj", Procs.div(jezj, lks));
        f.addProperty("tskdj", Procs.div(Procs.num(ts, "tsje"), Procs.num(ts, "tslks")));
        f.addProperty("wmkdj", Procs.div(Procs.num(t, "wmje"), Procs.num(ts, "wmlks")));
        JsonArray data2 = new JsonArray();
        data2.add(f);

        JsonArray data3 = RestDb.query(c, "select m.SSLBBM as sslbbm, m.SSLBMC as sslbmc, sum(m.SL) as sl from XSMXXX m "
                + "join XSJBXX h on h.XSDH = m.XSDH where" + Procs.SCOPE + "group by m.SSLBBM, m.SSLBMC order by sl desc, m.SSLBBM", scope);
        JsonArray data4 = RestDb.query(c, "select m.XMBH as xmbh, m.XMMC as xmmc, sum(m.XSJEXJ - m.SL * x.CBJ) as lr "
                + "from XSMXXX m join XSJBXX h on h.XSDH = m.XSDH join XMJBXX x on x.XMBH = m.XMBH where" + Procs.SCOPE
                + "group by m.XMBH, m.XMMC order by lr desc, m.XMBH", scope);
        JsonArray data5 = RestDb.query(c, "select m.XMBH as xmbh, m.XMMC as xmmc, count(distinct m.XSDH) as sl from XSMXXX m "
                + "join XSJBXX h on h.XSDH = m.XSDH where" + Procs.SCOPE + "and m.SL > 0 group by m.XMBH, m.XMMC "
                + "order by sl desc, m.XMBH", scope);
        return Arrays.asList(new JsonArray(), data2, data3, data4, data5);
    }

    /** "rank/count" of the store among the stores listed by storesSql by the value of valueSql; "-" when it has none. */
    private static String rank(Connection c, String bmbh, String storesSql, String valueSql, Object[] scope, Object... more)
            throws SQLException {
        Object[] args = new Object[3 + more.length];
        args[0] = scope[1];
        args[1] = scope[2];
        System.arraycopy(more, 0, args, 2, more.length);
        args[2 + more.length] = bmbh;
        JsonArray rows = RestDb.query(c, "select s.BMBH as bmbh, (" + valueSql + ") as v from JGSZ s where s.BMBH in ("
                + storesSql + ") order by v desc nulls last, s.BMBH", args);
        int position = 0;
        int count = 0;
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("v").isJsonNull()) continue;
            count++;
            if (bmbh.equals(Procs.text(r, "bmbh"))) position = count;
        }
        return position == 0 ? "-" : position + "/" + count;
    }
}
