/*
 * Concrete ActionModel that can be stored in and rebuilt from an Android Parcel. writeToParcel
 * writes its four ints, and CREATOR reads them back in the same order to make a new instance.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;

final class AutoValue_ActionModel extends $AutoValue_ActionModel {
  AutoValue_ActionModel(final int newValue, final int oldValue, final int likeCount, final int unlikeCount) {
    super(newValue, oldValue, likeCount, unlikeCount);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(newValue());
    dest.writeInt(oldValue());
    dest.writeInt(likeCount());
    dest.writeInt(unlikeCount());
  }

  @Override public int describeContents() {
    return 0;
  }

  public static final Creator<AutoValue_ActionModel> CREATOR = new Creator<AutoValue_ActionModel>() {
      @Override
      public AutoValue_ActionModel createFromParcel(Parcel in) {
        return parseParcel(in);
      }

      @Override
      public AutoValue_ActionModel[] newArray(int size) {
        return createArray(size);
      }

      // Reads the four ints in the order writeToParcel wrote them: newValue, oldValue, likeCount,
      // unlikeCount. Java evaluates arguments left to right, so changing the order on either side
      // would silently swap values.
      public AutoValue_ActionModel parseParcel(Parcel in) {
        return new AutoValue_ActionModel(
          in.readInt(),
          in.readInt(),
          in.readInt(),
          in.readInt()
        );
      }

      public AutoValue_ActionModel[] createArray(int size) {
        return new AutoValue_ActionModel[size];
      }
    };
}
