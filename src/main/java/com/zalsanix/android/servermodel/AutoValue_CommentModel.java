/*
 * Flattens a comment model into an Android Parcel and rebuilds it, writing the nine fields in
 * constructor order. Each String is preceded by an int flag, 1 for null and 0 when the string
 * follows. createFromParcel checks that flag before reading a string, so both methods must keep
 * exactly the same sequence.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_CommentModel extends $AutoValue_CommentModel {

    public static final Parcelable.Creator<AutoValue_CommentModel> CREATOR
            = new Parcelable.Creator<AutoValue_CommentModel>() {
        @Override public AutoValue_CommentModel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, which lets this one expression read values
            // in the order they were written. For example, userName null and content "ok" are
            // stored as 1, then 0 and "ok", and come back as null and "ok".
            return new AutoValue_CommentModel(in.readInt(), in.readInt(), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt(), in.readInt(), in.readLong(), in.readInt() == 0 ? in.readString() : null, in.readInt());
        }

        @Override
        public AutoValue_CommentModel[] newArray(int size) {
            return new AutoValue_CommentModel[size];
        }
    };

    AutoValue_CommentModel(
            int id,
            int userId,
            String userName,
            String content,
            int likeCount,
            int unlikeCount,
            long date,
            String userAvatar,
            int parentId) {
        super(id, userId, userName, content, likeCount, unlikeCount, date, userAvatar, parentId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        dest.writeInt(userId());
        if (userName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(userName());
        }
        if (content() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(content());
        }
        dest.writeInt(likeCount());
        dest.writeInt(unlikeCount());
        // date is the only long, so it must be read with readLong at the same position or every
        // later value shifts.
        dest.writeLong(date());
        if (userAvatar() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(userAvatar());
        }
        dest.writeInt(parentId());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }
}
