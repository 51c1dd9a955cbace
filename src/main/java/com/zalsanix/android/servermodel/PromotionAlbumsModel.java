/*
 * Immutable, parcelable response that pairs one promotion with its album items. The generated
 * Moshi adapter reads them from the keys "promotion" and "items".
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

@AutoValue
public abstract class PromotionAlbumsModel implements Parcelable {

    @Json(name = "promotion")
    public abstract PromotionModel promotion();

    @Json(name = "items")
    public abstract List<AlbumModel> items();

    public static JsonAdapter<PromotionAlbumsModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_PromotionAlbumsModel.MoshiJsonAdapter(moshi);
    }
}
