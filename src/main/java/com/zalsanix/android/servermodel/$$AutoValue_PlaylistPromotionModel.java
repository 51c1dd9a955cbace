/*
 * Pairs two lists of PromotionModel, under the JSON keys "slide" and "promotion", in an immutable
 * holder. equals and hashCode defer to the lists' own equality and hash, so they look inside the
 * contents rather than comparing references.
 */
package com.zalsanix.android.servermodel;

import java.util.List;

abstract class $$AutoValue_PlaylistPromotionModel extends PlaylistPromotionModel {

  private final List<PromotionModel> slide;
  private final List<PromotionModel> promotion;

  /**
   * Keeps the given list references as they are, so later changes made through those lists show
   * through the accessors and shift hashCode.
   */
  $$AutoValue_PlaylistPromotionModel(
      List<PromotionModel> slide,
      List<PromotionModel> promotion) {
    this.slide = slide;
    this.promotion = promotion;
  }

  @com.squareup.moshi.Json(name = "slide")
  @Override
  public List<PromotionModel> slide() {
    return slide;
  }

  @com.squareup.moshi.Json(name = "promotion")
  @Override
  public List<PromotionModel> promotion() {
    return promotion;
  }

  @Override
  public String toString() {
    return "PlaylistPromotionModel{"
        + "slide=" + slide + ", "
        + "promotion=" + promotion
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlaylistPromotionModel) {
      PlaylistPromotionModel that = (PlaylistPromotionModel) o;
      // By the List contract, List.equals is order-sensitive: the same promotions in a different
      // order make the two objects unequal.
      return (this.slide == null ? that.slide() == null : this.slide.equals(that.slide()))
           && (this.promotion == null ? that.promotion() == null : this.promotion.equals(that.promotion()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null list adds 0, and an empty list adds the List hash of an empty list, 1, so null and
    // empty hash differently and are also unequal.
    h ^= (slide == null) ? 0 : this.slide.hashCode();
    h *= 1000003;
    h ^= (promotion == null) ? 0 : this.promotion.hashCode();
    return h;
  }

}
