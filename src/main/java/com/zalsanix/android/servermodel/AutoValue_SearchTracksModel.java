/*
 * Parcels a page of track search results as the track list followed by hasNext. The CREATOR reads
 * them back in that order to rebuild the value.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_SearchTracksModel extends $AutoValue_SearchTracksModel {

    public static final Parcelable.Creator<AutoValue_SearchTracksModel> CREATOR = new Parcelable.Creator<AutoValue_SearchTracksModel>() {
        @Override
        public AutoValue_SearchTracksModel createFromParcel(Parcel in) {
            return new AutoValue_SearchTracksModel(
                    in.readArrayList(SearchTracksModel.class.getClassLoader()),
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_SearchTracksModel[] newArray(int size) {
            return new AutoValue_SearchTracksModel[size];
        }
    };

    AutoValue_SearchTracksModel(List<TrackModel> tracks, boolean hasNext) {
        super(tracks, hasNext);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(tracks());
        dest.writeInt(hasNext() ? 1 : 0);
    }
}
