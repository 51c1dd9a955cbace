/*
 * Search result page for tracks. It holds a more-results flag read from "hm" and the track list.
 * Moshi decodes it through the AutoValue-generated adapter.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

@AutoValue
public abstract class SearchTracksModel implements Parcelable {

    @Json(name = "hm")
    public abstract boolean hasNext();

    @Json(name = "tracks")
    public abstract List<TrackModel> tracks();

    public static JsonAdapter<SearchTracksModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_SearchTracksModel.MoshiJsonAdapter(moshi);
    }
}
