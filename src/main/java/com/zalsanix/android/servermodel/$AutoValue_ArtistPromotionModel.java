/*
 * Reads and writes an object with two optional list members, "slide" of ArtistModel and
 * "promotion" of PromotionModel, through Moshi. The nested adapter looks up one list adapter per
 * member when it is built, and toJson and fromJson route each member through its own adapter by
 * key. fromJson matches keys against the fixed OPTIONS table, whose index order drives the switch,
 * and ends by building AutoValue_ArtistPromotionModel from whatever was read.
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

abstract class $AutoValue_ArtistPromotionModel extends $$AutoValue_ArtistPromotionModel {

  $AutoValue_ArtistPromotionModel(
      List<ArtistModel> slide,
      List<PromotionModel> promotion) {
    super(slide, promotion);

  }

  @SuppressWarnings("ConstantConditions")
  public static final class MoshiJsonAdapter extends JsonAdapter<ArtistPromotionModel> {
    private final JsonAdapter<List<ArtistModel>> slideAdapter;
    private final JsonAdapter<List<PromotionModel>> promotionAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Both list adapters are wrapped with nullSafe, so a JSON null for either key reads as a
      // null list rather than being handed to the list adapter.
      slideAdapter = adapter(moshi, Types.newParameterizedType(List.class, ArtistModel.class)).nullSafe();
      promotionAdapter = adapter(moshi, Types.newParameterizedType(List.class, PromotionModel.class)).nullSafe();
    }

    @Override
    public void toJson(JsonWriter jsonWriter, ArtistPromotionModel artistPromotionModel) throws IOException {
      jsonWriter.beginObject();
      List<ArtistModel> model = artistPromotionModel.slide();
      // A null list is left out of the output entirely rather than written as a JSON null, so a
      // key that was absent on read stays absent on write.
      if (model != null) {
        jsonWriter.name("slide");
        slideAdapter.toJson(jsonWriter, model);
      }
      List<PromotionModel> model1 = artistPromotionModel.promotion();
      if (model1 != null) {
        jsonWriter.name("promotion");
        promotionAdapter.toJson(jsonWriter, model1);
      }
      jsonWriter.endObject();
    }

    @Override
    public ArtistPromotionModel fromJson(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();

      // Keys missing from the input leave these null, and a key seen twice keeps the last value
      // read.
      List<ArtistModel> slide = null;
      List<PromotionModel> promotion = null;
      while (jsonReader.hasNext()) {
        // selectName returns the index of the key in NAMES, so case 0 is "slide" and case 1 is
        // "promotion"; reordering NAMES without reordering the cases would swap the members.
        switch (jsonReader.selectName(OPTIONS)) {
          case 0:
            slide = slideAdapter.fromJson(jsonReader);

            break;
          case 1:
            promotion = promotionAdapter.fromJson(jsonReader);
            break;
          // An unmatched key gives -1 and is not consumed, so its name and then its value must
          // both be skipped before the loop can reach the next key.
          default:
            jsonReader.skipName();
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_ArtistPromotionModel(
          slide, promotion);
    }

    /**
     * Returns a raw adapter so one helper can fill fields of different generic types; the
     * unchecked assignment in the constructor relies on the Type matching the field.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    private static final String[] NAMES = {"slide","promotion",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
  }
}
