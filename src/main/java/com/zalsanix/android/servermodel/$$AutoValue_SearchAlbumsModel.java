/*
 * Holds a page of album search results and a hasNext flag. Both are stored as given, and albums
 * may be null. equals, hashCode and toString cover just these two fields.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;
import java.util.List;

abstract class $$AutoValue_SearchAlbumsModel extends SearchAlbumsModel {

  private final List<AlbumModel> albums;
  private final boolean hasNext;

  $$AutoValue_SearchAlbumsModel(
      List<AlbumModel> albums,
      boolean hasNext) {
    this.albums = albums;
    this.hasNext = hasNext;
  }

  @Json(name = "albums")
  @Override
  public List<AlbumModel> albums() {
    return albums;
  }

  /**
   * The flag is read from key "hm" here, not from the "hn" key that the profile pages use.
   */
  @Json(name = "hm")
  @Override
  public boolean hasNext() {
    return hasNext;
  }

  @Override
  public String toString() {
    return "SearchAlbumsModel{"
        + "albums=" + albums + ", "
        + "hasNext=" + hasNext
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchAlbumsModel) {
      SearchAlbumsModel that = (SearchAlbumsModel) o;
      return (this.albums == null ? that.albums() == null : this.albums.equals(that.albums()))
          && this.hasNext == that.hasNext();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (albums == null) ? 0 : albums.hashCode();
    h *= 1000003;
    // Worked case with albums null and hasNext true: h is -721379959 after the second multiply,
    // and XOR 1231 then gives -721381050.
    h ^= hasNext ? 1231 : 1237;
    return h;
  }

}
