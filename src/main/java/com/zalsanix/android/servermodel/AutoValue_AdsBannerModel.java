/*
 * Parcelable side of AdsBannerModel: an int id followed by eight strings. writeToParcel writes
 * them and CREATOR reads them back in the same sequence. The values and accessors live in
 * $AutoValue_AdsBannerModel; this class adds only the parcel round trip.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel layout: the values in constructor order; strings are written with Parcel.writeString,
 * which keeps null.
 */
final class AutoValue_AdsBannerModel extends $AutoValue_AdsBannerModel {

    public static final Parcelable.Creator<AutoValue_AdsBannerModel> CREATOR = new Parcelable.Creator<AutoValue_AdsBannerModel>() {
        @Override
        public AutoValue_AdsBannerModel createFromParcel(Parcel in) {
            // A Parcel carries no field names, so the reads must match writeToParcel in both order
            // and type. Swapping two readString calls would silently swap, for example, line1 and
            // line2.
            return new AutoValue_AdsBannerModel(
                    in.readInt(),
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
        public AutoValue_AdsBannerModel[] newArray(int size) {
            // Called when the platform needs an array of this type; every element starts as null.
            return new AutoValue_AdsBannerModel[size];
        }
    };

    AutoValue_AdsBannerModel(int id, String line1, String line2, String image, String icon, String target, String color, String position, String type) {
        super(id, line1, line2, image, icon, target, color, position, type);
    }

    @Override
    public int describeContents() {
        // 0 tells the platform the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is a primitive int, so it always arrives with a value; only the String fields can
        // come back null.
        dest.writeInt(id());
        dest.writeString(line1());
        dest.writeString(line2());
        dest.writeString(image());
        dest.writeString(icon());
        dest.writeString(target());
        dest.writeString(color());
        dest.writeString(position());
        dest.writeString(type());
    }
}
