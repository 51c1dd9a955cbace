/*
 * Holds one page of genres with a hasNext flag and two titles, keyed "g", "hn", "t" and "ten" in
 * JSON. The constructor stores these four values, and each accessor returns one of them. equals
 * and hashCode process the fields in constructor order, so equal pages always produce the same
 * hash. The genre list takes part in both through its own contents.
 */
package com.zalsanix.android.servermodel;

import java.util.List;

abstract class $$AutoValue_ProfileGenresModel extends ProfileGenresModel {

  private final List<GenreModel> genres;
  private final boolean hasNext;
  private final String titleFa;
  private final String title;

  /**
   * No argument is checked here: genres, titleFa and title may each be null, and the list is
   * stored by reference.
   */
  $$AutoValue_ProfileGenresModel(
      List<GenreModel> genres,
      boolean hasNext,
      String titleFa,
      String title) {
    this.genres = genres;
    this.hasNext = hasNext;
    this.titleFa = titleFa;
    this.title = title;
  }

  @com.squareup.moshi.Json(name = "g")
  @Override
  public List<GenreModel> genres() {
    return genres;
  }

  @com.squareup.moshi.Json(name = "hn")
  @Override
  public boolean hasNext() {
    return hasNext;
  }

  /**
   * The short key "t" supplies titleFa, and "ten" supplies title.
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
    return "ProfileGenresModel{"
        + "genres=" + genres + ", "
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
    if (o instanceof ProfileGenresModel) {
      ProfileGenresModel that = (ProfileGenresModel) o;
      // Genre lists compare element by element in order, and a null list equals only another null
      // list.
      return (this.genres == null ? that.genres() == null : this.genres.equals(that.genres()))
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
    h ^= (genres == null) ? 0 : this.genres.hashCode();
    h *= 1000003;
    // A true flag adds 1231 and a false flag 1237, the same values Boolean.hashCode returns.
    h ^= this.hasNext ? 1231 : 1237;
    h *= 1000003;
    h ^= (titleFa == null) ? 0 : this.titleFa.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    return h;
  }

}
