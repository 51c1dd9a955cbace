/*
 * Describes one genre with an id, two name strings, a cover image, and counts of tracks, artists,
 * albums and followers. Each field is read by Moshi from a short JSON key such as gi or gtc, and
 * the class is Parcelable so it can be passed between components.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class GenreModel implements Parcelable {

    @Json(name = "gi")
    public abstract int id();

    @Json(name = "gn")
    public abstract String name();

    @Json(name = "gnf")
    public abstract String nameFa();

    @Json(name = "gim")
    public abstract String cover();

    @Json(name = "gtc")
    public abstract int trackCount();

    @Json(name = "gac")
    public abstract int artistCount();

    @Json(name = "galc")
    public abstract int albumCount();

    @Json(name = "gfc")
    public abstract int followerCount();

    public static JsonAdapter<GenreModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_GenreModel.MoshiJsonAdapter(moshi);
    }
}
