/*
 * Holds four nullable strings in final fields set once by the constructor, with accessors tagged
 * with the JSON keys "telegram", "instagram", "facebook" and "twitter". toString, equals and
 * hashCode are all built from the same four fields in the same order.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

abstract class $$AutoValue_SocialNetworkModel extends SocialNetworkModel {
  private final String telegram;

  private final String instagram;

  private final String facebook;

  private final String twitter;

  /**
   * Stores each argument as given with no null check, so any of the four accessors may return
   * null.
   */
  $$AutoValue_SocialNetworkModel(
      String telegram,
      String instagram,
      String facebook,
      String twitter) {
    this.telegram = telegram;
    this.instagram = instagram;
    this.facebook = facebook;
    this.twitter = twitter;
  }

  @Json(name = "telegram")
  @Override public String telegram() {
    return telegram;
  }

  @Json(name = "instagram")
  @Override public String instagram() {
    return instagram;
  }

  @Json(name = "facebook")
  @Override public String facebook() {
    return facebook;
  }

  @Json(name = "twitter")
  @Override public String twitter() {
    return twitter;
  }

  @Override
  public String toString() {
    return "SocialNetworkModel{"
        + "telegram=" + telegram + ", "
        + "instagram=" + instagram + ", "
        + "facebook=" + facebook + ", "
        + "twitter=" + twitter
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SocialNetworkModel) {
      SocialNetworkModel that = (SocialNetworkModel) o;
      // Each field is compared null-safely: two nulls match, a null and a non-null do not, and
      // otherwise String.equals decides. The chain stops at the first field that differs.
      return ((this.telegram == null) ? (that.telegram() == null) : this.telegram.equals(that.telegram()))
           && ((this.instagram == null) ? (that.instagram() == null) : this.instagram.equals(that.instagram()))
           && ((this.facebook == null) ? (that.facebook() == null) : this.facebook.equals(that.facebook()))
           && ((this.twitter == null) ? (that.twitter() == null) : this.twitter.equals(that.twitter()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null field contributes 0 after the multiply, which keeps hashCode consistent with equals
    // treating two nulls as equal.
    h$ ^= (telegram == null) ? 0 : telegram.hashCode();
    h$ *= 1000003;
    h$ ^= (instagram == null) ? 0 : instagram.hashCode();
    h$ *= 1000003;
    h$ ^= (facebook == null) ? 0 : facebook.hashCode();
    h$ *= 1000003;
    h$ ^= (twitter == null) ? 0 : twitter.hashCode();
    return h$;
  }

}
