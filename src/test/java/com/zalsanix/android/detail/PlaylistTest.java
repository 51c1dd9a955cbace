/*
 * Robolectric tests that go from the Home tab into a server playlist screen and check its paging,
 * owner mark and follow button. Each test finds a playlist row by its name with
 * Screens.waitHolder, taps it, checks the intent that was started and opens it through AppHost. It
 * then polls with AppHost.idleUntil and checks the fake server's request log and relations. A
 * second test checks two things: an empty playlist shows a toast and starts nothing, and following
 * while signed out opens login and sends no follow request. Each test has its own AppHost, and its
 * server is stopped afterwards.
 */
package com.zalsanix.android.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.singleplaylist.SinglePlaylistActivity;
import com.zalsanix.android.viewholders.playlistadmin.PlaylistAdminVH;
import com.zalsanix.android.viewholders.playlistuser.PlaylistUserVH;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J16: a server playlist from the Home tab: paged tracks, owner mark, follow; empty ones don't open. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.server.stop();
    }

    /**
     * Home can show a playlist row as either holder type, so a row of either type is accepted.
     */
    private static boolean isPlaylistRow(RecyclerView.ViewHolder h) {
        return h instanceof PlaylistAdminVH || h instanceof PlaylistUserVH;
    }

    /**
     * This throws if the holder has no txtPlaylistName view, so callers test isPlaylistRow first
     * and rely on && short-circuiting.
     */
    private static String rowName(RecyclerView.ViewHolder h) {
        return ((TextView) h.itemView.findViewById(R.id.txtPlaylistName)).getText().toString();
    }

    @Test
    public void playlistPagesItsTracksShowsTheOwnerMarkAndFollows() {
        // The setting is committed to preferences before the app starts, so the app reads it as
        // off from launch.
        Screens.setAutoplay(host, false);
        MainActivity main = Screens.start(host);
        RecyclerView.ViewHolder row = Screens.waitHolder(main,
                h -> isPlaylistRow(h) && rowName(h).equals("Morning Commute"), 20_000);
        assertNotNull("a playlist row on the Home tab", row);
        Screens.click(row.itemView);
        Intent open = Screens.nextStarted();
        assertEquals(SinglePlaylistActivity.class.getName(), open.getComponent().getClassName());
        SinglePlaylistActivity playlist = host.open(open);
        RecyclerView tracks = playlist.findViewById(R.id.rvTracks);
        // Each poll lays the screen out again so the list binds its rows; 12 items arrive only
        // once the second page has loaded, which the next assertion confirms.
        assertTrue(AppHost.idleUntil(() -> {
            Screens.layout(playlist.getWindow().getDecorView());
            return tracks.getAdapter().getItemCount() == 12;
        }, 10_000));
        // This is an exact match against the logged request line, so the path and page parameter
        // must be spelled as the server logs them.
        assertTrue(host.server.requestLog().contains("GET /v1/playlists/1/tracks?p=2"));
        assertEquals(View.VISIBLE, playlist.findViewById(R.id.imgVerify).getVisibility());

        // Signed in only now: a signed-in screen also checks its follow status after the first page,
        // and that answer and the second page's share one LiveData, whose postValue keeps only the
        // later of two close answers (the app's own race; here the host would hit it at random).
        Screens.signIn(host, "token-user-1");
        Screens.click(playlist.findViewById(R.id.rlPlaylistFollow));
        // The poll ends once the server records a playlist_follow relation for the ids 1 and 1, or
        // fails after five seconds.
        assertTrue(AppHost.idleUntil(() -> host.server.isRelated("playlist_follow", 1, 1), 5_000));
    }

    @Test
    public void emptyPlaylistShowsAToastAndFollowNeedsLogin() {
        MainActivity main = Screens.start(host);
        RecyclerView.ViewHolder empty = Screens.waitHolder(main,
                h -> isPlaylistRow(h) && rowName(h).equals("Fresh Finds"), 20_000);
        assertNotNull("the empty playlist's row", empty);
        Screens.click(empty.itemView);
        // A null result means the tap started no activity.
        assertNull(Screens.nextStarted());
        assertEquals(main.getString(R.string.empty_playlist), ShadowToast.getTextOfLatestToast());

        // Home has already loaded during the first wait, so a single layout-and-search without
        // waiting is enough here.
        RecyclerView.ViewHolder row = Screens.holder(main.getWindow().getDecorView(),
                h -> isPlaylistRow(h) && rowName(h).equals("Morning Commute"));
        Screens.click(row.itemView);
        SinglePlaylistActivity playlist = host.open(Screens.nextStarted());
        // The condition is never true, so this only runs the looper for one second to let the
        // playlist screen load before the tap.
        AppHost.idleUntil(() -> false, 1_000);
        Screens.click(playlist.findViewById(R.id.rlPlaylistFollow));
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // No request in the log mentions playlist_follow, which shows that a signed-out follow
        // stops before reaching the server.
        assertFalse(host.server.requestLog().stream().anyMatch(r -> r.contains("playlist_follow")));
    }
}
