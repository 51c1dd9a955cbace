/*
 * Holds one server reply as fifteen immutable values: two version numbers, several URLs, an update
 * flag, a title and description, playlist and ad counts, an int named inIran and two share texts,
 * each under a short @Json key. The constructor accepts all values unchecked, so any of the seven
 * Strings may be null. equals, hashCode and toString cover the same fifteen fields in the same
 * order, so a new field has to be added to each.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

abstract class $$AutoValue_ForceUpdateModel extends ForceUpdateModel {

  private final int lastVersion;

  private final String directUrl;

  private final String googlePlayUrl;

  private final boolean needUpdate;

  private final int yourVersion;

  private final String title;

  private final String description;

  private final int playlistCount;

  private final int activeMediumAds;

  private final int numberOfAds;

  private final int numberOfEmptyAds;

  private final int inIran;

  private final String url;

  private final String shareEn;

  private final String shareFa;

  $$AutoValue_ForceUpdateModel(
      int lastVersion,
      String directUrl,
      String googlePlayUrl,
      boolean needUpdate,
      int yourVersion,
      String title,
      String description,
      int playlistCount,
      int activeMediumAds,
      int numberOfAds,
      int numberOfEmptyAds,
      int inIran,
      String url,
      String shareEn,
      String shareFa) {
    this.lastVersion = lastVersion;
    this.directUrl = directUrl;
    this.googlePlayUrl = googlePlayUrl;
    this.needUpdate = needUpdate;
    this.yourVersion = yourVersion;
    this.title = title;
    this.description = description;
    this.playlistCount = playlistCount;
    this.activeMediumAds = activeMediumAds;
    this.numberOfAds = numberOfAds;
    this.numberOfEmptyAds = numberOfEmptyAds;
    this.inIran = inIran;
    this.url = url;
    this.shareEn = shareEn;
    this.shareFa = shareFa;
  }

  @Json(name = "lv")
  @Override
  public int lastVersion() {
    return lastVersion;
  }

  /**
   * directUrl and url are separate fields under the keys u and ur, and equals and hashCode treat
   * them independently.
   */
  @Json(name = "u")
  @Override
  public String directUrl() {
    return directUrl;
  }

  @Json(name = "gu")
  @Override
  public String googlePlayUrl() {
    return googlePlayUrl;
  }

  /**
   * The flag is stored as delivered, not computed from lastVersion and yourVersion; this class
   * keeps those two numbers separately and never compares them.
   */
  @Json(name = "fu")
  @Override
  public boolean needUpdate() {
    return needUpdate;
  }

  @Json(name = "y")
  @Override
  public int yourVersion() {
    return yourVersion;
  }

  @Json(name = "t")
  @Override
  public String title() {
    return title;
  }

  @Json(name = "d")
  @Override
  public String description() {
    return description;
  }

  @Json(name = "oc")
  @Override
  public int playlistCount() {
    return playlistCount;
  }

  @Json(name = "aa")
  @Override
  public int activeMediumAds() {
    return activeMediumAds;
  }

  @Json(name = "na")
  @Override
  public int numberOfAds() {
    return numberOfAds;
  }

  @Json(name = "ne")
  @Override
  public int numberOfEmptyAds() {
    return numberOfEmptyAds;
  }

  /**
   * inIran is an int, not a boolean, so whatever number the JSON supplies is kept as is.
   */
  @Json(name = "ir")
  @Override
  public int inIran() {
    return inIran;
  }

  @Json(name = "ur")
  @Override
  public String url() {
    return url;
  }

  @Json(name = "se")
  @Override
  public String shareEn() {
    return shareEn;
  }

  @Json(name = "sf")
  @Override
  public String shareFa() {
    return shareFa;
  }

  @Override
  public String toString() {
    return "ForceUpdateModel{"
        + "lastVersion=" + lastVersion + ", "
        + "directUrl=" + directUrl + ", "
        + "googlePlayUrl=" + googlePlayUrl + ", "
        + "needUpdate=" + needUpdate + ", "
        + "yourVersion=" + yourVersion + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "playlistCount=" + playlistCount + ", "
        + "activeMediumAds=" + activeMediumAds + ", "
        + "numberOfAds=" + numberOfAds + ", "
        + "numberOfEmptyAds=" + numberOfEmptyAds + ", "
        + "inIran=" + inIran + ", "
        + "url=" + url + ", "
        + "shareEn=" + shareEn + ", "
        + "shareFa=" + shareFa
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ForceUpdateModel with the same fifteen values matches, read through its accessors. The
    // boolean and the ints compare with ==, and the Strings compare with null-safe equals.
    if (o instanceof ForceUpdateModel) {
      ForceUpdateModel that = (ForceUpdateModel) o;
      return (this.lastVersion == that.lastVersion())
           && (this.directUrl == null ? that.directUrl() == null : this.directUrl.equals(that.directUrl()))
           && (this.googlePlayUrl == null ? that.googlePlayUrl() == null : this.googlePlayUrl.equals(that.googlePlayUrl()))
           && (this.needUpdate == that.needUpdate())
           && (this.yourVersion == that.yourVersion())
           && (this.title == null ? that.title() == null : this.title.equals(that.title()))
           && (this.description == null ? that.description() == null : this.description.equals(that.description()))
           && (this.playlistCount == that.playlistCount())
           && (this.activeMediumAds == that.activeMediumAds())
           && (this.numberOfAds == that.numberOfAds())
           && (this.numberOfEmptyAds == that.numberOfEmptyAds())
           && (this.inIran == that.inIran())
           && (this.url == null ? that.url() == null : this.url.equals(that.url()))
           && (this.shareEn == null ? that.shareEn() == null : this.shareEn.equals(that.shareEn()))
           && (this.shareFa == null ? that.shareFa() == null : this.shareFa.equals(that.shareFa()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 before XORing in the next field, so the
    // result depends on field order, and overflow wraps silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.lastVersion;
    h$ *= 1000003;
    h$ ^= (directUrl == null) ? 0 : directUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (googlePlayUrl == null) ? 0 : googlePlayUrl.hashCode();
    h$ *= 1000003;
    // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns, so either
    // value of the flag changes the hash.
    h$ ^= needUpdate ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.yourVersion;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= this.playlistCount;
    h$ *= 1000003;
    h$ ^= this.activeMediumAds;
    h$ *= 1000003;
    h$ ^= this.numberOfAds;
    h$ *= 1000003;
    h$ ^= this.numberOfEmptyAds;
    h$ *= 1000003;
    h$ ^= this.inIran;
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : url.hashCode();
    h$ *= 1000003;
    h$ ^= (shareEn == null) ? 0 : shareEn.hashCode();
    h$ *= 1000003;
    h$ ^= (shareFa == null) ? 0 : shareFa.hashCode();
    return h$;
  }

}
