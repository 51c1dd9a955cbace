/*
 * Carries a search result made of a type string, four lists of playlists, albums, tracks and
 * artists, and a hasNext flag. The constructor checks nothing, so any mix of filled and null lists
 * can be held. The fields are final and are exposed through accessors whose Moshi @Json keys equal
 * the field names, except hasNext, which uses "hm". equals and hashCode read the six fields in one
 * fixed order, so equal instances always hash alike.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;
import java.util.List;

abstract class $$AutoValue_SearchModel extends SearchModel {

  /**
   * type is plain text, and no code in this class reads it to decide which list is filled.
   */
  private final String type;
  private final List<PlaylistModel> playlists;
  private final List<AlbumModel> albums;
  private final List<TrackModel> tracks;
  private final List<ArtistModel> artists;
  private final boolean hasNext;

  $$AutoValue_SearchModel(
      String type,
      List<PlaylistModel> playlists,
      List<AlbumModel> albums,
      List<TrackModel> tracks,
      List<ArtistModel> artists,
      boolean hasNext) {
    this.type = type;
    this.playlists = playlists;
    this.albums = albums;
    this.tracks = tracks;
    this.artists = artists;
    this.hasNext = hasNext;
  }

  @Json(name = "type")
  @Override
  public String type() {
    return type;
  }

  @Json(name = "playlists")
  @Override
  public List<PlaylistModel> playlists() {
    return playlists;
  }

  @Json(name = "albums")
  @Override
  public List<AlbumModel> albums() {
    return albums;
  }

  @Json(name = "tracks")
  @Override
  public List<TrackModel> tracks() {
    return tracks;
  }

  @Json(name = "artists")
  @Override
  public List<ArtistModel> artists() {
    return artists;
  }

  @Json(name = "hm")
  @Override
  public boolean hasNext() {
    return hasNext;
  }

  @Override
  public String toString() {
    return "SearchModel{"
        + "type=" + type + ", "
        + "playlists=" + playlists + ", "
        + "albums=" + albums + ", "
        + "tracks=" + tracks + ", "
        + "artists=" + artists + ", "
        + "hasNext=" + hasNext
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchModel) {
      SearchModel that = (SearchModel) o;
      // Every reference field is compared null-aware, so a null list and an empty list differ. Two
      // results are equal only when each list, and the type, match position by position.
      return (this.type == null ? that.type() == null : this.type.equals(that.type()))
          && (this.playlists == null ? that.playlists() == null : this.playlists.equals(that.playlists()))
          && (this.albums == null ? that.albums() == null : this.albums.equals(that.albums()))
          && (this.tracks == null ? that.tracks() == null : this.tracks.equals(that.tracks()))
          && (this.artists == null ? that.artists() == null : this.artists.equals(that.artists()))
          && this.hasNext == that.hasNext();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The fold runs over type, then the four lists, then hasNext, following the constructor order.
    // Changing that order changes every hash value.
    h ^= (type == null) ? 0 : type.hashCode();
    h *= 1000003;
    h ^= (playlists == null) ? 0 : playlists.hashCode();
    h *= 1000003;
    h ^= (albums == null) ? 0 : albums.hashCode();
    h *= 1000003;
    h ^= (tracks == null) ? 0 : tracks.hashCode();
    h *= 1000003;
    h ^= (artists == null) ? 0 : artists.hashCode();
    h *= 1000003;
    h ^= hasNext ? 1231 : 1237;
    return h;
  }

}
