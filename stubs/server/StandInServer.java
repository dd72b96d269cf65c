/*
 * Stand-in for the app's own server, which can't be had here: a small HTTP server on 127.0.0.1
 * (JDK com.sun.net.httpserver plus Gson) that computes its answers from stubs/data.json and the
 * request, keeps the enquiries it accepts, and serves the placeholder images in stubs/images.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {
    static final Path DIR = Path.of("stubs");
    final Gson gson = new Gson();
    final HttpServer http;
    final JsonObject data;
    public final List<Map<String, String>> enquiries = new ArrayList<>();

    public StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        data = gson.fromJson(Files.readString(DIR.resolve("data.json")).replace("{server}", url()), JsonObject.class);
        http.createContext("/user/categories", exchange -> answer(exchange, data.get("categories")));
        http.createContext("/user/outlets", exchange -> {
            Map<String, String> form = form(exchange);
            JsonArray outlets = new JsonArray();
            for (JsonElement outlet : data.getAsJsonArray("outlets")) {
                boolean inCategory = false;
                for (JsonElement cat : outlet.getAsJsonObject().getAsJsonArray("outlet_cat")) {
                    inCategory |= cat.getAsJsonObject().get("cat_id").getAsString().equals(form.get("cat_id"));
                }
                if (inCategory && outlet.getAsJsonObject().get("city").getAsString().equals(form.get("city"))) {
                    outlets.add(outlet);
                }
            }
            answer(exchange, outlets);
        });
        http.createContext("/user/enquiry", exchange -> {
            Map<String, String> form = form(exchange);
            if (form.getOrDefault("name", "").isEmpty() || form.getOrDefault("message", "").isEmpty()) {
                JsonObject refusal = new JsonObject();
                refusal.addProperty("msg", "Name and message are required");
                answer(exchange, refusal);
            } else {
                enquiries.add(form);
                answer(exchange, gson.toJsonTree(true));
            }
        });
        http.createContext("/images/", exchange -> {
            Path image = DIR.resolve("images").resolve(Path.of(exchange.getRequestURI().getPath()).getFileName());
            send(exchange, "image/png", Files.readAllBytes(image));
        });
        http.start();
    }

    /** The base URL, without a trailing "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    void answer(HttpExchange exchange, JsonElement value) throws IOException {
        JsonObject body = new JsonObject();
        body.add("data", value);
        send(exchange, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
