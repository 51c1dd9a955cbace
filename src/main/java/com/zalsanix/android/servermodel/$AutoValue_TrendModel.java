/*
 * Reads and writes TrendModel as a JSON object with three fields, all, monthly and weekly, each a
 * list of TrendChildModel. The constructor asks Moshi for one list adapter per field. fromJson
 * matches each incoming name by index against a fixed option table and builds an
 * AutoValue_TrendModel from whatever fields it saw. toJson writes the three fields back in the
 * same fixed order.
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

abstract class $AutoValue_TrendModel extends $$AutoValue_TrendModel {

  $AutoValue_TrendModel(final List<TrendChildModel> all, final List<TrendChildModel> monthly, final List<TrendChildModel> weekly) {
    super(all, monthly, weekly);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<TrendModel> {

    /**
     * The order of this array fixes the indexes that selectName returns: 0 is all, 1 is monthly
     * and 2 is weekly. Reordering it without reordering the switch cases would put lists into the
     * wrong fields.
     */
    private static final String[] NAMES = {"all", "monthly", "weekly"};
    /**
     * Built once and shared by every adapter instance, so the reader can match names against
     * prepared options.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<List<TrendChildModel>> allAdapter;
    private final JsonAdapter<List<TrendChildModel>> monthlyAdapter;
    private final JsonAdapter<List<TrendChildModel>> weeklyAdapter;

    /**
     * All three adapters are requested for the same List<TrendChildModel> type, so they read and
     * write identically, but each field keeps its own reference.
     */
    public MoshiJsonAdapter(final Moshi moshi) {
      allAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, TrendChildModel.class));
      monthlyAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, TrendChildModel.class));
      weeklyAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, TrendChildModel.class));
    }

    /**
     * Expects the reader to be at the start of an object. A key that never appears leaves its list
     * null in the result, and a key that appears twice keeps the last value read.
     */
    @Override public TrendModel fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      List<TrendChildModel> all = null;
      List<TrendChildModel> monthly = null;
      List<TrendChildModel> weekly = null;
      while (reader.hasNext()) {
        // A name not in OPTIONS gives -1 and stays unconsumed, which is why that branch calls
        // skipName before skipValue.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            all = allAdapter.fromJson(reader);
            break;
          case 1:
            monthly = monthlyAdapter.fromJson(reader);
            break;
          case 2:
            weekly = weeklyAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown name, skip it and its value.
            reader.skipName();
            reader.skipValue();
            break;
        }
      }
      // Consumes the closing brace so that the caller's reader is positioned after this object.
      reader.endObject();
      // For input {"weekly":[]} this returns a model whose all and monthly are null and whose
      // weekly is an empty list.
      return new AutoValue_TrendModel(all, monthly, weekly);
    }

    /**
     * Always writes all three keys, in the order all, monthly, weekly, each followed by the list
     * from the model's accessor.
     */
    @Override public void toJson(JsonWriter writer, TrendModel model) throws IOException {
      writer.beginObject();
      writer.name("all");
      allAdapter.toJson(writer, model.all());
      writer.name("monthly");
      monthlyAdapter.toJson(writer, model.monthly());
      writer.name("weekly");
      weeklyAdapter.toJson(writer, model.weekly());
      writer.endObject();
    }

    /**
     * Returns the raw JsonAdapter type, so the constructor's assignments to the typed fields are
     * unchecked conversions.
     */
    private JsonAdapter createAdapter(final Moshi moshi, final Type type) {
      return moshi.adapter(type);
    }
  }
}
