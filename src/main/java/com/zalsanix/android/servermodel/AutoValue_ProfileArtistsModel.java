/*
 * Copies a page of artists, a has-next flag and two nullable titles into a Parcel, and reads them
 * back in the same fixed order. createFromParcel and writeToParcel share that layout, so a change
 * to one must be made in the other as well.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
final class AutoValue_ProfileArtistsModel extends $AutoValue_ProfileArtistsModel {


    AutoValue_ProfileArtistsModel(
            List<ArtistModel> artists,
            boolean hasNext,
            String titleFa,
            String title) {
        super(artists, hasNext, titleFa, title);
    }

    public static final Parcelable.Creator<AutoValue_ProfileArtistsModel> CREATOR
            = new Parcelable.Creator<AutoValue_ProfileArtistsModel>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_ProfileArtistsModel createFromParcel(Parcel in) {
            // The arguments are read left to right, matching the write order. The list, the flag
            // as 1 or 0, then each title as a marker int followed by a string only when the marker
            // is 0.
            return new AutoValue_ProfileArtistsModel(
                    in.readArrayList(ProfileArtistsModel.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_ProfileArtistsModel[] newArray(int size) {
            return new AutoValue_ProfileArtistsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If the list is null, writeList records that, and readArrayList then gives null back
        // instead of an empty list.
        dest.writeList(artists());
        dest.writeInt(hasNext() ? 1 : 0);
        // The marker int lets a null title round-trip as null instead of failing or turning into
        // text; 1 is written for null, and 0 is written before an actual string.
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
