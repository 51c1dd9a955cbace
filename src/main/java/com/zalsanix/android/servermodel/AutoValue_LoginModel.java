/*
 * Writes login data to an Android Parcel and rebuilds it: an int userId, five nullable strings,
 * then two ints. Each string is guarded by an int flag that is 1 when null and 0 when a string
 * follows, so the reader knows whether to read text.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LoginModel extends $AutoValue_LoginModel {

    public static final Parcelable.Creator<AutoValue_LoginModel> CREATOR
            = new Parcelable.Creator<AutoValue_LoginModel>() {
        @Override public AutoValue_LoginModel createFromParcel(Parcel in) {
            // Reads run in write order. For example, a missing email and language appear as 1, 1
            // and yield null for both. The two final ints are the values written by
            // isAllowNotification and isAutoPlay.
            return new AutoValue_LoginModel(in.readInt(), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt(), in.readInt());
        }

        @Override
        public AutoValue_LoginModel[] newArray(int size) {
            return new AutoValue_LoginModel[size];
        }
    };

    AutoValue_LoginModel(
            int userId,
            String name,
            String token,
            String avatar,
            String email,
            String language,
            int allowNotification,
            int autoPlay) {
        super(userId, name, token, avatar, email, language, allowNotification, autoPlay);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId());
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        if (token() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(token());
        }
        if (avatar() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(avatar());
        }
        if (email() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(email());
        }
        if (language() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(language());
        }
        // These accessors return ints, not booleans, so they are stored with writeInt and reach
        // the constructor as allowNotification and autoPlay.
        dest.writeInt(isAllowNotification());
        dest.writeInt(isAutoPlay());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
