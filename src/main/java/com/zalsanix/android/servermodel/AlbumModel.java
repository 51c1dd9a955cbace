/*
 * Immutable record read from short JSON keys. Album fields sit under keys starting with l, and a
 * single track's fields sit under keys starting with t. It holds ints for ids and counts, and
 * Strings for names, dates and media links.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class AlbumModel implements Parcelable {

    @Json(name = "li")
    public abstract int id();

    @Json(name = "ln")
    public abstract String name();

    @Json(name = "lnf")
    public abstract String nameFa();

    @Json(name = "lc")
    public abstract String cover();

    @Json(name = "ll")
    public abstract int likeCount();

    @Json(name = "lrd")
    public abstract String releaseDate();

    /**
     * The digits in the keys do not follow bitrate order: tm1 maps to quality128k, tm3 to
     * quality320k and tm6 to quality64k.
     */
    @Json(name = "tm1")
    public abstract String quality128k();

    @Json(name = "tm3")
    public abstract String quality320k();

    @Json(name = "tm6")
    public abstract String quality64k();

    @Json(name = "tc")
    public abstract String trackCover();

    @Json(name = "tn")
    public abstract String trackName();

    @Json(name = "tnf")
    public abstract String trackNameFa();

    /**
     * Together with the tc, tn, tnf and tman keys, this lets a single object carry one track's
     * data alongside the album's.
     */
    @Json(name = "ti")
    public abstract int trackId();

    @Json(name = "tman")
    public abstract String trackMainArtistName();

    @Json(name = "lm")
    public abstract int mainArtist();

    @Json(name = "lmn")
    public abstract String mainArtistName();

    public static JsonAdapter<AlbumModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_AlbumModel.MoshiJsonAdapter(moshi);
    }
}
