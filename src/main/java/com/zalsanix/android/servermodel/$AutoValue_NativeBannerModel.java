/*
 * Converts NativeBannerModel values to and from JSON objects keyed by ten fixed strings, using a
 * Moshi adapter nested in an abstract subclass whose constructor only forwards its ten String
 * values to the superclass. Reading walks the object once and matches each key against a prebuilt
 * options table. It skips keys it does not know, then builds an AutoValue_NativeBannerModel from
 * what it found. Writing emits only the non-null values, in the same key order as the table. Every
 * property is a String, so any key may be missing or null on input, and it then reads back as
 * null.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

abstract class $AutoValue_NativeBannerModel extends $$AutoValue_NativeBannerModel {

    /**
     * Hands all ten values to the superclass unchanged, in the same order that
     * readNativeBannerModel collects them and passes them to AutoValue_NativeBannerModel.
     */
    $AutoValue_NativeBannerModel(String url, String targetType, String targetImg, String targetImgBanner, String targetImgLargeBanner, String targetImgMediumRectangle, String targetImgFullBanner, String targetImgLeaderBoard, String targetUrl, String targetUrl2) {
        super(url, targetType, targetImg, targetImgBanner, targetImgLargeBanner, targetImgMediumRectangle, targetImgFullBanner, targetImgLeaderBoard, targetUrl, targetUrl2);
    }

    /**
     * Each instance fetches one String adapter per property from the supplied Moshi once, at
     * construction, and reuses it for every read and write. fromJson and toJson only delegate to
     * the read and write methods below.
     */
    public static final class MoshiJsonAdapter extends JsonAdapter<NativeBannerModel> {
        /**
         * A key's position in this array is the index selectName returns, so it must match the
         * case number in readNativeBannerModel; "target_img_BANNER" at position 3 is handled by
         * case 3. Inserting or reordering a key without renumbering the switch would route values
         * into the wrong properties. Matching is exact, so "target_img_banner" would not match and
         * would be skipped.
         */
        private static final String[] NAMES = new String[]{
                "url",
                "target_type",
                "target_img",
                "target_img_BANNER", "target_img_LARGE_BANNER",
                "target_img_MEDIUM_RECTANGLE", "target_img_FULL_BANNER",
                "target_img_LEADERBOARD", "target_url", "target_url2"};

        /**
         * Prepared once from NAMES and shared by every adapter instance; selectName matches each
         * incoming key against this table rather than against separate string comparisons.
         */
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        private final JsonAdapter<String> urlAdapter;
        private final JsonAdapter<String> targetTypeAdapter;
        private final JsonAdapter<String> targetImgAdapter;
        private final JsonAdapter<String> targetImgBannerAdapter;
        private final JsonAdapter<String> targetImgLargeBannerAdapter;
        private final JsonAdapter<String> targetImgMediumRectangleAdapter;
        private final JsonAdapter<String> targetImgFullBannerAdapter;
        private final JsonAdapter<String> targetImgLeaderBoardAdapter;
        private final JsonAdapter<String> targetUrlAdapter;
        private final JsonAdapter<String> targetUrl2Adapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // nullSafe makes a JSON null read as a null String and makes a null value write as
            // JSON null, so the underlying String adapter never sees null in either direction.
            this.urlAdapter = this.buildAdapter(moshi, String.class).nullSafe();
            this.targetTypeAdapter = this.buildAdapter(moshi, String.class).nullSafe();
            this.targetImgAdapter = this.buildAdapter(moshi, String.class).nullSafe();
            this.targetImgBannerAdapter = this.buildAdapter(moshi, String.class).nullSafe();
            this.targetImgLargeBannerAdapter = this.buildAdapter(moshi, String.class).nullSafe();
            this.targetImgMediumRectangleAdapter = this.buildAdapter(moshi, String.class).nullSafe();
            this.targetImgFullBannerAdapter = this.buildAdapter(moshi, String.class).nullSafe();
            this.targetImgLeaderBoardAdapter = this.buildAdapter(moshi, String.class).nullSafe();
            this.targetUrlAdapter = this.buildAdapter(moshi, String.class).nullSafe();
            this.targetUrl2Adapter = this.buildAdapter(moshi, String.class).nullSafe();
        }

        @Override
        public NativeBannerModel fromJson(JsonReader reader) throws IOException {
            return this.readNativeBannerModel(reader);
        }

        @Override
        public void toJson(JsonWriter writer, NativeBannerModel value) throws IOException {
            this.writeNativeBannerModel(writer, value);
        }

        /**
         * Expects the reader to be at the start of a JSON object and consumes it through the
         * closing brace. Keys may come in any order, and a missing key leaves its local at null. A
         * key that appears twice keeps the last value read; for example,
         * {"url":"a","extra":1,"url":"b"} gives url "b", skips "extra" and leaves every other
         * property null.
         */
        public NativeBannerModel readNativeBannerModel(JsonReader reader) throws IOException {
            reader.beginObject();

            String url = null;

            String targetType = null;

            String targetImg = null;

            String targetImgBanner = null;

            String targetImgLargeBanner = null;

            String targetImgMediumRectangle = null;

            String targetImgFullBanner = null;

            String targetImgLeaderBoard = null;

            String targetUrl = null;

            String targetUrl2 = null;

            // Each pass must consume exactly one name and its value; otherwise hasNext would never
            // reach the end of the object.
            while (reader.hasNext()) {
                int index = reader.selectName(OPTIONS);

                switch (index) {
                    case 0: {
                        url = this.urlAdapter.fromJson(reader);
                        break;
                    }

                    case 1: {
                        targetType = this.targetTypeAdapter.fromJson(reader);
                        break;
                    }

                    case 2: {
                        targetImg = this.targetImgAdapter.fromJson(reader);
                        break;
                    }

                    case 3: {
                        targetImgBanner = this.targetImgBannerAdapter.fromJson(reader);
                        break;
                    }

                    case 4: {
                        targetImgLargeBanner = this.targetImgLargeBannerAdapter.fromJson(reader);
                        break;
                    }

                    case 5: {
                        targetImgMediumRectangle = this.targetImgMediumRectangleAdapter.fromJson(reader);
                        break;
                    }

                    case 6: {
                        targetImgFullBanner = this.targetImgFullBannerAdapter.fromJson(reader);
                        break;
                    }

                    case 7: {
                        targetImgLeaderBoard = this.targetImgLeaderBoardAdapter.fromJson(reader);
                        break;
                    }

                    case 8: {
                        targetUrl = this.targetUrlAdapter.fromJson(reader);
                        break;
                    }

                    case 9: {
                        targetUrl2 = this.targetUrl2Adapter.fromJson(reader);
                        break;
                    }

                    // selectName leaves a name it cannot match unread, so without skipName the
                    // next pass would meet the same name again.
                    case -1: {
                        // Unknown name: skip it together with its value
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }

                }
            }

            // Consumes the closing brace so the reader is positioned after this object for
            // whatever adapter called it.
            reader.endObject();

            // Arguments follow the order of NAMES, which is also the constructor's parameter
            // order.
            return new AutoValue_NativeBannerModel(url, targetType, targetImg, targetImgBanner, targetImgLargeBanner, targetImgMediumRectangle, targetImgFullBanner, targetImgLeaderBoard, targetUrl, targetUrl2);
        }

        /**
         * Emits a property only when it is non-null, so a value whose fields are all null is
         * written as {}. The output key order is fixed no matter how the input was ordered. The
         * keys here are literals separate from NAMES, so renaming a key means changing both
         * places.
         */
        public void writeNativeBannerModel(JsonWriter writer, NativeBannerModel value) throws IOException {
            writer.beginObject();

            String url = value.url();
            if (url != null) {
                writer.name("url");
                this.urlAdapter.toJson(writer, url);
            }

            String targetType = value.targetType();
            if (targetType != null) {
                writer.name("target_type");
                this.targetTypeAdapter.toJson(writer, targetType);
            }

            String targetImg = value.targetImg();
            if (targetImg != null) {
                writer.name("target_img");
                this.targetImgAdapter.toJson(writer, targetImg);
            }

            String targetImgBanner = value.targetImgBanner();
            if (targetImgBanner != null) {
                writer.name("target_img_BANNER");
                this.targetImgBannerAdapter.toJson(writer, targetImgBanner);
            }

            String targetImgLargeBanner = value.targetImgLargeBanner();
            if (targetImgLargeBanner != null) {
                writer.name("target_img_LARGE_BANNER");
                this.targetImgLargeBannerAdapter.toJson(writer, targetImgLargeBanner);
            }

            String targetImgMediumRectangle = value.targetImgMediumRectangle();
            if (targetImgMediumRectangle != null) {
                writer.name("target_img_MEDIUM_RECTANGLE");
                this.targetImgMediumRectangleAdapter.toJson(writer, targetImgMediumRectangle);
            }

            String targetImgFullBanner = value.targetImgFullBanner();
            if (targetImgFullBanner != null) {
                writer.name("target_img_FULL_BANNER");
                this.targetImgFullBannerAdapter.toJson(writer, targetImgFullBanner);
            }

            String targetImgLeaderBoard = value.targetImgLeaderBoard();
            if (targetImgLeaderBoard != null) {
                writer.name("target_img_LEADERBOARD");
                this.targetImgLeaderBoardAdapter.toJson(writer, targetImgLeaderBoard);
            }

            String targetUrl = value.targetUrl();
            if (targetUrl != null) {
                writer.name("target_url");
                this.targetUrlAdapter.toJson(writer, targetUrl);
            }

            String targetUrl2 = value.targetUrl2();
            if (targetUrl2 != null) {
                writer.name("target_url2");
                this.targetUrl2Adapter.toJson(writer, targetUrl2);
            }

            writer.endObject();
        }

        /**
         * Returns a raw JsonAdapter, which the constructor stores into typed fields through
         * unchecked conversion. The Type argument alone decides which adapter Moshi supplies.
         */
        private JsonAdapter buildAdapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }
    }
}
