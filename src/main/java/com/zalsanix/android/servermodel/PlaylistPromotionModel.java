/*
 * Immutable, parcelable response holding two lists of promotions, read from the JSON keys "slide"
 * and "promotion" by the Moshi adapter that AutoValue generates for this class.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

@AutoValue
public abstract class PlaylistPromotionModel implements Parcelable {

    @Json(name = "slide")
    public abstract List<PromotionModel> slide();

    @Json(name = "promotion")
    public abstract List<PromotionModel> promotion();

    public static JsonAdapter<PlaylistPromotionModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_PlaylistPromotionModel.MoshiJsonAdapter(moshi);
    }
}
