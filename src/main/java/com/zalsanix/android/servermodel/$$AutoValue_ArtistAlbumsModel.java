/*
 * Pairs an ArtistModel with a list of AlbumModel records, mapped to the JSON keys "artist" and
 * "albums". Both are required: the constructor throws NullPointerException naming the missing one.
 * It checks artist first, so a payload lacking both reports "Null artist".
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

import java.util.List;

abstract class $$AutoValue_ArtistAlbumsModel extends ArtistAlbumsModel {

  private final ArtistModel artist;
  private final List<AlbumModel> albums;

  $$AutoValue_ArtistAlbumsModel(
      ArtistModel artist,
      List<AlbumModel> albums) {
    if (artist == null) {
      throw new NullPointerException("Null artist");
    }
    this.artist = artist;
    if (albums == null) {
      throw new NullPointerException("Null albums");
    }
    this.albums = albums;
  }

  @Json(name = "artist")
  @Override
  public ArtistModel artist() {
    return artist;
  }

  @Json(name = "albums")
  @Override
  public List<AlbumModel> albums() {
    return albums;
  }

  @Override
  public String toString() {
    return "ArtistAlbumsModel{"
        + "artist=" + artist + ", "
        + "albums=" + albums
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ArtistAlbumsModel) {
      ArtistAlbumsModel that = (ArtistAlbumsModel) o;
      // The album lists compare element by element in order, using each album's equals.
      return (this.artist.equals(that.artist()))
           && (this.albums.equals(that.albums()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= artist.hashCode();
    h$ *= 1000003;
    h$ ^= albums.hashCode();
    return h$;
  }

}
