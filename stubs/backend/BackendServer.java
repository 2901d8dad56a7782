/*
 * Stand-in for the app's backend REST server, which can't be had here. It answers the paths of
 * src/main/assets/rest.properties under /api/v1/ on 127.0.0.1, with the categories, topics, groups,
 * trivia cards, posts, articles and purchase products of stubs/backend/data.json (another file
 * through the system property alvovel.backend.data). Per user it keeps, in memory, the submitted
 * answers, which make each topic's triviaStats and the scores, and the purchased products. The
 * bearer token of a request is the user's identity; requests without one get the data without
 * user state. Run it with `backend.BackendServer [port]` (else the system property
 * alvovel.backend.port, else 8080); tests call start(0) for a free port and stop() at the end.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class BackendServer {
    public static final String BASE_PATH = "/api/v1/";
    public static final String DEFAULT_DATA_FILE = "stubs/backend/data.json";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final JsonObject data;
    /**
     * Per token, the last answer given to each card id: true for a correct one.
     */
    private final Map<String, Map<String, Boolean>> answersByUser = new HashMap<>();
    /**
     * Per token, the ids of the purchase products bought, in the order they were reported.
     */
    private final Map<String, Set<String>> purchasesByUser = new HashMap<>();

    private BackendServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /**
     * Starts the server on the given port (0 picks a free one) with the data file named by
     * alvovel.backend.data, else stubs/backend/data.json relative to the working directory.
     */
    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("alvovel.backend.data", DEFAULT_DATA_FILE)));
    }

    public static BackendServer start(int port, Path dataFile) throws IOException {
        JsonObject data;
        // The parser is lenient, so the file may open with a comment.
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(server, data);
        server.createContext(BASE_PATH, backend::handle);
        server.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The value for the app's alvovel.api.url setting, ending in "/" as the paths expect.
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("alvovel.backend.port", 8080);
        BackendServer backend = start(port);
        System.out.println("Backend stand-in listening at " + backend.getBaseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            String user = userOf(exchange);
            // One request at a time, so the answers and purchases never change halfway through a
            // reply.
            synchronized (this) {
                route(exchange, method, path, query, user);
            }
        } catch (RuntimeException e) {
            sendError(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, String method, String path, Map<String, String> query, String user) throws IOException {
        if (path.equals("content")) {
            if (!method.equals("GET") && !method.equals("POST")) {
                sendError(exchange, 405, "method not allowed");
            } else {
                content(exchange, query, user);
            }
        } else if (path.startsWith("topics/") && method.equals("GET")) {
            JsonObject topic = find("topics", path.substring("topics/".length()));
            if (topic == null) {
                sendError(exchange, 404, "no such topic");
            } else {
                send(exchange, 200, withStats(topic, user));
            }
        } else if (path.startsWith("answers/") && method.equals("POST")) {
            submitAnswer(exchange, path.substring("answers/".length()), user);
        } else if (path.startsWith("scores/topics/") && method.equals("GET")) {
            JsonObject topic = find("topics", path.substring("scores/topics/".length()));
            if (user == null) {
                sendError(exchange, 401, "missing bearer token");
            } else if (topic == null) {
                sendError(exchange, 404, "no such topic");
            } else {
                send(exchange, 200, statsOf(topic.get("id").getAsString(), user));
            }
        } else if (path.equals("scores/overall") && method.equals("GET")) {
            if (user == null) {
                sendError(exchange, 401, "missing bearer token");
            } else {
                send(exchange, 200, overallScore(user));
            }
        } else if (path.equals("purchase-products") && method.equals("GET")) {
            send(exchange, 200, data.getAsJsonArray("purchaseProducts"));
        } else if (path.equals("purchases") && method.equals("GET")) {
            if (user == null) {
                sendError(exchange, 401, "missing bearer token");
            } else {
                JsonArray purchased = new JsonArray();
                for (String id : purchasesByUser.getOrDefault(user, Collections.emptySet())) {
                    purchased.add(find("purchaseProducts", id));
                }
                send(exchange, 200, purchased);
            }
        } else if (path.equals("purchases/report") && method.equals("POST")) {
            reportPurchase(exchange, user);
        } else {
            sendError(exchange, 404, "no such endpoint: " + method + " " + path);
        }
    }

    /**
     * The lists, picked by "kind": categories, topics (optionally of one categoryId) and the
     * groups, trivia cards, posts or articles of one topicId (all of them without it).
     */
    private void content(HttpExchange exchange, Map<String, String> query, String user) throws IOException {
        String kind = query.getOrDefault("kind", "");
        switch (kind) {
            case "categories":
                send(exchange, 200, data.getAsJsonArray("categories"));
                break;
            case "topics":
                JsonArray topics = new JsonArray();
                for (JsonElement topic : select("topics", "categoryId", query.get("categoryId"))) {
                    topics.add(withStats(topic.getAsJsonObject(), user));
                }
                send(exchange, 200, topics);
                break;
            case "groups":
            case "trivia":
            case "posts":
            case "articles":
                send(exchange, 200, select(kind, "topicId", query.get("topicId")));
                break;
            default:
                sendError(exchange, 404, "no such kind: " + kind);
        }
    }

    /**
     * Records the answer {"pass": true|false} to one card for the user, replacing an earlier
     * answer to the same card.
     */
    private void submitAnswer(HttpExchange exchange, String cardId, String user) throws IOException {
        JsonObject body = readBody(exchange);
        if (user == null) {
            sendError(exchange, 401, "missing bearer token");
        } else if (find("trivia", cardId) == null) {
            sendError(exchange, 404, "no such card");
        } else if (body == null || !body.has("pass") || !body.get("pass").isJsonPrimitive()
                || !body.getAsJsonPrimitive("pass").isBoolean()) {
            sendError(exchange, 400, "body must be {\"pass\": true|false}");
        } else {
            answersByUser.computeIfAbsent(user, key -> new HashMap<>()).put(cardId, body.get("pass").getAsBoolean());
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            send(exchange, 200, reply);
        }
    }

    /**
     * Records the product whose androidProductId matches the reported productId, ignoring case,
     * and answers {"success": true}. An unknown product gets a reply without "success", which
     * the app reads as a failed transaction.
     */
    private void reportPurchase(HttpExchange exchange, String user) throws IOException {
        JsonObject body = readBody(exchange);
        if (user == null) {
            sendError(exchange, 401, "missing bearer token");
        } else if (body == null || !body.has("productId") || !body.get("productId").isJsonPrimitive()) {
            sendError(exchange, 400, "body must hold productId");
        } else {
            String productId = body.get("productId").getAsString();
            JsonObject product = null;
            for (JsonElement element : data.getAsJsonArray("purchaseProducts")) {
                if (element.getAsJsonObject().get("androidProductId").getAsString().equalsIgnoreCase(productId)) {
                    product = element.getAsJsonObject();
                    break;
                }
            }
            JsonObject reply = new JsonObject();
            if (product == null) {
                reply.addProperty("error", "unknown productId: " + productId);
            } else {
                purchasesByUser.computeIfAbsent(user, key -> new LinkedHashSet<>()).add(product.get("id").getAsString());
                reply.addProperty("success", true);
            }
            send(exchange, 200, reply);
        }
    }

    /**
     * A copy of the topic with the user's triviaStats; for a guest, the topic as it is.
     */
    private JsonObject withStats(JsonObject topic, String user) {
        if (user == null) {
            return topic;
        }
        JsonObject copy = topic.deepCopy();
        copy.add("triviaStats", statsOf(topic.get("id").getAsString(), user));
        return copy;
    }

    /**
     * pass and fail count the user's right and wrong answers to the topic's cards, total is the
     * number of its cards, and score gives one point a correct answer.
     */
    private JsonObject statsOf(String topicId, String user) {
        Map<String, Boolean> answers = answersByUser.getOrDefault(user, Collections.emptyMap());
        int pass = 0;
        int fail = 0;
        int total = 0;
        for (JsonElement element : select("trivia", "topicId", topicId)) {
            total++;
            Boolean answer = answers.get(element.getAsJsonObject().get("id").getAsString());
            if (answer != null) {
                if (answer) {
                    pass++;
                } else {
                    fail++;
                }
            }
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("pass", pass);
        stats.addProperty("fail", fail);
        stats.addProperty("total", total);
        stats.addProperty("score", pass);
        return stats;
    }

    /**
     * The sums over all topics, and in topicProgress.completed the topics whose every card the
     * user has answered.
     */
    private JsonObject overallScore(String user) {
        int pass = 0;
        int fail = 0;
        int completed = 0;
        for (JsonElement element : data.getAsJsonArray("topics")) {
            JsonObject stats = statsOf(element.getAsJsonObject().get("id").getAsString(), user);
            pass += stats.get("pass").getAsInt();
            fail += stats.get("fail").getAsInt();
            int total = stats.get("total").getAsInt();
            if (total > 0 && stats.get("pass").getAsInt() + stats.get("fail").getAsInt() == total) {
                completed++;
            }
        }
        JsonObject progress = new JsonObject();
        progress.addProperty("completed", completed);
        JsonObject score = new JsonObject();
        score.addProperty("pass", pass);
        score.addProperty("fail", fail);
        score.addProperty("score", pass);
        score.add("topicProgress", progress);
        return score;
    }

    /**
     * The entries of a data list whose key equals value, or all of them when value is null.
     */
    private JsonArray select(String list, String key, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(list)) {
            JsonObject item = element.getAsJsonObject();
            if (value == null || item.has(key) && item.get(key).getAsString().equals(value)) {
                result.add(item);
            }
        }
        return result;
    }

    private JsonObject find(String list, String id) {
        JsonArray found = select(list, "id", id);
        return found.size() > 0 ? found.get(0).getAsJsonObject() : null;
    }

    /**
     * The token after "Bearer " in the Authorization header, or null when there is none.
     */
    private static String userOf(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        String token = authorization.substring("Bearer ".length()).trim();
        return token.isEmpty() ? null : token;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /**
     * The request body as a JSON object, or null when it is not one.
     */
    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement body = JsonParser.parseString(text);
            return body.isJsonObject() ? body.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        send(exchange, status, error);
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
