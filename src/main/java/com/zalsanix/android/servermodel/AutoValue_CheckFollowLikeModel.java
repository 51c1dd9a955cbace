/*
 * Lets a model holding one int travel in an Android Parcel: writeToParcel stores value() and
 * CREATOR reads that same int back into a new instance.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CheckFollowLikeModel extends $AutoValue_CheckFollowLikeModel {

    public static final Parcelable.Creator<AutoValue_CheckFollowLikeModel> CREATOR
            = new Parcelable.Creator<AutoValue_CheckFollowLikeModel>() {
        @Override public AutoValue_CheckFollowLikeModel createFromParcel(Parcel in) {
            return new AutoValue_CheckFollowLikeModel(in.readInt());
        }

        @Override
        public AutoValue_CheckFollowLikeModel[] newArray(int size) {
            return new AutoValue_CheckFollowLikeModel[size];
        }
    };

    AutoValue_CheckFollowLikeModel(
            int value) {
        super(value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries only this int, so any added field needs a matching write here and
        // read in createFromParcel at the same position.
        dest.writeInt(value());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
