/*
 * Holds a promotion paired with its list of playlists and supplies a Moshi adapter that reads and
 * writes it as a JSON object with the keys "promotion" and "items". fromJson fills the two values
 * from whichever keys appear and builds an AutoValue_PromotionPlaylistsModel. toJson writes both
 * keys back in that order.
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

abstract class $AutoValue_PromotionPlaylistsModel extends $$AutoValue_PromotionPlaylistsModel {

    $AutoValue_PromotionPlaylistsModel(
            final PromotionModel promotion,
            final List<PlaylistModel> items) {
        super(promotion, items);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<PromotionPlaylistsModel> {

        private final JsonAdapter<PromotionModel> promotionAdapter;
        private final JsonAdapter<List<PlaylistModel>> itemsAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // Neither delegate is wrapped in nullSafe, so reading or writing a null for either key
            // is left to the adapter Moshi returns for that type.
            this.promotionAdapter = createAdapter(moshi, PromotionModel.class);
            this.itemsAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, PlaylistModel.class));
        }

        /**
         * Index 0 fills promotion and index 1 fills items, and these must stay aligned with the
         * cases in fromJson.
         */
        private static final String[] NAMES = new String[]{"promotion", "items"};
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        @Override
        public PromotionPlaylistsModel fromJson(final JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            PromotionModel promotion = null;
            List<PlaylistModel> items = null;

            // A key that never appears leaves its value null, and a repeated key keeps its last
            // value.
            while (jsonReader.hasNext()) {
                switch (jsonReader.selectName(OPTIONS)) {
                    case 0: {
                        promotion = promotionAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 1: {
                        items = itemsAdapter.fromJson(jsonReader);
                        break;
                    }
                    // An unmatched key is left unread by selectName, so skipName consumes it and
                    // skipValue drops its value before the loop moves on.
                    default: {
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_PromotionPlaylistsModel(
                    promotion,
                    items);
        }

        @Override
        public void toJson(final JsonWriter jsonWriter, final PromotionPlaylistsModel src)
                throws IOException {
            jsonWriter.beginObject();
            // Both keys are written on every call with no null check, so a null value is handed
            // straight to its delegate.
            jsonWriter.name("promotion");
            promotionAdapter.toJson(jsonWriter, src.promotion());
            jsonWriter.name("items");
            itemsAdapter.toJson(jsonWriter, src.items());
            jsonWriter.endObject();
        }

        private JsonAdapter createAdapter(final Moshi moshi, final Type type) {
            return moshi.adapter(type);
        }
    }
}
