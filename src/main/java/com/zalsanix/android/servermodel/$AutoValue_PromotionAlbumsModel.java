/*
 * Maps PromotionAlbumsModel to and from a JSON object with a "promotion" entry and an "items" list
 * of albums. The constructor resolves both adapters from Moshi without wrapping them in nullSafe,
 * so how a null promotion or list is read or written is left to the adapters Moshi returns. Unlike
 * the profile section adapters, writing emits both keys every time and does no null check before
 * delegating.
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

abstract class $AutoValue_PromotionAlbumsModel extends $$AutoValue_PromotionAlbumsModel {
  $AutoValue_PromotionAlbumsModel(
      final PromotionModel promotion,
      final List<AlbumModel> items) {
    super(promotion, items);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter {
    /**
     * Index 0 is "promotion" and index 1 is "items", matching the switch cases in
     * readPromotionAlbumsModel.
     */
    private static final String[] NAMES = {
        "promotion", "items"
    };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<PromotionModel> promotionAdapter;
    private final JsonAdapter<List<AlbumModel>> itemsAdapter;

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
      writePromotionAlbumsModel(writer, (PromotionAlbumsModel) value);
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
      return readPromotionAlbumsModel(reader);
    }

    @SuppressWarnings("unchecked")
    public MoshiJsonAdapter(final Moshi moshi) {
      this.promotionAdapter = resolveAdapter(moshi, PromotionModel.class);
      // The parameterized List<AlbumModel> type makes Moshi return a list adapter that reads each
      // element with the AlbumModel adapter.
      this.itemsAdapter = resolveAdapter(moshi, Types.newParameterizedType(List.class, new Type[] { AlbumModel.class }));
    }

    public PromotionAlbumsModel readPromotionAlbumsModel(JsonReader reader) throws IOException {
      reader.beginObject();
      PromotionModel promotion = null;
      List<AlbumModel> items = null;
      // A missing key leaves its field null, and unknown keys are skipped with their values. If
      // "items" appears twice, the later list replaces the earlier one.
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
      return new AutoValue_PromotionAlbumsModel(promotion, items);
    }

    public void writePromotionAlbumsModel(JsonWriter writer, PromotionAlbumsModel value)
        throws IOException {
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
