/*
 * ObjectBox entity for a track in a user playlist that is also Parcelable. Its playlists field is
 * the many-to-many relation back to PlaylistTableModel, written by TrackTableModelCursor after
 * each put. There are two convenience constructors that fill different subsets of fields, while
 * album and duration are set only through the Parcel constructor. Parceling covers the id and nine
 * value fields but not the relation or __boxStore.
 */
package com.zalsanix.android.dbmodel;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;

@Entity
public class TrackTableModel implements Parcelable {
    private long id;
    private String trackId;
    private String path;
    private String name;
    private String nameFa;
    private String mainArtistName;
    private String cover;
    private String album;
    private int duration;
    private String isOffline;
    /**
     * The other side of the track–playlist relation. TrackTableModelCursor applies pending changes
     * in it after storing the track.
     */
    public ToMany<PlaylistTableModel> playlists = new ToMany<>(this, TrackTableModelInfo.playlistsRelation);

    /**
     * Set by TrackTableModelCursor.attachBoxStore during a put and excluded from Java
     * serialization.
     */
    @SuppressWarnings("unused")
    transient BoxStore __boxStore;

    public TrackTableModel() {
    }

    /**
     * Fills the identifying and display fields and always marks the track with isOffline "1". The
     * album and duration fields keep their defaults of null and 0.
     */
    public TrackTableModel(String trackId,
                           String path,
                           String name,
                           String nameFa,
                           String mainArtistName,
                           String cover) {
        this.trackId = trackId;
        this.path = path;
        this.name = name;
        this.nameFa = nameFa;
        this.mainArtistName = mainArtistName;
        this.cover = cover;
        this.isOffline = "1";
    }

    /**
     * Sets only trackId, isOffline and cover. Path, names, album and duration are left at null and
     * 0.
     */
    public TrackTableModel(String trackId, String isOffline, String cover) {
        this.trackId = trackId;
        this.isOffline = isOffline;
        this.cover = cover;
    }

    /**
     * The read order must match writeToParcel exactly. Duration is the single int, read between
     * album and isOffline.
     */
    protected TrackTableModel(Parcel in) {
        id = in.readLong();
        trackId = in.readString();
        path = in.readString();
        name = in.readString();
        nameFa = in.readString();
        mainArtistName = in.readString();
        cover = in.readString();
        album = in.readString();
        duration = in.readInt();
        isOffline = in.readString();
    }

    public String getNameFa() {
        return nameFa;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getMainArtistName() {
        return mainArtistName;
    }

    public String getCover() {
        return cover;
    }

    public String getAlbum() {
        return album;
    }

    public int getDuration() {
        return duration;
    }

    public String getIsOffline() {
        return isOffline;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. The playlists relation is
     * not included.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(trackId);
        dest.writeString(path);
        dest.writeString(name);
        dest.writeString(nameFa);
        dest.writeString(mainArtistName);
        dest.writeString(cover);
        dest.writeString(album);
        dest.writeInt(duration);
        dest.writeString(isOffline);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds tracks from a Parcel through the protected constructor.
     */
    public static final Creator<TrackTableModel> CREATOR = new Creator<TrackTableModel>() {

        @Override
        public TrackTableModel createFromParcel(Parcel in) {
            return new TrackTableModel(in);
        }

        @Override
        public TrackTableModel[] newArray(int size) {
            return new TrackTableModel[size];
        }
    };
}
