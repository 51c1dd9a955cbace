/*
 * Stores playlists and tracks in an ObjectBox store, and edits each playlist's tracks list when a
 * track is deleted. Every public method goes through private helpers that fetch the Box for a
 * class from boxStore, so boxStore must be set before any call. A playlist is identified by its
 * name plus an isOffline string: "1" marks the enabled set and "0" the disabled set. A track is
 * keyed either by trackId plus path or by trackId plus isOffline. Deleting a track removes the
 * track entity first, then removes matching entries from playlists and puts those playlists again.
 */
package com.zalsanix.android.objectbox;

import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.PlaylistTableModelInfo;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.dbmodel.TrackTableModelInfo;
import com.zalsanix.android.servermodel.TrackModel;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Property;

import java.util.List;

public final class ObjectBoxPlaylistDao implements PlaylistDao {

    /**
     * Set by BoxStoreInjector after construction and null until then; every helper dereferences
     * it.
     */
    BoxStore boxStore;

    private <T> Box<T> boxFor(Class<T> clazz) {
        return boxStore.boxFor(clazz);
    }

    private <T> void putEntity(T entity, Class<T> clazz) {
        boxFor(clazz).put(entity);
    }

    private <T> void removeEntity(T entity, Class<T> clazz) {
        boxFor(clazz).remove(entity);
    }

    private <T> T findById(Class<T> clazz, long id) {
        // Returns null without a lookup when the box holds no objects at all; otherwise Box.get
        // returns the object with that id, or null.
        return boxFor(clazz).count() > 0 ? boxFor(clazz).get(id) : null;
    }

    private <T> T findByTwoConditions(Class<T> clazz, Property<T> property1, Property<T> property2,
                                      String value1, String value2) {
        // Builds a new query on each call that requires both properties to equal the given
        // strings, and returns the first match or null.
        return boxFor(clazz).query()
                .equal(property1, value1).and().equal(property2, value2).build().findFirst();
    }

    private <T> List<T> findAllBy(Class<T> clazz, Property property, String value) {
        // The raw Property parameter lets one helper serve any entity's string property; it
        // returns every object whose value equals the given one.
        return boxFor(clazz).query().equal(property, value).build().find();
    }

    @Override
    public long insertPlaylist(PlaylistTableModel playlist) {
        // Inserts only when no playlist has the same name and isOffline pair, then reads the row
        // back by that pair to return its id. A duplicate returns 0 and changes nothing. For
        // example, inserting "Road" with "1" twice gives the new id the first time and 0 the
        // second.
        if (findByTwoConditions(PlaylistTableModel.class, PlaylistTableModelInfo.nameProperty,
                PlaylistTableModelInfo.isOfflineProperty, playlist.getName()
                , playlist.getIsOffline()) == null) {
            putEntity(playlist, PlaylistTableModel.class);
            return findByTwoConditions(PlaylistTableModel.class, PlaylistTableModelInfo.nameProperty,
                    PlaylistTableModelInfo.isOfflineProperty
                    , playlist.getName(), playlist.getIsOffline()).getId();
        }
        return 0;
    }

    @Override
    public void updatePlaylistTracks(PlaylistTableModel playlist, long id) {
        // Copies only the tracks list onto the stored playlist with that id and leaves its other
        // stored fields as they are; an unknown id does nothing.
        PlaylistTableModel current = findById(PlaylistTableModel.class, id);
        if (current != null) {
            current.tracks = playlist.tracks;
            putEntity(current, PlaylistTableModel.class);
        }
    }

    @Override
    public PlaylistTableModel findEnabledPlaylist(String title) {
        return findByTwoConditions(PlaylistTableModel.class, PlaylistTableModelInfo.nameProperty,
                PlaylistTableModelInfo.isOfflineProperty, title, "1");
    }

    @Override
    public PlaylistTableModel findDisabledPlaylist(String title) {
        return findByTwoConditions(PlaylistTableModel.class, PlaylistTableModelInfo.nameProperty,
                PlaylistTableModelInfo.isOfflineProperty, title, "0");
    }

    @Override
    public PlaylistTableModel findPlaylistByTitle(String title) {
        // Runs the same query as findEnabledPlaylist with the conditions in the other order, so it
        // only finds playlists whose isOffline is "1".
        return findByTwoConditions(PlaylistTableModel.class, PlaylistTableModelInfo.isOfflineProperty,
                PlaylistTableModelInfo.nameProperty, "1", title);
    }

    @Override
    public void saveTrack(TrackTableModel track) {
        // Skips the put when a track with the same trackId and path already exists, so repeated
        // saves keep one row per pair.
        if (findByTwoConditions(TrackTableModel.class, TrackTableModelInfo.trackIdProperty,
                TrackTableModelInfo.pathProperty, track.getTrackId(), track.getPath()) == null) {
            putEntity(track, TrackTableModel.class);
        }
    }

    @Override
    public void saveTrackWithFlag(TrackTableModel track) {
        // Unlike saveTrack, this deduplicates on trackId plus isOffline, so one trackId can be
        // stored once for each flag value.
        if (findByTwoConditions(TrackTableModel.class, TrackTableModelInfo.trackIdProperty,
                TrackTableModelInfo.isOfflineProperty, track.getTrackId(), track.getIsOffline()) == null) {
            putEntity(track, TrackTableModel.class);
        }
    }

    @Override
    public List<PlaylistTableModel> listEnabledPlaylists() {
        return findAllBy(PlaylistTableModel.class, PlaylistTableModelInfo.isOfflineProperty, "1");
    }

    @Override
    public List<PlaylistTableModel> listDisabledPlaylists() {
        return findAllBy(PlaylistTableModel.class, PlaylistTableModelInfo.isOfflineProperty, "0");
    }

    @Override
    public void deleteTrack(String trackId, String path) {
        // The track is matched by trackId and path; when nothing matches, no playlist is touched.
        TrackTableModel track = findByTwoConditions(
                TrackTableModel.class, TrackTableModelInfo.trackIdProperty, TrackTableModelInfo.pathProperty,
                trackId, path);

        if (track != null) {
            removeEntity(track, TrackTableModel.class);
            // Only enabled playlists are scanned. Each entry with the same trackId and path is
            // removed, and its playlist is put again after each removal.
            List<PlaylistTableModel> playlists = listEnabledPlaylists();
            if (playlists != null && !playlists.isEmpty()) {
                for (int i = 0; i < playlists.size(); i++) {
                    if (playlists.get(i).tracks != null && !playlists.get(i).tracks.isEmpty()) {
                        for (int j = 0; j < playlists.get(i).tracks.size(); j++) {
                            if (playlists.get(i).tracks.get(j).getTrackId().equals(track.getTrackId()) &&
                                    playlists.get(i).tracks.get(j).getPath().equals(track.getPath())) {
                                playlists.get(i).tracks.remove(j);
                                putEntity(playlists.get(i), PlaylistTableModel.class);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void deleteTrackWithFlag(String trackId, String isOffline) {
        // Mirrors deleteTrack, but matches the track by trackId and isOffline and then scans only
        // the disabled playlists.
        TrackTableModel track = findByTwoConditions(
                TrackTableModel.class, TrackTableModelInfo.trackIdProperty, TrackTableModelInfo.isOfflineProperty,
                trackId, isOffline);

        if (track != null) {
            removeEntity(track, TrackTableModel.class);
            List<PlaylistTableModel> playlists = listDisabledPlaylists();
            if (playlists != null && !playlists.isEmpty()) {
                for (int i = 0; i < playlists.size(); i++) {
                    if (playlists.get(i).tracks != null && !playlists.get(i).tracks.isEmpty()) {
                        for (int j = 0; j < playlists.get(i).tracks.size(); j++) {
                            if (playlists.get(i).tracks.get(j).getTrackId().equals(track.getTrackId()) &&
                                    playlists.get(i).tracks.get(j).getIsOffline().equals(track.getIsOffline())) {
                                playlists.get(i).tracks.remove(j);
                                putEntity(playlists.get(i), PlaylistTableModel.class);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void removeTrackFromPlaylist(TrackModel track, String playlistTitle) {
        // Maps the server TrackModel to a stored track by its numeric id as a string and its
        // quality128k value as the path; for example, id 42 looks up trackId "42".
        TrackTableModel currentTrack = findByTwoConditions(
                TrackTableModel.class, TrackTableModelInfo.trackIdProperty,
                TrackTableModelInfo.pathProperty, String.valueOf(track.id()), track.quality128k());
        if (currentTrack != null) {
            // Uses findPlaylistByTitle, so only an enabled playlist with this title is edited.
            // Each entry that matches on trackId and path is removed, and the playlist is put
            // again.
            PlaylistTableModel playlistTableModel = findPlaylistByTitle(playlistTitle);
            if (playlistTableModel != null && playlistTableModel.tracks != null && !playlistTableModel.tracks.isEmpty()) {
                for (int i = 0; i < playlistTableModel.tracks.size(); i++) {
                    if (playlistTableModel.tracks.get(i).getTrackId().equals(currentTrack.getTrackId()) &&
                            playlistTableModel.tracks.get(i).getPath().equals(currentTrack.getPath())) {
                        playlistTableModel.tracks.remove(i);
                        putEntity(playlistTableModel, PlaylistTableModel.class);
                    }
                }

            }

        }
    }

    @Override
    public void deletePlaylist(PlaylistTableModel playlist) {
        // Box.remove deletes by the entity's id; removePlaylist does exactly the same.
        removeEntity(playlist, PlaylistTableModel.class);
    }

    @Override
    public void removePlaylist(PlaylistTableModel playlist) {
        removeEntity(playlist, PlaylistTableModel.class);
    }

    @Override
    public void removeTrackFromDisabledPlaylist(TrackModel track, String playlistTitle) {
        // The stored track must have trackId equal to the server id and isOffline "0"; the edit
        // then targets the disabled playlist with this title.
        TrackTableModel currentTrack = findByTwoConditions(
                TrackTableModel.class, TrackTableModelInfo.trackIdProperty,
                TrackTableModelInfo.isOfflineProperty, String.valueOf(track.id()), "0");
        if (currentTrack != null) {
            PlaylistTableModel playlistTableModel = findDisabledPlaylist(playlistTitle);
            if (playlistTableModel != null && playlistTableModel.tracks != null && !playlistTableModel.tracks.isEmpty()) {
                for (int i = 0; i < playlistTableModel.tracks.size(); i++) {
                    if (playlistTableModel.tracks.get(i).getTrackId().equals(currentTrack.getTrackId()) &&
                            playlistTableModel.tracks.get(i).getIsOffline().equals(currentTrack.getIsOffline())) {
                        playlistTableModel.tracks.remove(i);
                        putEntity(playlistTableModel, PlaylistTableModel.class);
                    }
                }
            }

        }


    }
}
