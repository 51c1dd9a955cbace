/*
 * Maps a ProfileModel to and from a JSON object that holds up to six nested sections: the user
 * under "u", and the genre, playlist, artist, track and album sections under "g", "p", "ar", "t"
 * and "al". The MoshiJsonAdapter constructor resolves an adapter for each section type from the
 * given Moshi, so each section is handled by whatever adapter Moshi has for that type. fromJson
 * and toJson only cast and forward to readProfileModel and writeProfileModel. Every section is
 * optional in both directions.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

abstract class $AutoValue_ProfileModel extends $$AutoValue_ProfileModel {
  $AutoValue_ProfileModel(
      final LoginModel user,
      final ProfileGenresModel genre,
      final ProfilePlaylistsModel playlist,
      final ProfileArtistsModel artist,
      final ProfileTracksModel track,
      final ProfileAlbumsModel album) {
    super(user, genre, playlist, artist, track, album);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter {
    /**
     * Each array index equals a case number in readProfileModel: 0 user, 1 genre, 2 playlist, 3
     * artist, 4 track, 5 album. These keys apply only at this level, so "g" and "t" mean something
     * different here than inside a nested section object.
     */
    private static final String[] NAMES = {
        "u", "g", "p", "ar", "t", "al"
    };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<LoginModel> userAdapter;
    private final JsonAdapter<ProfileGenresModel> genreAdapter;
    private final JsonAdapter<ProfilePlaylistsModel> playlistAdapter;
    private final JsonAdapter<ProfileArtistsModel> artistAdapter;
    private final JsonAdapter<ProfileTracksModel> trackAdapter;
    private final JsonAdapter<ProfileAlbumsModel> albumAdapter;

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
      writeProfileModel(writer, (ProfileModel) value);
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
      return readProfileModel(reader);
    }

    @SuppressWarnings("unchecked")
    public MoshiJsonAdapter(final Moshi moshi) {
      // Each section adapter is wrapped in nullSafe, so a JSON null for any section reads back as
      // a null field instead of being passed to that section's own adapter.
      this.userAdapter = ((JsonAdapter<LoginModel>) ((JsonAdapter) resolveAdapter(moshi, LoginModel.class))
          .nullSafe());
      this.genreAdapter = ((JsonAdapter<ProfileGenresModel>) ((JsonAdapter) resolveAdapter(moshi, ProfileGenresModel.class))
          .nullSafe());
      this.playlistAdapter = ((JsonAdapter<ProfilePlaylistsModel>) ((JsonAdapter) resolveAdapter(moshi, ProfilePlaylistsModel.class))
          .nullSafe());
      this.artistAdapter = ((JsonAdapter<ProfileArtistsModel>) ((JsonAdapter) resolveAdapter(moshi, ProfileArtistsModel.class))
          .nullSafe());
      this.trackAdapter = ((JsonAdapter<ProfileTracksModel>) ((JsonAdapter) resolveAdapter(moshi, ProfileTracksModel.class))
          .nullSafe());
      this.albumAdapter = ((JsonAdapter<ProfileAlbumsModel>) ((JsonAdapter) resolveAdapter(moshi, ProfileAlbumsModel.class))
          .nullSafe());
    }

    public ProfileModel readProfileModel(JsonReader reader) throws IOException {
      reader.beginObject();
      LoginModel user = null;
      ProfileGenresModel genre = null;
      ProfilePlaylistsModel playlist = null;
      ProfileArtistsModel artist = null;
      ProfileTracksModel track = null;
      ProfileAlbumsModel album = null;
      // Sections missing from the input stay null. Unknown keys are skipped along with their
      // values, and a repeated key overwrites the earlier section.
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            user = userAdapter.fromJson(reader);
            continue;
          case 1:
            genre = genreAdapter.fromJson(reader);
            continue;
          case 2:
            playlist = playlistAdapter.fromJson(reader);
            continue;
          case 3:
            artist = artistAdapter.fromJson(reader);
            continue;
          case 4:
            track = trackAdapter.fromJson(reader);
            continue;
          case 5:
            album = albumAdapter.fromJson(reader);
            continue;
          default:
            continue;
        }
      }
      reader.endObject();
      return new AutoValue_ProfileModel(user, genre, playlist, artist, track, album);
    }

    /**
     * Only non-null sections are written, so a profile that holds just a user produces {"u":{...}}
     * and nothing else.
     */
    public void writeProfileModel(JsonWriter writer, ProfileModel value) throws IOException {
      writer.beginObject();
      if (value.user() != null) {
        writer.name("u");
        userAdapter.toJson(writer, value.user());
      }
      if (value.genre() != null) {
        writer.name("g");
        genreAdapter.toJson(writer, value.genre());
      }
      if (value.playlist() != null) {
        writer.name("p");
        playlistAdapter.toJson(writer, value.playlist());
      }
      if (value.artist() != null) {
        writer.name("ar");
        artistAdapter.toJson(writer, value.artist());
      }
      if (value.track() != null) {
        writer.name("t");
        trackAdapter.toJson(writer, value.track());
      }
      if (value.album() != null) {
        writer.name("al");
        albumAdapter.toJson(writer, value.album());
      }
      writer.endObject();
    }

    private JsonAdapter resolveAdapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
