/*
 * Concrete ArtistTracksModel that can be stored in and rebuilt from an Android Parcel.
 * writeToParcel writes the artist as a nested Parcelable followed by the track list, and CREATOR
 * reads them back in that same order to rebuild the instance.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_ArtistTracksModel extends $AutoValue_ArtistTracksModel {
  AutoValue_ArtistTracksModel(final ArtistModel artist, final List<TrackModel> tracks) {
    super(artist, tracks);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(artist(), flags);
    dest.writeList(tracks());
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_ArtistTracksModel> CREATOR = new Parcelable.Creator<AutoValue_ArtistTracksModel>() {
      @Override
      public AutoValue_ArtistTracksModel createFromParcel(Parcel in) {
        return parseParcel(in);
      }

      @Override
      public AutoValue_ArtistTracksModel[] newArray(int size) {
        return createArray(size);
      }

      // readParcelable uses ArtistTracksModel's class loader to find the artist's class before
      // readArrayList reads the tracks. Reversing these reads would not match what writeToParcel
      // wrote.
      public AutoValue_ArtistTracksModel parseParcel(Parcel in) {
        return new AutoValue_ArtistTracksModel(
          in.<ArtistModel>readParcelable(ArtistTracksModel.class.getClassLoader()),
          in.readArrayList(ArtistTracksModel.class.getClassLoader())
        );
      }

      public AutoValue_ArtistTracksModel[] createArray(int size) {
        return new AutoValue_ArtistTracksModel[size];
      }
    };
}
