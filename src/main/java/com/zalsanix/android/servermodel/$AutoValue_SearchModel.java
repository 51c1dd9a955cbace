/*
 * Holds a search result with a type string, four optional result lists and a flag stored under the
 * key "hm". The nested Moshi adapter reads the six keys in any order into locals and builds an
 * AutoValue_SearchModel. When writing, it emits each reference value only when it is non-null,
 * followed by the flag, which it writes on every call. Missing or null lists come back as null, so
 * a result of one kind can leave the other lists absent.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

abstract class $AutoValue_SearchModel extends $$AutoValue_SearchModel {

    $AutoValue_SearchModel(
            final String type,
            final List<PlaylistModel> playlists,
            final List<AlbumModel> albums,
            final List<TrackModel> tracks,
            final List<ArtistModel> artists,
            final boolean hasNext) {
        super(type, playlists, albums, tracks, artists, hasNext);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<SearchModel> {

        private final JsonAdapter<String> typeAdapter;
        private final JsonAdapter<List<PlaylistModel>> playlistsAdapter;
        private final JsonAdapter<List<AlbumModel>> albumsAdapter;
        private final JsonAdapter<List<TrackModel>> tracksAdapter;
        private final JsonAdapter<List<ArtistModel>> artistsAdapter;
        private final JsonAdapter<Boolean> hasNextAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // All five reference delegates are wrapped in nullSafe, so a JSON null for any of them
            // reads as a Java null. The boolean delegate below is not wrapped, and its result is
            // unboxed in fromJson.
            this.typeAdapter = createAdapter(moshi, String.class).nullSafe();
            this.playlistsAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, PlaylistModel.class)).nullSafe();
            this.albumsAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, AlbumModel.class)).nullSafe();
            this.tracksAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, TrackModel.class)).nullSafe();
            this.artistsAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, ArtistModel.class)).nullSafe();
            this.hasNextAdapter = createAdapter(moshi, boolean.class);
        }

        /**
         * The array position matches the case number in fromJson: 0 fills type, 1 through 4 fill
         * the playlist, album, track and artist lists, and 5 ("hm") fills hasNext. Inserting a key
         * anywhere but the end means renumbering every case after it.
         */
        private static final String[] NAMES = new String[]{"type", "playlists", "albums", "tracks", "artists", "hm"};
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        @Override
        public SearchModel fromJson(final JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String type = null;
            List<PlaylistModel> playlists = null;
            List<AlbumModel> albums = null;
            List<TrackModel> tracks = null;
            List<ArtistModel> artists = null;
            boolean hasNext = false;

            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(OPTIONS)) {
                    case 0: {
                        type = typeAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 1: {
                        playlists = playlistsAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 2: {
                        albums = albumsAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 3: {
                        tracks = tracksAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 4: {
                        artists = artistsAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 5: {
                        hasNext = hasNextAdapter.fromJson(jsonReader);
                        break;
                    }
                    // Unmatched keys are consumed with skipName and their values dropped with
                    // skipValue, so extra fields do not stop the read.
                    default: {
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_SearchModel(
                    type,
                    playlists,
                    albums,
                    tracks,
                    artists,
                    hasNext);
        }

        @Override
        public void toJson(final JsonWriter jsonWriter, final SearchModel src)
                throws IOException {
            jsonWriter.beginObject();
            final String type = src.type();
            if (type != null) {
                jsonWriter.name("type");
                typeAdapter.toJson(jsonWriter, type);
            }
            final List<PlaylistModel> playlists = src.playlists();
            if (playlists != null) {
                jsonWriter.name("playlists");
                playlistsAdapter.toJson(jsonWriter, playlists);
            }
            final List<AlbumModel> albums = src.albums();
            if (albums != null) {
                jsonWriter.name("albums");
                albumsAdapter.toJson(jsonWriter, albums);
            }
            final List<TrackModel> tracks = src.tracks();
            if (tracks != null) {
                jsonWriter.name("tracks");
                tracksAdapter.toJson(jsonWriter, tracks);
            }
            final List<ArtistModel> artists = src.artists();
            if (artists != null) {
                jsonWriter.name("artists");
                artistsAdapter.toJson(jsonWriter, artists);
            }
            // Written even when false, so the output always has an "hm" key, while the lists may
            // be absent.
            jsonWriter.name("hm");
            hasNextAdapter.toJson(jsonWriter, src.hasNext());
            jsonWriter.endObject();
        }

        /**
         * The raw return type lets a single helper serve every field. As a result, each call's
         * Type argument must match the declared type of the field it is assigned to.
         */
        private JsonAdapter createAdapter(final Moshi moshi, final Type type) {
            return moshi.adapter(type);
        }
    }
}
