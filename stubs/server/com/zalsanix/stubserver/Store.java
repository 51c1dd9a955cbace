// Stub API server (test source root): stands in for the music server the app talks to. This file holds
// its made-up seed catalogue (artists, albums, tracks, playlists, genres, promotions, users, comments),
// the state the API changes (likes, follows, comments, plays, ...) and the mapping of each item to
// the JSON names and types the app's Moshi adapters read. Test-only code, never shipped in the app.
package com.zalsanix.stubserver;

import static com.zalsanix.stubserver.Json.obj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the whole catalogue in insertion-ordered maps keyed by id, seeded in the constructor, and
 * turns each item into the short-keyed maps the server writes as JSON. The builder methods must
 * run in dependency order, because album and the seed's track loop read their artist's genre and
 * fail on an artist that is not there yet. addArtist and comment derive new ids from collection
 * sizes, so ids stay dense only while nothing is removed. Like and follow counts are a fixed
 * per-item base plus the users recorded under relations, which related creates lazily.
 */
final class Store {
    static final class Artist {
        int id, genre;
        String name, bio;
        boolean band, podcast;
    }

    static final class Album {
        int id, artist, genre;
        String name, date;
    }

    static final class Track {
        int id, album, artist, genre;
        String name, date, lyric, description;
        long plays, downloads;
    }

    static final class Playlist {
        int id;
        String name, color;
        List<Integer> tracks;
    }

    static final class Genre {
        int id;
        String name;
    }

    static final class User {
        int id, notify = 1, autoplay = 1;
        String name, email, loginToken, lang, avatar;
    }

    static final class Comment {
        int id, user, entity;
        String type, content;
        long date;
    }

    /** A promotion: a slide or a row of one content type, or a web banner (url). */
    static final class Promo {
        int id;
        String name, type, url;
        List<Integer> items;
    }

    final String base;
    final Map<Integer, Artist> artists = new LinkedHashMap<>();
    final Map<Integer, Album> albums = new LinkedHashMap<>();
    final Map<Integer, Track> tracks = new LinkedHashMap<>();
    final Map<Integer, Playlist> playlists = new LinkedHashMap<>();
    final Map<Integer, Genre> genres = new LinkedHashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Promo> promos = new LinkedHashMap<>();
    /** Promotion page ("home", "artist", "playlist") -> its slide ids and its row ids, in order. */
    final Map<String, List<Integer>> pageSlides = new HashMap<>();
    final Map<String, List<Integer>> pageRows = new HashMap<>();
    final List<Comment> comments = new ArrayList<>();
    /** Relation ("track_like", "album_like", "artist_follow", ...) -> item id -> user ids. */
    final Map<String, Map<Integer, Set<Integer>>> relations = new HashMap<>();
    /** Comment id -> user id -> point sent (2 like, 0 dislike). */
    final Map<Integer, Map<Integer, Integer>> commentPoints = new HashMap<>();
    /** Uploaded avatars by picture name. */
    final Map<String, byte[]> avatars = new HashMap<>();

    Store(String base) {
        this.base = base;
        seed();
    }

    // ---------------------------------------------------------------- seed data

    private void seed() {
        genre(1, "Indie Pop");
        genre(2, "Ambient");
        genre(3, "Folk Rock");
        artist(1, "Nova Lark", false, 1);
        artist(2, "The Copper Pines", true, 3);
        artist(3, "Mira Solenne", false, 2);
        artist(4, "Echo Harbor", true, 1);
        album(1, "Paper Satellites", 1, "2021-03-14");
        album(2, "Glass Orchard", 1, "2022-06-01");
        album(3, "Timber and Tide", 2, "2020-10-09");
        album(4, "Slow Lanterns", 3, "2023-01-20");
        album(5, "Harbor Lights Out", 4, "2022-11-11");
        String[] names = {"Midnight Kettle", "Paper Satellites", "Orbit of Small Things", "Glass Orchard",
                "Apricot Static", "Lantern Mail", "Timber and Tide", "River Ledger", "Copper Morning",
                "Slow Lanterns", "Fog Index", "Quiet Arithmetic", "Harbor Lights", "Salt Parade", "Neon Drizzle"};
        // Album 0 marks a single (track 15): with no album found, the track falls back to artist 4
        // and a fixed date.
        int[] albumOf = {1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 0};
        for (int i = 0; i < names.length; i++) {
            Track t = new Track();
            t.id = i + 1;
            t.name = names[i];
            t.album = albumOf[i];
            Album a = albums.get(t.album);
            t.artist = a != null ? a.artist : 4;
            t.genre = artists.get(t.artist).genre;
            t.date = a != null ? a.date : "2024-02-02";
            // Play and download counts are made up from the id, e.g. track 1 shows 40 * 15 = 600
            // plays and 5 downloads, track 15 shows 40 plays and 75 downloads.
            t.plays = 40L * (16 - t.id);
            t.downloads = 5L * t.id;
            t.description = "<p>" + t.name + " by " + artists.get(t.artist).name + ".</p>";
            if (t.id % 3 == 1) {
                t.lyric = "First line of " + t.name + "\nSecond line of the made-up verse\nAnd a chorus that repeats";
            }
            tracks.put(t.id, t);
        }
        playlist(1, "Morning Commute", "#E91E63", 1, 4, 7, 10, 13, 2, 5, 8, 11, 14, 3, 6);
        playlist(2, "Rainy Focus", "#3F51B5", 10, 11, 12, 8);
        playlist(3, "Fresh Finds", "#009688");
        user(1, "Ava Tester", "ava.tester@example.com", "token-user-1", "en");
        user(2, "Ben Sample", "ben.sample@example.com", "token-user-2", "fa");
        long now = System.currentTimeMillis() / 1000;
        comment(2, "track", 1, "Lovely melody, on repeat all week", now - 7200);
        comment(1, "track", 1, "Great for mornings", now - 3600);
        comment(1, "album", 1, "The whole album is a gem", now - 1800);
        // Home slides, one of each kind the slider opens, then the home rows.
        promo(101, "New album: Paper Satellites", "album", 1);
        promo(102, "Track of the day", "track", 13);
        promo(103, "Morning Commute", "playlist", 1);
        promo(104, "Visit the stub site", "banner_url").url = base + "web/banner";
        promo(105, "Meet Nova Lark", "artist", 1);
        promo(106, "Indie Pop", "genre", 1);
        promo(201, "Specials", "special", 1, 4, 7, 10, 13);
        promo(202, "Latest albums", "album", 5, 4, 3, 2, 1);
        promo(203, "Hot tracks", "track", 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15);
        promo(204, "Playlists for you", "playlist", 1, 2);
        promo(205, "Popular artists", "artist", 1, 2, 3, 4);
        // Artists tab rows, playlists tab slides and rows.
        promo(301, "Featured artists", "artist", 1, 3);
        promo(302, "Bands", "artist", 2, 4);
        promo(401, "Morning Commute", "playlist", 1);
        promo(402, "Rainy Focus", "playlist", 2);
        promo(403, "Editor picks", "playlist", 1, 2, 3);
        promo(404, "Moods", "playlist", 2, 1);
        pageSlides.put("home", new ArrayList<>(List.of(101, 102, 103, 104, 105, 106)));
        pageRows.put("home", new ArrayList<>(List.of(201, 202, 203, 204, 205)));
        pageRows.put("artist", new ArrayList<>(List.of(301, 302)));
        pageSlides.put("playlist", new ArrayList<>(List.of(401, 402)));
        pageRows.put("playlist", new ArrayList<>(List.of(403, 404)));
    }

    /** A further artist of genre 1 with its albums (one track each) and singles; returns the artist id. */
    int addArtist(String name, boolean podcast, int albumCount, int singles) {
        int id = artists.size() + 1;
        artist(id, name, false, 1);
        artists.get(id).podcast = podcast;
        for (int i = 1; i <= albumCount + singles; i++) {
            int albumId = 0;
            if (i <= albumCount) {
                albumId = albums.size() + 1;
                album(albumId, name + " album " + i, id, "2024-01-01");
            }
            Track t = new Track();
            t.id = tracks.size() + 1;
            t.name = name + " track " + i;
            t.album = albumId;
            t.artist = id;
            t.genre = 1;
            t.date = "2024-01-01";
            t.description = "<p>" + t.name + "</p>";
            tracks.put(t.id, t);
        }
        return id;
    }

    void genre(int id, String name) {
        Genre g = new Genre();
        g.id = id;
        g.name = name;
        genres.put(id, g);
    }

    void artist(int id, String name, boolean band, int genre) {
        Artist a = new Artist();
        a.id = id;
        a.name = name;
        a.band = band;
        a.genre = genre;
        a.bio = "<p><b>" + name + "</b> is a made-up " + (band ? "band" : "singer") + " of the stub server.</p>";
        artists.put(id, a);
    }

    private void album(int id, String name, int artist, String date) {
        Album a = new Album();
        a.id = id;
        a.name = name;
        a.artist = artist;
        a.genre = artists.get(artist).genre;
        a.date = date;
        albums.put(id, a);
    }

    void playlist(int id, String name, String color, Integer... trackIds) {
        Playlist p = new Playlist();
        p.id = id;
        p.name = name;
        p.color = color;
        p.tracks = Arrays.asList(trackIds);
        playlists.put(id, p);
    }

    private void user(int id, String name, String email, String token, String lang) {
        User u = new User();
        u.id = id;
        u.name = name;
        u.email = email;
        u.loginToken = token;
        u.lang = lang;
        u.avatar = img("user-" + id);
        users.put(id, u);
    }

    Comment comment(int user, String type, int entity, String content, long date) {
        Comment c = new Comment();
        c.id = comments.size() + 1;
        c.user = user;
        c.type = type;
        c.entity = entity;
        c.content = content;
        c.date = date;
        comments.add(c);
        return c;
    }

    Promo promo(int id, String name, String type, Integer... items) {
        Promo p = new Promo();
        p.id = id;
        p.name = name;
        p.type = type;
        p.items = Arrays.asList(items);
        promos.put(id, p);
        return p;
    }

    // ---------------------------------------------------------------- queries

    String img(String key) {
        return base + "img/" + key + ".png";
    }

    Set<Integer> related(String relation, int id) {
        return relations.computeIfAbsent(relation, k -> new HashMap<>()).computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    /** The likes or followers an item shows: a base of its own plus the users under the relation. */
    int count(String relation, int id) {
        int base;
        switch (relation) {
            // The bases are fixed numbers, e.g. artist 2 always shows 200 followers plus those
            // recorded under artist_follow.
            case "track_like": base = 10; break;
            case "album_like": base = 20; break;
            case "artist_follow": base = 100 * id; break;
            case "playlist_follow": base = 50 * id; break;
            default: base = 70; break;
        }
        return base + related(relation, id).size();
    }

    /** Ids the user liked or follows under a relation, in the order they were added. */
    List<Integer> relatedTo(String relation, int userId) {
        List<Integer> out = new ArrayList<>();
        relations.getOrDefault(relation, Map.of()).forEach((id, us) -> {
            if (us.contains(userId)) out.add(id);
        });
        return out;
    }

    List<Track> tracksOfAlbum(int albumId) {
        List<Track> out = new ArrayList<>();
        for (Track t : tracks.values()) if (t.album == albumId) out.add(t);
        return out;
    }

    List<Track> tracksOfArtist(int artistId) {
        List<Track> out = new ArrayList<>();
        for (Track t : tracks.values()) if (t.artist == artistId) out.add(t);
        return out;
    }

    // ---------------------------------------------------------------- JSON (names of the servermodel adapters)

    Map<String, Object> track(Track t) {
        Artist a = artists.get(t.artist);
        Album al = albums.get(t.album);
        String url = base + "audio/" + t.id + ".mp3";
        // All three quality URLs are given, but the server answers /audio/64 and /audio/320 with
        // the same bytes as the plain path.
        return obj("ti", t.id, "tt", t.name + " - " + a.name, "tn", t.name, "tnf", t.name, "tsn", t.name,
                "tma", al != null ? al.name : "Single", "tmai", a.id, "tman", a.name,
                "tm6", base + "audio/64/" + t.id + ".mp3", "tm1", url, "tm3", base + "audio/320/" + t.id + ".mp3", "tc", img("track-" + t.id), "tw", img("wall-track-" + t.id),
                "tif", t.id % 5 == 0 ? 1 : 0, "ts", 1, "tli", count("track_like", t.id),
                "tp", t.plays, "tdw", t.downloads, "trd", t.date);
    }

    Map<String, Object> album(Album al) {
        Artist a = artists.get(al.artist);
        List<Track> ts = tracksOfAlbum(al.id);
        Map<String, Object> m = obj("li", al.id, "ln", al.name, "lnf", al.name, "lm", a.id, "lmn", a.name,
                "lc", img("album-" + al.id), "ll", count("album_like", al.id), "lrd", al.date);
        if (!ts.isEmpty()) {
            Track t = ts.get(0);
            String url = base + "audio/" + t.id + ".mp3";
            // The album's first track repeats one URL for all three qualities, unlike track(),
            // which gives three paths.
            m.putAll(obj("ti", t.id, "tn", t.name, "tnf", t.name, "tman", a.name, "tm6", url, "tm1", url, "tm3", url,
                    "tc", img("track-" + t.id)));
        }
        return m;
    }

    Map<String, Object> artist(Artist a) {
        Map<String, Object> social = obj("telegram", base + "web/social/telegram", "instagram", base + "web/social/instagram",
                "facebook", base + "web/social/facebook", "twitter", base + "web/social/twitter");
        return obj("ai", a.id, "an", a.name, "anf", a.name, "ab", a.bio, "abt", "1990-01-0" + a.id,
                "aib", a.band ? 1 : 0, "ap", img("artist-" + a.id), "aw", img("wall-artist-" + a.id), "aif", a.id == 1 ? 1 : 0,
                "aip", a.podcast ? "1" : "0", "aso", social, "al", 30L + a.id, "afc", String.valueOf(count("artist_follow", a.id)));
    }

    Map<String, Object> playlist(Playlist p) {
        return obj("pi", p.id, "pn", p.name, "pnf", p.name, "pc", img("playlist-" + p.id), "pic", img("playlist-icon-" + p.id),
                "pco", p.color, "ps", 1, "ptc", p.tracks.size(), "po", 0, "pl", 5 * p.id,
                "pf", count("playlist_follow", p.id));
    }

    Map<String, Object> genre(Genre g) {
        int trackCount = 0, albumCount = 0, artistCount = 0;
        for (Track t : tracks.values()) if (t.genre == g.id) trackCount++;
        for (Album a : albums.values()) if (a.genre == g.id) albumCount++;
        for (Artist a : artists.values()) if (a.genre == g.id) artistCount++;
        return obj("gi", g.id, "gn", g.name, "gnf", g.name, "gim", img("genre-" + g.id), "gtc", trackCount,
                "galc", albumCount, "gac", artistCount, "gfc", count("genre_follow", g.id));
    }

    /** GenreItemsModel reads its "genre" through the ArtistModel adapter, so it goes out with artist names. */
    Map<String, Object> genreAsArtist(Genre g) {
        return obj("ai", g.id, "an", g.name, "anf", g.name, "ab", "<p>" + g.name + "</p>", "ap", img("genre-" + g.id),
                "aw", img("wall-genre-" + g.id), "al", 0L, "afc", String.valueOf(count("genre_follow", g.id)));
    }

    Map<String, Object> login(User u, String sessionToken) {
        return obj("user_id", u.id, "name", u.name, "token", sessionToken, "avatar", u.avatar, "email", u.email,
                "lang", u.lang, "not", u.notify, "autop", u.autoplay);
    }

    Map<String, Object> comment(Comment c, int viewer) {
        User u = users.get(c.user);
        Map<Integer, Integer> points = commentPoints.getOrDefault(c.id, Map.of());
        int likes = 0, unlikes = 0;
        // The viewer's own point is not counted: the app shows it on top of the counts ("likeStatus").
        for (Map.Entry<Integer, Integer> p : points.entrySet()) {
            if (p.getKey() == viewer) continue;
            if (p.getValue() > 0) likes++;
            else unlikes++;
        }
        Integer mine = points.get(viewer);
        return obj("ci", c.id, "cu", c.user, "cun", u.name, "cc", c.content, "cl", likes, "cul", unlikes, "ct", c.date,
                "ua", u.avatar, "likeStatus", mine == null ? 0 : mine > 0 ? 1 : 2);
    }

    /** The items of a promotion, as JSON, of the kind its type names. */
    List<Object> promoItems(Promo p) {
        List<Object> out = new ArrayList<>();
        for (int id : p.items) {
            switch (p.type) {
                case "album": out.add(album(albums.get(id))); break;
                case "playlist": out.add(playlist(playlists.get(id))); break;
                case "artist": out.add(artist(artists.get(id))); break;
                case "genre": out.add(genre(genres.get(id))); break;
                default: out.add(track(tracks.get(id)));
            }
        }
        return out;
    }

    /** PromotionModel; with withItems the first 10 items ride along under the key of the type. */
    Map<String, Object> promo(Promo p, boolean withItems) {
        int shown = Math.min(10, p.items.size());
        Map<String, Object> m = obj("pi", p.id, "pn", p.name, "pnf", p.name, "pd", p.name + " (stub promotion)",
                "pfi", img("promo-" + p.id), "pp", "top", "pt", p.type, "pc", p.items.size(),
                "ph", p.items.size() > shown ? 1 : 0, "vi", "default", "hasNextPage", p.items.size() > shown);
        if (p.url != null) {
            m.put("data", obj("url", p.url, "target_type", "url", "target_img", img("banner"), "target_url", p.url,
                    "target_url2", p.url));
        }
        if (withItems && !p.items.isEmpty()) {
            String key;
            switch (p.type) {
                case "album": key = "albums"; break;
                case "playlist": key = "playlists"; break;
                case "artist": key = "artists"; break;
                case "genre": key = "genres"; break;
                case "special": key = "specials"; break;
                default: key = "tracks";
            }
            m.put(key, promoItems(p).subList(0, shown));
        }
        return m;
    }
}
