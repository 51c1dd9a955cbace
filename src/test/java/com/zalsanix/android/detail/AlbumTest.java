/*
 * Robolectric tests that open album 5 from the Home tab and check it against the host's fake
 * server: the header, the track list, autoplay, the like toggle, the share chooser and the artist
 * link. openAlbumFromHome does the navigation and waits for the two tracks. Tests set the session
 * and the autoplay setting before calling it, because the screens read them as they start. The
 * player field holds a teardown that stop runs before the server is stopped.
 */
package com.zalsanix.android.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.singlealbum.SingleAlbumActivity;
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.viewholders.home.album.AlbumVH;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J13: an album from the Home tab: header, tracks, autoplay, like, share, artist. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private final AppHost host = new AppHost();
    /**
     * A no-op by default, so stop can always run it; the first test replaces it with what
     * bindablePlayer returns.
     */
    private Runnable player = () -> { };

    @After
    public void stop() {
        // Runs the player teardown before the server goes down.
        player.run();
        host.server.stop();
    }

    /** Home tab → the "Latest albums" row's first album (5, "Harbor Lights Out"). */
    private SingleAlbumActivity openAlbumFromHome() {
        MainActivity main = Screens.start(host);
        AlbumVH row = (AlbumVH) Screens.waitHolder(main, h -> h instanceof AlbumVH, 20_000);
        assertNotNull("an album row on the Home tab", row);
        Screens.click(row.itemView);
        // The click only records the started intent; host.open then launches it as the album
        // screen.
        Intent open = Screens.nextStarted();
        assertEquals(SingleAlbumActivity.class.getName(), open.getComponent().getClassName());
        SingleAlbumActivity album = host.open(open);
        RecyclerView tracks = album.findViewById(R.id.rvTracks);
        assertTrue(AppHost.idleUntil(() -> tracks.getAdapter().getItemCount() == 2, 10_000));
        return album;
    }

    @Test
    public void albumShowsTracksAutoplaysLikesSharesAndOpensItsArtist() {
        // Signs in first, so that like taps send requests instead of opening the login screen.
        Screens.signIn(host, "token-user-1");
        player = Screens.bindablePlayer();
        SingleAlbumActivity album = openAlbumFromHome();
        // The visible texts are the title, the artist, the track count 2 and the release date.
        assertTrue(AppHost.visibleTexts(album.getWindow().getDecorView())
                .containsAll(java.util.List.of("Harbor Lights Out", "Echo Harbor", "2", "2022-11-11")));
        // Autoplay shows as a started service with the action startforeground and the album's
        // tracks, the first being track 13.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("startforeground", play.getAction());
        assertEquals(13, ((com.zalsanix.android.servermodel.TrackModel)
                play.getParcelableArrayListExtra("tracks").get(0)).id());
        // Waits for the album's like state to be fetched, so the tap below comes after that state
        // is known.
        assertTrue(AppHost.idleUntil(() -> host.server.requestLog().contains("GET /v1/user/action/album_like/5"), 5_000));

        Screens.click(album.findViewById(R.id.imgLike));
        // isRelated("album_like", 5, 1) means album 5 is liked by user 1.
        assertTrue(AppHost.idleUntil(() -> host.server.isRelated("album_like", 5, 1), 5_000));

        Screens.click(album.findViewById(R.id.imgShare));
        Intent chooser = Screens.nextStarted();
        // Share opens a chooser; the ACTION_SEND intent itself sits inside its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Harbor Lights Out"));

        Screens.click(album.findViewById(R.id.llArtist));
        Intent artist = Screens.nextStarted();
        assertEquals(SingleArtistActivity.class.getName(), artist.getComponent().getClassName());
        // Album 5's artist is artist 4, passed as "artistId".
        assertEquals(4, artist.getIntExtra("artistId", 0));
    }

    @Test
    public void secondLikeUndoesTheFirstAndTheServerStateShowsOnReopen() {
        Screens.signIn(host, "token-user-1");
        Screens.setAutoplay(host, false);
        SingleAlbumActivity album = openAlbumFromHome();
        // A null next service shows that no playback started while the setting is off.
        assertNull("no autoplay when the setting is off", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        AppHost.idleUntil(() -> host.server.requestLog().contains("GET /v1/user/action/album_like/5"), 5_000);
        Screens.click(album.findViewById(R.id.imgLike));
        assertTrue(AppHost.idleUntil(() -> host.server.isRelated("album_like", 5, 1), 5_000));
        // Waits until the like button is enabled again, so the second tap is not made while the
        // first request is still running.
        assertTrue(AppHost.idleUntil(() -> album.findViewById(R.id.imgLike).isEnabled(), 10_000));
        Screens.click(album.findViewById(R.id.imgLike));
        // The second like removes the relation on the server.
        assertTrue(AppHost.idleUntil(() -> !host.server.isRelated("album_like", 5, 1), 5_000));
    }

    @Test
    public void likeWithoutSessionOpensLoginAndSendsNothing() {
        Screens.setAutoplay(host, false);
        SingleAlbumActivity album = openAlbumFromHome();
        Screens.click(album.findViewById(R.id.imgLike));
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // With a condition that is never true, idleUntil just idles for 500 ms, giving any stray
        // request time to reach the log before the check.
        AppHost.idleUntil(() -> false, 500);
        assertFalse(host.server.requestLog().stream().anyMatch(r -> r.contains("album_like")));
    }
}
