/*
 * Combined search response. It holds a more-results flag from "hm", a type string and four lists
 * for tracks, artists, playlists and albums. The same "hm" key is used by the single-kind search
 * models.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

@AutoValue
public abstract class SearchModel implements Parcelable {

    @Json(name = "hm")
    public abstract boolean hasNext();

    @Json(name = "type")
    public abstract String type();

    @Json(name = "tracks")
    public abstract List<TrackModel> tracks();

    @Json(name = "artists")
    public abstract List<ArtistModel> artists();

    @Json(name = "playlists")
    public abstract List<PlaylistModel> playlists();

    @Json(name = "albums")
    public abstract List<AlbumModel> albums();

    public static JsonAdapter<SearchModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_SearchModel.MoshiJsonAdapter(moshi);
    }
}
