/*
 * Concrete ArtistModel that can be stored in and rebuilt from an Android Parcel. writeToParcel
 * writes the thirteen fields in constructor order. Each String is preceded by a null flag,
 * primitives are written bare, and the social field is written as a nested Parcelable. CREATOR
 * reads the same sequence back, so both methods must change together.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ArtistModel extends $AutoValue_ArtistModel {
  AutoValue_ArtistModel(final int id, final String name, final String nameFa, final String bio, final String birthday, final int isBand,
                        final String image, final String wallpaper, final int isFeature, final String isPodcast,
                        final SocialNetworkModel social, final long likeCount, final String followerCount) {
    super(id, name, nameFa, bio, birthday, isBand, image, wallpaper, isFeature, isPodcast, social, likeCount, followerCount);
  }

  /**
   * Each String is preceded by an int flag: 1 means null and nothing follows, 0 means the string
   * follows. For example, a name of "X" is written as 0 then "X", while a null bio is written as 1
   * alone.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id());
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    if (nameFa() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(nameFa());
    }
    if (bio() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(bio());
    }
    if (birthday() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(birthday());
    }
    // isBand, isFeature and likeCount are primitives, so they are written directly with no flag.
    dest.writeInt(isBand());
    if (image() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(image());
    }
    if (wallpaper() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(wallpaper());
    }
    dest.writeInt(isFeature());
    if (isPodcast() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(isPodcast());
    }
    // social is written with writeParcelable rather than with the int flag used for the Strings,
    // and parseParcel reads it back with readParcelable.
    dest.writeParcelable(social(), flags);
    dest.writeLong(likeCount());
    if (followerCount() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(followerCount());
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_ArtistModel> CREATOR = new Parcelable.Creator<AutoValue_ArtistModel>() {
      @Override
      public AutoValue_ArtistModel createFromParcel(Parcel in) {
        return parseParcel(in);
      }

      @Override
      public AutoValue_ArtistModel[] newArray(int size) {
        return createArray(size);
      }

      // Every flagged field reads its flag first and reads a string only when the flag is 0; any
      // other flag yields null. Left-to-right argument evaluation makes these reads follow
      // writeToParcel's field order exactly.
      public AutoValue_ArtistModel parseParcel(Parcel in) {
        return new AutoValue_ArtistModel(
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt(),
          in.readInt() == 0 ? in.readString() : null,
          in.<SocialNetworkModel>readParcelable(ArtistModel.class.getClassLoader()),
          in.readLong(),
          in.readInt() == 0 ? in.readString() : null
        );
      }

      public AutoValue_ArtistModel[] createArray(int size) {
        return new AutoValue_ArtistModel[size];
      }
    };
}
