/*
 * Stand-in for the firm's back end (which can't be had here): a plain HTTPS server with in-memory
 * state seeded from seed.json, answering the calls the app's jobs make. Not the real service.
 *
 * How the app reaches it: SchwabRetailApplication forces SessionFlags debugOn, so
 * AppModule.getMomRoot fixes the host to "m.example" ("mpre.example" once the session is active);
 * ServerRoot is that host + "/r-7.3" and ApiClient calls "https://" + ServerRoot, i.e. port 443.
 * The test JVM maps both names to 127.0.0.1 via -Djdk.net.hosts.file=src/test/resources/hosts and
 * trusts target/server.jks (alias "server", SAN localhost, m.example, mpre.example, 127.0.0.1).
 * With debug off the same server is reached through the momPref/momEdit setting (momEdit
 * "localhost:PORT"). Paths are served with or without the context root (/r-7.3, /r-1.3, /rapp-7.3).
 *
 * Start: StandInServer.start(443) / stop() in tests, or
 *   java -cp target/classes:<gson.jar> server.StandInServer [port] [keystore]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    /** One call as the handlers see it. */
    public static final class Call {
        public String method;
        public String path;
        public String host;
        public String userAgent;
        public final Map<String, String> vars = new HashMap<String, String>();
        public final Map<String, String> query = new HashMap<String, String>();
        public JsonObject body = new JsonObject();
        /** The raw request body and its type (a multipart upload is not JSON). */
        public byte[] raw;
        public String contentType;
        public String session;

        public String param(String name) {
            String v = query.get(name);
            return v != null ? v : vars.get(name);
        }

        public String str(String name) {
            return State.str(body, name);
        }
    }

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Thrown by handlers for a business error; sent as {"Error":{"Code":..,"Message":..}}. */
    public static final class Fault extends RuntimeException {
        final int code;

        public Fault(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/");
            this.open = open;
            this.handler = handler;
        }

        boolean matches(Call call, String[] segs) {
            if (!method.equals(call.method) || segs.length != parts.length) {
                return false;
            }
            Map<String, String> vars = new HashMap<String, String>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), segs[i]);
                } else if (!parts[i].equalsIgnoreCase(segs[i])) {
                    return false;
                }
            }
            call.vars.putAll(vars);
            return true;
        }
    }

    public static final String COOKIE = "StandInSession";
    public static final int SESSION_TIMEOUT = 3002;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static final List<Route> ROUTES = new ArrayList<Route>();
    private static final Set<String> SESSIONS = new HashSet<String>();
    private static HttpsServer server;
    private static java.util.concurrent.ExecutorService pool;
    private static State state;

    private StandInServer() {
    }

    /** Registers a call that needs the login cookie. */
    public static void route(String method, String pattern, Handler handler) {
        ROUTES.add(new Route(method, pattern, false, handler));
    }

    /** Registers a call the app makes before login (home, configuration, version, markets). */
    public static void open(String method, String pattern, Handler handler) {
        ROUTES.add(new Route(method, pattern, true, handler));
    }

    public static State state() {
        return state;
    }

    public static synchronized void start(int port) throws Exception {
        start(port, System.getProperty("standin.keystore", "target/server.jks"));
    }

    public static synchronized void start(int port, String keystore) throws Exception {
        if (server != null) {
            return;
        }
        state = State.load();
        SESSIONS.clear();
        ROUTES.clear();
        SessionApi.register();
        MarketApi.register();
        AccountApi.register();
        QuoteApi.register();
        TradeApi.register();
        MoneyApi.register();
        EquityAwardsApi.register();
        BranchApi.register();
        PushApi.register();

        KeyStore ks = KeyStore.getInstance("JKS");
        char[] pass = "changeit".toCharArray();
        InputStream in = new FileInputStream(keystore);
        try {
            ks.load(in, pass);
        } finally {
            in.close();
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", StandInServer::serve);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            pool.shutdownNow();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        if (args.length > 1) {
            start(port, args[1]);
        } else {
            start(port);
        }
        System.out.println("stand-in server on https://127.0.0.1:" + port);
    }

    private static void serve(HttpExchange ex) {
        Object reply;
        try {
            reply = dispatch(ex);
        } catch (Fault f) {
            reply = error(f.code, f.getMessage());
        } catch (Exception e) {
            reply = error(-1, String.valueOf(e));
        }
        if (Boolean.getBoolean("standin.log")) {
            System.out.println("stand-in: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> "
                    + (reply instanceof JsonObject && ((JsonObject) reply).has("Error") ? ((JsonObject) reply).get("Error") : "ok"));
        }
        try {
            // A document (byte[], e.g. a grant agreement PDF) goes out as it is.
            byte[] out = reply instanceof byte[] ? (byte[]) reply : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/pdf" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        } catch (Exception ignored) {
            ex.close();
        }
    }

    private static Object dispatch(HttpExchange ex) throws Exception {
        Call call = new Call();
        call.method = ex.getRequestMethod().toUpperCase();
        call.host = ex.getRequestHeaders().getFirst("Host");
        call.userAgent = ex.getRequestHeaders().getFirst("User-Agent");
        // Retrofit encodes "/" inside a @Path value as %2F: decode the whole path before routing.
        String path = decode(ex.getRequestURI().getRawPath());
        String[] segs = path.replaceAll("^/+|/+$", "").split("/+");
        if (segs.length > 1 && segs[0].matches("r(app)?-\\d+\\.\\d+")) {
            String[] rest = new String[segs.length - 1];
            System.arraycopy(segs, 1, rest, 0, rest.length);
            segs = rest;
        }
        call.path = "/" + String.join("/", segs);
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                // In a query a space comes as "+" (a plus sign as %2B).
                call.query.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        byte[] raw = readAll(ex.getRequestBody());
        call.raw = raw;
        call.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (raw.length > 0 && (call.contentType == null || !call.contentType.startsWith("multipart/"))) {
            JsonElement body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (body.isJsonObject()) {
                call.body = body.getAsJsonObject();
            }
        }
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";\\s*")) {
                if (c.startsWith(COOKIE + "=") && SESSIONS.contains(c.substring(COOKIE.length() + 1))) {
                    call.session = c.substring(COOKIE.length() + 1);
                }
            }
        }
        for (Route r : ROUTES) {
            if (r.matches(call, segs)) {
                if (!r.open && call.session == null) {
                    return error(SESSION_TIMEOUT, "Your session has timed out. Please log in again.");
                }
                Object out;
                synchronized (state) {
                    out = r.handler.handle(call);
                }
                if (call.session != null && !SESSIONS.contains(call.session)) {
                    // LogIn opened a session or LogOut ended one: tell the client's cookie store.
                    ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=deleted; Path=/; Max-Age=0; Expires=Thu, 01 Jan 1970 00:00:00 GMT");
                } else if (call.session != null && call.vars.containsKey("#new")) {
                    ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + call.session + "; Path=/; Secure; HttpOnly");
                }
                return out instanceof JsonElement || out instanceof byte[] ? out : GSON.toJsonTree(out);
            }
        }
        return error(404, "No such operation: " + call.method + " " + call.path);
    }

    /** Opens a session for the call; the reply carries its cookie. */
    static void openSession(Call call) {
        call.session = UUID.randomUUID().toString();
        SESSIONS.add(call.session);
        call.vars.put("#new", "1");
    }

    static void endSession(Call call) {
        SESSIONS.remove(call.session);
    }

    public static JsonObject error(int code, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("Code", code);
        err.addProperty("Message", message);
        JsonObject reply = new JsonObject();
        reply.add("Error", err);
        return reply;
    }

    /** Account/trade date form: /Date(ms-0500)/. */
    public static String netDate(long ms) {
        return "/Date(" + ms + "-0500)/";
    }

    /** Market-data date form: yyyy-MM-dd HH:mm:ss-05:00. */
    public static String wsodDate(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT-05:00"));
        return f.format(new Date(ms)) + "-05:00";
    }

    /** Decodes a path, where a "+" is a plus sign. */
    private static String decode(String s) throws Exception {
        return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
