/*
 * Pairs a list of artists with a list of promotions, each read from the JSON key of the same name,
 * and compares and hashes by those two lists. Both lists may be null and are kept as the very
 * references passed in, so later changes to a passed list show through.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;
import java.util.List;

abstract class $$AutoValue_ArtistPromotionModel extends ArtistPromotionModel {

  private final List<ArtistModel> slide;

  private final List<PromotionModel> promotion;

  $$AutoValue_ArtistPromotionModel(
      List<ArtistModel> slide,
      List<PromotionModel> promotion) {
    this.slide = slide;
    this.promotion = promotion;
  }

  @Json(name = "slide")
  @Override
  public List<ArtistModel> slide() {
    return slide;
  }

  @Json(name = "promotion")
  @Override
  public List<PromotionModel> promotion() {
    return promotion;
  }

  @Override
  public String toString() {
    return "ArtistPromotionModel{"
        + "slide=" + slide + ", "
        + "promotion=" + promotion
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ArtistPromotionModel) {
      ArtistPromotionModel that = (ArtistPromotionModel) o;
      // A null list matches only null, so an empty list and a missing one are not equal; otherwise
      // List.equals compares element by element in order.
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
