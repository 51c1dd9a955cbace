/*
 * Extra track details: an id, lyrics and a description, decoded by Moshi from "ti", "tl" and "td".
 * The "ti" key is the same one TrackModel uses for its id.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class TrackInfoModel implements Parcelable {
    @Json(name = "ti")
    public abstract int id();

    @Json(name = "tl")
    public abstract String lyrics();

    @Json(name = "td")
    public abstract String description();

    public static JsonAdapter<TrackInfoModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_TrackInfoModel.MoshiJsonAdapter(moshi);
    }
}
