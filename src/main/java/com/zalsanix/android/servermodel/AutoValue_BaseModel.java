/*
 * Converts a JSON response envelope holding status, msg, msg_text, msg_show and data to and from
 * BaseModel. The data value is handled by whatever adapter Moshi supplies for the single type
 * argument. The adapter builds one delegate per field when it is constructed. fromJson accepts the
 * keys in any order and toJson writes them back in a fixed order. The outer class only hands its
 * five values to its superclass.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_BaseModel<T> extends $AutoValue_BaseModel<T> {

  AutoValue_BaseModel(
      int status,
      String message,
      String messageText,
      int msgShow,
      T data) {
    super(status, message, messageText, msgShow, data);
  }

  @SuppressWarnings("unchecked")
  public static final class MoshiJsonAdapter<T> extends JsonAdapter<BaseModel<T>> {

    /**
     * The position of each name here is its case label in fromJson's switch, so reordering the
     * array means renumbering the cases; OPTIONS pre-encodes the names so selectName can match
     * keys directly.
     */
    private static final String[] NAMES = new String[] {"status", "msg", "msg_text", "msg_show", "data"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> statusAdapter;
    private final JsonAdapter<String> messageAdapter;
    private final JsonAdapter<String> messageTextAdapter;
    private final JsonAdapter<Integer> msgShowAdapter;
    private final JsonAdapter<T> dataAdapter;

    /**
     * types[0] is the type bound to T and picks the data adapter, so an empty array fails here.
     * The int adapters are not wrapped in nullSafe, so a JSON null for status or msg_show is
     * rejected, while the two string fields accept it.
     */
    public MoshiJsonAdapter(Moshi moshi, Type[] types) {
      this.statusAdapter = adapterFor(moshi, int.class);
      this.messageAdapter = adapterFor(moshi, String.class).nullSafe();
      this.messageTextAdapter = adapterFor(moshi, String.class).nullSafe();
      this.msgShowAdapter = adapterFor(moshi, int.class);
      this.dataAdapter = (JsonAdapter<T>) adapterFor(moshi, types[0]);
    }

    @Override public BaseModel<T> fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      int status = 0;
      String message = null;
      String messageText = null;
      int msgShow = 0;
      T data = null;

      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          // Unknown keys are dropped together with their values, so extra fields from the server
          // are ignored.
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
              data = this.dataAdapter.fromJson(reader);
            break;
          default:
            break;
        }
      }

      // Absent keys keep their defaults: {"status":1} gives status 1, message null, msgShow 0 and
      // data null. A repeated key keeps its last value.
      reader.endObject();
      return new AutoValue_BaseModel<>(
          status,
          message,
          messageText,
          msgShow,
          data);
    }

    /**
     * message and messageText are omitted entirely when null, while status, msg_show and data are
     * always written.
     */
    @Override public void toJson(JsonWriter writer, BaseModel<T> object) throws IOException {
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
      writer.name("data");
      this.dataAdapter.toJson(writer, object.data());
      writer.endObject();
    }

    private JsonAdapter adapterFor(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
