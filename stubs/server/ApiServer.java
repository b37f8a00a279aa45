package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's API server, which can't be had: HTTP on loopback, state in memory,
 * seeded from stubs/seed.json. Each endpoint takes the form values that its request class posts
 * and answers {code, msg, data}: code 0 with the data, or 1 with the refusal's message. Pages
 * are served as HTML under /page/. Start it with
 * mvn -q compile exec:java -Dexec.mainClass=server.ApiServer
 */
public final class ApiServer {

    /** The port of the app's api_url setting. */
    public static final int PORT = 18088;

    private final HttpServer http;
    private JsonObject db;

    private ApiServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public static void main(String[] args) throws IOException {
        start(PORT);
        System.out.println("API stand-in on http://localhost:" + PORT + "/");
    }

    /** Drops every change: the data is the seed's again. */
    public synchronized void reset() throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String type = "application/json";
        String text;
        if (path.startsWith("page/")) {
            type = "text/html";
            text = page(path.substring(5));
        } else {
            JsonObject reply = new JsonObject();
            try {
                reply.add("data", answer(path, form));
                reply.addProperty("code", 0);
                reply.addProperty("msg", "ok");
            } catch (IllegalArgumentException refusal) {
                reply.addProperty("code", 1);
                reply.addProperty("msg", refusal.getMessage());
            }
            text = reply.toString();
        }
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private String page(String name) {
        JsonElement page = db.getAsJsonObject("pages").get(name);
        return "<html><body>" + (page == null ? "Not found" : page.getAsString()) + "</body></html>";
    }

    /** One case per request class; a refusal is an IllegalArgumentException with its message. */
    private JsonElement answer(String endpoint, Map<String, String> p) {
        switch (endpoint) {
            case "login":
                return login(p.get("account"), p.get("password"));
            default:
                throw new IllegalArgumentException("Unknown endpoint: " + endpoint);
        }
    }

    private JsonObject login(String account, String password) {
        for (JsonElement e : db.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("account").getAsString().equals(account) && user.get("password").getAsString().equals(password)) {
                return profile(user);
            }
        }
        throw new IllegalArgumentException("Wrong account or password");
    }

    /** A user as others see it: without account and password. */
    private static JsonObject profile(JsonObject user) {
        JsonObject result = user.deepCopy();
        result.remove("account");
        result.remove("password");
        return result;
    }
}
