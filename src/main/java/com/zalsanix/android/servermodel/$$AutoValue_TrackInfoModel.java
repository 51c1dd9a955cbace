/*
 * Holds an int id and two nullable strings in final fields, exposes them under the JSON keys "ti",
 * "tl" and "td", and builds toString, equals and hashCode from all three.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

abstract class $$AutoValue_TrackInfoModel extends TrackInfoModel {
  private final int id;

  private final String lyrics;

  private final String description;

  $$AutoValue_TrackInfoModel(
      int id,
      String lyrics,
      String description) {
    this.id = id;
    this.lyrics = lyrics;
    this.description = description;
  }

  @Json(name = "ti")
  @Override public int id() {
    return id;
  }

  @Json(name = "tl")
  @Override public String lyrics() {
    return lyrics;
  }

  @Json(name = "td")
  @Override public String description() {
    return description;
  }

  @Override
  public String toString() {
    return "TrackInfoModel{"
        + "id=" + id + ", "
        + "lyrics=" + lyrics + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TrackInfoModel) {
      TrackInfoModel that = (TrackInfoModel) o;
      // The id is compared with == first and the two strings null-safely, so two objects with the
      // same id but different text are still unequal.
      return (this.id == that.id())
           && ((this.lyrics == null) ? (that.lyrics() == null) : this.lyrics.equals(that.lyrics()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The int id is XORed in directly, with no hashCode call, after the running value is
    // multiplied by 1000003; int overflow wraps and does not change the result's consistency with
    // equals.
    h$ ^= id;
    h$ *= 1000003;
    h$ ^= (lyrics == null) ? 0 : lyrics.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    return h$;
  }

}
