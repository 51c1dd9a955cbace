/*
 * Converts TrackModel values to and from a JSON object of nineteen short keys through the nested
 * Moshi adapter. The adapter resolves one field adapter per property from the Moshi instance when
 * it is constructed. fromJson walks the object once, dispatches each key by its index in NAMES to
 * the matching adapter, keeps defaults for absent keys, and passes all nineteen values to the
 * AutoValue_TrackModel constructor. toJson mirrors the same key table, always writing the seven
 * numeric fields and writing each of the twelve string fields only when it is non-null. The
 * constructor forwards all values to the superclass in declaration order.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

abstract class $AutoValue_TrackModel extends $$AutoValue_TrackModel {

    $AutoValue_TrackModel(
            int id,
            String title,
            String name,
            String nameFa,
            String sortName,
            String mainAlbum,
            int mainArtist,
            String mainArtistName,
            String quality64k,
            String quality128k,
            String quality320k,
            String cover,
            String wallpaper,
            int isFeature,
            int status,
            long likeCount,
            long playCount,
            long downloadCount,
            String releaseDate) {
        super(id, title, name, nameFa, sortName, mainAlbum, mainArtist, mainArtistName, quality64k, quality128k,
                quality320k, cover, wallpaper, isFeature, status, likeCount, playCount, downloadCount, releaseDate);
    }

    /**
     * Each key's position is its case number in fromJson and must line up with the adapter and
     * local used there. For example, "tm1" sits at index 9 and fills quality128k, and "trd" at
     * index 18 fills releaseDate. The same literals appear again in toJson, so renaming a key
     * means changing both places.
     */
    private static final String[] NAMES = {"ti", "tt", "tn", "tnf", "tsn", "tma", "tmai", "tman", "tm6", "tm1", "tm3", "tc", "tw", "tif", "ts", "tli", "tp", "tdw", "trd",};

    public static final class MoshiJsonAdapter extends JsonAdapter<TrackModel> {

        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);
        /**
         * Integer and Long adapters back primitive fields and are not null-safe, while every
         * String adapter is wrapped in nullSafe.
         */
        private final JsonAdapter<Integer> idAdapter;
        private final JsonAdapter<String> titleAdapter;
        private final JsonAdapter<String> nameAdapter;
        private final JsonAdapter<String> nameFaAdapter;
        private final JsonAdapter<String> sortNameAdapter;
        private final JsonAdapter<String> mainAlbumAdapter;
        private final JsonAdapter<Integer> mainArtistAdapter;
        private final JsonAdapter<String> mainArtistNameAdapter;
        private final JsonAdapter<String> quality64kAdapter;
        private final JsonAdapter<String> quality128kAdapter;
        private final JsonAdapter<String> quality320kAdapter;
        private final JsonAdapter<String> coverAdapter;
        private final JsonAdapter<String> wallpaperAdapter;
        private final JsonAdapter<Integer> isFeatureAdapter;
        private final JsonAdapter<Integer> statusAdapter;
        private final JsonAdapter<Long> likeCountAdapter;
        private final JsonAdapter<Long> playCountAdapter;
        private final JsonAdapter<Long> downloadCountAdapter;
        private final JsonAdapter<String> releaseDateAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // The seven number adapters at id, mainArtist, isFeature, status and the three counts
            // reject a JSON null through Moshi's primitive adapters, so the server must send a
            // number or leave the key out. A value outside the int range under an int key also
            // makes Moshi's int adapter throw, while the three counts accept the full long range.
            this.idAdapter = adapterFor(moshi, int.class);
            this.titleAdapter = adapterFor(moshi, String.class).nullSafe();
            this.nameAdapter = adapterFor(moshi, String.class).nullSafe();
            this.nameFaAdapter = adapterFor(moshi, String.class).nullSafe();
            this.sortNameAdapter = adapterFor(moshi, String.class).nullSafe();
            this.mainAlbumAdapter = adapterFor(moshi, String.class).nullSafe();
            this.mainArtistAdapter = adapterFor(moshi, int.class);
            this.mainArtistNameAdapter = adapterFor(moshi, String.class).nullSafe();
            this.quality64kAdapter = adapterFor(moshi, String.class).nullSafe();
            this.quality128kAdapter = adapterFor(moshi, String.class).nullSafe();
            this.quality320kAdapter = adapterFor(moshi, String.class).nullSafe();
            this.coverAdapter = adapterFor(moshi, String.class).nullSafe();
            this.wallpaperAdapter = adapterFor(moshi, String.class).nullSafe();
            this.isFeatureAdapter = adapterFor(moshi, int.class);
            this.statusAdapter = adapterFor(moshi, int.class);
            this.likeCountAdapter = adapterFor(moshi, long.class);
            this.playCountAdapter = adapterFor(moshi, long.class);
            this.downloadCountAdapter = adapterFor(moshi, long.class);
            this.releaseDateAdapter = adapterFor(moshi, String.class).nullSafe();
        }

        @Override
        public TrackModel fromJson(JsonReader reader) throws IOException {
            reader.beginObject();
            // These locals hold the result until the object ends; a key never seen keeps 0, 0L or
            // null, and a repeated key keeps its last value.
            int id = 0;
            String title = null;
            String name = null;
            String nameFa = null;
            String sortName = null;
            String mainAlbum = null;
            int mainArtist = 0;
            String mainArtistName = null;
            String quality64k = null;
            String quality128k = null;
            String quality320k = null;
            String cover = null;
            String wallpaper = null;
            int isFeature = 0;
            int status = 0;
            long likeCount = 0L;
            long playCount = 0L;
            long downloadCount = 0L;
            String releaseDate = null;
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case -1:
                        // name not in NAMES
                        reader.skipName();
                        // selectName does not consume a name it fails to match, so the name and
                        // its value are both skipped. An unknown key such as one holding an array
                        // of objects is passed over whole.
                        reader.skipValue();
                        break;
                    case 0:
                        // For example, {"ti":7,"tp":1200,"tt":null} sets id to 7 and playCount to
                        // 1200 and leaves title null through its nullSafe adapter. Every other
                        // field keeps its default.
                        id = idAdapter.fromJson(reader);
                        break;
                    case 1:
                        title = titleAdapter.fromJson(reader);
                        break;
                    case 2:
                        name = nameAdapter.fromJson(reader);
                        break;
                    case 3:
                        nameFa = nameFaAdapter.fromJson(reader);
                        break;
                    case 4:
                        sortName = sortNameAdapter.fromJson(reader);
                        break;
                    case 5:
                        mainAlbum = mainAlbumAdapter.fromJson(reader);
                        break;
                    case 6:
                        // "tmai" is the int mainArtist, while "tman" at index 7 is the separate
                        // string mainArtistName; the two are read independently.
                        mainArtist = mainArtistAdapter.fromJson(reader);
                        break;
                    case 7:
                        mainArtistName = mainArtistNameAdapter.fromJson(reader);
                        break;
                    case 8:
                        quality64k = quality64kAdapter.fromJson(reader);
                        break;
                    case 9:
                        quality128k = quality128kAdapter.fromJson(reader);
                        break;
                    case 10:
                        quality320k = quality320kAdapter.fromJson(reader);
                        break;
                    case 11:
                        cover = coverAdapter.fromJson(reader);
                        break;
                    case 12:
                        wallpaper = wallpaperAdapter.fromJson(reader);
                        break;
                    case 13:
                        isFeature = isFeatureAdapter.fromJson(reader);
                        break;
                    case 14:
                        status = statusAdapter.fromJson(reader);
                        break;
                    case 15:
                        likeCount = likeCountAdapter.fromJson(reader);
                        break;
                    case 16:
                        playCount = playCountAdapter.fromJson(reader);
                        break;
                    case 17:
                        downloadCount = downloadCountAdapter.fromJson(reader);
                        break;
                    case 18:
                        releaseDate = releaseDateAdapter.fromJson(reader);
                        break;
                    default:
                        break;
                }
            }
            // endObject must run before returning so the reader is positioned after this object
            // when an enclosing list or object continues parsing.
            reader.endObject();
            // Arguments follow the constructor's parameter order, which differs in places from no
            // field name; swapping two String arguments here would compile and silently mix
            // fields.
            return new AutoValue_TrackModel(
                    id,
                    title,
                    name,
                    nameFa,
                    sortName,
                    mainAlbum,
                    mainArtist,
                    mainArtistName,
                    quality64k,
                    quality128k,
                    quality320k,
                    cover,
                    wallpaper,
                    isFeature,
                    status,
                    likeCount,
                    playCount,
                    downloadCount,
                    releaseDate);
        }

        @Override
        public void toJson(JsonWriter writer, TrackModel object) throws IOException {
            // Keys are written in NAMES order, with null strings omitted. A model read from
            // {"ti":7} writes back "ti":7 and "tmai", "tif", "ts", "tli", "tp" and "tdw" all as 0,
            // and no string keys.
            writer.beginObject();
            writer.name("ti");
            idAdapter.toJson(writer, object.id());
            String title = object.title();
            if (title != null) {
                writer.name("tt");
                titleAdapter.toJson(writer, title);
            }
            String name = object.name();
            if (name != null) {
                writer.name("tn");
                nameAdapter.toJson(writer, name);
            }
            String nameFa = object.nameFa();
            if (nameFa != null) {
                writer.name("tnf");
                nameFaAdapter.toJson(writer, nameFa);
            }
            String sortName = object.sortName();
            if (sortName != null) {
                writer.name("tsn");
                sortNameAdapter.toJson(writer, sortName);
            }
            String mainAlbum = object.mainAlbum();
            if (mainAlbum != null) {
                writer.name("tma");
                mainAlbumAdapter.toJson(writer, mainAlbum);
            }
            // mainArtist is a primitive, so "tmai" is emitted even when it is 0, unlike the
            // surrounding string keys.
            writer.name("tmai");
            mainArtistAdapter.toJson(writer, object.mainArtist());
            String mainArtistName = object.mainArtistName();
            if (mainArtistName != null) {
                writer.name("tman");
                mainArtistNameAdapter.toJson(writer, mainArtistName);
            }
            String quality64k = object.quality64k();
            if (quality64k != null) {
                writer.name("tm6");
                quality64kAdapter.toJson(writer, quality64k);
            }
            String quality128k = object.quality128k();
            if (quality128k != null) {
                writer.name("tm1");
                quality128kAdapter.toJson(writer, quality128k);
            }
            String quality320k = object.quality320k();
            if (quality320k != null) {
                writer.name("tm3");
                quality320kAdapter.toJson(writer, quality320k);
            }
            String cover = object.cover();
            if (cover != null) {
                writer.name("tc");
                coverAdapter.toJson(writer, cover);
            }
            String wallpaper = object.wallpaper();
            if (wallpaper != null) {
                writer.name("tw");
                wallpaperAdapter.toJson(writer, wallpaper);
            }
            // The five numeric keys from here down are written unconditionally, so the output of
            // this method always contains at least seven keys.
            writer.name("tif");
            isFeatureAdapter.toJson(writer, object.isFeature());
            writer.name("ts");
            statusAdapter.toJson(writer, object.status());
            writer.name("tli");
            likeCountAdapter.toJson(writer, object.likeCount());
            writer.name("tp");
            playCountAdapter.toJson(writer, object.playCount());
            writer.name("tdw");
            downloadCountAdapter.toJson(writer, object.downloadCount());
            String releaseDate = object.releaseDate();
            // releaseDate is the last field written, and like the other strings it is dropped when
            // null instead of written as JSON null.
            if (releaseDate != null) {
                writer.name("trd");
                releaseDateAdapter.toJson(writer, releaseDate);
            }
            writer.endObject();
        }

        /**
         * Raw return type lets a single helper serve the Integer, Long and String adapter fields
         * without casts.
         */
        private JsonAdapter adapterFor(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

    }

}
