/*
 * Wraps a single int read from the JSON key v, exposed as value. It is Parcelable so it can be
 * passed between Android components.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class CheckFollowLikeModel implements Parcelable {

    @Json(name = "v")
    public abstract int value();


    public static JsonAdapter<CheckFollowLikeModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_CheckFollowLikeModel.MoshiJsonAdapter(moshi);
    }
}
