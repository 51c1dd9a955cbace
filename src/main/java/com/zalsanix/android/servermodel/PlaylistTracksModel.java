/*
 * Immutable, parcelable response that pairs one playlist with a list of its tracks. The generated
 * Moshi adapter reads them from the keys "playlist" and "tracks".
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

@AutoValue
public abstract class PlaylistTracksModel implements Parcelable{

    @Json(name = "playlist")
    public abstract PlaylistModel playlist();

    @Json(name = "tracks")
    public abstract List<TrackModel> tracks();

    public static JsonAdapter<PlaylistTracksModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_PlaylistTracksModel.MoshiJsonAdapter(moshi);
    }

}
