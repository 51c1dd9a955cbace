/*
 * Converts GenreItemsModel values to and from JSON objects with Moshi, using the keys "genre",
 * "tracks", "playlists", "albums" and "artists". The nested MoshiJsonAdapter resolves one adapter
 * per property from the Moshi instance, and fromJson and toJson delegate to readGenreItemsModel
 * and writeGenreItemsModel. The list adapters are built from parameterized List types, so each
 * element passes through the adapter Moshi holds for TrackModel, PlaylistModel, AlbumModel or
 * ArtistModel.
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

abstract class $AutoValue_GenreItemsModel extends $$AutoValue_GenreItemsModel {

  $AutoValue_GenreItemsModel(
      final ArtistModel genre,
      final List<TrackModel> tracks,
      final List<PlaylistModel> playlists,
      final List<AlbumModel> albums,
      final List<ArtistModel> artists) {
    super(genre, tracks, playlists, albums, artists);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<GenreItemsModel> {
    /**
     * Position matters: the key at index i is handled by case i in readGenreItemsModel.
     */
    private static final String[] NAMES = new String[] { "genre", "tracks", "playlists", "albums", "artists" };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<ArtistModel> genreAdapter;

    private final JsonAdapter<List<TrackModel>> tracksAdapter;

    private final JsonAdapter<List<PlaylistModel>> playlistsAdapter;

    private final JsonAdapter<List<AlbumModel>> albumsAdapter;

    private final JsonAdapter<List<ArtistModel>> artistsAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Only the genre adapter is left without nullSafe; the four list adapters accept JSON null
      // and produce it.
      this.genreAdapter = createAdapter(moshi, ArtistModel.class);
      this.tracksAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, TrackModel.class)).nullSafe();
      this.playlistsAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, PlaylistModel.class)).nullSafe();
      this.albumsAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, AlbumModel.class)).nullSafe();
      this.artistsAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, ArtistModel.class)).nullSafe();
    }

    @Override public void toJson(JsonWriter writer, GenreItemsModel value) throws IOException {
      writeGenreItemsModel(writer, value);
    }

    @Override public GenreItemsModel fromJson(JsonReader reader) throws IOException {
      return readGenreItemsModel(reader);
    }

    /**
     * Keys absent from the input leave their property null, so an empty object {} yields a model
     * with all five properties null; a repeated key keeps its last value.
     */
    public GenreItemsModel readGenreItemsModel(JsonReader reader) throws IOException {
      ArtistModel genre = null;
      List<TrackModel> tracks = null;
      List<PlaylistModel> playlists = null;
      List<AlbumModel> albums = null;
      List<ArtistModel> artists = null;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            genre = genreAdapter.fromJson(reader);
            break;
          case 1:
            tracks = tracksAdapter.fromJson(reader);
            break;
          case 2:
            playlists = playlistsAdapter.fromJson(reader);
            break;
          case 3:
            albums = albumsAdapter.fromJson(reader);
            break;
          case 4:
            artists = artistsAdapter.fromJson(reader);
            break;
          // An unknown key is consumed along with its whole value, nested arrays or objects
          // included, so parsing resumes at the next key.
          default:
            reader.skipName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_GenreItemsModel(
          genre,
          tracks,
          playlists,
          albums,
          artists);
    }

    /**
     * The "genre" key is always written, while each list is written only when it is non-null; an
     * empty list is still written as [] because the check is only for null.
     */
    public void writeGenreItemsModel(JsonWriter writer, GenreItemsModel value) throws IOException {
      writer.beginObject();
      writer.name("genre");
      genreAdapter.toJson(writer, value.genre());
      List<TrackModel> tracks = value.tracks();
      if (tracks != null) {
        writer.name("tracks");
        tracksAdapter.toJson(writer, tracks);
      }
      List<PlaylistModel> playlists = value.playlists();
      if (playlists != null) {
        writer.name("playlists");
        playlistsAdapter.toJson(writer, playlists);
      }
      List<AlbumModel> albums = value.albums();
      if (albums != null) {
        writer.name("albums");
        albumsAdapter.toJson(writer, albums);
      }
      List<ArtistModel> artists = value.artists();
      if (artists != null) {
        writer.name("artists");
        artistsAdapter.toJson(writer, artists);
      }
      writer.endObject();
    }

    private JsonAdapter createAdapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
