/*
 * Pairs one artist with a list of tracks and refuses null for either when the object is built.
 * Because both fields are then known to be non-null, equals and hashCode call their methods
 * directly, without the null branches the sibling models use.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;
import java.util.List;

abstract class $$AutoValue_ArtistTracksModel extends ArtistTracksModel {

  private final ArtistModel artist;

  private final List<TrackModel> tracks;

  $$AutoValue_ArtistTracksModel(
      ArtistModel artist,
      List<TrackModel> tracks) {
    // Each null is rejected before assignment with a NullPointerException naming the field, so a
    // missing value fails here rather than later in equals or hashCode.
    if (artist == null) {
      throw new NullPointerException("Null artist");
    }
    this.artist = artist;
    if (tracks == null) {
      throw new NullPointerException("Null tracks");
    }
    this.tracks = tracks;
  }

  @Json(name = "artist")
  @Override
  public ArtistModel artist() {
    return artist;
  }

  @Json(name = "tracks")
  @Override
  public List<TrackModel> tracks() {
    return tracks;
  }

  @Override
  public String toString() {
    return "ArtistTracksModel{"
        + "artist=" + artist + ", "
        + "tracks=" + tracks
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ArtistTracksModel) {
      ArtistTracksModel that = (ArtistTracksModel) o;
      return (this.artist.equals(that.artist()))
           && (this.tracks.equals(that.tracks()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.artist.hashCode();
    h$ *= 1000003;
    h$ ^= this.tracks.hashCode();
    return h$;
  }

}
