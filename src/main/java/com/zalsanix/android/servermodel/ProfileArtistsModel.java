/*
 * Artist section of a profile response. It holds two titles, a more-items flag from "hn" and the
 * artist list under "ars". Moshi decodes it through the AutoValue-generated adapter, and the class
 * is parcelable.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

@AutoValue
public abstract class ProfileArtistsModel implements Parcelable {

    @Json(name = "ten")
    public abstract String title();

    @Json(name = "t")
    public abstract String titleFa();

    @Json(name = "hn")
    public abstract boolean hasNext();

    @Json(name = "ars")
    public abstract List<ArtistModel> artists();

    public static JsonAdapter<ProfileArtistsModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_ProfileArtistsModel.MoshiJsonAdapter(moshi);
    }

}
