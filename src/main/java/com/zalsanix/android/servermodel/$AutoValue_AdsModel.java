/*
 * Maps a JSON object of up to seven optional banner lists, keyed home, artists, artist, track,
 * album, playlist and search, to and from an AdsModel value. Reading walks the object's keys once,
 * matches each against the fixed NAMES table, and hands the value to the list adapter for that
 * key. Writing emits the keys in table order and leaves out any list that is null. Each read
 * result is built through the AutoValue_AdsModel constructor with the same argument order.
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

abstract class $AutoValue_AdsModel extends $$AutoValue_AdsModel {

  /**
   * The lists pass unchanged and in this order to the superclass. All seven share one type, so
   * swapping two here or in fromJson's constructor call would compile and silently exchange their
   * contents.
   */
  $AutoValue_AdsModel(
      List<AdsBannerModel> home,
      List<AdsBannerModel> artists,
      List<AdsBannerModel> artist,
      List<AdsBannerModel> track,
      List<AdsBannerModel> album,
      List<AdsBannerModel> playlist,
      List<AdsBannerModel> search
  ) {
    super(
        home,
        artists,
        artist,
        track,
        album,
        playlist,
        search
    );
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<AdsModel> {

    /**
     * The index of each name is the case number fromJson switches on, so home is 0 and search is
     * 6. Reordering or inserting a name means renumbering the switch cases to match.
     */
    private static final String[] NAMES = {"home", "artists", "artist", "track", "album", "playlist", "search",};

    /**
     * Prepared once from NAMES and shared by every adapter instance, so key matching does not
     * rebuild the table on each read.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<List<AdsBannerModel>> homeAdapter;
    private final JsonAdapter<List<AdsBannerModel>> artistsAdapter;
    private final JsonAdapter<List<AdsBannerModel>> artistAdapter;
    private final JsonAdapter<List<AdsBannerModel>> trackAdapter;
    private final JsonAdapter<List<AdsBannerModel>> albumAdapter;
    private final JsonAdapter<List<AdsBannerModel>> playlistAdapter;
    private final JsonAdapter<List<AdsBannerModel>> searchAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Types.newParameterizedType supplies the full List<AdsBannerModel> type, so Moshi returns a
      // list adapter whose elements go through the AdsBannerModel adapter. nullSafe turns a JSON
      // null into a null list, and a null list back into JSON null, without reaching that adapter.
      this.homeAdapter = adapter(moshi, Types.newParameterizedType(List.class, AdsBannerModel.class)).nullSafe();
      this.artistsAdapter = adapter(moshi, Types.newParameterizedType(List.class, AdsBannerModel.class)).nullSafe();
      this.artistAdapter = adapter(moshi, Types.newParameterizedType(List.class, AdsBannerModel.class)).nullSafe();
      this.trackAdapter = adapter(moshi, Types.newParameterizedType(List.class, AdsBannerModel.class)).nullSafe();
      this.albumAdapter = adapter(moshi, Types.newParameterizedType(List.class, AdsBannerModel.class)).nullSafe();
      this.playlistAdapter = adapter(moshi, Types.newParameterizedType(List.class, AdsBannerModel.class)).nullSafe();
      this.searchAdapter = adapter(moshi, Types.newParameterizedType(List.class, AdsBannerModel.class)).nullSafe();
    }

    @Override
    public AdsModel fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // A key missing from the input leaves its list null. A repeated key overwrites the earlier
      // value because each case simply reassigns.
      List<AdsBannerModel> home = null;
      List<AdsBannerModel> artists = null;
      List<AdsBannerModel> artist = null;
      List<AdsBannerModel> track = null;
      List<AdsBannerModel> album = null;
      List<AdsBannerModel> playlist = null;
      List<AdsBannerModel> search = null;
      // For {"home":[],"x":{"y":1},"search":null}, home becomes an empty list, x is skipped, and
      // search stays null, as do the other five lists.
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          // selectName returns -1, without consuming the key, for any name not in NAMES, including
          // one that differs only in letter case. So the name and then its whole value, however
          // deeply nested, must be skipped to reach the next key.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            home = this.homeAdapter.fromJson(reader);
            break;
          case 1:
            artists = this.artistsAdapter.fromJson(reader);
            break;
          case 2:
            artist = this.artistAdapter.fromJson(reader);
            break;
          case 3:
            track = this.trackAdapter.fromJson(reader);
            break;
          case 4:
            album = this.albumAdapter.fromJson(reader);
            break;
          case 5:
            playlist = this.playlistAdapter.fromJson(reader);
            break;
          case 6:
            search = this.searchAdapter.fromJson(reader);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      return new AutoValue_AdsModel(
          home,
          artists,
          artist,
          track,
          album,
          playlist,
          search
      );
    }

    @Override
    public void toJson(JsonWriter writer, AdsModel value) throws IOException {
      writer.beginObject();
      List<AdsBannerModel> home = value.home();
      // A null list is left out entirely rather than written as null, so reading the output back
      // yields null again through the missing-key default.
      if (home != null) {
        writer.name("home");
        this.homeAdapter.toJson(writer, home);
      }
      List<AdsBannerModel> artists = value.artists();
      if (artists != null) {
        writer.name("artists");
        this.artistsAdapter.toJson(writer, artists);
      }
      List<AdsBannerModel> artist = value.artist();
      if (artist != null) {
        writer.name("artist");
        this.artistAdapter.toJson(writer, artist);
      }
      List<AdsBannerModel> track = value.track();
      if (track != null) {
        writer.name("track");
        this.trackAdapter.toJson(writer, track);
      }
      List<AdsBannerModel> album = value.album();
      if (album != null) {
        writer.name("album");
        this.albumAdapter.toJson(writer, album);
      }
      List<AdsBannerModel> playlist = value.playlist();
      if (playlist != null) {
        writer.name("playlist");
        this.playlistAdapter.toJson(writer, playlist);
      }
      List<AdsBannerModel> search = value.search();
      if (search != null) {
        writer.name("search");
        this.searchAdapter.toJson(writer, search);
      }
      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
