/*
 * Value type for an album record that also carries one track's details, with each field mapped by
 * a @Json annotation to a short JSON key. Album fields use keys beginning with "l" and track
 * fields keys beginning with "t"; the three quality strings take "tm6", "tm1" and "tm3". Four
 * fields are ints and twelve are strings. The constructor stores them as given, so any string may
 * be null. equals and hashCode cover all sixteen fields in declaration order, comparing against
 * any AlbumModel through its accessors, with null equal only to null.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

abstract class $$AutoValue_AlbumModel extends AlbumModel {

  /**
   * Fields from here through releaseDate describe the album itself and map to keys beginning with
   * "l".
   */
  private final int id;
  private final String name;
  private final String nameFa;
  private final int mainArtist;
  private final String mainArtistName;
  private final String cover;
  private final int likeCount;
  /**
   * Kept as a raw string; nothing here parses or checks its format, so equals compares it as text.
   */
  private final String releaseDate;
  /**
   * Fields from here on describe a single track and map to keys beginning with "t", so one album
   * object carries at most one track's details.
   */
  private final int trackId;
  private final String trackName;
  private final String trackNameFa;
  private final String trackMainArtistName;
  /**
   * Each of the three quality strings may be null independently of the others, since nothing
   * checks them.
   */
  private final String quality64k;
  private final String quality128k;
  private final String quality320k;
  private final String trackCover;

  /**
   * Takes sixteen arguments in declaration order; swapping two of the same type, such as name and
   * nameFa, compiles without error but fills the wrong fields.
   */
  $$AutoValue_AlbumModel(
      int id,
      String name,
      String nameFa,
      int mainArtist,
      String mainArtistName,
      String cover,
      int likeCount,
      String releaseDate,
      int trackId,
      String trackName,
      String trackNameFa,
      String trackMainArtistName,
      String quality64k,
      String quality128k,
      String quality320k,
      String trackCover) {
    this.id = id;
    this.name = name;
    this.nameFa = nameFa;
    this.mainArtist = mainArtist;
    this.mainArtistName = mainArtistName;
    this.cover = cover;
    this.likeCount = likeCount;
    this.releaseDate = releaseDate;
    this.trackId = trackId;
    this.trackName = trackName;
    this.trackNameFa = trackNameFa;
    this.trackMainArtistName = trackMainArtistName;
    this.quality64k = quality64k;
    this.quality128k = quality128k;
    this.quality320k = quality320k;
    this.trackCover = trackCover;
  }

  @Json(name = "li")
  @Override
  public int id() {
    return id;
  }

  @Json(name = "ln")
  @Override
  public String name() {
    return name;
  }

  @Json(name = "lnf")
  @Override
  public String nameFa() {
    return nameFa;
  }

  @Json(name = "lm")
  @Override
  public int mainArtist() {
    return mainArtist;
  }

  @Json(name = "lmn")
  @Override
  public String mainArtistName() {
    return mainArtistName;
  }

  @Json(name = "lc")
  @Override
  public String cover() {
    return cover;
  }

  @Json(name = "ll")
  @Override
  public int likeCount() {
    return likeCount;
  }

  @Json(name = "lrd")
  @Override
  public String releaseDate() {
    return releaseDate;
  }

  @Json(name = "ti")
  @Override
  public int trackId() {
    return trackId;
  }

  @Json(name = "tn")
  @Override
  public String trackName() {
    return trackName;
  }

  @Json(name = "tnf")
  @Override
  public String trackNameFa() {
    return trackNameFa;
  }

  @Json(name = "tman")
  @Override
  public String trackMainArtistName() {
    return trackMainArtistName;
  }

  @Json(name = "tm6")
  @Override
  public String quality64k() {
    return quality64k;
  }

  @Json(name = "tm1")
  @Override
  public String quality128k() {
    return quality128k;
  }

  @Json(name = "tm3")
  @Override
  public String quality320k() {
    return quality320k;
  }

  @Json(name = "tc")
  @Override
  public String trackCover() {
    return trackCover;
  }

  @Override
  public String toString() {
    // Null strings print as the text null, so the output cannot tell a null field from the string
    // "null".
    return "AlbumModel{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "nameFa=" + nameFa + ", "
        + "mainArtist=" + mainArtist + ", "
        + "mainArtistName=" + mainArtistName + ", "
        + "cover=" + cover + ", "
        + "likeCount=" + likeCount + ", "
        + "releaseDate=" + releaseDate + ", "
        + "trackId=" + trackId + ", "
        + "trackName=" + trackName + ", "
        + "trackNameFa=" + trackNameFa + ", "
        + "trackMainArtistName=" + trackMainArtistName + ", "
        + "quality64k=" + quality64k + ", "
        + "quality128k=" + quality128k + ", "
        + "quality320k=" + quality320k + ", "
        + "trackCover=" + trackCover
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AlbumModel) {
      AlbumModel that = (AlbumModel) o;
      // Ints compare with == and strings null-safely, and evaluation stops at the first mismatch;
      // two records with the same id but a different cover are unequal.
      return (this.id == that.id())
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.nameFa == null) ? (that.nameFa() == null) : this.nameFa.equals(that.nameFa()))
           && (this.mainArtist == that.mainArtist())
           && ((this.mainArtistName == null) ? (that.mainArtistName() == null) : this.mainArtistName.equals(that.mainArtistName()))
           && ((this.cover == null) ? (that.cover() == null) : this.cover.equals(that.cover()))
           && (this.likeCount == that.likeCount())
           && ((this.releaseDate == null) ? (that.releaseDate() == null) : this.releaseDate.equals(that.releaseDate()))
           && (this.trackId == that.trackId())
           && ((this.trackName == null) ? (that.trackName() == null) : this.trackName.equals(that.trackName()))
           && ((this.trackNameFa == null) ? (that.trackNameFa() == null) : this.trackNameFa.equals(that.trackNameFa()))
           && ((this.trackMainArtistName == null) ? (that.trackMainArtistName() == null) : this.trackMainArtistName.equals(that.trackMainArtistName()))
           && ((this.quality64k == null) ? (that.quality64k() == null) : this.quality64k.equals(that.quality64k()))
           && ((this.quality128k == null) ? (that.quality128k() == null) : this.quality128k.equals(that.quality128k()))
           && ((this.quality320k == null) ? (that.quality320k() == null) : this.quality320k.equals(that.quality320k()))
           && ((this.trackCover == null) ? (that.trackCover() == null) : this.trackCover.equals(that.trackCover()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes ints in directly and strings through hashCode, with null as 0. It must cover the same
    // fields as equals so that equal objects keep equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (nameFa == null) ? 0 : nameFa.hashCode();
    h$ *= 1000003;
    h$ ^= mainArtist;
    h$ *= 1000003;
    h$ ^= (mainArtistName == null) ? 0 : mainArtistName.hashCode();
    h$ *= 1000003;
    h$ ^= (cover == null) ? 0 : cover.hashCode();
    h$ *= 1000003;
    h$ ^= likeCount;
    h$ *= 1000003;
    h$ ^= (releaseDate == null) ? 0 : releaseDate.hashCode();
    h$ *= 1000003;
    h$ ^= trackId;
    h$ *= 1000003;
    h$ ^= (trackName == null) ? 0 : trackName.hashCode();
    h$ *= 1000003;
    h$ ^= (trackNameFa == null) ? 0 : trackNameFa.hashCode();
    h$ *= 1000003;
    h$ ^= (trackMainArtistName == null) ? 0 : trackMainArtistName.hashCode();
    h$ *= 1000003;
    h$ ^= (quality64k == null) ? 0 : quality64k.hashCode();
    h$ *= 1000003;
    h$ ^= (quality128k == null) ? 0 : quality128k.hashCode();
    h$ *= 1000003;
    h$ ^= (quality320k == null) ? 0 : quality320k.hashCode();
    h$ *= 1000003;
    h$ ^= (trackCover == null) ? 0 : trackCover.hashCode();
    return h$;
  }

}
