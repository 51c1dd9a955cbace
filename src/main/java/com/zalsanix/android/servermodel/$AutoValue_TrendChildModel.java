/*
 * Converts TrendChildModel values to and from a JSON object holding four strings, "title",
 * "title_fa", "type" and "sort", and four lists of artists, tracks, albums and playlists, using
 * the nested Moshi adapter. The adapter asks the Moshi instance for one adapter per field when it
 * is constructed. Element adapters for the nested model types are resolved through whatever that
 * instance has registered. fromJson collects fields into locals in any key order and builds an
 * AutoValue_TrendChildModel, and toJson writes back only the non-null fields.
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

abstract class $AutoValue_TrendChildModel extends $$AutoValue_TrendChildModel {

    $AutoValue_TrendChildModel(
            String title,
            String titleFa,
            String type,
            String sort,
            List<ArtistModel> artists,
            List<TrackModel> tracks,
            List<AlbumModel> albums,
            List<PlaylistModel> playlists) {
        super(title, titleFa, type, sort, artists, tracks, albums, playlists);
    }

    /**
     * Array position equals the case number in fromJson, so "title" is 0 and "playlists" is 7. The
     * same key literals are repeated in toJson, and a change to one place must be made in the
     * others.
     */
    private static final String[] NAMES = {"title", "title_fa", "type", "sort", "artists", "tracks", "albums", "playlists",};

    public static final class MoshiJsonAdapter extends JsonAdapter<TrendChildModel> {

        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
        private final JsonAdapter<String> titleAdapter;
        private final JsonAdapter<String> titleFaAdapter;
        private final JsonAdapter<String> typeAdapter;
        private final JsonAdapter<String> sortAdapter;
        private final JsonAdapter<List<ArtistModel>> artistsAdapter;
        private final JsonAdapter<List<TrackModel>> tracksAdapter;
        private final JsonAdapter<List<AlbumModel>> albumsAdapter;
        private final JsonAdapter<List<PlaylistModel>> playlistsAdapter;

        /**
         * Every field here is a reference type and every adapter is null-safe, so any key may hold
         * JSON null and read back as null.
         */
        public MoshiJsonAdapter(Moshi moshi) {
            this.titleAdapter = adapterFor(moshi, String.class).nullSafe();
            this.titleFaAdapter = adapterFor(moshi, String.class).nullSafe();
            this.typeAdapter = adapterFor(moshi, String.class).nullSafe();
            this.sortAdapter = adapterFor(moshi, String.class).nullSafe();
            // Types.newParameterizedType builds List<ArtistModel> as a runtime Type so Moshi can
            // pick a list adapter for that element type; the three lines below do the same for the
            // other models.
            this.artistsAdapter = adapterFor(moshi, Types.newParameterizedType(List.class, ArtistModel.class)).nullSafe();
            this.tracksAdapter = adapterFor(moshi, Types.newParameterizedType(List.class, TrackModel.class)).nullSafe();
            this.albumsAdapter = adapterFor(moshi, Types.newParameterizedType(List.class, AlbumModel.class)).nullSafe();
            this.playlistsAdapter = adapterFor(moshi, Types.newParameterizedType(List.class, PlaylistModel.class)).nullSafe();
        }

        @Override
        public TrendChildModel fromJson(JsonReader reader) throws IOException {
            reader.beginObject();
            String title = null;
            String titleFa = null;
            String type = null;
            String sort = null;
            // All eight fields start as null, so an object with only "type" and "tracks" yields a
            // model whose other six fields are null.
            List<ArtistModel> artists = null;
            List<TrackModel> tracks = null;
            List<AlbumModel> albums = null;
            List<PlaylistModel> playlists = null;
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case -1:
                        // name not in NAMES
                        reader.skipName();
                        // An unmatched key's name is still pending after selectName, so the name
                        // and then its entire value, such as a nested list, are skipped.
                        reader.skipValue();
                        break;
                    case 0:
                        title = titleAdapter.fromJson(reader);
                        break;
                    case 1:
                        titleFa = titleFaAdapter.fromJson(reader);
                        break;
                    case 2:
                        type = typeAdapter.fromJson(reader);
                        break;
                    case 3:
                        sort = sortAdapter.fromJson(reader);
                        break;
                    case 4:
                        // Each list is read by its element adapter in one call, and a later repeat
                        // of the same key replaces the earlier list.
                        artists = artistsAdapter.fromJson(reader);
                        break;
                    case 5:
                        tracks = tracksAdapter.fromJson(reader);
                        break;
                    case 6:
                        albums = albumsAdapter.fromJson(reader);
                        break;
                    case 7:
                        playlists = playlistsAdapter.fromJson(reader);
                        break;
                    default:
                        break;
                }
            }
            // Closing the object here leaves the reader after this value, so an enclosing array of
            // these models can continue with its next element.
            reader.endObject();
            return new AutoValue_TrendChildModel(
                    title,
                    titleFa,
                    type,
                    sort,
                    artists,
                    tracks,
                    albums,
                    playlists);
        }

        @Override
        public void toJson(JsonWriter writer, TrendChildModel object) throws IOException {
            writer.beginObject();
            String title = object.title();
            // Null fields are left out of the output, so a model with every field null writes {}.
            if (title != null) {
                writer.name("title");
                titleAdapter.toJson(writer, title);
            }
            String titleFa = object.titleFa();
            if (titleFa != null) {
                writer.name("title_fa");
                titleFaAdapter.toJson(writer, titleFa);
            }
            String type = object.type();
            if (type != null) {
                writer.name("type");
                typeAdapter.toJson(writer, type);
            }
            String sort = object.sort();
            if (sort != null) {
                writer.name("sort");
                sortAdapter.toJson(writer, sort);
            }
            List<ArtistModel> artists = object.artists();
            // An empty list is non-null and is written as "artists":[], which reads back as an
            // empty list rather than null.
            if (artists != null) {
                writer.name("artists");
                artistsAdapter.toJson(writer, artists);
            }
            List<TrackModel> tracks = object.tracks();
            if (tracks != null) {
                writer.name("tracks");
                tracksAdapter.toJson(writer, tracks);
            }
            List<AlbumModel> albums = object.albums();
            if (albums != null) {
                writer.name("albums");
                albumsAdapter.toJson(writer, albums);
            }
            List<PlaylistModel> playlists = object.playlists();
            if (playlists != null) {
                writer.name("playlists");
                playlistsAdapter.toJson(writer, playlists);
            }
            writer.endObject();
        }

        /**
         * The raw JsonAdapter return lets one helper fill both String and List-typed adapter
         * fields without casts.
         */
        private JsonAdapter adapterFor(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

    }

}
