/*
 * Holds three lists of TrendChildModel under the JSON keys "all", "monthly" and "weekly" and
 * rejects null for any of them at construction. toString, equals and hashCode are built from the
 * three lists.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

import java.util.List;

abstract class $$AutoValue_TrendModel extends TrendModel {
  private final List<TrendChildModel> all;

  private final List<TrendChildModel> monthly;

  private final List<TrendChildModel> weekly;

  $$AutoValue_TrendModel(
      List<TrendChildModel> all,
      List<TrendChildModel> monthly,
      List<TrendChildModel> weekly) {
    // Each list is checked before it is stored, in the order all, monthly, weekly, so the
    // NullPointerException names the first null argument; for example, the message is "Null
    // monthly" when only monthly is null.
    if (all == null) {
      throw new NullPointerException("Null all");
    }
    this.all = all;
    if (monthly == null) {
      throw new NullPointerException("Null monthly");
    }
    this.monthly = monthly;
    if (weekly == null) {
      throw new NullPointerException("Null weekly");
    }
    this.weekly = weekly;
  }

  @Json(name = "all")
  @Override public List<TrendChildModel> all() {
    return all;
  }

  @Json(name = "monthly")
  @Override public List<TrendChildModel> monthly() {
    return monthly;
  }

  @Json(name = "weekly")
  @Override public List<TrendChildModel> weekly() {
    return weekly;
  }

  @Override
  public String toString() {
    return "TrendModel{"
        + "all=" + all + ", "
        + "monthly=" + monthly + ", "
        + "weekly=" + weekly
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TrendModel) {
      TrendModel that = (TrendModel) o;
      // No null guards are needed on this side, because the constructor guarantees that all three
      // lists are non-null.
      return (this.all.equals(that.all()))
           && (this.monthly.equals(that.monthly()))
           && (this.weekly.equals(that.weekly()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= all.hashCode();
    h$ *= 1000003;
    h$ ^= monthly.hashCode();
    h$ *= 1000003;
    h$ ^= weekly.hashCode();
    return h$;
  }

}
