// Stand-in for the app's server (not available here): a small working replacement of the API that
// ru.zalvero.api.ApiService calls, on the JDK's com.sun.net.httpserver and Gson. It serves the instance
// from src/main/assets/drupal.json (the same file as the app's "Local json" mode) with an ETag, the
// polls of stubs/server/polls.json, and keeps in memory what the endpoints change: accounts and
// tokens, discussions and messages, votes, ratings, fire labels, subscriptions and devices.
// Logical errors are answered as HTTP 200 with {"error":{"code","message"}}, as ApiSubscriber expects.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.LongSupplier;

import javax.imageio.ImageIO;

public class ZalveroServer {

    static final String KEYS = System.getProperty("zalvero.server.keys", "src/main/assets/keys.json");
    static final String POLLS = System.getProperty("zalvero.server.polls", "stubs/server/polls.json");

    /** The instance file it serves, read on each request: a test may serve data of its own, or change it. */
    public volatile String instanceFile = System.getProperty("zalvero.server.instance", "src/main/assets/drupal.json");

    /** The server's clock in Unix seconds: event status and the active-event list follow it. */
    public volatile LongSupplier clock = () -> System.currentTimeMillis() / 1000L;

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String apiKey;

    private int nextId = 1;
    private final Map<String, Account> accounts = new HashMap<>();          // "email:..." or "td:..." -> account
    private final Map<String, Account> accessTokens = new HashMap<>();
    private final Map<String, Account> refreshTokens = new HashMap<>();
    private final Map<Integer, Discussion> discussions = new LinkedHashMap<>();
    /** The polls by id, as their endpoints serve them: a test may close one by setting its "active" to false. */
    public final Map<Integer, JsonObject> polls = new LinkedHashMap<>();
    /** How many requests each endpoint path got: a test may check that a closed screen stops asking. */
    public final Map<String, Integer> requests = new ConcurrentHashMap<>();
    private final Map<Integer, Set<String>> voters = new HashMap<>();
    private final Map<String, Map<String, Integer>> ratings = new HashMap<>(); // "type/id" -> voter -> mark
    private final List<String[]> labels = new ArrayList<>();                 // {type, eventId, voter}
    private final Map<String, JsonObject> devices = new HashMap<>();         // fingerprint -> device
    private final Set<String> subscriptions = new LinkedHashSet<>();

    static class Account {
        int id;
        String name;
        String password;
    }

    static class Discussion {
        int id;
        int owner;
        long created;
        String thread;
        String companion;
        List<JsonObject> messages = new ArrayList<>();
    }

    static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** Listens on 127.0.0.1:port (0 picks a free port); call start() to serve. */
    public ZalveroServer(int port) throws IOException {
        apiKey = readJson(KEYS).get("apiKey").getAsString();
        for (JsonElement poll : readJson(POLLS).getAsJsonArray("polls")) {
            JsonObject p = poll.getAsJsonObject();
            for (JsonElement choice : p.getAsJsonArray("choices")) {
                choice.getAsJsonObject().addProperty("amount", 0);
            }
            p.addProperty("votes", 0);
            polls.put(p.get("id").getAsInt(), p);
            voters.put(p.get("id").getAsInt(), new HashSet<>());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** The port of keys.json's serverURL, where the app looks for its server. */
    public static int configuredPort() throws IOException {
        return URI.create(readJson(KEYS).get("serverURL").getAsString()).getPort();
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        ZalveroServer server = new ZalveroServer(args.length > 0 ? Integer.parseInt(args[0]) : configuredPort());
        server.start();
        System.out.println("Server stand-in listening on http://127.0.0.1:" + server.getPort() + "/");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("assets/")) {
                reply = image(path);
            } else if (!("Api-key " + apiKey).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                // registerDevice only looks at the HTTP status; every other call reads the error body.
                reply = path.equals("device") ? new Reply(401, "text/plain", new byte[0]) : error(403, "Invalid API key");
            } else {
                requests.merge(path, 1, Integer::sum);
                synchronized (this) {
                    reply = route(ex, ex.getRequestMethod(), path, path.split("/"));
                }
            }
        } catch (Exception e) {
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private Reply route(HttpExchange ex, String method, String path, String[] s) throws Exception {
        boolean get = method.equals("GET"), post = method.equals("POST");
        if (get && path.equals("project/info")) return instance(ex);
        if (get && s.length == 5 && path.startsWith("project/info/content/")) return contentEntity(s[3], Long.parseLong(s[4]));
        if (get && s.length == 4 && path.startsWith("content/events/") && s[3].equals("status")) return eventStatus(Integer.parseInt(s[2]));
        if (get && path.equals("content/events/active")) return activeEvents(ex);
        if (get && s.length == 2 && s[0].equals("content")) return contentList(s[1]);
        if (post && path.equals("device")) return device(ex, body(ex));
        if (path.equals("auth") && (post || method.equals("PUT"))) return post ? login(body(ex)) : refresh(body(ex));
        if (get && path.equals("discussions")) return discussions(ex);
        if (get && s.length == 3 && s[0].equals("discussion") && s[2].equals("messages")) return messages(ex, Integer.parseInt(s[1]));
        if (post && s.length == 3 && s[0].equals("discussion") && s[2].equals("message")) return addMessage(ex, Integer.parseInt(s[1]), body(ex));
        if (post && path.equals("discussion")) return createDiscussion(ex, body(ex));
        if (get && path.equals("polls")) return pollList(query(ex));
        if (get && s.length == 2 && s[0].equals("polls")) return poll(Integer.parseInt(s[1]));
        if (post && s.length == 3 && s[0].equals("polls") && s[2].equals("vote")) return vote(ex, Integer.parseInt(s[1]), body(ex));
        if (s.length == 3 && s[0].equals("rating") && (get || post)) return rating(ex, s[1], Long.parseLong(s[2]), post ? body(ex) : null);
        if (post && s.length == 2 && s[0].equals("labels")) return addLabel(ex, s[1], body(ex));
        if (get && s.length == 4 && path.startsWith("labels/info/")) return labelCounts(ex, s[2], s[3]);
        if (post && path.equals("subscriptions")) return subscribe(body(ex));
        Reply notFound = error(404, "Not found");
        return new Reply(404, notFound.type, notFound.body);
    }

    // --- instance ---

    private Reply instance(HttpExchange ex) throws Exception {
        byte[] bytes = Files.readAllBytes(Paths.get(instanceFile));
        StringBuilder etag = new StringBuilder("\"");
        // The images under assetsPathPrefix are served here, whatever port this server took.
        bytes = new String(bytes, StandardCharsets.UTF_8)
                .replace("127.0.0.1:" + configuredPort() + "/assets/", "127.0.0.1:" + getPort() + "/assets/").getBytes(StandardCharsets.UTF_8);
        for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
            etag.append(String.format("%02x", b));
        }
        etag.append('"');
        ex.getResponseHeaders().set("ETag", etag.toString());
        if (etag.toString().equals(ex.getRequestHeaders().getFirst("If-None-Match"))) {
            return new Reply(304, "application/json; charset=utf-8", new byte[0]);
        }
        return new Reply(200, "application/json; charset=utf-8", bytes);
    }

    private JsonObject data() throws IOException {
        return readJson(instanceFile).getAsJsonObject("data");
    }

    /** Entities of a type: the content group of that type, else the top-level array (image, menu...). */
    private static JsonArray entities(JsonObject data, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement group : optArray(data, "content")) {
            if (type.equals(optString(group.getAsJsonObject(), "type"))) {
                out.addAll(optArray(group.getAsJsonObject(), "data"));
            }
        }
        return out.size() == 0 ? optArray(data, type) : out;
    }

    private static JsonObject entity(JsonObject data, String type, long id) {
        for (JsonElement e : entities(data, type)) {
            if (e.getAsJsonObject().has("id") && e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private Reply contentReply(JsonObject data, String type, JsonArray items) {
        JsonArray content = new JsonArray();
        content.add(obj("type", type, "data", items));
        return ok(obj("data", obj("content", content, "image", optArray(data, "image"))));
    }

    private Reply contentList(String type) throws IOException {
        JsonObject data = data();
        return contentReply(data, type, entities(data, type));
    }

    private Reply contentEntity(String type, long id) throws IOException {
        JsonObject data = data();
        JsonObject entity = entity(data, type, id);
        if (entity == null) return error(404, "Not exists");
        JsonArray items = new JsonArray();
        items.add(entity);
        return contentReply(data, type, items);
    }

    // --- events, following the clock ---

    private static long time(JsonObject event, String key) {
        return event.has(key) ? event.get(key).getAsLong() : 0L;
    }

    private Reply eventStatus(int eventId) throws IOException {
        JsonObject event = entity(data(), "event", eventId);
        if (event == null) return error(404, "Event not found");
        long now = clock.getAsLong();
        return ok(obj("status", time(event, "dateStart") <= now && now < time(event, "dateEnd") ? "1" : "0"));
    }

    /** The events running now, and the next one: after the previous (fire) event ends, else after now. */
    private Reply activeEvents(HttpExchange ex) throws IOException {
        JsonObject data = data();
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement e : entities(data, "event")) events.add(e.getAsJsonObject());
        events.sort(Comparator.comparingLong(e -> time(e, "dateStart")));
        long now = clock.getAsLong();
        String prevParam = query(ex).get("previousEventId");
        int prevId = prevParam == null ? 0 : Integer.parseInt(prevParam);
        JsonObject previous = prevId > 0 ? entity(data, "event", prevId) : null;
        long after = previous != null ? time(previous, "dateEnd") : now;
        JsonArray active = new JsonArray();
        int next = -1;
        for (JsonObject e : events) {
            int id = e.get("id").getAsInt();
            if (time(e, "dateStart") <= now && now < time(e, "dateEnd")) active.add(id);
            if (next == -1 && id != prevId && time(e, "dateStart") >= after) next = id;
        }
        return ok(obj("events", active, "nextEventId", next));
    }

    // --- devices, sign-in ---

    private Reply device(HttpExchange ex, JsonObject body) {
        JsonObject device = optObject(body, "device");
        String fingerprint = optString(device, "fingerprint");
        devices.put(fingerprint.isEmpty() ? header(ex, "X-API-Fingerprint") : fingerprint, body);
        return ok(result());
    }

    private Reply login(JsonObject body) {
        JsonObject user = optObject(body, "user");
        if (user.has("social")) {
            // Phone sign-in: the Digits verify-credentials header names the session's oauth_token.
            JsonObject social = optObject(user, "social");
            String credentials = optString(social, "access_token");
            int at = credentials.indexOf("oauth_token=\"");
            if (!"td".equals(optString(social, "provider")) || at < 0) return error(3837, "No user with this phone number");
            String token = credentials.substring(at + 13, credentials.indexOf('"', at + 13));
            Account account = accounts.get("td:" + token);
            boolean isNew = account == null;
            if (isNew) account = newAccount("td:" + token, "Phone user", null);
            return authAnswer(account, isNew);
        }
        String email = optString(user, "email").trim().toLowerCase();
        String password = optString(user, "password");
        String name = optString(user, "name");
        if (email.indexOf('@') < 1 || password.isEmpty()) return error(35860, "Wrong e-mail or password");
        Account account = accounts.get("email:" + email);
        if (account != null && !name.isEmpty()) return error(35861, "This e-mail is already registered");
        if (account != null && !account.password.equals(password)) return error(35860, "Wrong e-mail or password");
        boolean isNew = account == null;
        if (isNew) account = newAccount("email:" + email, name.isEmpty() ? email.substring(0, email.indexOf('@')) : name.replace('_', ' '), password);
        return authAnswer(account, isNew);
    }

    private Reply refresh(JsonObject body) {
        Account account = refreshTokens.get(optString(optObject(body, "user"), "refresh_token"));
        if (account == null) return error(401, "Session expired, please sign in again");
        return authAnswer(account, false);
    }

    private Account newAccount(String login, String name, String password) {
        Account account = new Account();
        account.id = nextId++;
        account.name = name;
        account.password = password;
        accounts.put(login, account);
        return account;
    }

    private Reply authAnswer(Account account, boolean isNew) {
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        accessTokens.put(access, account);
        refreshTokens.put(refresh, account);
        return ok(obj("user", obj("id", account.id, "refresh_token", refresh, "display_name", account.name, "is_new_user", isNew),
                "authorization", obj("access_token", obj("token_type", "Bearer", "expires_in", 30L * 24 * 3600, "value", access))));
    }

    /** The signed-in caller: X-Api-Authorization is "Bearer <value>"; null when empty or unknown. */
    private Account caller(HttpExchange ex) {
        String value = header(ex, "X-Api-Authorization");
        return accessTokens.get(value.substring(value.indexOf(' ') + 1));
    }

    /** Who votes, rates or marks: the signed-in user, else the device. */
    private String voter(HttpExchange ex) {
        Account account = caller(ex);
        return account != null ? "user:" + account.id : "device:" + header(ex, "X-API-Fingerprint");
    }

    // --- discussions (signed-in users only) ---

    private Reply discussions(HttpExchange ex) {
        Account account = caller(ex);
        if (account == null) return error(401, "Authorization required");
        JsonArray items = new JsonArray();
        for (Discussion d : discussions.values()) {
            if (d.owner != account.id) continue;
            JsonArray ids = new JsonArray();
            for (JsonObject m : d.messages) ids.add(m.get("id"));
            items.add(obj("id", d.id, "thread", d.thread, "created", d.created, "companionNames", new String[]{d.companion}, "messageIds", ids));
        }
        return ok(obj("items", items));
    }

    private Reply messages(HttpExchange ex, int id) {
        Account account = caller(ex);
        if (account == null) return error(401, "Authorization required");
        Discussion d = discussions.get(id);
        if (d == null || d.owner != account.id) return error(404, "Discussion not found");
        JsonArray items = new JsonArray();
        for (JsonObject m : d.messages) items.add(m);
        return ok(obj("items", items));
    }

    private Reply addMessage(HttpExchange ex, int id, JsonObject body) {
        Account account = caller(ex);
        if (account == null) return error(401, "Authorization required");
        Discussion d = discussions.get(id);
        if (d == null || d.owner != account.id) return error(404, "Discussion not found");
        String text = optString(optObject(body, "message"), "text");
        Reply invalid = checkText(text);
        if (invalid != null) return invalid;
        return ok(obj("message", newMessage(d, account, text)));
    }

    private Reply createDiscussion(HttpExchange ex, JsonObject body) throws IOException {
        Account account = caller(ex);
        if (account == null) return error(401, "Authorization required");
        JsonObject request = optObject(body, "discussion");
        String text = optString(request, "message");
        Reply invalid = checkText(text);
        if (invalid != null) return invalid;
        JsonObject expert = entity(data(), "user", request.has("uid") ? request.get("uid").getAsLong() : 0L);
        if (expert == null) return error(404, "Expert not found");
        Discussion d = new Discussion();
        d.id = nextId++;
        d.owner = account.id;
        d.created = clock.getAsLong();
        d.thread = optString(request, "thread");
        // the list names the other party: the expert the question went to (companionName is the asker's own name)
        d.companion = (optString(expert, "name") + " " + optString(expert, "surName")).trim();
        discussions.put(d.id, d);
        return ok(obj("discussion", obj("id", d.id, "message", obj("id", newMessage(d, account, text).get("id")))));
    }

    /** Empty text is refused; so are characters beyond the Basic Multilingual Plane (22007, invalid symbol). */
    private Reply checkText(String text) {
        if (text.trim().isEmpty()) return error(400, "The message is empty");
        if (text.codePoints().anyMatch(Character::isSupplementaryCodePoint)) return error(22007, "Invalid symbol");
        return null;
    }

    private JsonObject newMessage(Discussion d, Account account, String text) {
        JsonObject m = obj("id", nextId++, "uid", account.id, "created", clock.getAsLong(), "text", text);
        d.messages.add(m);
        return m;
    }

    // --- polls ---

    private JsonObject pollJson(JsonObject p) {
        JsonObject copy = p.deepCopy();
        copy.remove("sectionType");
        copy.remove("sectionId");
        return copy;
    }

    private Reply pollList(Map<String, String> query) {
        JsonArray list = new JsonArray();
        for (JsonObject p : polls.values()) {
            boolean match = true;
            for (Map.Entry<String, String> q : query.entrySet()) {
                match &= q.getKey().equals(optString(p, "sectionType")) && q.getValue().equals(optString(p, "sectionId"));
            }
            if (match) list.add(pollJson(p));
        }
        return ok(obj("polls", list));
    }

    private Reply poll(int id) {
        JsonObject p = polls.get(id);
        if (p == null) return error(404, "Poll not found");
        JsonArray list = new JsonArray();
        list.add(pollJson(p));
        return ok(obj("polls", list));
    }

    /** Code 2: the poll is closed; code 1: this voter has voted already. */
    private Reply vote(HttpExchange ex, int id, JsonObject body) {
        JsonObject p = polls.get(id);
        if (p == null) return error(404, "Poll not found");
        if (!p.get("active").getAsBoolean()) return error(2, "Voting is closed");
        String voter = voter(ex);
        if (voters.get(id).contains(voter)) return error(1, "You have already voted");
        Set<String> keys = new LinkedHashSet<>();
        for (JsonElement key : optArray(body, "choices")) keys.add(key.getAsString());
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement choice : p.getAsJsonArray("choices")) {
            if (keys.contains(optString(choice.getAsJsonObject(), "key"))) chosen.add(choice.getAsJsonObject());
        }
        if (chosen.isEmpty() || chosen.size() != keys.size() || (chosen.size() > 1 && !p.get("is_multiple").getAsBoolean())) {
            return error(400, "Invalid choice");
        }
        for (JsonObject choice : chosen) choice.addProperty("amount", choice.get("amount").getAsInt() + 1);
        p.addProperty("votes", p.get("votes").getAsInt() + 1);
        voters.get(id).add(voter);
        return ok(result());
    }

    // --- ratings ---

    /** Average and number of marks; code 1: rated already, 404: no such entity. */
    private Reply rating(HttpExchange ex, String type, long id, JsonObject body) throws IOException {
        if (entity(data(), type, id) == null) return error(404, "Not exists");
        Map<String, Integer> marks = ratings.computeIfAbsent(type + "/" + id, k -> new LinkedHashMap<>());
        if (body != null) {
            int mark = body.has("rating") ? body.get("rating").getAsInt() : 0;
            if (mark < 1 || mark > 5) return error(400, "The rating must be from 1 to 5");
            if (marks.containsKey(voter(ex))) return error(1, "Already rated");
            marks.put(voter(ex), mark);
        }
        float sum = 0;
        for (int mark : marks.values()) sum += mark;
        return ok(obj("rating", marks.isEmpty() ? 0F : sum / marks.size(), "count", marks.size()));
    }

    // --- fire labels ---

    private Reply addLabel(HttpExchange ex, String type, JsonObject body) throws IOException {
        int eventId = body.has("session_id") ? body.get("session_id").getAsInt() : 0;
        if (entity(data(), "event", eventId) == null) return error(404, "Event not found");
        labels.add(new String[]{type, String.valueOf(eventId), voter(ex)});
        return ok(result());
    }

    private Reply labelCounts(HttpExchange ex, String eventId, String type) {
        String voter = voter(ex);
        Set<String> people = new HashSet<>();
        int mine = 0, all = 0;
        for (String[] label : labels) {
            if (!label[0].equals(type) || !label[1].equals(eventId)) continue;
            all++;
            people.add(label[2]);
            if (label[2].equals(voter)) mine++;
        }
        return ok(obj("data", obj("countAllPeople", people.size(), "countMyLabels", mine, "countAllLabels", all)));
    }

    // --- subscriptions ---

    private Reply subscribe(JsonObject body) {
        String email = optString(body, "email").trim().toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "Please enter a valid e-mail address");
        subscriptions.add(email);
        return ok(result());
    }

    // --- images under assetsPathPrefix: one solid colour per file name ---

    private Reply image(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536F, 0.5F, 0.8F);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    // --- helpers ---

    private Reply ok(JsonObject answer) {
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private Reply error(int code, String message) {
        return ok(obj("error", obj("code", code, "message", message)));
    }

    private JsonObject result() {
        return obj("result", "ok");
    }

    /** A JSON object from key/value pairs; values that aren't JSON yet go through Gson. */
    private JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], pairs[i + 1] instanceof JsonElement ? (JsonElement) pairs[i + 1] : gson.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    private static JsonObject readJson(String file) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            JsonElement body = new JsonParser().parse(out.toString("UTF-8"));
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    private static Map<String, String> query(HttpExchange ex) throws UnsupportedEncodingException {
        Map<String, String> map = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static String header(HttpExchange ex, String name) {
        String value = ex.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static String optString(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    private static JsonObject optObject(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static JsonArray optArray(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }
}
