/*
 * Gathers one genre entry with the tracks, playlists, albums and artists under it. The genre is
 * typed as ArtistModel and must be non-null, while the four lists may be null. equals and hashCode
 * follow that split: they call genre's methods directly and guard each list against null.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;
import java.util.List;

abstract class $$AutoValue_GenreItemsModel extends GenreItemsModel {

  private final ArtistModel genre;

  private final List<TrackModel> tracks;

  private final List<PlaylistModel> playlists;

  private final List<AlbumModel> albums;

  private final List<ArtistModel> artists;

  $$AutoValue_GenreItemsModel(
      ArtistModel genre,
      List<TrackModel> tracks,
      List<PlaylistModel> playlists,
      List<AlbumModel> albums,
      List<ArtistModel> artists) {
    // Only genre is checked; passing null throws a NullPointerException with the message "Null
    // genre" before any field is set.
    if (genre == null) {
      throw new NullPointerException("Null genre");
    }
    this.genre = genre;
    this.tracks = tracks;
    this.playlists = playlists;
    this.albums = albums;
    this.artists = artists;
  }

  @Json(name = "genre")
  @Override
  public ArtistModel genre() {
    return genre;
  }

  @Json(name = "tracks")
  @Override
  public List<TrackModel> tracks() {
    return tracks;
  }

  @Json(name = "playlists")
  @Override
  public List<PlaylistModel> playlists() {
    return playlists;
  }

  @Json(name = "albums")
  @Override
  public List<AlbumModel> albums() {
    return albums;
  }

  @Json(name = "artists")
  @Override
  public List<ArtistModel> artists() {
    return artists;
  }

  @Override
  public String toString() {
    return "GenreItemsModel{"
        + "genre=" + genre + ", "
        + "tracks=" + tracks + ", "
        + "playlists=" + playlists + ", "
        + "albums=" + albums + ", "
        + "artists=" + artists
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GenreItemsModel) {
      GenreItemsModel that = (GenreItemsModel) o;
      // genre can be compared without a null test because the constructor forbids null. Each list
      // compares null-safely, so a null list and an empty list are not equal.
      return (this.genre.equals(that.genre()))
           && (this.tracks == null ? that.tracks() == null : this.tracks.equals(that.tracks()))
           && (this.playlists == null ? that.playlists() == null : this.playlists.equals(that.playlists()))
           && (this.albums == null ? that.albums() == null : this.albums.equals(that.albums()))
           && (this.artists == null ? that.artists() == null : this.artists.equals(that.artists()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.genre.hashCode();
    h$ *= 1000003;
    // A null list adds 0 here, while an empty list adds its List.hashCode of 1, which keeps the
    // two cases apart in the hash as well.
    h$ ^= (tracks == null) ? 0 : tracks.hashCode();
    h$ *= 1000003;
    h$ ^= (playlists == null) ? 0 : playlists.hashCode();
    h$ *= 1000003;
    h$ ^= (albums == null) ? 0 : albums.hashCode();
    h$ *= 1000003;
    h$ ^= (artists == null) ? 0 : artists.hashCode();
    return h$;
  }

}
