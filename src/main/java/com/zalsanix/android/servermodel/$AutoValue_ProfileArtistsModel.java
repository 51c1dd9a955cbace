/*
 * Converts ProfileArtistsModel to and from a JSON object with short keys: "ars" for a list of
 * ArtistModel, "hn" for a boolean flag, and "t" and "ten" for two Strings. It uses a Moshi adapter
 * nested in an abstract subclass that passes the four values to the superclass. Reading fills the
 * matching properties, skips other keys and builds an AutoValue_ProfileArtistsModel. Writing
 * always includes "hn", and includes the list and the Strings only when they are non-null.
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

abstract class $AutoValue_ProfileArtistsModel extends $$AutoValue_ProfileArtistsModel {

    $AutoValue_ProfileArtistsModel(List<ArtistModel> artists, boolean hasNext, String titleFa, String title) {
        super(artists, hasNext, titleFa, title);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<ProfileArtistsModel> {
        /**
         * The index of each key is the case number in readProfileArtistsModel: "ars" 0, "hn" 1,
         * "t" 2 for titleFa and "ten" 3 for title. Reordering this array without renumbering the
         * switch would mix up the properties.
         */
        private static final String[] NAMES = new String[]{"ars", "hn", "t", "ten"};

        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        private final JsonAdapter<List<ArtistModel>> artistsAdapter;
        private final JsonAdapter<Boolean> hasNextAdapter;
        private final JsonAdapter<String> titleFaAdapter;
        private final JsonAdapter<String> titleAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            this.artistsAdapter = this.buildAdapter(moshi, Types.newParameterizedType(List.class, new Type[]{ArtistModel.class})).nullSafe();
            // Left without nullSafe, so "hn" must be a JSON boolean; a JSON null makes Moshi's
            // boolean adapter throw instead of reading as false.
            this.hasNextAdapter = this.buildAdapter(moshi, boolean.class);
            // The two String adapters and the list adapter are nullSafe, so JSON null reads as
            // null for those three keys.
            this.titleFaAdapter = this.buildAdapter(moshi, String.class).nullSafe();
            this.titleAdapter = this.buildAdapter(moshi, String.class).nullSafe();
        }

        @Override
        public ProfileArtistsModel fromJson(JsonReader reader) throws IOException {
            return this.readProfileArtistsModel(reader);
        }

        @Override
        public void toJson(JsonWriter writer, ProfileArtistsModel value) throws IOException {
            this.writeProfileArtistsModel(writer, value);
        }

        /**
         * Starts with a null list, hasNext false and null titles, so absent keys keep those
         * defaults. For example, {"hn":true,"t":"x"} gives artists null, hasNext true, titleFa "x"
         * and title null. Later duplicates of a key overwrite earlier ones.
         */
        public ProfileArtistsModel readProfileArtistsModel(JsonReader reader) throws IOException {
            reader.beginObject();

            List<ArtistModel> artists = null;

            boolean hasNext = false;

            String titleFa = null;

            String title = null;

            while (reader.hasNext()) {
                int index = reader.selectName(OPTIONS);

                switch (index) {
                    case 0: {
                        artists = this.artistsAdapter.fromJson(reader);
                        break;
                    }

                    case 1: {
                        // Unboxes the Boolean; it cannot be null because the non-nullSafe boolean
                        // adapter throws on null instead.
                        hasNext = this.hasNextAdapter.fromJson(reader);
                        break;
                    }

                    case 2: {
                        titleFa = this.titleFaAdapter.fromJson(reader);
                        break;
                    }

                    case 3: {
                        title = this.titleAdapter.fromJson(reader);
                        break;
                    }

                    // Both steps are required: selectName leaves an unmatched name in place, and
                    // skipValue then discards its value, whatever its shape.
                    case -1: {
                        // Unknown name: skip it together with its value
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }

                }
            }

            // Consumes the closing brace so the reader ends positioned after this object.
            reader.endObject();

            return new AutoValue_ProfileArtistsModel(artists, hasNext, titleFa, title);
        }

        /**
         * The key literals here must stay in step with NAMES, since reading matches only the names
         * in that array. A null artists list or null title is left out, but "hn" always appears.
         */
        public void writeProfileArtistsModel(JsonWriter writer, ProfileArtistsModel value) throws IOException {
            writer.beginObject();

            List<ArtistModel> artists = value.artists();
            if (artists != null) {
                writer.name("ars");
                this.artistsAdapter.toJson(writer, artists);
            }

            writer.name("hn");
            this.hasNextAdapter.toJson(writer, value.hasNext());

            String titleFa = value.titleFa();
            if (titleFa != null) {
                writer.name("t");
                this.titleFaAdapter.toJson(writer, titleFa);
            }

            String title = value.title();
            if (title != null) {
                writer.name("ten");
                this.titleAdapter.toJson(writer, title);
            }

            writer.endObject();
        }

        /**
         * Returns a raw JsonAdapter that the constructor stores into typed fields through
         * unchecked conversion. The Type passed in, such as boolean.class or the parameterized
         * List type, decides which adapter Moshi returns.
         */
        private JsonAdapter buildAdapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }
    }
}
