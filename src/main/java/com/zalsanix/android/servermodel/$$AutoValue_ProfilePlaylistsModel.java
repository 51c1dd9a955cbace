/*
 * Holds one page of playlists together with a hasNext flag and two title strings, titleFa and
 * title. The constructor stores all four values as given and accepts null for any reference.
 * Because the fields are final, they never change afterwards. Each accessor carries a Moshi @Json
 * name that links it to a short JSON key. equals, hashCode and toString all read the same four
 * fields, so instances behave consistently as set members or map keys.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;
import java.util.List;

abstract class $$AutoValue_ProfilePlaylistsModel extends ProfilePlaylistsModel {

  /**
   * May be null, and equals and hashCode both handle a null list.
   */
  private final List<PlaylistModel> playlists;
  private final boolean hasNext;
  private final String titleFa;
  private final String title;

  $$AutoValue_ProfilePlaylistsModel(
      List<PlaylistModel> playlists,
      boolean hasNext,
      String titleFa,
      String title) {
    this.playlists = playlists;
    this.hasNext = hasNext;
    this.titleFa = titleFa;
    this.title = title;
  }

  @Json(name = "ps")
  @Override
  public List<PlaylistModel> playlists() {
    return playlists;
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
    return "ProfilePlaylistsModel{"
        + "playlists=" + playlists + ", "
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
    // Reads the other object through its accessors, so an instance of any ProfilePlaylistsModel
    // subtype can equal this one. A null field matches only null.
    if (o instanceof ProfilePlaylistsModel) {
      ProfilePlaylistsModel that = (ProfilePlaylistsModel) o;
      return (this.playlists == null ? that.playlists() == null : this.playlists.equals(that.playlists()))
          && this.hasNext == that.hasNext()
          && (this.titleFa == null ? that.titleFa() == null : this.titleFa.equals(that.titleFa()))
          && (this.title == null ? that.title() == null : this.title.equals(that.title()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, in declaration
    // order. A null counts as 0, and int overflow wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= (playlists == null) ? 0 : playlists.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= hasNext ? 1231 : 1237;
    h *= 1000003;
    h ^= (titleFa == null) ? 0 : titleFa.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    return h;
  }

}
