/*
 * Parcelable side of NativeBannerModel: ten strings, all written with writeString and read back
 * with readString in constructor order. Null strings survive the round trip. The values live in
 * $AutoValue_NativeBannerModel, and this class adds only the parcel code.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel layout: the values in constructor order; strings are written with Parcel.writeString,
 * which keeps null.
 */
final class AutoValue_NativeBannerModel extends $AutoValue_NativeBannerModel {

    public static final Parcelable.Creator<AutoValue_NativeBannerModel> CREATOR = new Parcelable.Creator<AutoValue_NativeBannerModel>() {
        @Override
        public AutoValue_NativeBannerModel createFromParcel(Parcel in) {
            // Ten readString calls in constructor order. Every slot has the same type, so the
            // order of these calls is the only thing that keeps neighbouring fields apart, such as
            // targetImgBanner and targetImgLargeBanner, or targetUrl and targetUrl2.
            return new AutoValue_NativeBannerModel(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_NativeBannerModel[] newArray(int size) {
            // Called when the platform needs an array of this type; every element starts as null.
            return new AutoValue_NativeBannerModel[size];
        }
    };

    AutoValue_NativeBannerModel(String url, String targetType, String targetImg, String targetImgBanner, String targetImgLargeBanner, String targetImgMediumRectangle, String targetImgFullBanner, String targetImgLeaderBoard, String targetUrl, String targetUrl2) {
        super(url, targetType, targetImg, targetImgBanner, targetImgLargeBanner, targetImgMediumRectangle, targetImgFullBanner, targetImgLeaderBoard, targetUrl, targetUrl2);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first write must stay url to match the first readString in createFromParcel; a field
        // added to the model has to be added at the same position on both sides.
        dest.writeString(url());
        dest.writeString(targetType());
        dest.writeString(targetImg());
        dest.writeString(targetImgBanner());
        dest.writeString(targetImgLargeBanner());
        dest.writeString(targetImgMediumRectangle());
        dest.writeString(targetImgFullBanner());
        dest.writeString(targetImgLeaderBoard());
        dest.writeString(targetUrl());
        dest.writeString(targetUrl2());
    }
}
