/*
 * Pairs a required promotion with a required list of tracks. Null checks in the constructor keep
 * both fields present, and equals, hashCode and toString rely on that.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;
import java.util.List;

abstract class $$AutoValue_PromotionTracksModel extends PromotionTracksModel {

  private final PromotionModel promotion;
  private final List<TrackModel> items;

  $$AutoValue_PromotionTracksModel(
      PromotionModel promotion,
      List<TrackModel> items) {
    // Both checks run before the object is usable, so a null from the caller surfaces here rather
    // than later in equals or hashCode.
    if (promotion == null) {
      throw new NullPointerException("Null promotion");
    }
    this.promotion = promotion;
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    this.items = items;
  }

  @Json(name = "promotion")
  @Override
  public PromotionModel promotion() {
    return promotion;
  }

  @Json(name = "items")
  @Override
  public List<TrackModel> items() {
    return items;
  }

  @Override
  public String toString() {
    return "PromotionTracksModel{"
        + "promotion=" + promotion + ", "
        + "items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PromotionTracksModel) {
      PromotionTracksModel that = (PromotionTracksModel) o;
      // The other object's values come through its accessors, so any PromotionTracksModel subtype
      // holding equal values matches.
      return (this.promotion.equals(that.promotion()))
           && (this.items.equals(that.items()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Calling hashCode directly is valid only because the constructor forbids null.
    h ^= promotion.hashCode();
    h *= 1000003;
    h ^= items.hashCode();
    return h;
  }

}
