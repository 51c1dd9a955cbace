/*
 * Maps the shared status and message envelope plus a long "now" field to and from BaseTimeModel,
 * with the data payload decoded by the adapter Moshi gives for the type argument. Each field gets
 * its own delegate adapter, created once in the constructor. fromJson collects the values in
 * whatever order the keys appear, and toJson writes every field except null strings.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_BaseTimeModel<T> extends $AutoValue_BaseTimeModel<T> {

  AutoValue_BaseTimeModel(
      int status,
      String message,
      String messageText,
      int msgShow,
      long now,
      T data) {
    super(status, message, messageText, msgShow, now, data);
  }

  @SuppressWarnings("unchecked")
  public static final class MoshiJsonAdapter<T> extends JsonAdapter<BaseTimeModel<T>> {

    /**
     * Each name's index equals its case number in fromJson, so "now" is case 4 and "data" is case
     * 5. Any reordering must be mirrored in the switch.
     */
    private static final String[] NAMES = new String[] {"status", "msg", "msg_text", "msg_show", "now", "data"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> statusAdapter;
    private final JsonAdapter<String> messageAdapter;
    private final JsonAdapter<String> messageTextAdapter;
    private final JsonAdapter<Integer> msgShowAdapter;
    private final JsonAdapter<Long> nowAdapter;
    private final JsonAdapter<T> dataAdapter;

    /**
     * types[0] must exist because it is the type for T. now uses the primitive long adapter, so a
     * JSON null there is rejected, as it is for status and msg_show. Only the two message strings
     * tolerate null.
     */
    public MoshiJsonAdapter(Moshi moshi, Type[] types) {
      this.statusAdapter = adapterFor(moshi, int.class);
      this.messageAdapter = adapterFor(moshi, String.class).nullSafe();
      this.messageTextAdapter = adapterFor(moshi, String.class).nullSafe();
      this.msgShowAdapter = adapterFor(moshi, int.class);
      this.nowAdapter = adapterFor(moshi, long.class);
      this.dataAdapter = (JsonAdapter<T>) adapterFor(moshi, types[0]);
    }

    @Override public BaseTimeModel<T> fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      int status = 0;
      String message = null;
      String messageText = null;
      int msgShow = 0;
      long now = 0L;
      T data = null;

      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          // Unrecognised keys are consumed with skipName and skipValue, so the reader stays
          // positioned on the next key.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
              status = this.statusAdapter.fromJson(reader);
            break;
          case 1:
              message = this.messageAdapter.fromJson(reader);
            break;
          case 2:
              messageText = this.messageTextAdapter.fromJson(reader);
            break;
          case 3:
              msgShow = this.msgShowAdapter.fromJson(reader);
            break;
          case 4:
              now = this.nowAdapter.fromJson(reader);
            break;
          case 5:
              data = this.dataAdapter.fromJson(reader);
            break;
          default:
            break;
        }
      }

      // If "now" never appears it stays 0L, and the other absent fields likewise stay 0 or null.
      // For example, {"now":5} produces now 5 with every other field at its default.
      reader.endObject();
      return new AutoValue_BaseTimeModel<>(
          status,
          message,
          messageText,
          msgShow,
          now,
          data);
    }

    @Override public void toJson(JsonWriter writer, BaseTimeModel<T> object) throws IOException {
      writer.beginObject();
      writer.name("status");
      this.statusAdapter.toJson(writer, object.status());
      String message = object.message();
      if (message != null) {
          writer.name("msg");
          this.messageAdapter.toJson(writer, message);
      }
      String messageText = object.messageText();
      if (messageText != null) {
          writer.name("msg_text");
          this.messageTextAdapter.toJson(writer, messageText);
      }
      writer.name("msg_show");
      this.msgShowAdapter.toJson(writer, object.msgShow());
      // now is written unconditionally, so a defaulted 0 goes out as "now":0.
      writer.name("now");
      this.nowAdapter.toJson(writer, object.now());
      writer.name("data");
      this.dataAdapter.toJson(writer, object.data());
      writer.endObject();
    }

    private JsonAdapter adapterFor(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
