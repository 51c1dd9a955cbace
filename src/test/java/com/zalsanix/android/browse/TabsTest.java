/*
 * Opens The Best, Artists and Playlists tabs from MainActivity's bottom bar and checks their lists
 * against the stub server. tab clicks a bar item, lets the looper run, and returns the first
 * fragment of the given type. list waits until a RecyclerView has at least a given number of rows;
 * inner reaches the nested list of one outer row; tap clicks an item and checks the started
 * activity. The artists test also drives paging by scrolling to the end and checks the exact page
 * requests.
 */
package com.zalsanix.android.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.activities.singlealbum.SingleAlbumActivity;
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.activities.singleplaylist.SinglePlaylistActivity;
import com.zalsanix.android.fragments.artists.ArtistsFragment;
import com.zalsanix.android.fragments.playlist.PlaylistFragment;
import com.zalsanix.android.fragments.thebest.TheBestFragment;
import com.zalsanix.android.servermodel.PlaylistModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** J9 The Best, J10 Artists and J11 Playlists tabs, reached through the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.server.stop();
    }

    /**
     * orElseThrow fails the test when no fragment of that type was added after the click.
     */
    private static <F extends Fragment> F tab(MainActivity a, int tabId, Class<F> type) {
        a.findViewById(tabId).performClick();
        // The condition is never true, so this always idles the full 300 ms for the tab switch to
        // settle.
        AppHost.idleUntil(() -> false, 300);
        return a.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
                .findFirst().orElseThrow();
    }

    private static RecyclerView list(View root, int id, int rows) {
        RecyclerView rv = root.findViewById(id);
        // Waits up to 15 seconds for at least the given number of rows; at least, because more
        // pages may already have arrived.
        AppHost.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= rows, 15_000);
        Browse.layout(rv);
        return rv;
    }

    private static RecyclerView inner(RecyclerView outer, int row, int id) {
        outer.scrollToPosition(row);
        Browse.layout(outer);
        RecyclerView rv = outer.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
        Browse.layout(rv);
        return rv;
    }

    private Intent tap(RecyclerView rv, int i, Class<?> expected) {
        Browse.tapRow(rv, i);
        Intent next = Browse.next(host);
        assertNotNull("nothing opened for item " + i, next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void theBestShowsEachPeriodsSectionsAndOpensTheirItems() {
        MainActivity a = Browse.start(host);
        TheBestFragment best = tab(a, R.id.tab_bests, TheBestFragment.class);
        ViewPager pager = best.getView().findViewById(R.id.vpTrends);
        // The pager's adapter is set once the trends data has loaded.
        AppHost.idleUntil(() -> pager.getAdapter() != null, 15_000);
        TabLayout tabs = best.getView().findViewById(R.id.tlTrends);
        // Three period tabs, each checked in turn below.
        assertEquals(3, tabs.getTabCount());
        // Sections 0 to 2 of every period open, in order, the player, an album and an artist.
        Class<?>[] opens = {MusicPlayerActivity.class, SingleAlbumActivity.class, SingleArtistActivity.class};
        for (int period = 0; period < 3; period++) {
            // Selecting a tab moves the pager to the same page, as the next assert checks.
            tabs.getTabAt(period).select();
            AppHost.idleUntil(() -> false, 300);
            assertEquals(period, pager.getCurrentItem());
            // Child fragments that have arguments are taken in list order, and the one at index
            // period is treated as the current page.
            View page = best.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f.getArguments() != null && pager.getAdapter().getPageTitle(pager.getCurrentItem()) != null)
                    .collect(Collectors.toList()).get(period).getView();
            // Four sections per period; the fourth holds playlists.
            RecyclerView sections = list(page, R.id.rvTrendChild, 4);
            assertEquals(4, sections.getAdapter().getItemCount());
            for (int s = 0; s < 3; s++) {
                tap(inner(sections, s, R.id.rvTrend), 0, opens[s]);
            }
            if (period < 2) {
                // Periods 0 and 1 open a playlist from the fourth section.
                tap(inner(sections, 3, R.id.rvTrend), 0, SinglePlaylistActivity.class);
            } else {
                // The weekly list starts with the seed's empty playlist: a toast instead of a screen.
                Browse.tapRow(inner(sections, 3, R.id.rvTrend), 0);
                // The empty playlist gives this toast text instead of opening a screen.
                assertEquals(a.getString(R.string.empty_playlist), ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void artistsTabShowsPromotionsThenPagesTheArtistsUntilTcSaysNoMore() {
        // The server gets 60 artists, which makes two pages of 30.
        host.server.fillArtists(60);
        // An artist promotion with no items; the assert below expects it to be left out.
        host.server.addPromotion("artist", "Nobody yet", "artist");
        MainActivity a = Browse.start(host);
        ArtistsFragment artists = tab(a, R.id.tab_artist, ArtistsFragment.class);
        // The slider of artists, then the two promotion rows; the empty promotion is left out.
        RecyclerView promotions = list(artists.getView(), R.id.rvPromotions, 3);
        assertEquals(3, promotions.getAdapter().getItemCount());
        // The slider's second item is artist 2; the first promotion row's second item is artist 3.
        assertEquals(2, tap(inner(promotions, 0, R.id.rvPromotion), 1, SingleArtistActivity.class).getIntExtra("artistId", 0));
        assertEquals(3, tap(inner(promotions, 1, R.id.rvPromotion), 1, SingleArtistActivity.class).getIntExtra("artistId", 0));
        // The first page holds 30 artists.
        RecyclerView list = list(artists.getView(), R.id.rvArtists, 30);
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals(1, tap(list, 0, SingleArtistActivity.class).getIntExtra("artistId", 0));

        // Each round scrolls to the last row, nudges the list by 10 px to trigger its scroll
        // handling, and waits up to 3 seconds for 60 rows. The rounds after the second page
        // arrives check that scrolling on asks for nothing more.
        for (int round = 0; round < 3; round++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Browse.layout(list);
            list.scrollBy(0, 10);
            AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 60, 3_000);
        }
        assertEquals(60, list.getAdapter().getItemCount());
        List<String> pages = host.server.requestLog().stream().filter(r -> r.startsWith("GET /v1/artists?"))
                .collect(Collectors.toList());
        // Exactly two page requests with p and l; a third request would break this equality.
        assertEquals(List.of("GET /v1/artists?p=1&l=30", "GET /v1/artists?p=2&l=30"), pages);
        // The last row opens artist 60, so both pages were appended in order.
        assertEquals(60, tap(list, 59, SingleArtistActivity.class).getIntExtra("artistId", 0));
    }

    @Test
    public void playlistsTabShowsSlidesAndRowsThatOpenPlaylists() {
        // An empty playlist promotion; the row count below leaves it out.
        host.server.addPromotion("playlist", "Nothing here", "playlist");
        MainActivity a = Browse.start(host);
        PlaylistFragment playlists = tab(a, R.id.tab_playlist, PlaylistFragment.class);
        RecyclerView rows = list(playlists.getView(), R.id.rvPromotions, 3);
        // The slider, then the two promotions that have playlists.
        assertEquals(3, rows.getAdapter().getItemCount());
        // Slider item 0 opens playlist 1, and row 2's first item opens playlist 2.
        assertEquals(1, ((PlaylistModel) tap(inner(rows, 0, R.id.rvPromotion), 0, SinglePlaylistActivity.class)
                .getParcelableExtra("playlist")).id());
        assertEquals(2, ((PlaylistModel) tap(inner(rows, 2, R.id.rvPromotion), 0, SinglePlaylistActivity.class)
                .getParcelableExtra("playlist")).id());
        assertFalse(host.server.requestLog().isEmpty());
        // The playlists tab loads its rows from v1/promotions/page/playlist.
        assertTrue(host.server.requestLog().contains("GET /v1/promotions/page/playlist"));
    }
}
