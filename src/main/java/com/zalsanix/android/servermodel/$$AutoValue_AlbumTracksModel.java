/*
 * Pairs one AlbumModel with its list of TrackModel entries, mapped to the JSON keys "album" and
 * "tracks". The constructor throws NullPointerException when either is null, which lets equals and
 * hashCode call methods on both fields without null checks.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

import java.util.List;

abstract class $$AutoValue_AlbumTracksModel extends AlbumTracksModel {

  private final AlbumModel album;
  private final List<TrackModel> tracks;

  $$AutoValue_AlbumTracksModel(
      AlbumModel album,
      List<TrackModel> tracks) {
    if (album == null) {
      throw new NullPointerException("Null album");
    }
    this.album = album;
    if (tracks == null) {
      throw new NullPointerException("Null tracks");
    }
    // The list reference is stored without a copy, so later changes made through it also change
    // the results of equals and hashCode.
    this.tracks = tracks;
  }

  @Json(name = "album")
  @Override
  public AlbumModel album() {
    return album;
  }

  @Json(name = "tracks")
  @Override
  public List<TrackModel> tracks() {
    return tracks;
  }

  @Override
  public String toString() {
    return "AlbumTracksModel{"
        + "album=" + album + ", "
        + "tracks=" + tracks
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AlbumTracksModel) {
      AlbumTracksModel that = (AlbumTracksModel) o;
      return (this.album.equals(that.album()))
           && (this.tracks.equals(that.tracks()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= album.hashCode();
    h$ *= 1000003;
    h$ ^= tracks.hashCode();
    return h$;
  }

}
