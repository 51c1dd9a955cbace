/*
 * Reads and writes an object holding one "artist" ArtistModel and a "tracks" list of TrackModel
 * through Moshi. The nested adapter fetches both member adapters when it is built and reuses them
 * on every call. toJson always writes both keys, while fromJson fills whichever keys appear and
 * hands them to AutoValue_ArtistTracksModel.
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

abstract class $AutoValue_ArtistTracksModel extends $$AutoValue_ArtistTracksModel {

  $AutoValue_ArtistTracksModel(
      ArtistModel artist,
      List<TrackModel> tracks) {
    super(artist, tracks);

  }

  @SuppressWarnings("ConstantConditions")
  public static final class MoshiJsonAdapter extends JsonAdapter<ArtistTracksModel> {
    private final JsonAdapter<ArtistModel> artistAdapter;
    private final JsonAdapter<List<TrackModel>> tracksAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Each member adapter is looked up once here and shared by every toJson and fromJson call on
      // this instance.
      artistAdapter = adapter(moshi, ArtistModel.class);
      tracksAdapter = adapter(moshi, Types.newParameterizedType(List.class, TrackModel.class));
    }

    @Override
    public void toJson(JsonWriter jsonWriter, ArtistTracksModel artistTracksModel) throws IOException {
      jsonWriter.beginObject();

      // Both keys are written on every call whatever their values, so the output always has these
      // two members in this order.
      jsonWriter.name("artist");
      artistAdapter.toJson(jsonWriter, artistTracksModel.artist());
      jsonWriter.name("tracks");
      tracksAdapter.toJson(jsonWriter, artistTracksModel.tracks());
      jsonWriter.endObject();
    }

    @Override
    public ArtistTracksModel fromJson(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();

      ArtistModel artist = null;
      List<TrackModel> tracks = null;
      while (jsonReader.hasNext()) {
        // Index 0 matches "artist" and 1 matches "tracks", following the order of NAMES; a key
        // absent from the input leaves its local null.
        switch (jsonReader.selectName(OPTIONS)) {
          case 0:
            artist = artistAdapter.fromJson(jsonReader);
            break;
          case 1:
            tracks = tracksAdapter.fromJson(jsonReader);
            break;
          // Unknown keys are skipped by name and then by value, so extra fields in the input are
          // ignored and the read moves on.
          default:
            jsonReader.skipName();
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_ArtistTracksModel(
          artist, tracks);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    private static final String[] NAMES = {"artist","tracks",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
  }
}
