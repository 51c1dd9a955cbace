/*
 * Reads and writes PlaylistModel as JSON objects with short keys, through a Moshi adapter nested
 * in an abstract subclass that passes its eleven values to the superclass. Six properties are ints
 * and five are Strings. The String properties are optional in both directions, while the ints are
 * always written and are read with plain, non-nullSafe int adapters. Reading matches keys against
 * a fixed options table, skips keys it does not know and builds an AutoValue_PlaylistModel.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

abstract class $AutoValue_PlaylistModel extends $$AutoValue_PlaylistModel {

    $AutoValue_PlaylistModel(int id, String name, String nameFa, String cover, String icon, String color, int status, int tracksCount, int owner, int likesCount, int followersCount) {
        super(id, name, nameFa, cover, icon, color, status, tracksCount, owner, likesCount, followersCount);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<PlaylistModel> {
        /**
         * The index of a key here equals its case number in readPlaylistModel: "pi" at 0 fills id,
         * "pn" at 1 fills name, and so on up to "pf" at 10, which fills followersCount. Any change
         * must be repeated in the switch and in the literals in writePlaylistModel.
         */
        private static final String[] NAMES = new String[]{"pi", "pn", "pnf", "pc", "pic", "pco", "ps", "ptc", "po", "pl", "pf"};

        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        private final JsonAdapter<Integer> idAdapter;
        private final JsonAdapter<String> nameAdapter;
        private final JsonAdapter<String> nameFaAdapter;
        private final JsonAdapter<String> coverAdapter;
        private final JsonAdapter<String> iconAdapter;
        private final JsonAdapter<String> colorAdapter;
        private final JsonAdapter<Integer> statusAdapter;
        private final JsonAdapter<Integer> tracksCountAdapter;
        private final JsonAdapter<Integer> ownerAdapter;
        private final JsonAdapter<Integer> likesCountAdapter;
        private final JsonAdapter<Integer> followersCountAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // The int adapters are not wrapped with nullSafe. A JSON null under "pi", "ps", "ptc",
            // "po", "pl" or "pf" therefore makes Moshi's int adapter throw JsonDataException
            // instead of yielding 0.
            this.idAdapter = this.buildAdapter(moshi, int.class);
            // Unlike the ints, the String adapters are nullSafe, so a JSON null reads as null and
            // a null value is written as JSON null.
            this.nameAdapter = this.buildAdapter(moshi, String.class).nullSafe();
            this.nameFaAdapter = this.buildAdapter(moshi, String.class).nullSafe();
            this.coverAdapter = this.buildAdapter(moshi, String.class).nullSafe();
            this.iconAdapter = this.buildAdapter(moshi, String.class).nullSafe();
            this.colorAdapter = this.buildAdapter(moshi, String.class).nullSafe();
            this.statusAdapter = this.buildAdapter(moshi, int.class);
            this.tracksCountAdapter = this.buildAdapter(moshi, int.class);
            this.ownerAdapter = this.buildAdapter(moshi, int.class);
            this.likesCountAdapter = this.buildAdapter(moshi, int.class);
            this.followersCountAdapter = this.buildAdapter(moshi, int.class);
        }

        @Override
        public PlaylistModel fromJson(JsonReader reader) throws IOException {
            return this.readPlaylistModel(reader);
        }

        @Override
        public void toJson(JsonWriter writer, PlaylistModel value) throws IOException {
            this.writePlaylistModel(writer, value);
        }

        /**
         * Every int starts at 0 and every String at null, so a missing key gives 0 or null. For
         * example, {"pi":7} gives id 7, all four other ints 0 and all Strings null. A repeated key
         * keeps its last value.
         */
        public PlaylistModel readPlaylistModel(JsonReader reader) throws IOException {
            reader.beginObject();

            int id = 0;

            String name = null;

            String nameFa = null;

            String cover = null;

            String icon = null;

            String color = null;

            int status = 0;

            int tracksCount = 0;

            int owner = 0;

            int likesCount = 0;

            int followersCount = 0;

            while (reader.hasNext()) {
                int index = reader.selectName(OPTIONS);

                switch (index) {
                    case 0: {
                        // fromJson returns an Integer that is unboxed here. It is never null,
                        // because the int adapter throws on a JSON null rather than returning
                        // null.
                        id = this.idAdapter.fromJson(reader);
                        break;
                    }

                    case 1: {
                        name = this.nameAdapter.fromJson(reader);
                        break;
                    }

                    case 2: {
                        nameFa = this.nameFaAdapter.fromJson(reader);
                        break;
                    }

                    case 3: {
                        cover = this.coverAdapter.fromJson(reader);
                        break;
                    }

                    case 4: {
                        icon = this.iconAdapter.fromJson(reader);
                        break;
                    }

                    case 5: {
                        color = this.colorAdapter.fromJson(reader);
                        break;
                    }

                    case 6: {
                        status = this.statusAdapter.fromJson(reader);
                        break;
                    }

                    case 7: {
                        tracksCount = this.tracksCountAdapter.fromJson(reader);
                        break;
                    }

                    case 8: {
                        owner = this.ownerAdapter.fromJson(reader);
                        break;
                    }

                    case 9: {
                        likesCount = this.likesCountAdapter.fromJson(reader);
                        break;
                    }

                    case 10: {
                        followersCount = this.followersCountAdapter.fromJson(reader);
                        break;
                    }

                    // Needed because selectName does not consume an unmatched name; the loop would
                    // otherwise stall on the same key.
                    case -1: {
                        // Unknown name: skip it together with its value
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }

                }
            }

            // Consumes the closing brace so the reader ends positioned after this object.
            reader.endObject();

            return new AutoValue_PlaylistModel(id, name, nameFa, cover, icon, color, status, tracksCount, owner, likesCount, followersCount);
        }

        /**
         * The int keys appear in every output even when the value is 0, while the String keys
         * appear only when non-null. For example, id 3, name "Mix" and all other fields at their
         * defaults write {"pi":3,"pn":"Mix","ps":0,"ptc":0,"po":0,"pl":0,"pf":0}.
         */
        public void writePlaylistModel(JsonWriter writer, PlaylistModel value) throws IOException {
            writer.beginObject();

            writer.name("pi");
            // The int returned by id() is boxed to Integer to match the adapter's type.
            this.idAdapter.toJson(writer, value.id());

            String name = value.name();
            if (name != null) {
                writer.name("pn");
                this.nameAdapter.toJson(writer, name);
            }

            String nameFa = value.nameFa();
            if (nameFa != null) {
                writer.name("pnf");
                this.nameFaAdapter.toJson(writer, nameFa);
            }

            String cover = value.cover();
            if (cover != null) {
                writer.name("pc");
                this.coverAdapter.toJson(writer, cover);
            }

            String icon = value.icon();
            if (icon != null) {
                writer.name("pic");
                this.iconAdapter.toJson(writer, icon);
            }

            String color = value.color();
            if (color != null) {
                writer.name("pco");
                this.colorAdapter.toJson(writer, color);
            }

            writer.name("ps");
            this.statusAdapter.toJson(writer, value.status());

            writer.name("ptc");
            this.tracksCountAdapter.toJson(writer, value.tracksCount());

            writer.name("po");
            this.ownerAdapter.toJson(writer, value.owner());

            writer.name("pl");
            this.likesCountAdapter.toJson(writer, value.likesCount());

            writer.name("pf");
            this.followersCountAdapter.toJson(writer, value.followersCount());

            writer.endObject();
        }

        /**
         * Returns a raw adapter that the constructor assigns to Integer- and String-typed fields
         * through unchecked conversion. Passing int.class selects Moshi's primitive int adapter.
         */
        private JsonAdapter buildAdapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }
    }
}
