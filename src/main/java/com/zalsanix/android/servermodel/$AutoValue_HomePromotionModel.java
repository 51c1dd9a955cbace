/*
 * Converts HomePromotionModel values to and from JSON with Moshi, holding two lists of
 * PromotionModel under the keys "slide" and "promotion". The nested MoshiJsonAdapter creates one
 * list adapter per key from the Moshi instance and routes fromJson and toJson through
 * readHomePromotionModel and writeHomePromotionModel.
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

abstract class $AutoValue_HomePromotionModel extends $$AutoValue_HomePromotionModel {

  /**
   * Passes both lists straight to the superclass; because both have the same type, only their
   * order decides which one becomes slide.
   */
  $AutoValue_HomePromotionModel(
      final List<PromotionModel> slide,
      final List<PromotionModel> promotion) {
    super(slide, promotion);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<HomePromotionModel> {
    private static final String[] NAMES = new String[] { "slide", "promotion" };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<List<PromotionModel>> slideAdapter;

    private final JsonAdapter<List<PromotionModel>> promotionAdapter;

    /**
     * Both fields get separate but identical null-safe adapters for List<PromotionModel>, so a
     * JSON null list reads as null.
     */
    public MoshiJsonAdapter(Moshi moshi) {
      this.slideAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, PromotionModel.class)).nullSafe();
      this.promotionAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, PromotionModel.class)).nullSafe();
    }

    @Override public void toJson(JsonWriter writer, HomePromotionModel value) throws IOException {
      writeHomePromotionModel(writer, value);
    }

    @Override public HomePromotionModel fromJson(JsonReader reader) throws IOException {
      return readHomePromotionModel(reader);
    }

    /**
     * Each list stays null when its key is missing, so an object with neither key gives a model
     * with both lists null; any other keys are skipped along with their values.
     */
    public HomePromotionModel readHomePromotionModel(JsonReader reader) throws IOException {
      List<PromotionModel> slide = null;
      List<PromotionModel> promotion = null;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            slide = slideAdapter.fromJson(reader);
            break;
          case 1:
            promotion = promotionAdapter.fromJson(reader);
            break;
          default:
            reader.skipName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_HomePromotionModel(
          slide,
          promotion);
    }

    /**
     * Each list is written only when it is non-null, so a model with both lists null becomes {}.
     */
    public void writeHomePromotionModel(JsonWriter writer, HomePromotionModel value)
        throws IOException {
      writer.beginObject();
      List<PromotionModel> slide = value.slide();
      if (slide != null) {
        writer.name("slide");
        slideAdapter.toJson(writer, slide);
      }
      List<PromotionModel> promotion = value.promotion();
      if (promotion != null) {
        writer.name("promotion");
        promotionAdapter.toJson(writer, promotion);
      }
      writer.endObject();
    }

    private JsonAdapter createAdapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
