/*
 * Holds a list of TrackModel values and a boolean flag in final fields set once by the
 * constructor. The accessors carry the JSON keys "tracks" and "hm", and toString, equals and
 * hashCode are built from exactly those two fields.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

import java.util.List;

abstract class $$AutoValue_SearchTracksModel extends SearchTracksModel {
  private final List<TrackModel> tracks;

  private final boolean hasNext;

  $$AutoValue_SearchTracksModel(
      List<TrackModel> tracks,
      boolean hasNext) {
    this.tracks = tracks;
    this.hasNext = hasNext;
  }

  @Json(name = "tracks")
  @Override public List<TrackModel> tracks() {
    return tracks;
  }

  @Json(name = "hm")
  @Override public boolean hasNext() {
    return hasNext;
  }

  @Override
  public String toString() {
    return "SearchTracksModel{"
        + "tracks=" + tracks + ", "
        + "hasNext=" + hasNext
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchTracksModel) {
      SearchTracksModel that = (SearchTracksModel) o;
      // Compares against any SearchTracksModel, not only this class, by reading the other object's
      // accessors; a null list equals only another null list.
      return ((this.tracks == null) ? (that.tracks() == null) : this.tracks.equals(that.tracks()))
           && (this.hasNext == that.hasNext());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (tracks == null) ? 0 : tracks.hashCode();
    h$ *= 1000003;
    h$ ^= hasNext ? 1231 : 1237;
    return h$;
  }

}
