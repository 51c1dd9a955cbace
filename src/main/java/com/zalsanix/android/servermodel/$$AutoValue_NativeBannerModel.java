/*
 * Carries one banner entry as ten immutable String fields: a url, a target type, one image link
 * per banner size, and two target URLs. The constructor stores them, and each accessor returns
 * one, tagged with the Moshi @Json key it stands for. Those keys mix case, such as
 * "target_img_LEADERBOARD", and must match the server's keys exactly because JSON keys are
 * case-sensitive. equals, hashCode and toString cover the same ten fields in the same order, so
 * they must be edited together to stay consistent.
 */
package com.zalsanix.android.servermodel;

abstract class $$AutoValue_NativeBannerModel extends NativeBannerModel {

  private final String url;
  private final String targetType;
  private final String targetImg;
  private final String targetImgBanner;
  private final String targetImgLargeBanner;
  private final String targetImgMediumRectangle;
  private final String targetImgFullBanner;
  private final String targetImgLeaderBoard;
  private final String targetUrl;
  private final String targetUrl2;

  /**
   * There is no null check, so any of the ten fields may be null, and the rest of the class treats
   * null as an ordinary value.
   */
  $$AutoValue_NativeBannerModel(
      String url,
      String targetType,
      String targetImg,
      String targetImgBanner,
      String targetImgLargeBanner,
      String targetImgMediumRectangle,
      String targetImgFullBanner,
      String targetImgLeaderBoard,
      String targetUrl,
      String targetUrl2) {
    this.url = url;
    this.targetType = targetType;
    this.targetImg = targetImg;
    this.targetImgBanner = targetImgBanner;
    this.targetImgLargeBanner = targetImgLargeBanner;
    this.targetImgMediumRectangle = targetImgMediumRectangle;
    this.targetImgFullBanner = targetImgFullBanner;
    this.targetImgLeaderBoard = targetImgLeaderBoard;
    this.targetUrl = targetUrl;
    this.targetUrl2 = targetUrl2;
  }

  @com.squareup.moshi.Json(name = "url")
  @Override
  public String url() {
    return url;
  }

  @com.squareup.moshi.Json(name = "target_type")
  @Override
  public String targetType() {
    return targetType;
  }

  @com.squareup.moshi.Json(name = "target_img")
  @Override
  public String targetImg() {
    return targetImg;
  }

  /**
   * The size-specific image keys pair a lowercase prefix with an uppercase size name; the accessor
   * names use camel case instead.
   */
  @com.squareup.moshi.Json(name = "target_img_BANNER")
  @Override
  public String targetImgBanner() {
    return targetImgBanner;
  }

  @com.squareup.moshi.Json(name = "target_img_LARGE_BANNER")
  @Override
  public String targetImgLargeBanner() {
    return targetImgLargeBanner;
  }

  @com.squareup.moshi.Json(name = "target_img_MEDIUM_RECTANGLE")
  @Override
  public String targetImgMediumRectangle() {
    return targetImgMediumRectangle;
  }

  @com.squareup.moshi.Json(name = "target_img_FULL_BANNER")
  @Override
  public String targetImgFullBanner() {
    return targetImgFullBanner;
  }

  @com.squareup.moshi.Json(name = "target_img_LEADERBOARD")
  @Override
  public String targetImgLeaderBoard() {
    return targetImgLeaderBoard;
  }

  @com.squareup.moshi.Json(name = "target_url")
  @Override
  public String targetUrl() {
    return targetUrl;
  }

  /**
   * A second target URL, kept separately from targetUrl under the key "target_url2".
   */
  @com.squareup.moshi.Json(name = "target_url2")
  @Override
  public String targetUrl2() {
    return targetUrl2;
  }

  @Override
  public String toString() {
    return "NativeBannerModel{"
        + "url=" + url + ", "
        + "targetType=" + targetType + ", "
        + "targetImg=" + targetImg + ", "
        + "targetImgBanner=" + targetImgBanner + ", "
        + "targetImgLargeBanner=" + targetImgLargeBanner + ", "
        + "targetImgMediumRectangle=" + targetImgMediumRectangle + ", "
        + "targetImgFullBanner=" + targetImgFullBanner + ", "
        + "targetImgLeaderBoard=" + targetImgLeaderBoard + ", "
        + "targetUrl=" + targetUrl + ", "
        + "targetUrl2=" + targetUrl2
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any NativeBannerModel qualifies, and values are read through its accessors, so
    // field-by-field equality decides the result whichever implementation the other object is.
    if (o instanceof NativeBannerModel) {
      NativeBannerModel that = (NativeBannerModel) o;
      // Every field uses the same null-safe test: both null counts as a match, and otherwise
      // String.equals decides.
      return (this.url == null ? that.url() == null : this.url.equals(that.url()))
           && (this.targetType == null ? that.targetType() == null : this.targetType.equals(that.targetType()))
           && (this.targetImg == null ? that.targetImg() == null : this.targetImg.equals(that.targetImg()))
           && (this.targetImgBanner == null ? that.targetImgBanner() == null : this.targetImgBanner.equals(that.targetImgBanner()))
           && (this.targetImgLargeBanner == null ? that.targetImgLargeBanner() == null : this.targetImgLargeBanner.equals(that.targetImgLargeBanner()))
           && (this.targetImgMediumRectangle == null ? that.targetImgMediumRectangle() == null : this.targetImgMediumRectangle.equals(that.targetImgMediumRectangle()))
           && (this.targetImgFullBanner == null ? that.targetImgFullBanner() == null : this.targetImgFullBanner.equals(that.targetImgFullBanner()))
           && (this.targetImgLeaderBoard == null ? that.targetImgLeaderBoard() == null : this.targetImgLeaderBoard.equals(that.targetImgLeaderBoard()))
           && (this.targetUrl == null ? that.targetUrl() == null : this.targetUrl.equals(that.targetUrl()))
           && (this.targetUrl2 == null ? that.targetUrl2() == null : this.targetUrl2.equals(that.targetUrl2()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // This folds the ten fields by multiply-then-XOR, with null adding 0. All-null instances
    // therefore all share one hash, and so do instances that differ only by a field being null in
    // one and a string with hash 0 in the other; equals still separates the latter.
    int h = 1;
    h *= 1000003;
    h ^= (url == null) ? 0 : this.url.hashCode();
    h *= 1000003;
    h ^= (targetType == null) ? 0 : this.targetType.hashCode();
    h *= 1000003;
    h ^= (targetImg == null) ? 0 : this.targetImg.hashCode();
    h *= 1000003;
    h ^= (targetImgBanner == null) ? 0 : this.targetImgBanner.hashCode();
    h *= 1000003;
    h ^= (targetImgLargeBanner == null) ? 0 : this.targetImgLargeBanner.hashCode();
    h *= 1000003;
    h ^= (targetImgMediumRectangle == null) ? 0 : this.targetImgMediumRectangle.hashCode();
    h *= 1000003;
    h ^= (targetImgFullBanner == null) ? 0 : this.targetImgFullBanner.hashCode();
    h *= 1000003;
    h ^= (targetImgLeaderBoard == null) ? 0 : this.targetImgLeaderBoard.hashCode();
    h *= 1000003;
    h ^= (targetUrl == null) ? 0 : this.targetUrl.hashCode();
    h *= 1000003;
    h ^= (targetUrl2 == null) ? 0 : this.targetUrl2.hashCode();
    return h;
  }

}
