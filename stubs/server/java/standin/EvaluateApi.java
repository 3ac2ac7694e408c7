/* Stand-in for the app's servers (written from the app's calls): the takeaway review API
 * (checkEva/check_eva.php), answering each act from the review rows of the stores' wmids. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Matches the act against two patterns: the count acts return review counts by score band (4 and
 * up, 3 to under 4, under 3) and in all, and the list acts return one page of 20 reviews, newest
 * first, in one band or in all. Both take rows of one platform whose wmid is among the
 * pipe-separated ids, from the start date through the whole end date.
 */
final class EvaluateApi {

    /** Rows per page of the list acts. */
    private static final int PAGE = 20;
    private static final Pattern LIST = Pattern.compile("get(Mt|Elm)(All|Good|Center|Bad)Eva");
    private static final Pattern COUNT = Pattern.compile("get(Mt|Elm)AllCount");
    private static final String SCOPE = " from WMPJXX e left join JGSZ j on j.WMID = e.WMID "
            + "where e.WMPT = ? and e.WMID = ANY(?) and e.PJSJ >= ? and e.PJSJ < ? ";

    private EvaluateApi() {
    }

    /** act, startdate, enddate (yyyy-MM-dd, both included), wmid ("a|b"), page (from 1, list acts). */
    static JsonObject handle(RestDb db, Map<String, String> form) throws SQLException {
        String act = form.getOrDefault("act", "");
        Matcher list = LIST.matcher(act);
        Matcher count = COUNT.matcher(act);
        if (!list.matches() && !count.matches()) return RestDb.error("未知的操作: " + act);
        String wmid = form.getOrDefault("wmid", "").trim();
        if (wmid.isEmpty()) return RestDb.error("缺少wmid参数");
        LocalDate from;
        LocalDate to;
        try {
            from = Procs.date(form.getOrDefault("startdate", ""));
            to = Procs.date(form.getOrDefault("enddate", ""));
        } catch (SQLException e) {
            return RestDb.error("日期参数无效");
        }
        String platform = (list.matches() ? list.group(1) : count.group(1)).equals("Mt") ? "美团" : "饿了么";
        Object[] scope = {platform, wmid.split("\\|"), Timestamp.valueOf(from.atStartOfDay()), Timestamp.valueOf(to.plusDays(1).atStartOfDay())};
        if (count.matches()) {
            JsonObject c = db.query("select count(case when e.PF >= 4 then 1 end) as good_eva, "
                    + "count(case when e.PF >= 3 and e.PF < 4 then 1 end) as center_eva, "
                    + "count(case when e.PF < 3 then 1 end) as bad_eva, count(*) as all_count" + SCOPE, scope)
                    .get(0).getAsJsonObject();
            JsonObject out = new JsonObject();
            for (String key : new String[]{"good_eva", "center_eva", "bad_eva", "all_count"}) {
                out.addProperty(key, c.get(key).getAsString());
            }
            return MemberApi.ok(out);
        }
        String kind;
        switch (list.group(2)) {
            case "Good":
                kind = "and e.PF >= 4 ";
                break;
            case "Center":
                kind = "and e.PF >= 3 and e.PF < 4 ";
                break;
            case "Bad":
                kind = "and e.PF < 3 ";
                break;
            default:
                kind = "";
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(form.getOrDefault("page", "1").trim()));
        } catch (NumberFormatException e) {
            return RestDb.error("页码参数无效");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : db.query("select FORMATDATETIME(e.PJSJ, 'yyyy-MM-dd HH:mm:ss') as eva_date, e.PJNR, e.ZPNR, "
                + "j.BMMC, e.PF" + SCOPE + kind + "order by e.PJSJ desc, e.XH desc offset ? rows fetch next ? rows only",
                scope[0], scope[1], scope[2], scope[3], (page - 1) * PAGE, PAGE)) {
            JsonObject r = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("eva_date", r.get("eva_date"));
            o.add("commentContent", r.get("pjnr"));
            o.add("addComment", r.get("zpnr"));
            o.add("store_name", r.get("bmmc"));
            o.addProperty("orderCommentScore", Procs.text(r, "pf"));
            out.add(o);
        }
        return MemberApi.ok(out);
    }
}
