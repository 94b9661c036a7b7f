// Stand-in for the app's backend: a small HTTP server (JDK HttpServer + Gson) that answers the app's API
// classes from its seed data (stubs/server/data) and the state it keeps. Envelopes: {code, msg, data} and
// {code, msg, rows, total}, code 200 on success; a missing or bad token is answered with code 401.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Answers one API path; the result is the envelope to send, or a String sent as an HTML page. */
    public interface Api {
        Object handle(Call call) throws IOException;
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Map<String, Api> routes = new ConcurrentHashMap<>();
    /** The folder of the seed data and of the files served under /files/. */
    public final File dataDir;
    /** Tokens of guests (per device) and of users (per phone), to the account they stand for. */
    public final Map<String, Account> tokens = new ConcurrentHashMap<>();
    private UserApis users;

    private StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Starts a server on the port (0 picks a free one) with the seed data in dataDir. */
    public static StubServer start(int port, File dataDir) throws IOException {
        StubServer server = new StubServer(port, dataDir);
        server.users = UserApis.register(server);
        WallpaperApis.register(server);
        WidgetApis.register(server);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        StubServer server = start(port, data);
        System.out.println("Stand-in server on " + server.baseUrl() + " with data from " + data.getAbsolutePath());
    }

    /**
     * The payment provider's notice that the order was paid; no path of the server reaches it (the pay
     * stand-ins answer cancelled), only a test's own call. False when there is no such order.
     */
    public boolean payOrder(String orderId) {
        return users.payOrder(orderId);
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Answers the path with api; gives back the one it answered with before, if any. */
    public Api route(String path, Api api) {
        return routes.put(path, api);
    }

    /** Reads a seed file of dataDir as JSON. */
    public JsonElement seed(String name) throws IOException {
        return JsonParser.parseString(Files.readString(new File(dataDir, name).toPath(), StandardCharsets.UTF_8));
    }

    /** The URL under which a file of dataDir/files is served. */
    public String fileUrl(String name) {
        return baseUrl() + "/files/" + name;
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 200);
        body.put("msg", "操作成功");
        body.put("data", data);
        return body;
    }

    public static Map<String, Object> page(List<?> all, int pageNum, int pageSize) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", 200);
        body.put("msg", "查询成功");
        int from = Math.min(all.size(), Math.max(0, (pageNum - 1) * pageSize));
        body.put("rows", all.subList(from, Math.min(all.size(), from + pageSize)));
        body.put("total", all.size());
        return body;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        return body;
    }

    /** One request: its path, parameters (query, form or JSON body, merged), headers and caller. */
    public final class Call {
        public final HttpExchange exchange;
        public final JsonObject params = new JsonObject();
        public final byte[] body;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                body = out.toByteArray();
            }
            addForm(exchange.getRequestURI().getRawQuery());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.contains("json") && !text.isBlank()) {
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
            } else if (type.contains("x-www-form-urlencoded")) {
                addForm(text);
            }
        }

        private void addForm(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        public StubServer server() {
            return StubServer.this;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String param(String name, String def) {
            JsonElement value = params.get(name);
            return value == null || value.isJsonNull() ? def : value.getAsString();
        }

        public int intParam(String name, int def) {
            String value = param(name, null);
            return value == null || value.isEmpty() ? def : (int) Double.parseDouble(value);
        }

        /** The account of the authorization token, guest or user; null when there is none or it is unknown. */
        public Account account() {
            String token = header("authorization");
            return token == null ? null : tokens.get(token);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            // Files of the seed data, and uploads also under the S3-style base URL (getS3BaseUrl() + "/" + key)
            boolean s3 = path.startsWith("/s3/") && exchange.getRequestMethod().equals("GET");
            if (path.startsWith("/files/") || s3) {
                File root = new File(dataDir, s3 ? "files/uploads" : "files");
                File file = new File(root, path.substring(s3 ? "/s3/".length() : "/files/".length()));
                if (!file.isFile() || !file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
                }
                return;
            }
            Api api = routes.get(path);
            Object answer = api == null ? fail(404, "没有这个接口：" + path) : api.handle(new Call(exchange));
            System.out.println("stub server: " + exchange.getRequestMethod() + " " + path);
            if (answer instanceof String) {
                send(exchange, 200, "text/html;charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 200, "application/json;charset=utf-8",
                    GSON.toJson(fail(500, String.valueOf(e.getMessage()))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
