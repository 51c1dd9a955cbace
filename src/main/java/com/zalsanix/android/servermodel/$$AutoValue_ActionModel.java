/*
 * Value type with four final ints whose Moshi @Json annotations map the short keys "n", "o", "a"
 * and "ua" onto newValue, oldValue, likeCount and unlikeCount. equals accepts any ActionModel and
 * compares through its accessors, so another implementation with the same four values counts as
 * equal. hashCode combines the same four fields in the same order.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

abstract class $$AutoValue_ActionModel extends ActionModel {

  private final int newValue;
  private final int oldValue;
  private final int likeCount;
  private final int unlikeCount;

  $$AutoValue_ActionModel(
      int newValue,
      int oldValue,
      int likeCount,
      int unlikeCount) {
    this.newValue = newValue;
    this.oldValue = oldValue;
    this.likeCount = likeCount;
    this.unlikeCount = unlikeCount;
  }

  @Json(name = "n")
  @Override
  public int newValue() {
    return newValue;
  }

  @Json(name = "o")
  @Override
  public int oldValue() {
    return oldValue;
  }

  @Json(name = "a")
  @Override
  public int likeCount() {
    return likeCount;
  }

  @Json(name = "ua")
  @Override
  public int unlikeCount() {
    return unlikeCount;
  }

  @Override
  public String toString() {
    return "ActionModel{"
        + "newValue=" + newValue + ", "
        + "oldValue=" + oldValue + ", "
        + "likeCount=" + likeCount + ", "
        + "unlikeCount=" + unlikeCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ActionModel) {
      ActionModel that = (ActionModel) o;
      return (this.newValue == that.newValue())
           && (this.oldValue == that.oldValue())
           && (this.likeCount == that.likeCount())
           && (this.unlikeCount == that.unlikeCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in the value; products wrap
    // on int overflow without error. For example, all zeros give 1000003 after the first step.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= newValue;
    h$ *= 1000003;
    h$ ^= oldValue;
    h$ *= 1000003;
    h$ ^= likeCount;
    h$ *= 1000003;
    h$ ^= unlikeCount;
    return h$;
  }

}
