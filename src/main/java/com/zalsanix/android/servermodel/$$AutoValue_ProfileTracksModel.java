/*
 * Carries one page of tracks with a hasNext flag and the titleFa and title strings. The
 * constructor stores all of them unchanged, including nulls. The accessors expose the final fields
 * under Moshi @Json keys, and toString, equals and hashCode cover the same four fields in the same
 * order.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;
import java.util.List;

abstract class $$AutoValue_ProfileTracksModel extends ProfileTracksModel {

  private final List<TrackModel> tracks;
  private final boolean hasNext;
  private final String titleFa;
  private final String title;

  $$AutoValue_ProfileTracksModel(
      List<TrackModel> tracks,
      boolean hasNext,
      String titleFa,
      String title) {
    this.tracks = tracks;
    this.hasNext = hasNext;
    this.titleFa = titleFa;
    this.title = title;
  }

  /**
   * The list key here is "ts". The flag, titleFa and title use "hn", "t" and "ten", the same keys
   * as the playlist page.
   */
  @Json(name = "ts")
  @Override
  public List<TrackModel> tracks() {
    return tracks;
  }

  @Json(name = "hn")
  @Override
  public boolean hasNext() {
    return hasNext;
  }

  @Json(name = "t")
  @Override
  public String titleFa() {
    return titleFa;
  }

  @Json(name = "ten")
  @Override
  public String title() {
    return title;
  }

  @Override
  public String toString() {
    return "ProfileTracksModel{"
        + "tracks=" + tracks + ", "
        + "hasNext=" + hasNext + ", "
        + "titleFa=" + titleFa + ", "
        + "title=" + title
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileTracksModel) {
      ProfileTracksModel that = (ProfileTracksModel) o;
      // Each field is compared null-safely: null equals only null, and otherwise the field's own
      // equals decides.
      return (this.tracks == null ? that.tracks() == null : this.tracks.equals(that.tracks()))
          && this.hasNext == that.hasNext()
          && (this.titleFa == null ? that.titleFa() == null : this.titleFa.equals(that.titleFa()))
          && (this.title == null ? that.title() == null : this.title.equals(that.title()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (tracks == null) ? 0 : tracks.hashCode();
    // Worked case with tracks null: h goes from 1 to 1000003, XOR 0 leaves it unchanged, and this
    // multiply wraps it to -721379959 before hasNext is mixed in.
    h *= 1000003;
    h ^= hasNext ? 1231 : 1237;
    h *= 1000003;
    h ^= (titleFa == null) ? 0 : titleFa.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    return h;
  }

}
