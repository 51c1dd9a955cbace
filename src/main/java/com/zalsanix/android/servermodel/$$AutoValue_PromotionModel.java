/*
 * Describes one promotion through eighteen final fields: a numeric id, several text fields,
 * counters, paging markers, a NativeBannerModel under data, and six lists of playlists, albums,
 * tracks, artists, genres and specials. The constructor stores every value without null checks, so
 * any reference may be null. The accessors map each field to a Moshi @Json key. equals, hashCode
 * and toString walk the eighteen fields in declaration order. The promotion-plus-items pair models
 * in this package call these equals and hashCode methods on their promotion.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.Json;
import java.util.List;

abstract class $$AutoValue_PromotionModel extends PromotionModel {

  /**
   * id, count and hasMore are ints. They are compared with == and XORed into the hash as raw
   * values, so a value of 0 adds nothing, just as a null reference does.
   */
  private final int id;
  private final String name;
  private final String nameFa;
  private final String description;
  private final String cover;
  private final String position;
  private final String type;
  private final int count;
  /**
   * hasMore is an int, not a boolean like hasNextPage, so it compares numerically and hashes as
   * its own value.
   */
  private final int hasMore;
  private final String viewType;
  private final boolean hasNextPage;
  private final List<PlaylistModel> playlists;
  private final List<AlbumModel> albums;
  /**
   * data holds a single NativeBannerModel, not a list. Its own equals and hashCode decide how it
   * contributes.
   */
  private final NativeBannerModel data;
  private final List<TrackModel> tracks;
  private final List<ArtistModel> artists;
  private final List<GenreModel> genres;
  /**
   * specials holds TrackModel items, as tracks does, but the two are separate fields, and each
   * must match on its own for equality.
   */
  private final List<TrackModel> specials;

  $$AutoValue_PromotionModel(
      int id,
      String name,
      String nameFa,
      String description,
      String cover,
      String position,
      String type,
      int count,
      int hasMore,
      String viewType,
      boolean hasNextPage,
      List<PlaylistModel> playlists,
      List<AlbumModel> albums,
      NativeBannerModel data,
      List<TrackModel> tracks,
      List<ArtistModel> artists,
      List<GenreModel> genres,
      List<TrackModel> specials) {
    this.id = id;
    this.name = name;
    this.nameFa = nameFa;
    this.description = description;
    this.cover = cover;
    this.position = position;
    this.type = type;
    this.count = count;
    this.hasMore = hasMore;
    this.viewType = viewType;
    this.hasNextPage = hasNextPage;
    this.playlists = playlists;
    this.albums = albums;
    this.data = data;
    this.tracks = tracks;
    this.artists = artists;
    this.genres = genres;
    this.specials = specials;
  }

  /**
   * Short keys start here. Only hasNextPage and the list and data fields use keys that are
   * identical to their field names.
   */
  @Json(name = "pi")
  @Override
  public int id() {
    return id;
  }

  @Json(name = "pn")
  @Override
  public String name() {
    return name;
  }

  @Json(name = "pnf")
  @Override
  public String nameFa() {
    return nameFa;
  }

  @Json(name = "pd")
  @Override
  public String description() {
    return description;
  }

  @Json(name = "pfi")
  @Override
  public String cover() {
    return cover;
  }

  @Json(name = "pp")
  @Override
  public String position() {
    return position;
  }

  @Json(name = "pt")
  @Override
  public String type() {
    return type;
  }

  @Json(name = "pc")
  @Override
  public int count() {
    return count;
  }

  @Json(name = "ph")
  @Override
  public int hasMore() {
    return hasMore;
  }

  /**
   * The key for viewType is "vi", which is not a shortened form of its field name like the
   * "p"-prefixed keys above.
   */
  @Json(name = "vi")
  @Override
  public String viewType() {
    return viewType;
  }

  @Json(name = "hasNextPage")
  @Override
  public boolean hasNextPage() {
    return hasNextPage;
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

  @Json(name = "data")
  @Override
  public NativeBannerModel data() {
    return data;
  }

  @Json(name = "tracks")
  @Override
  public List<TrackModel> tracks() {
    return tracks;
  }

  @Json(name = "artists")
  @Override
  public List<ArtistModel> artists() {
    return artists;
  }

  @Json(name = "genres")
  @Override
  public List<GenreModel> genres() {
    return genres;
  }

  @Json(name = "specials")
  @Override
  public List<TrackModel> specials() {
    return specials;
  }

  @Override
  public String toString() {
    // String concatenation prints a null field as "null" and lists through their own toString, so
    // this text grows with every list element.
    return "PromotionModel{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "nameFa=" + nameFa + ", "
        + "description=" + description + ", "
        + "cover=" + cover + ", "
        + "position=" + position + ", "
        + "type=" + type + ", "
        + "count=" + count + ", "
        + "hasMore=" + hasMore + ", "
        + "viewType=" + viewType + ", "
        + "hasNextPage=" + hasNextPage + ", "
        + "playlists=" + playlists + ", "
        + "albums=" + albums + ", "
        + "data=" + data + ", "
        + "tracks=" + tracks + ", "
        + "artists=" + artists + ", "
        + "genres=" + genres + ", "
        + "specials=" + specials
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PromotionModel) {
      PromotionModel that = (PromotionModel) o;
      // Primitive fields compare with ==, and reference fields with a null-aware equals. The &&
      // chain stops at the first field that differs.
      return (this.id == that.id())
          && (this.name == null ? that.name() == null : this.name.equals(that.name()))
          && (this.nameFa == null ? that.nameFa() == null : this.nameFa.equals(that.nameFa()))
          && (this.description == null ? that.description() == null : this.description.equals(that.description()))
          && (this.cover == null ? that.cover() == null : this.cover.equals(that.cover()))
          && (this.position == null ? that.position() == null : this.position.equals(that.position()))
          && (this.type == null ? that.type() == null : this.type.equals(that.type()))
          && (this.count == that.count())
          && (this.hasMore == that.hasMore())
          && (this.viewType == null ? that.viewType() == null : this.viewType.equals(that.viewType()))
          && (this.hasNextPage == that.hasNextPage())
          && (this.playlists == null ? that.playlists() == null : this.playlists.equals(that.playlists()))
          && (this.albums == null ? that.albums() == null : this.albums.equals(that.albums()))
          && (this.data == null ? that.data() == null : this.data.equals(that.data()))
          && (this.tracks == null ? that.tracks() == null : this.tracks.equals(that.tracks()))
          && (this.artists == null ? that.artists() == null : this.artists.equals(that.artists()))
          && (this.genres == null ? that.genres() == null : this.genres.equals(that.genres()))
          && (this.specials == null ? that.specials() == null : this.specials.equals(that.specials()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Worked case with id 5: h is 1 * 1000003 = 1000003, and XOR 5 turns the low bits 011 into
    // 110, giving 1000006.
    h ^= id;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (nameFa == null) ? 0 : nameFa.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (cover == null) ? 0 : cover.hashCode();
    h *= 1000003;
    h ^= (position == null) ? 0 : position.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    h *= 1000003;
    h ^= count;
    h *= 1000003;
    h ^= hasMore;
    h *= 1000003;
    h ^= (viewType == null) ? 0 : viewType.hashCode();
    h *= 1000003;
    // The boolean contributes 1231 for true or 1237 for false, matching Boolean.hashCode.
    h ^= hasNextPage ? 1231 : 1237;
    h *= 1000003;
    // Each list adds its own List.hashCode, which depends on every element and its order, so
    // reordered lists hash differently.
    h ^= (playlists == null) ? 0 : playlists.hashCode();
    h *= 1000003;
    h ^= (albums == null) ? 0 : albums.hashCode();
    h *= 1000003;
    h ^= (data == null) ? 0 : data.hashCode();
    h *= 1000003;
    h ^= (tracks == null) ? 0 : tracks.hashCode();
    h *= 1000003;
    h ^= (artists == null) ? 0 : artists.hashCode();
    h *= 1000003;
    h ^= (genres == null) ? 0 : genres.hashCode();
    h *= 1000003;
    h ^= (specials == null) ? 0 : specials.hashCode();
    return h;
  }

}
