/*
 * Converts TrackInfoModel values to and from a JSON object keyed "ti", "tl" and "td" through the
 * nested Moshi adapter. It pairs an int id with two optional strings, lyrics and description. The
 * adapter gets its field adapters from the Moshi instance at construction, reads keys in any order
 * into locals, and builds an AutoValue_TrackInfoModel. Writing always emits "ti" and emits the two
 * strings only when they are non-null.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

abstract class $AutoValue_TrackInfoModel extends $$AutoValue_TrackInfoModel {

    $AutoValue_TrackInfoModel(
            int id,
            String lyrics,
            String description) {
        super(id, lyrics, description);
    }

    /**
     * Index order ties each key to a field: "ti" at 0 is id, "tl" at 1 is lyrics and "td" at 2 is
     * description, matching the switch in fromJson.
     */
    private static final String[] NAMES = {"ti", "tl", "td",};

    public static final class MoshiJsonAdapter extends JsonAdapter<TrackInfoModel> {

        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
        private final JsonAdapter<Integer> idAdapter;
        private final JsonAdapter<String> lyricsAdapter;
        private final JsonAdapter<String> descriptionAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // The id adapter is not wrapped in nullSafe, so a JSON null under "ti" is rejected by
            // Moshi's int adapter instead of being read as 0.
            this.idAdapter = adapterFor(moshi, int.class);
            this.lyricsAdapter = adapterFor(moshi, String.class).nullSafe();
            this.descriptionAdapter = adapterFor(moshi, String.class).nullSafe();
        }

        @Override
        public TrackInfoModel fromJson(JsonReader reader) throws IOException {
            reader.beginObject();
            // An object without "ti" leaves id at 0, and one without "tl" or "td" leaves those
            // fields null.
            int id = 0;
            String lyrics = null;
            String description = null;
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case -1:
                        // name not in NAMES
                        reader.skipName();
                        // Unknown keys are skipped as a name plus a whole value, so nested objects
                        // under them are passed over too.
                        reader.skipValue();
                        break;
                    case 0:
                        id = idAdapter.fromJson(reader);
                        break;
                    case 1:
                        lyrics = lyricsAdapter.fromJson(reader);
                        break;
                    case 2:
                        description = descriptionAdapter.fromJson(reader);
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            return new AutoValue_TrackInfoModel(
                    id,
                    lyrics,
                    description);
        }

        @Override
        public void toJson(JsonWriter writer, TrackInfoModel object) throws IOException {
            writer.beginObject();
            // id is a primitive, so it is written on every call; a model built from {} writes back
            // {"ti":0}.
            writer.name("ti");
            idAdapter.toJson(writer, object.id());
            String lyrics = object.lyrics();
            // Null strings are omitted rather than written as JSON null, and reading the output
            // again restores them as null.
            if (lyrics != null) {
                writer.name("tl");
                lyricsAdapter.toJson(writer, lyrics);
            }
            String description = object.description();
            if (description != null) {
                writer.name("td");
                descriptionAdapter.toJson(writer, description);
            }
            writer.endObject();
        }

        /**
         * The raw return type lets the same helper fill both the Integer and the String adapter
         * fields.
         */
        private JsonAdapter adapterFor(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

    }

}
