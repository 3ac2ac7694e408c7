/* Stand-in for the app's servers (written from the app's calls): the member API
 * (cloudMember/site.php), answering each act from the customer database and the member tables
 * (member.sql) of the brand named by account (WXGZH) + original (WXYSID). */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Checks the act, then that account and original name a row in JGSZ, and passes the rest to one
 * builder per act; each success is wrapped by ok with status 1 and the data, and each failure is
 * an error object. Brand holds the account, the original and the optional pipe-separated store
 * codes, and its where clause with its params lets a null store array select every store of the
 * brand. Dates come from starttime and endtime, where a bare date runs from its start to 23:59:59,
 * and an unparsable one gives an error. The member analysis sorts members into four titled classes
 * by the brand's three HYRFM thresholds.
 */
final class MemberApi {

    private static final String[][] RFM_TITLES = {
            {"无消费", "低消费", "中消费", "高消费"}, {"无消费", "过客", "歇客", "常客"}, {"未流失", "轻度流失", "中度流失", "严重流失"}};

    private MemberApi() {
    }

    static JsonObject handle(RestDb db, Map<String, String> form) throws SQLException {
        String act = form.getOrDefault("act", "");
        switch (act) {
            case "getWechateName":
                return wechatName(db, form);
            case "firstPage":
            case "memberIncrease":
            case "storesIncrease":
            case "timeRecharge":
            case "timeStoresRecharge":
            case "memberSpendPower":
            case "memberConFrequency":
            case "memberLost":
            case "getHdlx":
            case "getReportList":
            case "reportData":
                break;
            default:
                return RestDb.error("未知的操作: " + act);
        }
        String account = form.getOrDefault("account", "");
        String original = form.getOrDefault("original", "");
        if (account.isEmpty() || original.isEmpty()) return RestDb.error("缺少公众号或原始id");
        if (db.query("select BMBH from JGSZ where WXGZH = ? and WXYSID = ?", account, original).size() == 0) {
            return RestDb.error("公众号不存在");
        }
        Brand b = new Brand(account, original, form.get("bmbh"));
        try {
            return act(db, act, b, form);
        } catch (DateTimeParseException e) {
            return RestDb.error("时间参数错误: " + e.getParsedString());
        }
    }

    private static JsonObject act(RestDb db, String act, Brand b, Map<String, String> form) throws SQLException {
        String account = b.account;
        String original = b.original;
        switch (act) {
            case "firstPage":
                return ok(firstPage(db, b, from(form), to(form)));
            case "memberIncrease":
                return ok(perDay(db, "HYXX", "JRSJ", "count(*)", "HYZZ", b, from(form), to(form)));
            case "timeRecharge":
                return ok(perDay(db, "HYCZ", "CZSJ", "coalesce(sum(CZJE), 0)", "CZJE", b, from(form), to(form)));
            case "storesIncrease":
                return ok(perStore(db, "HYXX", "JRSJ", "count(*)", "HYZZ", b, from(form), to(form)));
            case "timeStoresRecharge":
                return ok(perStore(db, "HYCZ", "CZSJ", "coalesce(sum(CZJE), 0)", "CZJE", b, from(form), to(form)));
            case "memberSpendPower":
                return rfm(db, b, "cost", 0);
            case "memberConFrequency":
                return rfm(db, b, "frequency", 1);
            case "memberLost":
                return rfm(db, b, "lost", 2);
            case "getHdlx":
                return ok(db.query("select HDLX as hdlx from HDXX where ACCOUNT = ? and ORIGINAL = ? group by HDLX "
                        + "order by min(XH)", account, original));
            case "getReportList":
                return ok(db.query("select DJBH as djbh, HDMC as hdmc, HDLX as hdlx, FORMATDATETIME(KSSJ, 'yyyy-MM-dd') as kssj, "
                        + "FORMATDATETIME(JSSJ, 'yyyy-MM-dd') as jssj, MDMC as mdmc, MDBH as mdbh from HDXX "
                        + "where ACCOUNT = ? and ORIGINAL = ? and (? = '' or HDLX = ?) order by KSSJ desc, XH",
                        account, original, form.getOrDefault("hdlx", ""), form.getOrDefault("hdlx", "")));
            default:
                return report(db, b, form.getOrDefault("report_id", ""));
        }
    }

    /** account (WXGZH), original (WXYSID) → the brand: the department above the brand's stores. */
    private static JsonObject wechatName(RestDb db, Map<String, String> form) throws SQLException {
        JsonArray rows = db.query("select p.BMMC as name from JGSZ s join JGSZ p on p.BMBH = s.FBMBH "
                + "where s.WXGZH = ? and s.WXYSID = ? order by s.BMBH", form.getOrDefault("account", ""),
                form.getOrDefault("original", ""));
        if (rows.size() == 0) return RestDb.error("公众号不存在");
        return ok(rows.get(0));
    }

    /** The brand and its store scope: the stores sent in bmbh ("a|b"), or all of the brand when none are sent. */
    private static final class Brand {
        final String account;
        final String original;
        final String[] stores;

        Brand(String account, String original, String bmbh) {
            this.account = account;
            this.original = original;
            List<String> s = new ArrayList<>();
            for (String code : (bmbh == null ? "" : bmbh).split("\\|")) {
                if (!code.trim().isEmpty()) s.add(code.trim());
            }
            stores = s.isEmpty() ? null : s.toArray(new String[0]);
        }

        /** " ACCOUNT = ? and ORIGINAL = ? and (? is null or BMBH = ANY(?)) " with its parameters. */
        String where(String alias) {
            return " " + alias + "ACCOUNT = ? and " + alias + "ORIGINAL = ? and (cast(? as varchar array) is null or "
                    + alias + "BMBH = ANY(?)) ";
        }

        List<Object> params() {
            List<Object> p = new ArrayList<>();
            p.add(account);
            p.add(original);
            p.add(stores);
            p.add(stores);
            return p;
        }
    }

    private static JsonObject firstPage(RestDb db, Brand b, Timestamp from, Timestamp to) throws SQLException {
        JsonObject d = new JsonObject();
        d.addProperty("member_count", value(db, "select count(*) as v from HYXX where" + b.where("") + "and JRSJ <= ?", b, to).intValue() + "");
        d.addProperty("new_member", value(db, "select count(*) as v from HYXX where" + b.where("") + "and JRSJ between ? and ?", b, from, to).intValue() + "");
        d.addProperty("all_charge", money(value(db, "select coalesce(sum(CZJE), 0) as v from HYCZ where" + b.where("")
                + "and CZSJ between ? and ?", b, from, to)));
        d.addProperty("all_end_pay", money(value(db, "select coalesce(sum(XFJE), 0) as v from HYXF where" + b.where("")
                + "and XFSJ between ? and ?", b, from, to)));
        d.addProperty("stored_pay", money(value(db, "select coalesce(sum(CZZF), 0) as v from HYXF where" + b.where("")
                + "and XFSJ between ? and ?", b, from, to)));
        BigDecimal charged = value(db, "select coalesce(sum(CZJE), 0) as v from HYCZ where" + b.where("") + "and CZSJ <= ?", b, to);
        BigDecimal spent = value(db, "select coalesce(sum(CZZF), 0) as v from HYXF where" + b.where("") + "and XFSJ <= ?", b, to);
        d.addProperty("charge_balance", money(charged.subtract(spent)));
        JsonArray stores = new JsonArray();
        for (JsonElement e : query(db, "select f.BMBH as bmbh, (select min(j.BMMC) from JGSZ j where j.WXFDBH = f.BMBH and "
                + "j.WXGZH = f.ACCOUNT and j.WXYSID = f.ORIGINAL) as bmmc, sum(f.XFJE) as xfje from HYXF f where" + b.where("f.")
                + "and f.XFSJ between ? and ? group by f.BMBH, f.ACCOUNT, f.ORIGINAL order by f.BMBH", b, from, to)) {
            JsonObject r = e.getAsJsonObject();
            JsonObject s = new JsonObject();
            s.add("BMBH", r.get("bmbh"));
            s.add("BMMC", r.get("bmmc"));
            s.addProperty("XFJE", Procs.num(r, "xfje").doubleValue());
            stores.add(s);
        }
        d.add("storesConsume", stores);
        return d;
    }

    /** One row per day of the range: RQ and the day's figure. */
    private static JsonArray perDay(RestDb db, String table, String time, String figure, String key, Brand b,
                                    Timestamp from, Timestamp to) throws SQLException {
        String day = "FORMATDATETIME(" + time + ", 'yyyy-MM-dd')";
        JsonArray rows = query(db, "select " + day + " as rq, " + figure + " as v from " + table
                + " where" + b.where("") + "and " + time + " between ? and ? group by " + day, b, from, to);
        JsonArray out = new JsonArray();
        for (LocalDate d = from.toLocalDateTime().toLocalDate(); !d.isAfter(to.toLocalDateTime().toLocalDate()); d = d.plusDays(1)) {
            BigDecimal v = BigDecimal.ZERO;
            for (JsonElement e : rows) {
                if (d.toString().equals(Procs.text(e.getAsJsonObject(), "rq"))) v = Procs.num(e.getAsJsonObject(), "v");
            }
            JsonObject r = new JsonObject();
            r.addProperty("RQ", d.toString());
            r.addProperty(key, Procs.r2(v));
            out.add(r);
        }
        return out;
    }

    /** One row per store of the brand in scope: BMBH, BMMC and the store's figure for the range. */
    private static JsonArray perStore(RestDb db, String table, String time, String figure, String key, Brand b,
                                      Timestamp from, Timestamp to) throws SQLException {
        List<Object> p = new ArrayList<>();
        p.add(from);
        p.add(to);
        p.addAll(b.params());
        JsonArray out = new JsonArray();
        for (JsonElement e : db.query("select j.WXFDBH as bmbh, j.BMMC as bmmc, (select " + figure + " from " + table
                + " t where t.ACCOUNT = j.WXGZH and t.ORIGINAL = j.WXYSID and t.BMBH = j.WXFDBH and t." + time
                + " between ? and ?) as v from JGSZ j where" + b.where("j.").replace("ACCOUNT", "WXGZH")
                .replace("ORIGINAL", "WXYSID").replace("j.BMBH", "j.WXFDBH") + "order by j.BMBH", p.toArray())) {
            JsonObject r = e.getAsJsonObject();
            JsonObject s = new JsonObject();
            s.add("BMBH", r.get("bmbh"));
            s.add("BMMC", r.get("bmmc"));
            s.addProperty(key, Procs.r2(Procs.num(r, "v")));
            out.add(s);
        }
        return out;
    }

    /**
     * The brand's thresholds of one kind and the members in scope per class: cost = average bill of the last
     * 90 days, frequency = bills in the last 90 days, lost = days since the last bill (or since joining).
     */
    private static JsonObject rfm(RestDb db, Brand b, String kind, int k) throws SQLException {
        JsonArray set = db.query("select ONE as one, TWO as two, THREE as three from HYRFM where ACCOUNT = ? and ORIGINAL = ? "
                + "and LX = ?", b.account, b.original, kind);
        if (set.size() == 0) return RestDb.error("品牌未设置会员分析参数");
        JsonObject t = set.get(0).getAsJsonObject();
        int[] limit = {Procs.num(t, "one").intValue(), Procs.num(t, "two").intValue(), Procs.num(t, "three").intValue()};
        int[] count = new int[4];
        for (JsonElement e : query(db, "select (select count(*) from HYXF f where f.HYID = m.HYID and f.XFSJ >= DATEADD(DAY, -90, CURRENT_DATE)) as n, "
                + "(select coalesce(sum(f.XFJE), 0) from HYXF f where f.HYID = m.HYID and f.XFSJ >= DATEADD(DAY, -90, CURRENT_DATE)) as je, "
                + "DATEDIFF(DAY, greatest(m.JRSJ, coalesce((select max(f.XFSJ) from HYXF f where f.HYID = m.HYID), m.JRSJ)), CURRENT_DATE) as days "
                + "from HYXX m where" + b.where("m."), b)) {
            JsonObject r = e.getAsJsonObject();
            BigDecimal n = Procs.num(r, "n");
            BigDecimal v = k == 0 ? Procs.div(Procs.num(r, "je"), n) : k == 1 ? n : Procs.num(r, "days");
            int c = 0;
            while (c < 3 && v.compareTo(new BigDecimal(limit[c])) > 0) c++;
            count[c]++;
        }
        JsonObject d = new JsonObject();
        d.add("set_info", t);
        JsonArray list = new JsonArray();
        for (int c = 0; c < 4; c++) {
            JsonObject r = new JsonObject();
            r.addProperty("title", RFM_TITLES[k][c]);
            r.addProperty("member_num", count[c]);
            list.add(r);
        }
        d.add("list", list);
        return ok(d);
    }

    /** A campaign: coupons given (fqzl) and used (yqzl), response rate, coupon value used, bills with coupons, all bills. */
    private static JsonObject report(RestDb db, Brand b, String id) throws SQLException {
        JsonArray found = db.query("select XH as xh, DJBH as djbh, HDMC as hdmc, HDLX as hdlx, FORMATDATETIME(KSSJ, 'yyyy-MM-dd') as kssj, "
                + "FORMATDATETIME(JSSJ, 'yyyy-MM-dd') as jssj, KSSJ as ks, JSSJ as js from HDXX where ACCOUNT = ? and ORIGINAL = ? "
                + "and DJBH = ?", b.account, b.original, id);
        if (id.isEmpty() || found.size() == 0) return RestDb.error("活动不存在");
        JsonObject h = found.get(0).getAsJsonObject();
        JsonObject basic = new JsonObject();
        for (String key : new String[]{"hdmc", "hdlx", "kssj", "jssj"}) basic.add(key, h.get(key));
        JsonObject c = db.query("select count(*) as fqzl, count(q.XFXH) as yqzl, coalesce(sum(case when q.XFXH is not null "
                + "then q.QJE end), 0) as qxfje, coalesce(sum(f.XFJE), 0) as ldxfje from HDQ q left join HYXF f on f.XH = q.XFXH "
                + "where q.DJBH = ?", id).get(0).getAsJsonObject();
        BigDecimal all = db.query("select coalesce(sum(XFJE), 0) as v from HYXF where ACCOUNT = ? and ORIGINAL = ? and "
                + "XFSJ >= cast(? as date) and XFSJ < DATEADD(DAY, 1, cast(? as date))", b.account, b.original, Procs.text(h, "kssj"), Procs.text(h, "jssj"))
                .get(0).getAsJsonObject().get("v").getAsBigDecimal();
        JsonObject data = new JsonObject();
        data.add("id", h.get("xh"));
        data.add("djbh", h.get("djbh"));
        data.addProperty("fqzl", Procs.num(c, "fqzl").toPlainString());
        data.addProperty("yqzl", Procs.num(c, "yqzl").toPlainString());
        data.addProperty("xyl", Procs.pct(Procs.num(c, "yqzl"), Procs.num(c, "fqzl")).toPlainString());
        data.addProperty("qxfje", money(Procs.num(c, "qxfje")));
        data.addProperty("ldxfje", money(Procs.num(c, "ldxfje")));
        data.addProperty("jezj", money(all));
        data.addProperty("qxfzb", Procs.pct(Procs.num(c, "qxfje"), all).toPlainString());
        data.addProperty("ldxfzb", Procs.pct(Procs.num(c, "ldxfje"), all).toPlainString());
        JsonObject d = new JsonObject();
        d.add("report_basic", basic);
        d.add("report_data", data);
        return ok(d);
    }

    // ------------------------------------------------------------------------------------ helpers

    private static JsonArray query(RestDb db, String sql, Brand b, Object... more) throws SQLException {
        List<Object> p = b.params();
        for (Object o : more) p.add(o);
        return db.query(sql, p.toArray());
    }

    private static BigDecimal value(RestDb db, String sql, Brand b, Object... more) throws SQLException {
        return Procs.num(query(db, sql, b, more).get(0).getAsJsonObject(), "v");
    }

    private static String money(BigDecimal d) {
        return d.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** starttime: 'yyyy-MM-dd[ HH:mm:ss]', a plain date from its start. */
    private static Timestamp from(Map<String, String> form) {
        return time(form.getOrDefault("starttime", ""), false);
    }

    /** endtime: 'yyyy-MM-dd[ HH:mm:ss]', a plain date to its end. */
    private static Timestamp to(Map<String, String> form) {
        return time(form.getOrDefault("endtime", ""), true);
    }

    private static Timestamp time(String s, boolean end) {
        s = s.trim();
        if (s.length() > 10) return Timestamp.valueOf(LocalDateTime.parse(s.replace(' ', 'T')));
        LocalDate d = LocalDate.parse(s);
        return Timestamp.valueOf(end ? d.atTime(23, 59, 59) : d.atStartOfDay());
    }

    static JsonObject ok(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", 1);
        r.addProperty("msg", "");
        r.addProperty("message", "");
        r.add("data", data);
        return r;
    }
}
