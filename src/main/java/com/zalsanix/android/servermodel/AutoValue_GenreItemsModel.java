/*
 * Sends a genre together with its related tracks, playlists, albums and artists through an Android
 * Parcel. The genre goes as a nested Parcelable and each list goes through writeList.
 * createFromParcel reads them back in the same order, using GenreItemsModel's class loader to
 * locate the element classes.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_GenreItemsModel extends $AutoValue_GenreItemsModel {

    public static final Parcelable.Creator<AutoValue_GenreItemsModel> CREATOR
            = new Parcelable.Creator<AutoValue_GenreItemsModel>() {
        @Override
        public AutoValue_GenreItemsModel createFromParcel(Parcel in) {
            // readArrayList returns an untyped list that is passed straight into the typed
            // parameters with no element check. The cast of readParcelable's result to ArtistModel
            // assumes the nested object written first.
            return new AutoValue_GenreItemsModel(
                    (ArtistModel) in.readParcelable(GenreItemsModel.class.getClassLoader()),
                    in.readArrayList(GenreItemsModel.class.getClassLoader()),
                    in.readArrayList(GenreItemsModel.class.getClassLoader()),
                    in.readArrayList(GenreItemsModel.class.getClassLoader()),
                    in.readArrayList(GenreItemsModel.class.getClassLoader()));
        }

        @Override
        public AutoValue_GenreItemsModel[] newArray(int size) {
            return new AutoValue_GenreItemsModel[size];
        }
    };

    AutoValue_GenreItemsModel(
            ArtistModel genre,
            List<TrackModel> tracks,
            List<PlaylistModel> playlists,
            List<AlbumModel> albums,
            List<ArtistModel> artists) {
        super(genre, tracks, playlists, albums, artists);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed on so the nested genre writes itself with the same context as its
        // container.
        dest.writeParcelable(genre(), flags);
        dest.writeList(tracks());
        dest.writeList(playlists());
        dest.writeList(albums());
        dest.writeList(artists());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
