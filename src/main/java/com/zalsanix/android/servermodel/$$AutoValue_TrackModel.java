/*
 * Holds one track's server data in nineteen final fields: four ints, three longs and twelve
 * nullable strings, each set once by the constructor and returned by an accessor tagged with its
 * short JSON key. toString lists every field in declaration order, while equals and hashCode both
 * walk all nineteen fields in that same order, so equal objects always produce equal hash codes. A
 * field that is added, removed or retyped must be changed in the constructor, its accessor,
 * toString, equals and hashCode together, or that consistency is lost.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

abstract class $$AutoValue_TrackModel extends TrackModel {
  private final int id;

  private final String title;

  private final String name;

  private final String nameFa;

  private final String sortName;

  private final String mainAlbum;

  private final int mainArtist;

  private final String mainArtistName;

  private final String quality64k;

  private final String quality128k;

  private final String quality320k;

  private final String cover;

  private final String wallpaper;

  private final int isFeature;

  private final int status;

  private final long likeCount;

  private final long playCount;

  private final long downloadCount;

  private final String releaseDate;

  /**
   * Copies the arguments by position with no validation, so callers must pass them in exactly this
   * order; swapping two values of the same type, such as likeCount and playCount, compiles but
   * stores the wrong data.
   */
  $$AutoValue_TrackModel(
      int id,
      String title,
      String name,
      String nameFa,
      String sortName,
      String mainAlbum,
      int mainArtist,
      String mainArtistName,
      String quality64k,
      String quality128k,
      String quality320k,
      String cover,
      String wallpaper,
      int isFeature,
      int status,
      long likeCount,
      long playCount,
      long downloadCount,
      String releaseDate) {
    this.id = id;
    this.title = title;
    this.name = name;
    this.nameFa = nameFa;
    this.sortName = sortName;
    this.mainAlbum = mainAlbum;
    this.mainArtist = mainArtist;
    this.mainArtistName = mainArtistName;
    this.quality64k = quality64k;
    this.quality128k = quality128k;
    this.quality320k = quality320k;
    this.cover = cover;
    this.wallpaper = wallpaper;
    this.isFeature = isFeature;
    this.status = status;
    this.likeCount = likeCount;
    this.playCount = playCount;
    this.downloadCount = downloadCount;
    this.releaseDate = releaseDate;
  }

  /**
   * The key "ti" is the same key TrackInfoModel uses for its id.
   */
  @Json(name = "ti")
  @Override public int id() {
    return id;
  }

  @Json(name = "tt")
  @Override public String title() {
    return title;
  }

  @Json(name = "tn")
  @Override public String name() {
    return name;
  }

  @Json(name = "tnf")
  @Override public String nameFa() {
    return nameFa;
  }

  @Json(name = "tsn")
  @Override public String sortName() {
    return sortName;
  }

  @Json(name = "tma")
  @Override public String mainAlbum() {
    return mainAlbum;
  }

  @Json(name = "tmai")
  @Override public int mainArtist() {
    return mainArtist;
  }

  @Json(name = "tman")
  @Override public String mainArtistName() {
    return mainArtistName;
  }

  @Json(name = "tm6")
  @Override public String quality64k() {
    return quality64k;
  }

  @Json(name = "tm1")
  @Override public String quality128k() {
    return quality128k;
  }

  @Json(name = "tm3")
  @Override public String quality320k() {
    return quality320k;
  }

  @Json(name = "tc")
  @Override public String cover() {
    return cover;
  }

  @Json(name = "tw")
  @Override public String wallpaper() {
    return wallpaper;
  }

  @Json(name = "tif")
  @Override public int isFeature() {
    return isFeature;
  }

  @Json(name = "ts")
  @Override public int status() {
    return status;
  }

  @Json(name = "tli")
  @Override public long likeCount() {
    return likeCount;
  }

  @Json(name = "tp")
  @Override public long playCount() {
    return playCount;
  }

  @Json(name = "tdw")
  @Override public long downloadCount() {
    return downloadCount;
  }

  @Json(name = "trd")
  @Override public String releaseDate() {
    return releaseDate;
  }

  /**
   * Prints every field, and string concatenation shows a null field as the word null.
   */
  @Override
  public String toString() {
    return "TrackModel{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "name=" + name + ", "
        + "nameFa=" + nameFa + ", "
        + "sortName=" + sortName + ", "
        + "mainAlbum=" + mainAlbum + ", "
        + "mainArtist=" + mainArtist + ", "
        + "mainArtistName=" + mainArtistName + ", "
        + "quality64k=" + quality64k + ", "
        + "quality128k=" + quality128k + ", "
        + "quality320k=" + quality320k + ", "
        + "cover=" + cover + ", "
        + "wallpaper=" + wallpaper + ", "
        + "isFeature=" + isFeature + ", "
        + "status=" + status + ", "
        + "likeCount=" + likeCount + ", "
        + "playCount=" + playCount + ", "
        + "downloadCount=" + downloadCount + ", "
        + "releaseDate=" + releaseDate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TrackModel) {
      TrackModel that = (TrackModel) o;
      // Primitive fields are compared with == and string fields null-safely, so two nulls match
      // and one null does not. Evaluation stops at the first field that differs, and the other
      // object may be any TrackModel, read through its accessors.
      return (this.id == that.id())
           && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.nameFa == null) ? (that.nameFa() == null) : this.nameFa.equals(that.nameFa()))
           && ((this.sortName == null) ? (that.sortName() == null) : this.sortName.equals(that.sortName()))
           && ((this.mainAlbum == null) ? (that.mainAlbum() == null) : this.mainAlbum.equals(that.mainAlbum()))
           && (this.mainArtist == that.mainArtist())
           && ((this.mainArtistName == null) ? (that.mainArtistName() == null) : this.mainArtistName.equals(that.mainArtistName()))
           && ((this.quality64k == null) ? (that.quality64k() == null) : this.quality64k.equals(that.quality64k()))
           && ((this.quality128k == null) ? (that.quality128k() == null) : this.quality128k.equals(that.quality128k()))
           && ((this.quality320k == null) ? (that.quality320k() == null) : this.quality320k.equals(that.quality320k()))
           && ((this.cover == null) ? (that.cover() == null) : this.cover.equals(that.cover()))
           && ((this.wallpaper == null) ? (that.wallpaper() == null) : this.wallpaper.equals(that.wallpaper()))
           && (this.isFeature == that.isFeature())
           && (this.status == that.status())
           && (this.likeCount == that.likeCount())
           && (this.playCount == that.playCount())
           && (this.downloadCount == that.downloadCount())
           && ((this.releaseDate == null) ? (that.releaseDate() == null) : this.releaseDate.equals(that.releaseDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1 and multiplying by 1000003 before each XOR makes the result depend on field
    // order, so two tracks with swapped field values usually hash differently; int overflow wraps
    // silently.
    int h$ = 1;
    h$ *= 1000003;
    // Int fields are XORed in as they are, so an id of 5 simply flips the low bits of the running
    // value after the multiply.
    h$ ^= id;
    h$ *= 1000003;
    // Each null string contributes 0, matching equals, which treats two nulls as equal.
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (nameFa == null) ? 0 : nameFa.hashCode();
    h$ *= 1000003;
    h$ ^= (sortName == null) ? 0 : sortName.hashCode();
    h$ *= 1000003;
    h$ ^= (mainAlbum == null) ? 0 : mainAlbum.hashCode();
    h$ *= 1000003;
    // mainArtist is an int, so it is mixed in directly rather than through a hashCode call, just
    // like id.
    h$ ^= mainArtist;
    h$ *= 1000003;
    h$ ^= (mainArtistName == null) ? 0 : mainArtistName.hashCode();
    h$ *= 1000003;
    h$ ^= (quality64k == null) ? 0 : quality64k.hashCode();
    h$ *= 1000003;
    h$ ^= (quality128k == null) ? 0 : quality128k.hashCode();
    h$ *= 1000003;
    h$ ^= (quality320k == null) ? 0 : quality320k.hashCode();
    h$ *= 1000003;
    h$ ^= (cover == null) ? 0 : cover.hashCode();
    h$ *= 1000003;
    h$ ^= (wallpaper == null) ? 0 : wallpaper.hashCode();
    h$ *= 1000003;
    h$ ^= isFeature;
    h$ *= 1000003;
    h$ ^= status;
    h$ *= 1000003;
    // The long is folded to 32 bits by XORing its high half into its low half, and the compound ^=
    // narrows the result back to int. For example, a likeCount of 5 contributes 5, while
    // 4294967296 (2^32) folds to 1.
    h$ ^= (likeCount >>> 32) ^ likeCount;
    h$ *= 1000003;
    h$ ^= (playCount >>> 32) ^ playCount;
    h$ *= 1000003;
    h$ ^= (downloadCount >>> 32) ^ downloadCount;
    h$ *= 1000003;
    // releaseDate is held and compared as a plain string, so two values that differ only in how
    // they are written are unequal.
    h$ ^= (releaseDate == null) ? 0 : releaseDate.hashCode();
    return h$;
  }

}
