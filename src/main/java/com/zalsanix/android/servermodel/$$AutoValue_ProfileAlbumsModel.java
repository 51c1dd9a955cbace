/*
 * Holds one page of albums together with a hasNext flag and two titles, under the short JSON keys
 * "as", "hn", "t" and "ten". The constructor stores these four values, and each accessor returns
 * one of them. equals, hashCode and toString cover all four in the same order, and the album list
 * takes part through its own equals and hashCode.
 */
package com.zalsanix.android.servermodel;

import java.util.List;

abstract class $$AutoValue_ProfileAlbumsModel extends ProfileAlbumsModel {

  private final List<AlbumModel> albums;
  private final boolean hasNext;
  private final String titleFa;
  private final String title;

  /**
   * Nothing is checked, so albums, titleFa and title may each be null; the list reference is
   * stored as given.
   */
  $$AutoValue_ProfileAlbumsModel(
      List<AlbumModel> albums,
      boolean hasNext,
      String titleFa,
      String title) {
    this.albums = albums;
    this.hasNext = hasNext;
    this.titleFa = titleFa;
    this.title = title;
  }

  @com.squareup.moshi.Json(name = "as")
  @Override
  public List<AlbumModel> albums() {
    return albums;
  }

  @com.squareup.moshi.Json(name = "hn")
  @Override
  public boolean hasNext() {
    return hasNext;
  }

  /**
   * Key "t" maps to titleFa, and "ten" maps to title.
   */
  @com.squareup.moshi.Json(name = "t")
  @Override
  public String titleFa() {
    return titleFa;
  }

  @com.squareup.moshi.Json(name = "ten")
  @Override
  public String title() {
    return title;
  }

  @Override
  public String toString() {
    return "ProfileAlbumsModel{"
        + "albums=" + albums + ", "
        + "hasNext=" + hasNext + ", "
        + "titleFa=" + titleFa + ", "
        + "title=" + title
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileAlbumsModel) {
      ProfileAlbumsModel that = (ProfileAlbumsModel) o;
      // A null albums list matches only another null list; it does not match an empty one.
      return (this.albums == null ? that.albums() == null : this.albums.equals(that.albums()))
           && (this.hasNext == that.hasNext())
           && (this.titleFa == null ? that.titleFa() == null : this.titleFa.equals(that.titleFa()))
           && (this.title == null ? that.title() == null : this.title.equals(that.title()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (albums == null) ? 0 : this.albums.hashCode();
    h *= 1000003;
    // Follows Boolean.hashCode: true contributes 1231 and false 1237, so the flag changes the hash
    // even when every other field is null.
    h ^= this.hasNext ? 1231 : 1237;
    h *= 1000003;
    h ^= (titleFa == null) ? 0 : this.titleFa.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    return h;
  }

}
