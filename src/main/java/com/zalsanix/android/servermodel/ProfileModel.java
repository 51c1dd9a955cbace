/*
 * Whole profile response. It combines the user data with five sections for tracks, playlists,
 * albums, artists and genres. Each section is itself an AutoValue model, so Moshi decodes the
 * nested objects with their own generated adapters.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class ProfileModel implements Parcelable {

    @Json(name = "u")
    public abstract LoginModel user();

    @Json(name = "t")
    public abstract ProfileTracksModel track();

    @Json(name = "p")
    public abstract ProfilePlaylistsModel playlist();

    @Json(name = "al")
    public abstract ProfileAlbumsModel album();


    @Json(name = "ar")
    public abstract ProfileArtistsModel artist();

    @Json(name = "g")
    public abstract ProfileGenresModel genre();

    public static JsonAdapter<ProfileModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_ProfileModel.MoshiJsonAdapter(moshi);
    }

}
