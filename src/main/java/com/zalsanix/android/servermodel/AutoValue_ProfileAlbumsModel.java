/*
 * Copies a page of albums, its has-next flag and two optional titles into an Android Parcel, and
 * rebuilds an instance from that Parcel. A Parcel holds no field names, so writeToParcel and the
 * CREATOR's createFromParcel must handle the fields in the same order.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
final class AutoValue_ProfileAlbumsModel extends $AutoValue_ProfileAlbumsModel {


    AutoValue_ProfileAlbumsModel(
            List<AlbumModel> albums,
            boolean hasNext,
            String titleFa,
            String title) {
        super(albums, hasNext, titleFa, title);
    }

    // The Android framework looks up this static CREATOR by its exact name when it unparcels the
    // object, so it must stay public, static and named CREATOR.
    public static final Parcelable.Creator<AutoValue_ProfileAlbumsModel> CREATOR
            = new Parcelable.Creator<AutoValue_ProfileAlbumsModel>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_ProfileAlbumsModel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads happen in the same order as
            // the writes; a title's string is read only when its marker int is 0.
            return new AutoValue_ProfileAlbumsModel(
                    in.readArrayList(ProfileAlbumsModel.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_ProfileAlbumsModel[] newArray(int size) {
            return new AutoValue_ProfileAlbumsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(albums());
        dest.writeInt(hasNext() ? 1 : 0);
        // Marker 1 means null and no string follows. For titleFa null and title "Pop", the values
        // after the list are hasNext, 1, 0, "Pop".
        if (titleFa() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(titleFa());
        }
        if (title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title());
        }
    }
}
