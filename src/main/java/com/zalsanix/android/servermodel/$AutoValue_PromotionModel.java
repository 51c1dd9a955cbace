/*
 * Passes the eighteen promotion values up to its parent constructor and supplies a Moshi adapter
 * that turns a PromotionModel into a JSON object and back. The adapter's constructor fetches one
 * delegate adapter per value from the Moshi instance. fromJson matches each incoming key against a
 * fixed key table, hands the value to the matching delegate and builds an AutoValue_PromotionModel
 * at the end. toJson walks the same values in the same order and writes them back under the same
 * keys. Most scalar values use short codes as keys, while the lists, the banner and hasNextPage
 * use plain words.
 */
package com.zalsanix.android.servermodel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Abstract layer whose only members are a constructor that forwards every value to
 * $$AutoValue_PromotionModel and the nested JSON adapter.
 */
abstract class $AutoValue_PromotionModel extends $$AutoValue_PromotionModel {

    $AutoValue_PromotionModel(
            final int id,
            final String name,
            final String nameFa,
            final String description,
            final String cover,
            final String position,
            final String type,
            final int count,
            final int hasMore,
            final String viewType,
            final boolean hasNextPage,
            final List<PlaylistModel> playlists,
            final List<AlbumModel> albums,
            final NativeBannerModel data,
            final List<TrackModel> tracks,
            final List<ArtistModel> artists,
            final List<GenreModel> genres,
            final List<TrackModel> specials) {
        // The argument order must match the parent's parameter order. Swapping two values of the
        // same type, such as name and nameFa, would still compile but would store each in the
        // other's slot.
        super(id, name, nameFa, description, cover, position, type, count, hasMore, viewType, hasNextPage, playlists, albums, data, tracks, artists, genres, specials);
    }

    /**
     * Its only fields are final delegates set in the constructor, so it carries no per-call state
     * between a read and a write.
     */
    public static final class MoshiJsonAdapter extends JsonAdapter<PromotionModel> {

        /**
         * The delegates for id, count, hasMore and hasNextPage are requested for primitive types
         * and are not wrapped in nullSafe. Their results are unboxed into int or boolean locals in
         * fromJson.
         */
        private final JsonAdapter<Integer> idAdapter;
        private final JsonAdapter<String> nameAdapter;
        private final JsonAdapter<String> nameFaAdapter;
        private final JsonAdapter<String> descriptionAdapter;
        private final JsonAdapter<String> coverAdapter;
        private final JsonAdapter<String> positionAdapter;
        private final JsonAdapter<String> typeAdapter;
        private final JsonAdapter<Integer> countAdapter;
        private final JsonAdapter<Integer> hasMoreAdapter;
        private final JsonAdapter<String> viewTypeAdapter;
        private final JsonAdapter<Boolean> hasNextPageAdapter;
        private final JsonAdapter<List<PlaylistModel>> playlistsAdapter;
        private final JsonAdapter<List<AlbumModel>> albumsAdapter;
        private final JsonAdapter<NativeBannerModel> dataAdapter;
        private final JsonAdapter<List<TrackModel>> tracksAdapter;
        private final JsonAdapter<List<ArtistModel>> artistsAdapter;
        private final JsonAdapter<List<GenreModel>> genresAdapter;
        private final JsonAdapter<List<TrackModel>> specialsAdapter;

        /**
         * Resolves every delegate once here, so fromJson and toJson do no adapter lookups per
         * call.
         */
        public MoshiJsonAdapter(Moshi moshi) {
            this.idAdapter = createAdapter(moshi, int.class);
            // nullSafe makes a JSON null read as Java null and lets a null be written, for each
            // String, list and banner value.
            this.nameAdapter = createAdapter(moshi, String.class).nullSafe();
            this.nameFaAdapter = createAdapter(moshi, String.class).nullSafe();
            this.descriptionAdapter = createAdapter(moshi, String.class).nullSafe();
            this.coverAdapter = createAdapter(moshi, String.class).nullSafe();
            this.positionAdapter = createAdapter(moshi, String.class).nullSafe();
            this.typeAdapter = createAdapter(moshi, String.class).nullSafe();
            this.countAdapter = createAdapter(moshi, int.class);
            this.hasMoreAdapter = createAdapter(moshi, int.class);
            this.viewTypeAdapter = createAdapter(moshi, String.class).nullSafe();
            this.hasNextPageAdapter = createAdapter(moshi, boolean.class);
            // Types.newParameterizedType builds List<PlaylistModel> as a type, so Moshi looks up
            // an adapter for a list of that element rather than a raw List. tracksAdapter and
            // specialsAdapter below each request the same List<TrackModel> type separately.
            this.playlistsAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, PlaylistModel.class)).nullSafe();
            this.albumsAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, AlbumModel.class)).nullSafe();
            this.dataAdapter = createAdapter(moshi, NativeBannerModel.class).nullSafe();
            this.tracksAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, TrackModel.class)).nullSafe();
            this.artistsAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, ArtistModel.class)).nullSafe();
            this.genresAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, GenreModel.class)).nullSafe();
            this.specialsAdapter = createAdapter(moshi, Types.newParameterizedType(List.class, TrackModel.class)).nullSafe();
        }

        /**
         * The position of a key in this array is the index selectName returns, so entry i must
         * line up with case i in fromJson. For example, "pi" is index 0 and fills id, and
         * "hasNextPage" is index 10 and fills hasNextPage. toJson writes these same strings as
         * separate literals, so renaming a key means changing both places.
         */
        private static final String[] NAMES = new String[]{"pi", "pn", "pnf", "pd", "pfi", "pp", "pt", "pc", "ph", "vi", "hasNextPage", "playlists", "albums", "data", "tracks", "artists", "genres", "specials"};
        /**
         * Encodes the key table once so every selectName call reuses it.
         */
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        @Override
        public PromotionModel fromJson(final JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            int id = 0;
            String name = null;
            String nameFa = null;
            String description = null;
            String cover = null;
            String position = null;
            String type = null;
            int count = 0;
            int hasMore = 0;
            String viewType = null;
            boolean hasNextPage = false;
            List<PlaylistModel> playlists = null;
            List<AlbumModel> albums = null;
            NativeBannerModel data = null;
            List<TrackModel> tracks = null;
            List<ArtistModel> artists = null;
            List<GenreModel> genres = null;
            List<TrackModel> specials = null;

            // Loops until the reader reaches the closing brace of the current object.
            while (jsonReader.hasNext()) {
                // Returns the index of the matching entry in NAMES, or -1 for any other key.
                switch (jsonReader.selectName(OPTIONS)) {
                    case 0: {
                        id = idAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 1: {
                        name = nameAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 2: {
                        nameFa = nameFaAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 3: {
                        description = descriptionAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 4: {
                        cover = coverAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 5: {
                        position = positionAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 6: {
                        type = typeAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 7: {
                        count = countAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 8: {
                        hasMore = hasMoreAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 9: {
                        viewType = viewTypeAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 10: {
                        hasNextPage = hasNextPageAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 11: {
                        playlists = playlistsAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 12: {
                        albums = albumsAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 13: {
                        data = dataAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 14: {
                        tracks = tracksAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 15: {
                        artists = artistsAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 16: {
                        genres = genresAdapter.fromJson(jsonReader);
                        break;
                    }
                    case 17: {
                        specials = specialsAdapter.fromJson(jsonReader);
                        break;
                    }
                    // For -1, selectName leaves the unmatched key unread. skipName consumes it,
                    // and skipValue discards the value, whether scalar, array or object, so the
                    // next iteration starts on the following key.
                    default: {
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace; this has to follow the loop so the reader is left just
            // past this object for whatever encloses it.
            jsonReader.endObject();
            // The arguments follow the same order as the constructor at the top; the values are
            // unchecked here, so nulls pass straight through.
            return new AutoValue_PromotionModel(
                    id,
                    name,
                    nameFa,
                    description,
                    cover,
                    position,
                    type,
                    count,
                    hasMore,
                    viewType,
                    hasNextPage,
                    playlists,
                    albums,
                    data,
                    tracks,
                    artists,
                    genres,
                    specials);
        }

        @Override
        public void toJson(final JsonWriter jsonWriter, final PromotionModel src)
                throws IOException {
            jsonWriter.beginObject();
            // This literal must equal NAMES[0] for fromJson to route it back into id.
            jsonWriter.name("pi");
            idAdapter.toJson(jsonWriter, src.id());
            final String name = src.name();
            if (name != null) {
                jsonWriter.name("pn");
                nameAdapter.toJson(jsonWriter, name);
            }
            final String nameFa = src.nameFa();
            if (nameFa != null) {
                jsonWriter.name("pnf");
                nameFaAdapter.toJson(jsonWriter, nameFa);
            }
            final String description = src.description();
            if (description != null) {
                jsonWriter.name("pd");
                descriptionAdapter.toJson(jsonWriter, description);
            }
            final String cover = src.cover();
            if (cover != null) {
                jsonWriter.name("pfi");
                coverAdapter.toJson(jsonWriter, cover);
            }
            final String position = src.position();
            if (position != null) {
                jsonWriter.name("pp");
                positionAdapter.toJson(jsonWriter, position);
            }
            final String type = src.type();
            if (type != null) {
                jsonWriter.name("pt");
                typeAdapter.toJson(jsonWriter, type);
            }
            // count and hasMore are written even when they are 0, unlike the reference values,
            // which are dropped when null.
            jsonWriter.name("pc");
            countAdapter.toJson(jsonWriter, src.count());
            jsonWriter.name("ph");
            hasMoreAdapter.toJson(jsonWriter, src.hasMore());
            final String viewType = src.viewType();
            if (viewType != null) {
                jsonWriter.name("vi");
                viewTypeAdapter.toJson(jsonWriter, viewType);
            }
            jsonWriter.name("hasNextPage");
            hasNextPageAdapter.toJson(jsonWriter, src.hasNextPage());
            final List<PlaylistModel> playlists = src.playlists();
            if (playlists != null) {
                jsonWriter.name("playlists");
                playlistsAdapter.toJson(jsonWriter, playlists);
            }
            final List<AlbumModel> albums = src.albums();
            if (albums != null) {
                jsonWriter.name("albums");
                albumsAdapter.toJson(jsonWriter, albums);
            }
            final NativeBannerModel data = src.data();
            if (data != null) {
                jsonWriter.name("data");
                dataAdapter.toJson(jsonWriter, data);
            }
            final List<TrackModel> tracks = src.tracks();
            if (tracks != null) {
                jsonWriter.name("tracks");
                tracksAdapter.toJson(jsonWriter, tracks);
            }
            final List<ArtistModel> artists = src.artists();
            if (artists != null) {
                jsonWriter.name("artists");
                artistsAdapter.toJson(jsonWriter, artists);
            }
            final List<GenreModel> genres = src.genres();
            if (genres != null) {
                jsonWriter.name("genres");
                genresAdapter.toJson(jsonWriter, genres);
            }
            final List<TrackModel> specials = src.specials();
            if (specials != null) {
                jsonWriter.name("specials");
                specialsAdapter.toJson(jsonWriter, specials);
            }
            jsonWriter.endObject();
        }

        /**
         * The raw JsonAdapter return type lets one helper feed fields of every declared type. As a
         * result, the Type argument and the field that receives the result must agree, because a
         * mismatch would still compile.
         */
        private JsonAdapter createAdapter(final Moshi moshi, final Type type) {
            return moshi.adapter(type);
        }
    }
}
