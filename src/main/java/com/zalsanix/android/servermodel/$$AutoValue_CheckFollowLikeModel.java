/*
 * Wraps a single int read from the JSON key v and gives it value equality.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

abstract class $$AutoValue_CheckFollowLikeModel extends CheckFollowLikeModel {

  private final int value;

  $$AutoValue_CheckFollowLikeModel(
      int value) {
    this.value = value;
  }

  @Json(name = "v")
  @Override
  public int value() {
    return value;
  }

  @Override
  public String toString() {
    return "CheckFollowLikeModel{"
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CheckFollowLikeModel) {
      CheckFollowLikeModel that = (CheckFollowLikeModel) o;
      return (this.value == that.value());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For value 5, 1 times 1000003 is 1000003, and XOR 5 gives 1000006; equal values always hash
    // alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.value;
    return h$;
  }

}
