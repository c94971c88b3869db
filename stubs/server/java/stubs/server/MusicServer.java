/*
 * Stand-in for the app's REST server, which can't be had. It answers, on 127.0.0.1 only, the
 * endpoints of unnamed.MusicApi that the app's jobs call, computed from catalogue.json (a few
 * artists, albums, tracks, playlists and users) and from the state that calls change (likes,
 * playlists, downloads, listening history, settings), in the JSON shapes of the app's Gson
 * models in ru.pelraro.moosic.api.model. Track stream URLs point at WAV tones served here, photo
 * URLs at solid PNGs of the photo's colour.
 *
 * Every profile is unsubscribed and in no A/B experiment; only a test's own call of setSubscription
 * or setExperiment changes that.
 * Purchase verification always answers unpaid.
 *
 * Run standalone: mvn -q test-compile exec:java@music-server [-Dmusic.server.port=8080]
 * In tests: MusicServer server = new MusicServer(); String baseUrl = server.start(0); ... server.stop();
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import stubs.server.Library.Album;
import stubs.server.Library.Artist;
import stubs.server.Library.Playlist;
import stubs.server.Library.Track;
import stubs.server.Library.User;
import stubs.server.Library.UserState;

public final class MusicServer {
    private static final Gson GSON = new Gson();
    private static final String PAGE = "/smart/page/";

    private final Library lib;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> audio = new HashMap<>();
    private final Map<String, Integer> audioServed = new HashMap<>();
    private HttpServer http;

    /** A server over the catalogue that ships beside this class. */
    public MusicServer() throws IOException {
        this(MusicServer.class.getResourceAsStream("catalogue.json"));
    }

    public MusicServer(InputStream catalogue) throws IOException {
        lib = Library.load(catalogue);
        routes();
    }

    /** Binds 127.0.0.1 on the port (0: a free one) and returns the base URL, e.g. http://127.0.0.1:41234 */
    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        lib.photoBase = "http://127.0.0.1:" + http.getAddress().getPort();
        return lib.photoBase;
    }

    /** Answers another stand-in's path on this server's port too (the VK API's, which the app reaches through the same proxy). */
    public synchronized void serve(String path, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(path, handler);
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            ((ExecutorService) http.getExecutor()).shutdownNow();
            http = null;
        }
    }

    /** Test-only: the server's moving of the user's playlists stands at ready of total (0 of 0: none runs). */
    public void setPlaylistSyncProgress(String userId, int ready, int total) {
        synchronized (lib) {
            lib.state(userId).playlistsReady = ready;
            lib.state(userId).playlistsTotal = total;
        }
    }

    /**
     * Test-only: gives the user an active subscription until the given time (epoch seconds), or
     * ends it (active false). No HTTP endpoint reaches this.
     */
    public void setSubscription(String userId, boolean active, long expiryEpochSeconds) {
        synchronized (lib) {
            UserState s = lib.state(userId);
            s.subscription = active ? "active" : "expired";
            s.subscriptionExpiry = expiryEpochSeconds;
            s.everSubscribed = true;
            s.subscriptionCancelled = false;
        }
    }

    /** Test-only: the user's person is served with this sign-in source (null: none). No HTTP endpoint reaches this. */
    public void setOauthSource(String userId, String source) {
        synchronized (lib) {
            lib.users.get(userId).oauthSource = source;
        }
    }

    /** Test-only: the push token that the user's app registered (POST /oauth/device_token), or null. */
    public String deviceToken(String userId) {
        synchronized (lib) {
            return lib.state(userId).deviceToken;
        }
    }

    /** Test-only: how many requests for the track's audio were answered. */
    public int audioServed(String trackId) {
        synchronized (lib) {
            return audioServed.getOrDefault(trackId, 0);
        }
    }

    /** Test-only: from now on the track is listed and served as blocked by its rights holder. */
    public void blockTrack(String trackId) {
        synchronized (lib) {
            lib.blocked.add(trackId);
        }
    }

    /** Test-only: the listening statistics events (PUT /track/stat) that the user's app sent, oldest first. */
    public List<JsonObject> trackStats(String userId) {
        synchronized (lib) {
            return new ArrayList<>(lib.state(userId).trackStats);
        }
    }

    /** Test-only: the app's statistics events (POST /clickstat) received, oldest first. */
    public List<JsonObject> clickEvents() {
        synchronized (lib) {
            return new ArrayList<>(lib.clickEvents);
        }
    }

    /** Test-only: while set, every call is answered 503 (down for maintenance), to be asked again in a second. */
    public volatile boolean down;

    private final Map<String, CountDownLatch> holds = new ConcurrentHashMap<>();

    /** Test-only: calls whose path starts with the prefix wait unanswered until the test counts the returned latch down. */
    public CountDownLatch hold(String pathPrefix) {
        CountDownLatch held = new CountDownLatch(1);
        holds.put(pathPrefix, held);
        return held;
    }

    /** Test-only: puts the user in the group of an A/B experiment (the profile's abExperiments). No HTTP endpoint reaches this. */
    public void setExperiment(String userId, String experimentId, int group) {
        synchronized (lib) {
            lib.state(userId).experiments.put(experimentId, group);
        }
    }

    public static void main(String[] args) throws IOException {
        MusicServer server = args.length > 0 ? new MusicServer(new FileInputStream(args[0])) : new MusicServer();
        String base = server.start(Integer.getInteger("music.server.port", 8080));
        System.out.println("Music server stand-in at " + base + " (sign in: " + base
                + "/oauth/vkconnect/vk/token?silent_token=any)");
    }

    // ---- HTTP plumbing ----

    private static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return new Reply(status, o);
    }

    private static final class Req {
        String method, base, user, body;
        Matcher path;
        Map<String, List<String>> query, form;
        HttpExchange exchange;

        String p(int group) {
            return path.group(group);
        }

        String q(String name) {
            List<String> v = query.get(name);
            if (v == null) v = form.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> all(String name) {
            List<String> out = new ArrayList<>(query.getOrDefault(name, List.of()));
            out.addAll(form.getOrDefault(name, List.of()));
            return out;
        }

        int limit(int fallback) {
            String v = q("limit");
            return v == null ? fallback : Integer.parseInt(v);
        }
    }

    private interface Handler {
        Object handle(Req r) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String template, boolean open, Handler handler) {
            this.method = method;
            String path = template.endsWith("/") ? template.substring(0, template.length() - 1) : template;
            this.pattern = Pattern.compile(path.replaceAll("\\{[a-z_]+}", "([^/]+)") + "/?");
            this.open = open;
            this.handler = handler;
        }
    }

    private void on(String method, String template, Handler handler) {
        routes.add(new Route(method, template, false, guarded(handler)));
    }

    private void open(String method, String template, Handler handler) {
        routes.add(new Route(method, template, true, guarded(handler)));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // The raw target: a "//" path must not be read as an authority, an absolute target
            // (the server used as an HTTP proxy for the app's http API host) loses its host, and
            // an encoded "/" (a page source handed in as one path segment) counts as a "/".
            String target = ex.getRequestURI().toString();
            if (target.matches("^https?://.*")) {
                int slash = target.indexOf('/', target.indexOf("://") + 3);
                target = slash < 0 ? "/" : target.substring(slash);
            }
            int mark = target.indexOf('?');
            String rawQuery = mark < 0 ? null : target.substring(mark + 1);
            String rawPath = mark < 0 ? target : target.substring(0, mark);
            String path = URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8).replaceAll("/{2,}", "/");
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/audio/")) {
                serveAudio(ex, path.substring("/audio/".length()).replace(".wav", ""));
                return;
            }
            if (ex.getRequestMethod().equals("GET") && path.matches("/photo/\\p{XDigit}{6}\\.png")) {
                servePhoto(ex, Integer.parseInt(path.substring(7, 13), 16));
                return;
            }
            for (Map.Entry<String, CountDownLatch> held : holds.entrySet()) {
                if (path.startsWith(held.getKey())) {
                    try {
                        held.getValue().await();
                    } catch (InterruptedException e) {
                        return; // stop() ends the server's threads
                    }
                }
            }
            Reply reply;
            try {
                if (down) ex.getResponseHeaders().set("Retry-After", "1");
                reply = down ? error(503, "maintenance") : dispatch(ex, path, rawQuery);
            } catch (RuntimeException e) {
                reply = error(400, String.valueOf(e));
            }
            byte[] body = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(reply.status, body.length);
            ex.getResponseBody().write(body);
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(HttpExchange ex, String path, String rawQuery) throws IOException {
        boolean pathFound = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathFound = true;
            if (!route.method.equals(ex.getRequestMethod())) continue;
            Req r = new Req();
            r.exchange = ex;
            r.method = route.method;
            r.path = m;
            r.query = parseForm(rawQuery);
            r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            r.form = parseForm(r.body);
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            synchronized (lib) {
                if (!route.open) {
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    r.user = auth != null && auth.startsWith("Bearer ") ? lib.accessTokens.get(auth.substring(7)) : null;
                    if (r.user == null) return error(401, "invalid_token");
                }
                Object out = route.handler.handle(r);
                if (out instanceof Reply) return (Reply) out;
                return new Reply(200, out == null ? new JsonObject() : (JsonElement) out);
            }
        }
        return pathFound ? error(405, "method_not_allowed") : error(404, "not_found");
    }

    private static Map<String, List<String>> parseForm(String text) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (text == null || text.isEmpty() || text.startsWith("{") || text.startsWith("[")) return out;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return out;
    }

    /** A small PNG of one solid colour: the picture behind every photo URL of the catalogue. */
    private static void servePhoto(HttpExchange ex, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        ex.getResponseBody().write(png.toByteArray());
    }

    /** The tone for a track, honouring a single "bytes=a-b" range as the downloader sends it. */
    private void serveAudio(HttpExchange ex, String trackId) throws IOException {
        byte[] wav;
        synchronized (lib) {
            Track t = lib.tracks.get(trackId);
            if (t == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            wav = audio.computeIfAbsent(trackId, id -> Tone.wav(t.duration, t.hertz));
            audioServed.merge(trackId, 1, Integer::sum);
        }
        int from = 0;
        int to = wav.length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Content-Type", "audio/wav");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null) {
            Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range.trim());
            if (m.matches()) {
                from = Integer.parseInt(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(m.group(2)));
            } else {
                from = wav.length;
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + wav.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + wav.length);
            ex.sendResponseHeaders(206, to - from + 1);
        } else {
            ex.sendResponseHeaders(200, wav.length);
        }
        OutputStream out = ex.getResponseBody();
        out.write(wav, from, to - from + 1);
    }

    // ---- response shapes ----

    private static JsonObject data(String key, JsonElement value) {
        JsonObject inner = new JsonObject();
        inner.add(key, value);
        JsonObject o = new JsonObject();
        o.add("data", inner);
        return o;
    }

    private static JsonObject paged(String key, JsonElement value, String next) {
        JsonObject o = data(key, value);
        JsonObject extra = new JsonObject();
        extra.addProperty("offset", next);
        o.add("extra", extra);
        return o;
    }

    /** One page of a list: "offset" (or "after") is the index to start from. */
    private static <T> List<T> page(List<T> list, Req r, int fallbackLimit, String[] next) {
        String offset = r.q("offset") != null ? r.q("offset") : r.q("after");
        int start = offset == null || offset.isEmpty() ? 0 : Math.min(list.size(), Integer.parseInt(offset));
        int end = Math.min(list.size(), start + Math.max(0, r.limit(fallbackLimit)));
        next[0] = end < list.size() ? String.valueOf(end) : null;
        return list.subList(start, end);
    }

    private JsonObject pagedTracks(Req r, List<Track> list, Playlist in) {
        String[] next = new String[1];
        List<Track> part = page(list, r, 100, next);
        return paged("tracks", lib.trackList(r.user, r.base, part, in), next[0]);
    }

    private JsonObject pagedAlbums(Req r, List<Album> list) {
        String[] next = new String[1];
        List<Album> part = page(list, r, 50, next);
        return paged("albums", lib.albumList(r.user, part), next[0]);
    }

    private JsonObject pagedArtists(Req r, List<Artist> list) {
        String[] next = new String[1];
        List<Artist> part = page(list, r, 50, next);
        return paged("artists", lib.artistList(r.user, part), next[0]);
    }

    private JsonObject pagedPlaylists(Req r, List<Playlist> list) {
        String[] next = new String[1];
        List<Playlist> part = page(list, r, 50, next);
        return paged("playlists", lib.playlistList(r.user, part), next[0]);
    }

    private JsonObject listeners(Req r, Collection<String> trackIds) {
        JsonArray users = new JsonArray();
        lib.users.values().stream()
                .filter(u -> u.listening.stream().anyMatch(trackIds::contains)
                        || lib.recentTracks(u.id).stream().anyMatch(trackIds::contains))
                .limit(r.limit(20)).forEach(u -> users.add(lib.person(u)));
        return data("users", users);
    }

    private JsonObject shuffler(Req r, List<Track> source, String key) {
        List<Track> list = new ArrayList<>(source);
        Collections.shuffle(list, new Random(key.hashCode()));
        String first = r.q("file_id");
        list.sort(Comparator.comparingInt(t -> t.id.equals(first) ? 0 : 1));
        JsonObject s = new JsonObject();
        s.addProperty("expireTime", Library.now() + 3600);
        s.add("tracks", lib.trackList(r.user, r.base, list.subList(0, Math.min(list.size(), r.limit(50))), null));
        return data("shuffler", s);
    }

    private JsonObject radio(Req r, String id, String key, JsonElement seed, List<Track> list) {
        JsonObject radio = new JsonObject();
        radio.addProperty("apiId", id);
        if (key != null) radio.add(key, seed);
        String[] next = new String[1];
        List<Track> part = page(list, r, 20, next);
        radio.add("tracks", lib.trackList(r.user, r.base, part, null));
        JsonObject o = data("radio", radio);
        JsonObject extra = new JsonObject();
        extra.addProperty("after", next[0]);
        o.add("extra", extra);
        return o;
    }

    // ---- lookups that answer 404 ----

    private static final class NotFound extends RuntimeException {
    }

    private static <T> T found(T value) {
        if (value == null) throw new NotFound();
        return value;
    }

    private Album album(String id) {
        return found(lib.albums.get(id));
    }

    private Artist artist(String id) {
        return found(lib.artists.get(id));
    }

    private Track track(String id) {
        return found(lib.tracks.get(id));
    }

    private Playlist playlist(String id) {
        return found(lib.playlists.get(id));
    }

    private User user(String id) {
        return found(lib.users.get(id));
    }

    private Playlist ownPlaylist(Req r, String id) {
        Playlist p = playlist(id);
        if (!p.owner.equals(r.user) || p.isDownloads) throw new SecurityException();
        return p;
    }

    private Handler guarded(Handler h) {
        return r -> {
            try {
                return h.handle(r);
            } catch (NotFound e) {
                return error(404, "not_found");
            } catch (SecurityException e) {
                return error(403, "forbidden");
            }
        };
    }

    // ---- the endpoints ----

    private void routes() {
        authRoutes();
        entityRoutes();
        libraryRoutes();
        playlistRoutes();
        radioRoutes();
        discoveryRoutes();
        accountRoutes();
    }

    private void authRoutes() {
        Handler social = r -> {
            if (r.q("silent_token") == null || r.q("silent_token").isEmpty()) return error(400, "silent_token_required");
            return lib.login(lib.defaultUser);
        };
        open("GET", "/oauth/vkconnect/vk/token", social);
        open("GET", "/oauth/vkconnect/ok/token", social);
        open("POST", "/oauth/migrate/boom/token/standalone", r -> {
            if (r.q("access_token") == null || r.q("access_token").isEmpty()) return error(400, "access_token_required");
            return lib.login(lib.defaultUser);
        });
        open("POST", "/oauth/token", r -> {
            // An unknown refresh token is a bad grant (OAuth 2.0, RFC 6749 5.2: 400), not an unauthorised call.
            String user = lib.refreshTokens.remove(String.valueOf(r.q("refresh_token")));
            if (!"refresh_token".equals(r.q("grant_type")) || user == null) return error(400, "invalid_grant");
            return lib.login(user);
        });
        open("DELETE", "/oauth/token", r -> {
            lib.accessTokens.remove(String.valueOf(r.q("access_token")));
            return null;
        });
        on("POST", "/oauth/device_token", r -> {
            if (r.q("device_token") == null) return error(400, "device_token_required");
            lib.state(r.user).deviceToken = r.q("device_token");
            return null;
        });
        Handler vkToken = r -> {
            UserState s = lib.state(r.user);
            if (r.method.equals("POST") || s.vkToken == null) s.vkToken = "vk-" + UUID.randomUUID();
            JsonObject o = new JsonObject();
            o.addProperty("vkConnectId", Math.abs((long) r.user.hashCode()));
            o.addProperty("vkConnectToken", s.vkToken);
            JsonObject wrap = new JsonObject();
            wrap.add("data", o);
            return wrap;
        };
        on("GET", "/user/vkconnect_token", vkToken);
        on("POST", "/user/vkconnect_token", vkToken);
    }

    private void entityRoutes() {
        Handler albumPage = r -> data("album", lib.album(r.user, album(r.p(1))));
        on("GET", "/album/by_uma/{id}", albumPage);
        on("GET", "/album/{id}", albumPage);
        on("GET", "/album/{id}/tracks/", r -> pagedTracks(r, lib.tracksOf(album(r.p(1)).tracks), null));
        on("GET", "/album/{id}/listeners/", r -> listeners(r, album(r.p(1)).tracks));
        on("GET", "/album/{id}/relevant/playlists/", r -> pagedPlaylists(r, lib.playlistsWith(album(r.p(1)).tracks)));

        Handler artistPage = r -> data("artist", lib.artist(r.user, artist(r.p(1))));
        on("GET", "/artist/by_uma/{id}", artistPage);
        on("GET", "/artist/{id}", artistPage);
        on("GET", "/artist/{id}/tracks/", r -> pagedTracks(r, lib.artistTracks(artist(r.p(1)).id), null));
        on("GET", "/artist/{id}/albums/", r -> {
            List<String> types = r.all("type");
            return pagedAlbums(r, lib.artistAlbums(artist(r.p(1)).id, false).stream()
                    .filter(a -> types.isEmpty() || types.contains(a.type)).collect(Collectors.toList()));
        });
        on("GET", "/artist/{id}/album/featuring/", r -> pagedAlbums(r, lib.artistAlbums(artist(r.p(1)).id, true)));
        on("GET", "/artist/{id}/single_tracks/", r -> {
            String id = artist(r.p(1)).id;
            return pagedTracks(r, lib.artistAlbums(id, false).stream().filter(a -> a.type.equals("single"))
                    .flatMap(a -> lib.tracksOf(a.tracks).stream()).collect(Collectors.toList()), null);
        });
        on("GET", "/artist/{id}/playlists/", r -> pagedPlaylists(r, lib.playlistsWith(
                lib.artistTracks(artist(r.p(1)).id).stream().map(t -> t.id).collect(Collectors.toList()))));
        on("GET", "/artist/{id}/relevant_artists/", r -> data("artists", lib.artistList(r.user,
                lib.relevantArtists(artist(r.p(1)).id).stream().limit(r.limit(10)).collect(Collectors.toList()))));
        on("GET", "/artist/{id}/listeners/", r -> listeners(r,
                lib.artistTracks(artist(r.p(1)).id).stream().map(t -> t.id).collect(Collectors.toList())));

        on("GET", "/playlist/by_social/{id}", r -> {
            JsonObject unit = new JsonObject();
            Album a = lib.albums.get(r.p(1));
            if (a != null) {
                unit.addProperty("type", "album");
                unit.add("album", lib.album(r.user, a));
            } else {
                unit.addProperty("type", "playlist");
                unit.add("playlist", lib.playlist(r.user, playlist(r.p(1))));
            }
            return data("unit", unit);
        });
        on("GET", "/playlist/{id}", r -> data("playlist", lib.playlist(r.user, visible(r, r.p(1)))));
        on("GET", "/playlist/{id}/tracks/", r -> {
            Playlist p = visible(r, r.p(1));
            return pagedTracks(r, lib.tracksOf(p.tracks), p);
        });
        on("GET", "/playlist/{id}/relevant/playlists/", r -> {
            Playlist p = visible(r, r.p(1));
            return pagedPlaylists(r, lib.playlistsWith(p.tracks).stream().filter(o -> o != p).collect(Collectors.toList()));
        });
        on("GET", "/playlist/{id}/listeners/", r -> listeners(r, visible(r, r.p(1)).tracks));

        on("GET", "/track/{id}", r -> data("track", lib.track(r.user, r.base, track(r.p(1)), null)));
        on("GET", "/tracks/", r -> data("tracks", lib.trackList(r.user, r.base, lib.tracksOf(r.all("file_id")), null)));

        // before the /user/{id}/... routes, which would take "top" for a user id
        on("GET", "/user/top/tracks/", r -> data("tracks", lib.trackList(r.user, r.base, topTracks(r.user), null)));
        on("GET", "/user/top/artists/", r -> data("artists", lib.artistList(r.user, topArtists(r.user))));
        on("GET", "/user/top/playlists/", r -> data("playlists", lib.playlistList(r.user, ownedPlaylists(r.user))));
        on("GET", "/user/{id}/info", r -> {
            User u = user(r.p(1));
            return data("user", u.id.equals(r.user) ? lib.profile(u.id) : lib.person(u));
        });
        on("GET", "/user/{id}/top/tracks/", r -> data("tracks", lib.trackList(r.user, r.base, topTracks(user(r.p(1)).id), null)));
        on("GET", "/user/{id}/top/artists/", r -> data("artists", lib.artistList(r.user, topArtists(user(r.p(1)).id))));
        on("GET", "/user/{id}/top/playlists/", r -> data("playlists", lib.playlistList(r.user, ownedPlaylists(user(r.p(1)).id))));
        on("GET", "/user/{id}/playlists/", r -> pagedPlaylists(r, ownedPlaylists(user(r.p(1)).id)));
        on("GET", "/user/{id}/playlist/default", r -> data("playlist", lib.playlist(r.user, lib.state(user(r.p(1)).id).favourites)));
    }

    /** A playlist that the caller may read: any but another user's downloads. */
    private Playlist visible(Req r, String id) {
        Playlist p = playlist(id);
        if (p.isDownloads && !p.owner.equals(r.user)) throw new NotFound();
        return p;
    }

    private List<Playlist> ownedPlaylists(String userId) {
        List<Playlist> out = new ArrayList<>();
        out.add(lib.state(userId).favourites);
        lib.playlists.values().stream().filter(p -> p.owner.equals(userId) && !p.isDefault && !p.isDownloads)
                .forEach(out::add);
        return out;
    }

    /** What a user plays and keeps most: history, likes and catalogue listening, by plays. */
    private List<Track> topTracks(String userId) {
        Set<String> ids = new LinkedHashSet<>(lib.recentTracks(userId));
        ids.addAll(lib.state(userId).favourites.tracks);
        ids.addAll(lib.users.get(userId).listening);
        return lib.tracksOf(ids).stream().sorted(Comparator.comparingLong((Track t) -> -t.plays)).limit(20)
                .collect(Collectors.toList());
    }

    private List<Artist> topArtists(String userId) {
        Set<String> ids = new LinkedHashSet<>();
        for (Track t : topTracks(userId)) ids.addAll(t.artists);
        ids.addAll(lib.state(userId).likedArtists.keySet());
        return ids.stream().map(lib.artists::get).collect(Collectors.toList());
    }

    private void libraryRoutes() {
        on("PUT", "/track/{id}/like", r -> {
            UserState s = lib.state(r.user);
            s.favourites.addFirst(track(r.p(1)).id, Library.now());
            s.playlistsTime = Library.now();
            return null;
        });
        on("DELETE", "/track/{id}/like", r -> {
            UserState s = lib.state(r.user);
            if (s.favourites.remove(track(r.p(1)).id, Library.now())) s.playlistsTime = Library.now();
            return null;
        });
        on("PUT", "/album/{id}/like", r -> like(lib.state(r.user).likedAlbums, album(r.p(1)).id, s -> s.albumsTime = Library.now(), r));
        on("DELETE", "/album/{id}/like", r -> unlike(lib.state(r.user).likedAlbums, album(r.p(1)).id, s -> s.albumsTime = Library.now(), r));
        // the feed's update time is its newest event's: a follow's events are created at the follow, a liked playlist's at its update
        on("PUT", "/artist/{id}/like", r -> like(lib.state(r.user).likedArtists, artist(r.p(1)).id,
                s -> s.artistsTime = s.feedTime = s.likedArtists.get(r.p(1)), r));
        on("DELETE", "/artist/{id}/like", r -> unlike(lib.state(r.user).likedArtists, artist(r.p(1)).id, s -> s.artistsTime = Library.now(), r));
        on("PUT", "/playlist/{id}/like", r -> {
            Playlist p = visible(r, r.p(1));
            if (p.owner.equals(r.user)) return error(400, "own_playlist");
            return like(lib.state(r.user).likedPlaylists, p.id, s -> {
                s.playlistsTime = Library.now();
                s.feedTime = Math.max(s.feedTime, p.updated);
            }, r);
        });
        on("DELETE", "/playlist/{id}/like", r -> unlike(lib.state(r.user).likedPlaylists, playlist(r.p(1)).id, s -> s.playlistsTime = Library.now(), r));

        on("GET", "/user/playlists/", r -> pagedPlaylists(r, lib.myPlaylists(r.user)));
        on("GET", "/user/albums/liked/", r -> pagedAlbums(r, newestFirst(lib.state(r.user).likedAlbums, lib.albums)));
        on("GET", "/user/artists/liked/", r -> pagedArtists(r, newestFirst(lib.state(r.user).likedArtists, lib.artists)));
        on("GET", "/user/last/listen/", r -> data("tracks", lib.trackList(r.user, r.base, lib.tracksOf(lib.recentTracks(r.user)), null)));

        // Offline downloads: only a subscribed profile may add to them.
        on("GET", "/user/playlist/downloads", r -> data("playlist", lib.playlist(r.user, lib.state(r.user).downloads)));
        on("PUT", "/playlist/downloads/tracks/", r -> {
            if (!lib.isSubscribed(r.user)) return error(403, "subscription_required");
            Playlist d = lib.state(r.user).downloads;
            List<String> ids = r.all("file_id");
            for (int i = ids.size() - 1; i >= 0; i--) d.addFirst(track(ids.get(i)).id, Library.now());
            return null;
        });
        on("DELETE", "/playlist/downloads/tracks", r -> {
            Playlist d = lib.state(r.user).downloads;
            d.tracks.clear();
            d.added.clear();
            d.updated = Library.now();
            return null;
        });
        on("DELETE", "/playlist/downloads/album/{id}/", r -> undownload(r, album(r.p(1)).tracks));
        on("DELETE", "/playlist/downloads/playlist/{id}/", r -> undownload(r, new ArrayList<>(playlist(r.p(1)).tracks)));
        on("DELETE", "/track/{id}/downloads", r -> undownload(r, List.of(track(r.p(1)).id)));
    }

    private Object like(Map<String, Long> liked, String id, Consumer<UserState> touch, Req r) {
        if (liked.putIfAbsent(id, Library.now()) == null) touch.accept(lib.state(r.user));
        return null;
    }

    private Object unlike(Map<String, Long> liked, String id, Consumer<UserState> touch, Req r) {
        if (liked.remove(id) != null) touch.accept(lib.state(r.user));
        return null;
    }

    private static <T> List<T> newestFirst(Map<String, Long> liked, Map<String, T> all) {
        List<T> out = new ArrayList<>();
        for (String id : liked.keySet()) out.add(0, all.get(id));
        return out;
    }

    private Object undownload(Req r, Collection<String> trackIds) {
        Playlist d = lib.state(r.user).downloads;
        for (String id : trackIds) d.remove(id, Library.now());
        return null;
    }

    private void playlistRoutes() {
        on("POST", "/playlist/", r -> {
            Playlist p = lib.createPlaylist(r.user, name(r));
            String source = r.q("source_playlist_id");
            if (source != null) addTracks(r, p, playlist(source).tracks);
            if (r.q("file_id") != null) addTracks(r, p, r.all("file_id"));
            return data("playlist", lib.playlist(r.user, p));
        });
        on("POST", "/playlist/album/{id}/", r -> {
            Album a = album(r.p(1));
            Playlist p = lib.createPlaylist(r.user, r.q("name") != null ? name(r) : a.name);
            addTracks(r, p, a.tracks);
            return data("playlist", lib.playlist(r.user, p));
        });
        on("POST", "/playlist/playlist/{id}/", r -> {
            Playlist source = visible(r, r.p(1));
            Playlist p = lib.createPlaylist(r.user, r.q("name") != null ? name(r) : source.name);
            addTracks(r, p, new ArrayList<>(source.tracks));
            return data("playlist", lib.playlist(r.user, p));
        });
        on("PUT", "/playlist/{id}", r -> {
            Playlist p = ownPlaylist(r, r.p(1));
            if (r.q("name") != null && !p.isDefault) p.name = name(r);
            List<String> ids = r.all("file_id");
            // The app sends the whole new list; truncate only marks an empty one, which has no file_id fields.
            if (!ids.isEmpty() || "true".equals(r.q("truncate"))) {
                for (String id : ids) track(id);
                Map<String, Long> added = new HashMap<>(p.added);
                p.tracks.clear();
                p.added.clear();
                for (String id : ids) {
                    p.tracks.add(id);
                    p.added.put(id, added.getOrDefault(id, Library.now()));
                }
            }
            p.updated = Library.now();
            lib.state(r.user).playlistsTime = Library.now();
            return data("playlist", lib.playlist(r.user, p));
        });
        on("DELETE", "/playlist/{id}", r -> {
            Playlist p = ownPlaylist(r, r.p(1));
            if (p.isDefault) return error(400, "default_playlist");
            lib.playlists.remove(p.id);
            for (UserState s : lib.states.values()) {
                if (s.likedPlaylists.remove(p.id) != null) s.playlistsTime = Library.now();
            }
            lib.state(r.user).playlistsTime = Library.now();
            return null;
        });
        on("PUT", "/playlist/{id}/tracks/", r -> {
            Playlist p = ownPlaylist(r, r.p(1));
            List<String> ids = new ArrayList<>();
            for (String id : r.all("file_id")) ids.addAll(List.of(id.split(",")));
            if (ids.isEmpty() && r.q("source_playlist_id") != null) ids.addAll(playlist(r.q("source_playlist_id")).tracks);
            addTracks(r, p, ids);
            return null;
        });
        on("DELETE", "/playlist/{id}/track/{file_id}", r -> {
            Playlist p = ownPlaylist(r, r.p(1));
            if (!p.remove(r.p(2), Library.now())) return error(404, "not_found");
            lib.state(r.user).playlistsTime = Library.now();
            return null;
        });
        on("PUT", "/playlist/{id}/album/{source}/", r -> {
            Playlist p = ownPlaylist(r, r.p(1));
            addTracks(r, p, album(r.p(2)).tracks);
            return data("playlist", lib.playlist(r.user, p));
        });
        on("PUT", "/playlist/{id}/playlist/{source}/", r -> {
            Playlist p = ownPlaylist(r, r.p(1));
            addTracks(r, p, new ArrayList<>(visible(r, r.p(2)).tracks));
            return data("playlist", lib.playlist(r.user, p));
        });
    }

    private static String name(Req r) {
        String name = r.q("name");
        if (name == null || name.isBlank()) throw new IllegalArgumentException("name required");
        return name.trim();
    }

    /** Adds tracks at the top, keeping their order; the favourites playlist holds the likes. */
    private void addTracks(Req r, Playlist p, List<String> ids) {
        for (String id : ids) track(id);
        for (int i = ids.size() - 1; i >= 0; i--) p.addFirst(ids.get(i), Library.now());
        lib.state(r.user).playlistsTime = Library.now();
    }

    private void radioRoutes() {
        on("GET", "/radio/personal/", r -> {
            String current = r.q("cluster") != null && lib.clusters.containsKey(r.q("cluster"))
                    ? r.q("cluster") : lib.clusters.keySet().iterator().next();
            JsonArray clusters = new JsonArray();
            for (String id : lib.clusters.keySet()) clusters.add(cluster(id));
            List<Track> list = "true".equals(r.q("no_tracks")) ? List.of() : clusterTracks(r.user, current);
            JsonObject o = radio(r, "personal", null, null, list);
            JsonObject radio = o.getAsJsonObject("data").getAsJsonObject("radio");
            radio.add("clusters", clusters);
            radio.addProperty("currentClusterId", current);
            radio.add("currentCluster", cluster(current));
            return o;
        });
        on("GET", "/radio/tags/", r -> {
            List<String> ids = r.all("tag_id");
            for (String id : ids) found(lib.tags.get(id));
            return radio(r, "tags", ids.isEmpty() ? null : "tag", ids.isEmpty() ? null : lib.tag(ids.get(0)),
                    lib.radio(List.of(), List.of(), ids));
        });
        on("GET", "/radio/tag/profile/", r -> data("tags", lib.tagList(lib.tags.keySet())));
        on("GET", "/radio/tag/{id}/", r -> {
            String id = found(lib.tags.get(r.p(1))).get("id").getAsString();
            return radio(r, "tag-" + id, "tag", lib.tag(id), lib.radio(List.of(), List.of(), List.of(id)));
        });
        on("GET", "/radio/artist/profile/", r -> paged("artists", lib.artistList(r.user, topArtists(r.user)), null));
        on("GET", "/radio/artist/{id}/", r -> {
            Artist a = artist(r.p(1));
            return radio(r, "artist-" + a.id, "artist", lib.artist(r.user, a), lib.radio(List.of(), List.of(a.id), a.tags));
        });
        on("GET", "/radio/album/{id}/", r -> {
            Album a = album(r.p(1));
            return radio(r, "album-" + a.id, "album", lib.album(r.user, a), lib.radio(a.tracks, List.of(), List.of()));
        });
        on("GET", "/radio/playlist/{id}/", r -> {
            Playlist p = visible(r, r.p(1));
            return radio(r, "playlist-" + p.id, "playlist", lib.playlist(r.user, p), lib.radio(p.tracks, List.of(), List.of()));
        });
        on("GET", "/radio/track/{id}/", r -> {
            Track t = track(r.p(1));
            List<Track> list = new ArrayList<>(lib.radio(List.of(t.id), List.of(), List.of()));
            list.remove(t);
            list.add(0, t);
            return radio(r, "track-" + t.id, "track", lib.track(r.user, r.base, t, null), list);
        });
        on("GET", "/radio/user/{id}/", r -> {
            User u = user(r.p(1));
            List<String> seeds = topTracks(u.id).stream().map(t -> t.id).collect(Collectors.toList());
            if (r.q("file_id") != null) seeds.add(0, track(r.q("file_id")).id);
            return radio(r, "user-" + u.id, "user", lib.person(u), lib.radio(seeds, List.of(), List.of()));
        });

        on("GET", "/shuffler/playlist/{id}/", r -> shuffler(r, lib.tracksOf(visible(r, r.p(1)).tracks), r.p(1)));
        on("GET", "/shuffler/album/{id}/", r -> shuffler(r, lib.tracksOf(album(r.p(1)).tracks), r.p(1)));
        on("GET", "/shuffler/dynamic_playlist/{id}/", r -> shuffler(r, dynamicTracks(r.p(1)), r.p(1)));
        on("GET", "/shuffler/feed/{id}/", r -> shuffler(r, postTracks(found(lib.feedPosts.get(r.p(1)))), r.p(1)));
        on("GET", "/shuffler/audio_updates_feed/{id}/", r -> shuffler(r, eventTracks(r, r.p(1)), r.p(1)));
        on("GET", "/shuffler/user/tracks/", r -> shuffler(r, lib.tracksOf(lib.state(r.user).favourites.tracks), "liked-" + r.user));
        on("GET", "/shuffler/user/top_tracks/", r -> shuffler(r, topTracks(r.user), "top-" + r.user));
        on("GET", "/shuffler/user/{id}/top_tracks/", r -> shuffler(r, topTracks(user(r.p(1)).id), "top-" + r.p(1)));
        on("GET", "/shuffler/last_listen/", r -> shuffler(r, lib.tracksOf(lib.recentTracks(r.user)), "last-" + r.user));
        on("GET", "/shuffler/track_chart/", r -> shuffler(r, lib.popularTracks(), "chart"));
        on("GET", "/shuffler/artist/{id}/top_tracks/", r -> shuffler(r, lib.artistTracks(artist(r.p(1)).id), r.p(1)));
        on("GET", "/shuffler/artist/{id}/singles/", r -> shuffler(r, lib.artistAlbums(artist(r.p(1)).id, false).stream()
                .filter(a -> a.type.equals("single")).flatMap(a -> lib.tracksOf(a.tracks).stream())
                .collect(Collectors.toList()), r.p(1)));
        on("GET", "/shuffler/artist/{id}/liked/", r -> {
            String id = artist(r.p(1)).id;
            return shuffler(r, lib.tracksOf(lib.state(r.user).favourites.tracks).stream()
                    .filter(t -> t.artists.contains(id)).collect(Collectors.toList()), "liked-" + id);
        });
    }

    private JsonObject cluster(String id) {
        JsonObject c = lib.clusters.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("clusterId", id);
        o.addProperty("name", Library.str(c, "name"));
        o.add("cover", lib.photo(Library.str(c, "color")));
        List<String> artistIds = new ArrayList<>();
        Library.strings(c, "artists", artistIds);
        JsonArray artists = new JsonArray();
        for (String a : artistIds) {
            JsonObject short_ = new JsonObject();
            short_.addProperty("apiId", a);
            short_.addProperty("name", lib.artists.get(a).name);
            artists.add(short_);
        }
        o.add("artists", artists);
        List<String> tagIds = new ArrayList<>();
        Library.strings(c, "tags", tagIds);
        o.add("tags", lib.tagList(tagIds));
        return o;
    }

    private List<Track> clusterTracks(String userId, String clusterId) {
        JsonObject c = lib.clusters.get(clusterId);
        List<String> artistIds = new ArrayList<>();
        List<String> tagIds = new ArrayList<>();
        Library.strings(c, "artists", artistIds);
        Library.strings(c, "tags", tagIds);
        return lib.radio(lib.state(userId).favourites.tracks, artistIds, tagIds);
    }

    /** The weekly dynamic playlist: the tracks of the three newest releases. */
    private List<Track> dynamicTracks(String id) {
        if (!id.equals("weekly")) throw new NotFound();
        List<Album> newest = lib.albums.values().stream().sorted(Comparator.comparingLong((Album a) -> -a.released))
                .limit(3).collect(Collectors.toList());
        return newest.stream().flatMap(a -> lib.tracksOf(a.tracks).stream()).collect(Collectors.toList());
    }

    private JsonObject dynamicPlaylist(String userId) {
        List<Track> list = dynamicTracks("weekly");
        JsonObject o = new JsonObject();
        o.addProperty("apiId", "weekly");
        o.addProperty("name", "New this week");
        o.addProperty("description", "The newest releases");
        o.addProperty("type", "dynamic");
        o.addProperty("dynamicPlaylistType", "weekly_new_content");
        JsonObject counts = new JsonObject();
        counts.addProperty("track", list.size());
        o.add("counts", counts);
        o.add("cover", lib.photo("#3F51B5"));
        o.add("owner", lib.person(lib.users.get(lib.defaultUser)));
        o.addProperty("updatedAt", list.isEmpty() ? 0 : lib.albums.get(list.get(0).album).released * 1000);
        return o;
    }

    private List<Track> postTracks(JsonObject post) {
        List<String> ids = new ArrayList<>();
        List<String> albumIds = new ArrayList<>();
        List<String> playlistIds = new ArrayList<>();
        Library.strings(post, "tracks", ids);
        Library.strings(post, "albums", albumIds);
        Library.strings(post, "playlists", playlistIds);
        for (String a : albumIds) ids.addAll(lib.albums.get(a).tracks);
        for (String p : playlistIds) ids.addAll(lib.playlists.get(p).tracks);
        return lib.tracksOf(new LinkedHashSet<>(ids));
    }

    private void discoveryRoutes() {
        on("GET", "/smart/mainpage/blocks/", r -> {
            JsonArray blocks = new JsonArray();
            for (String type : lib.mainPage) {
                JsonObject b = new JsonObject();
                b.addProperty("source", PAGE + type + "/");
                b.addProperty("type", type);
                blocks.add(b);
            }
            return data("blocks", blocks);
        });
        on("GET", PAGE + "{type}/", r -> homePage(r, r.p(1)));
        on("GET", PAGE + "{type}/tracks/", r -> {
            JsonObject o = homePage(r, r.p(1));
            JsonObject d = o.getAsJsonObject("data");
            if (!d.has("tracks")) {
                d.add("tracks", d.has("chart") && d.getAsJsonObject("chart").has("tracks")
                        ? d.getAsJsonObject("chart").get("tracks") : new JsonArray());
            }
            return o;
        });

        on("GET", "/recommendation/tracks/", r -> data("tracks", lib.trackList(r.user, r.base,
                recommendedTracks(r.user).stream().limit(r.limit(20)).collect(Collectors.toList()), null)));
        on("GET", "/recommendation/albums/profile/", r -> paged("albums", lib.albumList(r.user, lib.albums.values().stream()
                .filter(a -> !lib.state(r.user).likedAlbums.containsKey(a.id))
                .sorted(Comparator.comparingInt((Album a) -> -lib.match(r.user, asPlaylist(a))))
                .limit(10).collect(Collectors.toList())), null));
        on("GET", "/recommendation/artists/profile/", r -> paged("artists", lib.artistList(r.user, recommendedArtists(r.user)), null));
        on("GET", "/recommendation/playlists/profile/", r -> paged("playlists", lib.playlistList(r.user, lib.publicPlaylists().stream()
                .filter(p -> !p.owner.equals(r.user) && !lib.state(r.user).likedPlaylists.containsKey(p.id))
                .sorted(Comparator.comparingInt((Playlist p) -> -lib.match(r.user, p))).collect(Collectors.toList())), null));
        on("GET", "/recommendation/playlist/{id}/tracks/", r -> {
            Playlist p = visible(r, r.p(1));
            return data("tracks", lib.trackList(r.user, r.base, lib.radio(p.tracks, List.of(), List.of()).stream()
                    .filter(t -> !p.tracks.contains(t.id)).limit(10).collect(Collectors.toList()), null));
        });
        on("GET", "/recommendation/celebrity_playlist/{id}/banner", r -> {
            Playlist p = celebrity(r.p(1));
            JsonObject banner = lib.photo(p.color);
            banner.addProperty("width", r.q("screen_width") != null ? Integer.parseInt(r.q("screen_width")) : 0);
            banner.addProperty("height", r.q("screen_height") != null ? Integer.parseInt(r.q("screen_height")) / 4 : 0);
            banner.addProperty("text", p.name + ": " + lib.match(r.user, p) + "% match");
            return data("celebrityPlaylistBanner", banner);
        });
        on("GET", "/recommendation/celebrity_playlist/{id}/share_image", r ->
                data("celebrityPlaylistShareImage", lib.photo(celebrity(r.p(1)).color)));

        on("GET", "/compilation/activities/", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : lib.activities.values()) {
                JsonObject o = new JsonObject();
                o.addProperty("apiId", Library.str(a, "id"));
                o.addProperty("title", Library.str(a, "title"));
                o.add("cover", lib.photo(Library.str(a, "color")));
                o.add("icon", lib.photo(Library.str(a, "color")));
                list.add(o);
            }
            return data("compilationActivities", list);
        });
        on("GET", "/compilation/playlists/", r -> pagedPlaylists(r, compilations()));
        on("GET", "/compilation/activity/{id}/playlists/", r -> {
            String id = Library.str(found(lib.activities.get(r.p(1))), "id");
            return pagedPlaylists(r, lib.publicPlaylists().stream().filter(p -> id.equals(p.activity)).collect(Collectors.toList()));
        });
        on("GET", "/dynamic_playlist/{id}/tracks/", r -> pagedTracks(r, dynamicTracks(r.p(1)), null));
        on("GET", "/genre/{id}/blocks/", r -> genreBlocks(r, found(lib.genres.get(r.p(1)))));
        on("GET", "/special_project/{id}", r -> specialProject(r, found(lib.specialProjects.get(r.p(1)))));

        on("GET", "/user/feed/", r -> {
            JsonArray feed = new JsonArray();
            for (JsonObject post : lib.feedPosts.values()) feed.add(feedItem(r, post));
            return data("feed", feed);
        });
        on("GET", "/audio_updates_feed/", r -> data("events", updateEvents(r)));
        on("DELETE", "/audio_updates_feed/{id}", r -> {
            boolean known = false;
            for (JsonElement e : updateEvents(r)) known |= e.getAsJsonObject().get("apiId").getAsString().equals(r.p(1));
            if (!known) return error(404, "not_found");
            UserState s = lib.state(r.user);
            s.hiddenFeedEvents.add(r.p(1));
            s.feedTime = Library.now();
            return null;
        });

        on("GET", "/search/", r -> search(r, r.limit(10), false));
        on("GET", "/search/track/", r -> search(r, r.limit(50), true));
        on("GET", "/search/suggestion/", r -> {
            String q = String.valueOf(r.q("q")).toLowerCase(Locale.ROOT);
            Set<String> names = new LinkedHashSet<>();
            lib.artists.values().stream().filter(a -> Library.matches(q, a.name)).forEach(a -> names.add(a.name));
            lib.tracks.values().stream().filter(t -> Library.matches(q, t.name)).forEach(t -> names.add(t.name));
            lib.albums.values().stream().filter(a -> Library.matches(q, a.name)).forEach(a -> names.add(a.name));
            JsonArray out = new JsonArray();
            names.stream().sorted(Comparator.comparingInt((String n) -> n.toLowerCase(Locale.ROOT).startsWith(q) ? 0 : 1))
                    .limit(10).forEach(out::add);
            return data("suggestions", out);
        });
        on("GET", "/search/popular/", r -> {
            List<String> queries = lib.searches.entrySet().stream()
                    .sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).map(Map.Entry::getKey)
                    .collect(Collectors.toCollection(ArrayList::new));
            for (Artist a : lib.artists.values()) if (!queries.contains(a.name)) queries.add(a.name);
            JsonArray out = new JsonArray();
            queries.stream().limit(r.limit(10)).forEach(out::add);
            return data("strings", out);
        });
        on("GET", "/image/avg_color", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("avgColor", String.format("#%06X", String.valueOf(r.q("url")).hashCode() & 0x7F7F7F));
            return o;
        });
    }

    private static Playlist asPlaylist(Album a) {
        Playlist p = new Playlist();
        p.tracks.addAll(a.tracks);
        return p;
    }

    private Playlist celebrity(String id) {
        Playlist p = playlist(id);
        if (!"celebrity".equals(p.kind)) throw new NotFound();
        return p;
    }

    private List<Playlist> compilations() {
        return lib.publicPlaylists().stream().filter(p -> "compilation".equals(p.kind)).collect(Collectors.toList());
    }

    /** Tracks around the user's likes and history that they have not liked yet. */
    private List<Track> recommendedTracks(String userId) {
        UserState s = lib.state(userId);
        Set<String> seeds = new LinkedHashSet<>(s.favourites.tracks);
        seeds.addAll(lib.recentTracks(userId));
        return lib.radio(seeds, s.likedArtists.keySet(), List.of()).stream()
                .filter(t -> !s.favourites.tracks.contains(t.id)).collect(Collectors.toList());
    }

    private List<Artist> recommendedArtists(String userId) {
        UserState s = lib.state(userId);
        Set<String> ids = new LinkedHashSet<>();
        for (Track t : recommendedTracks(userId)) ids.addAll(t.artists);
        ids.addAll(lib.artists.keySet());
        ids.removeAll(s.likedArtists.keySet());
        return ids.stream().map(lib.artists::get).collect(Collectors.toList());
    }

    private JsonObject search(Req r, int limit, boolean tracksOnly) {
        String q = String.valueOf(r.q("q")).trim();
        if (!q.isEmpty()) lib.searches.merge(q, 1, Integer::sum);
        String lower = q.toLowerCase(Locale.ROOT);
        String[] next = new String[1];
        List<Track> found = lib.search(q);
        List<Track> tracks = tracksOnly ? page(found, r, limit, next) : found.stream().limit(limit).collect(Collectors.toList());
        JsonObject d = new JsonObject();
        d.add("tracks", lib.trackList(r.user, r.base, tracks, null));
        if (!tracksOnly) {
            d.add("albums", lib.albumList(r.user, lib.albums.values().stream().filter(a -> Library.matches(lower, a.name)
                    || a.artists.stream().anyMatch(id -> Library.matches(lower, lib.artists.get(id).name)))
                    .limit(limit).collect(Collectors.toList())));
            d.add("artists", lib.artistList(r.user, lib.artists.values().stream().filter(a -> Library.matches(lower, a.name))
                    .limit(limit).collect(Collectors.toList())));
        }
        JsonObject ids = new JsonObject();
        String qid = Integer.toHexString((q + lib.searches.getOrDefault(q, 0)).hashCode());
        ids.addProperty("track", "t" + qid);
        ids.addProperty("album", "al" + qid);
        ids.addProperty("artist", "ar" + qid);
        d.add("queryIds", ids);
        JsonObject o = new JsonObject();
        o.add("data", d);
        JsonObject extra = new JsonObject();
        extra.addProperty("offset", next[0]);
        o.add("extra", extra);
        return o;
    }

    private JsonObject typed(String kind, JsonObject value) {
        JsonObject o = new JsonObject();
        o.addProperty("type", kind);
        o.add(kind, value);
        o.addProperty("title", value.has("name") ? value.get("name").getAsString() : "");
        o.addProperty("description", "");
        o.add("cover", value.has("cover") ? value.get("cover") : value.get("avatar"));
        return o;
    }

    private JsonObject unit(String userId, String ref) {
        String[] parts = ref.split(":", 2);
        switch (parts[0]) {
            case "album": return typed("album", lib.album(userId, lib.albums.get(parts[1])));
            case "artist": return typed("artist", lib.artist(userId, lib.artists.get(parts[1])));
            case "specialProject": {
                JsonObject sp = found(lib.specialProjects.get(parts[1]));
                JsonObject offer = new JsonObject();
                offer.addProperty("offerType", "specialProjectOffer");
                offer.addProperty("bannerTitle", Library.str(sp, "title"));
                offer.addProperty("bannerSubtitle", Library.str(sp, "subtitle"));
                offer.add("cover", lib.photo(Library.str(sp, "backgroundColor")));
                JsonObject project = new JsonObject();
                project.addProperty("apiId", Library.str(sp, "id"));
                offer.add("specialProject", project);
                JsonObject o = typed("promoOffer", offer);
                o.addProperty("title", Library.str(sp, "title"));
                return o;
            }
            default: return typed("playlist", lib.playlist(userId, lib.playlists.get(parts[1])));
        }
    }

    /** One main-page block (a GsonMusicPageData), paged by offset/limit over its main list. */
    private JsonObject homePage(Req r, String type) {
        if (!lib.mainPage.contains(type)) throw new NotFound();
        JsonObject d = new JsonObject();
        String[] next = new String[1];
        switch (type) {
            case "feat": {
                JsonArray units = new JsonArray();
                for (String ref : page(lib.feat, r, 20, next)) units.add(unit(r.user, ref));
                d.add("units", units);
                break;
            }
            case "lastListen": {
                List<Track> recent = page(lib.tracksOf(lib.recentTracks(r.user)), r, 20, next);
                JsonArray units = new JsonArray();
                recent.stream().map(t -> t.album).distinct().forEach(a -> units.add(unit(r.user, "album:" + a)));
                d.add("units", units);
                d.add("tracks", lib.trackList(r.user, r.base, recent, null));
                break;
            }
            case "newRelease":
                d.add("albums", lib.albumList(r.user, page(lib.newestAlbums(false), r, 30, next)));
                break;
            case "lastSingle":
                d.add("tracks", lib.trackList(r.user, r.base, page(lib.newestAlbums(true).stream()
                        .flatMap(a -> lib.tracksOf(a.tracks).stream()).collect(Collectors.toList()), r, 100, next), null));
                break;
            case "popularTracks": {
                JsonObject chart = new JsonObject();
                List<Library.Track> charted = page(lib.popularTracks(), r, 100, next);
                JsonArray tracks = lib.trackList(r.user, r.base, charted, null);
                for (int i = 0; i < charted.size(); i++) tracks.get(i).getAsJsonObject().addProperty("chartState", lib.chartState(charted.get(i)));
                chart.add("tracks", tracks);
                d.add("chart", chart);
                break;
            }
            case "popularAlbums": {
                JsonObject chart = new JsonObject();
                chart.add("albums", lib.albumList(r.user, page(lib.albums.values().stream()
                        .sorted(Comparator.comparingLong((Album a) -> -lib.albumPlays(a))).collect(Collectors.toList()), r, 30, next)));
                d.add("chart", chart);
                break;
            }
            case "friendsListen": {
                JsonArray list = new JsonArray();
                for (User u : page(lib.users.values().stream().filter(u -> !u.id.equals(r.user) && !lastTrack(u).isEmpty())
                        .collect(Collectors.toList()), r, 20, next)) {
                    JsonObject o = new JsonObject();
                    o.add("user", lib.person(u));
                    o.add("track", lib.track(r.user, r.base, lib.tracks.get(lastTrack(u)), null));
                    list.add(o);
                }
                d.add("usersTracks", list);
                break;
            }
            case "umaGenres": {
                JsonArray list = new JsonArray();
                for (JsonObject g : page(new ArrayList<>(lib.genres.values()), r, 50, next)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("apiId", Library.str(g, "id"));
                    o.addProperty("title", Library.str(g, "title"));
                    o.addProperty("gradientFirstColor", Library.str(g, "firstColor"));
                    o.addProperty("gradientSecondColor", Library.str(g, "secondColor"));
                    o.add("icon", lib.photo(Library.str(g, "firstColor")));
                    list.add(o);
                }
                d.add("genres", list);
                break;
            }
            case "moderatorCompilation": {
                JsonObject c = new JsonObject();
                c.addProperty("id", "compilations");
                c.addProperty("name", "Editors' picks");
                c.add("playlists", lib.playlistList(r.user, page(compilations(), r, 20, next)));
                d.add("compilation", c);
                break;
            }
            case "weeklyNews": {
                JsonArray units = new JsonArray();
                List<String> refs = new ArrayList<>();
                refs.add("weekly");
                lib.newestAlbums(false).stream().limit(4).forEach(a -> refs.add("album:" + a.id));
                compilations().forEach(p -> refs.add("playlist:" + p.id));
                for (String ref : page(refs, r, 20, next)) {
                    units.add(ref.equals("weekly") ? typed("playlist", dynamicPlaylist(r.user)) : unit(r.user, ref));
                }
                d.add("units", units);
                break;
            }
            case "recomUgcPlaylists":
            case "recomCelebrityPlaylists": {
                String kind = type.equals("recomUgcPlaylists") ? "ugc" : "celebrity";
                JsonArray list = new JsonArray();
                for (Playlist p : page(lib.publicPlaylists().stream().filter(p -> kind.equals(p.kind) && !p.owner.equals(r.user))
                        .sorted(Comparator.comparingInt((Playlist p) -> -lib.match(r.user, p))).collect(Collectors.toList()), r, 20, next)) {
                    list.add(lib.matchedPlaylist(r.user, r.base, p));
                }
                d.add(kind.equals("ugc") ? "ugcPromoPlaylists" : "celebrityPlaylists", list);
                break;
            }
            case "recomCluster":
            case "recomClusters": {
                JsonArray list = new JsonArray();
                for (String id : lib.clusters.keySet()) {
                    JsonObject c = lib.clusters.get(id);
                    JsonObject o = new JsonObject();
                    List<String> artistIds = new ArrayList<>();
                    Library.strings(c, "artists", artistIds);
                    List<String> tagIds = new ArrayList<>();
                    Library.strings(c, "tags", tagIds);
                    o.addProperty("type", artistIds.isEmpty() ? "TagBased" : "ArtistBased");
                    if (!artistIds.isEmpty()) o.add("artist", lib.artist(r.user, lib.artists.get(artistIds.get(0))));
                    o.add("tags", lib.tagList(tagIds));
                    List<Track> tracks = clusterTracks(r.user, id).stream().limit(20).collect(Collectors.toList());
                    JsonObject content = new JsonObject();
                    content.add("tracks", lib.trackList(r.user, r.base, tracks, null));
                    o.add("content", content);
                    JsonObject counts = new JsonObject();
                    counts.addProperty("track", tracks.size());
                    o.add("counts", counts);
                    list.add(o);
                }
                if (type.equals("recomClusters")) {
                    d.add("clusters", list);
                } else {
                    d.add("cluster", list.get(0));
                    d.add("tracks", list.get(0).getAsJsonObject().getAsJsonObject("content").get("tracks"));
                }
                break;
            }
            case "recomArtistsProfile":
                d.add("artists", lib.artistList(r.user, page(recommendedArtists(r.user), r, 20, next)));
                break;
            default:
                d.add("tracks", lib.trackList(r.user, r.base, page(recommendedTracks(r.user), r, 20, next), null));
        }
        d.addProperty("name", type);
        JsonObject o = new JsonObject();
        o.add("data", d);
        JsonObject extra = new JsonObject();
        extra.addProperty("offset", next[0]);
        o.add("extra", extra);
        return o;
    }

    private String lastTrack(User u) {
        List<String> recent = lib.recentTracks(u.id);
        return !recent.isEmpty() ? recent.get(0) : u.listening.isEmpty() ? "" : u.listening.get(0);
    }

    private JsonObject genreBlocks(Req r, JsonObject genre) {
        String tag = Library.str(genre, "tag");
        List<Artist> artists = lib.artists.values().stream().filter(a -> a.tags.contains(tag)).collect(Collectors.toList());
        List<Album> albums = lib.albums.values().stream().filter(a -> a.artists.stream().anyMatch(id -> lib.artists.get(id).tags.contains(tag)))
                .sorted(Comparator.comparingLong((Album a) -> -a.released)).collect(Collectors.toList());
        List<Track> tracks = lib.popularTracks().stream().filter(t -> t.tags.contains(tag)).collect(Collectors.toList());
        JsonArray blocks = new JsonArray();
        blocks.add(genreBlock("recommendation", "Popular", "tracks", lib.trackList(r.user, r.base, tracks, null)));
        blocks.add(genreBlock("new_album", "New albums", "albums", lib.albumList(r.user,
                albums.stream().filter(a -> !a.type.equals("single")).collect(Collectors.toList()))));
        blocks.add(genreBlock("new_single", "New singles", "tracks", lib.trackList(r.user, r.base, albums.stream()
                .filter(a -> a.type.equals("single")).flatMap(a -> lib.tracksOf(a.tracks).stream()).collect(Collectors.toList()), null)));
        blocks.add(genreBlock("popular_artist", "Artists", "artists", lib.artistList(r.user, artists)));
        blocks.add(genreBlock("compilation", "Playlists", "playlists", lib.playlistList(r.user,
                lib.playlistsWith(tracks.stream().map(t -> t.id).collect(Collectors.toList())))));
        JsonArray nonEmpty = new JsonArray();
        for (JsonElement b : blocks) if (b.getAsJsonObject().entrySet().stream().anyMatch(e -> e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0)) nonEmpty.add(b);
        return data("genreBlocks", nonEmpty);
    }

    private static JsonObject genreBlock(String type, String title, String key, JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.addProperty("hasMore", false);
        o.add(key, items);
        return o;
    }

    private JsonObject specialProject(Req r, JsonObject sp) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"title", "subtitle", "description", "backgroundColor", "textColor", "linksColor"}) {
            o.addProperty(key, Library.str(sp, key));
        }
        o.addProperty("apiId", Library.str(sp, "id"));
        o.add("cover", lib.photo(Library.str(sp, "backgroundColor")));
        JsonArray blocks = new JsonArray();
        List<String> ids = new ArrayList<>();
        Library.strings(sp, "albums", ids);
        if (!ids.isEmpty()) blocks.add(contentBlock("album", "Albums", "albums",
                lib.albumList(r.user, ids.stream().map(this::album).collect(Collectors.toList()))));
        ids.clear();
        Library.strings(sp, "playlists", ids);
        if (!ids.isEmpty()) blocks.add(contentBlock("playlist", "Playlists", "playlists",
                lib.playlistList(r.user, ids.stream().map(this::playlist).collect(Collectors.toList()))));
        ids.clear();
        Library.strings(sp, "artists", ids);
        if (!ids.isEmpty()) blocks.add(contentBlock("artist", "Artists", "artists",
                lib.artistList(r.user, ids.stream().map(this::artist).collect(Collectors.toList()))));
        o.add("contentBlocks", blocks);
        return data("specialProject", o);
    }

    private static JsonObject contentBlock(String type, String title, String key, JsonArray items) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.add(key, items);
        return o;
    }

    private JsonObject feedItem(Req r, JsonObject post) {
        JsonObject o = new JsonObject();
        o.addProperty("apiId", Library.str(post, "id"));
        Artist a = lib.artists.get(Library.str(post, "author"));
        JsonObject author = new JsonObject();
        author.addProperty("type", "artist");
        author.addProperty("name", a.name);
        author.addProperty("url", "");
        author.add("avatar", lib.photo(a.color));
        o.add("author", author);
        o.addProperty("created", LocalDate.parse(Library.str(post, "created")).atStartOfDay(ZoneOffset.UTC).toEpochSecond() * 1000);
        o.addProperty("text", Library.str(post, "text"));
        o.add("image", lib.photo(a.color));
        o.addProperty("externalPostId", "post-" + Library.str(post, "id"));
        List<String> ids = new ArrayList<>();
        Library.strings(post, "albums", ids);
        o.add("albums", lib.albumList(r.user, ids.stream().map(lib.albums::get).collect(Collectors.toList())));
        ids.clear();
        Library.strings(post, "playlists", ids);
        o.add("playlists", lib.playlistList(r.user, ids.stream().map(lib.playlists::get).collect(Collectors.toList())));
        ids.clear();
        Library.strings(post, "tracks", ids);
        o.add("tracks", lib.trackList(r.user, r.base, lib.tracksOf(ids), null));
        return o;
    }

    /**
     * The user's updates feed: releases of the artists they like (and each such artist's albums and
     * the playlists with its tracks), a hint that links to the artists recommended to them, the liked
     * playlists of others, newest first, minus the events they removed.
     */
    private JsonArray updateEvents(Req r) {
        UserState s = lib.state(r.user);
        List<JsonObject> events = new ArrayList<>();
        String lastFollowed = null;
        for (String artistId : s.likedArtists.keySet()) {
            Artist a = lib.artists.get(artistId);
            lastFollowed = artistId;
            JsonObject author = new JsonObject();
            author.addProperty("type", "artist");
            author.addProperty("apiId", a.id);
            author.add("artist", lib.artist(r.user, a));
            for (Album album : lib.artistAlbums(artistId, false)) {
                JsonObject e = new JsonObject();
                e.addProperty("apiId", "release-" + album.id);
                e.addProperty("type", "artistNewRelease");
                e.addProperty("created", album.released * 1000);
                e.add("author", author);
                JsonArray albums = new JsonArray();
                albums.add(lib.album(r.user, album));
                e.add("albums", albums);
                events.add(e);
            }
            // the artist's albums and the playlists of others that carry its tracks, in one event
            JsonObject e = new JsonObject();
            e.addProperty("apiId", "playlists-albums-" + a.id);
            e.addProperty("type", "playlistsAlbums");
            e.addProperty("created", s.likedArtists.get(artistId) * 1000);
            e.add("author", author);
            e.add("albums", lib.albumList(r.user, lib.artistAlbums(artistId, false)));
            e.add("playlists", lib.playlistList(r.user, lib.playlists.values().stream().filter(p -> !r.user.equals(p.owner)
                    && lib.tracksOf(p.tracks).stream().anyMatch(t -> t.artists.contains(artistId))).collect(Collectors.toList())));
            events.add(e);
        }
        if (lastFollowed != null) {
            // a hint card naming artists like the one last followed; its link is the app's own to its list of recommended artists
            JsonObject link = new JsonObject();
            link.addProperty("text", "Recommended artists");
            link.addProperty("url", "boom://recommended_artists");
            JsonObject block = new JsonObject();
            block.addProperty("type", "artists");
            block.addProperty("title", "Artists like " + lib.artists.get(lastFollowed).name);
            block.addProperty("body", recommendedArtists(r.user).stream().limit(3).map(a -> a.name).collect(Collectors.joining(", ")));
            block.addProperty("isClosable", true);
            block.add("link", link);
            JsonObject e = new JsonObject();
            e.addProperty("apiId", "recommend-artists-" + lastFollowed);
            e.addProperty("type", "recommendBlock");
            e.addProperty("created", s.likedArtists.get(lastFollowed) * 1000);
            e.add("recommendBlock", block);
            events.add(0, e);
        }
        for (String playlistId : s.likedPlaylists.keySet()) {
            Playlist p = lib.playlists.get(playlistId);
            if (p == null) continue;
            JsonObject e = new JsonObject();
            e.addProperty("apiId", "update-" + p.id + "-" + p.updated);
            e.addProperty("type", "playlistUpdate");
            e.addProperty("created", p.updated * 1000);
            e.add("playlist", lib.playlist(r.user, p));
            e.add("tracks", lib.trackList(r.user, r.base, lib.tracksOf(p.tracks).stream().limit(5).collect(Collectors.toList()), p));
            events.add(e);
        }
        events.sort(Comparator.comparingLong((JsonObject e) -> -e.get("created").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject e : events) if (!s.hiddenFeedEvents.contains(e.get("apiId").getAsString())) out.add(e);
        return out;
    }

    private List<Track> eventTracks(Req r, String eventId) {
        for (JsonElement e : updateEvents(r)) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("apiId").getAsString().equals(eventId)) continue;
            if (o.has("playlist")) return lib.tracksOf(lib.playlists.get(o.getAsJsonObject("playlist").get("apiId").getAsString()).tracks);
            return lib.tracksOf(lib.albums.get(o.getAsJsonArray("albums").get(0).getAsJsonObject().get("apiId").getAsString()).tracks);
        }
        throw new NotFound();
    }

    private void accountRoutes() {
        on("GET", "/user/info", r -> data("user", lib.profile(r.user)));
        on("GET", "/user/settings", r -> settings(r));
        on("PUT", "/user/settings", r -> {
            JsonObject settings = lib.state(r.user).settings;
            for (String key : r.form.keySet()) {
                if (!settings.has(camel(key))) return error(400, "unknown_setting " + key);
            }
            for (Map.Entry<String, List<String>> e : r.form.entrySet()) {
                settings.addProperty(camel(e.getKey()), Boolean.parseBoolean(e.getValue().get(0)));
            }
            return settings(r);
        });
        on("GET", "/user/playlists_sync_progress", r -> data("playlistSyncProgress", Library.playlistSync(lib.state(r.user))));
        open("GET", "/system/settings/", r -> {
            if ("/extAppKeys".equals(r.q("q"))) return data("okAppPublicKey", null);
            JsonObject android = new JsonObject();
            android.addProperty("backgroundPlayLimit", 1800000);
            android.addProperty("feedbackEnabled", true);
            android.addProperty("googlePlayRatingShow", true);
            android.addProperty("hlsEnabled", false);
            android.addProperty("nonInteractiveMode", 0);
            JsonObject system = new JsonObject();
            system.addProperty("gcEnabledVersions", "0-"); // the database clean-up, for every build
            android.add("system", system);
            JsonObject home = new JsonObject();
            home.addProperty("celebrityPlaylistsCount", 5);
            home.addProperty("friendsListenCount", 5);
            home.addProperty("lastSinglesCount", 6);
            home.addProperty("newReleaseCount", 10);
            home.addProperty("recomClusterTracksCount", 5);
            home.addProperty("ugcPromoPlaylistsCount", 5);
            android.add("homePage", home);
            JsonObject v1 = new JsonObject();
            v1.add("android", android);
            return data("v1", v1);
        });

        on("GET", "/subscription/presentation/current_subscriptions_data/", r -> {
            UserState s = lib.state(r.user);
            JsonArray list = new JsonArray();
            if (s.everSubscribed) {
                JsonObject o = new JsonObject();
                o.addProperty("apiId", "sub-" + r.user);
                o.addProperty("state", lib.isSubscribed(r.user) ? "active" : "expired");
                o.addProperty("expiryDate", s.subscriptionExpiry); // seconds, as the app reads it
                o.addProperty("subscriptionProvider", "googleplay");
                o.addProperty("isCancellable", lib.isSubscribed(r.user) && !s.subscriptionCancelled);
                o.addProperty("title", "Subscription");
                o.addProperty("textColor", "#FFFFFF");
                o.addProperty("gradientColor1", "#6A1B9A");
                o.addProperty("gradientColor2", "#283593");
                for (String text : new String[] {"activeText", "expiredText", "pausedText"}) {
                    JsonArray lines = new JsonArray();
                    lines.add(s.subscriptionCancelled ? "Ends on its expiry date" : "Renews on its expiry date");
                    o.add(text, lines);
                }
                list.add(o);
            }
            return data("subscriptions", list);
        });
        on("GET", "/subscription/googleplay/available_services/", r -> {
            JsonArray list = new JsonArray();
            for (String sku : lib.skus) {
                JsonObject o = new JsonObject();
                o.addProperty("apiId", sku);
                o.addProperty("googleplaySubscriptionName", sku);
                list.add(o);
            }
            return data("availableServices", list);
        });
        // Billing stand-in: a purchase is never confirmed.
        on("POST", "/subscription/googleplay/", r -> error(402, "payment_not_confirmed"));
        on("POST", "/subscription/{provider}/{id}/cancel", r -> {
            UserState s = lib.state(r.user);
            if (!lib.isSubscribed(r.user) || !r.p(2).equals("sub-" + r.user)) return error(404, "not_found");
            s.subscriptionCancelled = true;
            return null;
        });

        on("POST", "/feedback/review", r -> r.q("text") == null || r.q("text").isBlank() ? error(400, "text_required") : null);
        on("PUT", "/track/playback", r -> {
            if (r.q("file_id") != null) lib.listen(r.user, track(r.q("file_id")).id, Library.now());
            return null;
        });
        on("PUT", "/track/stat", r -> {
            String text = r.q("data");
            if (text == null) return error(400, "data_required");
            for (JsonObject event : events(text)) {
                if (!event.has("file_id")) continue;
                lib.state(r.user).trackStats.add(event);
                long when = event.has("client_time") ? event.get("client_time").getAsLong() : Library.now();
                lib.listen(r.user, event.get("file_id").getAsString(), when > 100_000_000_000L ? when / 1000 : when);
            }
            return null;
        });
        // the availability ping, and the anonymous statistics batches (ApiEnvironment.clickstatUri)
        open("GET", "/intermission/ping", r -> {
            r.exchange.getResponseHeaders().set("Retry-After", "1"); // a client coming back pings again in a second
            return null;
        });
        open("POST", "/clickstat/{table}", r -> {
            List<JsonObject> received = events(r.body);
            lib.clickEvents.addAll(received);
            lib.collectionStats += received.size();
            return null;
        });
        on("POST", "/stat/collection", r -> {
            if (r.q("data") == null) return error(400, "data_required");
            lib.collectionStats += events(r.q("data")).size();
            return null;
        });
        Handler mapping = r -> {
            JsonArray list = new JsonArray();
            for (String id : r.all(r.path.pattern().pattern().contains("vk") ? "vk_track_id" : "ok_track_id")) {
                JsonObject o = new JsonObject();
                o.addProperty("extTrackId", id);
                Track t = lib.tracks.get(id);
                o.addProperty("status", t != null ? "ok" : "not_found");
                if (t != null) o.add("track", lib.track(r.user, r.base, t, null));
                // A migration's mapping moves the earlier app's download into the user's downloads.
                if (t != null && "true".equals(r.q("migration"))) lib.state(r.user).downloads.addFirst(t.id, Library.now());
                list.add(o);
            }
            return data("mapping", list);
        };
        on("POST", "/track/mapping/vk", mapping);
        on("POST", "/track/mapping/ok", mapping);
    }

    private JsonObject settings(Req r) {
        JsonObject user = new JsonObject();
        user.add("settings", lib.state(r.user).settings.deepCopy());
        return data("user", user);
    }

    private static String camel(String snake) {
        StringBuilder out = new StringBuilder();
        boolean up = false;
        for (char c : snake.toCharArray()) {
            if (c == '_') {
                up = true;
            } else {
                out.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return out.toString();
    }

    /** The statistics events in a "data" field: a JSON array, one object, or one object a line. */
    private static List<JsonObject> events(String text) {
        List<JsonObject> out = new ArrayList<>();
        try {
            collect(JsonParser.parseString(text), out);
        } catch (RuntimeException e) {
            for (String line : text.split("\n")) {
                if (!line.isBlank()) collect(JsonParser.parseString(line), out);
            }
        }
        return out;
    }

    private static void collect(JsonElement e, List<JsonObject> out) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) collect(item, out);
        } else if (e.isJsonObject()) {
            out.add(e.getAsJsonObject());
        }
    }
}
