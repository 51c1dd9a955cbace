/*
 * Converts SocialNetworkModel values to and from a JSON object of four optional string fields,
 * keyed "telegram", "instagram", "facebook" and "twitter", using the nested Moshi adapter. The
 * adapter resolves one null-safe String adapter per field from the Moshi instance it is given.
 * fromJson fills locals in whatever order keys arrive, ignores unknown keys, and builds an
 * AutoValue_SocialNetworkModel. toJson writes only the fields that are non-null, so an all-null
 * model serializes as {}.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

abstract class $AutoValue_SocialNetworkModel extends $$AutoValue_SocialNetworkModel {

    $AutoValue_SocialNetworkModel(
            String telegram,
            String instagram,
            String facebook,
            String twitter) {
        super(telegram, instagram, facebook, twitter);
    }

    /**
     * The array index of each name is its case number in fromJson, from telegram at 0 through
     * twitter at 3; the same literals are repeated in toJson and must stay in step.
     */
    private static final String[] NAMES = {"telegram", "instagram", "facebook", "twitter",};

    public static final class MoshiJsonAdapter extends JsonAdapter<SocialNetworkModel> {

        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
        private final JsonAdapter<String> telegramAdapter;
        private final JsonAdapter<String> instagramAdapter;
        private final JsonAdapter<String> facebookAdapter;
        private final JsonAdapter<String> twitterAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // All four adapters are built the same way; nullSafe makes a JSON null read as null
            // and a null value write as JSON null.
            this.telegramAdapter = adapterFor(moshi, String.class).nullSafe();
            this.instagramAdapter = adapterFor(moshi, String.class).nullSafe();
            this.facebookAdapter = adapterFor(moshi, String.class).nullSafe();
            this.twitterAdapter = adapterFor(moshi, String.class).nullSafe();
        }

        @Override
        public SocialNetworkModel fromJson(JsonReader reader) throws IOException {
            reader.beginObject();
            // Each field starts as null, so a key missing from the input and a key given as JSON
            // null both end up null.
            String telegram = null;
            String instagram = null;
            String facebook = null;
            String twitter = null;
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case -1:
                        // name not in NAMES
                        reader.skipName();
                        // After selectName returns -1, the unmatched name is still pending, so the
                        // name is skipped before its value; skipping only the value would leave
                        // the reader on the name.
                        reader.skipValue();
                        break;
                    case 0:
                        // If the same key appears more than once, this assignment runs again and
                        // the last value wins.
                        telegram = telegramAdapter.fromJson(reader);
                        break;
                    case 1:
                        instagram = instagramAdapter.fromJson(reader);
                        break;
                    case 2:
                        facebook = facebookAdapter.fromJson(reader);
                        break;
                    case 3:
                        twitter = twitterAdapter.fromJson(reader);
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            return new AutoValue_SocialNetworkModel(
                    telegram,
                    instagram,
                    facebook,
                    twitter);
        }

        @Override
        public void toJson(JsonWriter writer, SocialNetworkModel object) throws IOException {
            writer.beginObject();
            String telegram = object.telegram();
            // A null field writes no key at all. For example, a model with only telegram set
            // writes {"telegram": ...} and reads back with the other three fields still null.
            if (telegram != null) {
                writer.name("telegram");
                telegramAdapter.toJson(writer, telegram);
            }
            String instagram = object.instagram();
            if (instagram != null) {
                writer.name("instagram");
                instagramAdapter.toJson(writer, instagram);
            }
            String facebook = object.facebook();
            if (facebook != null) {
                writer.name("facebook");
                facebookAdapter.toJson(writer, facebook);
            }
            String twitter = object.twitter();
            if (twitter != null) {
                writer.name("twitter");
                twitterAdapter.toJson(writer, twitter);
            }
            writer.endObject();
        }

        /**
         * Returns a raw JsonAdapter, which each String-typed field accepts without a cast.
         */
        private JsonAdapter adapterFor(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

    }

}
