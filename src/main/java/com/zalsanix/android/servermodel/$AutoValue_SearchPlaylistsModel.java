/*
 * Converts SearchPlaylistsModel values to and from a JSON object with the keys "playlists" and
 * "hm" through the nested Moshi adapter. The adapter takes its two field adapters from a Moshi
 * instance once, at construction. fromJson reads the fields in any order into locals and builds an
 * AutoValue_SearchPlaylistsModel from them. toJson writes through the same adapters, and the
 * constructor only forwards both values to the superclass.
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

abstract class $AutoValue_SearchPlaylistsModel extends $$AutoValue_SearchPlaylistsModel {

    $AutoValue_SearchPlaylistsModel(
            List<PlaylistModel> playlists,
            boolean hasNext) {
        super(playlists, hasNext);
    }

    /**
     * Each position here is a case number in fromJson, so "playlists" is 0 and "hm" is 1;
     * reordering this array without the switch would put values in the wrong field.
     */
    private static final String[] NAMES = {"playlists", "hm",};

    public static final class MoshiJsonAdapter extends JsonAdapter<SearchPlaylistsModel> {

        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
        private final JsonAdapter<List<PlaylistModel>> playlistsAdapter;
        private final JsonAdapter<Boolean> hasNextAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // nullSafe lets a JSON null or a null list pass through as null, while the boolean
            // adapter below is left unwrapped.
            this.playlistsAdapter = adapterFor(moshi, Types.newParameterizedType(List.class, PlaylistModel.class)).nullSafe();
            this.hasNextAdapter = adapterFor(moshi, boolean.class);
        }

        @Override
        public SearchPlaylistsModel fromJson(JsonReader reader) throws IOException {
            reader.beginObject();
            List<PlaylistModel> playlists = null;
            // A key absent from the input leaves its default, null or false, and a key that
            // appears twice keeps its last value.
            boolean hasNext = false;
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case -1:
                        // name not in NAMES
                        reader.skipName();
                        // selectName leaves an unmatched name unread, so both the name and its
                        // whole value, however nested, are skipped to reach the next key.
                        reader.skipValue();
                        break;
                    case 0:
                        playlists = playlistsAdapter.fromJson(reader);
                        break;
                    case 1:
                        hasNext = hasNextAdapter.fromJson(reader);
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            return new AutoValue_SearchPlaylistsModel(
                    playlists,
                    hasNext);
        }

        @Override
        public void toJson(JsonWriter writer, SearchPlaylistsModel object) throws IOException {
            writer.beginObject();
            List<PlaylistModel> playlists = object.playlists();
            // A null list writes no "playlists" key, so reading the output back gives null again;
            // "hm" is always written.
            if (playlists != null) {
                writer.name("playlists");
                playlistsAdapter.toJson(writer, playlists);
            }
            writer.name("hm");
            hasNextAdapter.toJson(writer, object.hasNext());
            writer.endObject();
        }

        /**
         * Returns a raw JsonAdapter so one helper can be assigned to each typed field without a
         * cast.
         */
        private JsonAdapter adapterFor(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

    }

}
