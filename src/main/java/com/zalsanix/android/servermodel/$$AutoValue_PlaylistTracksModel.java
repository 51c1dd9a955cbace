/*
 * Pairs one PlaylistModel with its list of TrackModel under the JSON keys "playlist" and "tracks".
 * The constructor rejects null for both, and that guarantee is what lets equals and hashCode call
 * methods on the fields without null checks.
 */
package com.zalsanix.android.servermodel;

import java.util.List;

abstract class $$AutoValue_PlaylistTracksModel extends PlaylistTracksModel {

  private final PlaylistModel playlist;
  private final List<TrackModel> tracks;

  $$AutoValue_PlaylistTracksModel(
      PlaylistModel playlist,
      List<TrackModel> tracks) {
    // Playlist is checked before tracks, so when both are null the message reports "Null
    // playlist".
    if (playlist == null) {
      throw new NullPointerException("Null playlist");
    }
    this.playlist = playlist;
    if (tracks == null) {
      throw new NullPointerException("Null tracks");
    }
    this.tracks = tracks;
  }

  @com.squareup.moshi.Json(name = "playlist")
  @Override
  public PlaylistModel playlist() {
    return playlist;
  }

  @com.squareup.moshi.Json(name = "tracks")
  @Override
  public List<TrackModel> tracks() {
    return tracks;
  }

  @Override
  public String toString() {
    return "PlaylistTracksModel{"
        + "playlist=" + playlist + ", "
        + "tracks=" + tracks
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlaylistTracksModel) {
      PlaylistTracksModel that = (PlaylistTracksModel) o;
      // A nested PlaylistModel compares by its own field values, and the track list compares
      // element by element in order.
      return (this.playlist.equals(that.playlist()))
           && (this.tracks.equals(that.tracks()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // These calls cannot throw, because the constructor has already refused null for both fields.
    h ^= this.playlist.hashCode();
    h *= 1000003;
    h ^= this.tracks.hashCode();
    return h;
  }

}
