/*
 * Part of the stand-in backend (see StubServer): one request's parameters (query, form or
 * multipart fields), its uploaded files and the user its token names.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Request {

    public final String method;
    public final Map<String, String> params = new HashMap<>();
    /** Uploaded files by field name: the file name and its bytes. */
    public final Map<String, Map.Entry<String, byte[]>> files = new HashMap<>();
    private final StubServer server;
    private final String token;

    Request(StubServer server, HttpExchange exchange) {
        this.server = server;
        this.method = exchange.getRequestMethod();
        this.token = exchange.getRequestHeaders().getFirst("token");
        parseQuery(exchange.getRequestURI().getRawQuery());
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new StubServer.ApiError("请求无法读取");
        }
    }

    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public int intParam(String name, int orElse) {
        try {
            return Integer.parseInt(param(name));
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    /** A parameter that must be there, else the request is refused with msg. */
    public String need(String name, String msg) {
        String value = param(name);
        if (value.isEmpty()) {
            throw new StubServer.ApiError(msg);
        }
        return value;
    }

    /** The token the request came with, or null. */
    public String token() {
        return token;
    }

    /** The logged-in user, or null. */
    public JsonObject user() {
        return token == null || token.isEmpty() ? null : server.db.userByToken(token);
    }

    /** The logged-in user; a request without one is refused. */
    public JsonObject needUser() {
        JsonObject user = user();
        if (user == null) {
            throw new StubServer.ApiError(StubServer.NOT_LOGGED_IN, "请先登录");
        }
        return user;
    }

    private void parseQuery(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            return s;
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = between(headers, "name=\"", "\"");
            String fileName = between(headers, "filename=\"", "\"");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                files.put(name, new java.util.AbstractMap.SimpleEntry<>(fileName, bytes));
            } else {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String start, String end) {
        int i = s.indexOf(start);
        if (i < 0) {
            return null;
        }
        int j = s.indexOf(end, i + start.length());
        return j < 0 ? null : s.substring(i + start.length(), j);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
