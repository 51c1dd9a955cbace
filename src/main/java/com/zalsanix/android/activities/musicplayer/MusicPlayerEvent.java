/*
 * Immutable event value for the music player screen, tagged with one of several integer ids passed
 * up to ViewState. Each static factory fills only the payload its kind needs and leaves the other
 * fields null or 0. Every factory sets enabled to true. A reader has to check which id an event
 * carries before relying on any payload field.
 */
package com.zalsanix.android.activities.musicplayer;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.AdsBannerModel;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.servermodel.CheckFollowLikeModel;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

public class MusicPlayerEvent extends ViewState {

  /**
   * The payload fields are public and final; only the one matching the id is set, except ofEmpty,
   * which sets none.
   */
  public final ArtistModel artist;
  public final int position;
  public final CheckFollowLikeModel followLike;
  public final TrackModel track;
  public final List<TrackModel> tracks;
  public final boolean enabled;
  public final AdsBannerModel adsBanner;
  /**
   * Kind ids passed to ViewState's constructor. ofEmpty reuses the artist id, so an event with
   * that id may carry a null artist.
   */
  private static final int DEFAULT_ENABLED_ARTIST = 1001;
  private static final int DEFAULT_ENABLED_POSITION = 1002;
  private static final int DEFAULT_ENABLED_FOLLOW_LIKE = 1003;
  private static final int DEFAULT_ENABLED_RETRY = 1004;
  private static final int DEFAULT_ENABLED_ARTIST_REFRESH = 1005;
  private static final int DEFAULT_ENABLED_LOAD = 1006;
  private static final int DEFAULT_ENABLED_TRACK = 1007;
  private static final int DEFAULT_ENABLED_ADS_BANNER = 1011;

  /**
   * Protected, so instances come from the factories below or from subclasses.
   */
  protected MusicPlayerEvent(final int uniqueId, final ArtistModel artist,
      final int position, final CheckFollowLikeModel followLike,
      final TrackModel track, final List<TrackModel> tracks,
      final boolean enabled, final AdsBannerModel adsBanner) {

    super(uniqueId);
    this.artist = artist;
    this.position = position;
    this.followLike = followLike;
    this.track = track;
    this.tracks = tracks;
    this.enabled = enabled;
    this.adsBanner = adsBanner;
  }

  public static MusicPlayerEvent ofArtist(ArtistModel artist) {
    return new MusicPlayerEvent(DEFAULT_ENABLED_ARTIST, artist, 0, null, null, null, true, null);
  }

  public static MusicPlayerEvent ofAdsBanner(AdsBannerModel adsBanner) {
    return new MusicPlayerEvent(DEFAULT_ENABLED_ADS_BANNER, null, 0, null, null, null, true,
        adsBanner);
  }

  public static MusicPlayerEvent ofArtistRefresh(ArtistModel artist) {
    return new MusicPlayerEvent(DEFAULT_ENABLED_ARTIST_REFRESH, artist, 0, null, null, null, true,
        null);
  }

  public static MusicPlayerEvent ofTrack(TrackModel track) {
    return new MusicPlayerEvent(DEFAULT_ENABLED_TRACK, null, 0, null, track, null, true, null);
  }

  public static MusicPlayerEvent ofEmpty() {
    // Same id as ofArtist but with artist null, so a handler for that id must null-check artist.
    return new MusicPlayerEvent(DEFAULT_ENABLED_ARTIST, null, 0, null, null, null, true, null);
  }

  public static MusicPlayerEvent ofFollowLike(CheckFollowLikeModel followLike) {
    return new MusicPlayerEvent(DEFAULT_ENABLED_FOLLOW_LIKE, null, 0, followLike, null, null, true,
        null);
  }

  public static MusicPlayerEvent ofRetry() {
    return new MusicPlayerEvent(DEFAULT_ENABLED_RETRY, null, 0, null, null, null, true, null);
  }

  /**
   * Shares its id with ofFirstPosition; the two differ only in position.
   */
  public static MusicPlayerEvent ofPosition(int position) {
    return new MusicPlayerEvent(DEFAULT_ENABLED_POSITION, null, position, null, null, null, true,
        null);
  }

  public static MusicPlayerEvent ofFirstPosition() {
    // The first position here is 1, not 0: ofFirstPosition().position is 1, while
    // ofPosition(0).position is 0.
    return new MusicPlayerEvent(DEFAULT_ENABLED_POSITION, null, 1, null, null, null, true, null);
  }

  public static MusicPlayerEvent ofLoaded() {
    return new MusicPlayerEvent(DEFAULT_ENABLED_LOAD, null, 0, null, null, null, true, null);
  }
}
