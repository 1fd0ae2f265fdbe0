/*
 * Stand-in for the app's backend, which can't be had: a small working server on the JDK's
 * com.sun.net.httpserver that serves only the paths the app calls. Its state lives in memory (Db),
 * seeded from seed.json beside it. Every reply is the envelope the app's CGHttpUtil reads:
 * {"code": 200, "msg": "...", "data": ...}; a failing request answers another code with its msg.
 * Run alone: java -cp <test classes and gson> stubserver.StubServer [port]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    public static final int SUCCESS = 200;
    public static final int FAILURE = 500;
    public static final int NOT_LOGGED_IN = 401;

    /** One path's work: it returns the reply's data (null for none) or throws ApiError. */
    public interface Route {
        Object handle(Request request);
    }

    /** A request the server refuses, with the msg the app shows. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(String msg) {
            this(FAILURE, msg);
        }

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Db db;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        db = new Db(baseUrl());
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        Files.register(this);
        HomeApi.register(this);
        LoginApi.register(this);
        RegistApi.register(this);
        SearchApi.register(this);
        FeedApi.register(this);
        GoodApi.register(this);
        ShopApi.register(this);
        CaigouApi.register(this);
        ShopRegistApi.register(this);
        CartApi.register(this);
        PayApi.register(this);
        OrderApi.register(this);
        MineApi.register(this);
        SellerApi.register(this);
    }

    /** Starts a server on 127.0.0.1 at the port, or a free one for 0. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith(Files.FILES) || path.startsWith(Files.IMAGES)) {
                Files.send(this, exchange, path);
                return;
            }
            Route route = routes.get(path);
            JsonObject envelope = new JsonObject();
            if (route == null) {
                envelope.addProperty("code", 404);
                envelope.addProperty("msg", "没有这个接口：" + path);
            } else {
                try {
                    Object data;
                    synchronized (db) {
                        data = route.handle(new Request(this, exchange));
                    }
                    envelope.addProperty("code", SUCCESS);
                    envelope.addProperty("msg", "成功");
                    if (data != null) {
                        envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                    }
                } catch (ApiError e) {
                    envelope.addProperty("code", e.code);
                    envelope.addProperty("msg", e.getMessage());
                }
            }
            send(exchange, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), 500);
        }
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        send(exchange, type, body, 200);
    }

    static void send(HttpExchange exchange, String type, byte[] body, int status) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.baseUrl());
    }
}
