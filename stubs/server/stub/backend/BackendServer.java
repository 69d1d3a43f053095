/*
 * Serves the app's content endpoints over HTTP from a fixed feed.json resource rather than from
 * live content. start() loads the feed and binds a JDK HttpServer on a free loopback port once,
 * and every request goes to handle. handle matches the path, builds a JSON list or an HTML page,
 * and writes it as UTF-8. Column lists, the hot and cloud lists and item pages therefore never
 * change while the server runs.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app backend (the video app's content server) that API_GameVideo and API_User
 * call, answering from feed.json beside this file:
 * GET api/index?column=NAME -> {"list":[the items of that column]} (an unknown column: empty list);
 * GET api/hotcloud -> {"hot":[...],"yun":[...]};
 * GET page/tv/TV_ID, page/news/NEWS_ID -> HTML page of that item (404 for an unknown id);
 * GET page/agreement, page/privacy -> the user agreement / privacy policy HTML.
 * start() serves it on a free port of 127.0.0.1 and returns its base URL, for AppConfig.API_BASE_URL.
 */
public final class BackendServer {

    private static final String[] LISTS = {"index", "hot", "yun"};
    private static String baseUrl;
    private static JsonObject feed;

    private BackendServer() {
    }

    /** Starts the server once; returns its base URL ("http://127.0.0.1:PORT/"). */
    public static synchronized String start() throws IOException {
        if (baseUrl == null) {
            try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("feed.json"), StandardCharsets.UTF_8)) {
                feed = JsonParser.parseReader(in).getAsJsonObject();
            }
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", BackendServer::handle);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return baseUrl;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        if (path.equals("api/index")) {
            String column = query(exchange.getRequestURI().getRawQuery(), "column");
            JsonArray list = new JsonArray();
            for (JsonElement item : feed.getAsJsonArray("index")) {
                if (item.getAsJsonObject().get("column").getAsString().equals(column)) {
                    list.add(item);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            body = answer.toString();
        } else if (path.equals("api/hotcloud")) {
            JsonObject answer = new JsonObject();
            answer.add("hot", feed.get("hot"));
            answer.add("yun", feed.get("yun"));
            body = answer.toString();
        } else {
            type = "text/html; charset=utf-8";
            JsonObject item = page(path.split("/"));
            if (item == null) {
                status = 404;
                body = html("404", "没有这个页面：" + path);
            } else {
                body = html(item.get("title").getAsString(), item.get("intro").getAsString());
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** page/agreement, page/privacy, or the item of page/tv/TV_ID or page/news/NEWS_ID; else null. */
    private static JsonObject page(String[] path) {
        if (path.length == 2 && path[0].equals("page") && feed.getAsJsonObject("pages").has(path[1])) {
            return feed.getAsJsonObject("pages").getAsJsonObject(path[1]);
        }
        if (path.length != 3 || !path[0].equals("page") || !(path[1].equals("tv") || path[1].equals("news"))) {
            return null;
        }
        String key = path[1] + "_id";
        for (String list : LISTS) {
            for (JsonElement element : feed.getAsJsonArray(list)) {
                JsonObject item = element.getAsJsonObject();
                if (item.has(key) && item.get(key).getAsString().equals(path[2])) {
                    return item;
                }
            }
        }
        return null;
    }

    private static String query(String rawQuery, String name) {
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) {
                    return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    private static String html(String title, String text) {
        title = escape(title);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + escape(text) + "</p></body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
