/*
 * Converts PlaylistTracksModel to and from a JSON object holding a "playlist" object and a
 * "tracks" array of TrackModel, using a Moshi adapter nested in an abstract subclass that forwards
 * both values to the superclass. Neither property adapter is wrapped with nullSafe, and writing
 * emits both keys with no null check. Reading skips any other key and builds an
 * AutoValue_PlaylistTracksModel.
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

abstract class $AutoValue_PlaylistTracksModel extends $$AutoValue_PlaylistTracksModel {

    $AutoValue_PlaylistTracksModel(PlaylistModel playlist, List<TrackModel> tracks) {
        super(playlist, tracks);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<PlaylistTracksModel> {
        private static final String[] NAMES = new String[]{"playlist", "tracks"};

        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        private final JsonAdapter<PlaylistModel> playlistAdapter;
        private final JsonAdapter<List<TrackModel>> tracksAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // The nested playlist is read and written by whatever adapter Moshi has registered for
            // PlaylistModel, with no nullSafe wrapper added here.
            this.playlistAdapter = this.buildAdapter(moshi, PlaylistModel.class);
            // The element adapter comes from Moshi's adapter for TrackModel, resolved through the
            // parameterized List type.
            this.tracksAdapter = this.buildAdapter(moshi, Types.newParameterizedType(List.class, new Type[]{TrackModel.class}));
        }

        @Override
        public PlaylistTracksModel fromJson(JsonReader reader) throws IOException {
            return this.readPlaylistTracksModel(reader);
        }

        @Override
        public void toJson(JsonWriter writer, PlaylistTracksModel value) throws IOException {
            this.writePlaylistTracksModel(writer, value);
        }

        /**
         * Keys may arrive in either order, and a missing key leaves playlist or tracks null. A
         * repeated key keeps its last value.
         */
        public PlaylistTracksModel readPlaylistTracksModel(JsonReader reader) throws IOException {
            reader.beginObject();

            PlaylistModel playlist = null;

            List<TrackModel> tracks = null;

            while (reader.hasNext()) {
                int index = reader.selectName(OPTIONS);

                switch (index) {
                    case 0: {
                        playlist = this.playlistAdapter.fromJson(reader);
                        break;
                    }

                    case 1: {
                        tracks = this.tracksAdapter.fromJson(reader);
                        break;
                    }

                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be consumed before the next pass.
                    case -1: {
                        // Unknown name: skip it together with its value
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }

                }
            }

            reader.endObject();

            return new AutoValue_PlaylistTracksModel(playlist, tracks);
        }

        /**
         * Both keys are written every time, so what happens for a null playlist or a null tracks
         * list depends entirely on the two adapters.
         */
        public void writePlaylistTracksModel(JsonWriter writer, PlaylistTracksModel value) throws IOException {
            writer.beginObject();

            writer.name("playlist");
            this.playlistAdapter.toJson(writer, value.playlist());

            writer.name("tracks");
            this.tracksAdapter.toJson(writer, value.tracks());

            writer.endObject();
        }

        private JsonAdapter buildAdapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }
    }
}
