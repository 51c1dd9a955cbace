/*
 * Passes an ActionModel's four int values to the parent constructor and defines a Moshi adapter
 * that reads and writes them as a JSON object with the keys "n", "o", "a" and "ua". fromJson
 * matches each key against the shared OPTIONS table and builds an AutoValue_ActionModel once the
 * object ends. toJson always writes all four keys in the same order.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

abstract class $AutoValue_ActionModel extends $$AutoValue_ActionModel {
  $AutoValue_ActionModel(
      final int newValue,
      final int oldValue,
      final int likeCount,
      final int unlikeCount) {
    super(newValue, oldValue, likeCount, unlikeCount);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<ActionModel> {

    /**
     * The order of these keys fixes the case numbers in fromJson: "n" is 0, "o" is 1, "a" is 2 and
     * "ua" is 3, so reordering the array without changing the switch would swap fields.
     */
    private static final String[] NAMES = new String[]{"n", "o", "a", "ua"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> newValueAdapter;
    private final JsonAdapter<Integer> oldValueAdapter;
    private final JsonAdapter<Integer> likeCountAdapter;
    private final JsonAdapter<Integer> unlikeCountAdapter;

    public MoshiJsonAdapter(final Moshi moshi) {
      // These int adapters are not wrapped in nullSafe, so a JSON null for any of the four keys
      // goes to the int adapter itself instead of being read as null.
      this.newValueAdapter = adapterOf(moshi, int.class);
      this.oldValueAdapter = adapterOf(moshi, int.class);
      this.likeCountAdapter = adapterOf(moshi, int.class);
      this.unlikeCountAdapter = adapterOf(moshi, int.class);
    }

    @Override
    public ActionModel fromJson(final JsonReader reader) throws IOException {
      reader.beginObject();

      // Missing properties keep their default of 0
      int newValue = 0;
      int oldValue = 0;
      int likeCount = 0;
      int unlikeCount = 0;

      while (reader.hasNext()) {
        // selectName returns -1 for an unknown key, which is skipped by name and value so the loop
        // can go on; if a key appears twice, the later value wins.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            newValue = newValueAdapter.fromJson(reader);
            break;

          case 1:
            oldValue = oldValueAdapter.fromJson(reader);
            break;

          case 2:
            likeCount = likeCountAdapter.fromJson(reader);
            break;

          case 3:
            unlikeCount = unlikeCountAdapter.fromJson(reader);
            break;

          case -1:
          default:
            reader.skipName();
            reader.skipValue();
            break;
        }
      }

      reader.endObject();

      return new AutoValue_ActionModel(newValue, oldValue, likeCount, unlikeCount);
    }

    @Override
    public void toJson(final JsonWriter writer, final ActionModel object) throws IOException {
      writer.beginObject();

      writer.name("n");
      newValueAdapter.toJson(writer, object.newValue());

      writer.name("o");
      oldValueAdapter.toJson(writer, object.oldValue());

      writer.name("a");
      likeCountAdapter.toJson(writer, object.likeCount());

      writer.name("ua");
      unlikeCountAdapter.toJson(writer, object.unlikeCount());

      writer.endObject();
    }

    private JsonAdapter adapterOf(final Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
