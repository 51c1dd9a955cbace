/*
 * Converts ProfileGenresModel values to and from a JSON object for Moshi, using the short keys
 * "g", "hn", "t" and "ten". The MoshiJsonAdapter constructor resolves one adapter per field from
 * the given Moshi instance, and toJson and fromJson only cast and forward to
 * writeProfileGenresModel and readProfileGenresModel. Reading gathers the fields into locals and
 * then builds an AutoValue_ProfileGenresModel. Writing leaves out null fields but always writes
 * "hn". The abstract class's constructor only passes its four values up to
 * $$AutoValue_ProfileGenresModel.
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

abstract class $AutoValue_ProfileGenresModel extends $$AutoValue_ProfileGenresModel {
  $AutoValue_ProfileGenresModel(
      final List<GenreModel> genres,
      final boolean hasNext,
      final String titleFa,
      final String title) {
    super(genres, hasNext, titleFa, title);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter {
    /**
     * Each key's position here is the case number that selectName returns in
     * readProfileGenresModel: genres is "g", hasNext "hn", titleFa "t" and title "ten". Reordering
     * this array without changing the switch would read values into the wrong fields.
     */
    private static final String[] NAMES = {
        "g", "hn", "t", "ten"
    };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<List<GenreModel>> genresAdapter;
    private final JsonAdapter<Boolean> hasNextAdapter;
    private final JsonAdapter<String> titleFaAdapter;
    private final JsonAdapter<String> titleAdapter;

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
      writeProfileGenresModel(writer, (ProfileGenresModel) value);
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
      return readProfileGenresModel(reader);
    }

    @SuppressWarnings("unchecked")
    public MoshiJsonAdapter(final Moshi moshi) {
      this.genresAdapter = ((JsonAdapter<List<GenreModel>>) ((JsonAdapter) resolveAdapter(moshi, Types.newParameterizedType(List.class, new Type[] { GenreModel.class })))
          .nullSafe());
      // Unlike the other three adapters, this one is not wrapped in nullSafe, and its result is
      // unboxed when reading. So a JSON null under "hn" is rejected rather than read as false.
      this.hasNextAdapter = resolveAdapter(moshi, Boolean.TYPE);
      this.titleFaAdapter = ((JsonAdapter<String>) ((JsonAdapter) resolveAdapter(moshi, String.class))
          .nullSafe());
      this.titleAdapter = ((JsonAdapter<String>) ((JsonAdapter) resolveAdapter(moshi, String.class))
          .nullSafe());
    }

    public ProfileGenresModel readProfileGenresModel(JsonReader reader) throws IOException {
      reader.beginObject();
      List<GenreModel> genres = null;
      // A missing "hn" leaves hasNext false, and missing keys leave the other fields null. If a
      // key appears twice, the later value wins.
      boolean hasNext = false;
      String titleFa = null;
      String title = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          // Keys not in NAMES are skipped together with their whole value, nested objects
          // included.
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            genres = genresAdapter.fromJson(reader);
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
      return new AutoValue_ProfileGenresModel(genres, hasNext, titleFa, title);
    }

    public void writeProfileGenresModel(JsonWriter writer, ProfileGenresModel value)
        throws IOException {
      writer.beginObject();
      // Null fields are left out entirely, so reading the output back gives null again.
      if (value.genres() != null) {
        writer.name("g");
        genresAdapter.toJson(writer, value.genres());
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
