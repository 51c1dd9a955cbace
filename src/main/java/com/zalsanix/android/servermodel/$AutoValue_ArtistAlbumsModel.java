/*
 * Pairs an ArtistAlbumsModel with a JSON object carrying an artist under artist and a list of
 * albums under albums. The artist is handled by the ArtistModel adapter and each list element by
 * the AlbumModel adapter. Reading keeps the last value seen for each key and skips unknown ones.
 * Writing emits both keys every time, artist first.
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

abstract class $AutoValue_ArtistAlbumsModel extends $$AutoValue_ArtistAlbumsModel {

  $AutoValue_ArtistAlbumsModel(
      ArtistModel artist,
      List<AlbumModel> albums
  ) {
    super(
        artist,
        albums
    );
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<ArtistAlbumsModel> {

    private static final String[] NAMES = {"artist", "albums",};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<ArtistModel> artistAdapter;
    private final JsonAdapter<List<AlbumModel>> albumsAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // These adapters are stored as Moshi returns them, without the .nullSafe() call applied elsewhere.
      this.artistAdapter = adapter(moshi, ArtistModel.class);
      // Types.newParameterizedType supplies List<AlbumModel> as a full generic type. Moshi needs
      // this to pick a list adapter that reads each element as an AlbumModel, which plain
      // List.class would not convey.
      this.albumsAdapter = adapter(moshi, Types.newParameterizedType(List.class, AlbumModel.class));
    }

    @Override
    public ArtistAlbumsModel fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      ArtistModel artist = null;
      List<AlbumModel> albums = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          // An unmatched key is left unread by selectName, so its name and value are skipped
          // explicitly.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            artist = this.artistAdapter.fromJson(reader);
            break;
          case 1:
            albums = this.albumsAdapter.fromJson(reader);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      // Either field is null when its key was absent from the input.
      return new AutoValue_ArtistAlbumsModel(
          artist,
          albums
      );
    }

    @Override
    public void toJson(JsonWriter writer, ArtistAlbumsModel value) throws IOException {
      writer.beginObject();
      writer.name("artist");
      this.artistAdapter.toJson(writer, value.artist());
      writer.name("albums");
      this.albumsAdapter.toJson(writer, value.albums());
      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
