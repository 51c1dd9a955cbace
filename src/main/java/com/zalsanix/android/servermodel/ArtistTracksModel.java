/*
 * Immutable pairing of one ArtistModel with a list of TrackModel, read from the JSON keys artist
 * and tracks. Instances can be carried in a Parcel.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

@AutoValue
public abstract class ArtistTracksModel implements Parcelable {

  @Json(name = "artist")
  public abstract ArtistModel artist();

  @Json(name = "tracks")
  public abstract List<TrackModel> tracks();

  public static JsonAdapter<ArtistTracksModel> jsonAdapter(Moshi moshi) {
    return new $AutoValue_ArtistTracksModel.MoshiJsonAdapter(moshi);
  }
}
