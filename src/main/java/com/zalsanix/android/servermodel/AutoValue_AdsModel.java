/*
 * Concrete AdsModel that can be stored in and rebuilt from an Android Parcel. writeToParcel writes
 * the seven banner lists one after another, and CREATOR reads them back in the same sequence to
 * rebuild the instance. The two sides must stay in step, because the parcel holds no field names.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;

import java.util.List;

final class AutoValue_AdsModel extends $AutoValue_AdsModel {
  AutoValue_AdsModel(final List<AdsBannerModel> home, final List<AdsBannerModel> artists, final List<AdsBannerModel> artist,
               final List<AdsBannerModel> track, final List<AdsBannerModel> album, final List<AdsBannerModel> playlist,
               final List<AdsBannerModel> search) {
    super(home, artists, artist, track, album, playlist, search);
  }

  /**
   * Writes the lists in constructor order, home through search. Adding, removing or moving a list
   * means changing parseParcel the same way.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(home());
    dest.writeList(artists());
    dest.writeList(artist());
    dest.writeList(track());
    dest.writeList(album());
    dest.writeList(playlist());
    dest.writeList(search());
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<AutoValue_AdsModel> CREATOR = new Creator<AutoValue_AdsModel>() {
      @Override
      public AutoValue_AdsModel createFromParcel(Parcel in) {
        return parseParcel(in);
      }

      @Override
      public AutoValue_AdsModel[] newArray(int size) {
        return createArray(size);
      }

      // Each readArrayList call uses AdsModel's class loader to load the element classes.
      // Left-to-right argument evaluation keeps the seven reads matched to home, artists, artist,
      // track, album, playlist and search.
      public AutoValue_AdsModel parseParcel(Parcel in) {
        return new AutoValue_AdsModel(
          in.readArrayList(AdsModel.class.getClassLoader()),
          in.readArrayList(AdsModel.class.getClassLoader()),
          in.readArrayList(AdsModel.class.getClassLoader()),
          in.readArrayList(AdsModel.class.getClassLoader()),
          in.readArrayList(AdsModel.class.getClassLoader()),
          in.readArrayList(AdsModel.class.getClassLoader()),
          in.readArrayList(AdsModel.class.getClassLoader())
        );
      }

      public AutoValue_AdsModel[] createArray(int size) {
        return new AutoValue_AdsModel[size];
      }
    };
}
