/*
 * Converts LoginModel values to and from JSON objects with Moshi, mapping a user id, five strings
 * and two further ints onto keys such as "user_id", "token", "lang", "not" and "autop". The nested
 * MoshiJsonAdapter fetches its property adapters once from Moshi, and fromJson and toJson delegate
 * to readLoginModel and writeLoginModel. Reading fills local variables from recognized keys and
 * builds an AutoValue_LoginModel. Writing always emits the three ints and only the non-null
 * strings.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

abstract class $AutoValue_LoginModel extends $$AutoValue_LoginModel {

  $AutoValue_LoginModel(
      final int userId,
      final String name,
      final String token,
      final String avatar,
      final String email,
      final String language,
      final int isAllowNotification,
      final int isAutoPlay) {
    super(userId, name, token, avatar, email, language, isAllowNotification, isAutoPlay);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<LoginModel> {
    /**
     * Some keys differ from their property names: "lang" fills language, "not" fills
     * isAllowNotification and "autop" fills isAutoPlay, each matched by its index in this array.
     */
    private static final String[] NAMES = new String[] { "user_id", "name", "token", "avatar", "email", "lang", "not", "autop" };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> userIdAdapter;

    private final JsonAdapter<String> nameAdapter;

    private final JsonAdapter<String> tokenAdapter;

    private final JsonAdapter<String> avatarAdapter;

    private final JsonAdapter<String> emailAdapter;

    private final JsonAdapter<String> languageAdapter;

    private final JsonAdapter<Integer> isAllowNotificationAdapter;

    private final JsonAdapter<Integer> isAutoPlayAdapter;

    /**
     * userId, isAllowNotification and isAutoPlay use int adapters without nullSafe, so a JSON null
     * for those keys fails the read instead of giving 0, while the five String adapters accept
     * null.
     */
    public MoshiJsonAdapter(Moshi moshi) {
      this.userIdAdapter = createAdapter(moshi, int.class);
      this.nameAdapter = createAdapter(moshi, String.class).nullSafe();
      this.tokenAdapter = createAdapter(moshi, String.class).nullSafe();
      this.avatarAdapter = createAdapter(moshi, String.class).nullSafe();
      this.emailAdapter = createAdapter(moshi, String.class).nullSafe();
      this.languageAdapter = createAdapter(moshi, String.class).nullSafe();
      this.isAllowNotificationAdapter = createAdapter(moshi, int.class);
      this.isAutoPlayAdapter = createAdapter(moshi, int.class);
    }

    @Override public void toJson(JsonWriter writer, LoginModel value) throws IOException {
      writeLoginModel(writer, value);
    }

    @Override public LoginModel fromJson(JsonReader reader) throws IOException {
      return readLoginModel(reader);
    }

    /**
     * A missing key keeps its default, so {"user_id":3,"not":1} yields userId 3,
     * isAllowNotification 1, isAutoPlay 0 and every string null; a repeated key keeps its last
     * value.
     */
    public LoginModel readLoginModel(JsonReader reader) throws IOException {
      int userId = 0;
      String name = null;
      String token = null;
      String avatar = null;
      String email = null;
      String language = null;
      int isAllowNotification = 0;
      int isAutoPlay = 0;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            userId = userIdAdapter.fromJson(reader);
            break;
          case 1:
            name = nameAdapter.fromJson(reader);
            break;
          case 2:
            token = tokenAdapter.fromJson(reader);
            break;
          case 3:
            avatar = avatarAdapter.fromJson(reader);
            break;
          case 4:
            email = emailAdapter.fromJson(reader);
            break;
          case 5:
            language = languageAdapter.fromJson(reader);
            break;
          case 6:
            isAllowNotification = isAllowNotificationAdapter.fromJson(reader);
            break;
          case 7:
            isAutoPlay = isAutoPlayAdapter.fromJson(reader);
            break;
          // Unknown keys are skipped together with their values; skipName comes first because
          // selectName does not consume a key it cannot match.
          default:
            reader.skipName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_LoginModel(
          userId,
          name,
          token,
          avatar,
          email,
          language,
          isAllowNotification,
          isAutoPlay);
    }

    /**
     * Writes keys in the same order as NAMES; isAllowNotification and isAutoPlay are written as
     * plain numbers even when 0, and a null token or email is left out rather than written as
     * null.
     */
    public void writeLoginModel(JsonWriter writer, LoginModel value) throws IOException {
      writer.beginObject();
      writer.name("user_id");
      userIdAdapter.toJson(writer, value.userId());
      String name = value.name();
      if (name != null) {
        writer.name("name");
        nameAdapter.toJson(writer, name);
      }
      String token = value.token();
      if (token != null) {
        writer.name("token");
        tokenAdapter.toJson(writer, token);
      }
      String avatar = value.avatar();
      if (avatar != null) {
        writer.name("avatar");
        avatarAdapter.toJson(writer, avatar);
      }
      String email = value.email();
      if (email != null) {
        writer.name("email");
        emailAdapter.toJson(writer, email);
      }
      String language = value.language();
      if (language != null) {
        writer.name("lang");
        languageAdapter.toJson(writer, language);
      }
      writer.name("not");
      isAllowNotificationAdapter.toJson(writer, value.isAllowNotification());
      writer.name("autop");
      isAutoPlayAdapter.toJson(writer, value.isAutoPlay());
      writer.endObject();
    }

    private JsonAdapter createAdapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
