/*
 * Value type that groups banner lists under seven JSON keys, home, artists, artist, track, album,
 * playlist and search, each mapped by @Json to an accessor of the same name. The constructor
 * stores the list references it receives without copying them or checking for null. A missing key
 * therefore stays null, and later changes to a passed-in list show through the accessors. equals
 * and hashCode delegate to the lists' own methods, treating null as equal only to null.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

import java.util.List;

abstract class $$AutoValue_AdsModel extends AdsModel {

  /**
   * Each list holds AdsBannerModel entries, so equality here relies on the banner equals for every
   * element.
   */
  private final List<AdsBannerModel> home;
  private final List<AdsBannerModel> artists;
  private final List<AdsBannerModel> artist;
  private final List<AdsBannerModel> track;
  private final List<AdsBannerModel> album;
  private final List<AdsBannerModel> playlist;
  private final List<AdsBannerModel> search;

  $$AutoValue_AdsModel(
      List<AdsBannerModel> home,
      List<AdsBannerModel> artists,
      List<AdsBannerModel> artist,
      List<AdsBannerModel> track,
      List<AdsBannerModel> album,
      List<AdsBannerModel> playlist,
      List<AdsBannerModel> search) {
    this.home = home;
    this.artists = artists;
    this.artist = artist;
    this.track = track;
    this.album = album;
    this.playlist = playlist;
    this.search = search;
  }

  @Json(name = "home")
  @Override
  public List<AdsBannerModel> home() {
    return home;
  }

  @Json(name = "artists")
  @Override
  public List<AdsBannerModel> artists() {
    return artists;
  }

  @Json(name = "artist")
  @Override
  public List<AdsBannerModel> artist() {
    return artist;
  }

  @Json(name = "track")
  @Override
  public List<AdsBannerModel> track() {
    return track;
  }

  @Json(name = "album")
  @Override
  public List<AdsBannerModel> album() {
    return album;
  }

  @Json(name = "playlist")
  @Override
  public List<AdsBannerModel> playlist() {
    return playlist;
  }

  @Json(name = "search")
  @Override
  public List<AdsBannerModel> search() {
    return search;
  }

  @Override
  public String toString() {
    return "AdsModel{"
        + "home=" + home + ", "
        + "artists=" + artists + ", "
        + "artist=" + artist + ", "
        + "track=" + track + ", "
        + "album=" + album + ", "
        + "playlist=" + playlist + ", "
        + "search=" + search
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdsModel) {
      AdsModel that = (AdsModel) o;
      // List equality depends on element order, so the same banners in another order make two
      // models unequal; a null list also differs from an empty one.
      return ((this.home == null) ? (that.home() == null) : this.home.equals(that.home()))
           && ((this.artists == null) ? (that.artists() == null) : this.artists.equals(that.artists()))
           && ((this.artist == null) ? (that.artist() == null) : this.artist.equals(that.artist()))
           && ((this.track == null) ? (that.track() == null) : this.track.equals(that.track()))
           && ((this.album == null) ? (that.album() == null) : this.album.equals(that.album()))
           && ((this.playlist == null) ? (that.playlist() == null) : this.playlist.equals(that.playlist()))
           && ((this.search == null) ? (that.search() == null) : this.search.equals(that.search()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null list adds 0 at its position; field order matters because each step multiplies before
    // it XORs.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (home == null) ? 0 : home.hashCode();
    h$ *= 1000003;
    h$ ^= (artists == null) ? 0 : artists.hashCode();
    h$ *= 1000003;
    h$ ^= (artist == null) ? 0 : artist.hashCode();
    h$ *= 1000003;
    h$ ^= (track == null) ? 0 : track.hashCode();
    h$ *= 1000003;
    h$ ^= (album == null) ? 0 : album.hashCode();
    h$ *= 1000003;
    h$ ^= (playlist == null) ? 0 : playlist.hashCode();
    h$ *= 1000003;
    h$ ^= (search == null) ? 0 : search.hashCode();
    return h$;
  }

}
