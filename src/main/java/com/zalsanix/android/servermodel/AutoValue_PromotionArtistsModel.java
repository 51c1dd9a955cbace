/*
 * Sends one promotion header and its list of artists through a Parcel. The header is written and
 * read first and the list second; both methods must keep this order.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
final class AutoValue_PromotionArtistsModel extends $AutoValue_PromotionArtistsModel {


    AutoValue_PromotionArtistsModel(
            PromotionModel promotion,
            List<ArtistModel> items) {
        super(promotion, items);
    }

    public static final Parcelable.Creator<AutoValue_PromotionArtistsModel> CREATOR
            = new Parcelable.Creator<AutoValue_PromotionArtistsModel>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_PromotionArtistsModel createFromParcel(Parcel in) {
            // The arguments are read left to right, so the parcelable promotion comes before the
            // list, matching the write order.
            return new AutoValue_PromotionArtistsModel(
                    (PromotionModel) in.readParcelable(PromotionArtistsModel.class.getClassLoader()),
                    in.readArrayList(PromotionArtistsModel.class.getClassLoader()));
        }

        @Override
        public AutoValue_PromotionArtistsModel[] newArray(int size) {
            return new AutoValue_PromotionArtistsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The promotion is stored with its class name so that readParcelable can recreate the
        // right type.
        dest.writeParcelable(promotion(), flags);
        dest.writeList(items());
    }
}
