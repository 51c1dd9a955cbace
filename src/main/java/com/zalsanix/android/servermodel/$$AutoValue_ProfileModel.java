/*
 * Combines a LoginModel user with five profile section models (genres, playlists, artists, tracks,
 * albums) into one immutable value. The JSON keys are "u", "g", "p", "ar", "t" and "al". equals,
 * hashCode and toString delegate to each nested model's own method, so comparison and hashing run
 * through the whole tree down to the lists inside each section. Any field may be null, and a null
 * section counts as 0 in the hash and equals only another null section.
 */
package com.zalsanix.android.servermodel;

abstract class $$AutoValue_ProfileModel extends ProfileModel {

  private final LoginModel user;
  private final ProfileGenresModel genre;
  private final ProfilePlaylistsModel playlist;
  private final ProfileArtistsModel artist;
  private final ProfileTracksModel track;
  private final ProfileAlbumsModel album;

  /**
   * Stores the six nested models as given, without null checks, so a response that omits a section
   * leaves that field null.
   */
  $$AutoValue_ProfileModel(
      LoginModel user,
      ProfileGenresModel genre,
      ProfilePlaylistsModel playlist,
      ProfileArtistsModel artist,
      ProfileTracksModel track,
      ProfileAlbumsModel album) {
    this.user = user;
    this.genre = genre;
    this.playlist = playlist;
    this.artist = artist;
    this.track = track;
    this.album = album;
  }

  @com.squareup.moshi.Json(name = "u")
  @Override
  public LoginModel user() {
    return user;
  }

  @com.squareup.moshi.Json(name = "g")
  @Override
  public ProfileGenresModel genre() {
    return genre;
  }

  @com.squareup.moshi.Json(name = "p")
  @Override
  public ProfilePlaylistsModel playlist() {
    return playlist;
  }

  @com.squareup.moshi.Json(name = "ar")
  @Override
  public ProfileArtistsModel artist() {
    return artist;
  }

  /**
   * In this class the key "t" carries the track section; in the section models the same key is a
   * title.
   */
  @com.squareup.moshi.Json(name = "t")
  @Override
  public ProfileTracksModel track() {
    return track;
  }

  @com.squareup.moshi.Json(name = "al")
  @Override
  public ProfileAlbumsModel album() {
    return album;
  }

  @Override
  public String toString() {
    return "ProfileModel{"
        + "user=" + user + ", "
        + "genre=" + genre + ", "
        + "playlist=" + playlist + ", "
        + "artist=" + artist + ", "
        + "track=" + track + ", "
        + "album=" + album
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileModel) {
      ProfileModel that = (ProfileModel) o;
      // Each section is compared through its own equals. Two profiles are therefore equal only
      // when every nested field matches, including the user's token and each section's list order.
      return (this.user == null ? that.user() == null : this.user.equals(that.user()))
           && (this.genre == null ? that.genre() == null : this.genre.equals(that.genre()))
           && (this.playlist == null ? that.playlist() == null : this.playlist.equals(that.playlist()))
           && (this.artist == null ? that.artist() == null : this.artist.equals(that.artist()))
           && (this.track == null ? that.track() == null : this.track.equals(that.track()))
           && (this.album == null ? that.album() == null : this.album.equals(that.album()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each section's hash comes from its own hashCode, so a change anywhere in the tree, such as
    // one more album, changes this hash too.
    h ^= (user == null) ? 0 : this.user.hashCode();
    h *= 1000003;
    h ^= (genre == null) ? 0 : this.genre.hashCode();
    h *= 1000003;
    h ^= (playlist == null) ? 0 : this.playlist.hashCode();
    h *= 1000003;
    h ^= (artist == null) ? 0 : this.artist.hashCode();
    h *= 1000003;
    h ^= (track == null) ? 0 : this.track.hashCode();
    h *= 1000003;
    h ^= (album == null) ? 0 : this.album.hashCode();
    return h;
  }

}
