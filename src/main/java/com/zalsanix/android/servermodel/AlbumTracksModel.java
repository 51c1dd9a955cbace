/*
 * Immutable pairing of one AlbumModel with a list of TrackModel, read from the JSON keys album and
 * tracks. Instances can be carried in a Parcel.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

@AutoValue
public abstract class AlbumTracksModel implements Parcelable {

  @Json(name = "album")
  public abstract AlbumModel album();

  @Json(name = "tracks")
  public abstract List<TrackModel> tracks();

  public static JsonAdapter<AlbumTracksModel> jsonAdapter(Moshi moshi) {
    return new $AutoValue_AlbumTracksModel.MoshiJsonAdapter(moshi);
  }
}
