/*
 * Stand-in for the VK API server (api.vk.com), which can't be had. It answers, on 127.0.0.1 only, the VK API
 * methods that the built VK SDK's jobs call (the shortcut's and the links' app lookup apps.resolveUrl, the web apps'
 * storage, survey, phone number, e-mail and group checks, the people search, the anonymous token), computed from
 * vk.json (the VK account, a few users, groups with the messages each user allowed, and web apps) and from the state
 * that calls change (storage, declined surveys, tokens), in the shapes the SDK's parsers read. Errors are the VK API's
 * {"error": {"error_code": .., "error_msg": ..}}.
 *
 * The VK ID sign-in is not rebuilt either: a call with an access token that this server did not hand out as
 * anonymous is a session of the data's one account (the VK ID stand-in's), until a test's own call ends it
 * (endSession) or deactivates the account.
 *
 * Run standalone: mvn -q test-compile exec:java@vk-api-server [-Dvk.api.server.port=8081]
 * In tests: VkApiServer vk = new VkApiServer(); vk.start(0) (its own port) or vk.startOn(musicServer) (the music
 * server's port, as the app reaches both through one HTTP proxy); ... vk.stop();
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers each request in handle, which reads form fields from the body and then from the query
 * string, where a body field wins over a query field of the same name. Under the server's lock, it
 * either issues an anonymous token or passes the method name to call, which dispatches by name.
 * Each method first resolves its caller from the access token and its app or group from ids, and
 * any ApiError becomes an error object sent with status 200. Storage and allowed-message entries
 * are created inside the loaded JSON objects on first use, so calls change that data in memory.
 */
public final class VkApiServer {
    private static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern APP_LINK = Pattern.compile("/app(\\d+)(?:_-?\\d+)?/?");

    private final long account;
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<Long, JsonObject> groups = new LinkedHashMap<>();
    private final Map<Long, JsonObject> apps = new LinkedHashMap<>();
    private final Set<String> anonymousTokens = new HashSet<>();
    private final Set<String> expiredAnonymousTokens = new HashSet<>();
    private final Set<String> endedSessions = new HashSet<>();
    private final Set<Long> deactivated = new HashSet<>();
    private final Set<Long> declinedSurveys = new HashSet<>();
    private HttpServer http;

    /** Test-only: while set, every call is answered 503. */
    public volatile boolean down;

    /** A server over the data that ships beside this class. */
    public VkApiServer() throws IOException {
        this(VkApiServer.class.getResourceAsStream("vk.json"));
    }

    public VkApiServer(InputStream data) throws IOException {
        JsonObject root;
        try (InputStreamReader in = new InputStreamReader(data, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(in).getAsJsonObject();
        }
        account = root.get("account").getAsLong();
        for (JsonElement u : root.getAsJsonArray("users")) users.put(u.getAsJsonObject().get("id").getAsLong(), u.getAsJsonObject());
        for (JsonElement g : root.getAsJsonArray("groups")) groups.put(g.getAsJsonObject().get("id").getAsLong(), g.getAsJsonObject());
        for (JsonElement a : root.getAsJsonArray("apps")) apps.put(a.getAsJsonObject().get("id").getAsLong(), a.getAsJsonObject());
    }

    /** Binds 127.0.0.1 on the port (0: a free one) and returns the base URL, e.g. http://127.0.0.1:41235 */
    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Answers the VK API's paths on the music server's port. */
    public void startOn(MusicServer music) {
        music.serve("/method/", this::handle);
        music.serve("/get_anonym_token", this::handle);
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** Test-only: calls with this access token fail as an ended session (error 5). */
    public synchronized void endSession(String token) {
        endedSessions.add(token);
    }

    /** Test-only: the account's sessions fail as a deactivated user's (error 3610). */
    public synchronized void deactivateAccount() {
        deactivated.add(account);
    }

    /** Test-only: every anonymous token handed out so far has expired (error 1116). */
    public synchronized void expireAnonymousTokens() {
        expiredAnonymousTokens.addAll(anonymousTokens);
        anonymousTokens.clear();
    }

    /** Test-only: the value the account's web app keeps under the key (storage.set), or null. */
    public synchronized String storage(long appId, String key) {
        JsonObject kept = storageOf(apps.get(appId), account);
        return kept.has(key) ? kept.get(key).getAsString() : null;
    }

    public static void main(String[] args) throws IOException {
        VkApiServer server = args.length > 0 ? new VkApiServer(new FileInputStream(args[0])) : new VkApiServer();
        System.out.println("VK API server stand-in at " + server.start(Integer.getInteger("vk.api.server.port", 8081)));
    }

    // ---- HTTP plumbing ----

    /** A VK API error answer. */
    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = URI.create(ex.getRequestURI().toString()).getPath();
            Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) parseForm(query).forEach(form::putIfAbsent);
            if (down) {
                ex.sendResponseHeaders(503, -1);
                return;
            }
            JsonObject answer = new JsonObject();
            synchronized (this) {
                try {
                    if (path.equals("/get_anonym_token")) {
                        String token = "anonym-" + UUID.randomUUID();
                        anonymousTokens.add(token);
                        answer.addProperty("token", token);
                        answer.addProperty("expired_at", System.currentTimeMillis() / 1000 + 86400);
                    } else if (path.startsWith("/method/")) {
                        answer.add("response", call(path.substring("/method/".length()), form));
                    } else {
                        ex.sendResponseHeaders(404, -1);
                        return;
                    }
                } catch (ApiError e) {
                    JsonObject error = new JsonObject();
                    error.addProperty("error_code", e.code);
                    error.addProperty("error_msg", e.getMessage());
                    answer = new JsonObject();
                    answer.add("error", error);
                }
            }
            byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    // ---- the methods ----

    /** The caller: the account for a session token, null for an anonymous one; a failed token is an error. */
    private Long caller(Map<String, String> form) {
        String token = form.get("access_token");
        if (token == null || token.isEmpty()) throw new ApiError(5, "User authorization failed: no access_token passed.");
        if (expiredAnonymousTokens.contains(token)) throw new ApiError(1116, "Anonymous token has expired");
        if (anonymousTokens.contains(token)) return null;
        if (endedSessions.contains(token)) throw new ApiError(5, "User authorization failed: invalid session.");
        if (deactivated.contains(account)) throw new ApiError(3610, "User is deactivated");
        return account;
    }

    private long user(Map<String, String> form) {
        Long user = caller(form);
        if (user == null) throw new ApiError(5, "User authorization failed: a user's token is needed.");
        return user;
    }

    private static String param(Map<String, String> form, String name) {
        String value = form.get(name);
        if (value == null || value.isEmpty()) throw new ApiError(100, "One of the parameters specified was missing or invalid: " + name + " is undefined");
        return value;
    }

    private static long longParam(Map<String, String> form, String name) {
        try {
            return Long.parseLong(param(form, name));
        } catch (NumberFormatException e) {
            throw new ApiError(100, "One of the parameters specified was missing or invalid: " + name + " not integer");
        }
    }

    private static int intParam(Map<String, String> form, String name, int fallback) {
        String value = form.get(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    private JsonObject app(Map<String, String> form) {
        JsonObject app = apps.get(longParam(form, "app_id"));
        if (app == null) throw new ApiError(100, "One of the parameters specified was missing or invalid: app_id is invalid");
        return app;
    }

    private JsonObject group(Map<String, String> form) {
        JsonObject group = groups.get(longParam(form, "group_id"));
        if (group == null) throw new ApiError(100, "One of the parameters specified was missing or invalid: group_id is invalid");
        return group;
    }

    private static JsonObject storageOf(JsonObject app, long user) {
        return userEntry(app, "storage", user, new JsonObject()).getAsJsonObject();
    }

    private static boolean member(JsonObject group, long user) {
        for (JsonElement id : group.getAsJsonArray("members")) if (id.getAsLong() == user) return true;
        return false;
    }

    private static JsonArray allowedMessages(JsonObject group, long user) {
        return userEntry(group, "allowed_messages", user, new JsonArray()).getAsJsonArray();
    }

    /** The user's entry in the holder's field (a map by user id), the given empty one added where it has none. */
    private static JsonElement userEntry(JsonObject holder, String field, long user, JsonElement empty) {
        if (!holder.has(field)) holder.add(field, new JsonObject());
        JsonObject byUser = holder.getAsJsonObject(field);
        if (!byUser.has(String.valueOf(user))) byUser.add(String.valueOf(user), empty);
        return byUser.get(String.valueOf(user));
    }

    /** The app's signature of the values: HMAC-SHA256 with the app's secret key, in URL-safe base64. */
    private static String sign(JsonObject app, String values) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(app.get("secret").getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(values.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject userObject(JsonObject user, String fields) {
        JsonObject out = new JsonObject();
        out.add("id", user.get("id"));
        out.add("first_name", user.get("first_name"));
        out.add("last_name", user.get("last_name"));
        for (String field : (fields == null ? "" : fields).split(",")) {
            if (user.has(field.trim())) out.add(field.trim(), user.get(field.trim()));
        }
        return out;
    }

    private JsonElement call(String method, Map<String, String> form) {
        switch (method) {
            case "users.search": {
                caller(form);
                String q = form.getOrDefault("q", "").toLowerCase();
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject user : users.values()) {
                    String name = (user.get("first_name").getAsString() + " " + user.get("last_name").getAsString()).toLowerCase();
                    if (!name.contains(q)) continue;
                    if (intParam(form, "sex", 0) != 0 && user.get("sex").getAsInt() != intParam(form, "sex", 0)) continue;
                    if (intParam(form, "city", 0) != 0 && user.get("city").getAsInt() != intParam(form, "city", 0)) continue;
                    if (intParam(form, "country", 0) != 0 && user.get("country").getAsInt() != intParam(form, "country", 0)) continue;
                    if (intParam(form, "status", 0) != 0 && user.get("relation").getAsInt() != intParam(form, "status", 0)) continue;
                    if (intParam(form, "age_from", 0) != 0 && user.get("age").getAsInt() < intParam(form, "age_from", 0)) continue;
                    if (intParam(form, "age_to", 0) != 0 && user.get("age").getAsInt() > intParam(form, "age_to", 0)) continue;
                    found.add(user);
                }
                int offset = intParam(form, "offset", 0), count = intParam(form, "count", 20);
                JsonArray items = new JsonArray();
                for (int i = offset; i < Math.min(found.size(), offset + count); i++) items.add(userObject(found.get(i), form.get("fields")));
                JsonObject out = new JsonObject();
                out.addProperty("count", found.size());
                out.add("items", items);
                return out;
            }
            case "apps.resolveUrl": {
                long user = user(form);
                Matcher link = APP_LINK.matcher(URI.create(param(form, "url")).getPath());
                JsonObject app = link.matches() ? apps.get(Long.parseLong(link.group(1))) : null;
                if (app == null) throw new ApiError(104, "Not found");
                // The launch parameters the app's page gets, signed with its key.
                String launch = "vk_app_id=" + app.get("id").getAsLong() + (form.get("ref") == null ? ""
                        : "&vk_ref=" + URLEncoder.encode(form.get("ref"), StandardCharsets.UTF_8)) + "&vk_user_id=" + user;
                JsonObject embedded = new JsonObject();
                embedded.addProperty("view_url", app.get("view_url").getAsString() + "?" + launch + "&sign=" + sign(app, launch));
                JsonObject appInfo = new JsonObject();
                appInfo.add("id", app.get("id"));
                appInfo.add("title", app.get("title"));
                appInfo.addProperty("is_game", app.has("is_game") && app.get("is_game").getAsBoolean());
                JsonObject out = new JsonObject();
                out.add("app", appInfo);
                out.add("embedded_url", embedded);
                out.addProperty("group_id", 0);
                return out;
            }
            case "storage.get": {
                JsonObject kept = storageOf(app(form), user(form));
                JsonArray out = new JsonArray();
                for (String key : param(form, "keys").split(",")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("key", key);
                    item.addProperty("value", kept.has(key) ? kept.get(key).getAsString() : "");
                    out.add(item);
                }
                return out;
            }
            case "storage.getKeys": {
                List<String> keys = new ArrayList<>(storageOf(app(form), user(form)).keySet());
                int offset = intParam(form, "offset", 0), count = intParam(form, "count", 100);
                JsonArray out = new JsonArray();
                for (int i = offset; i < Math.min(keys.size(), offset + count); i++) out.add(keys.get(i));
                return out;
            }
            case "storage.set": {
                JsonObject kept = storageOf(app(form), user(form));
                String value = form.getOrDefault("value", "");
                if (value.isEmpty()) kept.remove(param(form, "key"));
                else kept.addProperty(param(form, "key"), value);
                return GSON.toJsonTree(1);
            }
            case "groups.getById": {
                long user = user(form);
                JsonObject group = group(form);
                JsonObject out = new JsonObject();
                out.add("id", group.get("id"));
                out.add("name", group.get("name"));
                out.addProperty("is_closed", group.has("is_closed") && group.get("is_closed").getAsBoolean() ? 1 : 0);
                out.addProperty("is_member", member(group, user) ? 1 : 0);
                JsonArray list = new JsonArray();
                list.add(out);
                return list;
            }
            case "groups.isMember": {
                long user = user(form);
                JsonObject group = group(form);
                long asked = longParam(form, "user_id");
                // A closed group shows its members to its members only.
                if (group.has("is_closed") && group.get("is_closed").getAsBoolean() && !member(group, user)) {
                    throw new ApiError(15, "Access denied: the group's members are hidden");
                }
                return GSON.toJsonTree(member(group, asked) ? 1 : 0);
            }
            case "apps.getPhoneNumber":
            case "apps.getEmail": {
                long user = user(form);
                JsonObject app = app(form);
                String field = method.equals("apps.getEmail") ? "email" : "phone";
                String value = users.get(user).get(field).getAsString();
                JsonObject out = new JsonObject();
                out.addProperty(method.equals("apps.getEmail") ? "email" : "phone_number", value);
                out.addProperty("sign", sign(app, value + "&" + user));
                return out;
            }
            case "messages.isMessagesFromGroupAllowed": {
                user(form);
                JsonArray allowed = allowedMessages(group(form), longParam(form, "user_id"));
                JsonObject out = new JsonObject();
                out.addProperty("is_allowed", allowed.size() > 0 ? 1 : 0);
                out.add("intents", allowed);
                return out;
            }
            case "survey.getSurveyData": {
                user(form);
                JsonObject app = app(form);
                JsonObject out = new JsonObject();
                boolean match = app.has("survey") && !declinedSurveys.contains(app.get("id").getAsLong());
                out.addProperty("match", match);
                if (match) out.add("script", app.get("survey"));
                return out;
            }
            case "survey.storeSurveyDecline": {
                user(form);
                declinedSurveys.add(app(form).get("id").getAsLong());
                return GSON.toJsonTree(1);
            }
            default:
                throw new ApiError(3, "Unknown method passed");
        }
    }
}
