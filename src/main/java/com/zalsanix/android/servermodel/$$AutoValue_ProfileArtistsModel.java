/*
 * Holds one page of artists with a hasNext flag and two titles, keyed "ars", "hn", "t" and "ten"
 * in JSON. The constructor stores these four values, and each accessor returns one of them
 * unchanged. equals and hashCode go through the same four fields in the same order, and the artist
 * list is compared and hashed by its contents.
 */
package com.zalsanix.android.servermodel;

import java.util.List;

abstract class $$AutoValue_ProfileArtistsModel extends ProfileArtistsModel {

  private final List<ArtistModel> artists;
  private final boolean hasNext;
  private final String titleFa;
  private final String title;

  /**
   * No argument is checked; artists, titleFa and title may each be null, and the list is kept by
   * reference.
   */
  $$AutoValue_ProfileArtistsModel(
      List<ArtistModel> artists,
      boolean hasNext,
      String titleFa,
      String title) {
    this.artists = artists;
    this.hasNext = hasNext;
    this.titleFa = titleFa;
    this.title = title;
  }

  @com.squareup.moshi.Json(name = "ars")
  @Override
  public List<ArtistModel> artists() {
    return artists;
  }

  @com.squareup.moshi.Json(name = "hn")
  @Override
  public boolean hasNext() {
    return hasNext;
  }

  /**
   * Under key "t" comes titleFa, while title reads from "ten".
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
    return "ProfileArtistsModel{"
        + "artists=" + artists + ", "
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
    if (o instanceof ProfileArtistsModel) {
      ProfileArtistsModel that = (ProfileArtistsModel) o;
      // Any ProfileArtistsModel is compared through its accessors; order matters within the artist
      // list, and null matches only null.
      return (this.artists == null ? that.artists() == null : this.artists.equals(that.artists()))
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
    h ^= (artists == null) ? 0 : this.artists.hashCode();
    h *= 1000003;
    // The boolean adds 1231 when true and 1237 when false, the same values Boolean.hashCode uses.
    h ^= this.hasNext ? 1231 : 1237;
    h *= 1000003;
    h ^= (titleFa == null) ? 0 : this.titleFa.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    return h;
  }

}
