package com.valrira.dhjy.stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the app's backend: one request, with its query, form and multipart
 * fields in one map (body wins over query), uploaded files, {name} parts of the path, and the user
 * whose token it carries.
 */
public class Request {

    /** A multipart part that carried a filename. */
    public static class Upload {
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    /** The path without leading or trailing '/', e.g. "mobile/credits/edit_address/3". */
    public final String path;
    public final Store store;
    final Map<String, String> params = new HashMap<>();
    final Map<String, Upload> files = new HashMap<>();
    final Map<String, String> pathParams = new HashMap<>();
    final Map<String, Object> topLevel = new LinkedHashMap<>();
    final HttpExchange exchange;
    String msg = "ok";

    Request(HttpExchange exchange, Store store) throws IOException {
        this.exchange = exchange;
        this.store = store;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = header("Content-Type");
        if (type == null) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1));
            }
        }
    }

    /** A field from the query, form or a text part of a multipart body; null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** A field that must be present and not blank, else the request is refused (code 40000). */
    public String need(String name) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw ApiError.bad("缺少参数 " + name);
        }
        return value.trim();
    }

    public int intParam(String name, int fallback) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw ApiError.bad("参数 " + name + " 不是数字");
        }
    }

    /** The value of a {name} segment of the route's path. */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    /** An uploaded file part (multipart with a filename); null when absent. */
    public Upload file(String name) {
        return files.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The token: header "token", else "Authorization: Bearer t", else a "token" field. */
    public String token() {
        String token = header("token");
        String auth = header("Authorization");
        if ((token == null || token.isEmpty()) && auth != null && auth.startsWith("Bearer ")) {
            token = auth.substring(7).trim();
        }
        if (token == null || token.isEmpty()) {
            token = params.get("token");
        }
        return token == null || token.isEmpty() ? null : token;
    }

    /** The user of a valid token, or null. */
    public User userOrNull() {
        return store.userForToken(token());
    }

    /** The user of a valid token; without one the answer is HTTP 401 with code 40100. */
    public User user() {
        User user = userOrNull();
        if (user == null) {
            throw ApiError.unauthorized();
        }
        return user;
    }

    /** Where the client reaches a file kept by Store.keep: the address it called + "files/NAME". */
    public String fileUrl(String name) {
        String host = header("Host");
        return "http://" + (host == null ? exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort() : host)
                + "/files/" + name;
    }

    /** Sets the envelope's "msg" of a successful answer (default "ok"). */
    public void msg(String msg) {
        this.msg = msg;
    }

    /** Adds a field to the envelope itself, beside code, msg and data. */
    public void topLevel(String key, Object value) {
        topLevel.put(key, value);
    }

    private void parseForm(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits on the boundary; ISO-8859-1 keeps every byte as one char, so files survive. */
    private void parseMultipart(byte[] body, String boundary) {
        String all = "\r\n" + new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("\r\n--" + boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            byte[] content = part.substring(headerEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (name == null) {
                continue;
            }
            if (filename != null) {
                Matcher type = Pattern.compile("(?i)Content-Type:\\s*([^\r\n]+)").matcher(headers);
                files.put(name, new Upload(filename, type.find() ? type.group(1) : null, content));
            } else {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
