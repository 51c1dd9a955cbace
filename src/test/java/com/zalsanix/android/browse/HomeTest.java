/*
 * Exercises the Home tab of MainActivity against the stub server's home promotions. home waits for
 * rvHome to fill and lays it out; row and inner reach one home row and its nested rvPromotion
 * list; tap clicks an item and checks which activity it starts. The tests cover the six kinds of
 * slider item, items in rows, the "more" link, pull to refresh replacing the adapter, and an empty
 * promotion that is left out.
 */
package com.zalsanix.android.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.activities.singlealbum.SingleAlbumActivity;
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.activities.singlegenre.SingleGenreActivity;
import com.zalsanix.android.activities.singleplaylist.SinglePlaylistActivity;
import com.zalsanix.android.activities.singlepromotion.SinglePromotionActivity;
import com.zalsanix.android.activities.web.WebActivity;
import com.zalsanix.android.fragments.home.HomeFragment;
import com.zalsanix.android.servermodel.AlbumModel;
import com.zalsanix.android.servermodel.PlaylistModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** J8 the Home tab: slider and rows from GET v1/promotions/page/home, their taps, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.server.stop();
    }

    private static RecyclerView home(MainActivity a) {
        RecyclerView rv = a.findViewById(R.id.rvHome);
        // Polls for up to 15 seconds; callers' later asserts fail if the list never fills.
        AppHost.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0, 15_000);
        Browse.layout(rv);
        return rv;
    }

    /** The inner list (slides or a row's items) of home row i. */
    private static View row(RecyclerView home, int i) {
        home.scrollToPosition(i);
        Browse.layout(home);
        // Throws NullPointerException if row i still has no view after scrolling and layout.
        return home.findViewHolderForAdapterPosition(i).itemView;
    }

    private static RecyclerView inner(RecyclerView home, int i) {
        // Every home row, the slider included, holds its items in a nested rvPromotion list.
        RecyclerView rv = row(home, i).findViewById(R.id.rvPromotion);
        Browse.layout(rv);
        return rv;
    }

    /**
     * Fails when nothing starts within 10 seconds, or when the started activity is not the
     * expected class.
     */
    private Intent tap(RecyclerView rv, int i, Class<?> expected) {
        Browse.tapRow(rv, i);
        Intent next = Browse.next(host);
        assertNotNull("nothing opened for item " + i, next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void sliderAndRowsOpenWhatTheirItemsAre() {
        MainActivity a = Browse.start(host);
        RecyclerView home = home(a);
        // The slider, then the album, track, playlist and artist rows.
        assertEquals(5, home.getAdapter().getItemCount());
        RecyclerView slides = inner(home, 0);
        // Six slides, one for each kind of item tapped below in order.
        assertEquals(6, slides.getAdapter().getItemCount());
        // The slider row shows the special tracks block, which is clicked further down.
        assertEquals(View.VISIBLE, home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlSpecialTracks).getVisibility());

        // Slide 0 is an album and passes AlbumModel id 1 in the "album" extra.
        assertEquals(1, ((AlbumModel) tap(slides, 0, SingleAlbumActivity.class).getParcelableExtra("album")).id());
        assertNotNull(tap(slides, 1, MusicPlayerActivity.class).getParcelableExtra("tracks"));
        assertEquals(1, ((PlaylistModel) tap(slides, 2, SinglePlaylistActivity.class).getParcelableExtra("playlist")).id());
        // Slide 3 is a link: its address is the server's base URL followed by web/banner.
        assertEquals(host.server.baseUrl() + "web/banner", tap(slides, 3, WebActivity.class).getStringExtra("webAddress"));
        assertEquals(1, tap(slides, 4, SingleArtistActivity.class).getIntExtra("artistId", 0));
        Intent genre = tap(slides, 5, SingleGenreActivity.class);
        assertEquals(1, genre.getIntExtra("genreId", 0));
        // Opening the genre screen makes it fetch v1/genres/1, which the request log confirms.
        SingleGenreActivity genreScreen = host.open(genre);
        AppHost.idleUntil(() -> host.server.requestLog().contains("GET /v1/genres/1"), 10_000);
        assertTrue(host.server.requestLog().contains("GET /v1/genres/1"));

        // The special block in the slider row starts the music player directly.
        row(home, 0).findViewById(R.id.llSpecial1).performClick();
        assertEquals(MusicPlayerActivity.class.getName(), Browse.next(host).getComponent().getClassName());

        assertEquals(5, ((AlbumModel) tap(inner(home, 1), 0, SingleAlbumActivity.class).getParcelableExtra("album")).id());
        Intent track = tap(inner(home, 2), 2, MusicPlayerActivity.class);
        // The player receives the tapped item's position, here 2, as "currentTrack".
        assertEquals(2, track.getIntExtra("currentTrack", -1));
        // The track row's "more" link opens the whole promotion rather than a single item.
        row(home, 2).findViewById(R.id.txtMore).performClick();
        Intent more = Browse.next(host);
        assertEquals(SinglePromotionActivity.class.getName(), more.getComponent().getClassName());
        // The promotion opens by its id 203 together with its item type, "track".
        assertEquals(203, more.getIntExtra("id", 0));
        assertEquals("track", more.getStringExtra("type"));
        tap(inner(home, 3), 0, SinglePlaylistActivity.class);
        // The artist row's first item is artist 1.
        assertEquals(1, tap(inner(home, 4), 0, SingleArtistActivity.class).getIntExtra("artistId", 0));
    }

    @Test
    public void pullToRefreshRebuildsTheList() {
        MainActivity a = Browse.start(host);
        RecyclerView rv = home(a);
        // Kept so the check below can tell a rebuilt adapter from the old one.
        RecyclerView.Adapter<?> first = rv.getAdapter();
        // The pull's callback, as SwipeRefreshLayout calls it when the user lets go. The app's HTTP
        // cache (two minutes) may answer the reload.
        ((HomeFragment) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get()).onRefresh();
        // The list is hidden right after the refresh starts, before the reload answers.
        assertEquals(View.GONE, rv.getVisibility());
        // The identity check matters: the old adapter already has five rows, so only a new adapter
        // proves the list was rebuilt.
        AppHost.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter() != first && rv.getAdapter().getItemCount() == 5, 15_000);
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(5, rv.getAdapter().getItemCount());
        assertTrue(rv.getAdapter() != first);
        // The refresh spinner has stopped once the list is back.
        assertTrue(!((SwipeRefreshLayout) a.findViewById(R.id.swipeContainer)).isRefreshing());
    }

    @Test
    public void anEmptyPromotionRowIsNotShown() {
        // Adds an empty album promotion to the home page; the row count stays at five, so it is
        // not shown.
        host.server.addPromotion("home", "Coming soon", "album");
        MainActivity a = Browse.start(host);
        assertEquals(5, home(a).getAdapter().getItemCount());
    }
}
