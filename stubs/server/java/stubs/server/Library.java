/*
 * Part of the stand-in for the app's REST server (see MusicServer): the catalogue read from
 * catalogue.json, the state that calls change (likes, playlists, downloads, listening history,
 * settings, tokens, subscription), and the JSON shapes that the app's Gson models read. It
 * lives in memory only.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Library {
    static final class Artist {
        String id, name, bio, color;
        List<String> tags = new ArrayList<>();
        int likes;
    }

    static final class Album {
        String id, name, year, type, label, color;
        long released;
        boolean explicit;
        int likes;
        List<String> artists = new ArrayList<>();
        List<String> tracks = new ArrayList<>();
    }

    static final class Track {
        String id, name, album;
        int duration, position;
        long plays;
        boolean explicit;
        double hertz;
        List<String> artists = new ArrayList<>();
        List<String> tags = new ArrayList<>();
    }

    static final class Playlist {
        String id, name, owner, description, kind, activity, color;
        long created, updated;
        int likes;
        boolean isDefault, isDownloads;
        final List<String> tracks = new ArrayList<>();
        final Map<String, Long> added = new HashMap<>();

        void addFirst(String trackId, long now) {
            tracks.remove(trackId);
            tracks.add(0, trackId);
            added.put(trackId, now);
            updated = now;
        }

        boolean remove(String trackId, long now) {
            added.remove(trackId);
            boolean removed = tracks.remove(trackId);
            if (removed) updated = now;
            return removed;
        }
    }

    static final class User {
        String id, firstName, lastName, gender, oauthSource, color;
        boolean privateAccount, hasFeed;
        final List<String> listening = new ArrayList<>();
    }

    /** What one user's calls have changed. */
    static final class UserState {
        final Map<String, Long> likedAlbums = new LinkedHashMap<>();
        final Map<String, Long> likedArtists = new LinkedHashMap<>();
        final Map<String, Long> likedPlaylists = new LinkedHashMap<>();
        final List<String[]> history = new ArrayList<>(); // {trackId, epoch seconds}
        final List<JsonObject> trackStats = new ArrayList<>(); // the listening statistics events received, oldest first
        final Set<String> hiddenFeedEvents = new LinkedHashSet<>();
        final JsonObject settings = new JsonObject();
        Playlist favourites, downloads;
        String subscription = "none";
        long subscriptionExpiry;
        boolean everSubscribed, subscriptionCancelled;
        long albumsTime, artistsTime, playlistsTime, feedTime;
        String deviceToken, vkToken;
        int playlistsReady, playlistsTotal; // the server's moving of the account's playlists, 0 of 0 when none runs
        final Map<String, Integer> experiments = new LinkedHashMap<>(); // experiment id -> group
    }

    final Map<String, Artist> artists = new LinkedHashMap<>();
    final Map<String, Album> albums = new LinkedHashMap<>();
    final Map<String, Track> tracks = new LinkedHashMap<>();
    /** Tracks that their rights holder blocked (MusicServer.blockTrack). */
    final Set<String> blocked = new HashSet<>();
    final Map<String, Playlist> playlists = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, JsonObject> tags = new LinkedHashMap<>();
    final Map<String, JsonObject> genres = new LinkedHashMap<>();
    final Map<String, JsonObject> clusters = new LinkedHashMap<>();
    final Map<String, JsonObject> activities = new LinkedHashMap<>();
    final Map<String, JsonObject> specialProjects = new LinkedHashMap<>();
    final Map<String, JsonObject> feedPosts = new LinkedHashMap<>();
    final List<String> mainPage = new ArrayList<>();
    final List<String> feat = new ArrayList<>();
    final List<String> skus = new ArrayList<>();
    final String defaultUser;
    String photoBase = "";
    final Set<String> pictured = new LinkedHashSet<>();

    final Map<String, UserState> states = new HashMap<>();
    final Map<String, String> accessTokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, Integer> searches = new LinkedHashMap<>();
    long collectionStats;
    final List<JsonObject> clickEvents = new ArrayList<>(); // the app's statistics events (POST /clickstat), oldest first

    private Library(JsonObject root) {
        defaultUser = root.get("me").getAsString();
        for (JsonElement e : root.getAsJsonArray("tags")) put(tags, e.getAsJsonObject());
        for (JsonElement e : root.getAsJsonArray("genres")) put(genres, e.getAsJsonObject());
        for (JsonElement e : root.getAsJsonArray("clusters")) put(clusters, e.getAsJsonObject());
        for (JsonElement e : root.getAsJsonArray("activities")) put(activities, e.getAsJsonObject());
        for (JsonElement e : root.getAsJsonArray("specialProjects")) put(specialProjects, e.getAsJsonObject());
        for (JsonElement e : root.getAsJsonArray("feed")) put(feedPosts, e.getAsJsonObject());
        strings(root, "mainPage", mainPage);
        strings(root, "feat", feat);
        strings(root, "skus", skus);
        for (JsonElement e : root.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = str(o, "id");
            u.firstName = str(o, "firstName");
            u.lastName = str(o, "lastName");
            u.gender = str(o, "gender");
            u.oauthSource = str(o, "oauthSource");
            u.color = str(o, "color");
            u.privateAccount = bool(o, "privateAccount");
            u.hasFeed = bool(o, "hasFeed");
            strings(o, "listening", u.listening);
            users.put(u.id, u);
        }
        for (JsonElement e : root.getAsJsonArray("artists")) {
            JsonObject o = e.getAsJsonObject();
            Artist a = new Artist();
            a.id = str(o, "id");
            a.name = str(o, "name");
            a.bio = str(o, "bio");
            a.color = str(o, "color");
            a.likes = num(o, "likes");
            strings(o, "tags", a.tags);
            if (bool(o, "picture")) pictured.add(a.color);
            artists.put(a.id, a);
        }
        for (JsonElement e : root.getAsJsonArray("albums")) {
            JsonObject o = e.getAsJsonObject();
            Album a = new Album();
            a.id = str(o, "id");
            a.name = str(o, "name");
            a.type = str(o, "type");
            a.label = str(o, "label");
            a.color = str(o, "color");
            a.likes = num(o, "likes");
            a.explicit = bool(o, "explicit");
            LocalDate date = LocalDate.parse(str(o, "released"));
            a.released = date.atStartOfDay(ZoneOffset.UTC).toEpochSecond();
            a.year = String.valueOf(date.getYear());
            strings(o, "artists", a.artists);
            int position = 0;
            for (JsonElement t : o.getAsJsonArray("tracks")) {
                JsonObject to = t.getAsJsonObject();
                Track track = new Track();
                track.id = str(to, "id");
                track.name = str(to, "name");
                track.album = a.id;
                track.position = ++position;
                track.duration = num(to, "duration");
                track.plays = num(to, "plays");
                track.explicit = bool(to, "explicit");
                track.hertz = to.get("hertz").getAsDouble();
                if (to.has("artists")) strings(to, "artists", track.artists);
                else track.artists.addAll(a.artists);
                if (to.has("tags")) strings(to, "tags", track.tags);
                else for (String artist : track.artists) track.tags.addAll(artists.get(artist).tags);
                a.tracks.add(track.id);
                tracks.put(track.id, track);
            }
            if (bool(o, "picture")) pictured.add(a.color);
            albums.put(a.id, a);
        }
        for (JsonElement e : root.getAsJsonArray("playlists")) {
            JsonObject o = e.getAsJsonObject();
            Playlist p = new Playlist();
            p.id = str(o, "id");
            p.name = str(o, "name");
            p.owner = str(o, "owner");
            p.description = str(o, "description");
            p.kind = str(o, "kind");
            p.activity = str(o, "activity");
            p.color = str(o, "color");
            p.likes = num(o, "likes");
            p.created = p.updated = LocalDate.parse(str(o, "updated")).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
            strings(o, "tracks", p.tracks);
            for (String t : p.tracks) p.added.put(t, p.updated);
            if (bool(o, "picture")) pictured.add(p.color);
            playlists.put(p.id, p);
        }
        for (String id : users.keySet()) state(id);
    }

    static Library load(InputStream in) throws IOException {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Library(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    // ---- users, tokens, state ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    UserState state(String userId) {
        return states.computeIfAbsent(userId, id -> {
            UserState s = new UserState();
            s.favourites = ownPlaylist(id, "favourites-" + id, "Favourites");
            s.favourites.isDefault = true;
            s.downloads = ownPlaylist(id, "downloads-" + id, "Downloads");
            s.downloads.isDownloads = true;
            for (String key : new String[]{"filterExplicitRecommendations", "mailOnNewMusic", "mailOnNews",
                    "mailOnPlaylistsUpdate", "mailOnRecommendations", "pushOnNewMusic", "pushOnNews",
                    "pushOnPlaylistsUpdate", "pushOnRecommendations"}) {
                s.settings.addProperty(key, key.startsWith("push"));
            }
            s.settings.addProperty("privateAccount", users.get(id).privateAccount);
            s.albumsTime = s.artistsTime = s.playlistsTime = now();
            return s;
        });
    }

    private Playlist ownPlaylist(String owner, String id, String name) {
        Playlist p = new Playlist();
        p.id = id;
        p.owner = owner;
        p.name = name;
        p.description = "";
        p.created = p.updated = now();
        playlists.put(id, p);
        return p;
    }

    Playlist createPlaylist(String owner, String name) {
        Playlist p = ownPlaylist(owner, "pl-" + UUID.randomUUID().toString().substring(0, 8), name);
        state(owner).playlistsTime = now();
        return p;
    }

    JsonObject login(String userId) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, userId);
        refreshTokens.put(refresh, userId);
        state(userId);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        o.addProperty("expires_in", 3600);
        return o;
    }

    boolean isSubscribed(String userId) {
        UserState s = state(userId);
        return s.subscription.equals("active") && s.subscriptionExpiry > now();
    }

    void listen(String userId, String trackId, long when) {
        Track t = tracks.get(trackId);
        if (t == null) return;
        t.plays++;
        List<String[]> history = state(userId).history;
        history.removeIf(h -> h[0].equals(trackId));
        int at = 0;
        while (at < history.size() && Long.parseLong(history.get(at)[1]) > when) at++;
        history.add(at, new String[]{trackId, String.valueOf(when)});
    }

    List<String> recentTracks(String userId) {
        List<String> out = new ArrayList<>();
        for (String[] h : state(userId).history) out.add(h[0]);
        return out;
    }

    // ---- lists computed from the catalogue ----

    List<Track> tracksOf(Collection<String> ids) {
        return ids.stream().map(tracks::get).filter(t -> t != null).collect(Collectors.toList());
    }

    List<Track> artistTracks(String artistId) {
        return tracks.values().stream().filter(t -> t.artists.contains(artistId))
                .sorted(Comparator.comparingLong((Track t) -> -t.plays)).collect(Collectors.toList());
    }

    List<Album> artistAlbums(String artistId, boolean featuring) {
        return albums.values().stream()
                .filter(a -> featuring != a.artists.contains(artistId)
                        && (!featuring || a.tracks.stream().anyMatch(t -> tracks.get(t).artists.contains(artistId))))
                .sorted(Comparator.comparingLong((Album a) -> -a.released)).collect(Collectors.toList());
    }

    List<Playlist> publicPlaylists() {
        return playlists.values().stream().filter(p -> !p.isDefault && !p.isDownloads && p.kind != null)
                .collect(Collectors.toList());
    }

    List<Playlist> playlistsWith(Collection<String> trackIds) {
        return publicPlaylists().stream().filter(p -> p.tracks.stream().anyMatch(trackIds::contains))
                .collect(Collectors.toList());
    }

    long albumPlays(Album a) {
        return a.tracks.stream().mapToLong(t -> tracks.get(t).plays).sum();
    }

    List<Track> popularTracks() {
        return tracks.values().stream().sorted(Comparator.comparingLong((Track t) -> -t.plays))
                .collect(Collectors.toList());
    }

    /** Each track's place in the chart when it was last served. */
    private final Map<String, Integer> chartRanks = new HashMap<>();

    /** The track's move in the chart (tracks by plays) since the chart was last served: new, rankUp, rankDown or same. */
    String chartState(Track t) {
        int rank = popularTracks().indexOf(t);
        Integer before = chartRanks.put(t.id, rank);
        return before == null ? "new" : rank < before ? "rankUp" : rank > before ? "rankDown" : "same";
    }

    List<Album> newestAlbums(boolean singles) {
        return albums.values().stream().filter(a -> singles == a.type.equals("single"))
                .sorted(Comparator.comparingLong((Album a) -> -a.released)).collect(Collectors.toList());
    }

    /** Artists that share a tag with the given one, the most shared tags first. */
    List<Artist> relevantArtists(String artistId) {
        Artist a = artists.get(artistId);
        return artists.values().stream().filter(o -> o != a && o.tags.stream().anyMatch(a.tags::contains))
                .sorted(Comparator.comparingLong((Artist o) -> -o.tags.stream().filter(a.tags::contains).count()))
                .collect(Collectors.toList());
    }

    /**
     * Radio around seed tracks: tracks by the same artists first, then tracks sharing a tag,
     * then the rest, the most played first in each group; the seeds themselves go last.
     */
    List<Track> radio(Collection<String> seedTracks, Collection<String> seedArtists, Collection<String> seedTags) {
        Set<String> artistIds = new LinkedHashSet<>(seedArtists);
        Set<String> tagIds = new LinkedHashSet<>(seedTags);
        for (Track t : tracksOf(seedTracks)) {
            artistIds.addAll(t.artists);
            tagIds.addAll(t.tags);
        }
        Comparator<Track> order = Comparator.comparingInt((Track t) -> seedTracks.contains(t.id) ? 3
                        : t.artists.stream().anyMatch(artistIds::contains) ? 0
                        : t.tags.stream().anyMatch(tagIds::contains) ? 1 : 2)
                .thenComparingLong(t -> -t.plays);
        return tracks.values().stream().sorted(order).collect(Collectors.toList());
    }

    List<Track> search(String query) {
        String q = query.toLowerCase(Locale.ROOT);
        return tracks.values().stream().filter(t -> matches(q, t.name)
                        || t.artists.stream().anyMatch(a -> matches(q, artists.get(a).name)))
                .sorted(Comparator.comparingLong((Track t) -> -t.plays)).collect(Collectors.toList());
    }

    static boolean matches(String lowerQuery, String text) {
        return !lowerQuery.isEmpty() && text.toLowerCase(Locale.ROOT).contains(lowerQuery);
    }

    // ---- JSON shapes read by the app's Gson models ----

    /**
     * A photo of the colour; that of an entity the catalogue marks "picture" links the solid picture that this server
     * draws at photoBase + "/photo/RRGGBB.png".
     */
    JsonObject photo(String color) {
        JsonObject o = new JsonObject();
        o.addProperty("url", pictured.contains(color) ? photoBase + "/photo/" + color.substring(1) + ".png" : "");
        o.addProperty("width", 0);
        o.addProperty("height", 0);
        if (color != null) o.addProperty("accentColor", color);
        return o;
    }

    JsonObject permission() {
        JsonObject o = new JsonObject();
        o.addProperty("permit", true);
        return o;
    }

    JsonObject tag(String id) {
        JsonObject t = tags.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("apiId", id);
        o.addProperty("name", str(t, "name"));
        o.addProperty("description", str(t, "description"));
        o.add("cover", photo(str(t, "color")));
        return o;
    }

    JsonArray tagList(Collection<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : new LinkedHashSet<>(ids)) a.add(tag(id));
        return a;
    }

    JsonObject artist(String userId, Artist a) {
        JsonObject o = new JsonObject();
        o.addProperty("apiId", a.id);
        o.addProperty("name", a.name);
        o.addProperty("bio", a.bio);
        o.add("avatar", photo(a.color));
        List<Album> own = artistAlbums(a.id, false);
        Long liked = state(userId).likedArtists.get(a.id);
        JsonObject counts = new JsonObject();
        counts.addProperty("album", own.size());
        counts.addProperty("like", a.likes + likers(s -> s.likedArtists.containsKey(a.id)));
        counts.addProperty("play", artistTracks(a.id).stream().mapToLong(t -> t.plays).sum());
        o.add("counts", counts);
        o.addProperty("isLiked", liked != null);
        if (liked != null) o.addProperty("addedAt", liked);
        o.addProperty("isRadioCapable", true);
        if (!own.isEmpty()) o.addProperty("lastAlbumId", own.get(0).id);
        o.addProperty("shareHash", share(a.id));
        o.add("tags", tagList(a.tags));
        JsonArray names = new JsonArray();
        relevantArtists(a.id).stream().limit(3).forEach(r -> names.add(r.name));
        o.add("relevantArtistsNames", names);
        o.addProperty("updatedAt", own.isEmpty() ? 0 : own.get(0).released);
        return o;
    }

    JsonArray artistList(String userId, Collection<Artist> list) {
        JsonArray out = new JsonArray();
        for (Artist a : list) out.add(artist(userId, a));
        return out;
    }

    private JsonArray artistsShort(Collection<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            Artist a = artists.get(id);
            JsonObject o = new JsonObject();
            o.addProperty("apiId", a.id);
            o.addProperty("name", a.name);
            o.add("avatar", photo(a.color));
            o.addProperty("isRadioCapable", true);
            out.add(o);
        }
        return out;
    }

    String artistNames(Collection<String> ids) {
        return ids.stream().map(id -> artists.get(id).name).collect(Collectors.joining(", "));
    }

    JsonObject album(String userId, Album a) {
        JsonObject o = new JsonObject();
        o.addProperty("apiId", a.id);
        o.addProperty("name", a.name);
        o.addProperty("description", "");
        o.add("artists", artistsShort(a.artists));
        o.addProperty("artistDisplayName", artistNames(a.artists));
        JsonObject counts = new JsonObject();
        counts.addProperty("like", a.likes + likers(s -> s.likedAlbums.containsKey(a.id)));
        counts.addProperty("play", albumPlays(a));
        counts.addProperty("track", a.tracks.size());
        o.add("counts", counts);
        Long liked = state(userId).likedAlbums.get(a.id);
        o.addProperty("isLiked", liked != null);
        if (liked != null) o.addProperty("addedAt", liked);
        o.addProperty("isRadioCapable", true);
        o.addProperty("isExplicit", a.explicit);
        o.addProperty("year", a.year);
        JsonArray types = new JsonArray();
        types.add(a.type);
        o.add("types", types);
        o.add("permissions", permission());
        if (a.label != null) {
            JsonObject label = new JsonObject();
            label.addProperty("apiId", "label-" + a.label.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"));
            label.addProperty("name", a.label);
            o.add("recordLabel", label);
        }
        o.addProperty("shareHash", share(a.id));
        o.addProperty("updatedAt", a.released);
        o.add("cover", photo(a.color));
        o.add("tags", tagList(a.artists.stream().flatMap(id -> artists.get(id).tags.stream()).collect(Collectors.toList())));
        return o;
    }

    JsonArray albumList(String userId, Collection<Album> list) {
        JsonArray out = new JsonArray();
        for (Album a : list) out.add(album(userId, a));
        return out;
    }

    JsonObject track(String userId, String base, Track t, Playlist in) {
        Album a = albums.get(t.album);
        JsonObject o = new JsonObject();
        o.addProperty("apiId", t.id);
        o.addProperty("name", t.name);
        o.addProperty("file", base + "/audio/" + t.id + ".wav");
        o.addProperty("size", Tone.size(t.duration));
        o.addProperty("duration", t.duration);
        o.add("artists", artistsShort(t.artists));
        o.addProperty("artistDisplayName", artistNames(t.artists));
        JsonObject albumShort = new JsonObject();
        albumShort.addProperty("apiId", a.id);
        albumShort.addProperty("name", a.name);
        albumShort.addProperty("year", a.year);
        albumShort.add("cover", photo(a.color));
        o.add("album", albumShort);
        JsonObject info = new JsonObject();
        // The track as the album lists it: its name and artists there, its place.
        info.addProperty("name", t.name);
        info.addProperty("artistDisplayName", artistNames(t.artists));
        info.addProperty("position", t.position);
        info.addProperty("disc", 1);
        o.add("albumInfo", info);
        o.add("cover", photo(a.color));
        UserState s = state(userId);
        boolean liked = s.favourites.tracks.contains(t.id);
        o.addProperty("isLiked", liked);
        o.addProperty("isAdded", liked || playlists.values().stream()
                .anyMatch(p -> p.owner.equals(userId) && !p.isDownloads && p.tracks.contains(t.id)));
        o.addProperty("isExplicit", t.explicit);
        o.addProperty("isLegal", true);
        o.addProperty("isHq", false);
        o.addProperty("hasText", false);
        o.addProperty("isRadioCapable", true);
        JsonObject permission = permission();
        if (blocked.contains(t.id)) {
            permission.addProperty("permit", false);
            permission.addProperty("reason", "block");
        }
        o.add("permissions", permission);
        JsonObject counts = new JsonObject();
        counts.addProperty("play", t.plays);
        o.add("counts", counts);
        o.addProperty("shareHash", share(t.id));
        for (String[] h : s.history) {
            if (h[0].equals(t.id)) {
                o.addProperty("listenedAt", Long.parseLong(h[1]));
                break;
            }
        }
        if (in != null && in.added.containsKey(t.id)) {
            JsonObject pi = new JsonObject();
            pi.addProperty("added", in.added.get(t.id));
            o.add("playlistInfo", pi);
        }
        return o;
    }

    JsonArray trackList(String userId, String base, Collection<Track> list, Playlist in) {
        JsonArray out = new JsonArray();
        for (Track t : list) out.add(track(userId, base, t, in));
        return out;
    }

    JsonObject person(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("apiId", u.id);
        o.addProperty("firstName", u.firstName);
        o.addProperty("lastName", u.lastName);
        o.add("avatar", photo(u.color));
        o.addProperty("gender", u.gender);
        o.addProperty("hasFeed", u.hasFeed);
        o.addProperty("oauthSource", u.oauthSource);
        o.addProperty("privateAccount", state(u.id).settings.get("privateAccount").getAsBoolean());
        o.addProperty("shareHash", share(u.id));
        return o;
    }

    JsonObject playlist(String userId, Playlist p) {
        JsonObject o = new JsonObject();
        o.addProperty("apiId", p.id);
        o.addProperty("name", p.name);
        o.addProperty("description", p.description);
        List<Track> list = tracksOf(p.tracks);
        o.add("artists", artistsShort(list.stream().flatMap(t -> t.artists.stream()).distinct().limit(3)
                .collect(Collectors.toList())));
        JsonObject counts = new JsonObject();
        counts.addProperty("like", p.likes + likers(s -> s.likedPlaylists.containsKey(p.id)));
        counts.addProperty("play", list.stream().mapToLong(t -> t.plays).sum());
        counts.addProperty("track", list.size());
        o.add("counts", counts);
        Long liked = state(userId).likedPlaylists.get(p.id);
        o.addProperty("isLiked", liked != null);
        o.addProperty("addedAt", liked != null ? liked : p.created);
        o.addProperty("isRadioCapable", !list.isEmpty());
        o.add("owner", person(users.get(p.owner)));
        o.addProperty("isDefault", p.isDefault);
        o.addProperty("isDownloads", p.isDownloads);
        o.addProperty("celebrity", "celebrity".equals(p.kind));
        o.addProperty("duration", list.stream().mapToLong(t -> t.duration).sum());
        o.addProperty("shareHash", share(p.id));
        o.addProperty("type", "common");
        o.addProperty("source", "moosic");
        o.addProperty("updatedAt", p.updated * 1000);
        o.add("cover", photo(p.color));
        return o;
    }

    JsonArray playlistList(String userId, Collection<Playlist> list) {
        JsonArray out = new JsonArray();
        for (Playlist p : list) out.add(playlist(userId, p));
        return out;
    }

    JsonObject profile(String userId) {
        User u = users.get(userId);
        UserState s = state(userId);
        JsonObject o = person(u);
        o.addProperty("oauthId", "oauth-" + u.id);
        JsonObject counts = new JsonObject();
        counts.addProperty("album", s.likedAlbums.size());
        counts.addProperty("artist", s.likedArtists.size());
        counts.addProperty("playlist", myPlaylists(userId).size());
        counts.addProperty("track", s.favourites.tracks.size());
        counts.addProperty("notification", 0);
        o.add("counts", counts);
        JsonObject times = new JsonObject();
        times.addProperty("albums", s.albumsTime);
        times.addProperty("artists", s.artistsTime);
        times.addProperty("playlists", s.playlistsTime);
        times.addProperty("audioUpdatesFeed", s.feedTime);
        times.addProperty("celebrityPlaylists", s.playlistsTime);
        o.add("updateTime", times);
        JsonObject billing = new JsonObject();
        billing.addProperty("state", isSubscribed(userId) ? "active" : s.everSubscribed ? "expired" : "none");
        billing.addProperty("expiryDate", s.subscriptionExpiry);
        billing.addProperty("trialAvailable", !s.everSubscribed);
        billing.addProperty("comboAvailable", false);
        o.add("billing", billing);
        JsonObject status = new JsonObject();
        status.addProperty("resident", true);
        status.addProperty("serviceAccount", false);
        o.add("status", status);
        o.add("playlistSyncProgress", playlistSync(s));
        JsonArray experiments = new JsonArray();
        s.experiments.forEach((id, group) -> {
            JsonObject e = new JsonObject();
            e.addProperty("id", id);
            e.addProperty("group", group);
            experiments.add(e);
        });
        o.add("abExperiments", experiments);
        return o;
    }

    static JsonObject playlistSync(UserState s) {
        JsonObject sync = new JsonObject();
        sync.addProperty("ready", s.playlistsReady);
        sync.addProperty("total", s.playlistsTotal);
        return sync;
    }

    /** The user's own playlists (favourites first) and then the ones they liked, newest first. */
    List<Playlist> myPlaylists(String userId) {
        UserState s = state(userId);
        List<Playlist> out = new ArrayList<>();
        out.add(s.favourites);
        playlists.values().stream().filter(p -> p.owner.equals(userId) && !p.isDefault && !p.isDownloads)
                .sorted(Comparator.comparingLong((Playlist p) -> -p.created)).forEach(out::add);
        List<String> liked = new ArrayList<>(s.likedPlaylists.keySet());
        for (int i = liked.size() - 1; i >= 0; i--) {
            Playlist p = playlists.get(liked.get(i));
            if (p != null) out.add(p);
        }
        return out;
    }

    /** How far a playlist's tracks match what the user likes, in percent. */
    int match(String userId, Playlist p) {
        UserState s = state(userId);
        Set<String> liked = new LinkedHashSet<>(s.likedArtists.keySet());
        for (Track t : tracksOf(s.favourites.tracks)) liked.addAll(t.artists);
        if (p.tracks.isEmpty()) return 0;
        long hits = tracksOf(p.tracks).stream().filter(t -> t.artists.stream().anyMatch(liked::contains)).count();
        return (int) (hits * 100 / p.tracks.size());
    }

    JsonObject matchedPlaylist(String userId, String base, Playlist p) {
        JsonObject o = new JsonObject();
        o.addProperty("apiId", p.id);
        JsonObject author = new JsonObject();
        User owner = users.get(p.owner);
        author.addProperty("name", owner.firstName + " " + owner.lastName);
        author.add("avatar", photo(owner.color));
        o.add("author", author);
        o.add("cover", photo(p.color));
        o.addProperty("matchPercentage", match(userId, p));
        o.add("playlist", playlist(userId, p));
        o.add("tracks", trackList(userId, base, tracksOf(p.tracks).stream().limit(3).collect(Collectors.toList()), p));
        return o;
    }

    private int likers(Predicate<UserState> liked) {
        return (int) states.values().stream().filter(liked).count();
    }

    static String share(String id) {
        return Integer.toHexString(("share:" + id).hashCode());
    }

    // ---- catalogue reading helpers ----

    private static void put(Map<String, JsonObject> map, JsonObject o) {
        map.put(o.get("id").getAsString(), o);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    static void strings(JsonObject o, String key, List<String> into) {
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) into.add(e.getAsString());
    }
}
