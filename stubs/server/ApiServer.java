package server;

import com.google.gson.JsonArray;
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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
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
        if (path.startsWith("img/")) {
            respond(exchange, "image/png", Files.readAllBytes(Paths.get("stubs/img.png")));
            return;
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
        respond(exchange, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(body);
        }
    }

    /** A stored page, a post's page ("post" and its id) or an item's ("market" and its id). */
    private String page(String name) {
        JsonElement page = db.getAsJsonObject("pages").get(name);
        String body;
        try {
            body = page != null ? page.getAsString() : name.startsWith("post")
                    ? "<h1>" + post(name.substring(4)).get("title").getAsString() + "</h1>"
                    : name.startsWith("market") ? item(name.substring(6)) : "Not found";
        } catch (IllegalArgumentException gone) {
            body = gone.getMessage();
        }
        return "<html><body>" + body + "</body></html>";
    }

    /** One case per request class; a refusal is an IllegalArgumentException with its message. */
    private JsonElement answer(String endpoint, Map<String, String> p) {
        switch (endpoint) {
            case "login":
                return login(p.get("account"), p.get("password"));
            case "quan/list":
                return postList(p);
            case "detail":
                return detail(post(p.get("say_id")), p.get("user_id"));
            case "like/add":
            case "like/delete":
                return like(post(p.get("say_id")), p.get("user_id"), endpoint.equals("like/add"));
            case "comment/list":
                return comments(post(p.get("say_id")), p.get("page"));
            case "comment/add":
                return addComment(post(p.get("say_id")), p.get("user_id"), p.get("content"));
            case "detail/delete":
                return deletePost(post(p.get("say_id")), p.get("user_id"));
            case "module":
                return module(p.get("module_id"), p.get("page"));
            case "message/list":
                return conversations(user(p.get("user_id")).get("user_id"), p.get("page"));
            case "letter/list":
                return letters(p.get("user_id"), p.get("friend_id"), p.get("r_down").equals("1") ? p.get("msg_id") : "");
            case "letter/send":
                return send(p.get("user_id"), p.get("friend_id"), p.get("content"));
            case "home":
                JsonObject home = new JsonObject();
                home.add("config", db.get("config"));
                return home;
            case "user/info":
                return profile(user(p.get("user_id")));
            case "unread":
                return unread(user(p.get("user_id")));
            case "market/types":
                return db.getAsJsonArray("market_types");
            case "market/list":
            case "market/topic":
            case "market/all":
                return goods(endpoint.substring(7), p);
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

    /** A user as others see it: without account, password and reminders. */
    private static JsonObject profile(JsonObject user) {
        JsonObject result = user.deepCopy();
        result.remove("account");
        result.remove("password");
        result.remove("reminds");
        return result;
    }

    /** The user's unread counts: letters to them not yet fetched, and reminders not yet read. */
    private JsonArray unread(JsonObject user) {
        int letters = 0;
        for (JsonElement e : db.getAsJsonArray("letters")) {
            JsonObject letter = e.getAsJsonObject();
            letters += letter.get("to").equals(user.get("user_id")) && letter.has("unread") ? 1 : 0;
        }
        int reminds = 0;
        for (JsonElement remind : user.getAsJsonArray("reminds")) {
            reminds += remind.getAsJsonObject().get("read").getAsBoolean() ? 0 : 1;
        }
        JsonArray counts = new JsonArray();
        counts.add(String.valueOf(letters));
        counts.add(String.valueOf(reminds));
        return counts;
    }

    private JsonObject user(String userId) {
        for (JsonElement e : db.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("Please log in");
    }

    /** The items of one page, counted from 1; past the end, none. */
    private static JsonArray page(JsonArray items, String page, int size) {
        JsonArray result = new JsonArray();
        int first = (Integer.parseInt(page) - 1) * size;
        for (int i = Math.max(first, 0); i < Math.min(first + size, items.size()); i++) {
            result.add(items.get(i));
        }
        return result;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject post(String sayId) {
        for (JsonElement e : db.getAsJsonArray("posts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(sayId)) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("The post was deleted");
    }

    /** A post as a list row for the user: author's name, first image, whether the user likes it. */
    private JsonObject row(JsonObject post, String userId) {
        JsonObject row = new JsonObject();
        for (String key : new String[] {"id", "quan_id", "user_id", "title", "add_time"}) {
            row.add(key, post.get(key));
        }
        row.addProperty("nick_name", user(post.get("user_id").getAsString()).get("nick_name").getAsString());
        row.addProperty("is_like", contains(post.getAsJsonArray("likes"), userId) ? "1" : "2");
        row.addProperty("img", "");
        for (JsonElement item : post.getAsJsonArray("content")) {
            if (item.getAsJsonObject().has("source") && row.get("img").getAsString().isEmpty()) {
                row.add("img", item.getAsJsonObject().get("source"));
            }
        }
        return row;
    }

    /** A circle's posts, newest first, four a page; a tag or a keyword narrows them. */
    private JsonArray postList(Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("posts")) {
            JsonObject post = e.getAsJsonObject();
            if (post.get("quan_id").getAsString().equals(p.get("quan_id"))
                    && (p.get("tag_id").isEmpty() || contains(post.getAsJsonArray("tags"), p.get("tag_id")))
                    && post.get("title").getAsString().contains(p.get("keyword"))) {
                rows.add(row(post, p.get("user_id")));
            }
        }
        return page(rows, p.get("page"), 4);
    }

    private JsonArray likers(JsonObject post) {
        JsonArray result = new JsonArray();
        for (JsonElement id : post.getAsJsonArray("likes")) {
            result.add(profile(user(id.getAsString())));
        }
        return result;
    }

    private JsonObject detail(JsonObject post, String userId) {
        JsonObject detail = row(post, userId);
        JsonArray tags = new JsonArray();
        for (JsonElement tag : post.getAsJsonArray("tags")) {
            JsonObject type = new JsonObject();
            type.add("text", tag);
            tags.add(type);
        }
        detail.add("tags", tags);
        JsonArray content = post.getAsJsonArray("content").deepCopy();
        for (JsonElement item : content) {
            JsonObject o = item.getAsJsonObject();
            o.addProperty("type", o.has("source") ? 2 : 1);
            if (o.has("source")) {
                o.add("s640x640", o.get("source"));
            }
        }
        detail.add("content", content);
        detail.add("like", likers(post));
        detail.addProperty("comment_count", String.valueOf(post.getAsJsonArray("comments").size()));
        detail.add("comment", comments(post, "1"));
        detail.addProperty("share_url", "http://localhost:" + PORT + "/page/post" + post.get("id").getAsString());
        return detail;
    }

    private JsonArray like(JsonObject post, String userId, boolean add) {
        user(userId);
        JsonArray likes = post.getAsJsonArray("likes");
        likes.remove(new com.google.gson.JsonPrimitive(userId));
        if (add) {
            likes.add(userId);
        }
        return likers(post);
    }

    /** A post's comments, newest first, four a page, each with its author's name. */
    private JsonArray comments(JsonObject post, String page) {
        JsonArray all = new JsonArray();
        JsonArray stored = post.getAsJsonArray("comments");
        for (int i = stored.size() - 1; i >= 0; i--) {
            JsonObject comment = stored.get(i).getAsJsonObject().deepCopy();
            comment.addProperty("nick_name", user(comment.get("user_id").getAsString()).get("nick_name").getAsString());
            all.add(comment);
        }
        return page(all, page, 4);
    }

    private JsonObject addComment(JsonObject post, String userId, String content) {
        user(userId);
        if (content.trim().isEmpty()) {
            throw new IllegalArgumentException("A comment needs some text");
        }
        JsonArray stored = post.getAsJsonArray("comments");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", post.get("id").getAsString() + "-" + (stored.size() + 1));
        comment.addProperty("user_id", userId);
        comment.addProperty("content", content);
        comment.addProperty("add_time", now());
        stored.add(comment);
        return comments(post, "1").get(0).getAsJsonObject();
    }

    private JsonObject deletePost(JsonObject post, String userId) {
        if (!post.get("user_id").getAsString().equals(userId)) {
            throw new IllegalArgumentException("Only the author can delete a post");
        }
        db.getAsJsonArray("posts").remove(post);
        return new JsonObject();
    }

    /**
     * A page of a module, three items a page: today's hot posts (most liked first), the circles,
     * or the masters (most posts first).
     */
    private JsonObject module(String moduleId, String page) {
        for (JsonElement e : db.getAsJsonArray("modules")) {
            JsonObject module = e.getAsJsonObject().deepCopy();
            if (module.get("id").getAsString().equals(moduleId)) {
                String type = module.get("type").getAsString();
                JsonArray items = new JsonArray();
                if (type.equals("vquan")) {
                    items = db.getAsJsonArray("circles");
                } else {
                    List<JsonObject> sorted = new ArrayList<>();
                    for (JsonElement item : db.getAsJsonArray(type.equals("master") ? "users" : "posts")) {
                        sorted.add(type.equals("master") ? profile(item.getAsJsonObject()) : row(item.getAsJsonObject(), ""));
                    }
                    sorted.sort(Comparator.comparingInt(o -> -count(type.equals("master") ? o.get("user_id") : o.get("id"))));
                    sorted.forEach(items::add);
                }
                module.add(type.equals("vquan") ? "mVquans" : type.equals("master") ? "mMaster" : "mTodayHots", page(items, page, 3));
                return module;
            }
        }
        throw new IllegalArgumentException("No such module");
    }

    /** A user's posts, or a post's likes. */
    private int count(JsonElement id) {
        int count = 0;
        for (JsonElement e : db.getAsJsonArray("posts")) {
            JsonObject post = e.getAsJsonObject();
            count += post.get("user_id").equals(id) ? 1 : post.get("id").equals(id) ? post.getAsJsonArray("likes").size() : 0;
        }
        return count;
    }

    private static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** A letter with its sender's profile. */
    private JsonObject letter(JsonObject stored) {
        JsonObject letter = stored.deepCopy();
        letter.add("from", profile(user(stored.get("from").getAsString())));
        letter.remove("to");
        letter.remove("unread");
        return letter;
    }

    /** The letters between the two users, newest first. */
    private List<JsonObject> between(String userId, String friendId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("letters")) {
            JsonObject letter = e.getAsJsonObject();
            String from = letter.get("from").getAsString();
            String to = letter.get("to").getAsString();
            if (from.equals(userId) && to.equals(friendId) || from.equals(friendId) && to.equals(userId)) {
                result.add(0, letter);
            }
        }
        return result;
    }

    /** One conversation per friend, with its newest letter, the newest conversation first; ten a page. */
    private JsonArray conversations(JsonElement userId, String page) {
        JsonArray rows = new JsonArray();
        List<String> friends = new ArrayList<>();
        JsonArray letters = db.getAsJsonArray("letters");
        for (int i = letters.size() - 1; i >= 0; i--) {
            JsonObject letter = letters.get(i).getAsJsonObject();
            JsonElement friend = letter.get("from").equals(userId) ? letter.get("to") : letter.get("from");
            if ((letter.get("from").equals(userId) || letter.get("to").equals(userId)) && !friends.contains(friend.getAsString())) {
                friends.add(friend.getAsString());
                JsonObject row = new JsonObject();
                row.add("friend_user_id", friend);
                row.add("friend_nick_name", user(friend.getAsString()).get("nick_name"));
                row.add("content", letter.get("text"));
                row.add("add_time", letter.get("add_time"));
                rows.add(row);
            }
        }
        return page(rows, page, 10);
    }

    /** Five letters, newest first: the newest, or those older than the letter "before". */
    private JsonArray letters(String userId, String friendId, String before) {
        JsonArray result = new JsonArray();
        for (JsonObject letter : between(userId, friendId)) {
            if (result.size() < 5 && (before.isEmpty()
                    || Integer.parseInt(letter.get("id").getAsString()) < Integer.parseInt(before))) {
                result.add(letter(letter));
                if (letter.get("to").getAsString().equals(userId)) {
                    letter.remove("unread");
                }
            }
        }
        return result;
    }

    private JsonObject send(String userId, String friendId, String text) {
        user(userId);
        user(friendId);
        if (text.trim().isEmpty()) {
            throw new IllegalArgumentException("A letter needs some text");
        }
        JsonArray letters = db.getAsJsonArray("letters");
        JsonObject letter = new JsonObject();
        letter.addProperty("id", String.valueOf(letters.size() + 1));
        letter.addProperty("from", userId);
        letter.addProperty("to", friendId);
        letter.addProperty("text", text);
        letter.addProperty("add_time", now());
        letter.addProperty("unread", true);
        letters.add(letter);
        return letter(letter);
    }

    /**
     * A page of goods, four a page: a category's whose name holds the keyword ("list"), a topic's
     * ("topic", its id in nav_id) or all ("all"), sorted by "field_order" (price, hot or time).
     */
    private JsonArray goods(String kind, Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("goods")) {
            JsonObject item = e.getAsJsonObject();
            boolean in = kind.equals("all") || (kind.equals("topic") ? contains(item.getAsJsonArray("topics"), p.get("nav_id"))
                    : item.get("nav_id").getAsString().equals(p.get("nav_id")) && item.get("name").getAsString().contains(p.get("keyword")));
            if (in) {
                found.add(item);
            }
        }
        String[] sort = p.getOrDefault("sort", "time_desc").split("_");
        Comparator<JsonObject> order = sort[0].equals("time") ? Comparator.comparing(o -> o.get("add_time").getAsString())
                : Comparator.comparingDouble(o -> o.get(sort[0]).getAsDouble());
        found.sort(sort[1].equals("desc") ? order.reversed() : order);
        JsonArray items = new JsonArray();
        found.forEach(items::add);
        return page(items, p.get("page"), 4);
    }

    private String item(String id) {
        for (JsonElement e : db.getAsJsonArray("goods")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("id").getAsString().equals(id)) {
                return "<title>" + item.get("name").getAsString() + "</title><h1>" + item.get("name").getAsString()
                        + "</h1><p>" + item.get("price").getAsString() + "</p><img src=\"" + item.get("img").getAsString() + "\">";
            }
        }
        return "Not found";
    }
}
