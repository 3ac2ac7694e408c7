/* Stand-in for the app's servers (written from the app's calls): the customer database's key allocator,
 * one counter per table name, kept in the database so every caller gets new keys. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Keys {

    private Keys() {
    }

    static void register(Map<String, RestDb.Proc> all) {
        all.put("prc_AADBPRK_001", Keys::first);
        all.put("prc_AADBPRK_001_Android", Keys::lastBefore);
    }

    /** @table, @count → one row: the first of the @count keys just allocated. */
    private static List<JsonArray> first(Connection c, RestDb.Call call) throws SQLException {
        JsonObject row = new JsonObject();
        row.addProperty("unnamed1", allocate(c, call.arg(0), count(call.arg(1))) + 1);
        JsonArray out = new JsonArray();
        out.add(row);
        return Arrays.asList(out);
    }

    /** @table, @count, @RS output: sets @RS to the last key before the @count allocated; no result set. */
    private static List<JsonArray> lastBefore(Connection c, RestDb.Call call) throws SQLException {
        call.setOut(2, String.valueOf(allocate(c, call.arg(0), count(call.arg(1)))));
        return Collections.emptyList();
    }

    private static int count(String arg) throws SQLException {
        try {
            int n = Integer.parseInt(arg.trim());
            if (n > 0) return n;
        } catch (NumberFormatException ignored) {
            // reported below
        }
        throw new SQLException("数量参数 '" + arg + "' 无效。");
    }

    /** Moves the table's counter on by count and returns its value before. */
    private static synchronized long allocate(Connection c, String table, int count) throws SQLException {
        String name = table.trim().toUpperCase(java.util.Locale.ROOT);
        JsonArray rows = RestDb.query(c, "select DQZ from KEYCOUNTER where BM = ?", name);
        long last = rows.size() == 0 ? 1000 : Procs.num(rows.get(0).getAsJsonObject(), "dqz").longValue();
        try (PreparedStatement p = c.prepareStatement(rows.size() == 0
                ? "insert into KEYCOUNTER (DQZ, BM) values (?, ?)" : "update KEYCOUNTER set DQZ = ? where BM = ?")) {
            p.setLong(1, last + count);
            p.setString(2, name);
            p.executeUpdate();
        }
        return last;
    }
}
