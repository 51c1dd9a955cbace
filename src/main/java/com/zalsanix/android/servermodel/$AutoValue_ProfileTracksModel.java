/*
 * Serializes ProfileTracksModel to a JSON object and back, with the track list under "ts", hasNext
 * under "hn", titleFa under "t" and title under "ten". The nested MoshiJsonAdapter resolves its
 * field adapters once from the given Moshi and reuses them for every call. readProfileTracksModel
 * collects values into locals before it constructs AutoValue_ProfileTracksModel, so the order of
 * fields in the input does not matter.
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

abstract class $AutoValue_ProfileTracksModel extends $$AutoValue_ProfileTracksModel {
  $AutoValue_ProfileTracksModel(
      final List<TrackModel> tracks,
      final boolean hasNext,
      final String titleFa,
      final String title) {
    super(tracks, hasNext, titleFa, title);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter {
    /**
     * Index order must match the switch in readProfileTracksModel: "ts" is 0, "hn" 1, "t" 2 and
     * "ten" 3.
     */
    private static final String[] NAMES = {
        "ts", "hn", "t", "ten"
    };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<List<TrackModel>> tracksAdapter;
    private final JsonAdapter<Boolean> hasNextAdapter;
    private final JsonAdapter<String> titleFaAdapter;
    private final JsonAdapter<String> titleAdapter;

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
      writeProfileTracksModel(writer, (ProfileTracksModel) value);
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
      return readProfileTracksModel(reader);
    }

    @SuppressWarnings("unchecked")
    public MoshiJsonAdapter(final Moshi moshi) {
      // The three reference-typed adapters are wrapped in nullSafe, so a JSON null for "ts", "t"
      // or "ten" reads as a null field.
      this.tracksAdapter = ((JsonAdapter<List<TrackModel>>) ((JsonAdapter) resolveAdapter(moshi, Types.newParameterizedType(List.class, new Type[] { TrackModel.class })))
          .nullSafe());
      // The boolean adapter is left unwrapped and its result is unboxed, so a JSON null under "hn"
      // fails instead of becoming false.
      this.hasNextAdapter = resolveAdapter(moshi, Boolean.TYPE);
      this.titleFaAdapter = ((JsonAdapter<String>) ((JsonAdapter) resolveAdapter(moshi, String.class))
          .nullSafe());
      this.titleAdapter = ((JsonAdapter<String>) ((JsonAdapter) resolveAdapter(moshi, String.class))
          .nullSafe());
    }

    public ProfileTracksModel readProfileTracksModel(JsonReader reader) throws IOException {
      reader.beginObject();
      List<TrackModel> tracks = null;
      // hasNext stays false when "hn" is absent, and a duplicated key keeps its last value.
      boolean hasNext = false;
      String titleFa = null;
      String title = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          // An unknown key is consumed together with its value, so the reader is left on the next
          // name.
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            tracks = tracksAdapter.fromJson(reader);
            continue;
          case 1:
            hasNext = hasNextAdapter.fromJson(reader).booleanValue();
            continue;
          case 2:
            titleFa = titleFaAdapter.fromJson(reader);
            continue;
          case 3:
            title = titleAdapter.fromJson(reader);
            continue;
          default:
            continue;
        }
      }
      reader.endObject();
      return new AutoValue_ProfileTracksModel(tracks, hasNext, titleFa, title);
    }

    public void writeProfileTracksModel(JsonWriter writer, ProfileTracksModel value)
        throws IOException {
      writer.beginObject();
      // Null fields are omitted, and reading that output back restores them as null.
      if (value.tracks() != null) {
        writer.name("ts");
        tracksAdapter.toJson(writer, value.tracks());
      }
      writer.name("hn");
      hasNextAdapter.toJson(writer, value.hasNext());
      if (value.titleFa() != null) {
        writer.name("t");
        titleFaAdapter.toJson(writer, value.titleFa());
      }
      if (value.title() != null) {
        writer.name("ten");
        titleAdapter.toJson(writer, value.title());
      }
      writer.endObject();
    }

    private JsonAdapter resolveAdapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
