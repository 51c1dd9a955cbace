/*
 * Immutable artist record read from short JSON keys starting with a. It combines Strings, int
 * flags, a long like count and a nested SocialNetworkModel. jsonAdapter supplies the Moshi
 * adapter, and Parcelable lets it move between components.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class ArtistModel implements Parcelable {

    @Json(name = "ai")
    public abstract int id();

    @Json(name = "an")
    public abstract String name();

    @Json(name = "anf")
    public abstract String nameFa();

    @Json(name = "ab")
    public abstract String bio();

    @Json(name = "abt")
    public abstract String birthday();

    /**
     * isBand and isFeature are ints while isPodcast is a String, so each must be tested against
     * its own declared type.
     */
    @Json(name = "aib")
    public abstract int isBand();

    @Json(name = "ap")
    public abstract String image();

    @Json(name = "aw")
    public abstract String wallpaper();

    @Json(name = "aif")
    public abstract int isFeature();

    @Json(name = "aip")
    public abstract String isPodcast();

    @Json(name = "aso")
    public abstract SocialNetworkModel social();

    /**
     * likeCount is a long but followerCount is a String, so the two counts cannot be compared or
     * summed directly.
     */
    @Json(name = "al")
    public abstract long likeCount();

    @Json(name = "afc")
    public abstract String followerCount();

    public static JsonAdapter<ArtistModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_ArtistModel.MoshiJsonAdapter(moshi);
    }
}
