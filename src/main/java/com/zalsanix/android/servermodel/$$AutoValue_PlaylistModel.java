/*
 * Stores one playlist record as eleven immutable values: six ints (id, status, and owner and count
 * figures) and five Strings (names, cover, icon, color). Each accessor returns one stored value
 * and carries a short Moshi @Json key such as "pi" or "ptc". equals, hashCode and toString process
 * the same fields in the same order, which keeps equal objects hashing alike. Every field must be
 * updated in all three methods whenever one is added or removed.
 */
package com.zalsanix.android.servermodel;

abstract class $$AutoValue_PlaylistModel extends PlaylistModel {

  private final int id;
  private final String name;
  private final String nameFa;
  private final String cover;
  private final String icon;
  private final String color;
  private final int status;
  private final int tracksCount;
  private final int owner;
  private final int likesCount;
  private final int followersCount;

  /**
   * Values are kept exactly as passed; Strings may be null and the ints are not range-checked, so
   * negative counts are stored as they are.
   */
  $$AutoValue_PlaylistModel(
      int id,
      String name,
      String nameFa,
      String cover,
      String icon,
      String color,
      int status,
      int tracksCount,
      int owner,
      int likesCount,
      int followersCount) {
    this.id = id;
    this.name = name;
    this.nameFa = nameFa;
    this.cover = cover;
    this.icon = icon;
    this.color = color;
    this.status = status;
    this.tracksCount = tracksCount;
    this.owner = owner;
    this.likesCount = likesCount;
    this.followersCount = followersCount;
  }

  @com.squareup.moshi.Json(name = "pi")
  @Override
  public int id() {
    return id;
  }

  @com.squareup.moshi.Json(name = "pn")
  @Override
  public String name() {
    return name;
  }

  /**
   * The nameFa key "pnf" extends the name key "pn", and the two names are stored and compared as
   * separate values.
   */
  @com.squareup.moshi.Json(name = "pnf")
  @Override
  public String nameFa() {
    return nameFa;
  }

  @com.squareup.moshi.Json(name = "pc")
  @Override
  public String cover() {
    return cover;
  }

  @com.squareup.moshi.Json(name = "pic")
  @Override
  public String icon() {
    return icon;
  }

  @com.squareup.moshi.Json(name = "pco")
  @Override
  public String color() {
    return color;
  }

  @com.squareup.moshi.Json(name = "ps")
  @Override
  public int status() {
    return status;
  }

  @com.squareup.moshi.Json(name = "ptc")
  @Override
  public int tracksCount() {
    return tracksCount;
  }

  @com.squareup.moshi.Json(name = "po")
  @Override
  public int owner() {
    return owner;
  }

  @com.squareup.moshi.Json(name = "pl")
  @Override
  public int likesCount() {
    return likesCount;
  }

  @com.squareup.moshi.Json(name = "pf")
  @Override
  public int followersCount() {
    return followersCount;
  }

  @Override
  public String toString() {
    return "PlaylistModel{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "nameFa=" + nameFa + ", "
        + "cover=" + cover + ", "
        + "icon=" + icon + ", "
        + "color=" + color + ", "
        + "status=" + status + ", "
        + "tracksCount=" + tracksCount + ", "
        + "owner=" + owner + ", "
        + "likesCount=" + likesCount + ", "
        + "followersCount=" + followersCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Works with any PlaylistModel implementation, comparing through its accessors rather than its
    // fields.
    if (o instanceof PlaylistModel) {
      PlaylistModel that = (PlaylistModel) o;
      // The five Strings are null-safe, and the six ints must match exactly, so two playlists with
      // the same id but different likesCount are not equal.
      return (this.id == that.id())
           && (this.name == null ? that.name() == null : this.name.equals(that.name()))
           && (this.nameFa == null ? that.nameFa() == null : this.nameFa.equals(that.nameFa()))
           && (this.cover == null ? that.cover() == null : this.cover.equals(that.cover()))
           && (this.icon == null ? that.icon() == null : this.icon.equals(that.icon()))
           && (this.color == null ? that.color() == null : this.color.equals(that.color()))
           && (this.status == that.status())
           && (this.tracksCount == that.tracksCount())
           && (this.owner == that.owner())
           && (this.likesCount == that.likesCount())
           && (this.followersCount == that.followersCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each int is XORed in directly after the multiply by 1000003. For id 1, the first step gives
    // 1000003 XOR 1 = 1000002, since the low bit of 1000003 is already set.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (nameFa == null) ? 0 : this.nameFa.hashCode();
    h *= 1000003;
    h ^= (cover == null) ? 0 : this.cover.hashCode();
    h *= 1000003;
    h ^= (icon == null) ? 0 : this.icon.hashCode();
    h *= 1000003;
    h ^= (color == null) ? 0 : this.color.hashCode();
    h *= 1000003;
    h ^= this.status;
    h *= 1000003;
    h ^= this.tracksCount;
    h *= 1000003;
    h ^= this.owner;
    h *= 1000003;
    h ^= this.likesCount;
    h *= 1000003;
    h ^= this.followersCount;
    return h;
  }

}
