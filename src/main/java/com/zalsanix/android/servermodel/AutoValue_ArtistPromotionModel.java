/*
 * Concrete ArtistPromotionModel that can be stored in and rebuilt from an Android Parcel.
 * writeToParcel writes the slide list and then the promotion list, and CREATOR reads two lists
 * back in that order to rebuild the instance.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;

import java.util.List;

final class AutoValue_ArtistPromotionModel extends $AutoValue_ArtistPromotionModel {
  AutoValue_ArtistPromotionModel(final List<ArtistModel> slide, final List<PromotionModel> promotion) {
    super(slide, promotion);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(slide());
    dest.writeList(promotion());
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<AutoValue_ArtistPromotionModel> CREATOR = new Creator<AutoValue_ArtistPromotionModel>() {
      @Override
      public AutoValue_ArtistPromotionModel createFromParcel(Parcel in) {
        return parseParcel(in);
      }

      @Override
      public AutoValue_ArtistPromotionModel[] newArray(int size) {
        return createArray(size);
      }

      // Both lists are read with ArtistPromotionModel's class loader. The first read fills slide
      // and the second fills promotion, matching the order in which writeToParcel wrote them.
      public AutoValue_ArtistPromotionModel parseParcel(Parcel in) {
        return new AutoValue_ArtistPromotionModel(
          in.readArrayList(ArtistPromotionModel.class.getClassLoader()),
          in.readArrayList(ArtistPromotionModel.class.getClassLoader())
        );
      }

      public AutoValue_ArtistPromotionModel[] createArray(int size) {
        return new AutoValue_ArtistPromotionModel[size];
      }
    };
}
