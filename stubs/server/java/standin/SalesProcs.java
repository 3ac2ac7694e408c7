/* Stand-in for the app's servers (written from the app's calls): the sales report procedures of the
 * 销售 tab (per-store totals, product ranking, month trend, time of day), written in Java over the seed
 * sales ledger. Every value comes from the tables and the parameters sent (dates, stores). */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.Procs.SCOPE;
import static standin.Procs.codes;
import static standin.Procs.date;
import static standin.Procs.div;
import static standin.Procs.num;
import static standin.Procs.pct;
import static standin.Procs.r2;
import static standin.Procs.scope;

final class SalesProcs {

    private SalesProcs() {
    }

    static void register(Map<String, RestDb.Proc> all) {
        all.put("prc_App_ShopSum_001", SalesProcs::shopSum);
        all.put("prc_App_WareTop_001", SalesProcs::wareTop);
        all.put("prc_App_MonthTrend_001", SalesProcs::monthTrend);
        all.put("prc_App_ShopSdbb_001", SalesProcs::shopSdbb);
    }

    /** Per-store figures of the bills in scope, one row per store that sold (fmbmc = the parent's name; hyxfje = 会员卡 payments). */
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

    /** @from, @to, @bm [, @bm2] → dishes by amount: quantity, amount, share of the amount (%), takeaway part. */
    private static List<JsonArray> wareTop(Connection c, RestDb.Call call) throws SQLException {
        Object[] s = scope(codes(call.arg(2), call.arg(3)), date(call.arg(0)), date(call.arg(1)));
        BigDecimal all = num(RestDb.query(c, "select coalesce(sum(m.XSJEXJ), 0) as je from XSMXXX m "
                + "join XSJBXX h on h.XSDH = m.XSDH where" + SCOPE, s).get(0).getAsJsonObject(), "je");
        JsonArray rows = RestDb.query(c, "select m.XMBH as xmbh, m.XMMC as xmmc, m.DW as dw, sum(m.SL) as sl, "
                + "sum(m.XSJEXJ) as xsjexj, coalesce(sum(case when h.YCFS = '外卖' then m.SL end), 0) as wmsl, "
                + "coalesce(sum(case when h.YCFS = '外卖' then m.XSJEXJ end), 0) as wmje from XSMXXX m "
                + "join XSJBXX h on h.XSDH = m.XSDH where" + SCOPE + "group by m.XMBH, m.XMMC, m.DW "
                + "order by xsjexj desc, m.XMBH", s);
        int xh = 0;
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            r.addProperty("xh", String.valueOf(++xh));
            r.addProperty("ratio", pct(num(r, "xsjexj"), all));
        }
        return Arrays.asList(rows);
    }

    /** @monthFirst, @monthLast, @bm [, @bm2] → one row per day of the range with the stores' figures of that day. */
    private static List<JsonArray> monthTrend(Connection c, RestDb.Call call) throws SQLException {
        String[] bm = codes(call.arg(2), call.arg(3));
        JsonArray out = new JsonArray();
        for (LocalDate d = date(call.arg(0)); !d.isAfter(date(call.arg(1))); d = d.plusDays(1)) {
            Object[] s = scope(bm, d, d);
            JsonObject t = Procs.totals(c, s);
            JsonObject r = new JsonObject();
            r.addProperty("rq", d.toString());
            for (String k : new String[]{"ys", "zkje", "jezj", "ss"}) r.addProperty(k, r2(num(t, k)));
            r.addProperty("jcrs", num(t, "jcrs").intValue());
            r.addProperty("kdj", div(num(t, "jezj"), num(t, "jcrs")));
            r.addProperty("elmje", r2(num(t, "elmje")));
            r.addProperty("mtje", r2(num(t, "mtje")));
            r.addProperty("wxddje", r2(num(t, "wxddje")));
            JsonArray pays = Procs.payments(c, s);
            r.addProperty("dtsjyye", r2(Procs.sum(pays, "ssje", null)));
            r.addProperty("hyxfje", r2(Procs.sum(pays, "fkje", "04")));
            r.add("sl", RestDb.query(c, "select coalesce(sum(m.SL), 0) as sl from XSMXXX m join XSJBXX h on h.XSDH = m.XSDH "
                    + "where" + SCOPE, s).get(0).getAsJsonObject().get("sl"));
            out.add(r);
        }
        return Arrays.asList(out);
    }

    /** @date, @bm [, @bm2] → one row per hour from the day's first sale to its last: amount, guests, per guest, items sold. */
    private static List<JsonArray> shopSdbb(Connection c, RestDb.Call call) throws SQLException {
        LocalDate day = date(call.arg(0));
        Object[] s = scope(codes(call.arg(1), call.arg(2)), day, day);
        Map<Integer, JsonObject> hours = new HashMap<>();
        for (JsonElement e : RestDb.query(c, "select hh, sum(YS) as ys, sum(JCRS) as lks, sum(isl) as sl from (select "
                + "HOUR(h.JYSJ) as hh, h.YS, h.JCRS, (select coalesce(sum(m.SL), 0) from XSMXXX m where m.XSDH = h.XSDH) as isl "
                + "from XSJBXX h where" + SCOPE + ") t group by hh", s)) {
            hours.put(e.getAsJsonObject().get("hh").getAsInt(), e.getAsJsonObject());
        }
        JsonArray out = new JsonArray();
        if (hours.isEmpty()) return Arrays.asList(out);
        for (int h = Collections.min(hours.keySet()); h <= Collections.max(hours.keySet()); h++) {
            JsonObject t = hours.getOrDefault(h, new JsonObject());
            JsonObject r = new JsonObject();
            r.addProperty("nr", String.format("%02d:00-%02d:00", h, h + 1));
            r.addProperty("rq", day.toString());
            r.addProperty("ys", r2(num(t, "ys")));
            r.addProperty("lks", num(t, "lks").intValue());
            r.addProperty("kdj", div(num(t, "ys"), num(t, "lks")));
            r.addProperty("sl", r2(num(t, "sl")));
            out.add(r);
        }
        return Arrays.asList(out);
    }
}
