/*
 * Holds track data decoded by Moshi from short JSON keys, and also serves as an ObjectBox entity.
 * AutoValue supplies the immutable value implementation and Parcelable support. The mutable ids
 * field, the playlists relation and the store reference serve the database side. create builds a
 * track from local data rather than from a server response.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;

@AutoValue
@Entity
public abstract class TrackModel implements Parcelable {

    /**
     * Database id, kept apart from the server id(). It stays 0 until the entity is first stored.
     */
    private long ids;

    public long getIds() {
        return ids;
    }

    public void setIds(long ids) {
        this.ids = ids;
    }

    @Json(name = "ti")
    public abstract int id();

    @Json(name = "tn")
    public abstract String name();

    @Json(name = "tnf")
    public abstract String nameFa();

    @Json(name = "tma")
    public abstract String mainAlbum();

    @Json(name = "tmai")
    public abstract int mainArtist();

    @Json(name = "tman")
    public abstract String mainArtistName();

    @Json(name = "tc")
    public abstract String cover();

    @Json(name = "tw")
    public abstract String wallpaper();

    @Json(name = "ts")
    public abstract int status();

    @Json(name = "tp")
    public abstract long playCount();

    @Json(name = "tli")
    public abstract long likeCount();

    @Json(name = "tdw")
    public abstract long downloadCount();

    @Json(name = "tif")
    public abstract int isFeature();

    @Json(name = "trd")
    public abstract String releaseDate();

    @Json(name = "tt")
    public abstract String title();

    @Json(name = "tsn")
    public abstract String sortName();

    @Json(name = "tm1")
    public abstract String quality128k();

    @Json(name = "tm3")
    public abstract String quality320k();

    @Json(name = "tm6")
    public abstract String quality64k();

    /**
     * Other side of the many-to-many link with PlaylistModel, whose cursor applies its tracks
     * relation on put.
     */
    ToMany<PlaylistModel> playlists;

    /**
     * Transient, so it is neither serialized nor parcelled. It is needed for database access
     * through the relation.
     */
    transient io.objectbox.BoxStore __boxStore;

    public static JsonAdapter<TrackModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_TrackModel.MoshiJsonAdapter(moshi);
    }

    /**
     * Builds a track from local data. title and path fill three string properties each, unspecified strings are
     * empty, counts are zero, and "offline" fills one string. Arguments are positional, so any
     * property change means updating this call.
     */
    public static TrackModel create(int id , String path , String title , String mainArtistName ,String mainAlbum , String cover , int status){
        // The database ids is not passed and stays 0. ObjectBox therefore treats the track as new
        // and assigns an id on its first put.
        return new AutoValue_TrackModel(id , title , title , title , "" , mainAlbum ,0 , mainArtistName ,
                path , path , path , cover , "" , 0 , status , 0L , 0L , 0L , "offline");
    }

}
