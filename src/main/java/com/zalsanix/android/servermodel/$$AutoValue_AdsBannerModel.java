/*
 * Value type for one banner entry: an int id mapped to the JSON key "i" plus eight strings, each
 * mapped by its @Json annotation to a key spelled like its accessor. The constructor checks
 * nothing, so any string may be null. equals and hashCode cover all nine fields, comparing against
 * any AdsBannerModel through its accessors and treating two nulls as equal.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;

abstract class $$AutoValue_AdsBannerModel extends AdsBannerModel {

  private final int id;
  private final String line1;
  private final String line2;
  private final String image;
  private final String icon;
  private final String target;
  private final String color;
  private final String position;
  private final String type;

  /**
   * Stores every argument as given, with no null checks, unlike the album and artist wrapper types
   * in this package.
   */
  $$AutoValue_AdsBannerModel(
      int id,
      String line1,
      String line2,
      String image,
      String icon,
      String target,
      String color,
      String position,
      String type) {
    this.id = id;
    this.line1 = line1;
    this.line2 = line2;
    this.image = image;
    this.icon = icon;
    this.target = target;
    this.color = color;
    this.position = position;
    this.type = type;
  }

  /**
   * This is the one key that differs from its accessor name, so the JSON must carry "i", not "id".
   */
  @Json(name = "i")
  @Override
  public int id() {
    return id;
  }

  @Json(name = "line1")
  @Override
  public String line1() {
    return line1;
  }

  @Json(name = "line2")
  @Override
  public String line2() {
    return line2;
  }

  @Json(name = "image")
  @Override
  public String image() {
    return image;
  }

  @Json(name = "icon")
  @Override
  public String icon() {
    return icon;
  }

  @Json(name = "target")
  @Override
  public String target() {
    return target;
  }

  @Json(name = "color")
  @Override
  public String color() {
    return color;
  }

  @Json(name = "position")
  @Override
  public String position() {
    return position;
  }

  @Json(name = "type")
  @Override
  public String type() {
    return type;
  }

  @Override
  public String toString() {
    return "AdsBannerModel{"
        + "id=" + id + ", "
        + "line1=" + line1 + ", "
        + "line2=" + line2 + ", "
        + "image=" + image + ", "
        + "icon=" + icon + ", "
        + "target=" + target + ", "
        + "color=" + color + ", "
        + "position=" + position + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdsBannerModel) {
      AdsBannerModel that = (AdsBannerModel) o;
      // A string is compared with equals only when this side is non-null; when it is null, the
      // other side must be null too, so null and an empty string are unequal.
      return (this.id == that.id())
           && ((this.line1 == null) ? (that.line1() == null) : this.line1.equals(that.line1()))
           && ((this.line2 == null) ? (that.line2() == null) : this.line2.equals(that.line2()))
           && ((this.image == null) ? (that.image() == null) : this.image.equals(that.image()))
           && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
           && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
           && ((this.color == null) ? (that.color() == null) : this.color.equals(that.color()))
           && ((this.position == null) ? (that.position() == null) : this.position.equals(that.position()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null string adds 0, matching equals so that equal objects hash alike. For example, id 5
    // with every string null gives (1000003 ^ 5) followed by eight multiply steps that each XOR in
    // 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    h$ *= 1000003;
    h$ ^= (line1 == null) ? 0 : line1.hashCode();
    h$ *= 1000003;
    h$ ^= (line2 == null) ? 0 : line2.hashCode();
    h$ *= 1000003;
    h$ ^= (image == null) ? 0 : image.hashCode();
    h$ *= 1000003;
    h$ ^= (icon == null) ? 0 : icon.hashCode();
    h$ *= 1000003;
    h$ ^= (target == null) ? 0 : target.hashCode();
    h$ *= 1000003;
    h$ ^= (color == null) ? 0 : color.hashCode();
    h$ *= 1000003;
    h$ ^= (position == null) ? 0 : position.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    return h$;
  }

}
