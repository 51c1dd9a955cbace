/*
 * Writes a page of playlists, a has-next flag and two titles to a Parcel, and rebuilds an instance
 * from one. Because a Parcel is read strictly in sequence, writeToParcel and createFromParcel must
 * keep the same field order.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
final class AutoValue_ProfilePlaylistsModel extends $AutoValue_ProfilePlaylistsModel {


    AutoValue_ProfilePlaylistsModel(
            List<PlaylistModel> playlists,
            boolean hasNext,
            String titleFa,
            String title) {
        super(playlists, hasNext, titleFa, title);
    }

    public static final Parcelable.Creator<AutoValue_ProfilePlaylistsModel> CREATOR
            = new Parcelable.Creator<AutoValue_ProfilePlaylistsModel>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_ProfilePlaylistsModel createFromParcel(Parcel in) {
            // The reads match the writes in order: the list, then the flag, which is true only
            // when the int is 1, then two titles, each read as a string only after a 0 marker.
            return new AutoValue_ProfilePlaylistsModel(
                    in.readArrayList(ProfilePlaylistsModel.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_ProfilePlaylistsModel[] newArray(int size) {
            return new AutoValue_ProfilePlaylistsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(playlists());
        // A boolean is written as the int 1 or 0 so that readInt can restore it.
        dest.writeInt(hasNext() ? 1 : 0);
        // A null title writes only the marker 1. A present title writes 0 followed by the text, so
        // "Chill" becomes 0, "Chill".
        if (titleFa() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(titleFa());
        }
        if (title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title());
        }
    }
}
