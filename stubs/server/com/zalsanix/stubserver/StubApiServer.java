// Stub API server (test source root): stands in for the music server the app talks to. It answers every
// path of the app's network/ApiService and network/ForceUpdateApi from the made-up data in Store, on
// 127.0.0.1 and a free port, and serves the pictures (/img/...), silent MP3 streams (/audio/{id}.mp3)
// and small web pages (/web/...) those answers point at. Plain JDK (com.sun.net.httpserver) only.
// Test-only code, never shipped inside the app.
package com.zalsanix.stubserver;

import static com.zalsanix.stubserver.Json.obj;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Runs a loopback HTTP server whose single handler parses each request into a Req, logs it with
 * its form fields, resolves the session header to a Store.User and dispatches on path segments to
 * route methods that return a Reply. Parsing happens outside the lock; logging and routing run
 * under the instance lock, so the Store and the counters see one request at a time. start must run
 * before baseUrl or any method that touches the Store, because the Store is created there with the
 * bound port in its URLs. Tests steer and inspect the server through the public synchronized
 * setters and getters.
 */
public final class StubApiServer {
    /** Header the app's AuthInterceptor puts the session token in (with user-id, user-email, ...). */
    public static final String SESSION_HEADER = "user-token";
    /** Default page size of the paged lists; "l" overrides it where the app sends it. */
    public static final int PAGE_SIZE = 10;

    /** One search behaviour posted to v1/search/behavior/{sid}. */
    public record SearchBehavior(String sid, String query, String type, int id) {
    }

    /** One report posted to v1/user/report/{type}/{id}. */
    public record Report(String type, int id, String reason, String description, int userId) {
    }

    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;
    private Store store;
    private boolean forceUpdate;
    /** Page size of the genre list and the search results (a test may shrink it to see paging). */
    private int searchPageSize = PAGE_SIZE;
    private int playlistQuota = 3;
    private int sessionCounter;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> searches = new HashMap<>();
    private final List<SearchBehavior> behaviors = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();
    private final Map<Integer, String> lyricSubmissions = new LinkedHashMap<>();
    private final Map<Integer, Integer> plays = new HashMap<>();
    private final Map<Integer, Integer> downloads = new HashMap<>();
    private final Map<Integer, Integer> adClicks = new HashMap<>();
    private final List<String> requestLog = new ArrayList<>();
    private final Set<Integer> missingAudio = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final Set<String> missingImages = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final Map<String, List<Map<String, String>>> forms = new HashMap<>();
    private volatile Set<String> heldPaths = Collections.emptySet();
    private volatile java.util.concurrent.CyclicBarrier heldTogether;

    /** Starts a server, prints its base URL and keeps running until the process is stopped. */
    public static void main(String[] args) throws IOException, InterruptedException {
        StubApiServer s = new StubApiServer();
        s.start();
        System.out.println(s.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    /** Binds 127.0.0.1 on a free port and seeds fresh data. */
    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** e.g. "http://127.0.0.1:40123/", always ending with '/'. */
    public String baseUrl() {
        return baseUrl;
    }

    public synchronized void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public synchronized void setSearchPageSize(int size) {
        this.searchPageSize = size;
    }

    /** The guests' local playlist quota the start's config hands out ("oc"). */
    public synchronized void setPlaylistQuota(int playlistQuota) {
        this.playlistQuota = playlistQuota;
    }

    /** Logs in as a seed user (e.g. "token-user-1") without HTTP and returns the session token. */
    public synchronized String openSession(String userToken) {
        Store.User u = userByLoginToken(userToken);
        return u == null ? null : newSession(u);
    }

    /** Adds an artist of genre 1 with albums (one track each) and singles, for the paged lists; returns its id. */
    public synchronized int addArtist(String name, boolean podcast, int albums, int singles) {
        return store.addArtist(name, podcast, albums, singles);
    }

    /** Adds a row promotion ("album", "track", "playlist", "artist"; no items: an empty one) to the end of a
     * promotion page ("home", "artist", "playlist") and returns its id. */
    public synchronized int addPromotion(String page, String name, String type, Integer... items) {
        int id = 900 + store.promos.size();
        store.promo(id, name, type, items);
        store.pageRows.get(page).add(id);
        return id;
    }

    /** Adds made-up artists (singers of the first genre) until the catalogue holds the given count. */
    public synchronized void fillArtists(int count) {
        for (int id = store.artists.size() + 1; id <= count; id++) store.artist(id, "Extra Artist " + id, false, 1);
    }

    /** Adds made-up playlists (one track each) and genres until the catalogue holds the given counts. */
    public synchronized void fillPlaylistsAndGenres(int playlists, int genres) {
        for (int id = store.playlists.size() + 1; id <= playlists; id++) store.playlist(id, "Extra Playlist " + id, "#795548", 1);
        for (int id = store.genres.size() + 1; id <= genres; id++) store.genre(id, "Extra Genre " + id);
    }

    public synchronized int playCount(int trackId) {
        return plays.getOrDefault(trackId, 0);
    }

    public synchronized int downloadCount(int trackId) {
        return downloads.getOrDefault(trackId, 0);
    }

    /** Makes the track's audio file answer 404 (a broken file on the server), e.g. for a failing download. */
    public synchronized void removeAudio(int trackId) {
        missingAudio.add(trackId);
    }

    /** Makes the picture answer 404 (a broken image on the server), e.g. for a cover that fails to load. */
    public synchronized void removeImage(String key) {
        missingImages.add(key);
    }

    /** The answers to these paths are held until each has been asked for once (at most 5 s), then sent at once. */
    public void answerTogether(String... rawPaths) {
        heldTogether = new java.util.concurrent.CyclicBarrier(rawPaths.length);
        heldPaths = Set.of(rawPaths);
    }

    public synchronized int adClickCount(int adId) {
        return adClicks.getOrDefault(adId, 0);
    }

    public synchronized List<SearchBehavior> searchBehaviors() {
        return new ArrayList<>(behaviors);
    }

    public synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized String submittedLyric(int trackId) {
        return lyricSubmissions.get(trackId);
    }

    /** Makes the user like/follow the items under a relation ("track_like", "artist_follow", ...), as the app's taps would. */
    public synchronized void relate(String relation, int userId, int... ids) {
        for (int id : ids) store.related(relation, id).add(userId);
    }

    /** Whether the seed user follows/likes the item ("track_like", "album_like", "artist_follow", ...). */
    public synchronized boolean isRelated(String relation, int id, int userId) {
        return store.related(relation, id).contains(userId);
    }

    /** The form fields of every POST/PUT to the path (e.g. "/v1/user/profile"), oldest first; a file part as "<file NAME, N bytes>". */
    public synchronized List<Map<String, String>> forms(String path) {
        return new ArrayList<>(forms.getOrDefault(path, List.of()));
    }

    /** A seed user's profile as the login answer gives it (name, avatar, lang, not, autop, ...). */
    public synchronized Map<String, Object> user(int userId) {
        return store.login(store.users.get(userId), null);
    }

    /** "METHOD /path?query" of every request so far, oldest first. */
    public synchronized List<String> requestLog() {
        return new ArrayList<>(requestLog);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Reply {
        int code;
        String contentType;
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** What a route sees of the request. */
    private final class Req {
        String method;
        List<String> seg;
        Map<String, String> query;
        Map<String, Json.Part> form;
        Store.User user;

        String q(String key) {
            return query.get(key);
        }

        int qInt(String key, int def) {
            return toInt(query.get(key), def);
        }

        String f(String key) {
            Json.Part p = form.get(key);
            return p == null ? null : p.value;
        }

        int page() {
            return Math.max(1, qInt("p", 1));
        }

        int id(int index) {
            return toInt(seg.get(index), -1);
        }

        boolean is(String method, String... pattern) {
            if (!this.method.equals(method) || seg.size() != pattern.length) return false;
            for (int i = 0; i < pattern.length; i++) {
                if (!pattern[i].equals("*") && !pattern[i].equals(seg.get(i))) return false;
            }
            return true;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            byte[] body = ex.getRequestBody().readAllBytes();
            Req req = new Req();
            req.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            req.seg = new ArrayList<>();
            for (String s : rawPath.split("/")) {
                if (!s.isEmpty()) req.seg.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            req.query = Json.urlEncoded(rawQuery);
            req.form = Json.form(body);
            synchronized (this) {
                requestLog.add(req.method + " " + rawPath + (rawQuery == null ? "" : "?" + rawQuery));
                if (req.method.equals("POST") || req.method.equals("PUT")) {
                    Map<String, String> fields = new LinkedHashMap<>();
                    req.form.forEach((k, p) -> fields.put(k, p.fileName == null ? p.value : "<file " + p.fileName + ", " + p.data.length + " bytes>"));
                    forms.computeIfAbsent(rawPath, k -> new ArrayList<>()).add(fields);
                }
                req.user = userOfSession(ex.getRequestHeaders().getFirst(SESSION_HEADER));
                r = route(req, ex.getRequestHeaders().getFirst("Range"));
            }
        } catch (RuntimeException e) {
            r = error(500, "Stub server failure: " + e);
        }
        // The wait happens after the lock is released, so other requests, including the other held
        // paths, keep being routed while this one waits at the barrier.
        if (heldPaths.contains(ex.getRequestURI().getRawPath())) {
            try {
                heldTogether.await(5, java.util.concurrent.TimeUnit.SECONDS);
            } catch (Exception e) {
                // the others were not asked for in time: answer alone
            }
        }
        ex.getResponseHeaders().set("Content-Type", r.contentType);
        r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(r.body.length));
        ex.sendResponseHeaders(r.code, head || r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(r.body);
        }
    }

    private static int toInt(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Reply json(int code, Object payload) {
        return new Reply(code, "application/json; charset=utf-8", Json.write(payload).getBytes(StandardCharsets.UTF_8));
    }

    /** BaseModel envelope: status, msg, msg_text, msg_show, data (data must never be null for the app). */
    private static Map<String, Object> envelope(int status, String msg, Object data) {
        Map<String, Object> m = obj("status", status, "msg", msg == null ? "ok" : msg, "msg_text", msg, "msg_show", msg == null ? 0 : 1);
        m.put("data", data == null ? obj() : data);
        return m;
    }

    private static Reply ok(Object data) {
        return json(200, envelope(1, null, data));
    }

    private static Reply ok(Object data, String message) {
        return json(200, envelope(1, message, data));
    }

    /** Error answer: an HTTP error code, and a JSON body whose msg_text the app shows (AppUtils.getMessageText). */
    private static Reply error(int code, String message) {
        return json(code, envelope(0, message, obj()));
    }

    /** The page's slice of the list, and the "tc" header ("true"/"false") the app reads as "more pages follow". */
    private static <T> List<T> page(List<T> all, int page, int size, Map<String, String> headers) {
        // Example: 25 items, page 3, size 10 gives from 20 and to 25, so "tc" is "false". The long
        // product keeps a huge page number from overflowing into a negative start.
        int from = (int) Math.min(all.size(), (long) (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        headers.put("tc", String.valueOf(to < all.size()));
        return new ArrayList<>(all.subList(from, to));
    }

    private static <T> Reply paged(List<T> all, int page, int size, Function<List<T>, Object> data) {
        Map<String, String> headers = new HashMap<>();
        List<T> slice = page(all, page, size, headers);
        Reply done = ok(data.apply(slice));
        done.headers.putAll(headers);
        return done;
    }

    private static <T> List<Object> map(List<T> items, Function<T, Object> f) {
        List<Object> out = new ArrayList<>();
        for (T t : items) out.add(f.apply(t));
        return out;
    }

    // ---------------------------------------------------------------- sessions

    private Store.User userByLoginToken(String token) {
        for (Store.User u : store.users.values()) {
            if (u.loginToken.equals(token)) return u;
        }
        return null;
    }

    private String newSession(Store.User u) {
        // Tokens are predictable and never expire: the second session opened for user 1 is
        // "session-1-2", and every earlier token stays valid.
        String token = "session-" + u.id + "-" + (++sessionCounter);
        sessions.put(token, u.id);
        return token;
    }

    private Store.User userOfSession(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : store.users.get(id);
    }

    // ---------------------------------------------------------------- routes

    private Reply route(Req r, String range) {
        List<String> s = r.seg;
        if (s.isEmpty()) return error(404, "Not found");
        switch (s.get(0)) {
            case "audio": return audio(r, range);
            case "img": return img(s);
            case "web": return html("<html><body><h1>Stub page</h1><p>" + String.join("/", s) + "</p></body></html>");
            case "reversion": return r.is("GET", "reversion") ? forceUpdate(r) : error(404, "Not found");
            case "v1": break;
            default: return error(404, "Not found");
        }
        if (s.size() < 2) return error(404, "Not found");
        Reply reply;
        switch (s.get(1)) {
            case "artists": reply = artists(r); break;
            case "albums": reply = albums(r); break;
            case "playlists": reply = playlists(r); break;
            case "genres": reply = genres(r); break;
            case "tracks": reply = tracks(r); break;
            case "get": reply = r.is("POST", "v1", "get", "tracks") ? tracksByIds(r) : null; break;
            case "search": reply = search(r); break;
            case "trends": reply = r.is("GET", "v1", "trends") ? trends() : null; break;
            case "user": reply = user(r); break;
            case "page": reply = r.is("GET", "v1", "page", "*") ? ok(pageHtml(s.get(2))) : null; break;
            case "comments": reply = comments(r); break;
            case "related": reply = r.is("GET", "v1", "related", "*", "*") ? related(r) : null; break;
            case "ads": reply = ads(r); break;
            case "promotions": reply = promotions(r); break;
            default: reply = null;
        }
        return reply != null ? reply : error(404, "Not found");
    }

    private Reply forceUpdate(Req r) {
        int v = r.qInt("v", 0);
        // "ur" is the base URL, Base64-encoded twice.
        String ur = Base64.getEncoder().encodeToString(
                Base64.getEncoder().encodeToString(baseUrl.getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        return json(200, obj("lv", forceUpdate ? v + 1 : v, "u", baseUrl + "web/update/direct", "gu", baseUrl + "web/update/store",
                "fu", forceUpdate, "y", v, "t", "A new version is ready", "d", "Please update the app to keep listening.",
                "oc", playlistQuota, "aa", 1, "na", 3, "ne", 1, "ir", 0, "ur", ur,
                "se", "Listen with me on the stub app: " + baseUrl, "sf", "Listen with me (fa): " + baseUrl));
    }

    private Reply artists(Req r) {
        if (r.is("GET", "v1", "artists")) {
            // A missing, unparsable, zero or negative "l" falls back to PAGE_SIZE.
            int limit = r.qInt("l", PAGE_SIZE);
            return paged(new ArrayList<>(store.artists.values()), r.page(), limit <= 0 ? PAGE_SIZE : limit,
                    list -> map(list, store::artist));
        }
        if (r.seg.size() < 3) return null;
        Store.Artist a = store.artists.get(r.id(2));
        if (a == null) return error(404, "No such artist");
        if (r.is("GET", "v1", "artists", "*")) return ok(store.artist(a));
        if (r.is("GET", "v1", "artists", "*", "tracks")) {
            return paged(store.tracksOfArtist(a.id), r.page(), PAGE_SIZE,
                    list -> obj("artist", store.artist(a), "tracks", map(list, store::track)));
        }
        if (r.is("GET", "v1", "artists", "*", "albums")) {
            List<Store.Album> albums = new ArrayList<>();
            for (Store.Album al : store.albums.values()) if (al.artist == a.id) albums.add(al);
            return paged(albums, r.page(), PAGE_SIZE, list -> obj("artist", store.artist(a), "albums", map(list, store::album)));
        }
        return null;
    }

    private Reply albums(Req r) {
        if (!r.is("GET", "v1", "albums", "*", "tracks")) return null;
        Store.Album al = store.albums.get(r.id(2));
        if (al == null) return error(404, "No such album");
        return ok(obj("album", store.album(al), "tracks", map(store.tracksOfAlbum(al.id), store::track)));
    }

    private Reply playlists(Req r) {
        if (!r.is("GET", "v1", "playlists", "*", "tracks")) return null;
        Store.Playlist p = store.playlists.get(r.id(2));
        if (p == null) return error(404, "No such playlist");
        return paged(p.tracks, r.page(), PAGE_SIZE,
                list -> obj("playlist", store.playlist(p), "tracks", map(list, id -> store.track(store.tracks.get(id)))));
    }

    private Reply genres(Req r) {
        if (r.is("GET", "v1", "genres")) {
            return paged(new ArrayList<>(store.genres.values()), r.page(), searchPageSize, list -> map(list, store::genre));
        }
        if (r.seg.size() < 3) return null;
        Store.Genre g = store.genres.get(r.id(2));
        if (g == null) return error(404, "No such genre");
        if (r.is("GET", "v1", "genres", "*")) return ok(List.of(store.genre(g)));
        if (!r.is("GET", "v1", "genres", "*", "*")) return null;
        Object head = store.genreAsArtist(g);
        switch (r.seg.get(3)) {
            case "tracks": {
                List<Store.Track> all = new ArrayList<>();
                for (Store.Track t : store.tracks.values()) if (t.genre == g.id) all.add(t);
                return paged(all, r.page(), PAGE_SIZE, list -> obj("genre", head, "tracks", map(list, store::track)));
            }
            case "artists": {
                List<Store.Artist> all = new ArrayList<>();
                for (Store.Artist a : store.artists.values()) if (a.genre == g.id) all.add(a);
                return paged(all, r.page(), PAGE_SIZE, list -> obj("genre", head, "artists", map(list, store::artist)));
            }
            case "albums": {
                List<Store.Album> all = new ArrayList<>();
                for (Store.Album a : store.albums.values()) if (a.genre == g.id) all.add(a);
                return paged(all, r.page(), PAGE_SIZE, list -> obj("genre", head, "albums", map(list, store::album)));
            }
            case "playlists": {
                List<Store.Playlist> all = new ArrayList<>();
                for (Store.Playlist p : store.playlists.values()) {
                    for (int id : p.tracks) {
                        if (store.tracks.get(id).genre == g.id) {
                            all.add(p);
                            break;
                        }
                    }
                }
                return paged(all, r.page(), PAGE_SIZE, list -> obj("genre", head, "playlists", map(list, store::playlist)));
            }
            default: return null;
        }
    }

    private Reply tracks(Req r) {
        if (r.seg.size() < 3) return null;
        Store.Track t = store.tracks.get(r.id(2));
        if (t == null) return error(404, "No such track");
        if (r.is("GET", "v1", "tracks", "*")) return ok(List.of(store.track(t)));
        if (r.is("GET", "v1", "tracks", "*", "info")) {
            String lyric = t.lyric != null ? t.lyric : lyricSubmissions.get(t.id);
            return ok(obj("ti", t.id, "tl", lyric, "td", t.description));
        }
        if (r.is("POST", "v1", "tracks", "*", "lyric")) {
            String lyric = r.f("lyric");
            if (lyric == null || lyric.trim().isEmpty()) return error(400, "The lyric is empty");
            lyricSubmissions.put(t.id, lyric);
            return ok(obj(), "Thanks, the lyric was received");
        }
        return null;
    }

    private Reply tracksByIds(Req r) {
        List<Object> out = new ArrayList<>();
        String ids = r.f("ids");
        for (String part : (ids == null ? "" : ids).split("[^0-9]+")) {
            Store.Track t = part.isEmpty() ? null : store.tracks.get(toInt(part, -1));
            if (t != null) out.add(store.track(t));
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- search

    private static boolean matches(String name, String q) {
        return name.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT));
    }

    /** Results of one kind ("tracks", "albums", "artists", "playlists"; singular accepted) as JSON. */
    private List<Object> searchKind(String kind, String q) {
        List<Object> out = new ArrayList<>();
        switch (kind) {
            case "track": case "tracks":
                for (Store.Track t : store.tracks.values()) if (matches(t.name, q)) out.add(store.track(t));
                return out;
            case "album": case "albums":
                for (Store.Album a : store.albums.values()) if (matches(a.name, q)) out.add(store.album(a));
                return out;
            case "artist": case "artists":
                for (Store.Artist a : store.artists.values()) if (matches(a.name, q)) out.add(store.artist(a));
                return out;
            case "playlist": case "playlists":
                for (Store.Playlist p : store.playlists.values()) if (matches(p.name, q)) out.add(store.playlist(p));
                return out;
            default: return null;
        }
    }

    private Reply search(Req r) {
        if (r.is("POST", "v1", "search", "behavior", "*")) {
            String sid = r.seg.get(3);
            if (!searches.containsKey(sid)) return error(404, "Unknown search id");
            behaviors.add(new SearchBehavior(sid, searches.get(sid), r.f("t"), toInt(r.f("i"), 0)));
            return ok(obj());
        }
        if (!r.is("GET", "v1", "search", "*", "*")) return null;
        String type = r.seg.get(2), q = r.seg.get(3);
        if (type.equals("all")) {
            String sid = "sid-" + (searches.size() + 1);
            searches.put(sid, q);
            List<Object> data = new ArrayList<>();
            // The app's pager reverses this list, so tracks end up as the first tab.
            for (String kind : new String[] {"playlists", "albums", "artists", "tracks"}) {
                List<Object> found = searchKind(kind, q);
                if (found.isEmpty()) continue;
                Map<String, Object> m = obj("type", kind, "hm", found.size() > searchPageSize);
                m.put(kind, found.subList(0, Math.min(searchPageSize, found.size())));
                data.add(m);
            }
            Map<String, Object> env = envelope(1, null, data);
            env.put("i", sid);
            Reply reply = json(200, env);
            // The combined search always reports no further page; each kind's "hm" flag instead
            // says whether more than searchPageSize items matched.
            reply.headers.put("tc", "false");
            return reply;
        }
        List<Object> found = searchKind(type, q);
        return found == null ? error(404, "Unknown search type") : paged(found, r.page(), searchPageSize, list -> list);
    }

    // ---------------------------------------------------------------- trends, promotions, related, pages, ads

    private Reply trends() {
        Map<String, Object> data = new LinkedHashMap<>();
        String[] periods = {"all", "monthly", "weekly"};
        for (int i = 0; i < periods.length; i++) {
            List<Store.Track> ts = new ArrayList<>(store.tracks.values());
            // Every period draws on the same play-sorted list, only rotated: "monthly" starts at
            // the fourth most played track and "weekly" at the seventh, and albums, artists and
            // playlists move by one place per period. subList(0, 10) needs at least 10 tracks.
            ts.sort((a, b) -> Long.compare(b.plays, a.plays));
            List<Store.Album> as = new ArrayList<>(store.albums.values());
            List<Store.Artist> ars = new ArrayList<>(store.artists.values());
            List<Store.Playlist> ps = new ArrayList<>(store.playlists.values());
            Collections.rotate(ts, -3 * i);
            Collections.rotate(as, -i);
            Collections.rotate(ars, -i);
            Collections.rotate(ps, -i);
            String p = periods[i];
            data.put(p, List.of(
                    obj("title", "Top tracks", "title_fa", "Top tracks", "type", "tracks", "sort", p,
                            "tracks", map(ts.subList(0, 10), store::track)),
                    obj("title", "Top albums", "title_fa", "Top albums", "type", "albums", "sort", p, "albums", map(as, store::album)),
                    obj("title", "Top artists", "title_fa", "Top artists", "type", "artists", "sort", p, "artists", map(ars, store::artist)),
                    obj("title", "Top playlists", "title_fa", "Top playlists", "type", "playlists", "sort", p,
                            "playlists", map(ps, store::playlist))));
        }
        return ok(data);
    }

    private Reply promotions(Req r) {
        if (r.is("GET", "v1", "promotions", "page", "*")) {
            switch (r.seg.get(3)) {
                case "home":
                case "playlist":
                    return ok(obj("slide", promoList(store.pageSlides.get(r.seg.get(3))),
                            "promotion", promoList(store.pageRows.get(r.seg.get(3)))));
                case "artist":
                    // The artist page's slides are every artist in the catalogue, not promotions.
                    return ok(obj("slide", map(new ArrayList<>(store.artists.values()), store::artist),
                            "promotion", promoList(store.pageRows.get("artist"))));
                default:
                    return error(404, "No such promotion page");
            }
        }
        if (!r.is("GET", "v1", "promotions", "*")) return null;
        Store.Promo p = store.promos.get(r.id(2));
        if (p == null) return error(404, "No such promotion");
        // The page's promotion says whether more pages follow this one (as "tc" does).
        Map<String, Object> promo = store.promo(p, false);
        // Example: 15 items on page 1 gives 10 < 15, so true; on page 2, 20 < 15 is false.
        promo.put("hasNextPage", (long) r.page() * PAGE_SIZE < p.items.size());
        return paged(store.promoItems(p), r.page(), PAGE_SIZE, list -> obj("promotion", promo, "items", list));
    }

    private List<Object> promoList(List<Integer> ids) {
        List<Object> out = new ArrayList<>();
        for (int id : ids) out.add(store.promo(store.promos.get(id), true));
        return out;
    }

    /** Tracks related to an item: same artist first, then same genre, then the rest; the item itself left out. */
    private Reply related(Req r) {
        String type = r.seg.get(2);
        int id = r.id(3);
        Store.Track self = type.startsWith("track") ? store.tracks.get(id) : null;
        List<Store.Track> all = new ArrayList<>(store.tracks.values());
        if (self != null) {
            all.remove(self);
            all.sort((a, b) -> Integer.compare(rank(a, self), rank(b, self)));
        }
        return paged(all, r.page(), PAGE_SIZE, list -> map(list, store::track));
    }

    private static int rank(Store.Track t, Store.Track self) {
        return t.artist == self.artist ? 0 : t.genre == self.genre ? 1 : 2;
    }

    private static String pageHtml(String type) {
        String title = type.substring(0, 1).toUpperCase(Locale.ROOT) + type.substring(1);
        return "<h2>" + title + "</h2><p>This " + type + " page comes from the stub server.</p>"
                + "<ul><li>Browse the tabs</li><li>Play a track</li><li>Download for offline listening</li></ul>";
    }

    private Reply ads(Req r) {
        if (r.is("GET", "v1", "ads")) {
            String type = r.q("t") == null ? "banner" : r.q("t");
            return ok(obj("i", 1, "line1", "Stub advert", "line2", "Tap to visit", "image", store.img("ad-" + type),
                    "icon", store.img("ad-icon"), "target", baseUrl + "web/ad/1", "color", "#3F51B5",
                    "position", "player", "type", type));
        }
        if (r.is("PUT", "v1", "ads", "act", "*", "*")) {
            adClicks.merge(r.id(4), 1, Integer::sum);
            return ok(obj());
        }
        return null;
    }

    // ---------------------------------------------------------------- comments

    private Reply comments(Req r) {
        if (r.seg.size() != 4) return null;
        String type = r.seg.get(2);
        int id = r.id(3);
        if (r.method.equals("GET")) {
            List<Store.Comment> list = new ArrayList<>();
            for (Store.Comment c : store.comments) if (c.type.equals(type) && c.entity == id) list.add(0, c);
            int viewer = r.user == null ? 0 : r.user.id;
            Map<String, String> headers = new HashMap<>();
            List<Store.Comment> slice = page(list, r.page(), PAGE_SIZE, headers);
            // BaseTimeModel: the envelope plus "now", the server time in seconds like the comments' "ct".
            Map<String, Object> env = envelope(1, null, map(slice, c -> store.comment(c, viewer)));
            env.put("now", System.currentTimeMillis() / 1000);
            Reply done = json(200, env);
            done.headers.putAll(headers);
            return done;
        }
        if (!r.method.equals("POST")) return null;
        if (r.user == null) return error(401, "Please sign in to comment");
        String text = r.f("c");
        if (text == null || text.trim().length() < 3) return error(400, "The comment is too short");
        Store.Comment c = store.comment(r.user.id, type, id, text.trim(), System.currentTimeMillis() / 1000);
        return ok(store.comment(c, r.user.id), "Your comment was saved");
    }

    // ---------------------------------------------------------------- user: login, profile, actions, reports

    private Reply user(Req r) {
        List<String> s = r.seg;
        if (r.is("POST", "v1", "user", "login")) {
            Store.User u = userByLoginToken(r.f("user_token"));
            if (u == null) return error(401, "Sign-in failed: unknown account");
            return ok(store.login(u, newSession(u)), "Welcome " + u.name);
        }
        if (s.size() >= 3 && s.get(2).equals("action") && r.is("POST", "v1", "user", "action", "*", "*")) {
            String type = s.get(3);
            int id = r.id(4);
            // Plays and downloads are counted before the sign-in check below, so they are recorded
            // for guests too and leave no per-user trace.
            if (type.equals("track_play") || type.equals("track_download")) {
                Store.Track t = store.tracks.get(id);
                if (t == null) return error(404, "No such track");
                if (type.equals("track_play")) {
                    plays.merge(id, 1, Integer::sum);
                    t.plays++;
                } else {
                    downloads.merge(id, 1, Integer::sum);
                    t.downloads++;
                }
                return ok(obj());
            }
        }
        if (r.user == null && s.size() >= 3 && (s.get(2).equals("action") || s.get(2).equals("profile"))) {
            return error(401, "Please sign in first");
        }
        if (r.is("GET", "v1", "user", "action", "*", "*")) {
            return ok(obj("v", store.related(s.get(3), r.id(4)).contains(r.user.id) ? 2 : 0));
        }
        if (r.is("POST", "v1", "user", "action", "comment_point", "*")) return pointComment(r);
        if (r.is("POST", "v1", "user", "action", "*", "*")) return relate(r, s.get(3), r.id(4));
        if (r.is("GET", "v1", "user", "profile")) return ok(profile(r.user, null, 1));
        if (r.is("POST", "v1", "user", "profile")) return updateProfile(r);
        if (r.is("GET", "v1", "user", "profile", "*", "*")) return ok(profile(r.user, s.get(3), Math.max(1, r.id(4))));
        if (r.is("POST", "v1", "user", "report", "*", "*")) {
            reports.add(new Report(s.get(3), r.id(4), r.f("t"), r.f("d"), r.user == null ? 0 : r.user.id));
            return ok(obj(), "Thanks, your report was received");
        }
        return null;
    }

    private boolean exists(String relation, int id) {
        switch (relation) {
            case "track_like": return store.tracks.containsKey(id);
            case "album_like": return store.albums.containsKey(id);
            case "artist_follow": return store.artists.containsKey(id);
            case "playlist_follow": return store.playlists.containsKey(id);
            case "genre_follow": return store.genres.containsKey(id);
            default: return false;
        }
    }

    /** Like/follow: v=0 undoes; any other v (or none) toggles, so a second like undoes the first. */
    private Reply relate(Req r, String relation, int id) {
        if (!exists(relation, id)) return error(404, "Nothing to " + relation.replace('_', ' '));
        Set<Integer> set = store.related(relation, id);
        boolean was = set.contains(r.user.id);
        String v = r.f("v");
        // Example: v "0" sets not-related; v absent or "1" toggles; an unparsable v defaults to 1
        // and also toggles.
        boolean now = v != null && toInt(v, 1) == 0 ? false : !was;
        if (now) set.add(r.user.id);
        else set.remove(r.user.id);
        return ok(obj("n", now ? 2 : 0, "o", was ? 2 : 0, "a", store.count(relation, id), "ua", 0));
    }

    private Reply pointComment(Req r) {
        int id = r.id(4);
        Store.Comment c = null;
        for (Store.Comment x : store.comments) if (x.id == id) c = x;
        if (c == null) return error(404, "No such comment");
        Map<Integer, Integer> points = store.commentPoints.computeIfAbsent(id, k -> new HashMap<>());
        // Any v above zero is stored as 2 (like) and anything else as 0. A second vote by the same
        // user keeps the first one and comes back as HTTP 400 with the counts.
        int v = toInt(r.f("v"), 2) > 0 ? 2 : 0;
        Integer old = points.get(r.user.id);
        if (old == null) points.put(r.user.id, v);
        Map<String, Object> counts = store.comment(c, r.user.id);
        Map<String, Object> action = obj("n", old == null ? v : old, "o", old == null ? -1 : old,
                "a", counts.get("cl"), "ua", counts.get("cul"));
        if (old != null) return json(400, envelope(0, "You have already rated this comment", action));
        return ok(action);
    }

    /** ProfileModel: the user ("u") and, for type null, every section's first page; else only that section. */
    private Map<String, Object> profile(Store.User u, String type, int page) {
        Map<String, Object> m = obj("u", store.login(u, null));
        if (type == null || type.equals("track")) {
            m.put("t", section(store.relatedTo("track_like", u.id), page, "ts", "Liked tracks",
                    id -> store.track(store.tracks.get(id))));
        }
        if (type == null || type.equals("album")) {
            m.put("al", section(store.relatedTo("album_like", u.id), page, "as", "Liked albums",
                    id -> store.album(store.albums.get(id))));
        }
        if (type == null || type.equals("playlist")) {
            m.put("p", section(store.relatedTo("playlist_follow", u.id), page, "ps", "Followed playlists",
                    id -> store.playlist(store.playlists.get(id))));
        }
        if (type == null || type.equals("artist")) {
            m.put("ar", section(store.relatedTo("artist_follow", u.id), page, "ars", "Followed artists",
                    id -> store.artist(store.artists.get(id))));
        }
        if (type == null || type.equals("genre")) {
            m.put("g", section(store.relatedTo("genre_follow", u.id), page, "g", "Followed genres",
                    id -> store.genre(store.genres.get(id))));
        }
        return m;
    }

    private static Map<String, Object> section(List<Integer> ids, int page, String key, String title, Function<Integer, Object> f) {
        Map<String, String> headers = new HashMap<>();
        List<Integer> slice = page(ids, page, PAGE_SIZE, headers);
        Map<String, Object> m = obj(key, map(slice, f), "hn", Boolean.parseBoolean(headers.get("tc")));
        m.putAll(obj("t", title, "ten", title));
        return m;
    }

    private Reply updateProfile(Req r) {
        Store.User u = r.user;
        String name = r.f("n");
        if (name != null && !name.trim().isEmpty()) {
            if (name.trim().length() < 3) return error(400, "The name is too short");
            u.name = name.trim();
        }
        if ("fa".equals(r.f("l")) || "en".equals(r.f("l"))) u.lang = r.f("l");
        if (r.f("nt") != null) u.notify = toInt(r.f("nt"), u.notify);
        if (r.f("ap") != null) u.autoplay = toInt(r.f("ap"), u.autoplay);
        Json.Part avatar = r.form.get("a");
        if (avatar != null && avatar.data != null && avatar.data.length > 0) {
            String key = "avatar-" + u.id + "-" + (store.avatars.size() + 1);
            store.avatars.put(key, avatar.data);
            u.avatar = store.img(key);
        }
        String session = null;
        // Any of the user's open sessions may be returned; the answer carries null when the user
        // has none.
        for (Map.Entry<String, Integer> e : sessions.entrySet()) if (e.getValue() == u.id) session = e.getKey();
        return ok(store.login(u, session), "Your profile was updated");
    }

    // ---------------------------------------------------------------- media

    private static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Reply img(List<String> s) {
        String name = String.join("/", s.subList(1, s.size()));
        String key = name.endsWith(".png") ? name.substring(0, name.length() - 4) : name;
        if (missingImages.contains(key)) return error(404, "No such image");
        byte[] uploaded = store.avatars.get(key);
        Reply r = new Reply(200, "image/png", uploaded != null ? uploaded : Media.png(key));
        r.headers.put("Cache-Control", "max-age=3600");
        return r;
    }

    /**
     * GET/HEAD /audio/{id}.mp3 (128k), /audio/64/{id}.mp3 and /audio/320/{id}.mp3 with minimal Range
     * support ("bytes=a-b", "bytes=a-", "bytes=-n").
     */
    private Reply audio(Req r, String range) {
        String file = r.seg.get(r.seg.size() - 1);
        // Only "64" and "320" are accepted as the middle segment, and both serve the same bytes as
        // /audio/{id}.mp3.
        if (r.seg.size() > 3 || r.seg.size() == 3 && !List.of("64", "320").contains(r.seg.get(1))
                || !file.endsWith(".mp3") || !store.tracks.containsKey(toInt(file.replace(".mp3", ""), -1))) {
            return error(404, "No such audio");
        }
        Store.Track t = store.tracks.get(toInt(file.replace(".mp3", ""), -1));
        if (missingAudio.contains(t.id)) return error(404, "No such audio");
        byte[] mp3 = Media.mp3(t.name, store.artists.get(t.artist).name);
        Reply reply = new Reply(200, "audio/mpeg", mp3);
        reply.headers.put("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] ab = range.substring(6).trim().split("-", -1);
            long start, end;
            if (ab[0].isEmpty()) {
                // Suffix range example: for a body of length L, "bytes=-100" gives start L-100 and
                // end L-1. A suffix longer than the body is clamped to start 0.
                start = Math.max(0, mp3.length - toInt(ab[1], 0));
                end = mp3.length - 1;
            } else {
                start = toInt(ab[0], 0);
                end = ab[1].isEmpty() ? mp3.length - 1 : Math.min(mp3.length - 1, toInt(ab[1], mp3.length - 1));
            }
            if (start >= mp3.length || start > end) {
                Reply bad = new Reply(416, "audio/mpeg", new byte[0]);
                bad.headers.put("Content-Range", "bytes */" + mp3.length);
                return bad;
            }
            byte[] part = new byte[(int) (end - start + 1)];
            System.arraycopy(mp3, (int) start, part, 0, part.length);
            reply.code = 206;
            reply.body = part;
            reply.headers.put("Content-Range", "bytes " + start + "-" + end + "/" + mp3.length);
        }
        return reply;
    }
}
