/*
 * Converts SearchTracksModel values to and from a JSON object holding a "tracks" list and an "hm"
 * flag, using the nested Moshi adapter. Field adapters are resolved once from the Moshi instance
 * passed to the adapter's constructor and reused on every call. Reading collects values into
 * locals before building an AutoValue_SearchTracksModel, and writing emits the same two keys from
 * the model's accessors.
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

abstract class $AutoValue_SearchTracksModel extends $$AutoValue_SearchTracksModel {

    $AutoValue_SearchTracksModel(
            List<TrackModel> tracks,
            boolean hasNext) {
        super(tracks, hasNext);
    }

    /**
     * Index order must match the case labels in fromJson: "tracks" maps to 0 and "hm" maps to 1.
     */
    private static final String[] NAMES = {"tracks", "hm",};

    public static final class MoshiJsonAdapter extends JsonAdapter<SearchTracksModel> {

        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
        private final JsonAdapter<List<TrackModel>> tracksAdapter;
        private final JsonAdapter<Boolean> hasNextAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // The list adapter returns null for a JSON null, but the boolean one is not wrapped,
            // so a null "hm" does not become false.
            this.tracksAdapter = adapterFor(moshi, Types.newParameterizedType(List.class, TrackModel.class)).nullSafe();
            this.hasNextAdapter = adapterFor(moshi, boolean.class);
        }

        @Override
        public SearchTracksModel fromJson(JsonReader reader) throws IOException {
            reader.beginObject();
            List<TrackModel> tracks = null;
            // Missing keys keep these starting values, so {} yields null tracks and hasNext false.
            boolean hasNext = false;
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case -1:
                        // name not in NAMES
                        reader.skipName();
                        // An unknown name has not been consumed by selectName, so the name and
                        // then its value are skipped before the loop continues.
                        reader.skipValue();
                        break;
                    case 0:
                        tracks = tracksAdapter.fromJson(reader);
                        break;
                    case 1:
                        hasNext = hasNextAdapter.fromJson(reader);
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            return new AutoValue_SearchTracksModel(
                    tracks,
                    hasNext);
        }

        @Override
        public void toJson(JsonWriter writer, SearchTracksModel object) throws IOException {
            writer.beginObject();
            List<TrackModel> tracks = object.tracks();
            // A null list is left out entirely, and an empty list is written as [], so the two
            // stay distinct when read back.
            if (tracks != null) {
                writer.name("tracks");
                tracksAdapter.toJson(writer, tracks);
            }
            writer.name("hm");
            hasNextAdapter.toJson(writer, object.hasNext());
            writer.endObject();
        }

        /**
         * The raw return type lets the result be assigned to either typed field without an
         * explicit cast.
         */
        private JsonAdapter adapterFor(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

    }

}
