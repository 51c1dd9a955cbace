/*
 * Passes an AdsBannerModel's id and eight strings to the parent constructor and defines a Moshi
 * adapter that maps them to a JSON object. Reading walks the object once, routes each known key
 * through its adapter, skips the rest, and then builds an AutoValue_AdsBannerModel from whatever
 * was found. Writing always emits "i" but leaves out every string that is null, and because a
 * missing string key reads back as null, a model that is written and read again keeps the same
 * values.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

abstract class $AutoValue_AdsBannerModel extends $$AutoValue_AdsBannerModel {
  $AutoValue_AdsBannerModel(
      final int id,
      final String line1,
      final String line2,
      final String image,
      final String icon,
      final String target,
      final String color,
      final String position,
      final String type) {
    super(id, line1, line2, image, icon, target, color, position, type);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<AdsBannerModel> {

    /**
     * Array positions are the case numbers used in fromJson, so "i" (0) fills id and "type" (8)
     * fills type; the array and the switch must change together.
     */
    private static final String[] NAMES = new String[]{"i", "line1", "line2", "image", "icon", "target", "color", "position", "type"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> idAdapter;
    private final JsonAdapter<String> line1Adapter;
    private final JsonAdapter<String> line2Adapter;
    private final JsonAdapter<String> imageAdapter;
    private final JsonAdapter<String> iconAdapter;
    private final JsonAdapter<String> targetAdapter;
    private final JsonAdapter<String> colorAdapter;
    private final JsonAdapter<String> positionAdapter;
    private final JsonAdapter<String> typeAdapter;

    public MoshiJsonAdapter(final Moshi moshi) {
      // Only the eight string adapters get nullSafe, which makes a JSON null read as a null field;
      // the int adapter for id gets no such wrapper.
      this.idAdapter = adapterOf(moshi, int.class);
      this.line1Adapter = adapterOf(moshi, String.class).nullSafe();
      this.line2Adapter = adapterOf(moshi, String.class).nullSafe();
      this.imageAdapter = adapterOf(moshi, String.class).nullSafe();
      this.iconAdapter = adapterOf(moshi, String.class).nullSafe();
      this.targetAdapter = adapterOf(moshi, String.class).nullSafe();
      this.colorAdapter = adapterOf(moshi, String.class).nullSafe();
      this.positionAdapter = adapterOf(moshi, String.class).nullSafe();
      this.typeAdapter = adapterOf(moshi, String.class).nullSafe();
    }

    @Override
    public AdsBannerModel fromJson(final JsonReader reader) throws IOException {
      reader.beginObject();

      // A missing id keeps its default of 0
      int id = 0;

      // Strings left unset stay null, and that null is what the model receives for any key absent
      // from the JSON.
      String line1 = null;

      String line2 = null;

      String image = null;

      String icon = null;

      String target = null;

      String color = null;

      String position = null;

      String type = null;

      while (reader.hasNext()) {
        // Unknown keys return -1 and are skipped, name and value; a repeated key simply overwrites
        // the earlier value, so the last occurrence wins.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            id = idAdapter.fromJson(reader);
            break;

          case 1:
            line1 = line1Adapter.fromJson(reader);
            break;

          case 2:
            line2 = line2Adapter.fromJson(reader);
            break;

          case 3:
            image = imageAdapter.fromJson(reader);
            break;

          case 4:
            icon = iconAdapter.fromJson(reader);
            break;

          case 5:
            target = targetAdapter.fromJson(reader);
            break;

          case 6:
            color = colorAdapter.fromJson(reader);
            break;

          case 7:
            position = positionAdapter.fromJson(reader);
            break;

          case 8:
            type = typeAdapter.fromJson(reader);
            break;

          case -1:
          default:
            reader.skipName();
            reader.skipValue();
            break;
        }
      }

      reader.endObject();

      // Arguments are passed by position, so their order must match the constructor: id first,
      // then line1 through type.
      return new AutoValue_AdsBannerModel(id, line1, line2, image, icon, target, color, position, type);
    }

    @Override
    public void toJson(final JsonWriter writer, final AdsBannerModel object) throws IOException {
      writer.beginObject();

      // id is written unconditionally, so the output always contains "i", even when its value is
      // 0.
      writer.name("i");
      idAdapter.toJson(writer, object.id());

      // Each string is written only when non-null, so null fields are left out rather than written
      // as JSON null; a reader gets the same null either way.
      final String line1 = object.line1();
      if (line1 != null) {
        writer.name("line1");
        line1Adapter.toJson(writer, line1);
      }

      final String line2 = object.line2();
      if (line2 != null) {
        writer.name("line2");
        line2Adapter.toJson(writer, line2);
      }

      final String image = object.image();
      if (image != null) {
        writer.name("image");
        imageAdapter.toJson(writer, image);
      }

      final String icon = object.icon();
      if (icon != null) {
        writer.name("icon");
        iconAdapter.toJson(writer, icon);
      }

      final String target = object.target();
      if (target != null) {
        writer.name("target");
        targetAdapter.toJson(writer, target);
      }

      final String color = object.color();
      if (color != null) {
        writer.name("color");
        colorAdapter.toJson(writer, color);
      }

      final String position = object.position();
      if (position != null) {
        writer.name("position");
        positionAdapter.toJson(writer, position);
      }

      final String type = object.type();
      if (type != null) {
        writer.name("type");
        typeAdapter.toJson(writer, type);
      }

      writer.endObject();
    }

    /**
     * Looks up the adapter for the given type from the given Moshi instance; its raw return type
     * lets the result be assigned to each typed field.
     */
    private JsonAdapter adapterOf(final Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
