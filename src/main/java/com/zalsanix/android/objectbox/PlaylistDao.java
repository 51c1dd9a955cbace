/*
 * Declares the playlist and track storage operations callers depend on; ObjectBoxPlaylistDao
 * implements them over ObjectBox.
 */
package com.zalsanix.android.objectbox;

import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.servermodel.TrackModel;

import java.util.List;

public interface PlaylistDao {

    void removeTrackFromPlaylist(TrackModel track, String playlistTitle);

    void removeTrackFromDisabledPlaylist(TrackModel track, String playlistTitle);

    void deletePlaylist(PlaylistTableModel playlist);

    /**
     * In the ObjectBox implementation, this returns the new id, or 0 when a playlist with the same
     * name and isOffline already exists.
     */
    long insertPlaylist(PlaylistTableModel playlist);

    /**
     * Only the tracks of the playlist with this id are replaced.
     */
    void updatePlaylistTracks(PlaylistTableModel playlist, long id);

    PlaylistTableModel findEnabledPlaylist(String title);

    PlaylistTableModel findDisabledPlaylist(String title);

    PlaylistTableModel findPlaylistByTitle(String title);

    void saveTrack(TrackTableModel track);

    void saveTrackWithFlag(TrackTableModel track);

    List<PlaylistTableModel> listEnabledPlaylists();

    List<PlaylistTableModel> listDisabledPlaylists();

    void deleteTrack(String trackId, String path);

    /**
     * The flag is compared against the stored track's isOffline value.
     */
    void deleteTrackWithFlag(String trackId, String flag);

    void removePlaylist(PlaylistTableModel playlist);
}
