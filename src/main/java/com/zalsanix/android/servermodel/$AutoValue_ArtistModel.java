/*
 * Serialises an ArtistModel to and from a JSON object with short keys for thirteen fields, among
 * them a nested SocialNetworkModel under aso and a long like count under al. Reading routes each
 * recognised key to its field's adapter and skips the rest. Writing follows NAMES order and omits
 * any null String or social value. id, isBand and isFeature use the primitive int adapter, and
 * likeCount uses the primitive long adapter; those four are always written and fail on a JSON null
 * when read.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

abstract class $AutoValue_ArtistModel extends $$AutoValue_ArtistModel {

  /**
   * Arguments pass unchanged and in this order to the superclass. Eight are Strings and three are
   * ints, so a swap between neighbours of the same type would compile unnoticed.
   */
  $AutoValue_ArtistModel(
      int id,
      String name,
      String nameFa,
      String bio,
      String birthday,
      int isBand,
      String image,
      String wallpaper,
      int isFeature,
      String isPodcast,
      SocialNetworkModel social,
      long likeCount,
      String followerCount
  ) {
    super(
        id,
        name,
        nameFa,
        bio,
        birthday,
        isBand,
        image,
        wallpaper,
        isFeature,
        isPodcast,
        social,
        likeCount,
        followerCount
    );
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<ArtistModel> {

    /**
     * Each name's index is its case number in fromJson: ai is 0, aso is 10, al is 11 and afc is
     * 12. toJson repeats these literals, so a rename must be made in both places.
     */
    private static final String[] NAMES =
        {"ai", "an", "anf", "ab", "abt", "aib", "ap", "aw", "aif", "aip", "aso", "al", "afc",};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> idAdapter;
    private final JsonAdapter<String> nameAdapter;
    private final JsonAdapter<String> nameFaAdapter;
    private final JsonAdapter<String> bioAdapter;
    private final JsonAdapter<String> birthdayAdapter;
    private final JsonAdapter<Integer> isBandAdapter;
    private final JsonAdapter<String> imageAdapter;
    private final JsonAdapter<String> wallpaperAdapter;
    private final JsonAdapter<Integer> isFeatureAdapter;
    private final JsonAdapter<String> isPodcastAdapter;
    private final JsonAdapter<SocialNetworkModel> socialAdapter;
    private final JsonAdapter<Long> likeCountAdapter;
    private final JsonAdapter<String> followerCountAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.idAdapter = adapter(moshi, Integer.TYPE);
      this.nameAdapter = adapter(moshi, String.class).nullSafe();
      this.nameFaAdapter = adapter(moshi, String.class).nullSafe();
      this.bioAdapter = adapter(moshi, String.class).nullSafe();
      this.birthdayAdapter = adapter(moshi, String.class).nullSafe();
      this.isBandAdapter = adapter(moshi, Integer.TYPE);
      this.imageAdapter = adapter(moshi, String.class).nullSafe();
      this.wallpaperAdapter = adapter(moshi, String.class).nullSafe();
      this.isFeatureAdapter = adapter(moshi, Integer.TYPE);
      this.isPodcastAdapter = adapter(moshi, String.class).nullSafe();
      // The nested social object uses Moshi's adapter for SocialNetworkModel, wrapped in nullSafe
      // so a JSON null under aso reads as null.
      this.socialAdapter = adapter(moshi, SocialNetworkModel.class).nullSafe();
      // Long.TYPE gives the primitive long adapter, so like counts beyond the int range read
      // correctly, but a JSON null under al fails the read.
      this.likeCountAdapter = adapter(moshi, Long.TYPE);
      this.followerCountAdapter = adapter(moshi, String.class).nullSafe();
    }

    @Override
    public ArtistModel fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      int id = 0;
      String name = null;
      String nameFa = null;
      String bio = null;
      String birthday = null;
      int isBand = 0;
      String image = null;
      String wallpaper = null;
      int isFeature = 0;
      String isPodcast = null;
      SocialNetworkModel social = null;
      // 0, 0L and null are the results for keys the input leaves out. A repeated key keeps its
      // last value because each case reassigns.
      long likeCount = 0L;
      String followerCount = null;
      // For {"ai":7,"aso":null,"al":3000000000,"new":true}, the loop sets id 7, leaves social null
      // via nullSafe, and sets likeCount to 3000000000, a value too large for an int. It skips
      // new, and isBand and isFeature stay 0.
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            id = this.idAdapter.fromJson(reader);
            break;
          case 1:
            name = this.nameAdapter.fromJson(reader);
            break;
          case 2:
            nameFa = this.nameFaAdapter.fromJson(reader);
            break;
          case 3:
            bio = this.bioAdapter.fromJson(reader);
            break;
          case 4:
            birthday = this.birthdayAdapter.fromJson(reader);
            break;
          case 5:
            isBand = this.isBandAdapter.fromJson(reader);
            break;
          case 6:
            image = this.imageAdapter.fromJson(reader);
            break;
          case 7:
            wallpaper = this.wallpaperAdapter.fromJson(reader);
            break;
          case 8:
            isFeature = this.isFeatureAdapter.fromJson(reader);
            break;
          case 9:
            isPodcast = this.isPodcastAdapter.fromJson(reader);
            break;
          case 10:
            social = this.socialAdapter.fromJson(reader);
            break;
          case 11:
            likeCount = this.likeCountAdapter.fromJson(reader);
            break;
          case 12:
            followerCount = this.followerCountAdapter.fromJson(reader);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      return new AutoValue_ArtistModel(
          id,
          name,
          nameFa,
          bio,
          birthday,
          isBand,
          image,
          wallpaper,
          isFeature,
          isPodcast,
          social,
          likeCount,
          followerCount
      );
    }

    @Override
    public void toJson(JsonWriter writer, ArtistModel value) throws IOException {
      writer.beginObject();
      // The four primitive fields are written for every value, so a value with only id 7 set
      // yields {"ai":7,"aib":0,"aif":0,"al":0}.
      writer.name("ai");
      this.idAdapter.toJson(writer, value.id());
      String name = value.name();
      if (name != null) {
        writer.name("an");
        this.nameAdapter.toJson(writer, name);
      }
      String nameFa = value.nameFa();
      if (nameFa != null) {
        writer.name("anf");
        this.nameFaAdapter.toJson(writer, nameFa);
      }
      String bio = value.bio();
      if (bio != null) {
        writer.name("ab");
        this.bioAdapter.toJson(writer, bio);
      }
      String birthday = value.birthday();
      if (birthday != null) {
        writer.name("abt");
        this.birthdayAdapter.toJson(writer, birthday);
      }
      writer.name("aib");
      this.isBandAdapter.toJson(writer, value.isBand());
      String image = value.image();
      if (image != null) {
        writer.name("ap");
        this.imageAdapter.toJson(writer, image);
      }
      String wallpaper = value.wallpaper();
      if (wallpaper != null) {
        writer.name("aw");
        this.wallpaperAdapter.toJson(writer, wallpaper);
      }
      writer.name("aif");
      this.isFeatureAdapter.toJson(writer, value.isFeature());
      String isPodcast = value.isPodcast();
      if (isPodcast != null) {
        writer.name("aip");
        this.isPodcastAdapter.toJson(writer, isPodcast);
      }
      SocialNetworkModel social = value.social();
      // A null social is left out, as the null Strings are, so the output never carries an
      // explicit null.
      if (social != null) {
        writer.name("aso");
        this.socialAdapter.toJson(writer, social);
      }
      writer.name("al");
      this.likeCountAdapter.toJson(writer, value.likeCount());
      String followerCount = value.followerCount();
      if (followerCount != null) {
        writer.name("afc");
        this.followerCountAdapter.toJson(writer, followerCount);
      }
      writer.endObject();
    }

    /**
     * Returns a raw JsonAdapter so each typed field accepts it through an unchecked conversion.
     * Class arguments such as String.class fit the Type parameter because Class implements Type.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
