/*
 * Immutable value holding four int counters read from the short JSON keys n, o, a and ua.
 * jsonAdapter returns the Moshi adapter that builds it, and the Parcelable contract lets instances
 * travel in a Parcel.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class ActionModel implements Parcelable {

  @Json(name = "n")
  public abstract int newValue();

  @Json(name = "o")
  public abstract int oldValue();

  @Json(name = "a")
  public abstract int likeCount();

  @Json(name = "ua")
  public abstract int unlikeCount();

  public static JsonAdapter<ActionModel> jsonAdapter(Moshi moshi) {
    return new $AutoValue_ActionModel.MoshiJsonAdapter(moshi);
  }
}
