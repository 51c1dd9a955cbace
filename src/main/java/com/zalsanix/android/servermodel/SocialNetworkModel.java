/*
 * Immutable, parcelable set of four social network strings, each read from the JSON key of the
 * same name by the AutoValue-generated Moshi adapter.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class SocialNetworkModel implements Parcelable {

    @Json(name = "instagram")
    public abstract String instagram();

    @Json(name = "facebook")
    public abstract String facebook();

    @Json(name = "telegram")
    public abstract String telegram();

    @Json(name = "twitter")
    public abstract String twitter();

    public static JsonAdapter<SocialNetworkModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_SocialNetworkModel.MoshiJsonAdapter(moshi);
    }

}
