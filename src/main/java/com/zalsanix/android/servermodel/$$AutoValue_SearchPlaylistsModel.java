/*
 * Wraps one page of playlist search results and a hasNext flag read under key "hm". Neither value
 * is checked, and equals, hashCode and toString use both fields.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;
import java.util.List;

abstract class $$AutoValue_SearchPlaylistsModel extends SearchPlaylistsModel {

  /**
   * A null list is allowed. equals then matches only another null list, and hashCode counts it as
   * 0.
   */
  private final List<PlaylistModel> playlists;
  private final boolean hasNext;

  $$AutoValue_SearchPlaylistsModel(
      List<PlaylistModel> playlists,
      boolean hasNext) {
    this.playlists = playlists;
    this.hasNext = hasNext;
  }

  @Json(name = "playlists")
  @Override
  public List<PlaylistModel> playlists() {
    return playlists;
  }

  @Json(name = "hm")
  @Override
  public boolean hasNext() {
    return hasNext;
  }

  @Override
  public String toString() {
    return "SearchPlaylistsModel{"
        + "playlists=" + playlists + ", "
        + "hasNext=" + hasNext
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object's values come through its accessors, so any SearchPlaylistsModel subtype
    // with the same list and flag is equal.
    if (o instanceof SearchPlaylistsModel) {
      SearchPlaylistsModel that = (SearchPlaylistsModel) o;
      return (this.playlists == null ? that.playlists() == null : this.playlists.equals(that.playlists()))
          && this.hasNext == that.hasNext();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Uses the same 1000003 fold as the other models, over two fields, so the result depends on
    // their order.
    h ^= (playlists == null) ? 0 : playlists.hashCode();
    h *= 1000003;
    h ^= hasNext ? 1231 : 1237;
    return h;
  }

}
