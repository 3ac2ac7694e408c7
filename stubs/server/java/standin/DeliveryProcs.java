/* Stand-in for the app's servers (written from the app's calls): the takeaway report procedures of the
 * customer database, in Java over the sales ledger (bills with their platform, dishes) and the platform
 * customers of WMDDXX. Every value comes from the tables and the parameters sent. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DeliveryProcs {

    private DeliveryProcs() {
    }

    static void register(Map<String, RestDb.Proc> all) {
        all.put("prc_App_WMSell_001", DeliveryProcs::wmSell);
        all.put("prc_App_WareWMTop_001", DeliveryProcs::wareWmTop);
        all.put("prc_App_WMPC_001", DeliveryProcs::wmpc);
    }

    /**
     * @from, @to, @bm [, @bm2] → 2 sets: the takeaway share of all stores (amounts, bills, per-bill
     * amounts of takeaway, 美团, 饿了么), then the same per store with sales, most takeaway first.
     */
    private static List<JsonArray> wmSell(Connection c, RestDb.Call call) throws SQLException {
        Object[] scope = Procs.scope(Procs.codes(call.arg(2), call.arg(3)), Procs.date(call.arg(0)), Procs.date(call.arg(1)));
        JsonArray data1 = new JsonArray();
        data1.add(share(Procs.totals(c, scope), new JsonObject()));
        List<JsonObject> stores = new ArrayList<>();
        for (JsonElement e : RestDb.query(c, "select j.BMBH, j.BMMC, p.BMMC as fbmmc from JGSZ j left join JGSZ p on p.BMBH = j.FBMBH "
                + "where j.BMBH in (select distinct h.BMBH from XSJBXX h where" + Procs.SCOPE + ") order by j.BMBH", scope)) {
            JsonObject s = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("fbmmc", Procs.text(s, "fbmmc"));
            row.addProperty("bmmc", Procs.text(s, "bmmc"));
            row.addProperty("bmbh", Procs.text(s, "bmbh"));
            Object[] store = {new String[]{Procs.text(s, "bmbh")}, scope[1], scope[2]};
            JsonObject t = Procs.totals(c, store);
            share(t, row);
            row.addProperty("mtradio", Procs.pct(Procs.num(t, "mtje"), Procs.num(t, "jezj")));
            row.addProperty("elmradio", Procs.pct(Procs.num(t, "elmje"), Procs.num(t, "jezj")));
            stores.add(row);
        }
        stores.sort((a, b) -> Procs.num(b, "wmje").compareTo(Procs.num(a, "wmje")));
        JsonArray data2 = new JsonArray();
        stores.forEach(data2::add);
        return Arrays.asList(data1, data2);
    }

    /** The takeaway figures of bill totals t into row. */
    private static JsonObject share(JsonObject t, JsonObject row) {
        BigDecimal jezj = Procs.num(t, "jezj");
        row.addProperty("jezj", Procs.r2(jezj));
        row.addProperty("wmradio", Procs.pct(Procs.num(t, "wmje"), jezj));
        for (String p : new String[]{"wm", "mt", "elm"}) {
            row.addProperty(p + "je", Procs.r2(Procs.num(t, p + "je")));
            row.addProperty(p + "bs", Procs.num(t, p + "bs").intValue());
            row.addProperty(p + "kdj", Procs.div(Procs.num(t, p + "je"), Procs.num(t, p + "bs")));
        }
        return row;
    }

    /**
     * @from, @to, @bm [, @bm2] → 1 set: the dishes sold on takeaway bills, most takeaway amount first, with
     * their takeaway quantity and amount, their share of the takeaway amount (percent) and their sales on
     * all bills.
     */
    private static List<JsonArray> wareWmTop(Connection c, RestDb.Call call) throws SQLException {
        Object[] scope = Procs.scope(Procs.codes(call.arg(2), call.arg(3)), Procs.date(call.arg(0)), Procs.date(call.arg(1)));
        JsonArray dishes = RestDb.query(c, "select m.XMBH, m.XMMC, m.DW, sum(m.SL) as sl, sum(m.XSJEXJ) as xsjexj, "
                + "coalesce(sum(case when h.YCFS = '外卖' then m.SL end), 0) as wmsl, "
                + "coalesce(sum(case when h.YCFS = '外卖' then m.XSJEXJ end), 0) as wmje "
                + "from XSMXXX m join XSJBXX h on h.XSDH = m.XSDH where" + Procs.SCOPE
                + "group by m.XMBH, m.XMMC, m.DW having sum(case when h.YCFS = '外卖' then m.SL end) > 0 order by wmje desc, m.XMBH", scope);
        BigDecimal all = BigDecimal.ZERO;
        for (JsonElement e : dishes) all = all.add(Procs.num(e.getAsJsonObject(), "wmje"));
        JsonArray out = new JsonArray();
        for (JsonElement e : dishes) {
            JsonObject d = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("xh", String.valueOf(out.size() + 1));
            row.addProperty("xmbh", Procs.text(d, "xmbh"));
            row.addProperty("xmmc", Procs.text(d, "xmmc"));
            row.addProperty("dw", Procs.text(d, "dw"));
            row.addProperty("sl", Procs.num(d, "sl"));
            row.addProperty("xsjexj", Procs.r2(Procs.num(d, "xsjexj")));
            row.addProperty("wmsl", Procs.num(d, "wmsl"));
            row.addProperty("wmje", Procs.r2(Procs.num(d, "wmje")));
            row.addProperty("ratio", Procs.pct(Procs.num(d, "wmje"), all));
            out.add(row);
        }
        return Arrays.asList(out);
    }

    /**
     * @from, @to, @bm [, @bm2] → 2 sets: customers (phones) by how often they ordered on each platform in
     * the range (1, 2, 3, 4, 5 and more), as totalN / mtN / elmN with the platforms' shares mtradioN /
     * elmradioN; first over all stores, then per store with platform orders.
     */
    private static List<JsonArray> wmpc(Connection c, RestDb.Call call) throws SQLException {
        Object[] scope = Procs.scope(Procs.codes(call.arg(2), call.arg(3)), Procs.date(call.arg(0)), Procs.date(call.arg(1)));
        String orders = " from XSJBXX h join WMDDXX w on w.XSDH = h.XSDH where" + Procs.SCOPE + "and h.WMPT in ('美团', '饿了么') ";
        JsonArray data1 = new JsonArray();
        data1.add(frequency(RestDb.query(c, "select h.WMPT, w.SJHM, count(*) as n" + orders + "group by h.WMPT, w.SJHM", scope),
                new JsonObject()));
        Map<String, JsonArray> perStore = new LinkedHashMap<>();
        for (JsonElement e : RestDb.query(c, "select h.BMBH, h.WMPT, w.SJHM, count(*) as n" + orders
                + "group by h.BMBH, h.WMPT, w.SJHM order by h.BMBH", scope)) {
            perStore.computeIfAbsent(Procs.text(e.getAsJsonObject(), "bmbh"), k -> new JsonArray()).add(e);
        }
        JsonArray data2 = new JsonArray();
        for (Map.Entry<String, JsonArray> e : perStore.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("bmbh", e.getKey());
            row.addProperty("bmmc", Procs.text(RestDb.query(c, "select BMMC from JGSZ where BMBH = ?", e.getKey())
                    .get(0).getAsJsonObject(), "bmmc"));
            data2.add(frequency(e.getValue(), row));
        }
        return Arrays.asList(data1, data2);
    }

    /** Counts of customers rows (wmpt, n = orders) by frequency 1..5+ into row, as text. */
    private static JsonObject frequency(JsonArray customers, JsonObject row) {
        int[][] counts = new int[2][6];
        for (JsonElement e : customers) {
            JsonObject r = e.getAsJsonObject();
            counts["美团".equals(Procs.text(r, "wmpt")) ? 0 : 1][Math.min(5, Procs.num(r, "n").intValue())]++;
        }
        for (int k = 1; k <= 5; k++) {
            BigDecimal total = new BigDecimal(counts[0][k] + counts[1][k]);
            row.addProperty("total" + k, total.toPlainString());
            row.addProperty("mt" + k, String.valueOf(counts[0][k]));
            row.addProperty("mtradio" + k, Procs.pct(new BigDecimal(counts[0][k]), total).toPlainString());
            row.addProperty("elm" + k, String.valueOf(counts[1][k]));
            row.addProperty("elmradio" + k, Procs.pct(new BigDecimal(counts[1][k]), total).toPlainString());
        }
        return row;
    }
}
