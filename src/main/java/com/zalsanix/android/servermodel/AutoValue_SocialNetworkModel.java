/*
 * Parcels four optional strings, telegram, instagram, facebook and twitter, and rebuilds them in
 * that order. Each field is written as a presence int, followed by the string only when the int is
 * 0. This lets a null survive the round trip instead of being misread.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SocialNetworkModel extends $AutoValue_SocialNetworkModel {

    public static final Parcelable.Creator<AutoValue_SocialNetworkModel> CREATOR = new Parcelable.Creator<AutoValue_SocialNetworkModel>() {
        @Override
        public AutoValue_SocialNetworkModel createFromParcel(Parcel in) {
            // Each argument reads its own presence int, and Java evaluates arguments left to
            // right, so this order must mirror writeToParcel: the first pair is telegram and the
            // last is twitter.
            return new AutoValue_SocialNetworkModel(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_SocialNetworkModel[] newArray(int size) {
            return new AutoValue_SocialNetworkModel[size];
        }
    };

    AutoValue_SocialNetworkModel(String telegram, String instagram, String facebook, String twitter) {
        super(telegram, instagram, facebook, twitter);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, a null telegram writes just 1, while a set one writes 0 and then the
        // string.
        if (telegram() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(telegram());
        }
        if (instagram() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(instagram());
        }
        if (facebook() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(facebook());
        }
        if (twitter() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(twitter());
        }
    }
}
