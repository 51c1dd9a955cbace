/*
 * Holds one page of artist search results together with a flag stored under the key "hm". The
 * nested Moshi adapter maps the JSON keys "artists" and "hm" onto artists and hasNext, and builds
 * an AutoValue_SearchArtistsModel after reading. When writing, it includes the artist list only
 * when it is non-null and writes the flag on every call.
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

abstract class $AutoValue_SearchArtistsModel extends $$AutoValue_SearchArtistsModel {

    $AutoValue_SearchArtistsModel(
            final List<ArtistModel> artists,
            final boolean hasNext) {
        super(artists, hasNext);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<SearchArtistsModel> {

        private final JsonAdapter<List<ArtistModel>> artistsAdapter;
        private final JsonAdapter<Boolean> hasNextAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // Types.newParameterizedType builds List<ArtistModel> so Moshi resolves an adapter for
            // that element type, and nullSafe lets a JSON null read back as a Java null list.
            this.artistsAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, ArtistModel.class)).nullSafe();
            // Not wrapped in nullSafe; the Boolean it returns is unboxed into the boolean local in
            // fromJson.
            this.hasNextAdapter = createAdapter(moshi, boolean.class);
        }

        /**
         * The JSON key "hm" at index 1 fills hasNext, and toJson writes the same literal, so the
         * two must change together.
         */
        private static final String[] NAMES = new String[]{"artists", "hm"};
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        @Override
        public SearchArtistsModel fromJson(final JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<ArtistModel> artists = null;
            // Remains false when "hm" is missing from the input.
            boolean hasNext = false;

            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(OPTIONS)) {
                    case 0: {
                        artists = artistsAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 1: {
                        hasNext = hasNextAdapter.fromJson(jsonReader);
                        break;
                    }
                    // selectName leaves an unmatched key unread, so skipName consumes it and
                    // skipValue discards its value of any shape.
                    default: {
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_SearchArtistsModel(
                    artists,
                    hasNext);
        }

        @Override
        public void toJson(final JsonWriter jsonWriter, final SearchArtistsModel src)
                throws IOException {
            jsonWriter.beginObject();
            // A null artist list is left out of the output entirely instead of being written as
            // null.
            final List<ArtistModel> artists = src.artists();
            if (artists != null) {
                jsonWriter.name("artists");
                artistsAdapter.toJson(jsonWriter, artists);
            }
            // The flag is written whether true or false, so every written object carries an "hm"
            // key.
            jsonWriter.name("hm");
            hasNextAdapter.toJson(jsonWriter, src.hasNext());
            jsonWriter.endObject();
        }

        private JsonAdapter createAdapter(final Moshi moshi, final Type type) {
            return moshi.adapter(type);
        }
    }
}
