/*
 * Parcels one trend section: four optional strings (title, titleFa, type, sort) followed by
 * artist, track, album and playlist lists. createFromParcel reads them in the same sequence, so
 * adding or moving a field means editing both methods together. Each string carries a presence int
 * so that a null stays null, and the lists go last through writeList and readArrayList.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_TrendChildModel extends $AutoValue_TrendChildModel {

    public static final Parcelable.Creator<AutoValue_TrendChildModel> CREATOR = new Parcelable.Creator<AutoValue_TrendChildModel>() {
        @Override
        public AutoValue_TrendChildModel createFromParcel(Parcel in) {
            // The argument order must match the write order. readArrayList returns an untyped
            // list, so swapping two adjacent calls would still compile but would put, say, tracks
            // into the artists slot.
            return new AutoValue_TrendChildModel(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(TrendChildModel.class.getClassLoader()),
                    in.readArrayList(TrendChildModel.class.getClassLoader()),
                    in.readArrayList(TrendChildModel.class.getClassLoader()),
                    in.readArrayList(TrendChildModel.class.getClassLoader()));
        }

        @Override
        public AutoValue_TrendChildModel[] newArray(int size) {
            return new AutoValue_TrendChildModel[size];
        }
    };

    AutoValue_TrendChildModel(String title, String titleFa, String type, String sort, List<ArtistModel> artists, List<TrackModel> tracks, List<AlbumModel> albums, List<PlaylistModel> playlists) {
        super(title, titleFa, type, sort, artists, tracks, albums, playlists);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title());
        }
        if (titleFa() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(titleFa());
        }
        if (type() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(type());
        }
        // A null sort writes only the marker 1, while a value writes 0 and then the string.
        if (sort() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(sort());
        }
        dest.writeList(artists());
        dest.writeList(tracks());
        dest.writeList(albums());
        dest.writeList(playlists());
    }
}
