/*
 * Immutable container of seven AdsBannerModel lists, one for each JSON key from home through
 * search. It is built through the Moshi adapter returned by jsonAdapter and can be carried in a
 * Parcel.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

@AutoValue
public abstract class AdsModel implements Parcelable {

  @Json(name = "home")
  public abstract List<AdsBannerModel> home();

  @Json(name = "artists")
  public abstract List<AdsBannerModel> artists();

  /**
   * artist and artists are distinct keys that hold distinct lists, so the singular and plural
   * accessors must not be confused.
   */
  @Json(name = "artist")
  public abstract List<AdsBannerModel> artist();

  @Json(name = "track")
  public abstract List<AdsBannerModel> track();

  @Json(name = "album")
  public abstract List<AdsBannerModel> album();

  @Json(name = "playlist")
  public abstract List<AdsBannerModel> playlist();

  @Json(name = "search")
  public abstract List<AdsBannerModel> search();

  public static JsonAdapter<AdsModel> jsonAdapter(Moshi moshi) {
    return new $AutoValue_AdsModel.MoshiJsonAdapter(moshi);
  }
}
