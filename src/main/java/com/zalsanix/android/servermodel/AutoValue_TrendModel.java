/*
 * Parcels a trend listing as three lists of TrendChildModel, all, monthly and weekly, written and
 * read in that order. Each element is itself parcelled, so reading relies on TrendModel's class
 * loader to find the element type.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_TrendModel extends $AutoValue_TrendModel {

    public static final Parcelable.Creator<AutoValue_TrendModel> CREATOR = new Parcelable.Creator<AutoValue_TrendModel>() {
        @Override
        public AutoValue_TrendModel createFromParcel(Parcel in) {
            return new AutoValue_TrendModel(
                    in.readArrayList(TrendModel.class.getClassLoader()),
                    in.readArrayList(TrendModel.class.getClassLoader()),
                    in.readArrayList(TrendModel.class.getClassLoader()));
        }

        @Override
        public AutoValue_TrendModel[] newArray(int size) {
            return new AutoValue_TrendModel[size];
        }
    };

    AutoValue_TrendModel(List<TrendChildModel> all, List<TrendChildModel> monthly, List<TrendChildModel> weekly) {
        super(all, monthly, weekly);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No presence marker is written here and the lists go straight to writeList. Any
        // reordering of these three calls must be mirrored in createFromParcel.
        dest.writeList(all());
        dest.writeList(monthly());
        dest.writeList(weekly());
    }
}
