/* Stand-in for the app's servers (written from the app's calls): the member stored procedure of the
 * customer database, written in Java over the seed tables. */
package standin;

import com.google.gson.JsonArray;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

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
        return Arrays.asList(Procs.withParents(c, mine));
    }
}
