/*
 * Holds one page of album search results together with a flag read from and written to the key
 * "hm". The nested Moshi adapter maps the JSON keys "albums" and "hm" onto albums and hasNext, and
 * builds an AutoValue_SearchAlbumsModel after reading. When writing, it emits the album list only
 * when it is non-null and emits the flag on every call.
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

abstract class $AutoValue_SearchAlbumsModel extends $$AutoValue_SearchAlbumsModel {

    $AutoValue_SearchAlbumsModel(
            final List<AlbumModel> albums,
            final boolean hasNext) {
        super(albums, hasNext);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<SearchAlbumsModel> {

        private final JsonAdapter<List<AlbumModel>> albumsAdapter;
        private final JsonAdapter<Boolean> hasNextAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // nullSafe lets a JSON null for "albums" come back as a Java null list.
            this.albumsAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, AlbumModel.class)).nullSafe();
            // The boolean delegate is not null-safe, and its result is unboxed into the boolean
            // local in fromJson.
            this.hasNextAdapter = createAdapter(moshi, boolean.class);
        }

        /**
         * The JSON key "hm" (index 1) feeds hasNext, so its spelling here and in toJson must
         * match.
         */
        private static final String[] NAMES = new String[]{"albums", "hm"};
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        @Override
        public SearchAlbumsModel fromJson(final JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<AlbumModel> albums = null;
            // Stays false if the object has no "hm" key, so a response without the flag reads as
            // having no further page.
            boolean hasNext = false;

            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(OPTIONS)) {
                    case 0: {
                        albums = albumsAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 1: {
                        hasNext = hasNextAdapter.fromJson(jsonReader);
                        break;
                    }
                    // Unmatched keys are consumed with skipName and their values dropped with
                    // skipValue, so unknown keys are ignored.
                    default: {
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_SearchAlbumsModel(
                    albums,
                    hasNext);
        }

        @Override
        public void toJson(final JsonWriter jsonWriter, final SearchAlbumsModel src)
                throws IOException {
            jsonWriter.beginObject();
            // A null album list produces no "albums" key, and reading that object back gives null
            // again.
            final List<AlbumModel> albums = src.albums();
            if (albums != null) {
                jsonWriter.name("albums");
                albumsAdapter.toJson(jsonWriter, albums);
            }
            // The flag is written even when false, so every written object carries an "hm" key.
            jsonWriter.name("hm");
            hasNextAdapter.toJson(jsonWriter, src.hasNext());
            jsonWriter.endObject();
        }

        private JsonAdapter createAdapter(final Moshi moshi, final Type type) {
            return moshi.adapter(type);
        }
    }
}
