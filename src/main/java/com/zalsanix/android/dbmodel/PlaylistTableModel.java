/*
 * ObjectBox entity for a playlist that can also be passed between Android components as a
 * Parcelable. Its tracks field is a many-to-many relation to TrackTableModel, which
 * PlaylistTableModelCursor applies to the store after saving the playlist. Parceling carries only
 * the id and the four strings. The tracks relation and __boxStore are not written, so a playlist
 * rebuilt from a Parcel has a fresh, empty relation object.
 */
package com.zalsanix.android.dbmodel;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;

@Entity
public class PlaylistTableModel implements Parcelable {
    private long id;
    private String playlistId;
    private String name;
    private String userId;
    private String isOffline;
    /**
     * A relation object is created for each instance from the relation metadata. Changes made to
     * it are written to the store by the cursor's checkApplyToManyToDb call after a put.
     */
    public ToMany<TrackTableModel> tracks = new ToMany<>(this, PlaylistTableModelInfo.tracksRelation);

    @SuppressWarnings("unused")
    transient BoxStore __boxStore;

    public PlaylistTableModel() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them: long id, then playlistId,
     * name, userId and isOffline. Reordering either side would shift every value that follows.
     */
    protected PlaylistTableModel(Parcel in) {
        id = in.readLong();
        playlistId = in.readString();
        name = in.readString();
        userId = in.readString();
        isOffline = in.readString();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(String isOffline) {
        this.isOffline = isOffline;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(playlistId);
        dest.writeString(name);
        dest.writeString(userId);
        dest.writeString(isOffline);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild playlists and playlist arrays from a Parcel through the protected
     * Parcel constructor.
     */
    public static final Creator<PlaylistTableModel> CREATOR = new Creator<PlaylistTableModel>() {

        @Override
        public PlaylistTableModel createFromParcel(Parcel in) {
            return new PlaylistTableModel(in);
        }

        @Override
        public PlaylistTableModel[] newArray(int size) {
            return new PlaylistTableModel[size];
        }
    };
}
