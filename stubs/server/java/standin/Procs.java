/* Stand-in for the app's servers (written from the app's calls): the customer database's stored
 * procedures, written in Java over the seed tables. Every value comes from the tables and the
 * parameters sent (dates, stores, user); dbo.sysobjects lists exactly the procedures registered here. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Procs {

    /** Procedure name as the app spells it → handler. */
    static final Map<String, RestDb.Proc> ALL = new LinkedHashMap<>();

    static {
        ALL.put("prc_App_qryBM_001", Procs::qryBm);
        ALL.put("DIGITS_TWOBM_001", Procs::qryBm);
        ALL.put("prc_App_ShopSell_001", (c, call) -> shopSell(c, call, false));
        ALL.put("prc_App_ShopSell_002", (c, call) -> shopSell(c, call, true));
        Keys.register(ALL);
        SalesProcs.register(ALL);
        ProfitProcs.register(ALL);
        MemberProcs.register(ALL);
        GoodsProcs.register(ALL);
        ReportProcs.register(ALL);
        DeliveryProcs.register(ALL);
    }

    private Procs() {
    }

    /** Makes the per-store monthly sales tables xsjbxx_/xsmxxx_/xsfkfs_{bmbh}_{yyyyMM} as views on the ledger. */
    static void monthViews(Connection c) throws SQLException {
        JsonArray months = RestDb.query(c,
                "select distinct BMBH, FORMATDATETIME(JYSJ, 'yyyyMM') as YM from XSJBXX order by BMBH, YM");
        for (JsonElement e : months) {
            String bmbh = e.getAsJsonObject().get("bmbh").getAsString();
            String ym = e.getAsJsonObject().get("ym").getAsString();
            if (!bmbh.matches("\\w+") || !ym.matches("\\d{6}")) continue;
            String bills = "select XSDH from XSJBXX where BMBH = '" + bmbh + "' and FORMATDATETIME(JYSJ, 'yyyyMM') = '" + ym + "'";
            try (java.sql.Statement st = c.createStatement()) {
                st.execute("create view xsjbxx_" + bmbh + "_" + ym + " as select * from XSJBXX where XSDH in (" + bills + ")");
                st.execute("create view xsmxxx_" + bmbh + "_" + ym + " as select * from XSMXXX where XSDH in (" + bills + ")");
                st.execute("create view xsfkfs_" + bmbh + "_" + ym + " as select * from XSFKFS where XSDH in (" + bills + ")");
            }
        }
    }

    // ------------------------------------------------------------------------------------ departments

    /** @yhbh, @type: 'md' = the user's stores (YHBMQXSZ); 'xzmd' = those stores and every parent node up to the root. */
    private static List<JsonArray> qryBm(Connection c, RestDb.Call call) throws SQLException {
        JsonArray mine = RestDb.query(c, "select j.* from JGSZ j join YHBMQXSZ q on q.BMBH = j.BMBH "
                + "where q.YHBH = ? order by j.BMBH", call.arg(0));
        String type = call.arg(1).toLowerCase(Locale.ROOT);
        if (type.equals("md")) return Arrays.asList(mine);
        if (!type.equals("xzmd")) throw new SQLException("类型参数 '" + call.arg(1) + "' 无效。");
        return Arrays.asList(withParents(c, mine));
    }

    /** The departments of the rows given (column BMBH) and every parent node up to the root, in code order. */
    static JsonArray withParents(Connection c, JsonArray mine) throws SQLException {
        Map<String, JsonObject> all = new LinkedHashMap<>();
        for (JsonElement e : RestDb.query(c, "select * from JGSZ order by BMBH")) {
            all.put(text(e.getAsJsonObject(), "bmbh"), e.getAsJsonObject());
        }
        Set<String> keep = new LinkedHashSet<>();
        for (JsonElement e : mine) {
            String code = text(e.getAsJsonObject(), "bmbh");
            while (all.containsKey(code) && keep.add(code)) code = text(all.get(code), "fbmbh");
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> e : all.entrySet()) {
            if (keep.contains(e.getKey())) out.add(e.getValue());
        }
        return out;
    }

    // ------------------------------------------------------------------------------------ boss report

    static final String SCOPE = " h.BMBH = ANY(?) and h.JYSJ >= ? and h.JYSJ < ? ";

    /**
     * @from, @to, @bm [, @bm2] → 6 sets: basic figures (with the prior period), payment methods, actual
     * income and other income (002 only; empty in 001), category accounts, stores without sales.
     */
    private static List<JsonArray> shopSell(Connection c, RestDb.Call call, boolean v2) throws SQLException {
        LocalDate from = date(call.arg(0));
        LocalDate to = date(call.arg(1));
        String[] bm = codes(call.arg(2), call.arg(3));
        LocalDate priorFrom;
        LocalDate priorTo;
        if (from.getDayOfMonth() == 1 && !from.equals(to) && from.withDayOfMonth(1).equals(to.withDayOfMonth(1))) {
            priorFrom = from.minusMonths(1);
            priorTo = to.minusMonths(1);
        } else {
            long days = ChronoUnit.DAYS.between(from, to) + 1;
            priorFrom = from.minusDays(days);
            priorTo = to.minusDays(days);
        }
        Object[] now = scope(bm, from, to);
        JsonObject t = totals(c, now);
        JsonArray pays = payments(c, now);
        JsonObject p = totals(c, scope(bm, priorFrom, priorTo));
        JsonArray priorPays = payments(c, scope(bm, priorFrom, priorTo));
        Map<String, BigDecimal> rates = new HashMap<>();
        for (JsonElement e : RestDb.query(c, "select BM, SXFL from FKFS")) {
            rates.put(text(e.getAsJsonObject(), "bm"), num(e.getAsJsonObject(), "sxfl"));
        }

        JsonObject b = new JsonObject();
        BigDecimal jezj = num(t, "jezj");
        int bills = num(t, "bs").intValue();
        int jcrs = num(t, "jcrs").intValue();
        JsonObject cups = RestDb.query(c, "select coalesce(sum(m.SL), 0) as sl, coalesce(sum(m.XSJEXJ), 0) as je "
                + "from XSMXXX m join XSJBXX h on h.XSDH = m.XSDH where" + SCOPE + "and m.DW = '杯'", now)
                .get(0).getAsJsonObject();
        b.addProperty("zbs", num(cups, "sl").intValue());
        b.addProperty("bjj", div(num(cups, "je"), num(cups, "sl")));
        b.addProperty("ys", r2(num(t, "ys")));
        b.addProperty("jezj", r2(jezj));
        b.addProperty("jcrs", jcrs);
        b.addProperty("kdj", div(jezj, num(t, "jcrs")));
        b.addProperty("zkje", r2(num(t, "zkje")));
        b.addProperty("ss", r2(num(t, "ss")));
        b.addProperty("dtsjyye", r2(sum(pays, "ssje", null)));
        b.addProperty("priorjezj", r2(num(p, "jezj")));
        b.addProperty("priorjcrs", num(p, "jcrs").intValue());
        b.addProperty("priorkdj", div(num(p, "jezj"), num(p, "jcrs")));
        b.addProperty("priorzkje", r2(num(p, "zkje")));
        b.addProperty("priordtsjyye", r2(sum(priorPays, "ssje", null)));
        for (String pf : new String[]{"mt", "elm", "wxdd"}) {
            b.addProperty(pf + "je", r2(num(t, pf + "je")));
            b.addProperty(pf + "bs", num(t, pf + "bs").intValue());
        }
        b.addProperty("tsje", r2(num(t, "tsje")));
        b.addProperty("tsbs", num(t, "tsbs").intValue());
        b.addProperty("tsjeratio", pct(num(t, "tsje"), jezj));
        b.addProperty("tsbsratio", pct(num(t, "tsbs"), new BigDecimal(bills)));
        b.addProperty("wmje", r2(num(t, "wmje")));
        b.addProperty("wmbs", num(t, "wmbs").intValue());
        b.addProperty("wmjeratio", pct(num(t, "wmje"), jezj));
        b.addProperty("wmbsratio", pct(num(t, "wmbs"), new BigDecimal(bills)));
        String[][] methods = {{"02", "wx", "wxje", "wxbs"}, {"03", "zfb", "zfbje", "zfbbs"}, {"05", "ysf", "ysfje", "ysfbs"}};
        for (String[] m : methods) {
            BigDecimal je = sum(pays, "fkje", m[0]);
            BigDecimal rate = rates.getOrDefault(m[0], BigDecimal.ZERO);
            BigDecimal fee = je.multiply(rate).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            b.addProperty(m[2], r2(je));
            b.addProperty(m[3], sum(pays, "bs", m[0]).intValue());
            b.addProperty(m[1] + "fl", r2(rate));
            b.addProperty(m[1] + "jinge", r2(je.subtract(fee)));
            b.addProperty(m[1] + "zrrje", r2(je));
            if (m[1].equals("wx")) b.addProperty("wxfzsxf", r2(fee));
        }
        b.addProperty("wxdyqje", 0);
        b.addProperty("xcxczxf", 0);
        b.addProperty("xcxwxzf", 0);
        b.addProperty("xcxqje", 0);
        int zmds = RestDb.query(c, "select BMBH from JGSZ where BMBH = ANY(?)", (Object) bm).size();
        int yymds = num(t, "yymds").intValue();
        b.addProperty("zmds", String.valueOf(zmds));
        b.addProperty("yymds", String.valueOf(yymds));
        b.addProperty("wyymds", String.valueOf(zmds - yymds));
        b.addProperty("avgjezj", div(jezj, new BigDecimal(yymds)).toPlainString());
        JsonArray data1 = new JsonArray();
        data1.add(b);

        JsonArray data2 = new JsonArray();
        JsonArray data3 = new JsonArray();
        JsonArray data4 = new JsonArray();
        BigDecimal allPaid = sum(pays, "fkje", null);
        for (JsonElement e : pays) {
            JsonObject r = e.getAsJsonObject();
            JsonObject d = new JsonObject();
            d.addProperty("nr", text(r, "nr"));
            d.addProperty("dyqzs", num(r, "dyqzs").intValue());
            d.addProperty("fkje", r2(num(r, "fkje")));
            d.addProperty("ratio", pct(num(r, "fkje"), allPaid));
            data2.add(d);
            if (!v2) continue;
            JsonObject x = new JsonObject();
            x.addProperty("nr", text(r, "nr"));
            if ("1".equals(text(r, "sfsr"))) {
                x.addProperty("ssje", r2(num(r, "ssje")));
                data3.add(x);
            } else {
                x.addProperty("fkje", r2(num(r, "fkje")).toPlainString());
                data4.add(x);
            }
        }
        JsonArray data5 = RestDb.query(c, "select m.SSLBMC as dpsx, sum(m.SL) as sl, sum(m.XSJEXJ) as xsjexj, "
                + "sum(m.FTJE) as ftje from XSMXXX m join XSJBXX h on h.XSDH = m.XSDH where" + SCOPE
                + "group by m.SSLBMC order by xsjexj desc", now);
        JsonArray data6 = RestDb.query(c, "select j.* from JGSZ j where j.BMBH = ANY(?) and not exists "
                + "(select 1 from XSJBXX h where h.BMBH = j.BMBH and h.JYSJ >= ? and h.JYSJ < ?) order by j.BMBH", now);
        return Arrays.asList(data1, data2, data3, data4, data5, data6);
    }

    /** Bill totals of the stores and dates in scope. */
    static JsonObject totals(Connection c, Object[] scope) throws SQLException {
        StringBuilder sql = new StringBuilder("select count(*) as bs, count(distinct h.BMBH) as yymds, "
                + "coalesce(sum(h.JEZJ), 0) as jezj, coalesce(sum(h.YS), 0) as ys, coalesce(sum(h.ZKJE), 0) as zkje, "
                + "coalesce(sum(h.SS), 0) as ss, coalesce(sum(h.JCRS), 0) as jcrs");
        String[][] parts = {{"ts", "h.YCFS = '堂食'"}, {"wm", "h.YCFS = '外卖'"}, {"mt", "h.WMPT = '美团'"},
                {"elm", "h.WMPT = '饿了么'"}, {"wxdd", "h.WMPT = '微信点单'"}};
        for (String[] p : parts) {
            sql.append(", coalesce(sum(case when ").append(p[1]).append(" then h.JEZJ end), 0) as ").append(p[0]).append("je")
                    .append(", count(case when ").append(p[1]).append(" then 1 end) as ").append(p[0]).append("bs");
        }
        sql.append(" from XSJBXX h where").append(SCOPE);
        return RestDb.query(c, sql.toString(), scope).get(0).getAsJsonObject();
    }

    /** Payments of the bills in scope, one row per method. */
    static JsonArray payments(Connection c, Object[] scope) throws SQLException {
        return RestDb.query(c, "select f.BM as bm, f.NR as nr, f.SFSR as sfsr, count(*) as bs, sum(p.FKJE) as fkje, "
                + "sum(p.DYQZS) as dyqzs, sum(p.SSJE) as ssje from XSFKFS p join XSJBXX h on h.XSDH = p.XSDH "
                + "join FKFS f on f.BM = p.BM where" + SCOPE + "group by f.BM, f.NR, f.SFSR order by fkje desc, f.BM", scope);
    }

    // ------------------------------------------------------------------------------------ helpers

    static Object[] scope(String[] bm, LocalDate from, LocalDate to) {
        return new Object[]{bm, Timestamp.valueOf(from.atStartOfDay()), Timestamp.valueOf(to.plusDays(1).atStartOfDay())};
    }

    /** A date argument ('yyyy-MM-dd', possibly URL-encoded and with a time part). */
    static LocalDate date(String arg) throws SQLException {
        try {
            String s = URLDecoder.decode(arg, "UTF-8").trim();
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (DateTimeParseException | UnsupportedEncodingException | IllegalArgumentException e) {
            throw new SQLException("从字符串转换日期和/或时间时，转换失败。");
        }
    }

    /** Store codes from the lists "@B1@,@B2@" (the literal text "null" stands for none). */
    static String[] codes(String... lists) {
        List<String> out = new ArrayList<>();
        for (String list : lists) {
            for (String code : list.split(",")) {
                String s = code.replace("@", "").trim();
                if (!s.isEmpty() && !s.equalsIgnoreCase("null")) out.add(s);
            }
        }
        return out.toArray(new String[0]);
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static BigDecimal num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? BigDecimal.ZERO : e.getAsBigDecimal();
    }

    /** Sum of a column over payment rows, of one method (bm) or of all (null). */
    static BigDecimal sum(JsonArray rows, String key, String bm) {
        BigDecimal s = BigDecimal.ZERO;
        for (JsonElement e : rows) {
            if (bm == null || bm.equals(text(e.getAsJsonObject(), "bm"))) s = s.add(num(e.getAsJsonObject(), key));
        }
        return s;
    }

    static BigDecimal r2(BigDecimal d) {
        return RestDb.plain(d.setScale(2, RoundingMode.HALF_UP));
    }

    static BigDecimal div(BigDecimal a, BigDecimal b) {
        return b.signum() == 0 ? BigDecimal.ZERO : RestDb.plain(a.divide(b, 2, RoundingMode.HALF_UP));
    }

    /** a as a percentage of b, two decimals. */
    static BigDecimal pct(BigDecimal a, BigDecimal b) {
        return div(a.multiply(new BigDecimal(100)), b);
    }
}
