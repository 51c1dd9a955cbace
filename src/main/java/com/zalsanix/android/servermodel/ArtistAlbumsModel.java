/*
 * Immutable pairing of one ArtistModel with a list of AlbumModel, read from the JSON keys artist
 * and albums. Instances can be carried in a Parcel.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

@AutoValue
public abstract class ArtistAlbumsModel implements Parcelable {

  @Json(name = "artist")
  public abstract ArtistModel artist();

  @Json(name = "albums")
  public abstract List<AlbumModel> albums();

  public static JsonAdapter<ArtistAlbumsModel> jsonAdapter(Moshi moshi) {
    return new $AutoValue_ArtistAlbumsModel.MoshiJsonAdapter(moshi);
  }
}
