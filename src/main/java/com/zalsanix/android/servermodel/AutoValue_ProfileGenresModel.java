/*
 * Puts a page of genres, a has-next flag and two titles that may be null into a Parcel, and
 * rebuilds the object from it. The CREATOR reads exactly the sequence that writeToParcel writes,
 * so both sides must change together.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
final class AutoValue_ProfileGenresModel extends $AutoValue_ProfileGenresModel {


    AutoValue_ProfileGenresModel(
            List<GenreModel> genres,
            boolean hasNext,
            String titleFa,
            String title) {
        super(genres, hasNext, titleFa, title);
    }

    public static final Parcelable.Creator<AutoValue_ProfileGenresModel> CREATOR
            = new Parcelable.Creator<AutoValue_ProfileGenresModel>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_ProfileGenresModel createFromParcel(Parcel in) {
            // readArrayList uses the ProfileGenresModel class loader to recreate the list
            // elements. The boolean comes back true only for the int 1, and each title string is
            // read only after a 0 marker.
            return new AutoValue_ProfileGenresModel(
                    in.readArrayList(ProfileGenresModel.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_ProfileGenresModel[] newArray(int size) {
            return new AutoValue_ProfileGenresModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(genres());
        // The boolean is stored as an int: 1 for true, 0 for false.
        dest.writeInt(hasNext() ? 1 : 0);
        // Writes 1 and nothing else for a null title, or 0 and then the text. For example, titleFa
        // "Rock" and title null produce 0, "Rock", 1.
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
