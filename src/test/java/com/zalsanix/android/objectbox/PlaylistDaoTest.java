/*
 * Opens an ObjectBox store through the app's generated Dagger provider and wraps it in the
 * ObjectBox playlist DAO. The tests check that playlists and their track lists are stored, survive
 * reopening the store on the same directory, and are not duplicated. Each test gets its own store;
 * closeStore closes it and deletes its files so the next test starts empty.
 */
package com.zalsanix.android.objectbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assume.assumeTrue;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.app.App;
import com.zalsanix.android.app.database.DatabaseModule_ProvideBoxStoreFactory;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.objectbox.BoxStore;

/** The local playlists on a real ObjectBox store, opened as the Dagger graph opens it. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistDaoTest {
    private BoxStore store;
    private ObjectBoxPlaylistDao dao;

    @Before
    public void openStore() {
        // assumeTrue skips the test rather than failing it where the native library won't load.
        // store then stays null, which closeStore checks.
        assumeTrue("ObjectBox's native library is served for x86-64 Linux only", AppHost.objectBoxLoads());
        store = DatabaseModule_ProvideBoxStoreFactory.create(() -> (App) RuntimeEnvironment.getApplication()).get();
        dao = ObjectBoxPlaylistDaoFactory.create(() -> store).createPlaylistDao();
    }

    @After
    public void closeStore() {
        if (store != null) {
            store.close();
            // Files are deleted only after the store is closed.
            store.deleteAllFiles();
        }
    }

    private static PlaylistTableModel playlist(String name) {
        PlaylistTableModel playlist = new PlaylistTableModel();
        playlist.setName(name);
        // Every test playlist is marked offline with "1".
        playlist.setIsOffline("1");
        return playlist;
    }

    @Test
    public void aPlaylistKeepsTheTracksAddedToIt() {
        long id = dao.insertPlaylist(playlist("Evening"));
        // A stored playlist gets a non-zero id.
        assertNotEquals(0, id);
        TrackTableModel track = new TrackTableModel("7", "/music/7.mp3", "Song", "Song", "Artist", "cover");
        dao.saveTrack(track);
        PlaylistTableModel stored = dao.findEnabledPlaylist("Evening");
        // The track is added to the stored copy's relation list and written back under the
        // playlist id. The second lookup must then see it.
        stored.tracks.add(track);
        dao.updatePlaylistTracks(stored, id);
        assertEquals("7", dao.findEnabledPlaylist("Evening").tracks.get(0).getTrackId());
    }

    @Test
    public void aNewStoreOnTheSameDirectoryReadsWhatWasWritten() {
        long id = dao.insertPlaylist(playlist("Night"));
        TrackTableModel track = new TrackTableModel("5", "/music/5.mp3", "Song", "Song", "Artist", "cover");
        dao.saveTrack(track);
        PlaylistTableModel stored = dao.findEnabledPlaylist("Night");
        stored.tracks.add(track);
        dao.updatePlaylistTracks(stored, id);
        // Closed and then opened again on the same directory; the reassigned store is the one
        // closeStore later closes and deletes.
        store.close();

        store = DatabaseModule_ProvideBoxStoreFactory.create(() -> (App) RuntimeEnvironment.getApplication()).get();
        dao = ObjectBoxPlaylistDaoFactory.create(() -> store).createPlaylistDao();
        PlaylistTableModel reopened = dao.findEnabledPlaylist("Night");
        // The same id and track path after reopening show that both the playlist and its track
        // were persisted.
        assertEquals(id, reopened.getId());
        assertEquals("/music/5.mp3", reopened.tracks.get(0).getPath());
    }

    @Test
    public void duplicatesAreNotStoredTwice() {
        assertNotEquals(0, dao.insertPlaylist(playlist("Morning")));
        // A second playlist with the same name is refused with id 0, and only one is listed.
        assertEquals(0, dao.insertPlaylist(playlist("Morning")));
        assertEquals(1, dao.listEnabledPlaylists().size());

        dao.saveTrack(new TrackTableModel("9", "/music/9.mp3", "A", "A", "B", "c"));
        dao.saveTrack(new TrackTableModel("9", "/music/9.mp3", "A", "A", "B", "c"));
        // Saving a track with the same track id twice leaves one row in the track box.
        assertEquals(1, store.boxFor(TrackTableModel.class).count());
    }
}
