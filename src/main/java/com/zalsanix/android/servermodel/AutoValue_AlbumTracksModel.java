/*
 * Concrete AlbumTracksModel that can be stored in and rebuilt from an Android Parcel.
 * writeToParcel writes the album as a nested Parcelable followed by the track list, and CREATOR
 * reads them in that same order to rebuild the instance.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_AlbumTracksModel extends $AutoValue_AlbumTracksModel {
  AutoValue_AlbumTracksModel(final AlbumModel album, final List<TrackModel> tracks) {
    super(album, tracks);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The album goes first and the tracks second, and parseParcel must read them in exactly this
    // order.
    dest.writeParcelable(album(), flags);
    dest.writeList(tracks());
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_AlbumTracksModel> CREATOR = new Parcelable.Creator<AutoValue_AlbumTracksModel>() {
      @Override
      public AutoValue_AlbumTracksModel createFromParcel(Parcel in) {
        return parseParcel(in);
      }

      @Override
      public AutoValue_AlbumTracksModel[] newArray(int size) {
        return createArray(size);
      }

      // readParcelable uses AlbumTracksModel's class loader to find the album's class, then
      // readArrayList reads the tracks. Swapping the two reads would misparse the parcel.
      public AutoValue_AlbumTracksModel parseParcel(Parcel in) {
        return new AutoValue_AlbumTracksModel(
          in.<AlbumModel>readParcelable(AlbumTracksModel.class.getClassLoader()),
          in.readArrayList(AlbumTracksModel.class.getClassLoader())
        );
      }

      public AutoValue_AlbumTracksModel[] createArray(int size) {
        return new AutoValue_AlbumTracksModel[size];
      }
    };
}
