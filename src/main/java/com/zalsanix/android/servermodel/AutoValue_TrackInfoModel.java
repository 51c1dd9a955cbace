/*
 * Parcels a track's id, lyrics and description and restores them through the CREATOR. The id is a
 * plain int with no presence marker because it cannot be null. Each of the two strings carries a
 * marker, so reading takes the id first and then two marker-and-string pairs.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TrackInfoModel extends $AutoValue_TrackInfoModel {

    public static final Parcelable.Creator<AutoValue_TrackInfoModel> CREATOR = new Parcelable.Creator<AutoValue_TrackInfoModel>() {
        @Override
        public AutoValue_TrackInfoModel createFromParcel(Parcel in) {
            return new AutoValue_TrackInfoModel(
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_TrackInfoModel[] newArray(int size) {
            return new AutoValue_TrackInfoModel[size];
        }
    };

    AutoValue_TrackInfoModel(int id, String lyrics, String description) {
        super(id, lyrics, description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        // With lyrics null and description set, the parcel holds id, 1, 0, description. Reading
        // sees the 1, skips the lyrics string, and goes to the next marker.
        if (lyrics() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(lyrics());
        }
        if (description() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(description());
        }
    }
}
