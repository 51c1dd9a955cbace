/*
 * Writes one promotion header followed by its list of playlists into a Parcel, and reads them back
 * in that order. The write and read sides must keep the header-then-list order to stay aligned.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
final class AutoValue_PromotionPlaylistsModel extends $AutoValue_PromotionPlaylistsModel {


    AutoValue_PromotionPlaylistsModel(
            PromotionModel promotion,
            List<PlaylistModel> items) {
        super(promotion, items);
    }

    public static final Parcelable.Creator<AutoValue_PromotionPlaylistsModel> CREATOR
            = new Parcelable.Creator<AutoValue_PromotionPlaylistsModel>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_PromotionPlaylistsModel createFromParcel(Parcel in) {
            // The nested promotion is read before the list, matching writeToParcel; a value
            // written as null is returned as null.
            return new AutoValue_PromotionPlaylistsModel(
                    (PromotionModel) in.readParcelable(PromotionPlaylistsModel.class.getClassLoader()),
                    in.readArrayList(PromotionPlaylistsModel.class.getClassLoader()));
        }

        @Override
        public AutoValue_PromotionPlaylistsModel[] newArray(int size) {
            return new AutoValue_PromotionPlaylistsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed on unchanged so that the nested promotion writes itself with the same
        // flags.
        dest.writeParcelable(promotion(), flags);
        dest.writeList(items());
    }
}
