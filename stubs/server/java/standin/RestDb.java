/* Stand-in for the app's servers (written from the app's calls): one RestDB database. Runs the posted
 * T-SQL batch on an embedded H2 database and answers in the bridge's JSON envelope. What H2 can't run
 * (procedure calls, declared variables, if not exists ... begin ... end, select ... into, CONVERT style 8)
 * is handled here. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs each posted T-SQL batch on one in-memory H2 connection, holding the object's lock. First it
 * masks string literals, then splits the batch at top-level semicolons. Each statement is handled
 * here (declare, selecting variables, if exists, calls to the Java procedures) or rewritten and
 * run by H2. The result sets, or the summed update counts for execsql, go into a JSON envelope
 * with status 1. On the first SQLException it answers with status 0 and the exception text, and
 * earlier result sets are dropped.
 */
public final class RestDb {

    /** A stored procedure written in Java; returns its result sets in order. */
    interface Proc {
        List<JsonArray> call(Connection c, Call call) throws SQLException;
    }

    /** The arguments of one procedure call; an {@code @var output} argument can be set. */
    static final class Call {
        private final List<Object> args;
        private final Map<String, Object> vars;

        Call(List<Object> args, Map<String, Object> vars) {
            this.args = args;
            this.vars = vars;
        }

        int size() {
            return args.size();
        }

        /** The argument as text; "" when absent or NULL. */
        String arg(int i) {
            if (i >= args.size()) return "";
            Object a = args.get(i);
            if (a instanceof Var) a = vars.get(((Var) a).name);
            return a == null ? "" : a.toString();
        }

        void setOut(int i, Object value) throws SQLException {
            if (i >= args.size() || !(args.get(i) instanceof Var)) {
                throw new SQLException("参数 " + (i + 1) + " 不是 OUTPUT 参数。");
            }
            vars.put(((Var) args.get(i)).name, value);
        }
    }

    private static final class Var {
        final String name;

        Var(String name) {
            this.name = name;
        }
    }

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList("select", "insert", "update", "delete",
            "create", "alter", "drop", "with", "if", "set", "declare", "truncate", "merge", "begin", "end", "values",
            "call", "table", "explain", "commit", "rollback", "use", "print", "grant", "("));
    private static final Pattern LIT = Pattern.compile("\uE000(\\d+)\uE001");
    private static final Pattern EXEC = Pattern.compile(
            "(?is)(?:exec(?:ute)?\\s+)?(?:\\[?dbo\\]?\\.)?\\[?([A-Za-z_][\\w]*)\\]?(.*)");
    private static final Pattern SELECT_VARS = Pattern.compile("(?is)select\\s+(@\\w+(?:\\s*,\\s*@\\w+)*)");
    private static final Pattern IF_EXISTS = Pattern.compile("(?is)if\\s+(not\\s+)?exists\\s*\\(");
    private static final Pattern BEGIN_END = Pattern.compile("(?is)\\s*begin\\b(.*)\\bend");
    private static final Pattern BODY_START = Pattern.compile(
            "(?i)\\b(alter|create|drop|insert|update|delete|exec|execute|declare)\\b");
    private static final Pattern SELECT_INTO = Pattern.compile(
            "(?is)select\\s+(.*?)\\s+into\\s+([\\w\\[\\].#]+)\\s+(from\\s+.*)");
    private static final Pattern CREATE_INDEX = Pattern.compile(
            "(?is)create\\s+(unique\\s+)?index\\s+\\[?(\\w+)\\]?\\s+on\\s+([\\w\\[\\].]+)");
    private static final Pattern ADD_PK = Pattern.compile(
            "(?is)alter\\s+table\\s+([\\w\\[\\].]+)\\s+add\\s+(?:constraint\\s+\\S+\\s+)?primary\\s+key\\s*\\(([^)]*)\\)\\s*");
    private static final Pattern CONVERT_TIME = Pattern.compile(
            "(?i)convert\\s*\\(\\s*n?varchar\\s*\\(\\s*(\\d+)\\s*\\)\\s*,\\s*([^,()]+?)\\s*,\\s*8\\s*\\)");

    private final Connection conn;
    private final Map<String, Proc> procs = new HashMap<>();

    /** An in-memory H2 database of the given mode, filled by the script resource; procs by name. */
    RestDb(String name, String mode, String script, Map<String, Proc> procs) throws Exception {
        for (Map.Entry<String, Proc> e : procs.entrySet()) this.procs.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
        conn = DriverManager.getConnection("jdbc:h2:mem:" + name + ";MODE=" + mode
                + (mode.equals("MSSQLServer") ? ";IGNORECASE=TRUE" : "") + ";DB_CLOSE_DELAY=-1");
        runScript(script);
    }

    /** Runs a SQL script resource on this database. */
    void runScript(String script) throws Exception {
        try (Reader r = new InputStreamReader(RestDb.class.getResourceAsStream(script), StandardCharsets.UTF_8)) {
            org.h2.tools.RunScript.execute(conn, r);
        }
    }

    Connection connection() {
        return conn;
    }

    synchronized void exec(String sql, Object... params) throws SQLException {
        try (PreparedStatement p = conn.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) p.setObject(i + 1, params[i]);
            p.execute();
        }
    }

    synchronized JsonArray query(String sql, Object... params) throws SQLException {
        return query(conn, sql, params);
    }

    /** A parameterised query as bridge rows. */
    static JsonArray query(Connection c, String sql, Object... params) throws SQLException {
        try (PreparedStatement p = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) p.setObject(i + 1, params[i]);
            try (ResultSet rs = p.executeQuery()) {
                return rows(rs);
            }
        }
    }

    synchronized void close() {
        try {
            conn.createStatement().execute("SHUTDOWN");
            conn.close();
        } catch (SQLException ignored) {
            // already closed
        }
    }

    // ------------------------------------------------------------------------------------ the bridge

    /** Runs a batch and builds the reply: opensql gives its result sets, execsql the rows changed. */
    synchronized JsonObject run(String sql, Integer pageSize, Integer pageIndex, boolean execsql) {
        JsonObject r = new JsonObject();
        List<JsonArray> sets = new ArrayList<>();
        int[] rows = {0};
        try {
            Map<String, Object> vars = new HashMap<>();
            List<String> lits = new ArrayList<>();
            String masked = mask(sql, lits);
            for (String stmt : splitOutside(masked, ';')) {
                if (!stmt.trim().isEmpty()) statement(stmt.trim(), lits, vars, sets, rows);
            }
        } catch (SQLException e) {
            return error(e.getMessage());
        }
        r.addProperty("status", 1);
        r.addProperty("msg", "");
        r.addProperty("message", "");
        if (execsql) {
            r.add("data", JsonNull.INSTANCE);
            r.addProperty("rows_affected", rows[0]);
            return r;
        }
        if (pageSize != null && !sets.isEmpty()) {
            JsonArray all = sets.get(0);
            JsonArray page = new JsonArray();
            int from = Math.max(0, (pageIndex == null ? 0 : pageIndex) * pageSize);
            for (int i = from; i < Math.min(all.size(), from + pageSize); i++) page.add(all.get(i));
            sets.set(0, page);
            r.addProperty("total", all.size());
        }
        if (sets.size() == 1) {
            r.add("data", sets.get(0));
        } else if (sets.isEmpty()) {
            r.add("data", new JsonArray());
        } else {
            JsonObject data = new JsonObject();
            for (int i = 0; i < sets.size(); i++) data.add("data" + (i + 1), sets.get(i));
            r.add("data", data);
        }
        r.addProperty("data_count", sets.size());
        return r;
    }

    static JsonObject error(String text) {
        JsonObject r = new JsonObject();
        r.addProperty("status", 0);
        r.addProperty("msg", text);
        r.addProperty("message", text);
        return r;
    }

    /** One statement of a batch, in masked form (string literals replaced by markers). */
    private void statement(String s, List<String> lits, Map<String, Object> vars, List<JsonArray> sets, int[] rows)
            throws SQLException {
        String first = s.split("[\\s(]", 2)[0].toLowerCase(Locale.ROOT);
        if (s.startsWith("(")) first = "(";
        if (first.equals("declare")) {
            Matcher m = Pattern.compile("@(\\w+)").matcher(s);
            while (m.find()) vars.put(m.group(1).toLowerCase(Locale.ROOT), null);
            return;
        }
        Matcher sv = SELECT_VARS.matcher(s);
        if (sv.matches()) {
            JsonObject row = new JsonObject();
            String[] names = sv.group(1).split(",");
            for (int i = 0; i < names.length; i++) {
                row.add("unnamed" + (i + 1), json(vars.get(names[i].trim().substring(1).toLowerCase(Locale.ROOT))));
            }
            JsonArray set = new JsonArray();
            set.add(row);
            sets.add(set);
            return;
        }
        Matcher ie = IF_EXISTS.matcher(s);
        if (ie.lookingAt()) {
            int close = closingParen(s, ie.end() - 1);
            List<JsonArray> probe = new ArrayList<>();
            statement(s.substring(ie.end(), close).trim(), lits, vars, probe, new int[1]);
            boolean exists = !probe.isEmpty() && probe.get(0).size() > 0;
            if (exists == (ie.group(1) == null)) {
                String rest = s.substring(close + 1);
                Matcher be = BEGIN_END.matcher(rest);
                String body = be.lookingAt() ? be.group(1) : rest;
                for (String part : splitBody(body)) statement(part, lits, vars, sets, rows);
            }
            return;
        }
        if (first.equals("exec") || first.equals("execute") || !KEYWORDS.contains(first)) {
            // A statement whose first word is not a known keyword is taken as a procedure call, as
            // T-SQL allows; only names registered in procs resolve, and any other name fails with
            // the not-found message.
            Matcher m = EXEC.matcher(s);
            if (!m.matches()) throw new SQLException("语法错误: " + unmask(s, lits));
            Proc proc = procs.get(m.group(1).toLowerCase(Locale.ROOT));
            if (proc == null) throw new SQLException("找不到存储过程 '" + m.group(1) + "'。");
            List<Object> args = new ArrayList<>();
            for (String a : splitOutside(m.group(2), ',')) {
                if (!a.trim().isEmpty()) args.add(arg(a.trim(), lits));
            }
            sets.addAll(proc.call(conn, new Call(args, vars)));
            return;
        }
        String sql = unmask(rewrite(s), lits);
        try (Statement st = conn.createStatement()) {
            if (st.execute(sql)) {
                try (ResultSet rs = st.getResultSet()) {
                    sets.add(rows(rs));
                }
            } else {
                rows[0] += Math.max(0, st.getUpdateCount());
            }
        }
    }

    /** Rewrites of T-SQL that H2 parses differently or not at all. */
    private static String rewrite(String s) {
        Matcher into = SELECT_INTO.matcher(s);
        if (into.matches()) s = "create table " + into.group(2) + " as select " + into.group(1) + " " + into.group(3);
        Matcher ci = CREATE_INDEX.matcher(s);
        if (ci.lookingAt()) {
            String table = ci.group(3).replaceAll("[\\[\\]]", "");
            String unique = ci.group(1) == null ? "" : ci.group(1);
            // The index is renamed to table_index (dbo.T with IX becomes dbo_T_IX), since H2 keeps
            // index names per schema while SQL Server scopes them to their table, so two tables
            // may reuse one index name.
            s = "create " + unique + "index " + table.replace('.', '_') + "_" + ci.group(2) + " on " + table
                    + s.substring(ci.end());
        }
        s = s.replaceAll("(?i)\\b(non)?clustered\\b", "");
        Matcher pk = ADD_PK.matcher(s);
        if (pk.matches()) {
            StringBuilder sb = new StringBuilder();
            for (String col : pk.group(2).split(",")) {
                sb.append("alter table ").append(pk.group(1)).append(" alter column ").append(col.trim()).append(" set not null;");
            }
            s = sb + s;
        }
        // Style 8 becomes an H2 HH:mm:ss format cut to the declared varchar length; only a first
        // argument without commas or parentheses matches, and other CONVERT forms reach H2
        // unchanged.
        return CONVERT_TIME.matcher(s).replaceAll("LEFT(FORMATDATETIME($2,'HH:mm:ss'),$1)");
    }

    private Object arg(String a, List<String> lits) throws SQLException {
        Matcher v = Pattern.compile("(?i)@(\\w+)(\\s+out(put)?)?").matcher(a);
        if (v.matches()) return new Var(v.group(1).toLowerCase(Locale.ROOT));
        String text = unmask(a, lits);
        if (text.matches("(?s)N?'.*'")) {
            return text.substring(text.indexOf('\'') + 1, text.length() - 1).replace("''", "'");
        }
        if (text.equalsIgnoreCase("null")) return null;
        if (!text.matches("[-+]?[\\d.]+(E[-+]?\\d+)?")) throw new SQLException("参数无效: " + text);
        return text;
    }

    // ------------------------------------------------------------------------------------ text helpers

    /** Replaces each '..' literal by a marker holding its index in lits. */
    private static String mask(String sql, List<String> lits) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < sql.length()) {
            char ch = sql.charAt(i);
            if (ch != '\'') {
                sb.append(ch);
                i++;
                continue;
            }
            int j = i + 1;
            while (j < sql.length()) {
                if (sql.charAt(j) == '\'') {
                    if (j + 1 < sql.length() && sql.charAt(j + 1) == '\'') {
                        j += 2;
                        continue;
                    }
                    break;
                }
                j++;
            }
            lits.add(sql.substring(i, Math.min(j + 1, sql.length())));
            sb.append('\uE000').append(lits.size() - 1).append('\uE001');
            i = j + 1;
        }
        return sb.toString();
    }

    private static String unmask(String s, List<String> lits) {
        Matcher m = LIT.matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(lits.get(Integer.parseInt(m.group(1)))));
        m.appendTail(sb);
        return sb.toString();
    }

    /** Splits at sep outside parentheses (literals are masked already). */
    private static List<String> splitOutside(String s, char sep) {
        List<String> parts = new ArrayList<>();
        int depth = 0;
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch == '(') depth++;
            else if (ch == ')') depth--;
            else if (ch == sep && depth == 0) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts;
    }

    /** Splits a begin ... end body whose statements have no separator, before each statement keyword. */
    private static List<String> splitBody(String body) {
        List<String> parts = new ArrayList<>();
        for (String piece : splitOutside(body, ';')) {
            Matcher m = BODY_START.matcher(piece);
            int start = 0;
            while (m.find()) {
                if (depthAt(piece, m.start()) == 0 && !piece.substring(start, m.start()).trim().isEmpty()) {
                    parts.add(piece.substring(start, m.start()).trim());
                    start = m.start();
                }
            }
            if (!piece.substring(start).trim().isEmpty()) parts.add(piece.substring(start).trim());
        }
        return parts;
    }

    private static int depthAt(String s, int end) {
        int depth = 0;
        for (int i = 0; i < end; i++) {
            if (s.charAt(i) == '(') depth++;
            else if (s.charAt(i) == ')') depth--;
        }
        return depth;
    }

    private static int closingParen(String s, int open) throws SQLException {
        int depth = 0;
        for (int i = open; i < s.length(); i++) {
            if (s.charAt(i) == '(') depth++;
            else if (s.charAt(i) == ')' && --depth == 0) return i;
        }
        throw new SQLException("')' 附近有语法错误。");
    }

    // ------------------------------------------------------------------------------------ rows to JSON

    /** Rows with lower-cased keys (unnamed columns as unnamed<k>, repeated labels kept once). */
    static JsonArray rows(ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        int n = md.getColumnCount();
        String[] keys = new String[n + 1];
        for (int i = 1; i <= n; i++) {
            String label = md.getColumnLabel(i);
            keys[i] = label == null || label.isEmpty() ? "unnamed" + i : label.toLowerCase(Locale.ROOT);
        }
        JsonArray out = new JsonArray();
        while (rs.next()) {
            JsonObject row = new JsonObject();
            for (int i = 1; i <= n; i++) {
                if (row.has(keys[i])) continue;
                row.add(keys[i], json(rs.getObject(i)));
            }
            out.add(row);
        }
        return out;
    }

    /** One value as the bridge sends it: plain numbers, ISO wall-clock datetimes (literal Z), flags as 1/0. */
    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v ? 1 : 0);
        if (v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof BigDecimal) return new JsonPrimitive(plain((BigDecimal) v));
        if (v instanceof Double || v instanceof Float) return new JsonPrimitive(plain(new BigDecimal(v.toString())));
        if (v instanceof java.sql.Timestamp) v = ((java.sql.Timestamp) v).toLocalDateTime();
        if (v instanceof java.sql.Date) v = ((java.sql.Date) v).toLocalDate();
        if (v instanceof java.sql.Time) v = ((java.sql.Time) v).toLocalTime();
        if (v instanceof OffsetDateTime) v = ((OffsetDateTime) v).toLocalDateTime();
        if (v instanceof LocalDateTime) return new JsonPrimitive(ISO.format((LocalDateTime) v));
        if (v instanceof LocalDate) return new JsonPrimitive(ISO.format(((LocalDate) v).atStartOfDay()));
        if (v instanceof LocalTime) return new JsonPrimitive(ISO.format(((LocalTime) v).atDate(LocalDate.of(1970, 1, 1))));
        if (v instanceof java.sql.Clob) {
            try {
                java.sql.Clob c = (java.sql.Clob) v;
                return new JsonPrimitive(c.getSubString(1, (int) c.length()));
            } catch (SQLException e) {
                return JsonNull.INSTANCE;
            }
        }
        return new JsonPrimitive(v.toString());
    }

    static BigDecimal plain(BigDecimal d) {
        return new BigDecimal(d.stripTrailingZeros().toPlainString());
    }

    // ------------------------------------------------------------------------------------ H2 aliases

    /** object_id(N'[dbo].[name]'): the id in dbo.sysobjects, or NULL. */
    public static Integer objectId(Connection c, String name) throws SQLException {
        if (name == null) return null;
        String n = name.replaceAll("[\\[\\]]", "");
        if (n.toLowerCase(Locale.ROOT).startsWith("dbo.")) n = n.substring(4);
        try (PreparedStatement p = c.prepareStatement("select ID from dbo.sysobjects where NAME = ?")) {
            p.setString(1, n);
            try (ResultSet rs = p.executeQuery()) {
                return rs.next() ? rs.getInt(1) : null;
            }
        }
    }

    /** OBJECTPROPERTY(id, N'IsProcedure' | N'IsUserTable'): 1 or 0, NULL for an unknown id. */
    public static Integer objectProperty(Connection c, Integer id, String property) throws SQLException {
        if (id == null || property == null) return null;
        try (PreparedStatement p = c.prepareStatement("select XTYPE from dbo.sysobjects where ID = ?")) {
            p.setInt(1, id);
            try (ResultSet rs = p.executeQuery()) {
                if (!rs.next()) return null;
                String type = rs.getString(1).trim();
                if (property.equalsIgnoreCase("IsProcedure")) return type.equals("P") ? 1 : 0;
                if (property.equalsIgnoreCase("IsUserTable")) return type.equals("U") ? 1 : 0;
                // A property name other than IsProcedure or IsUserTable gives 0 here; SQL Server's
                // OBJECTPROPERTY returns NULL for a property it does not recognise.
                return 0;
            }
        }
    }
}
