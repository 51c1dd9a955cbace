/*
 * Robolectric tests of the track actions dialog, opened from the rows of album, playlist,
 * promotion and artist screens. The actions helper waits for a matching row, taps or long-taps it
 * or its more button, and returns the showing TrackActionsDialog. tap then presses one of the
 * dialog's entries, and the test reads the intent that was started. addToNewPlaylist goes through
 * "add to playlist", creates a playlist by name and checks the success toast. That shows that each
 * kind of screen, whether activity or fragment, relays the request to the playlist dialog.
 */
package com.zalsanix.android.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.activities.singlealbum.SingleAlbumActivity;
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.activities.singleplaylist.SinglePlaylistActivity;
import com.zalsanix.android.activities.singlepromotion.SinglePromotionActivity;
import com.zalsanix.android.dialogs.AddToPlaylistDialog;
import com.zalsanix.android.dialogs.TrackActionsDialog;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.viewholders.artistsinglemusics.ArtistSingleMusicsVH;
import com.zalsanix.android.viewholders.home.album.AlbumVH;
import com.zalsanix.android.viewholders.home.track.TrackVH;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVH;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

/** J19: the track actions dialog, its actions, and "add to playlist" reaching each kind of host. */
@RunWith(RobolectricTestRunner.class)
public class TrackActionsTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        Screens.height = 1920;
        host.server.stop();
    }

    /**
     * If moreId is 0, the whole row is the target. A long tap calls performLongClick directly
     * without idling the looper first, but Screens.dialog idles before it looks for the dialog.
     */
    private static TrackActionsDialog actions(FragmentActivity a, Predicate<RecyclerView.ViewHolder> row, boolean longTap,
                                              int moreId) {
        RecyclerView.ViewHolder vh = Screens.waitHolder(a, row, 10_000);
        assertNotNull("a track row", vh);
        // When moreId is not 0, the row must contain that view; otherwise the tap fails with a
        // NullPointerException.
        View target = moreId == 0 ? vh.itemView : vh.itemView.findViewById(moreId);
        if (longTap) target.performLongClick();
        else Screens.click(target);
        TrackActionsDialog dialog = Screens.dialog(a, TrackActionsDialog.class);
        assertNotNull("the track actions dialog", dialog);
        return dialog;
    }

    private static void tap(TrackActionsDialog dialog, int id) {
        // The entry is looked up in the dialog's own window, not in the activity's layout.
        Screens.click(dialog.getDialog().findViewById(id));
    }

    /** "Add to playlist" → the playlist dialog → a new playlist saved by the host. */
    private static void addToNewPlaylist(FragmentActivity a, TrackActionsDialog dialog, String name) {
        tap(dialog, R.id.llAddToPlaylist);
        AddToPlaylistDialog add = Screens.dialog(a, AddToPlaylistDialog.class);
        assertNotNull(a.getClass().getSimpleName() + " opens the playlist dialog", add);
        // The create entry must be tapped first; only then is the name field filled and the
        // confirm button pressed.
        Screens.click(add.getDialog().findViewById(R.id.llCreatePlaylist));
        ((EditText) add.getDialog().findViewById(R.id.edtPlaylistName)).setText(name);
        Screens.click(add.getDialog().findViewById(R.id.imgConfirm));
        // The latest toast must be the success message, so a failed create, or one that is not
        // relayed, fails here with the screen's class name unavailable and only the toast text
        // shown.
        assertEquals(a.getString(R.string.create_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void actionsOfAnAlbumTrack() {
        Screens.setAutoplay(host, false);
        MainActivity main = Screens.start(host);
        // This taps the first album holder found on Home and opens the album screen the tap
        // started.
        Screens.click(Screens.waitHolder(main, h -> h instanceof AlbumVH, 20_000).itemView);
        SingleAlbumActivity album = host.open(Screens.nextStarted());
        // The second track (adapter position 1) is used for every action, and the dialog is opened
        // afresh before each one.
        Predicate<RecyclerView.ViewHolder> second = h -> h instanceof PlayerRelatedTracksVH && h.getAdapterPosition() == 1;

        tap(actions(album, second, false, R.id.imgMoreActions), R.id.llPlayTrack);
        Intent one = Screens.nextStarted();
        assertEquals(MusicPlayerActivity.class.getName(), one.getComponent().getClassName());
        // Play-track sends that single track as one parcelable; its id is 14.
        assertEquals(14, ((TrackModel) one.getParcelableExtra("tracks")).id());

        tap(actions(album, second, false, R.id.imgMoreActions), R.id.llPlayTrackList);
        Intent list = Screens.nextStarted();
        // Play-track-list sends the album's two tracks with currentTrack 1, the tapped position,
        // plus the album id 5.
        assertEquals(1, list.getIntExtra("currentTrack", -1));
        assertEquals(2, list.getParcelableArrayListExtra("tracks").size());
        assertEquals(5, list.getIntExtra("albumId", 0));

        tap(actions(album, second, false, R.id.imgMoreActions), R.id.llArtistPage);
        Intent artist = Screens.nextStarted();
        assertEquals(SingleArtistActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals(4, artist.getIntExtra("artistId", 0));

        tap(actions(album, second, false, R.id.imgMoreActions), R.id.llShare);
        // Share starts a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = Screens.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Salt Parade"));
        // The remove entry is hidden on an album track.
        assertEquals(View.GONE, actions(album, second, false, R.id.imgMoreActions).getDialog()
                .findViewById(R.id.llRemoveFromPlaylist).getVisibility());
    }

    @Test
    public void addToPlaylistReachesEachKindOfHost() {
        Screens.setAutoplay(host, false);
        // A tall layout keeps every Home row attached, including the playlist and promotion rows
        // searched below.
        Screens.height = 20_000;
        MainActivity main = Screens.start(host);

        // A server playlist (activity host).
        Screens.click(Screens.waitHolder(main, h -> h.itemView.findViewById(R.id.txtPlaylistName) != null
                && ((TextView) h.itemView.findViewById(R.id.txtPlaylistName)).getText().toString().equals("Rainy Focus"),
                20_000).itemView);
        SinglePlaylistActivity playlist = host.open(Screens.nextStarted());
        // The first track holder on the playlist screen is used, reached through its more button.
        addToNewPlaylist(playlist, actions(playlist, h -> h instanceof PlayerRelatedTracksVH, false, R.id.imgMoreActions), "From playlist");

        // A promotion's "see all" (activity host).
        RecyclerView.ViewHolder hot = Screens.waitHolder(main, h -> h.itemView.findViewById(R.id.txtPromotionTitle) != null
                && ((TextView) h.itemView.findViewById(R.id.txtPromotionTitle)).getText().toString().equals("Hot tracks"), 10_000);
        Screens.click(hot.itemView.findViewById(R.id.txtMore));
        SinglePromotionActivity promotion = host.open(Screens.nextStarted());
        // On the promotion screen, the dialog is opened by long-tapping the whole track row.
        addToNewPlaylist(promotion, actions(promotion, h -> h instanceof TrackVH, true, 0), "From promotion");

        // An artist's singles tab (fragment host, through its target fragment).
        SingleArtistActivity artist = host.open(new Intent(host.app, SingleArtistActivity.class).putExtra("artistId", 1));
        addToNewPlaylist(artist, actions(artist, h -> h instanceof ArtistSingleMusicsVH, true, 0), "From artist");
    }
}
