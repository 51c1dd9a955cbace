/*
 * Converts between a single int and a JSON object holding it under the one-letter key "v". toJson
 * always writes that key. fromJson scans every key, keeps the last "v" it finds and ignores the
 * rest before creating AutoValue_CheckFollowLikeModel.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

abstract class $AutoValue_CheckFollowLikeModel extends $$AutoValue_CheckFollowLikeModel {

  $AutoValue_CheckFollowLikeModel(
      int value) {
    super(value);

  }

  @SuppressWarnings("ConstantConditions")
  public static final class MoshiJsonAdapter extends JsonAdapter<CheckFollowLikeModel> {
    private final JsonAdapter<Integer> valueAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // The int adapter works with boxed Integer values, which are unboxed when read and boxed
      // when written.
      this.valueAdapter = adapter(moshi, int.class);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CheckFollowLikeModel checkFollowLikeModel) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("v");
      valueAdapter.toJson(jsonWriter, checkFollowLikeModel.value());
      jsonWriter.endObject();
    }

    @Override
    public CheckFollowLikeModel fromJson(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();

      // An object without "v", including an empty object, yields a value of 0.
      int value = 0;

      while (jsonReader.hasNext()) {
        switch (jsonReader.selectName(OPTIONS)) {
          case 0:
            value = valueAdapter.fromJson(jsonReader);
            break;
          // Any other key is skipped together with its whole value, nested objects included.
          default:
            jsonReader.skipName();
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_CheckFollowLikeModel(
          value);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    private static final String[] NAMES = {"v",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
  }
}
