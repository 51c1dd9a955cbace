/*
 * Converts PlaylistPromotionModel to and from a JSON object holding two optional arrays, "slide"
 * and "promotion", each a list of PromotionModel. It uses a Moshi adapter nested in an abstract
 * subclass that only forwards both lists to the superclass. Reading fills whichever of the two
 * keys are present, skips any other key and builds an AutoValue_PlaylistPromotionModel. Writing
 * leaves out a list that is null.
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

abstract class $AutoValue_PlaylistPromotionModel extends $$AutoValue_PlaylistPromotionModel {

    $AutoValue_PlaylistPromotionModel(List<PromotionModel> slide, List<PromotionModel> promotion) {
        super(slide, promotion);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<PlaylistPromotionModel> {
        /**
         * Index 0 is handled by case 0 (slide) and index 1 by case 1 (promotion); the order here
         * must match the switch.
         */
        private static final String[] NAMES = new String[]{"slide", "promotion"};

        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        private final JsonAdapter<List<PromotionModel>> slideAdapter;
        private final JsonAdapter<List<PromotionModel>> promotionAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // Moshi builds the list adapter from whatever adapter it has for PromotionModel,
            // looked up through the parameterized List type. nullSafe lets either key hold JSON
            // null, which then reads as a null list.
            this.slideAdapter = this.buildAdapter(moshi, Types.newParameterizedType(List.class, new Type[]{PromotionModel.class})).nullSafe();
            this.promotionAdapter = this.buildAdapter(moshi, Types.newParameterizedType(List.class, new Type[]{PromotionModel.class})).nullSafe();
        }

        @Override
        public PlaylistPromotionModel fromJson(JsonReader reader) throws IOException {
            return this.readPlaylistPromotionModel(reader);
        }

        @Override
        public void toJson(JsonWriter writer, PlaylistPromotionModel value) throws IOException {
            this.writePlaylistPromotionModel(writer, value);
        }

        /**
         * A missing key leaves its list null rather than empty. For example, {"slide":[]} gives an
         * empty slide list and a null promotion list. A repeated key keeps its last value.
         */
        public PlaylistPromotionModel readPlaylistPromotionModel(JsonReader reader) throws IOException {
            reader.beginObject();

            List<PromotionModel> slide = null;

            List<PromotionModel> promotion = null;

            while (reader.hasNext()) {
                int index = reader.selectName(OPTIONS);

                switch (index) {
                    case 0: {
                        slide = this.slideAdapter.fromJson(reader);
                        break;
                    }

                    case 1: {
                        promotion = this.promotionAdapter.fromJson(reader);
                        break;
                    }

                    case -1: {
                        // Unknown name: skip it together with its value
                        reader.skipName();
                        // Skipping the value as well keeps the reader aligned on the next name,
                        // whatever the unknown value's shape, including nested arrays or objects.
                        reader.skipValue();
                        break;
                    }

                }
            }

            // Consumes the closing brace so the reader ends positioned after this object.
            reader.endObject();

            return new AutoValue_PlaylistPromotionModel(slide, promotion);
        }

        /**
         * An empty list is still written, as [], because only null is left out.
         */
        public void writePlaylistPromotionModel(JsonWriter writer, PlaylistPromotionModel value) throws IOException {
            writer.beginObject();

            List<PromotionModel> slide = value.slide();
            if (slide != null) {
                writer.name("slide");
                this.slideAdapter.toJson(writer, slide);
            }

            List<PromotionModel> promotion = value.promotion();
            if (promotion != null) {
                writer.name("promotion");
                this.promotionAdapter.toJson(writer, promotion);
            }

            writer.endObject();
        }

        private JsonAdapter buildAdapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }
    }
}
