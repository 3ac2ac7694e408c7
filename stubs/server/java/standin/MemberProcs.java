/* Stand-in for the app's servers (written from the app's calls): the member stored procedure of the
 * customer database, written in Java over the seed tables. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MemberProcs {

    private MemberProcs() {
    }

    static void register(Map<String, RestDb.Proc> all) {
        all.put("prc_App_WechatMD", MemberProcs::wechatMd);
    }

    /**
     * @yhbh, @wxgzh, @wxysid, 'xzmd' → the user's stores (YHBMQXSZ) of that brand and every parent node up
     * to the root, for the brand's store tree.
     */
    private static List<JsonArray> wechatMd(Connection c, RestDb.Call call) throws SQLException {
        if (!call.arg(3).equalsIgnoreCase("xzmd")) throw new SQLException("类型参数 '" + call.arg(3) + "' 无效。");
        JsonArray mine = RestDb.query(c, "select j.BMBH from JGSZ j join YHBMQXSZ q on q.BMBH = j.BMBH "
                + "where q.YHBH = ? and j.WXGZH = ? and j.WXYSID = ? order by j.BMBH", call.arg(0), call.arg(1), call.arg(2));
        Map<String, JsonObject> all = new LinkedHashMap<>();
        for (JsonElement e : RestDb.query(c, "select * from JGSZ order by BMBH")) {
            all.put(Procs.text(e.getAsJsonObject(), "bmbh"), e.getAsJsonObject());
        }
        Set<String> keep = new LinkedHashSet<>();
        for (JsonElement e : mine) {
            String code = Procs.text(e.getAsJsonObject(), "bmbh");
            while (all.containsKey(code) && keep.add(code)) code = Procs.text(all.get(code), "fbmbh");
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> e : all.entrySet()) {
            if (keep.contains(e.getKey())) out.add(e.getValue());
        }
        return Arrays.asList(out);
    }
}
