/*
 * Handles an AlbumTracksModel as a JSON object holding an album under album and a list of tracks
 * under tracks. Each part is delegated to the Moshi adapters for AlbumModel and List<TrackModel>.
 * Reading fills whichever of the two keys appear and skips others, and writing always emits both
 * keys in that order.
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

abstract class $AutoValue_AlbumTracksModel extends $$AutoValue_AlbumTracksModel {

  $AutoValue_AlbumTracksModel(
      AlbumModel album,
      List<TrackModel> tracks
  ) {
    super(
        album,
        tracks
    );
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<AlbumTracksModel> {

    private static final String[] NAMES = {"album", "tracks",};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<AlbumModel> albumAdapter;
    private final JsonAdapter<List<TrackModel>> tracksAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Both adapters are stored as Moshi returns them, without the .nullSafe() call used for the
      // nullable fields of the other models.
      this.albumAdapter = adapter(moshi, AlbumModel.class);
      this.tracksAdapter = adapter(moshi, Types.newParameterizedType(List.class, TrackModel.class));
    }

    @Override
    public AlbumTracksModel fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      AlbumModel album = null;
      // A key absent from the input leaves its field null. An unknown key is skipped, name and
      // value alike, because selectName returns -1 without consuming it.
      List<TrackModel> tracks = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            album = this.albumAdapter.fromJson(reader);
            break;
          case 1:
            // If tracks appears twice, the later list replaces the earlier one rather than being
            // merged with it.
            tracks = this.tracksAdapter.fromJson(reader);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      return new AutoValue_AlbumTracksModel(
          album,
          tracks
      );
    }

    @Override
    public void toJson(JsonWriter writer, AlbumTracksModel value) throws IOException {
      // Neither field is checked for null here, unlike the other models' writers. Both keys are
      // written every time, and a null is passed straight to the delegate adapter.
      writer.beginObject();
      writer.name("album");
      this.albumAdapter.toJson(writer, value.album());
      writer.name("tracks");
      this.tracksAdapter.toJson(writer, value.tracks());
      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
