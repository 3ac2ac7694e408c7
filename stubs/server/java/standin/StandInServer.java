/* Stand-in for the app's servers (written from the app's calls): one HTTP server for the customer RestDB
 * bridge (requests straight to this port) and for the hosts fixed in the app (requests through the JVM's
 * HTTP proxy setting, with absolute URIs): the appupdate RestDB, version files, SMS, member API, order API, images. */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StandInServer {

    private static final AtomicInteger INSTANCES = new AtomicInteger();
    /** Further schema and seed of the customer database, per area, run after customer.sql. */
    private static final String[] SEEDS = {"/standin/sales.sql", "/standin/reports.sql", "/standin/pay.sql", "/standin/member.sql",
            "/standin/orders.sql", "/standin/delivery.sql", "/standin/goods.sql", "/standin/mine.sql"};
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final RestDb customer;
    private final RestDb appupdate;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
        Thread t = new Thread(r, "stand-in");
        t.setDaemon(true);
        return t;
    });
    private final List<String[]> sms = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** args[0] = port. Runs until killed. */
    public static void main(String[] args) {
        StandInServer server = start(Integer.parseInt(args[0]));
        System.out.println("stand-in listening on " + server.port());
    }

    /** Starts in-process on the port (0 = a free one) and returns at once. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in failed to start: " + e, e);
        }
    }

    private StandInServer(int port) throws Exception {
        int n = INSTANCES.incrementAndGet();
        customer = new RestDb("standin_customer_" + n, "MSSQLServer", "/standin/customer.sql", Procs.ALL);
        for (String seed : SEEDS) customer.runScript(seed);
        for (String name : Procs.ALL.keySet()) customer.exec("insert into dbo.sysprocs (NAME) values (?)", name);
        Procs.monthViews(customer.connection());
        appupdate = new RestDb("standin_appupdate_" + n, "MySQL", "/standin/appupdate.sql",
                Collections.<String, RestDb.Proc>emptyMap());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        customer.close();
        appupdate.close();
    }

    /** Each {mobile, code} the SMS endpoint was asked to send, in order. */
    public List<String[]> sentSms() {
        return new ArrayList<>(sms);
    }

    /** Adds or replaces a served file, e.g. "androidauth/app/bossreport.txt". */
    public void putFile(String path, String content) {
        files.put(path.replaceAll("^/+", ""), content.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs a parameterised statement on the customer database. */
    public void exec(String sql, Object... params) {
        try {
            customer.exec(sql, params);
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** Places a new order now at the self-run shop of store code wxfdbh (qty of item xmbh); returns its number. */
    public String addOrder(String wxfdbh, String xmbh, int qty) {
        try {
            return OrderApi.addOrder(customer, wxfdbh, xmbh, qty);
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    // ------------------------------------------------------------------------------------ dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost()
                    : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
            Map<String, String> form = form(ex);
            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.endsWith("/restdb/opensql") || lower.endsWith("/restdb/execsql")) {
                json(ex, restDb(form, lower.endsWith("/execsql")));
            } else if (path.equals("/php/api/code.php")) {
                sms(ex, form);
            } else if (path.equals("/cloudMember/site.php")) {
                json(ex, MemberApi.handle(customer, form));
            } else if (path.replaceAll("/+", "/").matches("/(cloudPay/\\w+|aipay/f2fpay/\\w+|dl/sys/demo/\\w+)\\.php")) {
                json(ex, PayApi.handle(customer, path.replaceAll("/+", "/"), form));
            } else if (path.endsWith("/opeorder.php")) {
                json(ex, OrderApi.handle(customer, appupdate, path, form));
            } else if (path.equals("/checkEva/check_eva.php")) {
                json(ex, EvaluateApi.handle(customer, form));
            } else {
                file(ex, host, path);
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Form fields data / db_name / version (2 = MIME base64 of the JSON). */
    private JsonObject restDb(Map<String, String> form, boolean execsql) {
        String db = form.getOrDefault("db_name", "");
        // The customer database answers under "server" and under "0592", the name the app treats specially.
        RestDb target = db.equalsIgnoreCase("server") || db.equals("0592") ? customer
                : db.equalsIgnoreCase("appupdate") ? appupdate : null;
        if (target == null) return RestDb.error("数据库 '" + db + "' 不存在。");
        JsonObject req;
        try {
            String data = form.getOrDefault("data", "");
            if ("2".equals(form.get("version"))) {
                data = new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8);
            }
            req = JsonParser.parseString(data).getAsJsonObject();
        } catch (RuntimeException e) {
            return RestDb.error("参数 data 无效: " + e.getMessage());
        }
        if (!req.has("sql")) return RestDb.error("参数 data 缺少 sql");
        Integer pageSize = req.has("page_size") ? req.get("page_size").getAsInt() : null;
        Integer pageIndex = req.has("page_index") ? req.get("page_index").getAsInt() : null;
        return target.run(req.get("sql").getAsString(), pageSize, pageIndex, execsql);
    }

    /** GET ?mobile=..&code1=..: records the code the user would receive and answers ok. */
    private void sms(HttpExchange ex, Map<String, String> form) throws IOException {
        String mobile = form.getOrDefault("mobile", "");
        String code = form.getOrDefault("code1", "");
        if (mobile.isEmpty() || code.isEmpty()) {
            send(ex, 200, "text/plain; charset=utf-8", "error".getBytes(StandardCharsets.UTF_8));
            return;
        }
        sms.add(new String[]{mobile, code});
        send(ex, 200, "text/plain; charset=utf-8", "ok".getBytes(StandardCharsets.UTF_8));
    }

    /** A file put at runtime or under resources standin/files/; any other image path gets a plain PNG. */
    private void file(HttpExchange ex, String host, String path) throws IOException {
        // The lookup key drops the host, so every host reached through the proxy shares one file
        // store here and the same path gives the same bytes whichever host was asked, unlike the
        // separate real hosts, which each serve their own files; the host only tints placeholder
        // images and appears in the 404 text.
        String key = path.replaceAll("^/+", "");
        byte[] body = files.get(key);
        if (body == null && !key.contains("..") && key.matches(".*[^/]\\.\\w+")) {
            try (InputStream in = StandInServer.class.getResourceAsStream("/standin/files/" + key)) {
                if (in != null) body = readAll(in);
            }
        }
        String ext = key.substring(key.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (body == null && ext.matches("png|jpe?g|gif")) {
            body = png(160, 90, (host.hashCode() ^ key.hashCode()) & 0xFFFFFF);
            ext = "png";
        }
        if (body == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("not found: " + host + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type;
        switch (ext) {
            case "txt":
                type = "text/plain; charset=utf-8";
                break;
            case "json":
                type = "application/json; charset=utf-8";
                break;
            case "png":
                type = "image/png";
                break;
            case "jpg":
            case "jpeg":
                type = "image/jpeg";
                break;
            case "apk":
                type = "application/vnd.android.package-archive";
                break;
            default:
                type = "application/octet-stream";
        }
        send(ex, 200, type, body);
    }

    // ------------------------------------------------------------------------------------ helpers

    /** Query-string and form-body fields (UTF-8). */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> out = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), out);
        try (InputStream in = ex.getRequestBody()) {
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = readAll(in);
            if (type.contains("x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8), out);
        }
        return out;
    }

    private static void parse(String query, Map<String, String> out) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, JsonObject body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A solid-colour RGB PNG. */
    private static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, w);
        writeInt(ihdr, h);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
