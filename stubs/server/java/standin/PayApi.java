/* Stand-in for the app's servers (written from the app's calls): the pay platform's income queries
 * (cloudPay/wechat.php, cloudPay/alipay.php) and its refund scripts (WeChat dl/sys/demo/refund.php, Alipay
 * aipay/f2fpay/refund.php, each with refund_query.php), answered from the payments table ZFLS. A refund is
 * accepted and recorded at once; its query then reports it done. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PayApi {

    private static final int PAGE_SIZE = 20;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] FEES = {"total_fee", "total_count", "refund_fee", "refund_count", "real_fee",
            "rate_fee", "allCoupon_fee", "end_fee"};

    private PayApi() {
    }

    /** path without repeated slashes, e.g. /cloudPay/wechat.php or /dl/sys/demo/refund_query.php. */
    static JsonObject handle(RestDb db, String path, Map<String, String> form) {
        try {
            return route(db, path, form);
        } catch (SQLException e) {
            return RestDb.error(e.getMessage());
        }
    }

    private static JsonObject route(RestDb db, String path, Map<String, String> form) throws SQLException {
        boolean alipay = path.contains("alipay") || path.contains("aipay");
        if (path.startsWith("/cloudPay/")) {
            String act = form.getOrDefault("act", "");
            if (act.equals("checkCollectData")) return collect(db, form, alipay);
            if (act.equals("checkDetailData")) return detail(db, form, alipay);
            return RestDb.error("未知的操作: " + act);
        }
        if (path.endsWith("/refund.php")) return alipay ? refund(db, "zfb", "APPID", form.get("appid"),
                "OUT_TRANSACTION_ID", form.get("trade_no"), form.get("refund_amount"))
                : refund(db, "wx", "ZFID", form.get("weid"), "ORDERID", form.get("out_trade_no"), form.get("refund_fee"));
        return alipay ? refundQuery(db, "zfb", "APPID", form.get("appid"), form.get("out_trade_no"))
                : refundQuery(db, "wx", "ZFID", form.get("weid"), form.get("out_trade_no"));
    }

    /** starttime, endtime, zfid (WeChat "id|id", Alipay "appid|bmbh,appid|bmbh") → totals and one row per store. */
    private static JsonObject collect(RestDb db, Map<String, String> form, boolean alipay) throws SQLException {
        Timestamp[] range = range(form);
        List<String[]> stores = stores(form.getOrDefault("zfid", ""), alipay);
        if (stores.isEmpty()) return RestDb.error("支付id为空");
        JsonObject all = new JsonObject();
        BigDecimal[] sums = new BigDecimal[FEES.length];
        java.util.Arrays.fill(sums, BigDecimal.ZERO);
        JsonArray rows = new JsonArray();
        for (String[] s : stores) {
            JsonArray found = db.query("select j.BMBH as bmbh, j.BMMC as bmmc, j.WXFDMC as wxfdmc, j.WXFL as wxfl, "
                    + "j.ZFBFL as zfbfl, count(case when z.TYPE in ('1', '2') then 1 end) as total_count, "
                    + "coalesce(sum(case when z.TYPE in ('1', '2') then z.TOTAL_FEE end), 0) as total_fee, "
                    + "count(case when z.TYPE = '2' then 1 end) as refund_count, "
                    + "coalesce(sum(case when z.TYPE = '2' then z.REFUND_FEE end), 0) as refund_fee, "
                    + "coalesce(sum(case when z.TYPE in ('1', '2') then z.COUPON_FEE end), 0) as coupon_fee "
                    + "from ZFLS z join JGSZ j on j.BMBH = z.BMBH where z.ZFFS = ? and "
                    + (alipay ? "z.APPID = ? and z.BMBH = ?" : "z.ZFID = ? and ? = ''")
                    + " and z.TIME_START between ? and ? group by j.BMBH, j.BMMC, j.WXFDMC, j.WXFL, j.ZFBFL",
                    alipay ? "zfb" : "wx", s[0], s[1], range[0], range[1]);
            if (found.size() == 0) continue;
            JsonObject f = found.get(0).getAsJsonObject();
            if (Procs.num(f, "total_count").signum() == 0) continue;
            BigDecimal real = Procs.num(f, "total_fee").subtract(Procs.num(f, "refund_fee"));
            BigDecimal rate = new BigDecimal(Procs.text(f, alipay ? "zfbfl" : "wxfl").isEmpty() ? "0"
                    : Procs.text(f, alipay ? "zfbfl" : "wxfl"));
            BigDecimal rateFee = real.multiply(rate).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            BigDecimal[] v = {Procs.num(f, "total_fee"), Procs.num(f, "total_count"), Procs.num(f, "refund_fee"),
                    Procs.num(f, "refund_count"), real, rateFee, Procs.num(f, "coupon_fee"), real.subtract(rateFee)};
            JsonObject row = new JsonObject();
            row.addProperty("store_name", Procs.text(f, "wxfdmc"));
            row.addProperty("zfid", alipay ? s[0] + "|" + s[1] : s[0]);
            row.addProperty("appid", alipay ? s[0] : "");
            row.addProperty("storeid", alipay ? s[1] : "");
            row.addProperty("bmbh", Procs.text(f, "bmbh"));
            row.addProperty("bmmc", Procs.text(f, "bmmc"));
            for (int i = 0; i < FEES.length; i++) {
                row.addProperty(FEES[i], Procs.r2(v[i]).toPlainString());
                sums[i] = sums[i].add(v[i]);
            }
            rows.add(row);
        }
        for (int i = 0; i < FEES.length; i++) all.addProperty(FEES[i], Procs.r2(sums[i]).toPlainString());
        JsonObject data = new JsonObject();
        data.add("all_data", all);
        data.add("stores_data", rows);
        return MemberApi.ok(data);
    }

    /** zfid, min_pay, max_pay (0 = no bound), starttime, endtime, orderid, page (from 1) → one page of payments. */
    private static JsonObject detail(RestDb db, Map<String, String> form, boolean alipay) throws SQLException {
        List<String[]> stores = stores(form.getOrDefault("zfid", ""), alipay);
        if (stores.size() != 1) return RestDb.error("支付id无效");
        String[] s = stores.get(0);
        Timestamp[] range = range(form);
        BigDecimal min = money(form.get("min_pay"));
        BigDecimal max = money(form.get("max_pay"));
        String order = form.getOrDefault("orderid", "").trim();
        int page = Math.max(1, money(form.get("page")).intValue());
        JsonArray store = db.query("select BMMC as store_name, (select p.BMMC from JGSZ p where p.BMBH = j.FBMBH) as mer_name "
                + "from JGSZ j where " + (alipay ? "j.ZFBAPPID = ? and j.BMBH = ?" : "j.WXZFID = ? and ? = ''"), s[0], s[1]);
        if (store.size() == 0) return RestDb.error("商户不存在");
        String where = " from ZFLS where ZFFS = ? and " + (alipay ? "APPID = ? and BMBH = ?" : "ZFID = ? and ? = ''")
                + " and TIME_START between ? and ? and TOTAL_FEE >= ? and (? = 0 or TOTAL_FEE <= ?) and (? = '' or ORDERID = ?)";
        Object[] args = {alipay ? "zfb" : "wx", s[0], s[1], range[0], range[1], min, max, max, order, order};
        JsonArray rows = db.query("select APPID as appid, BMBH as storeid, ORDERID as orderid, TOTAL_FEE as total_fee, "
                + "OUT_TRANSACTION_ID as out_transaction_id, FORMATDATETIME(TIME_START, 'yyyy-MM-dd HH:mm:ss') as time_start, "
                + "TYPE as type, ZFID as zfid, FORMATDATETIME(TIME_END, 'yyyy-MM-dd HH:mm:ss') as time_end" + where
                + " order by TIME_START desc, ORDERID offset " + (page - 1) * PAGE_SIZE + " rows fetch next " + PAGE_SIZE
                + " rows only", args);
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            r.addProperty("total_fee", Procs.r2(Procs.num(r, "total_fee")).toPlainString());
        }
        JsonObject data = new JsonObject();
        data.add("detail_info", rows);
        data.add("store_info", store.get(0));
        JsonObject r = MemberApi.ok(data);
        r.addProperty("data_count", Procs.num(db.query("select count(*) as n" + where, args).get(0).getAsJsonObject(), "n"));
        return r;
    }

    /** Refunds a paid payment in full or in part; a payment is refunded once. */
    private static JsonObject refund(RestDb db, String zffs, String idColumn, String id, String keyColumn, String key,
                                     String amount) throws SQLException {
        JsonArray rows = db.query("select ORDERID as orderid, TYPE as type, TOTAL_FEE as total_fee from ZFLS where ZFFS = ? and "
                + idColumn + " = ? and " + keyColumn + " = ? and " + keyColumn + " <> ''", zffs, id, key);
        if (rows.size() == 0) return refundReply("FAIL", "订单不存在");
        JsonObject p = rows.get(0).getAsJsonObject();
        if ("2".equals(Procs.text(p, "type"))) return refundReply("FAIL", "订单已全额退款，不能重复退款");
        if (!"1".equals(Procs.text(p, "type"))) return refundReply("FAIL", "订单未支付");
        BigDecimal fee = money(amount);
        if (fee.signum() <= 0 || fee.compareTo(Procs.num(p, "total_fee")) > 0) return refundReply("FAIL", "退款金额无效");
        db.exec("update ZFLS set TYPE = '2', REFUND_FEE = ?, REFUND_TIME = ? where ORDERID = ?", fee,
                Timestamp.valueOf(LocalDateTime.now()), Procs.text(p, "orderid"));
        return refundReply("PROCESSING", "退款申请已受理");
    }

    /** The refund state of one order: done, or not refunded. */
    private static JsonObject refundQuery(RestDb db, String zffs, String idColumn, String id, String order) throws SQLException {
        JsonArray rows = db.query("select TYPE as type, REFUND_FEE as refund_fee from ZFLS where ZFFS = ? and " + idColumn
                + " = ? and ORDERID = ?", zffs, id, order);
        if (rows.size() == 0) return refundReply("FAIL", "订单不存在");
        JsonObject p = rows.get(0).getAsJsonObject();
        if (!"2".equals(Procs.text(p, "type"))) return refundReply("NOTREFUND", "订单未退款");
        return refundReply("SUCCESS", "退款成功，金额" + Procs.r2(Procs.num(p, "refund_fee")).toPlainString());
    }

    private static JsonObject refundReply(String code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("result_code", code);
        r.addProperty("msg", msg);
        return r;
    }

    /** {payment id, store code}: WeChat ids alone (code ""), Alipay "appid|bmbh" pairs. */
    private static List<String[]> stores(String zfid, boolean alipay) {
        List<String[]> out = new ArrayList<>();
        if (alipay) {
            for (String pair : zfid.split(",")) {
                String[] p = pair.split("\\|");
                if (p.length == 2 && !p[0].trim().isEmpty()) out.add(new String[]{p[0].trim(), p[1].trim()});
            }
        } else {
            for (String id : zfid.split("\\|")) {
                if (!id.trim().isEmpty()) out.add(new String[]{id.trim(), ""});
            }
        }
        return out;
    }

    private static Timestamp[] range(Map<String, String> form) throws SQLException {
        try {
            return new Timestamp[]{Timestamp.valueOf(LocalDateTime.parse(form.getOrDefault("starttime", ""), TIME)),
                    Timestamp.valueOf(LocalDateTime.parse(form.getOrDefault("endtime", ""), TIME))};
        } catch (DateTimeParseException e) {
            throw new SQLException("时间格式错误");
        }
    }

    private static BigDecimal money(String s) {
        try {
            return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
