/*
 * Packs one promotion header and its list of albums into a Parcel and rebuilds them from one. The
 * header comes first and the list second, both when writing and when reading.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
final class AutoValue_PromotionAlbumsModel extends $AutoValue_PromotionAlbumsModel {


    AutoValue_PromotionAlbumsModel(
            PromotionModel promotion,
            List<AlbumModel> items) {
        super(promotion, items);
    }

    public static final Parcelable.Creator<AutoValue_PromotionAlbumsModel> CREATOR
            = new Parcelable.Creator<AutoValue_PromotionAlbumsModel>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_PromotionAlbumsModel createFromParcel(Parcel in) {
            // The promotion is read first, then the list, which mirrors writeToParcel. A null
            // promotion or list comes back as null.
            return new AutoValue_PromotionAlbumsModel(
                    (PromotionModel) in.readParcelable(PromotionAlbumsModel.class.getClassLoader()),
                    in.readArrayList(PromotionAlbumsModel.class.getClassLoader()));
        }

        @Override
        public AutoValue_PromotionAlbumsModel[] newArray(int size) {
            return new AutoValue_PromotionAlbumsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed to the nested promotion's own writeToParcel.
        dest.writeParcelable(promotion(), flags);
        dest.writeList(items());
    }
}
