/*
 * Flattens one promotion header and its list of tracks into a Parcel and restores them from one.
 * Both methods handle the header first and the list second.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
final class AutoValue_PromotionTracksModel extends $AutoValue_PromotionTracksModel {


    AutoValue_PromotionTracksModel(
            PromotionModel promotion,
            List<TrackModel> items) {
        super(promotion, items);
    }

    public static final Parcelable.Creator<AutoValue_PromotionTracksModel> CREATOR
            = new Parcelable.Creator<AutoValue_PromotionTracksModel>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_PromotionTracksModel createFromParcel(Parcel in) {
            // The arguments are evaluated left to right, so the promotion is read before the track
            // list, as it was written.
            return new AutoValue_PromotionTracksModel(
                    (PromotionModel) in.readParcelable(PromotionTracksModel.class.getClassLoader()),
                    in.readArrayList(PromotionTracksModel.class.getClassLoader()));
        }

        @Override
        public AutoValue_PromotionTracksModel[] newArray(int size) {
            return new AutoValue_PromotionTracksModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested promotion writes its own fields through its writeToParcel, using these flags.
        dest.writeParcelable(promotion(), flags);
        dest.writeList(items());
    }
}
