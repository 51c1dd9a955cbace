/*
 * Describes one promotion block: its id, names, cover, description, position, counts, type and
 * view type. One model carries separate lists for tracks, playlists, artists, albums, specials and
 * genres, plus optional banner data. Moshi decodes it through the AutoValue-generated adapter, and
 * createSlide builds a local instance that holds only artists.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

@AutoValue

public abstract class PromotionModel implements Parcelable {

    @Json(name = "pi")
    public abstract int id();

    @Json(name = "pn")
    public abstract String name();

    @Json(name = "pnf")
    public abstract String nameFa();

    @Json(name = "pfi")
    public abstract String cover();

    @Json(name = "pd")
    public abstract String description();

    @Json(name = "pp")
    public abstract String position();

    @Json(name = "pc")
    public abstract int count();

    /**
     * Has an int type, and is separate from the boolean hasNextPage read under its own key.
     */
    @Json(name = "ph")
    public abstract int hasMore();

    @Json(name = "pt")
    public abstract String type();

    @Json(name = "vi")
    public abstract String viewType();

    @Json(name = "tracks")
    public abstract List<TrackModel> tracks();

    @Json(name = "playlists")
    public abstract List<PlaylistModel> playlists();

    @Json(name = "artists")
    public abstract List<ArtistModel> artists();

    @Json(name = "albums")
    public abstract List<AlbumModel> albums();

    @Json(name = "specials")
    public abstract List<TrackModel> specials();

    @Json(name = "data")
    public abstract NativeBannerModel data();

    @Json(name = "hasNextPage")
    public abstract boolean hasNextPage();

    @Json(name = "genres")
    public abstract List<GenreModel> genres();


    public static JsonAdapter<PromotionModel> jsonAdapter(Moshi moshi) {
        return new $AutoValue_PromotionModel.MoshiJsonAdapter(moshi);
    }

    /**
     * Builds an in-app promotion that wraps only the given artists. Its strings are empty except
     * "slide" and "list", its numbers are 0 and its flag is false. All other lists and the banner
     * data are null, so readers must check for null before using them. The arguments are
     * positional, so adding or reordering properties requires changing this call.
     */
    public static PromotionModel createSlide(List<ArtistModel> artistModelList){
        return new AutoValue_PromotionModel(0 , "" , "" , "",""
                ,"" , "slide" ,0 ,0 ,"list" , false , null, null , null , null ,artistModelList,null,null);
    }
}
