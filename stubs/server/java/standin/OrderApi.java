/* Stand-in for the app's servers (written from the app's calls): the self-run ordering platform's order API
 * ({seg}/opeorder.php). Shops, their open state and hours, and the orders live in the customer database's ZYPT*
 * tables (orders.sql); each act reads or changes them. {seg} must be the shop's platform: the serverplatform of
 * its host in the appupdate database's ims_bosstong_serverlst, else a name taken from the host. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

final class OrderApi {

    private OrderApi() {
    }

    static JsonObject handle(RestDb db, RestDb appupdate, String path, Map<String, String> form) throws SQLException {
        String seg = path.replaceAll("^/+", "").replaceAll("/opeorder\\.php$", "");
        String act = form.getOrDefault("act", "");
        boolean byAccount = act.equals("checkStoreInfo") || act.equals("opeStoreSta");
        if (!byAccount && !act.matches("getOrderBySign|getAllOrder|receiveOrder|refuseOrder")) {
            return RestDb.error("未知的操作: " + act);
        }
        JsonArray shops = byAccount
                ? db.query("select * from ZYPTMD where ACCOUNT = ? and ORIGINAL = ? and BMBH = ?",
                form.getOrDefault("account", ""), form.getOrDefault("original", ""), form.getOrDefault("bmbh", ""))
                : db.query("select * from ZYPTMD where WEID = ? and BMBH = ?", form.getOrDefault("weid", ""),
                form.getOrDefault("bmbh", ""));
        if (shops.size() == 0) return RestDb.error("门店不存在");
        JsonObject shop = shops.get(0).getAsJsonObject();
        if (!seg.equals(platform(db, appupdate, shop))) return RestDb.error("门店不属于平台 " + seg);
        switch (act) {
            case "checkStoreInfo":
                return MemberApi.ok(shopInfo(shop));
            case "opeStoreSta":
                return storeState(db, shop, form);
            case "getOrderBySign":
            case "getAllOrder":
                return orders(db, shop, form.getOrDefault("orderdate", ""),
                        act.equals("getAllOrder") ? null : form.getOrDefault("sign", ""));
            default:
                return decide(db, shop, form.getOrDefault("orderid", ""), act.equals("receiveOrder") ? 1 : -1);
        }
    }

    /** The platform of the shop's store host: its ims_bosstong_serverlst entry, else www.x.y → x, a.b.c → a. */
    private static String platform(RestDb db, RestDb appupdate, JsonObject shop) throws SQLException {
        JsonArray stores = db.query("select YHYFWQDZ from JGSZ where WXFDBH = ? and WXGZH = ?",
                Procs.text(shop, "bmbh"), Procs.text(shop, "account"));
        String host = stores.size() == 0 ? "" : Procs.text(stores.get(0).getAsJsonObject(), "yhyfwqdz");
        JsonArray listed = appupdate.query("select serverplatform from ims_bosstong_serverlst where serveradd = ?", host);
        String named = listed.size() == 0 ? "" : Procs.text(listed.get(0).getAsJsonObject(), "serverplatform");
        if (!named.isEmpty()) return named;
        if (host.isEmpty()) return "info";
        return host.split("\\.")[host.startsWith("www.") ? 1 : 0];
    }

    private static JsonObject shopInfo(JsonObject shop) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"title", "logo", "is_show", "begintime", "endtime", "begintime1", "endtime1", "weid"}) {
            o.addProperty(k, Procs.text(shop, k));
        }
        return o;
    }

    /** status "1" opens, "0" closes; the four times (HH:mm or empty) replace the shop's hours. */
    private static JsonObject storeState(RestDb db, JsonObject shop, Map<String, String> form) throws SQLException {
        String status = form.getOrDefault("status", "");
        if (!status.matches("[01]")) return RestDb.error("状态参数无效");
        String[] times = new String[4];
        String[] keys = {"begintime", "endtime", "begintime1", "endtime1"};
        for (int i = 0; i < 4; i++) {
            times[i] = form.getOrDefault(keys[i], "");
            if (!times[i].isEmpty() && !times[i].matches("([01]\\d|2[0-3]):[0-5]\\d")) return RestDb.error("营业时间格式不正确");
        }
        db.exec("update ZYPTMD set IS_SHOW = ?, BEGINTIME = ?, ENDTIME = ?, BEGINTIME1 = ?, ENDTIME1 = ? "
                + "where WEID = ? and BMBH = ?", status, times[0], times[1], times[2], times[3],
                Procs.text(shop, "weid"), Procs.text(shop, "bmbh"));
        return MemberApi.ok(new JsonPrimitive(status.equals("1") ? "开店成功" : "闭店成功"));
    }

    /** The shop's orders placed on the date, newest first; sign null = all, else "0", "1" or "-1". */
    private static JsonObject orders(RestDb db, JsonObject shop, String date, String sign) throws SQLException {
        try {
            LocalDate.parse(date);
        } catch (DateTimeParseException e) {
            return RestDb.error("日期格式不正确");
        }
        if (sign != null && !sign.matches("0|1|-1")) return RestDb.error("状态参数无效");
        String sql = "select d.*, FORMATDATETIME(DATELINE, 'yyyy-MM-dd HH:mm:ss') as DL from ZYPTDD d "
                + "where WEID = ? and BMBH = ? and CAST(DATELINE AS DATE) = CAST(? AS DATE)"
                + (sign == null ? "" : " and SIGN = " + Integer.parseInt(sign)) + " order by DATELINE desc, ORDERSN desc";
        JsonArray out = new JsonArray();
        for (JsonElement e : db.query(sql, Procs.text(shop, "weid"), Procs.text(shop, "bmbh"), date)) {
            out.add(order(db, shop, e.getAsJsonObject()));
        }
        return MemberApi.ok(out);
    }

    private static JsonObject order(RestDb db, JsonObject shop, JsonObject d) throws SQLException {
        JsonArray details = new JsonArray();
        BigDecimal price = BigDecimal.ZERO;
        int count = 0;
        for (JsonElement e : db.query("select TITLE, PRICE, TOTAL, KWYQ from ZYPTDDMX where ORDERSN = ? order by XH",
                Procs.text(d, "ordersn"))) {
            JsonObject line = e.getAsJsonObject();
            int total = line.get("total").getAsInt();
            price = price.add(Procs.num(line, "price").multiply(BigDecimal.valueOf(total)));
            count += total;
            JsonObject item = new JsonObject();
            item.addProperty("title", Procs.text(line, "title"));
            item.addProperty("price", Procs.text(line, "price"));
            item.addProperty("total", String.valueOf(total));
            item.addProperty("kwyq", Procs.text(line, "kwyq"));
            details.add(item);
        }
        BigDecimal pay = price.add(Procs.num(d, "packprice")).add(Procs.num(d, "psf"))
                .subtract(Procs.num(d, "full_sub_money")).subtract(Procs.num(d, "couponmoney"));
        int signNum = d.get("sign").getAsInt();
        JsonObject sign = new JsonObject();
        sign.addProperty("sign_num", signNum);
        sign.addProperty("sign_text", signNum == 0 ? "待接单" : signNum == 1 ? "已接单" : "已拒单");
        JsonObject basic = new JsonObject();
        basic.addProperty("ordersn", Procs.text(d, "ordersn"));
        basic.addProperty("totalnum", String.valueOf(count));
        basic.addProperty("totalprice", RestDb.plain(pay).toPlainString());
        basic.addProperty("meal_time", Procs.text(d, "meal_time"));
        basic.addProperty("dateline", Procs.text(d, "dl"));
        basic.addProperty("dining_mode", Procs.text(d, "dining_mode"));
        basic.add("sign", sign);
        for (String k : new String[]{"username", "address", "tel", "tables"}) basic.addProperty(k, Procs.text(d, k));

        JsonObject payment = new JsonObject();
        payment.addProperty("title", Procs.text(shop, "title"));
        payment.addProperty("price", price);
        payment.addProperty("packprice", Procs.num(d, "packprice"));
        String way = Procs.text(d, "payway");
        for (String k : new String[]{"wechat", "alipay", "balance"}) {
            payment.addProperty(k + "_pay", way.equals(k) ? pay : BigDecimal.ZERO);
        }
        JsonObject fullSub = new JsonObject();
        fullSub.addProperty("full_sub_text", Procs.num(d, "full_sub_money").signum() > 0 ? "满减优惠" : "");
        fullSub.addProperty("full_sub_money", Procs.num(d, "full_sub_money"));
        payment.add("full_sub", fullSub);
        JsonObject coupon = new JsonObject();
        coupon.addProperty("couponname", Procs.text(d, "couponname"));
        coupon.addProperty("couponmoney", Procs.num(d, "couponmoney"));
        payment.add("coupon", coupon);
        payment.addProperty("to_pay", way.equals("to_pay") ? pay : BigDecimal.ZERO);
        payment.addProperty("psf", Procs.num(d, "psf"));
        payment.addProperty("yhj", BigDecimal.ZERO);

        JsonObject o = new JsonObject();
        o.add("order_basic", basic);
        o.add("order_payment", payment);
        o.add("order_detail", details);
        return o;
    }

    /** Accepts (1) or refuses (-1) a new order of the shop. */
    private static JsonObject decide(RestDb db, JsonObject shop, String orderId, int sign) throws SQLException {
        JsonArray found = db.query("select SIGN from ZYPTDD where ORDERSN = ? and WEID = ? and BMBH = ?", orderId,
                Procs.text(shop, "weid"), Procs.text(shop, "bmbh"));
        if (found.size() == 0) return RestDb.error("订单不存在");
        if (found.get(0).getAsJsonObject().get("sign").getAsInt() != 0) return RestDb.error("订单已处理");
        db.exec("update ZYPTDD set SIGN = ? where ORDERSN = ?", sign, orderId);
        return MemberApi.ok(new JsonPrimitive(sign == 1 ? "接单成功" : "拒单成功"));
    }

    /** A new order placed now at the shop of store code wxfdbh: the given item of XMJBXX, qty times. */
    static String addOrder(RestDb db, String wxfdbh, String xmbh, int qty) throws SQLException {
        JsonArray shops = db.query("select WEID from ZYPTMD where BMBH = ?", wxfdbh);
        if (shops.size() == 0) throw new SQLException("门店不存在: " + wxfdbh);
        String prefix = LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd")) + wxfdbh;
        int n = db.query("select ORDERSN from ZYPTDD where ORDERSN like ?", prefix + "%").size() + 1;
        String ordersn = prefix + String.format("%02d", n);
        db.exec("insert into ZYPTDD (ORDERSN, WEID, BMBH, DATELINE, SIGN, DINING_MODE, MEAL_TIME, USERNAME, ADDRESS, TEL, "
                + "TABLES, PACKPRICE, PSF, FULL_SUB_MONEY, COUPONNAME, COUPONMONEY, PAYWAY) values (?, ?, ?, "
                + "LOCALTIMESTAMP(0), 0, '外卖', '尽快送达', '新顾客', '', '13900000099', '', 0, 0, 0, '', 0, 'wechat')",
                ordersn, Procs.text(shops.get(0).getAsJsonObject(), "weid"), wxfdbh);
        db.exec("insert into ZYPTDDMX (ORDERSN, XH, TITLE, PRICE, TOTAL, KWYQ) select ?, 1, XMMC, XSJG, ?, '' "
                + "from XMJBXX where XMBH = ?", ordersn, qty, xmbh);
        return ordersn;
    }
}
