/*
 * Search result page for playlists. It holds a more-results flag read from "hm" and the playlist
 * list. Moshi decodes it through the AutoValue-generated adapter.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

@AutoValue
public abstract class SearchPlaylistsModel implements Parcelable {

    @Json(name = "hm")
    public abstract boolean hasNext();

    @Json(name = "playlists")
    public abstract List<PlaylistModel> playlists();

    public static JsonAdapter<SearchPlaylistsModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_SearchPlaylistsModel.MoshiJsonAdapter(moshi);
    }
}
