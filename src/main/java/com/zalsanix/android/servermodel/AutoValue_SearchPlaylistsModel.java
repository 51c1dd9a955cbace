/*
 * Writes and reads a page of playlist search results through an Android Parcel: first the playlist
 * list, then hasNext as an int. The CREATOR reads them in that same order, so both sides must
 * change together.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_SearchPlaylistsModel extends $AutoValue_SearchPlaylistsModel {

    public static final Parcelable.Creator<AutoValue_SearchPlaylistsModel> CREATOR = new Parcelable.Creator<AutoValue_SearchPlaylistsModel>() {
        @Override
        public AutoValue_SearchPlaylistsModel createFromParcel(Parcel in) {
            return new AutoValue_SearchPlaylistsModel(
                    in.readArrayList(SearchPlaylistsModel.class.getClassLoader()),
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_SearchPlaylistsModel[] newArray(int size) {
            return new AutoValue_SearchPlaylistsModel[size];
        }
    };

    AutoValue_SearchPlaylistsModel(List<PlaylistModel> playlists, boolean hasNext) {
        super(playlists, hasNext);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(playlists());
        // Booleans are written as 1 or 0. Reading treats only 1 as true, so any other int comes
        // back false.
        dest.writeInt(hasNext() ? 1 : 0);
    }
}
