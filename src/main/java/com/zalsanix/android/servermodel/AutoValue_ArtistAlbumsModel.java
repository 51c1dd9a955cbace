/*
 * Concrete ArtistAlbumsModel that can be stored in and rebuilt from an Android Parcel. The artist
 * is written as a nested Parcelable and then the album list, and CREATOR reads both back in that
 * order.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;

import java.util.List;

final class AutoValue_ArtistAlbumsModel extends $AutoValue_ArtistAlbumsModel {
  AutoValue_ArtistAlbumsModel(final ArtistModel artist, final List<AlbumModel> albums) {
    super(artist, albums);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(artist(), flags);
    dest.writeList(albums());
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<AutoValue_ArtistAlbumsModel> CREATOR = new Creator<AutoValue_ArtistAlbumsModel>() {
      @Override
      public AutoValue_ArtistAlbumsModel createFromParcel(Parcel in) {
        return parseParcel(in);
      }

      @Override
      public AutoValue_ArtistAlbumsModel[] newArray(int size) {
        return createArray(size);
      }

      // Argument order matters here: the artist is read first with readParcelable, then the albums
      // with readArrayList, both through ArtistAlbumsModel's class loader, mirroring
      // writeToParcel.
      public AutoValue_ArtistAlbumsModel parseParcel(Parcel in) {
        return new AutoValue_ArtistAlbumsModel(
          in.<ArtistModel>readParcelable(ArtistAlbumsModel.class.getClassLoader()),
          in.readArrayList(ArtistAlbumsModel.class.getClassLoader())
        );
      }

      public AutoValue_ArtistAlbumsModel[] createArray(int size) {
        return new AutoValue_ArtistAlbumsModel[size];
      }
    };
}
