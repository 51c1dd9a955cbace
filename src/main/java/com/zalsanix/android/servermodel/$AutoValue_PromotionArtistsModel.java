/*
 * Converts PromotionArtistsModel to and from a JSON object holding a "promotion" entry and an
 * "items" list of artists, with the same layout as the album promotion adapter. MoshiJsonAdapter
 * resolves both field adapters once from the given Moshi. fromJson and toJson cast and forward to
 * readPromotionArtistsModel and writePromotionArtistsModel. Neither adapter is wrapped in
 * nullSafe, so null handling for either field depends on the adapters Moshi supplies.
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

abstract class $AutoValue_PromotionArtistsModel extends $$AutoValue_PromotionArtistsModel {
  $AutoValue_PromotionArtistsModel(
      final PromotionModel promotion,
      final List<ArtistModel> items) {
    super(promotion, items);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter {
    /**
     * The case numbers in readPromotionArtistsModel come from this order: 0 for "promotion" and 1
     * for "items".
     */
    private static final String[] NAMES = {
        "promotion", "items"
    };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<PromotionModel> promotionAdapter;
    private final JsonAdapter<List<ArtistModel>> itemsAdapter;

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
      writePromotionArtistsModel(writer, (PromotionArtistsModel) value);
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
      return readPromotionArtistsModel(reader);
    }

    @SuppressWarnings("unchecked")
    public MoshiJsonAdapter(final Moshi moshi) {
      this.promotionAdapter = resolveAdapter(moshi, PromotionModel.class);
      this.itemsAdapter = resolveAdapter(moshi, Types.newParameterizedType(List.class, new Type[] { ArtistModel.class }));
    }

    public PromotionArtistsModel readPromotionArtistsModel(JsonReader reader) throws IOException {
      reader.beginObject();
      PromotionModel promotion = null;
      List<ArtistModel> items = null;
      // Keys may arrive in any order. Absent keys leave the field null, and a key outside NAMES is
      // skipped along with its value.
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            promotion = promotionAdapter.fromJson(reader);
            continue;
          case 1:
            items = itemsAdapter.fromJson(reader);
            continue;
          default:
            continue;
        }
      }
      reader.endObject();
      return new AutoValue_PromotionArtistsModel(promotion, items);
    }

    public void writePromotionArtistsModel(JsonWriter writer, PromotionArtistsModel value)
        throws IOException {
      // Both names are always written, and the field values go to their adapters without a null
      // check.
      writer.beginObject();
      writer.name("promotion");
      promotionAdapter.toJson(writer, value.promotion());
      writer.name("items");
      itemsAdapter.toJson(writer, value.items());
      writer.endObject();
    }

    private JsonAdapter resolveAdapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
