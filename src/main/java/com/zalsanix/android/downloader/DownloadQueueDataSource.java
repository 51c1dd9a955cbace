/*
 * A Parceler-annotated value holding one download request: url, display name, id, image, album,
 * album name and artist. DownloadManagerService tags each download task with it and finds tasks
 * again through equals, so two requests with equal fields count as the same download.
 * DownloadQueueDataSource$$Parcelable reads and writes the package-private fields directly.
 */
package com.zalsanix.android.downloader;

import org.parceler.Parcel;

@Parcel
public class DownloadQueueDataSource {

    /**
     * Package-private, so DownloadQueueDataSource$$Parcelable can set them without setters.
     */
    String url;
    String name;
    String id;
    String img;
    String album;
    String albumName;
    String artist;


    /**
     * No-argument constructor used when rebuilding from a parcel.
     */
    public DownloadQueueDataSource() {
    }


    /**
     * Parameter order differs from field order: artist comes before albumName, so callers must
     * pass them in that order.
     */
    public DownloadQueueDataSource(String url, String name, String id, String img, String album, String artist, String albumName) {
        this.url = url;
        this.name = name;
        this.id = id;
        this.img = img;
        this.album = album;
        this.albumName = albumName;
        this.artist = artist;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getAlbum() {
        return album;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbumName() {
        return albumName;
    }

    @Override
    public String toString() {
        return "DownloadQueueDataSource{" +
                "url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", artist='" + artist + '\'' +
                ", id='" + id + '\'' +
                ", img='" + img + '\'' +
                ", album='" + album + '\'' +
                ", albumName='" + albumName + '\'' +
                '}';
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadQueueDataSource)) return false;

        DownloadQueueDataSource that = (DownloadQueueDataSource) o;

        // Every field must match. Nulls are handled for all fields except id.
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) return false;
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
        if (getArtist() != null ? !getArtist().equals(that.getArtist()) : that.getArtist() != null) return false;
        if (getAlbumName() != null ? !getAlbumName().equals(that.getAlbumName()) : that.getAlbumName() != null)
            return false;
        // id has no null check: a null id on this object throws NullPointerException, and a null
        // id on the other object makes the result false.
        if (!getId().equals(that.getId())) return false;
        if (getAlbum() != null ? !getAlbum().equals(that.getAlbum()) : that.getAlbum() != null) return false;
        return getImg() != null ? getImg().equals(that.getImg()) : that.getImg() == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields as equals, so equal objects hash alike. Each step computes
        // 31 times the running result plus the next field's hash, with null fields counting as 0,
        // and id must not be null.
        int result = getUrl() != null ? getUrl().hashCode() : 0;
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getArtist() != null ? getArtist().hashCode() : 0);
        result = 31 * result + getId().hashCode();
        result = 31 * result + (getImg() != null ? getImg().hashCode() : 0);
        result = 31 * result + (getAlbum() != null ? getAlbum().hashCode() : 0);
        result = 31 * result + (getAlbumName() != null ? getAlbumName().hashCode() : 0);
        return result;
    }
}
