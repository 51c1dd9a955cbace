/*
 * Holds four nullable strings and four nullable lists of artist, track, album and playlist models,
 * each stored once by the constructor and exposed under the JSON key on its accessor. toString,
 * equals and hashCode cover all eight fields. For the lists they delegate to the list's own
 * methods, which in turn call the element types' toString, equals and hashCode, such as
 * TrackModel's.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

import java.util.List;

abstract class $$AutoValue_TrendChildModel extends TrendChildModel {
  private final String title;

  private final String titleFa;

  private final String type;

  private final String sort;

  private final List<ArtistModel> artists;

  private final List<TrackModel> tracks;

  private final List<AlbumModel> albums;

  private final List<PlaylistModel> playlists;

  /**
   * Keeps the list references as given, without copying, so a caller that later changes a list it
   * passed in also changes what this object returns and its hash code.
   */
  $$AutoValue_TrendChildModel(
      String title,
      String titleFa,
      String type,
      String sort,
      List<ArtistModel> artists,
      List<TrackModel> tracks,
      List<AlbumModel> albums,
      List<PlaylistModel> playlists) {
    this.title = title;
    this.titleFa = titleFa;
    this.type = type;
    this.sort = sort;
    this.artists = artists;
    this.tracks = tracks;
    this.albums = albums;
    this.playlists = playlists;
  }

  @Json(name = "title")
  @Override public String title() {
    return title;
  }

  /**
   * The JSON key here is "title_fa", with an underscore, unlike the camel-case accessor name.
   */
  @Json(name = "title_fa")
  @Override public String titleFa() {
    return titleFa;
  }

  @Json(name = "type")
  @Override public String type() {
    return type;
  }

  @Json(name = "sort")
  @Override public String sort() {
    return sort;
  }

  @Json(name = "artists")
  @Override public List<ArtistModel> artists() {
    return artists;
  }

  @Json(name = "tracks")
  @Override public List<TrackModel> tracks() {
    return tracks;
  }

  @Json(name = "albums")
  @Override public List<AlbumModel> albums() {
    return albums;
  }

  @Json(name = "playlists")
  @Override public List<PlaylistModel> playlists() {
    return playlists;
  }

  @Override
  public String toString() {
    return "TrendChildModel{"
        + "title=" + title + ", "
        + "titleFa=" + titleFa + ", "
        + "type=" + type + ", "
        + "sort=" + sort + ", "
        + "artists=" + artists + ", "
        + "tracks=" + tracks + ", "
        + "albums=" + albums + ", "
        + "playlists=" + playlists
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TrendChildModel) {
      TrendChildModel that = (TrendChildModel) o;
      // List fields follow the List.equals contract: they are equal only when both lists hold
      // equal elements in the same order, so the same tracks in a different order make two objects
      // unequal. A null list equals only another null list.
      return ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && ((this.titleFa == null) ? (that.titleFa() == null) : this.titleFa.equals(that.titleFa()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.sort == null) ? (that.sort() == null) : this.sort.equals(that.sort()))
           && ((this.artists == null) ? (that.artists() == null) : this.artists.equals(that.artists()))
           && ((this.tracks == null) ? (that.tracks() == null) : this.tracks.equals(that.tracks()))
           && ((this.albums == null) ? (that.albums() == null) : this.albums.equals(that.albums()))
           && ((this.playlists == null) ? (that.playlists() == null) : this.playlists.equals(that.playlists()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (titleFa == null) ? 0 : titleFa.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    h$ ^= (sort == null) ? 0 : sort.hashCode();
    h$ *= 1000003;
    // List.hashCode depends on element order and on every element's hashCode, so hashing a large
    // list walks all of its elements each time, since nothing is cached here.
    h$ ^= (artists == null) ? 0 : artists.hashCode();
    h$ *= 1000003;
    h$ ^= (tracks == null) ? 0 : tracks.hashCode();
    h$ *= 1000003;
    h$ ^= (albums == null) ? 0 : albums.hashCode();
    h$ *= 1000003;
    h$ ^= (playlists == null) ? 0 : playlists.hashCode();
    return h$;
  }

}
