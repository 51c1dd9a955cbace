/*
 * Moves a pair of promotion lists, slide and then promotion, through an Android Parcel. writeList
 * stores each list and createFromParcel reads them back in the same order.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_PlaylistPromotionModel extends $AutoValue_PlaylistPromotionModel {

    public static final Parcelable.Creator<AutoValue_PlaylistPromotionModel> CREATOR
            = new Parcelable.Creator<AutoValue_PlaylistPromotionModel>() {
        @Override public AutoValue_PlaylistPromotionModel createFromParcel(Parcel in) {
            // PlaylistPromotionModel's class loader resolves the element classes. The untyped
            // lists are passed to the constructor without checking their elements, and a null list
            // written by writeList reads back as null.
            return new AutoValue_PlaylistPromotionModel(in.readArrayList(PlaylistPromotionModel.class.getClassLoader()), in.readArrayList(PlaylistPromotionModel.class.getClassLoader()));
        }

        @Override
        public AutoValue_PlaylistPromotionModel[] newArray(int size) {
            return new AutoValue_PlaylistPromotionModel[size];
        }
    };

    AutoValue_PlaylistPromotionModel(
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
