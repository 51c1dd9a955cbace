/*
 * Holds one genre record: an id, two names, a cover string and four int counts, each under a @Json
 * key. Nothing is validated, so the three Strings may be null and the counts may be any int,
 * including negatives. equals, hashCode and toString read the eight fields in the same order.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

abstract class $$AutoValue_GenreModel extends GenreModel {

  private final int id;

  private final String name;

  private final String nameFa;

  private final String cover;

  private final int trackCount;

  private final int albumCount;

  private final int artistCount;

  private final int followerCount;

  $$AutoValue_GenreModel(
      int id,
      String name,
      String nameFa,
      String cover,
      int trackCount,
      int albumCount,
      int artistCount,
      int followerCount) {
    this.id = id;
    this.name = name;
    this.nameFa = nameFa;
    this.cover = cover;
    this.trackCount = trackCount;
    this.albumCount = albumCount;
    this.artistCount = artistCount;
    this.followerCount = followerCount;
  }

  @Json(name = "gi")
  @Override
  public int id() {
    return id;
  }

  @Json(name = "gn")
  @Override
  public String name() {
    return name;
  }

  @Json(name = "gnf")
  @Override
  public String nameFa() {
    return nameFa;
  }

  @Json(name = "gim")
  @Override
  public String cover() {
    return cover;
  }

  @Json(name = "gtc")
  @Override
  public int trackCount() {
    return trackCount;
  }

  @Json(name = "galc")
  @Override
  public int albumCount() {
    return albumCount;
  }

  @Json(name = "gac")
  @Override
  public int artistCount() {
    return artistCount;
  }

  @Json(name = "gfc")
  @Override
  public int followerCount() {
    return followerCount;
  }

  @Override
  public String toString() {
    return "GenreModel{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "nameFa=" + nameFa + ", "
        + "cover=" + cover + ", "
        + "trackCount=" + trackCount + ", "
        + "albumCount=" + albumCount + ", "
        + "artistCount=" + artistCount + ", "
        + "followerCount=" + followerCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against GenreModel through its accessors, so instances of two different subclasses
    // with the same eight values are equal.
    if (o instanceof GenreModel) {
      GenreModel that = (GenreModel) o;
      return (this.id == that.id())
           && (this.name == null ? that.name() == null : this.name.equals(that.name()))
           && (this.nameFa == null ? that.nameFa() == null : this.nameFa.equals(that.nameFa()))
           && (this.cover == null ? that.cover() == null : this.cover.equals(that.cover()))
           && (this.trackCount == that.trackCount())
           && (this.albumCount == that.albumCount())
           && (this.artistCount == that.artistCount())
           && (this.followerCount == that.followerCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // If every field is 0 or null, each step multiplies and then XORs with 0, so the result is
    // 1000003 to the eighth power, wrapped to 32 bits.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.id;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (nameFa == null) ? 0 : nameFa.hashCode();
    h$ *= 1000003;
    h$ ^= (cover == null) ? 0 : cover.hashCode();
    h$ *= 1000003;
    h$ ^= this.trackCount;
    h$ *= 1000003;
    h$ ^= this.albumCount;
    h$ *= 1000003;
    h$ ^= this.artistCount;
    h$ *= 1000003;
    h$ ^= this.followerCount;
    return h$;
  }

}
