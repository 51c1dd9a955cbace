/*
 * Converts GenreModel values to and from JSON objects with Moshi, mapping an id, three strings and
 * four counts onto short keys from "gi" to "gfc". The nested MoshiJsonAdapter obtains its property
 * adapters from Moshi once in its constructor, and fromJson and toJson hand off to readGenreModel
 * and writeGenreModel. The enclosing class only passes its eight constructor arguments on to its
 * superclass.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

abstract class $AutoValue_GenreModel extends $$AutoValue_GenreModel {

  /**
   * Arguments are forwarded in the order received; five of the eight are int, so swapping two of
   * them would compile but would put one count into another's place.
   */
  $AutoValue_GenreModel(
      final int id,
      final String name,
      final String nameFa,
      final String cover,
      final int trackCount,
      final int albumCount,
      final int artistCount,
      final int followerCount) {
    super(id, name, nameFa, cover, trackCount, albumCount, artistCount, followerCount);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<GenreModel> {
    /**
     * Keys are matched by position: "gtc" at index 4 lands in trackCount and "galc" at index 5
     * lands in albumCount.
     */
    private static final String[] NAMES = new String[] { "gi", "gn", "gnf", "gim", "gtc", "galc", "gac", "gfc" };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> idAdapter;

    private final JsonAdapter<String> nameAdapter;

    private final JsonAdapter<String> nameFaAdapter;

    private final JsonAdapter<String> coverAdapter;

    private final JsonAdapter<Integer> trackCountAdapter;

    private final JsonAdapter<Integer> albumCountAdapter;

    private final JsonAdapter<Integer> artistCountAdapter;

    private final JsonAdapter<Integer> followerCountAdapter;

    /**
     * The id and count adapters are not null-safe, so a JSON null under one of those keys fails
     * the read rather than giving 0; name, nameFa and cover accept null.
     */
    public MoshiJsonAdapter(Moshi moshi) {
      this.idAdapter = createAdapter(moshi, int.class);
      this.nameAdapter = createAdapter(moshi, String.class).nullSafe();
      this.nameFaAdapter = createAdapter(moshi, String.class).nullSafe();
      this.coverAdapter = createAdapter(moshi, String.class).nullSafe();
      this.trackCountAdapter = createAdapter(moshi, int.class);
      this.albumCountAdapter = createAdapter(moshi, int.class);
      this.artistCountAdapter = createAdapter(moshi, int.class);
      this.followerCountAdapter = createAdapter(moshi, int.class);
    }

    @Override public void toJson(JsonWriter writer, GenreModel value) throws IOException {
      writeGenreModel(writer, value);
    }

    @Override public GenreModel fromJson(JsonReader reader) throws IOException {
      return readGenreModel(reader);
    }

    /**
     * A key that never appears keeps its default, so {"gi":7,"gn":"x"} yields id 7, name "x",
     * nameFa and cover null, and all four counts 0.
     */
    public GenreModel readGenreModel(JsonReader reader) throws IOException {
      int id = 0;
      String name = null;
      String nameFa = null;
      String cover = null;
      int trackCount = 0;
      int albumCount = 0;
      int artistCount = 0;
      int followerCount = 0;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            id = idAdapter.fromJson(reader);
            break;
          case 1:
            name = nameAdapter.fromJson(reader);
            break;
          case 2:
            nameFa = nameFaAdapter.fromJson(reader);
            break;
          case 3:
            cover = coverAdapter.fromJson(reader);
            break;
          case 4:
            trackCount = trackCountAdapter.fromJson(reader);
            break;
          case 5:
            albumCount = albumCountAdapter.fromJson(reader);
            break;
          case 6:
            artistCount = artistCountAdapter.fromJson(reader);
            break;
          case 7:
            followerCount = followerCountAdapter.fromJson(reader);
            break;
          // skipName must run before skipValue because selectName returns -1 without consuming an
          // unmatched key.
          default:
            reader.skipName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_GenreModel(
          id,
          name,
          nameFa,
          cover,
          trackCount,
          albumCount,
          artistCount,
          followerCount);
    }

    /**
     * Every count is written even when it is 0, while null strings are left out; reading this
     * output back restores the same values because missing strings default to null.
     */
    public void writeGenreModel(JsonWriter writer, GenreModel value) throws IOException {
      writer.beginObject();
      writer.name("gi");
      idAdapter.toJson(writer, value.id());
      String name = value.name();
      if (name != null) {
        writer.name("gn");
        nameAdapter.toJson(writer, name);
      }
      String nameFa = value.nameFa();
      if (nameFa != null) {
        writer.name("gnf");
        nameFaAdapter.toJson(writer, nameFa);
      }
      String cover = value.cover();
      if (cover != null) {
        writer.name("gim");
        coverAdapter.toJson(writer, cover);
      }
      writer.name("gtc");
      trackCountAdapter.toJson(writer, value.trackCount());
      writer.name("galc");
      albumCountAdapter.toJson(writer, value.albumCount());
      writer.name("gac");
      artistCountAdapter.toJson(writer, value.artistCount());
      writer.name("gfc");
      followerCountAdapter.toJson(writer, value.followerCount());
      writer.endObject();
    }

    private JsonAdapter createAdapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
