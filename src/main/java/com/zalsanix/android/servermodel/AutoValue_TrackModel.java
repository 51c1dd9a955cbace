/*
 * Parcelable side of TrackModel: nineteen values that mix ints, strings and three longs.
 * writeToParcel writes them in constructor order and CREATOR reads them back in the same order.
 * The values live in $AutoValue_TrackModel.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel layout: the values in constructor order; strings are written with Parcel.writeString,
 * which keeps null.
 */
final class AutoValue_TrackModel extends $AutoValue_TrackModel {

    public static final Parcelable.Creator<AutoValue_TrackModel> CREATOR = new Parcelable.Creator<AutoValue_TrackModel>() {
        @Override
        public AutoValue_TrackModel createFromParcel(Parcel in) {
            // The order is int id, five strings, int mainArtist, six strings, ints isFeature and
            // status, longs likeCount, playCount and downloadCount, then string releaseDate. The
            // three counts must be read with readLong to match writeLong. Reading one with readInt
            // would misalign releaseDate and anything after it.
            return new AutoValue_TrackModel(
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readInt(),
                    in.readLong(),
                    in.readLong(),
                    in.readLong(),
                    in.readString());
        }

        @Override
        public AutoValue_TrackModel[] newArray(int size) {
            // Called when the platform needs an array of this type; every element starts as null.
            return new AutoValue_TrackModel[size];
        }
    };

    AutoValue_TrackModel(int id, String title, String name, String nameFa, String sortName, String mainAlbum, int mainArtist, String mainArtistName, String quality64k, String quality128k, String quality320k, String cover, String wallpaper, int isFeature, int status, long likeCount, long playCount, long downloadCount, String releaseDate) {
        super(id, title, name, nameFa, sortName, mainAlbum, mainArtist, mainArtistName, quality64k, quality128k, quality320k, cover, wallpaper, isFeature, status, likeCount, playCount, downloadCount, releaseDate);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        dest.writeString(title());
        dest.writeString(name());
        dest.writeString(nameFa());
        dest.writeString(sortName());
        dest.writeString(mainAlbum());
        dest.writeInt(mainArtist());
        dest.writeString(mainArtistName());
        dest.writeString(quality64k());
        dest.writeString(quality128k());
        dest.writeString(quality320k());
        dest.writeString(cover());
        dest.writeString(wallpaper());
        // isFeature and status are plain ints and are written as such, with no boolean conversion
        // like the ones used elsewhere.
        dest.writeInt(isFeature());
        dest.writeInt(status());
        // The counts are long on both sides, so values past the int range survive the round trip.
        dest.writeLong(likeCount());
        dest.writeLong(playCount());
        dest.writeLong(downloadCount());
        dest.writeString(releaseDate());
    }
}
