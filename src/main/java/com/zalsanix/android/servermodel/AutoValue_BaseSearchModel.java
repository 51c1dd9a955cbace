/*
 * Reads and writes the same envelope as BaseModel, with one extra string carried under the JSON
 * key "i" and held as sid. fromJson fills locals that start at 0 or null as keys arrive in any
 * order, and then passes all six to the constructor. toJson emits the fields in a fixed order and
 * leaves out null strings. The outer class forwards its six values to its superclass.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_BaseSearchModel<T> extends $AutoValue_BaseSearchModel<T> {

  AutoValue_BaseSearchModel(
      int status,
      String message,
      String messageText,
      int msgShow,
      String sid,
      T data) {
    super(status, message, messageText, msgShow, sid, data);
  }

  @SuppressWarnings("unchecked")
  public static final class MoshiJsonAdapter<T> extends JsonAdapter<BaseSearchModel<T>> {

    /**
     * The array index is the switch case in fromJson, so "i" at index 4 feeds sid and "data" at
     * index 5 feeds data. Inserting a name shifts every later case.
     */
    private static final String[] NAMES = new String[] {"status", "msg", "msg_text", "msg_show", "i", "data"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> statusAdapter;
    private final JsonAdapter<String> messageAdapter;
    private final JsonAdapter<String> messageTextAdapter;
    private final JsonAdapter<Integer> msgShowAdapter;
    private final JsonAdapter<String> sidAdapter;
    private final JsonAdapter<T> dataAdapter;

    /**
     * types[0] is required and selects the adapter for T. The three string adapters are nullSafe,
     * so a JSON null for msg, msg_text or "i" reads as null. The int adapters behind status and
     * msg_show reject a JSON null.
     */
    public MoshiJsonAdapter(Moshi moshi, Type[] types) {
      this.statusAdapter = adapterFor(moshi, int.class);
      this.messageAdapter = adapterFor(moshi, String.class).nullSafe();
      this.messageTextAdapter = adapterFor(moshi, String.class).nullSafe();
      this.msgShowAdapter = adapterFor(moshi, int.class);
      this.sidAdapter = adapterFor(moshi, String.class).nullSafe();
      this.dataAdapter = (JsonAdapter<T>) adapterFor(moshi, types[0]);
    }

    @Override public BaseSearchModel<T> fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      int status = 0;
      String message = null;
      String messageText = null;
      int msgShow = 0;
      String sid = null;
      T data = null;

      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          // A key outside NAMES is skipped along with its whole value, whether that value is a
          // scalar, object or array.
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
              sid = this.sidAdapter.fromJson(reader);
            break;
          case 5:
              data = this.dataAdapter.fromJson(reader);
            break;
          default:
            break;
        }
      }

      // Missing keys stay at their defaults. For example, {"i":"x","data":...} yields status 0,
      // message null, msgShow 0, sid "x" and the decoded data. A duplicated key keeps the last
      // value read.
      reader.endObject();
      return new AutoValue_BaseSearchModel<>(
          status,
          message,
          messageText,
          msgShow,
          sid,
          data);
    }

    @Override public void toJson(JsonWriter writer, BaseSearchModel<T> object) throws IOException {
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
      // A null sid drops the "i" key from the output rather than writing a JSON null.
      String sid = object.sid();
      if (sid != null) {
          writer.name("i");
          this.sidAdapter.toJson(writer, sid);
      }
      writer.name("data");
      this.dataAdapter.toJson(writer, object.data());
      writer.endObject();
    }

    private JsonAdapter adapterFor(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
