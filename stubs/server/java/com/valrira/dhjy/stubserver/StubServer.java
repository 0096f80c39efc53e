package com.valrira.dhjy.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in for the app's backend (which can't be had): an in-memory HTTP server that answers
 * the paths of APIService in the app's envelope {"code":0,"msg":"...","data":...}, computing every
 * answer from its state (seeded from stubs/server/resources/stubserver/*.json). A path no area
 * serves answers HTTP 404 {"code":40400,"msg":"not implemented"}. A handler that answers a
 * Request.Upload sends that file as it is (files/NAME serves the uploads kept by Store.keep).
 * Run: mvn -q test-compile exec:java -Dexec.args=8080   (args: [port [host]])
 */
public class StubServer {

    private final Store store = new Store();
    private final Map<String, Api.Handler> exact = new LinkedHashMap<>();
    private final Map<String, Api.Handler> patterns = new LinkedHashMap<>();
    private final Map<Class<?>, Api> areas = new LinkedHashMap<>();
    private final HttpServer http;

    private StubServer(String host, int port) throws IOException {
        // The areas served, one line each.
        add(new AccountApi(store));
        add(new WalletApi(store));
        add(new MallApi(store));
        add(new HomeApi(store));
        add(new CreditsApi(store));
        add(new CourseApi(store));
        add(new WorksApi(store));
        add(new MineApi(store));
        add(new CashBackApi(store));
        get("files/{name}", this::file);

        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server with a fresh state; port 0 takes a free port. */
    public static StubServer start(String host, int port) throws IOException {
        return new StubServer(host, port);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(args.length > 1 ? args[1] : "127.0.0.1", port);
        System.out.println("[stand-in server] listening on " + server.address());
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL, ending in '/', e.g. "http://127.0.0.1:8080/". */
    public String address() {
        InetSocketAddress a = http.getAddress();
        return "http://" + a.getHostString() + ":" + a.getPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** The running instance of an area (tests read or set up its state). */
    public <T extends Api> T api(Class<T> type) {
        return type.cast(areas.get(type));
    }

    private void add(Api area) {
        areas.put(area.getClass(), area);
        area.routes(this);
    }

    /** Registers a GET path; a segment "{name}" matches any one segment (Request.pathParam). */
    public void get(String path, Api.Handler handler) {
        route("GET", path, handler);
    }

    public void post(String path, Api.Handler handler) {
        route("POST", path, handler);
    }

    private void route(String method, String path, Api.Handler handler) {
        (path.contains("{") ? patterns : exact).put(method + " " + path, handler);
    }

    private Api.Handler find(Request req) {
        Api.Handler handler = exact.get(req.method + " " + req.path);
        if (handler != null) {
            return handler;
        }
        String[] segments = req.path.split("/");
        for (Map.Entry<String, Api.Handler> e : patterns.entrySet()) {
            String[] route = e.getKey().split(" ", 2);
            String[] pattern = route[1].split("/");
            if (!route[0].equals(req.method) || pattern.length != segments.length) {
                continue;
            }
            Map<String, String> values = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    values.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                } else {
                    match = pattern[i].equals(segments[i]);
                }
            }
            if (match) {
                req.pathParams.putAll(values);
                return e.getValue();
            }
        }
        return null;
    }

    private Object file(Request req) {
        Request.Upload file = store.files.get(req.pathParam("name"));
        if (file == null) {
            throw new ApiError(404, 40400, "文件不存在");
        }
        return file;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject envelope = new JsonObject();
        try {
            Request req = new Request(exchange, store);
            Api.Handler handler = find(req);
            if (handler == null) {
                throw ApiError.notImplemented();
            }
            Object data;
            synchronized (store) {
                data = handler.handle(req);
            }
            if (data instanceof Request.Upload) {
                Request.Upload file = (Request.Upload) data;
                send(exchange, 200, file.contentType == null ? "application/octet-stream" : file.contentType, file.bytes);
                return;
            }
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", req.msg);
            for (Map.Entry<String, Object> e : req.topLevel.entrySet()) {
                envelope.add(e.getKey(), store.gson.toJsonTree(e.getValue()));
            }
            if (data != null) {
                envelope.add("data", store.gson.toJsonTree(data));
            }
        } catch (ApiError e) {
            status = e.http;
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            envelope.addProperty("code", 50000);
            envelope.addProperty("msg", "server error: " + e);
        }
        send(exchange, status, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
