/*
 * Pairs a required promotion with a required list of playlists. Both are checked against null on
 * construction, so the other methods never have to guard them, and all of them cover the same two
 * fields in the same order.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;
import java.util.List;

abstract class $$AutoValue_PromotionPlaylistsModel extends PromotionPlaylistsModel {

  private final PromotionModel promotion;
  private final List<PlaylistModel> items;

  $$AutoValue_PromotionPlaylistsModel(
      PromotionModel promotion,
      List<PlaylistModel> items) {
    // Construction fails immediately on a null promotion, which means no half-built object ever
    // exists.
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
  public List<PlaylistModel> items() {
    return items;
  }

  @Override
  public String toString() {
    return "PromotionPlaylistsModel{"
        + "promotion=" + promotion + ", "
        + "items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PromotionPlaylistsModel) {
      PromotionPlaylistsModel that = (PromotionPlaylistsModel) o;
      // Playlists match only if the lists are equal element by element and in the same order, as
      // List.equals defines.
      return (this.promotion.equals(that.promotion()))
           && (this.items.equals(that.items()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The promotion's hash is folded in first, then the items' hash, the same order that equals
    // uses.
    h ^= promotion.hashCode();
    h *= 1000003;
    h ^= items.hashCode();
    return h;
  }

}
