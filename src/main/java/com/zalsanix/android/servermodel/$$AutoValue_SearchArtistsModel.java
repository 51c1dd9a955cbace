/*
 * Holds a page of artist search results and a hasNext flag. Neither value is checked on
 * construction, and the two fields are all that equals, hashCode and toString read.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;
import java.util.List;

abstract class $$AutoValue_SearchArtistsModel extends SearchArtistsModel {

  /**
   * A null list is allowed. equals then matches only another null list, and hashCode counts it as
   * 0.
   */
  private final List<ArtistModel> artists;
  private final boolean hasNext;

  $$AutoValue_SearchArtistsModel(
      List<ArtistModel> artists,
      boolean hasNext) {
    this.artists = artists;
    this.hasNext = hasNext;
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
    return "SearchArtistsModel{"
        + "artists=" + artists + ", "
        + "hasNext=" + hasNext
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchArtistsModel) {
      SearchArtistsModel that = (SearchArtistsModel) o;
      // An empty list and a null list are not equal, because the null branch only accepts null.
      return (this.artists == null ? that.artists() == null : this.artists.equals(that.artists()))
          && this.hasNext == that.hasNext();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (artists == null) ? 0 : artists.hashCode();
    h *= 1000003;
    h ^= hasNext ? 1231 : 1237;
    return h;
  }

}
