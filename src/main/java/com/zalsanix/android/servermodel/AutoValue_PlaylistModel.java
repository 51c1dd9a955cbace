/*
 * Parcelable side of PlaylistModel: an int id, five strings, then five ints. writeToParcel writes
 * them in constructor order and CREATOR reads them back in the same order. The values live in
 * $AutoValue_PlaylistModel.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel layout: the values in constructor order; strings are written with Parcel.writeString,
 * which keeps null.
 */
final class AutoValue_PlaylistModel extends $AutoValue_PlaylistModel {

    public static final Parcelable.Creator<AutoValue_PlaylistModel> CREATOR = new Parcelable.Creator<AutoValue_PlaylistModel>() {
        @Override
        public AutoValue_PlaylistModel createFromParcel(Parcel in) {
            // The layout is one int, five strings, then status, tracksCount, owner, likesCount and
            // followersCount as ints. A read of the wrong width or type at any position shifts
            // every value after it.
            return new AutoValue_PlaylistModel(
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt());
        }

        @Override
        public AutoValue_PlaylistModel[] newArray(int size) {
            // Called when the platform needs an array of this type; every element starts as null.
            return new AutoValue_PlaylistModel[size];
        }
    };

    AutoValue_PlaylistModel(int id, String name, String nameFa, String cover, String icon, String color, int status, int tracksCount, int owner, int likesCount, int followersCount) {
        super(id, name, nameFa, cover, icon, color, status, tracksCount, owner, likesCount, followersCount);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        dest.writeString(name());
        dest.writeString(nameFa());
        dest.writeString(cover());
        dest.writeString(icon());
        dest.writeString(color());
        // The trailing five ints are written back to back, so their order alone keeps counts such
        // as likesCount and followersCount from trading places.
        dest.writeInt(status());
        dest.writeInt(tracksCount());
        dest.writeInt(owner());
        dest.writeInt(likesCount());
        dest.writeInt(followersCount());
    }
}
