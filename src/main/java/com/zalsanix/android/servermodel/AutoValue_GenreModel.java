/*
 * Writes a genre model into an Android Parcel and reads it back. It covers an int id, three
 * nullable strings and four int counts, kept in constructor order. A null string is marked by an
 * int 1, and a present one by an int 0 followed by the string.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_GenreModel extends $AutoValue_GenreModel {

    public static final Parcelable.Creator<AutoValue_GenreModel> CREATOR
            = new Parcelable.Creator<AutoValue_GenreModel>() {
        @Override public AutoValue_GenreModel createFromParcel(Parcel in) {
            // The flags are consumed in write order. For example, name "Pop", nameFa null and
            // cover "c" are read from 0 "Pop", 1, 0 "c". The four trailing readInt calls then fill
            // trackCount, albumCount, artistCount and followerCount in that order.
            return new AutoValue_GenreModel(in.readInt(), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public AutoValue_GenreModel[] newArray(int size) {
            return new AutoValue_GenreModel[size];
        }
    };

    AutoValue_GenreModel(
            int id,
            String name,
            String nameFa,
            String cover,
            int trackCount,
            int albumCount,
            int artistCount,
            int followerCount) {
        super(id, name, nameFa, cover, trackCount, albumCount, artistCount, followerCount);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        if (nameFa() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(nameFa());
        }
        if (cover() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(cover());
        }
        // The counts follow the strings, so a string written without its flag would shift these
        // reads.
        dest.writeInt(trackCount());
        dest.writeInt(albumCount());
        dest.writeInt(artistCount());
        dest.writeInt(followerCount());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
