/*
 * Writes a page of artist search results and a has-next flag to a Parcel, and rebuilds the object
 * from one. The list comes first and the flag second, on both sides.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
final class AutoValue_SearchArtistsModel extends $AutoValue_SearchArtistsModel {


    AutoValue_SearchArtistsModel(
            List<ArtistModel> artists,
            boolean hasNext) {
        super(artists, hasNext);
    }

    public static final Parcelable.Creator<AutoValue_SearchArtistsModel> CREATOR
            = new Parcelable.Creator<AutoValue_SearchArtistsModel>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_SearchArtistsModel createFromParcel(Parcel in) {
            // Reads in write order: the list, recreated with the SearchArtistsModel class loader,
            // then the flag, which is true only for the int 1.
            return new AutoValue_SearchArtistsModel(
                    in.readArrayList(SearchArtistsModel.class.getClassLoader()),
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_SearchArtistsModel[] newArray(int size) {
            return new AutoValue_SearchArtistsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(artists());
        // Stores the boolean as the int 1 or 0, because the reader turns it back with readInt() ==
        // 1.
        dest.writeInt(hasNext() ? 1 : 0);
    }
}
