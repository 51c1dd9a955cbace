/*
 * Parcelable side of ForceUpdateModel: fifteen values made of ints, strings and one boolean. The
 * boolean is written as an int because it is stored that way here. CREATOR reads everything back
 * in constructor order, while the values themselves live in $AutoValue_ForceUpdateModel.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel layout: the values in constructor order; strings are written with Parcel.writeString,
 * which keeps null.
 */
final class AutoValue_ForceUpdateModel extends $AutoValue_ForceUpdateModel {

    public static final Parcelable.Creator<AutoValue_ForceUpdateModel> CREATOR = new Parcelable.Creator<AutoValue_ForceUpdateModel>() {
        @Override
        public AutoValue_ForceUpdateModel createFromParcel(Parcel in) {
            // The fourth read turns the int back into needUpdate: only 1 gives true, so the 1 or 0
            // written by writeToParcel round-trips exactly. After that come int yourVersion, two
            // strings, five ints ending with inIran, and three strings.
            return new AutoValue_ForceUpdateModel(
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 1,
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_ForceUpdateModel[] newArray(int size) {
            // Called when the platform needs an array of this type; every element starts as null.
            return new AutoValue_ForceUpdateModel[size];
        }
    };

    AutoValue_ForceUpdateModel(int lastVersion, String directUrl, String googlePlayUrl, boolean needUpdate, int yourVersion, String title, String description, int playlistCount, int activeMediumAds, int numberOfAds, int numberOfEmptyAds, int inIran, String url, String shareEn, String shareFa) {
        super(lastVersion, directUrl, googlePlayUrl, needUpdate, yourVersion, title, description, playlistCount, activeMediumAds, numberOfAds, numberOfEmptyAds, inIran, url, shareEn, shareFa);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(lastVersion());
        dest.writeString(directUrl());
        dest.writeString(googlePlayUrl());
        // Writes the boolean as 1 or 0, matching the "== 1" test in createFromParcel.
        dest.writeInt(needUpdate() ? 1 : 0);
        dest.writeInt(yourVersion());
        dest.writeString(title());
        dest.writeString(description());
        dest.writeInt(playlistCount());
        dest.writeInt(activeMediumAds());
        dest.writeInt(numberOfAds());
        dest.writeInt(numberOfEmptyAds());
        // inIran is an int, not a boolean, so whatever value it holds is written and read back
        // unchanged.
        dest.writeInt(inIran());
        dest.writeString(url());
        dest.writeString(shareEn());
        dest.writeString(shareFa());
    }
}
