/* Stand-in for the app's servers (written from the app's calls): the member API
 * (cloudMember/site.php), answering each act from the customer database. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.sql.SQLException;
import java.util.Map;

final class MemberApi {

    private MemberApi() {
    }

    static JsonObject handle(RestDb db, Map<String, String> form) throws SQLException {
        String act = form.getOrDefault("act", "");
        switch (act) {
            case "getWechateName":
                return wechatName(db, form);
            default:
                return RestDb.error("未知的操作: " + act);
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

    static JsonObject ok(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", 1);
        r.addProperty("msg", "");
        r.addProperty("message", "");
        r.add("data", data);
        return r;
    }
}
