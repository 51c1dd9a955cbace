/*
 * Reads and writes ProfilePlaylistsModel as a JSON object with the playlist list under "ps",
 * hasNext under "hn", titleFa under "t" and title under "ten". MoshiJsonAdapter builds its four
 * field adapters from Moshi once, in its constructor. Its toJson and fromJson cast and forward to
 * writeProfilePlaylistsModel and readProfilePlaylistsModel. The layout matches the genre and track
 * section adapters except for the list key.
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

abstract class $AutoValue_ProfilePlaylistsModel extends $$AutoValue_ProfilePlaylistsModel {
  $AutoValue_ProfilePlaylistsModel(
      final List<PlaylistModel> playlists,
      final boolean hasNext,
      final String titleFa,
      final String title) {
    super(playlists, hasNext, titleFa, title);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter {
    /**
     * The case numbers in readProfilePlaylistsModel follow this order, so "ps" is 0 and "ten" is
     * 3.
     */
    private static final String[] NAMES = {
        "ps", "hn", "t", "ten"
    };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<List<PlaylistModel>> playlistsAdapter;
    private final JsonAdapter<Boolean> hasNextAdapter;
    private final JsonAdapter<String> titleFaAdapter;
    private final JsonAdapter<String> titleAdapter;

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
      writeProfilePlaylistsModel(writer, (ProfilePlaylistsModel) value);
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
      return readProfilePlaylistsModel(reader);
    }

    @SuppressWarnings("unchecked")
    public MoshiJsonAdapter(final Moshi moshi) {
      // Types.newParameterizedType builds the List<PlaylistModel> type, so Moshi returns a list
      // adapter that handles each element with the PlaylistModel adapter.
      this.playlistsAdapter = ((JsonAdapter<List<PlaylistModel>>) ((JsonAdapter) resolveAdapter(moshi, Types.newParameterizedType(List.class, new Type[] { PlaylistModel.class })))
          .nullSafe());
      // This adapter is not nullSafe, so "hn" must hold a real boolean when present, because the
      // value is unboxed after reading.
      this.hasNextAdapter = resolveAdapter(moshi, Boolean.TYPE);
      this.titleFaAdapter = ((JsonAdapter<String>) ((JsonAdapter) resolveAdapter(moshi, String.class))
          .nullSafe());
      this.titleAdapter = ((JsonAdapter<String>) ((JsonAdapter) resolveAdapter(moshi, String.class))
          .nullSafe());
    }

    public ProfilePlaylistsModel readProfilePlaylistsModel(JsonReader reader) throws IOException {
      reader.beginObject();
      List<PlaylistModel> playlists = null;
      boolean hasNext = false;
      String titleFa = null;
      String title = null;
      // Missing keys keep their defaults: null for the list and titles, false for hasNext. For the
      // input {"hn":true,"x":1}, the "x" pair is skipped, giving null playlists and hasNext true.
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            playlists = playlistsAdapter.fromJson(reader);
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
      return new AutoValue_ProfilePlaylistsModel(playlists, hasNext, titleFa, title);
    }

    public void writeProfilePlaylistsModel(JsonWriter writer, ProfilePlaylistsModel value)
        throws IOException {
      writer.beginObject();
      // Null playlists or titles are not written at all, while "hn" is written every time.
      if (value.playlists() != null) {
        writer.name("ps");
        playlistsAdapter.toJson(writer, value.playlists());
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
