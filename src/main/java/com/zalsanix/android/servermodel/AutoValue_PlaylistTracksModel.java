/*
 * Sends a playlist and its track list through an Android Parcel. The playlist is written as a
 * nested Parcelable, followed by the tracks via writeList, and CREATOR reads both back in that
 * order.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_PlaylistTracksModel extends $AutoValue_PlaylistTracksModel {

    public static final Parcelable.Creator<AutoValue_PlaylistTracksModel> CREATOR
            = new Parcelable.Creator<AutoValue_PlaylistTracksModel>() {
        @Override
        public AutoValue_PlaylistTracksModel createFromParcel(Parcel in) {
            // The playlist must be read first because it was written first. The result of
            // readParcelable is cast to PlaylistModel, and the track list arrives untyped.
            return new AutoValue_PlaylistTracksModel(
                    (PlaylistModel) in.readParcelable(PlaylistTracksModel.class.getClassLoader()),
                    in.readArrayList(PlaylistTracksModel.class.getClassLoader()));
        }

        @Override
        public AutoValue_PlaylistTracksModel[] newArray(int size) {
            return new AutoValue_PlaylistTracksModel[size];
        }
    };

    AutoValue_PlaylistTracksModel(
            PlaylistModel playlist,
            List<TrackModel> tracks) {
        super(playlist, tracks);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are forwarded so the nested playlist is written with the same context as this
        // object.
        dest.writeParcelable(playlist(), flags);
        dest.writeList(tracks());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
