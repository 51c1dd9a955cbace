/*
 * Pairs a required promotion with a required list of albums. The constructor rejects null for
 * either one, so every instance has both. equals, hashCode and toString can therefore use the
 * fields without null checks.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;
import java.util.List;

abstract class $$AutoValue_PromotionAlbumsModel extends PromotionAlbumsModel {

  private final PromotionModel promotion;
  private final List<AlbumModel> items;

  $$AutoValue_PromotionAlbumsModel(
      PromotionModel promotion,
      List<AlbumModel> items) {
    // Promotion is checked before items, so a call with both null reports "Null promotion" and
    // never reaches the items check.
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
  public List<AlbumModel> items() {
    return items;
  }

  @Override
  public String toString() {
    return "PromotionAlbumsModel{"
        + "promotion=" + promotion + ", "
        + "items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PromotionAlbumsModel) {
      PromotionAlbumsModel that = (PromotionAlbumsModel) o;
      // Both fields are known to be non-null, so their equals methods are called directly, while
      // the other side is read through its accessors.
      return (this.promotion.equals(that.promotion()))
           && (this.items.equals(that.items()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR fold as the other models, over just two fields,
    // so a swap of promotion and items would hash differently.
    int h = 1;
    h *= 1000003;
    h ^= promotion.hashCode();
    h *= 1000003;
    h ^= items.hashCode();
    return h;
  }

}
