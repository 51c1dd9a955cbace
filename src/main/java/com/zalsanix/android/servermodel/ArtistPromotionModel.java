/*
 * Immutable pairing of a list of ArtistModel under slide with a list of PromotionModel under
 * promotion. It is built through jsonAdapter and can be carried in a Parcel.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

@AutoValue
public abstract class ArtistPromotionModel implements Parcelable {

    @Json(name = "slide")
    public abstract List<ArtistModel> slide();

    @Json(name = "promotion")
    public abstract List<PromotionModel> promotion();

    public static JsonAdapter<ArtistPromotionModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_ArtistPromotionModel.MoshiJsonAdapter(moshi);
    }
}
