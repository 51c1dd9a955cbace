/*
 * Holds two lists of promotions, slide and promotion, read under the JSON keys of the same names,
 * with value equality over both. Either list may be null. Both are kept as the references passed
 * in, so later changes to a passed list show through in this object.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;
import java.util.List;

abstract class $$AutoValue_HomePromotionModel extends HomePromotionModel {

  private final List<PromotionModel> slide;

  private final List<PromotionModel> promotion;

  $$AutoValue_HomePromotionModel(
      List<PromotionModel> slide,
      List<PromotionModel> promotion) {
    this.slide = slide;
    this.promotion = promotion;
  }

  @Json(name = "slide")
  @Override
  public List<PromotionModel> slide() {
    return slide;
  }

  @Json(name = "promotion")
  @Override
  public List<PromotionModel> promotion() {
    return promotion;
  }

  @Override
  public String toString() {
    return "HomePromotionModel{"
        + "slide=" + slide + ", "
        + "promotion=" + promotion
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HomePromotionModel) {
      HomePromotionModel that = (HomePromotionModel) o;
      // A null list matches only null; otherwise List.equals compares items pairwise in order, so
      // the same promotions in a different order do not match.
      return (this.slide == null ? that.slide() == null : this.slide.equals(that.slide()))
           && (this.promotion == null ? that.promotion() == null : this.promotion.equals(that.promotion()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (slide == null) ? 0 : slide.hashCode();
    h$ *= 1000003;
    h$ ^= (promotion == null) ? 0 : promotion.hashCode();
    return h$;
  }

}
