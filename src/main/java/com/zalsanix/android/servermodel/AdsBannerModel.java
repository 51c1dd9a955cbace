/*
 * Immutable banner entry made of one int id and eight Strings, each read from the JSON key named
 * in its annotation. It can be passed through a Parcel.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class AdsBannerModel implements Parcelable {

    @Json(name = "i")
    public abstract int id();

    @Json(name = "color")
    public abstract String color();

    @Json(name = "line1")
    public abstract String line1();

    @Json(name = "line2")
    public abstract String line2();

    @Json(name = "image")
    public abstract String image();

    @Json(name = "icon")
    public abstract String icon();

    @Json(name = "target")
    public abstract String target();

    @Json(name = "type")
    public abstract String type();

    @Json(name = "position")
    public abstract String position();

    /**
     * Returns the adapter that maps the annotated JSON keys onto these accessors. Only id uses a
     * key that differs from its accessor name, namely i.
     */
    public static JsonAdapter<AdsBannerModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_AdsBannerModel.MoshiJsonAdapter(moshi);
    }
}
