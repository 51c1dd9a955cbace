/*
 * ObjectBox entity that holds the stored metadata of one downloaded track.
 * DownloadedTrackTableModelCursor.putEntity reads every field through the getters below and writes
 * them to the store. It then calls setId with the id the store returns. The id is the only field
 * with a setter here; the others can only be read through this class.
 */
package com.zalsanix.android.dbmodel;

import io.objectbox.annotation.Entity;

@Entity
public class DownloadedTrackTableModel {
    /**
     * Passed to the store by putEntity and then replaced with the id the store returns. In
     * ObjectBox, 0 marks an object that has not been stored yet.
     */
    private long id;
    private int trackId;
    private String title;
    private String name;
    private String nameFa;
    private String sortName;
    private int mainArtist;
    private String mainArtistName;
    /**
     * There are three separate quality strings, each stored as its own property. A null one is
     * skipped by the cursor rather than stored.
     */
    private String quality64k;
    private String quality128k;
    private String quality320k;
    private String cover;
    private String wallpaper;
    /**
     * Stored as a plain int property by the cursor, next to the four count-like ints that follow.
     */
    private int isFeature;
    private int likeCount;
    private int playCount;
    private int downloadCount;
    private String releaseDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTrackId() {
        return trackId;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getNameFa() {
        return nameFa;
    }

    public String getSortName() {
        return sortName;
    }

    public int getMainArtist() {
        return mainArtist;
    }

    public String getMainArtistName() {
        return mainArtistName;
    }

    public String getQuality64k() {
        return quality64k;
    }

    public String getQuality128k() {
        return quality128k;
    }

    public String getQuality320k() {
        return quality320k;
    }

    public String getCover() {
        return cover;
    }

    public String getWallpaper() {
        return wallpaper;
    }

    public int getIsFeature() {
        return isFeature;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public String getReleaseDate() {
        return releaseDate;
    }
}
