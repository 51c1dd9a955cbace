/*
 * Parcelable side of AlbumModel: sixteen values that mix four ints with twelve strings.
 * writeToParcel writes them in constructor order and CREATOR reads them back in the same order.
 * The values and accessors live in $AutoValue_AlbumModel, and this class only adds the parcel
 * round trip.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel layout: the values in constructor order; strings are written with Parcel.writeString,
 * which keeps null.
 */
final class AutoValue_AlbumModel extends $AutoValue_AlbumModel {

    public static final Parcelable.Creator<AutoValue_AlbumModel> CREATOR = new Parcelable.Creator<AutoValue_AlbumModel>() {
        @Override
        public AutoValue_AlbumModel createFromParcel(Parcel in) {
            // The sequence is int id, two strings, int mainArtist, two strings, int likeCount, one
            // string, int trackId, then seven strings. Each read must use the same type and
            // position as its write in writeToParcel.
            return new AutoValue_AlbumModel(
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readString(),
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_AlbumModel[] newArray(int size) {
            // Called when the platform needs an array of this type; every element starts as null.
            return new AutoValue_AlbumModel[size];
        }
    };

    AutoValue_AlbumModel(int id, String name, String nameFa, int mainArtist, String mainArtistName, String cover, int likeCount, String releaseDate, int trackId, String trackName, String trackNameFa, String trackMainArtistName, String quality64k, String quality128k, String quality320k, String trackCover) {
        super(id, name, nameFa, mainArtist, mainArtistName, cover, likeCount, releaseDate, trackId, trackName, trackNameFa, trackMainArtistName, quality64k, quality128k, quality320k, trackCover);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four int fields cannot be null: an album without a main artist or track still writes
        // whatever int the accessor returns, commonly 0. Only the twelve String fields keep null
        // through the round trip.
        dest.writeInt(id());
        dest.writeString(name());
        dest.writeString(nameFa());
        dest.writeInt(mainArtist());
        dest.writeString(mainArtistName());
        dest.writeString(cover());
        dest.writeInt(likeCount());
        dest.writeString(releaseDate());
        // trackId begins the block of track values that runs to trackCover; these eight values sit
        // after the album fields and must stay together in this order on both sides.
        dest.writeInt(trackId());
        dest.writeString(trackName());
        dest.writeString(trackNameFa());
        dest.writeString(trackMainArtistName());
        dest.writeString(quality64k());
        dest.writeString(quality128k());
        dest.writeString(quality320k());
        dest.writeString(trackCover());
    }
}
