/*
 * Stores a page of album search results and its has-next flag in a Parcel and reads them back: the
 * list first, then the flag as an int.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
final class AutoValue_SearchAlbumsModel extends $AutoValue_SearchAlbumsModel {


    AutoValue_SearchAlbumsModel(
            List<AlbumModel> albums,
            boolean hasNext) {
        super(albums, hasNext);
    }

    public static final Parcelable.Creator<AutoValue_SearchAlbumsModel> CREATOR
            = new Parcelable.Creator<AutoValue_SearchAlbumsModel>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_SearchAlbumsModel createFromParcel(Parcel in) {
            // The list is read first and then the flag, which is true only when the int is 1; a
            // null list comes back as null.
            return new AutoValue_SearchAlbumsModel(
                    in.readArrayList(SearchAlbumsModel.class.getClassLoader()),
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_SearchAlbumsModel[] newArray(int size) {
            return new AutoValue_SearchAlbumsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(albums());
        // The boolean is written as 1 for true and 0 for false.
        dest.writeInt(hasNext() ? 1 : 0);
    }
}
