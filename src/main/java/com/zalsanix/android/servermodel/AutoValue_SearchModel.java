/*
 * Flattens a search result into an Android Parcel and rebuilds it from one. writeToParcel and the
 * CREATOR handle the fields in exactly the same order: the nullable type string, then the
 * playlist, album, track and artist lists, then the hasNext flag. Changing the order on only one
 * side would misread every field after the change.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_SearchModel extends $AutoValue_SearchModel {

    public static final Parcelable.Creator<AutoValue_SearchModel> CREATOR = new Parcelable.Creator<AutoValue_SearchModel>() {
        @Override
        public AutoValue_SearchModel createFromParcel(Parcel in) {
            return new AutoValue_SearchModel(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(SearchModel.class.getClassLoader()),
                    in.readArrayList(SearchModel.class.getClassLoader()),
                    in.readArrayList(SearchModel.class.getClassLoader()),
                    in.readArrayList(SearchModel.class.getClassLoader()),
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_SearchModel[] newArray(int size) {
            return new AutoValue_SearchModel[size];
        }
    };

    AutoValue_SearchModel(String type, List<PlaylistModel> playlists, List<AlbumModel> albums, List<TrackModel> tracks, List<ArtistModel> artists, boolean hasNext) {
        super(type, playlists, albums, tracks, artists, hasNext);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A leading int marks presence: 1 means null and nothing follows, while 0 means a string
        // follows. createFromParcel reads a string only when it sees 0.
        if (type() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(type());
        }
        dest.writeList(playlists());
        dest.writeList(albums());
        dest.writeList(tracks());
        dest.writeList(artists());
        dest.writeInt(hasNext() ? 1 : 0);
    }
}
