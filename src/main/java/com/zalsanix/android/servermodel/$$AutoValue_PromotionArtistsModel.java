/*
 * Pairs a required promotion with a required list of artists. The null checks in the constructor
 * guarantee both fields for the whole life of the object, which lets equals and hashCode use them
 * directly.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;
import java.util.List;

abstract class $$AutoValue_PromotionArtistsModel extends PromotionArtistsModel {

  private final PromotionModel promotion;
  private final List<ArtistModel> items;

  $$AutoValue_PromotionArtistsModel(
      PromotionModel promotion,
      List<ArtistModel> items) {
    // A null promotion fails here, before items is even looked at, so the exception message names
    // the first missing value.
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
  public List<ArtistModel> items() {
    return items;
  }

  @Override
  public String toString() {
    return "PromotionArtistsModel{"
        + "promotion=" + promotion + ", "
        + "items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PromotionArtistsModel) {
      PromotionArtistsModel that = (PromotionArtistsModel) o;
      // No null branch is needed, because the constructor has already ruled out null fields.
      return (this.promotion.equals(that.promotion()))
           && (this.items.equals(that.items()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A promotion whose own fields are all null still hashes normally, since
    // PromotionModel.hashCode substitutes 0 for each null.
    h ^= promotion.hashCode();
    h *= 1000003;
    h ^= items.hashCode();
    return h;
  }

}
