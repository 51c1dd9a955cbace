/*
 * Converts ProfileAlbumsModel to and from a JSON object with short keys: "as" for a list of
 * AlbumModel, "hn" for a boolean flag, and "t" and "ten" for two Strings. It uses a Moshi adapter
 * nested in an abstract subclass that forwards the four values to the superclass. Reading builds
 * an AutoValue_ProfileAlbumsModel and skips unknown keys. Writing always emits "hn" and emits the
 * other three only when they are non-null.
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

abstract class $AutoValue_ProfileAlbumsModel extends $$AutoValue_ProfileAlbumsModel {

    $AutoValue_ProfileAlbumsModel(List<AlbumModel> albums, boolean hasNext, String titleFa, String title) {
        super(albums, hasNext, titleFa, title);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<ProfileAlbumsModel> {
        /**
         * Positions map to case numbers: "t" at index 2 fills titleFa and "ten" at index 3 fills
         * title, so swapping the two entries would swap the titles.
         */
        private static final String[] NAMES = new String[]{"as", "hn", "t", "ten"};

        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        private final JsonAdapter<List<AlbumModel>> albumsAdapter;
        private final JsonAdapter<Boolean> hasNextAdapter;
        private final JsonAdapter<String> titleFaAdapter;
        private final JsonAdapter<String> titleAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            this.albumsAdapter = this.buildAdapter(moshi, Types.newParameterizedType(List.class, new Type[]{AlbumModel.class})).nullSafe();
            // This is a plain boolean adapter without nullSafe, so "hn" must hold true or false; a
            // JSON null makes the read throw rather than giving false.
            this.hasNextAdapter = this.buildAdapter(moshi, boolean.class);
            this.titleFaAdapter = this.buildAdapter(moshi, String.class).nullSafe();
            this.titleAdapter = this.buildAdapter(moshi, String.class).nullSafe();
        }

        @Override
        public ProfileAlbumsModel fromJson(JsonReader reader) throws IOException {
            return this.readProfileAlbumsModel(reader);
        }

        @Override
        public void toJson(JsonWriter writer, ProfileAlbumsModel value) throws IOException {
            this.writeProfileAlbumsModel(writer, value);
        }

        /**
         * A missing "hn" leaves hasNext false, and missing keys leave the list and Strings null.
         * For example, {"as":[],"ten":"Albums"} gives an empty list, hasNext false, titleFa null
         * and title "Albums".
         */
        public ProfileAlbumsModel readProfileAlbumsModel(JsonReader reader) throws IOException {
            reader.beginObject();

            List<AlbumModel> albums = null;

            boolean hasNext = false;

            String titleFa = null;

            String title = null;

            while (reader.hasNext()) {
                int index = reader.selectName(OPTIONS);

                switch (index) {
                    case 0: {
                        albums = this.albumsAdapter.fromJson(reader);
                        break;
                    }

                    case 1: {
                        // The Boolean is unboxed here; the plain boolean adapter never returns
                        // null.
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

                    // selectName does not consume an unmatched name, so skipName is what moves the
                    // reader past it.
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

            return new AutoValue_ProfileAlbumsModel(albums, hasNext, titleFa, title);
        }

        public void writeProfileAlbumsModel(JsonWriter writer, ProfileAlbumsModel value) throws IOException {
            writer.beginObject();

            List<AlbumModel> albums = value.albums();
            if (albums != null) {
                writer.name("as");
                this.albumsAdapter.toJson(writer, albums);
            }

            // Written unconditionally, so every output has "hn", even when it is false.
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

        private JsonAdapter buildAdapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }
    }
}
