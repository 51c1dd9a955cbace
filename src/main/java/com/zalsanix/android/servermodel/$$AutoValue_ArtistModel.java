/*
 * Holds one artist record as immutable values and exposes each through an accessor whose @Json
 * annotation gives the key Moshi uses for that property. The constructor stores all thirteen
 * values as given, with no null checks, so any String, the social object or followerCount may be
 * null. equals, hashCode and toString all read the same thirteen fields in the same order. A field
 * added to the constructor must be added to all three, or equal objects may stop hashing alike.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

/**
 * The class is abstract and package-private, so instances come from a concrete subclass in this
 * package, but it implements every ArtistModel accessor itself.
 */
abstract class $$AutoValue_ArtistModel extends ArtistModel {

  private final int id;

  private final String name;

  private final String nameFa;

  private final String bio;

  private final String birthday;

  private final int band;

  private final String image;

  private final String wallpaper;

  private final int feature;

  private final String podcast;

  private final SocialNetworkModel social;

  private final long likeCount;

  private final String followerCount;

  $$AutoValue_ArtistModel(
      int id,
      String name,
      String nameFa,
      String bio,
      String birthday,
      int band,
      String image,
      String wallpaper,
      int feature,
      String podcast,
      SocialNetworkModel social,
      long likeCount,
      String followerCount) {
    this.id = id;
    this.name = name;
    this.nameFa = nameFa;
    this.bio = bio;
    this.birthday = birthday;
    this.band = band;
    this.image = image;
    this.wallpaper = wallpaper;
    this.feature = feature;
    this.podcast = podcast;
    this.social = social;
    this.likeCount = likeCount;
    this.followerCount = followerCount;
  }

  @Json(name = "ai")
  @Override
  public int id() {
    return id;
  }

  @Json(name = "an")
  @Override
  public String name() {
    return name;
  }

  @Json(name = "anf")
  @Override
  public String nameFa() {
    return nameFa;
  }

  @Json(name = "ab")
  @Override
  public String bio() {
    return bio;
  }

  @Json(name = "abt")
  @Override
  public String birthday() {
    return birthday;
  }

  /**
   * Returns the stored int band, which toString labels isBand; its value is not range-checked, so
   * any int from the JSON is kept.
   */
  @Json(name = "aib")
  @Override
  public int isBand() {
    return band;
  }

  @Json(name = "ap")
  @Override
  public String image() {
    return image;
  }

  @Json(name = "aw")
  @Override
  public String wallpaper() {
    return wallpaper;
  }

  @Json(name = "aif")
  @Override
  public int isFeature() {
    return feature;
  }

  /**
   * Returns a String rather than a flag; equals compares it with String.equals, and a null matches
   * only null.
   */
  @Json(name = "aip")
  @Override
  public String isPodcast() {
    return podcast;
  }

  @Json(name = "aso")
  @Override
  public SocialNetworkModel social() {
    return social;
  }

  @Json(name = "al")
  @Override
  public long likeCount() {
    return likeCount;
  }

  @Json(name = "afc")
  @Override
  public String followerCount() {
    return followerCount;
  }

  @Override
  public String toString() {
    return "ArtistModel{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "nameFa=" + nameFa + ", "
        + "bio=" + bio + ", "
        + "birthday=" + birthday + ", "
        + "isBand=" + band + ", "
        + "image=" + image + ", "
        + "wallpaper=" + wallpaper + ", "
        + "isFeature=" + feature + ", "
        + "isPodcast=" + podcast + ", "
        + "social=" + social + ", "
        + "likeCount=" + likeCount + ", "
        + "followerCount=" + followerCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract ArtistModel and reads the other side through its
    // accessors, so any ArtistModel with the same thirteen values is equal, whatever its concrete
    // class.
    if (o instanceof ArtistModel) {
      ArtistModel that = (ArtistModel) o;
      // Reference fields compare null-safely: two nulls match, and a null never matches a
      // non-null. followerCount compares as text, so "10" and "010" differ.
      return (this.id == that.id())
           && (this.name == null ? that.name() == null : this.name.equals(that.name()))
           && (this.nameFa == null ? that.nameFa() == null : this.nameFa.equals(that.nameFa()))
           && (this.bio == null ? that.bio() == null : this.bio.equals(that.bio()))
           && (this.birthday == null ? that.birthday() == null : this.birthday.equals(that.birthday()))
           && (this.band == that.isBand())
           && (this.image == null ? that.image() == null : this.image.equals(that.image()))
           && (this.wallpaper == null ? that.wallpaper() == null : this.wallpaper.equals(that.wallpaper()))
           && (this.feature == that.isFeature())
           && (this.podcast == null ? that.isPodcast() == null : this.podcast.equals(that.isPodcast()))
           && (this.social == null ? that.social() == null : this.social.equals(that.social()))
           && (this.likeCount == that.likeCount())
           && (this.followerCount == null ? that.followerCount() == null : this.followerCount.equals(that.followerCount()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
    // field's hash, so order matters: swapping the name and nameFa values changes the result. Null
    // reference fields contribute 0, and int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.id;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (nameFa == null) ? 0 : nameFa.hashCode();
    h$ *= 1000003;
    h$ ^= (bio == null) ? 0 : bio.hashCode();
    h$ *= 1000003;
    h$ ^= (birthday == null) ? 0 : birthday.hashCode();
    h$ *= 1000003;
    h$ ^= this.band;
    h$ *= 1000003;
    h$ ^= (image == null) ? 0 : image.hashCode();
    h$ *= 1000003;
    h$ ^= (wallpaper == null) ? 0 : wallpaper.hashCode();
    h$ *= 1000003;
    h$ ^= this.feature;
    h$ *= 1000003;
    h$ ^= (podcast == null) ? 0 : podcast.hashCode();
    h$ *= 1000003;
    h$ ^= (social == null) ? 0 : social.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit count into 32 bits by XORing its high and low halves, as Long.hashCode
    // does; for 4294967303 (high half 1, low half 7) this gives 6.
    h$ ^= (int) ((likeCount >>> 32) ^ likeCount);
    h$ *= 1000003;
    h$ ^= (followerCount == null) ? 0 : followerCount.hashCode();
    return h$;
  }

}
