/*
 * Moves a page of tracks, a has-next flag and two titles that may be null through an Android
 * Parcel. The fixed order (list, flag, titleFa, title) is shared by writeToParcel and
 * createFromParcel, and nothing else in the stream marks where each field is.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
final class AutoValue_ProfileTracksModel extends $AutoValue_ProfileTracksModel {


    AutoValue_ProfileTracksModel(
            List<TrackModel> tracks,
            boolean hasNext,
            String titleFa,
            String title) {
        super(tracks, hasNext, titleFa, title);
    }

    public static final Parcelable.Creator<AutoValue_ProfileTracksModel> CREATOR
            = new Parcelable.Creator<AutoValue_ProfileTracksModel>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_ProfileTracksModel createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the four fields are read in the same order
            // they were written. A title's string is read only when its marker int is 0; a marker
            // of 1 gives null.
            return new AutoValue_ProfileTracksModel(
                    in.readArrayList(ProfileTracksModel.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_ProfileTracksModel[] newArray(int size) {
            return new AutoValue_ProfileTracksModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element by type; the TrackModel entries are read back later
        // through the ProfileTracksModel class loader.
        dest.writeList(tracks());
        dest.writeInt(hasNext() ? 1 : 0);
        // Writing 1 for null without a string means the reader must not call readString in that
        // case.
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
