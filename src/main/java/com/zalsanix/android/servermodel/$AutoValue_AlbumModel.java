/*
 * Reads and writes an AlbumModel as a JSON object with short keys. It covers an id, names, a main
 * artist, a cover, a like count and a release date, plus the fields of one track, including three
 * quality strings. Reading matches each key against the NAMES table and routes it to a per-field
 * adapter, while writing emits keys in the same table order. The four int fields (id, mainArtist,
 * likeCount, trackId) use primitive adapters and are always written. Each String field is optional
 * on both sides and omitted when null.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

abstract class $AutoValue_AlbumModel extends $$AutoValue_AlbumModel {

  /**
   * The values pass unchanged and in this order to the superclass. Twelve of the sixteen are
   * Strings and four are ints, so a swapped pair of the same type would compile and go unnoticed.
   */
  $AutoValue_AlbumModel(
      int id,
      String name,
      String nameFa,
      int mainArtist,
      String mainArtistName,
      String cover,
      int likeCount,
      String releaseDate,
      int trackId,
      String trackName,
      String trackNameFa,
      String trackMainArtistName,
      String quality64k,
      String quality128k,
      String quality320k,
      String trackCover
  ) {
    super(
        id,
        name,
        nameFa,
        mainArtist,
        mainArtistName,
        cover,
        likeCount,
        releaseDate,
        trackId,
        trackName,
        trackNameFa,
        trackMainArtistName,
        quality64k,
        quality128k,
        quality320k,
        trackCover
    );
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<AlbumModel> {

    /**
     * The index in this array is the case number in fromJson: li is 0, lrd is 7, ti is 8 and tc is
     * 15. toJson writes the same literals by hand, so renaming a key means changing it in both
     * places.
     */
    private static final String[] NAMES =
        {"li", "ln", "lnf", "lm", "lmn", "lc", "ll", "lrd", "ti", "tn", "tnf", "tman", "tm6", "tm1", "tm3", "tc",};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> idAdapter;
    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<String> nameFaAdapter;
    private final JsonAdapter<Integer> mainArtistAdapter;
    private final JsonAdapter<String> mainArtistNameAdapter;
    private final JsonAdapter<String> coverAdapter;
    private final JsonAdapter<Integer> likeCountAdapter;
    private final JsonAdapter<String> releaseDateAdapter;
    private final JsonAdapter<Integer> trackIdAdapter;
    private final JsonAdapter<String> trackNameAdapter;
    private final JsonAdapter<String> trackNameFaAdapter;
    private final JsonAdapter<String> trackMainArtistNameAdapter;
    private final JsonAdapter<String> quality64kAdapter;
    private final JsonAdapter<String> quality128kAdapter;
    private final JsonAdapter<String> quality320kAdapter;
    private final JsonAdapter<String> trackCoverAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Integer.TYPE asks Moshi for the primitive int adapter, which is not wrapped in nullSafe. A
      // JSON null under li, lm, ll or ti therefore fails the read with an exception instead of
      // yielding a value.
      this.idAdapter = adapter(moshi, Integer.TYPE);
      // String adapters are wrapped in nullSafe, so a JSON null reads as null and the inner
      // adapter never sees a null on either side.
      this.nameAdapter = adapter(moshi, String.class).nullSafe();
      this.nameFaAdapter = adapter(moshi, String.class).nullSafe();
      this.mainArtistAdapter = adapter(moshi, Integer.TYPE);
      this.mainArtistNameAdapter = adapter(moshi, String.class).nullSafe();
      this.coverAdapter = adapter(moshi, String.class).nullSafe();
      this.likeCountAdapter = adapter(moshi, Integer.TYPE);
      this.releaseDateAdapter = adapter(moshi,String.class).nullSafe();
      this.trackIdAdapter = adapter(moshi, Integer.TYPE);
      this.trackNameAdapter = adapter(moshi,String.class).nullSafe();
      this.trackNameFaAdapter = adapter(moshi,String.class).nullSafe();
      this.trackMainArtistNameAdapter = adapter(moshi, String.class).nullSafe();
      this.quality64kAdapter = adapter(moshi, String.class).nullSafe();
      this.quality128kAdapter = adapter(moshi, String.class).nullSafe();
      this.quality320kAdapter = adapter(moshi, String.class).nullSafe();
      this.trackCoverAdapter = adapter(moshi, String.class).nullSafe();
    }

    @Override
    public AlbumModel fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // These are the results for keys absent from the input: each int stays 0 and each String
      // stays null. A missing li therefore cannot be told apart from an explicit 0.
      int id = 0;
      String name = null;
      String nameFa = null;
      int mainArtist = 0;
      String mainArtistName = null;
      String cover = null;
      int likeCount = 0;
      String releaseDate = null;
      int trackId = 0;
      String trackName = null;
      String trackNameFa = null;
      String trackMainArtistName = null;
      String quality64k = null;
      String quality128k = null;
      String quality320k = null;
      String trackCover = null;
      // For {"li":12,"ll":3,"tm3":"x","zz":[1]}, the loop sets id 12, likeCount 3 and quality320k
      // "x", and skips zz. mainArtist and trackId stay 0 and every other String stays null.
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          // selectName leaves an unmatched key unread, so both its name and its value are skipped
          // before the loop asks for the next key.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            id = this.idAdapter.fromJson(reader);
            break;
          case 1:
            name = this.nameAdapter.fromJson(reader);
            break;
          case 2:
            nameFa = this.nameFaAdapter.fromJson(reader);
            break;
          case 3:
            mainArtist = this.mainArtistAdapter.fromJson(reader);
            break;
          case 4:
            mainArtistName = this.mainArtistNameAdapter.fromJson(reader);
            break;
          case 5:
            cover = this.coverAdapter.fromJson(reader);
            break;
          case 6:
            likeCount = this.likeCountAdapter.fromJson(reader);
            break;
          case 7:
            releaseDate = this.releaseDateAdapter.fromJson(reader);
            break;
          case 8:
            trackId = this.trackIdAdapter.fromJson(reader);
            break;
          case 9:
            trackName = this.trackNameAdapter.fromJson(reader);
            break;
          case 10:
            trackNameFa = this.trackNameFaAdapter.fromJson(reader);
            break;
          case 11:
            trackMainArtistName = this.trackMainArtistNameAdapter.fromJson(reader);
            break;
          case 12:
            quality64k = this.quality64kAdapter.fromJson(reader);
            break;
          case 13:
            quality128k = this.quality128kAdapter.fromJson(reader);
            break;
          case 14:
            quality320k = this.quality320kAdapter.fromJson(reader);
            break;
          case 15:
            trackCover = this.trackCoverAdapter.fromJson(reader);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      // Arguments follow the constructor's order, which here agrees field for field with the NAMES
      // order.
      return new AutoValue_AlbumModel(id, name, nameFa, mainArtist, mainArtistName, cover, likeCount, releaseDate, trackId, trackName, trackNameFa, trackMainArtistName, quality64k, quality128k, quality320k, trackCover);
    }

    @Override
    public void toJson(JsonWriter writer, AlbumModel value) throws IOException {
      writer.beginObject();
      // The int fields are written unconditionally. A value with id 12 and everything else at its
      // default produces {"li":12,"lm":0,"ll":0,"ti":0}.
      writer.name("li");
      this.idAdapter.toJson(writer, value.id());
      String name = value.name();
      // A null String drops both key and value, so the output carries no explicit nulls and
      // reading it back restores null through the missing-key default.
      if (name != null) {
        writer.name("ln");
        this.nameAdapter.toJson(writer, name);
      }
      String nameFa = value.nameFa();
      if (nameFa != null) {
        writer.name("lnf");
        this.nameFaAdapter.toJson(writer, nameFa);
      }
      writer.name("lm");
      this.mainArtistAdapter.toJson(writer, value.mainArtist());
      String mainArtistName = value.mainArtistName();
      if (mainArtistName != null) {
        writer.name("lmn");
        this.mainArtistNameAdapter.toJson(writer, mainArtistName);
      }
      String cover = value.cover();
      if (cover != null) {
        writer.name("lc");
        this.coverAdapter.toJson(writer, cover);
      }
      writer.name("ll");
      this.likeCountAdapter.toJson(writer, value.likeCount());
      String releaseDate = value.releaseDate();
      if (releaseDate != null) {
        writer.name("lrd");
        this.releaseDateAdapter.toJson(writer, releaseDate);
      }
      writer.name("ti");
      this.trackIdAdapter.toJson(writer, value.trackId());
      String trackName = value.trackName();
      if (trackName != null) {
        writer.name("tn");
        this.trackNameAdapter.toJson(writer, trackName);
      }
      String trackNameFa = value.trackNameFa();
      if (trackNameFa != null) {
        writer.name("tnf");
        this.trackNameFaAdapter.toJson(writer, trackNameFa);
      }
      String trackMainArtistName = value.trackMainArtistName();
      if (trackMainArtistName != null) {
        writer.name("tman");
        this.trackMainArtistNameAdapter.toJson(writer, trackMainArtistName);
      }
      String quality64k = value.quality64k();
      if (quality64k != null) {
        writer.name("tm6");
        this.quality64kAdapter.toJson(writer, quality64k);
      }
      String quality128k = value.quality128k();
      if (quality128k != null) {
        writer.name("tm1");
        this.quality128kAdapter.toJson(writer, quality128k);
      }
      String quality320k = value.quality320k();
      if (quality320k != null) {
        writer.name("tm3");
        this.quality320kAdapter.toJson(writer, quality320k);
      }
      String trackCover = value.trackCover();
      if (trackCover != null) {
        writer.name("tc");
        this.trackCoverAdapter.toJson(writer, trackCover);
      }
      writer.endObject();
    }

    /**
     * Returns a raw JsonAdapter so one helper serves fields of every type. Each assignment to a
     * typed field is an unchecked conversion rather than a compile error.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
