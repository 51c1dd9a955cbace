/*
 * Converts ForceUpdateModel values to and from JSON objects with Moshi, using short keys such as
 * "lv", "u" and "fu". The nested MoshiJsonAdapter looks up one Moshi adapter per property when it
 * is built, and fromJson and toJson delegate to readForceUpdateModel and writeForceUpdateModel.
 * Reading collects each recognized key into a local variable and builds an
 * AutoValue_ForceUpdateModel at the end. Writing emits every int and boolean property but leaves
 * out any string property that is null. The enclosing class only forwards its fifteen constructor
 * arguments to its superclass.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

abstract class $AutoValue_ForceUpdateModel extends $$AutoValue_ForceUpdateModel {

  /**
   * Passes every value straight to the superclass in the order received; seven parameters are int
   * and seven are String, so swapping two of the same type would still compile but would mix up
   * properties.
   */
  $AutoValue_ForceUpdateModel(
      final int lastVersion,
      final String directUrl,
      final String googlePlayUrl,
      final boolean needUpdate,
      final int yourVersion,
      final String title,
      final String description,
      final int playlistCount,
      final int activeMediumAds,
      final int numberOfAds,
      final int numberOfEmptyAds,
      final int inIran,
      final String url,
      final String shareEn,
      final String shareFa) {
    super(lastVersion, directUrl, googlePlayUrl, needUpdate, yourVersion, title, description, playlistCount,
        activeMediumAds, numberOfAds, numberOfEmptyAds, inIran, url, shareEn, shareFa);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<ForceUpdateModel> {
    /**
     * Index i here is the JSON key handled by case i in readForceUpdateModel, so inserting or
     * reordering a key means renumbering the switch; for example "fu" sits at index 3 and feeds
     * needUpdate.
     */
    private static final String[] NAMES = new String[] { "lv", "u", "gu", "fu", "y", "t", "d", "oc", "aa", "na", "ne", "ir", "ur", "se", "sf" };

    /**
     * Prepared once from NAMES and shared by every adapter instance, so selectName can match
     * incoming keys against the whole set in a single call.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> lastVersionAdapter;

    private final JsonAdapter<String> directUrlAdapter;

    private final JsonAdapter<String> googlePlayUrlAdapter;

    private final JsonAdapter<Boolean> needUpdateAdapter;

    private final JsonAdapter<Integer> yourVersionAdapter;

    private final JsonAdapter<String> titleAdapter;

    private final JsonAdapter<String> descriptionAdapter;

    private final JsonAdapter<Integer> playlistCountAdapter;

    private final JsonAdapter<Integer> activeMediumAdsAdapter;

    private final JsonAdapter<Integer> numberOfAdsAdapter;

    private final JsonAdapter<Integer> numberOfEmptyAdsAdapter;

    private final JsonAdapter<Integer> inIranAdapter;

    private final JsonAdapter<String> urlAdapter;

    private final JsonAdapter<String> shareEnAdapter;

    private final JsonAdapter<String> shareFaAdapter;

    /**
     * The int and boolean adapters are not wrapped in nullSafe, so a JSON null under such a key
     * makes the read fail instead of yielding 0 or false; the String adapters are wrapped, so a
     * JSON null reads as null.
     */
    public MoshiJsonAdapter(Moshi moshi) {
      this.lastVersionAdapter = createAdapter(moshi, int.class);
      this.directUrlAdapter = createAdapter(moshi, String.class).nullSafe();
      this.googlePlayUrlAdapter = createAdapter(moshi, String.class).nullSafe();
      this.needUpdateAdapter = createAdapter(moshi, boolean.class);
      this.yourVersionAdapter = createAdapter(moshi, int.class);
      this.titleAdapter = createAdapter(moshi, String.class).nullSafe();
      this.descriptionAdapter = createAdapter(moshi, String.class).nullSafe();
      this.playlistCountAdapter = createAdapter(moshi, int.class);
      this.activeMediumAdsAdapter = createAdapter(moshi, int.class);
      this.numberOfAdsAdapter = createAdapter(moshi, int.class);
      this.numberOfEmptyAdsAdapter = createAdapter(moshi, int.class);
      this.inIranAdapter = createAdapter(moshi, int.class);
      this.urlAdapter = createAdapter(moshi, String.class).nullSafe();
      this.shareEnAdapter = createAdapter(moshi, String.class).nullSafe();
      this.shareFaAdapter = createAdapter(moshi, String.class).nullSafe();
    }

    @Override public void toJson(JsonWriter writer, ForceUpdateModel value) throws IOException {
      writeForceUpdateModel(writer, value);
    }

    @Override public ForceUpdateModel fromJson(JsonReader reader) throws IOException {
      return readForceUpdateModel(reader);
    }

    /**
     * Missing keys keep their starting values: for input {"lv":5} the result has lastVersion 5,
     * needUpdate false, the other ints 0 and every string null. If a key repeats, the later value
     * overwrites the earlier one.
     */
    public ForceUpdateModel readForceUpdateModel(JsonReader reader) throws IOException {
      int lastVersion = 0;
      String directUrl = null;
      String googlePlayUrl = null;
      boolean needUpdate = false;
      int yourVersion = 0;
      String title = null;
      String description = null;
      int playlistCount = 0;
      int activeMediumAds = 0;
      int numberOfAds = 0;
      int numberOfEmptyAds = 0;
      int inIran = 0;
      String url = null;
      String shareEn = null;
      String shareFa = null;
      // Fails unless the next token opens an object, so the reader must be positioned at the start
      // of the object.
      reader.beginObject();
      while (reader.hasNext()) {
        // selectName returns the key's index in NAMES, or -1 for an unknown key without consuming
        // it.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            lastVersion = lastVersionAdapter.fromJson(reader);
            break;
          case 1:
            directUrl = directUrlAdapter.fromJson(reader);
            break;
          case 2:
            googlePlayUrl = googlePlayUrlAdapter.fromJson(reader);
            break;
          case 3:
            needUpdate = needUpdateAdapter.fromJson(reader);
            break;
          case 4:
            yourVersion = yourVersionAdapter.fromJson(reader);
            break;
          case 5:
            title = titleAdapter.fromJson(reader);
            break;
          case 6:
            description = descriptionAdapter.fromJson(reader);
            break;
          case 7:
            playlistCount = playlistCountAdapter.fromJson(reader);
            break;
          case 8:
            activeMediumAds = activeMediumAdsAdapter.fromJson(reader);
            break;
          case 9:
            numberOfAds = numberOfAdsAdapter.fromJson(reader);
            break;
          case 10:
            numberOfEmptyAds = numberOfEmptyAdsAdapter.fromJson(reader);
            break;
          case 11:
            inIran = inIranAdapter.fromJson(reader);
            break;
          case 12:
            url = urlAdapter.fromJson(reader);
            break;
          case 13:
            shareEn = shareEnAdapter.fromJson(reader);
            break;
          case 14:
            shareFa = shareFaAdapter.fromJson(reader);
            break;
          // An unknown key is skipped together with its value, whatever its shape, so extra keys
          // do not break parsing; skipName has to come first because selectName left the name
          // unread.
          default:
            reader.skipName();
            reader.skipValue();
        }
      }
      // Consumes the closing brace so an enclosing reader can continue with the next token.
      reader.endObject();
      return new AutoValue_ForceUpdateModel(
          lastVersion,
          directUrl,
          googlePlayUrl,
          needUpdate,
          yourVersion,
          title,
          description,
          playlistCount,
          activeMediumAds,
          numberOfAds,
          numberOfEmptyAds,
          inIran,
          url,
          shareEn,
          shareFa);
    }

    /**
     * Keys are written in NAMES order; int and boolean properties are always written, so a
     * lastVersion of 0 still produces "lv":0. Each null string is omitted and reads back as null
     * through the defaults in readForceUpdateModel.
     */
    public void writeForceUpdateModel(JsonWriter writer, ForceUpdateModel value)
        throws IOException {
      writer.beginObject();
      writer.name("lv");
      lastVersionAdapter.toJson(writer, value.lastVersion());
      String directUrl = value.directUrl();
      if (directUrl != null) {
        writer.name("u");
        directUrlAdapter.toJson(writer, directUrl);
      }
      String googlePlayUrl = value.googlePlayUrl();
      if (googlePlayUrl != null) {
        writer.name("gu");
        googlePlayUrlAdapter.toJson(writer, googlePlayUrl);
      }
      writer.name("fu");
      needUpdateAdapter.toJson(writer, value.needUpdate());
      writer.name("y");
      yourVersionAdapter.toJson(writer, value.yourVersion());
      String title = value.title();
      if (title != null) {
        writer.name("t");
        titleAdapter.toJson(writer, title);
      }
      String description = value.description();
      if (description != null) {
        writer.name("d");
        descriptionAdapter.toJson(writer, description);
      }
      writer.name("oc");
      playlistCountAdapter.toJson(writer, value.playlistCount());
      writer.name("aa");
      activeMediumAdsAdapter.toJson(writer, value.activeMediumAds());
      writer.name("na");
      numberOfAdsAdapter.toJson(writer, value.numberOfAds());
      writer.name("ne");
      numberOfEmptyAdsAdapter.toJson(writer, value.numberOfEmptyAds());
      writer.name("ir");
      inIranAdapter.toJson(writer, value.inIran());
      String url = value.url();
      if (url != null) {
        writer.name("ur");
        urlAdapter.toJson(writer, url);
      }
      String shareEn = value.shareEn();
      if (shareEn != null) {
        writer.name("se");
        shareEnAdapter.toJson(writer, shareEn);
      }
      String shareFa = value.shareFa();
      if (shareFa != null) {
        writer.name("sf");
        shareFaAdapter.toJson(writer, shareFa);
      }
      writer.endObject();
    }

    /**
     * Returns a raw JsonAdapter so one helper can fill fields of different types; the adapter for
     * int.class serves the JsonAdapter<Integer> fields through that unchecked assignment.
     */
    private JsonAdapter createAdapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
