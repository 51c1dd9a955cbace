/*
 * Maps a comment record between Java and a compact JSON object whose keys are short codes such as
 * ci, cu, cun and cc. The nested adapter builds one adapter per member when constructed; toJson
 * then writes each member under its key, and fromJson collects members into locals before passing
 * all nine to AutoValue_CommentModel in constructor order. The three String members are optional
 * both ways: they are omitted on write when null and stay null on read when absent or JSON null.
 * The numeric members are always written and default to 0 when missing.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

abstract class $AutoValue_CommentModel extends $$AutoValue_CommentModel {

  $AutoValue_CommentModel(
      int id,
      int userId,
      String userName,
      String content,
      int likeCount,
      int unlikeCount,
      long date,
      String userAvatar,
      int likeStatus) {
    super(id, userId, userName, content, likeCount, unlikeCount, date, userAvatar, likeStatus);


  }

  @SuppressWarnings("ConstantConditions")
  public static final class MoshiJsonAdapter extends JsonAdapter<CommentModel> {
    private final JsonAdapter<Integer> idAdapter;
    private final JsonAdapter<Integer> userIdAdapter;
    private final JsonAdapter<String> userNameAdapter;
    private final JsonAdapter<String> contentAdapter;
    private final JsonAdapter<Integer> likeCountAdapter;
    private final JsonAdapter<Integer> unlikeCountAdapter;
    private final JsonAdapter<Long> dateAdapter;
    private final JsonAdapter<String> userAvatarAdapter;
    private final JsonAdapter<Integer> likeStatusAdapter;

    public MoshiJsonAdapter(Moshi moshi) {

      // Numeric members use Moshi's adapters for the primitive int and long types, which read a
      // JSON number into a boxed value that the assignments in fromJson unbox.
      this.idAdapter = adapter(moshi, int.class);
      this.userIdAdapter = adapter(moshi, int.class);
      // nullSafe lets the string members accept and emit a JSON null; the numeric adapters are
      // used without it.
      this.userNameAdapter = adapter(moshi, String.class).nullSafe();
      this.contentAdapter = adapter(moshi, String.class).nullSafe();
      this.likeCountAdapter = adapter(moshi, int.class);
      this.unlikeCountAdapter = adapter(moshi, int.class);
      this.dateAdapter = adapter(moshi, long.class);
      this.userAvatarAdapter = adapter(moshi, String.class).nullSafe();
      this.likeStatusAdapter = adapter(moshi, int.class);

    }

    @Override
    public void toJson(JsonWriter jsonWriter, CommentModel commentModel) throws IOException {
      jsonWriter.beginObject();
      // Keys are written in the same order as NAMES, though fromJson accepts them in any order.
      jsonWriter.name("ci");
      idAdapter.toJson(jsonWriter, commentModel.id());
      jsonWriter.name("cu");
      userIdAdapter.toJson(jsonWriter, commentModel.userId());
      // A null userName drops the "cun" key instead of writing null; content and userAvatar follow
      // the same rule below.
      String model = commentModel.userName();
      if (model != null) {
        jsonWriter.name("cun");
        userNameAdapter.toJson(jsonWriter, model);
      }
      String model1 = commentModel.content();
      if (model1 != null) {
        jsonWriter.name("cc");
        contentAdapter.toJson(jsonWriter, model1);
      }
      jsonWriter.name("cl");
      likeCountAdapter.toJson(jsonWriter, commentModel.likeCount());
      jsonWriter.name("cul");
      unlikeCountAdapter.toJson(jsonWriter, commentModel.unlikeCount());
      jsonWriter.name("ct");
      dateAdapter.toJson(jsonWriter, commentModel.date());
      String model2 = commentModel.userAvatar();
      if (model2 != null) {
        jsonWriter.name("ua");
        userAvatarAdapter.toJson(jsonWriter, model2);
      }
      // Unlike the other members, likeStatus uses its full name as its key.
      jsonWriter.name("likeStatus");
      likeStatusAdapter.toJson(jsonWriter, commentModel.likeStatus());

      jsonWriter.endObject();
    }

    @Override
    public CommentModel fromJson(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();

      // Defaults used when a key is missing: 0 for numbers and null for strings, so input holding
      // only "ci" gives a comment with userId 0, likeCount 0 and date 0.
      int id = 0;
      int userId = 0;
      String userName = null;
      String content = null;
      int likeCount = 0;
      int unlikeCount = 0;
      long date = 0;
      String userAvatar = null;
      int likeStatus = 0;
      while (jsonReader.hasNext()) {
        // The case numbers are indexes into NAMES: 0 ci, 1 cu, 2 cun, 3 cc, 4 cl, 5 cul, 6 ct, 7
        // ua, 8 likeStatus; inserting a key into NAMES shifts every case after it.
        switch (jsonReader.selectName(OPTIONS)) {
          case 0:
            id = idAdapter.fromJson(jsonReader);

            break;
          case 1:
            userId = userIdAdapter.fromJson(jsonReader);

            break;
          case 2:
            userName = userNameAdapter.fromJson(jsonReader);

            break;
          case 3:
            content = contentAdapter.fromJson(jsonReader);

            break;
          case 4:
            likeCount = likeCountAdapter.fromJson(jsonReader);

            break;
          case 5:
            unlikeCount = unlikeCountAdapter.fromJson(jsonReader);

            break;
          case 6:
            // date goes through the long adapter, so the number is kept at 64 bits.
            date = dateAdapter.fromJson(jsonReader);

            break;
          case 7:
            userAvatar = userAvatarAdapter.fromJson(jsonReader);

            break;
          case 8:
            likeStatus = likeStatusAdapter.fromJson(jsonReader);

            break;
          // Keys not in NAMES are discarded along with their values, so the read continues with
          // the next key.
          default:
            jsonReader.skipName();
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Arguments go in the constructor's declared order; id and userId, and likeCount,
      // unlikeCount and likeStatus, share the int type, so swapping two of them would still
      // compile.
      return new AutoValue_CommentModel(
          id,
          userId,
          userName,
          content,
          likeCount,
          unlikeCount,
          date,
          userAvatar,
          likeStatus);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    /**
     * Keys are matched exactly, so a key that differs only in case, such as "CI", falls to the
     * default branch.
     */
    private static final String[] NAMES = {"ci","cu","cun","cc","cl","cul","ct","ua","likeStatus",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
  }
}
