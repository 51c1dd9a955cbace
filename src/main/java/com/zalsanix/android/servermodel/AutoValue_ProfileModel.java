/*
 * Packs a whole profile into a Parcel as six nested Parcelable parts: the user, then genre,
 * playlist, artist, track and album sections. Each part writes itself through its own
 * writeToParcel, and createFromParcel reads the parts back in the same order. Any change to the
 * order in one method must be made in the other.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings({"unchecked", "rawtypes"})
final class AutoValue_ProfileModel extends $AutoValue_ProfileModel {


    AutoValue_ProfileModel(
            LoginModel user,
            ProfileGenresModel genre,
            ProfilePlaylistsModel playlist,
            ProfileArtistsModel artist,
            ProfileTracksModel track,
            ProfileAlbumsModel album) {
        super(user, genre, playlist, artist, track, album);
    }

    public static final Parcelable.Creator<AutoValue_ProfileModel> CREATOR
            = new Parcelable.Creator<AutoValue_ProfileModel>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_ProfileModel createFromParcel(Parcel in) {
            // Each readParcelable reads a class name and then that class's data. The arguments run
            // left to right, so the reads follow the six writes in order; a section written as
            // null comes back as null.
            return new AutoValue_ProfileModel(
                    (LoginModel) in.readParcelable(ProfileModel.class.getClassLoader()),
                    (ProfileGenresModel) in.readParcelable(ProfileModel.class.getClassLoader()),
                    (ProfilePlaylistsModel) in.readParcelable(ProfileModel.class.getClassLoader()),
                    (ProfileArtistsModel) in.readParcelable(ProfileModel.class.getClassLoader()),
                    (ProfileTracksModel) in.readParcelable(ProfileModel.class.getClassLoader()),
                    (ProfileAlbumsModel) in.readParcelable(ProfileModel.class.getClassLoader()));
        }

        @Override
        public AutoValue_ProfileModel[] newArray(int size) {
            return new AutoValue_ProfileModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags value is passed through to each nested section unchanged.
        dest.writeParcelable(user(), flags);
        dest.writeParcelable(genre(), flags);
        dest.writeParcelable(playlist(), flags);
        dest.writeParcelable(artist(), flags);
        dest.writeParcelable(track(), flags);
        dest.writeParcelable(album(), flags);
    }
}
