/*
 * Holds two lists of PromotionModel read from the JSON keys slide and promotion. Both use the same
 * item type, so only the key decides which list an entry lands in.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

@AutoValue
public abstract class HomePromotionModel implements Parcelable {

    @Json(name = "slide")
    public abstract List<PromotionModel> slide();

    @Json(name = "promotion")
    public abstract List<PromotionModel> promotion();

    public static JsonAdapter<HomePromotionModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_HomePromotionModel.MoshiJsonAdapter(moshi);
    }
}
