/*
 * Groups what the server returns for one genre: the genre entry under genre, plus lists of
 * playlists, artists, tracks and albums, each parsed by Moshi from the matching key.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

@AutoValue
public abstract class GenreItemsModel implements Parcelable{

    /**
     * The genre entry is parsed as an ArtistModel, so it uses that type's JSON keys rather than
     * GenreModel's.
     */
    @Json(name = "genre")
    public abstract ArtistModel genre();

    @Json(name = "playlists")
    public abstract List<PlaylistModel> playlists();

    @Json(name = "artists")
    public abstract List<ArtistModel> artists();

    @Json(name = "tracks")
    public abstract List<TrackModel> tracks();

    @Json(name = "albums")
    public abstract List<AlbumModel> albums();

    public static JsonAdapter<GenreItemsModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_GenreItemsModel.MoshiJsonAdapter(moshi);
    }
}
