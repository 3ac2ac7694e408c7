/* Stand-in for the app's servers (written from the app's calls): the customer database's procedures of the
 * further sales reports (returns, month comparison, sales per thousand guests, live tables, monthly targets),
 * computed from the seed tables and the parameters sent. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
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
import static standin.Procs.text;

final class ReportProcs {

    private ReportProcs() {
    }

    static void register(Map<String, RestDb.Proc> all) {
        all.put("prc_App_ShopTcfx_001", ReportProcs::returns);
        all.put("prc_App_ShopTcfx_One_001", ReportProcs::storeReturns);
        all.put("prc_App_TBHB_001", ReportProcs::monthRatio);
        all.put("prc_App_DPQC_001", ReportProcs::perThousand);
        all.put("prc_App_SSZT_001", ReportProcs::liveDesk);
        all.put("prc_APP_MBYYE_001", ReportProcs::targets);
    }

    /** @from, @to, @bm [, @bm2] → per store: reversed bills (fjzs, fjzje) and returned dishes (tcbs, tcje). */
    private static List<JsonArray> returns(Connection c, RestDb.Call call) throws SQLException {
        Object[] s = scope(codes(call.arg(2), call.arg(3)), date(call.arg(0)), date(call.arg(1)));
        return Arrays.asList(RestDb.query(c, "select j.BMBH as bmbh, j.BMMC as bmmc, "
                + "coalesce(f.n, 0) as fjzs, coalesce(f.je, 0) as fjzje, coalesce(t.n, 0) as tcbs, coalesce(t.je, 0) as tcje "
                + "from JGSZ j left join (select BMBH, count(*) as n, sum(JE) as je from FJZJL h where"
                + SCOPE.replace("JYSJ", "FJZSJ") + "group by BMBH) f on f.BMBH = j.BMBH "
                + "left join (select BMBH, count(*) as n, sum(JE) as je from TCMXXX h where"
                + SCOPE.replace("JYSJ", "THSJ") + "group by BMBH) t on t.BMBH = j.BMBH "
                + "where f.n > 0 or t.n > 0 order by j.BMBH", concat(s, s)));
    }

    /** @from, @to, @bmbh → 2 sets: returned dishes of the store (summed per dish) and each return. */
    private static List<JsonArray> storeReturns(Connection c, RestDb.Call call) throws SQLException {
        Object[] s = scope(codes(call.arg(2)), date(call.arg(0)), date(call.arg(1)));
        JsonArray dishes = RestDb.query(c, "select h.BMBH as bmbh, j.BMMC as bmmc, h.XMBH as xmbh, h.XMMC as xmmc, "
                + "sum(h.SL) as tcsl, sum(h.JE) as tcje from TCMXXX h join JGSZ j on j.BMBH = h.BMBH where"
                + SCOPE.replace("JYSJ", "THSJ") + "group by h.BMBH, j.BMMC, h.XMBH, h.XMMC order by tcje desc, h.XMBH", s);
        JsonArray each = RestDb.query(c, "select h.BMBH as bmbh, j.BMMC as bmmc, h.XMBH as xmbh, h.XMMC as xmmc, "
                + "DATEDIFF(SECOND, h.DCSJ, h.THSJ) as sjjg, h.ZH as zh, h.THYY as thyy, h.SL as tcsl, h.JE as tcje, "
                + "h.THSJ as thsj from TCMXXX h join JGSZ j on j.BMBH = h.BMBH where" + SCOPE.replace("JYSJ", "THSJ")
                + "order by h.THSJ", s);
        return Arrays.asList(dishes, each);
    }

    /**
     * @month (yyyy-MM), @bm [, @bm2] → per store: daily average of the month (up to today in the current
     * month), change against the same days of the month before (环比) and of the same month a year before (同比).
     */
    private static List<JsonArray> monthRatio(Connection c, RestDb.Call call) throws SQLException {
        YearMonth month = month(call.arg(0));
        String[] bm = codes(call.arg(1), call.arg(2));
        LocalDate today = LocalDate.now();
        int day = YearMonth.from(today).equals(month) ? today.getDayOfMonth() : month.lengthOfMonth();
        JsonArray out = new JsonArray();
        for (JsonElement e : RestDb.query(c, "select BMBH as bmbh, BMMC as bmmc from JGSZ where BMBH = ANY(?) order by BMBH", (Object) bm)) {
            JsonObject r = e.getAsJsonObject();
            String[] one = {text(r, "bmbh")};
            BigDecimal now = turnover(c, one, month, day);
            BigDecimal priorMonth = turnover(c, one, month.minusMonths(1), day);
            BigDecimal priorYear = turnover(c, one, month.minusYears(1), day);
            if (now.signum() == 0 && priorMonth.signum() == 0 && priorYear.signum() == 0) continue;
            r.addProperty("day", day);
            r.addProperty("themonth", r2(now));
            r.addProperty("priormonth", r2(priorMonth));
            r.addProperty("prioryear", r2(priorYear));
            r.addProperty("monthratio", pct(now.subtract(priorMonth), priorMonth));
            r.addProperty("yearratio", pct(now.subtract(priorYear), priorYear));
            r.addProperty("avgmoney", div(now, new BigDecimal(day)));
            out.add(r);
        }
        return Arrays.asList(out);
    }

    /** Turnover of the stores in the first days of a month (at most the month's length). */
    private static BigDecimal turnover(Connection c, String[] bm, YearMonth month, int days) throws SQLException {
        LocalDate from = month.atDay(1);
        LocalDate to = month.atDay(Math.min(days, month.lengthOfMonth()));
        return num(RestDb.query(c, "select coalesce(sum(h.JEZJ), 0) as je from XSJBXX h where" + SCOPE,
                scope(bm, from, to)).get(0).getAsJsonObject(), "je");
    }

    /**
     * @from, @to, @bm [, @bm2] → 2 sets: sales per category and per dish with the guests of the bills in
     * scope (lks) and the quantity per thousand guests (qc).
     */
    private static List<JsonArray> perThousand(Connection c, RestDb.Call call) throws SQLException {
        Object[] s = scope(codes(call.arg(2), call.arg(3)), date(call.arg(0)), date(call.arg(1)));
        BigDecimal lks = num(RestDb.query(c, "select coalesce(sum(h.JCRS), 0) as lks from XSJBXX h where" + SCOPE, s)
                .get(0).getAsJsonObject(), "lks");
        JsonArray types = RestDb.query(c, "select m.SSLBBM as xmbh, m.SSLBMC as xmmc, sum(m.SL) as sl, sum(m.XSJEXJ) as xsjexj, "
                + "sum(m.FTJE) as ftje from XSMXXX m join XSJBXX h on h.XSDH = m.XSDH where" + SCOPE
                + "group by m.SSLBBM, m.SSLBMC order by sl desc, m.SSLBBM", s);
        JsonArray dishes = RestDb.query(c, "select m.XMBH as xmbh, m.XMMC as xmmc, sum(m.SL) as sl, sum(m.XSJEXJ) as xsjexj, "
                + "sum(m.FTJE) as ftje from XSMXXX m join XSJBXX h on h.XSDH = m.XSDH where" + SCOPE
                + "group by m.XMBH, m.XMMC order by sl desc, m.XMBH", s);
        for (JsonArray set : Arrays.asList(types, dishes)) {
            for (JsonElement e : set) {
                JsonObject r = e.getAsJsonObject();
                r.addProperty("lks", lks);
                r.addProperty("qc", div(num(r, "sl").multiply(new BigDecimal(1000)), lks));
            }
        }
        return Arrays.asList(types, dishes);
    }

    /**
     * @bm, @bm2 → per store with live tables (SFZXC '1'): open bills that have items (wjje), today's
     * settled bills (yjje) and their sum (zje).
     */
    private static List<JsonArray> liveDesk(Connection c, RestDb.Call call) throws SQLException {
        LocalDate today = LocalDate.now();
        JsonArray out = RestDb.query(c, "select j.BMBH as bmbh, j.BMMC as bmmc, "
                + "(select coalesce(sum(w.YS), 0) from WMLSBJB w where w.BMBH = j.BMBH "
                + "and w.WMDBH in (select WMDBH from WMLSB)) as wjje, "
                + "(select coalesce(sum(h.JEZJ), 0) from XSJBXX h where h.BMBH = j.BMBH and h.JYSJ >= ? and h.JYSJ < ?) as yjje "
                + "from JGSZ j where j.BMBH = ANY(?) and j.SFZXC = '1' order by j.BMBH",
                Timestamp.valueOf(today.atStartOfDay()), Timestamp.valueOf(today.plusDays(1).atStartOfDay()),
                codes(call.arg(0), call.arg(1)));
        for (JsonElement e : out) {
            JsonObject r = e.getAsJsonObject();
            r.addProperty("zje", r2(num(r, "wjje").add(num(r, "yjje"))).toPlainString());
            r.addProperty("wjje", r2(num(r, "wjje")).toPlainString());
            r.addProperty("yjje", r2(num(r, "yjje")).toPlainString());
        }
        return Arrays.asList(out);
    }

    /**
     * @month (yyyy-MM), @bm, @bm2 → 2 sets: totals (stores, target, actual, completion %) and per store with a
     * target that month: target, actual, difference, last year's actual and the change against it, completion %.
     */
    private static List<JsonArray> targets(Connection c, RestDb.Call call) throws SQLException {
        YearMonth month = month(call.arg(0));
        String[] bm = codes(call.arg(1), call.arg(2));
        JsonArray stores = RestDb.query(c, "select j.BMBH as bmbh, j.BMMC as bmmc, t.MBYYE as mrmbyye from MDYYMB t "
                + "join JGSZ j on j.BMBH = t.BMBH where t.BMBH = ANY(?) and t.NY = ? order by j.BMBH", bm, month.toString());
        BigDecimal target = BigDecimal.ZERO;
        BigDecimal actual = BigDecimal.ZERO;
        for (JsonElement e : stores) {
            JsonObject r = e.getAsJsonObject();
            String[] one = {text(r, "bmbh")};
            BigDecimal sj = turnover(c, one, month, 31);
            BigDecimal sn = turnover(c, one, month.minusYears(1), 31);
            BigDecimal mb = num(r, "mrmbyye");
            r.addProperty("mrmbyye", r2(mb));
            r.addProperty("sjyye", r2(sj));
            r.addProperty("yyecy", r2(sj.subtract(mb)));
            r.addProperty("snsjyye", r2(sn).toPlainString());
            r.addProperty("tbsnsjyye", r2(sj.subtract(sn)));
            r.addProperty("wcl", pct(sj, mb));
            target = target.add(mb);
            actual = actual.add(sj);
        }
        JsonArray all = new JsonArray();
        if (stores.size() > 0) {
            JsonObject t = new JsonObject();
            t.addProperty("mds", stores.size());
            t.addProperty("mrmbyye", r2(target).toPlainString());
            t.addProperty("sjyye", r2(actual).toPlainString());
            t.addProperty("wcl", pct(actual, target).toPlainString());
            all.add(t);
        }
        return Arrays.asList(all, stores);
    }

    private static YearMonth month(String arg) throws SQLException {
        try {
            return YearMonth.parse(arg.trim().length() > 7 ? arg.trim().substring(0, 7) : arg.trim());
        } catch (DateTimeParseException e) {
            throw new SQLException("从字符串转换日期和/或时间时，转换失败。");
        }
    }

    private static Object[] concat(Object[] a, Object[] b) {
        Object[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
