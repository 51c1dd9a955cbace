/*
 * Carries two lists of promotion models, slide and then promotion, through an Android Parcel.
 * writeToParcel writes each list with writeList, and CREATOR reads them back in the same order.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_HomePromotionModel extends $AutoValue_HomePromotionModel {

    public static final Parcelable.Creator<AutoValue_HomePromotionModel> CREATOR
            = new Parcelable.Creator<AutoValue_HomePromotionModel>() {
        @Override
        public AutoValue_HomePromotionModel createFromParcel(Parcel in) {
            // HomePromotionModel's class loader lets the Parcel find the element classes. The raw
            // lists go unchecked into the typed constructor. A null list written by writeList
            // comes back as null.
            return new AutoValue_HomePromotionModel(
                    in.readArrayList(HomePromotionModel.class.getClassLoader()),
                    in.readArrayList(HomePromotionModel.class.getClassLoader()));
        }

        @Override
        public AutoValue_HomePromotionModel[] newArray(int size) {
            return new AutoValue_HomePromotionModel[size];
        }
    };

    AutoValue_HomePromotionModel(
            List<PromotionModel> slide,
            List<PromotionModel> promotion) {
        super(slide, promotion);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(slide());
        dest.writeList(promotion());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
