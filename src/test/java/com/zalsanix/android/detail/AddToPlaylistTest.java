/*
 * Robolectric tests that take a track row on an album page through the track actions dialog into
 * the add-to-playlist dialog. Each test then checks the latest toast and what the album's view
 * model has stored. openAlbum starts the app with autoplay off and waits for both tracks.
 * addToPlaylist opens the playlist dialog for one row, and create or pickFirstPlaylist acts inside
 * it. ShadowToast only gives the latest toast, so each toast assertion must come straight after
 * the action that raised it.
 */
package com.zalsanix.android.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.singlealbum.SingleAlbumActivity;
import com.zalsanix.android.activities.singlealbum.SingleAlbumActivityViewModel;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.dbmodel.TrackTableModel;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.TrackActionsDialog;
import com.zalsanix.android.viewholders.home.album.AlbumVH;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVH;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J20: a track of an album page into a local playlist, through the track actions dialog. */
@RunWith(RobolectricTestRunner.class)
public class AddToPlaylistTest {
    /**
     * JUnit makes one instance per test, so each test gets a fresh host and fake server.
     */
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        // Stops the host's server after every test, whether the test passed or failed.
        host.server.stop();
    }

    /** Home tab → album 5 ("Harbor Lights Out", tracks 13 and 14), autoplay off. */
    private SingleAlbumActivity openAlbum() {
        // Autoplay is turned off before the app starts, so opening the album starts no playback.
        Screens.setAutoplay(host, false);
        MainActivity main = Screens.start(host);
        Screens.click(Screens.waitHolder(main, h -> h instanceof AlbumVH, 20_000).itemView);
        SingleAlbumActivity album = host.open(Screens.nextStarted());
        RecyclerView tracks = album.findViewById(R.id.rvTracks);
        // Waits until both tracks (13 and 14) are listed; addToPlaylist looks rows up by adapter
        // position, and that lookup needs the rows to exist first.
        assertTrue(AppHost.idleUntil(() -> tracks.getAdapter().getItemCount() == 2, 10_000));
        return album;
    }

    /** A track row's "more" → the actions dialog → "add to playlist": the playlist dialog it opens. */
    private static AddToPlaylistDialog addToPlaylist(SingleAlbumActivity album, int row) {
        // Row 0 is track 13 and row 1 is track 14, matched by adapter position.
        PlayerRelatedTracksVH vh = (PlayerRelatedTracksVH) Screens.holder(album.getWindow().getDecorView(),
                h -> h instanceof PlayerRelatedTracksVH && h.getAdapterPosition() == row);
        Screens.click(vh.itemView.findViewById(R.id.imgMoreActions));
        TrackActionsDialog actions = Screens.dialog(album, TrackActionsDialog.class);
        assertNotNull("the track actions dialog", actions);
        // The second dialog lookup finds the playlist dialog that this tap opens from the actions
        // dialog.
        Screens.click(actions.getDialog().findViewById(R.id.llAddToPlaylist));
        AddToPlaylistDialog dialog = Screens.dialog(album, AddToPlaylistDialog.class);
        assertNotNull("the add-to-playlist dialog", dialog);
        return dialog;
    }

    private static void create(SingleAlbumActivity album, AddToPlaylistDialog dialog, String name) {
        // Creating a playlist from this dialog also puts the dialog's track in it: in the first
        // test, creating from row 0 stores track 13.
        Screens.click(dialog.getDialog().findViewById(R.id.llCreatePlaylist));
        ((EditText) dialog.getDialog().findViewById(R.id.edtPlaylistName)).setText(name);
        Screens.click(dialog.getDialog().findViewById(R.id.imgConfirm));
    }

    private static void pickFirstPlaylist(AddToPlaylistDialog dialog) {
        RecyclerView list = dialog.getDialog().findViewById(R.id.rvPlaylists);
        // Lays the list out so that a holder exists at position 0;
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        Screens.layout(list);
        // Position 0 is the first listed playlist, which is the one just created when only one
        // exists.
        Screens.click(list.findViewHolderForAdapterPosition(0).itemView);
    }

    @Test
    public void createAPlaylistAddAnotherTrackAndSkipADuplicate() {
        SingleAlbumActivity album = openAlbum();
        // Creating from row 0 makes "Road Trip" holding track 13.
        create(album, addToPlaylist(album, 0), "Road Trip");
        assertEquals(album.getString(R.string.create_successfully), ShadowToast.getTextOfLatestToast());

        pickFirstPlaylist(addToPlaylist(album, 1));
        assertEquals(album.getString(R.string.successfully_added), ShadowToast.getTextOfLatestToast());
        // Adding the same track 14 a second time is refused, and the stored count stays at 2.
        pickFirstPlaylist(addToPlaylist(album, 1));
        assertEquals(album.getString(R.string.has_already_been_added), ShadowToast.getTextOfLatestToast());

        SingleAlbumActivityViewModel vm = Screens.viewModel(album);
        PlaylistTableModel stored = vm.findPlaylistByName("Road Trip");
        // Track 13 comes from the creation and 14 from the first pick, kept in the order they were
        // added.
        assertEquals(2, stored.tracks.size());
        assertEquals("13", stored.tracks.get(0).getTrackId());
        assertEquals("14", stored.tracks.get(1).getTrackId());
    }

    @Test
    public void theHundredAndFirstTrackIsRefused() {
        SingleAlbumActivity album = openAlbum();
        create(album, addToPlaylist(album, 0), "Full");
        SingleAlbumActivityViewModel vm = Screens.viewModel(album);
        PlaylistTableModel full = vm.findPlaylistByName("Full");
        // The loop adds 99 tracks with ids 1001 to 1099; with track 13 from the creation, that
        // makes 100.
        for (int i = 1; i < 100; i++) {
            TrackTableModel t = new TrackTableModel(String.valueOf(1000 + i), "0", "cover");
            vm.saveTrack(t);
            // The tracks are only appended to the in-memory list here; they are stored by the
            // addTrackToPlaylist call below.
            full.tracks.add(t);
        }
        // Stores the grown list under the playlist's id; the next check reads it back by name to
        // confirm 100.
        vm.addTrackToPlaylist(full, full.getId());
        assertEquals(100, vm.findPlaylistByName("Full").tracks.size());

        // Adding track 14 to a playlist of 100 gives the limit toast, and the size stays 100.
        pickFirstPlaylist(addToPlaylist(album, 1));
        assertEquals(album.getString(R.string.playlist_limited_size), ShadowToast.getTextOfLatestToast());
        assertEquals(100, vm.findPlaylistByName("Full").tracks.size());
    }

    @Test
    public void aGuestPastTheServersQuotaIsSentToLogin() {
        // With no signIn in this test, the user is a guest, and the server allows a guest two
        // playlists.
        host.server.setPlaylistQuota(2);
        SingleAlbumActivity album = openAlbum();
        for (String name : new String[] {"One", "Two"}) {
            create(album, addToPlaylist(album, 0), name);
            assertEquals(album.getString(R.string.create_successfully), ShadowToast.getTextOfLatestToast());
        }
        // A third creation goes past the quota: the toast asks for a login, LoginActivity starts,
        // and no "Three" is stored.
        create(album, addToPlaylist(album, 0), "Three");
        assertEquals(album.getString(R.string.create_more_playlist_need_login), ShadowToast.getTextOfLatestToast());
        Intent login = Screens.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        SingleAlbumActivityViewModel vm = Screens.viewModel(album);
        assertNull(vm.findPlaylistByName("Three"));
        assertEquals(2, vm.getPlaylists().size());
    }
}
