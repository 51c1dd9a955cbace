/*
 * Copies one promotion section into a Parcel and reads it back: its id, six optional text fields,
 * two counters, a view type, a next-page flag, a banner, and six lists of playlists, albums,
 * tracks, artists, genres and specials. writeToParcel and createFromParcel list all eighteen
 * fields in the same order, and the order is the only thing that ties the bytes to the fields.
 * Adding or reordering a field means changing the constructor call, the reads and the writes
 * together.
 */
package com.zalsanix.android.servermodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
final class AutoValue_PromotionModel extends $AutoValue_PromotionModel {


    AutoValue_PromotionModel(
            int id,
            String name,
            String nameFa,
            String description,
            String cover,
            String position,
            String type,
            int count,
            int hasMore,
            String viewType,
            boolean hasNextPage,
            List<PlaylistModel> playlists,
            List<AlbumModel> albums,
            NativeBannerModel data,
            List<TrackModel> tracks,
            List<ArtistModel> artists,
            List<GenreModel> genres,
            List<TrackModel> specials) {
        super(id, name, nameFa, description, cover, position, type, count, hasMore, viewType,
                hasNextPage, playlists, albums, data, tracks, artists, genres, specials);
    }

    public static final Parcelable.Creator<AutoValue_PromotionModel> CREATOR
            = new Parcelable.Creator<AutoValue_PromotionModel>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_PromotionModel createFromParcel(Parcel in) {
            // Because arguments are evaluated left to right, the reads occur in constructor order.
            // Each nullable string takes one marker int, plus one string only when the marker is
            // 0.
            return new AutoValue_PromotionModel(
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1,
                    in.readArrayList(PromotionModel.class.getClassLoader()),
                    in.readArrayList(PromotionModel.class.getClassLoader()),
                    (NativeBannerModel) in.readParcelable(PromotionModel.class.getClassLoader()),
                    in.readArrayList(PromotionModel.class.getClassLoader()),
                    in.readArrayList(PromotionModel.class.getClassLoader()),
                    in.readArrayList(PromotionModel.class.getClassLoader()),
                    in.readArrayList(PromotionModel.class.getClassLoader()));
        }

        @Override
        public AutoValue_PromotionModel[] newArray(int size) {
            return new AutoValue_PromotionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        // The null marker keeps later fields aligned: with name null and nameFa "X", the stream
        // holds 1, then 0, "X", and the reader calls readString only once.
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
        if (description() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(description());
        }
        if (cover() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(cover());
        }
        if (position() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(position());
        }
        if (type() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(type());
        }
        dest.writeInt(count());
        // hasMore is written as its raw int value, unlike hasNextPage below, which is reduced to 1
        // or 0.
        dest.writeInt(hasMore());
        if (viewType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(viewType());
        }
        dest.writeInt(hasNextPage() ? 1 : 0);
        dest.writeList(playlists());
        dest.writeList(albums());
        // A null banner is written as a null entry, which readParcelable returns as null.
        dest.writeParcelable(data(), flags);
        dest.writeList(tracks());
        dest.writeList(artists());
        dest.writeList(genres());
        dest.writeList(specials());
    }
}
