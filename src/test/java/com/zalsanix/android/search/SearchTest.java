/*
 * Exercises the Search tab of MainActivity against the stub server. Typing or tapping search fills
 * result tabs, one per type, and tapping a row starts the matching screen and records a search
 * behaviour on the server. Short or empty queries only set an error, and lists ask for their next
 * page when scrolled. openSearchTab launches the app, opens the tab, finds the SearchFragment and
 * waits for all three genre pages. RecyclerViews are measured and laid out by hand (laidOut) so
 * view holders and scrolling have rows to act on. The server's request log is how the tests see
 * what was sent.
 */
package com.zalsanix.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.activities.singlealbum.SingleAlbumActivity;
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.activities.singlegenre.SingleGenreActivity;
import com.zalsanix.android.activities.singleplaylist.SinglePlaylistActivity;
import com.zalsanix.android.servermodel.AlbumModel;
import com.zalsanix.android.servermodel.GenreModel;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.fragments.search.SearchFragment;
import com.zalsanix.android.fragments.search.searchchild.SearchChildFragment;
import com.zalsanix.stubserver.StubApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** J12: search from the Search tab of MainActivity, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private final AppHost host = new AppHost();
    private MainActivity main;
    private SearchFragment search;

    @Before
    public void openSearchTab() {
        // One item a page, so every list here has a next page to ask for.
        host.server.setSearchPageSize(1);
        host.launchSplash();
        // MainActivity is built from the Intent the splash started, then the search tab is
        // clicked.
        main = host.open(host.nextStartedActivity(30_000));
        main.findViewById(R.id.tab_search).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The last SearchFragment in the manager wins; assertNotNull fails the test if the tab
            // never added one.
            if (f instanceof SearchFragment) search = (SearchFragment) f;
        }
        assertNotNull(search);
        // Every genre page in first: a genre page arriving late brings the genres back over results.
        RecyclerView genres = (RecyclerView) view(R.id.rvSuggestions);
        assertTrue(AppHost.idleUntil(() -> laidOut(genres).getAdapter().getItemCount() == 3, 20_000));
        // Clears the starts made during setup, so tap() sees only what a row starts.
        shadowOf(main.getApplication()).clearNextStartedActivities();
    }

    @After
    public void stop() {
        // Butterknife's click debouncer is static: let its re-enable run before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        host.server.stop();
    }

    private View view(int id) {
        // Lookups stay inside the fragment's own view, so an id reused elsewhere in MainActivity
        // is not matched.
        return search.getView().findViewById(id);
    }

    /**
     * Sets the text, then sends IME_ACTION_SEARCH as the keyboard's search key would; the search
     * icon is the other trigger, used by some tests.
     */
    private void query(String text) {
        ((EditText) view(R.id.edtSearch)).setText(text);
        ((EditText) view(R.id.edtSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private long requests(String prefix) {
        // Counts logged requests by prefix; for example, requests("GET /v1/search/") counts every
        // search call of any type.
        return host.server.requestLog().stream().filter(r -> r.startsWith(prefix)).count();
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // An exact 1080 by 1920 size makes the list lay out its visible rows. Each call lays it
        // out again, so rows from data that arrived since are included.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private RecyclerView results(String type) {
        // Picks the child result fragment whose "type" argument matches, such as "track"; get()
        // throws if that tab was never created.
        return laidOut(search.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchChildFragment && type.equals(f.getArguments().getString("type")))
                .findFirst().get().getView().findViewById(R.id.rvSearchResult));
    }

    private void showResults(String text) {
        query(text);
        // Polls for up to 20 seconds until the result panel is visible.
        assertTrue(AppHost.idleUntil(() -> view(R.id.rlSearchResult).getVisibility() == View.VISIBLE, 20_000));
    }

    private Intent tap(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition finds only laid-out rows, so callers pass a laid-out
        // list. The method returns null when the tap starts nothing, as for an empty playlist.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return host.nextStartedActivity(3_000);
    }

    @Test
    public void queryShowsTabsAndATapRecordsTheSearchAndOpensThePlayer() {
        showResults("lantern");
        TabLayout tabs = (TabLayout) view(R.id.tlSearchResult);
        // For "lantern" the stub returns tracks and albums only, hence two tabs in that order.
        assertEquals(2, tabs.getTabCount());
        assertEquals(main.getString(R.string.tab_search_tracks), tabs.getTabAt(0).getText().toString());
        assertEquals(main.getString(R.string.tab_search_albums), tabs.getTabAt(1).getText().toString());

        RecyclerView rv = results("track");
        Intent player = tap(rv, 0);
        assertEquals(MusicPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The behaviour reaches the server after the tap, so the test polls for it; "sid-1" must
        // match the first query, and 6 is the tapped track's id.
        assertTrue(AppHost.idleUntil(() -> !host.server.searchBehaviors().isEmpty(), 10_000));
        StubApiServer.SearchBehavior b = host.server.searchBehaviors().get(0);
        assertEquals("sid-1", b.sid());
        assertEquals("track", b.type());
        assertEquals(6, b.id());
    }

    @Test
    public void albumArtistAndPlaylistRowsOpenTheirPages() {
        ((EditText) view(R.id.edtSearch)).setText("harbor");
        // Uses the search icon rather than the editor action, so both triggers are covered.
        view(R.id.imgSearch).performClick();
        assertTrue(AppHost.idleUntil(() -> view(R.id.rlSearchResult).getVisibility() == View.VISIBLE, 20_000));
        Intent album = tap(results("album"), 0);
        assertEquals(SingleAlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(5, ((AlbumModel) album.getParcelableExtra("album")).id());
        Intent artist = tap(results("artist"), 0);
        assertEquals(SingleArtistActivity.class.getName(), artist.getComponent().getClassName());
        // A second query, whose behaviour must carry "sid-2" as asserted below.
        showResults("morning");
        Intent playlist = tap(results("playlist"), 0);
        assertEquals(SinglePlaylistActivity.class.getName(), playlist.getComponent().getClassName());
        assertEquals(1, ((PlaylistModel) playlist.getParcelableExtra("playlist")).id());
        // The wait's result is not checked. The sorted comparison below fails if fewer than three
        // arrived, and sorting removes any dependence on arrival order.
        AppHost.idleUntil(() -> host.server.searchBehaviors().size() == 3, 10_000);
        assertEquals(List.of("album sid-1", "artist sid-1", "playlist sid-2"), host.server.searchBehaviors().stream()
                .map(b -> b.type() + " " + b.sid()).sorted().collect(Collectors.toList()));
    }

    @Test
    public void aPlaylistWithoutTracksDoesNotOpen() {
        showResults("fresh");
        // No screen may start; the toast is the only feedback.
        assertNull(tap(results("playlist"), 0));
        assertEquals(main.getString(R.string.empty_playlist), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortQueriesShowTheMessageAndSendNothing() {
        ((EditText) view(R.id.edtSearch)).setText(" ab ");
        view(R.id.imgSearch).performClick();
        assertEquals(main.getString(R.string.search_less_character), ((EditText) view(R.id.edtSearch)).getError().toString());
        query("");
        assertEquals(main.getString(R.string.search_insert_your_query), ((EditText) view(R.id.edtSearch)).getError().toString());
        // Idles half a second with a never-true condition, so a late request would still reach the
        // log before the count.
        AppHost.idleUntil(() -> false, 500);
        assertEquals(0, requests("GET /v1/search/"));
    }

    @Test
    public void noResultShowsTheEmptyStateAndTheCloseIconClears() {
        query("zzzz");
        // "zzzz" matches nothing on the stub, so the empty state must replace the result panel.
        assertTrue(AppHost.idleUntil(() -> view(R.id.rlEmptyState).getVisibility() == View.VISIBLE, 20_000));
        assertEquals(View.GONE, view(R.id.rlSearchResult).getVisibility());
        // The close icon must clear the text and bring back the genre suggestions.
        view(R.id.imgClose).performClick();
        assertEquals("", ((EditText) view(R.id.edtSearch)).getText().toString());
        assertEquals(View.GONE, view(R.id.rlEmptyState).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.rlSearchSuggestion).getVisibility());
    }

    @Test
    public void resultTabsPageOnScrollUntilTheServerHasNoMore() {
        showResults("lantern");
        RecyclerView rv = results("track");
        // Two rows mean page 2 has already arrived from the first layout at one item a page.
        // Album-tab requests are filtered out below because that tab pages separately.
        assertTrue(AppHost.idleUntil(() -> laidOut(rv).getAdapter().getItemCount() == 2, 10_000));
        // Idles a second so any further page call would show in the log. The scroll below must
        // then not ask for page 3, because the server has no more.
        AppHost.idleUntil(() -> false, 1_000);
        laidOut(rv).scrollBy(0, 10);
        assertEquals(List.of("GET /v1/search/all/lantern?p=1", "GET /v1/search/track/lantern?p=2"), host.server.requestLog()
                .stream().filter(r -> r.startsWith("GET /v1/search/") && !r.contains("/album/")).collect(Collectors.toList()));
    }

    @Test
    public void genresPageOnScrollAndAGenreOpensItsPage() {
        RecyclerView rv = (RecyclerView) view(R.id.rvSuggestions);
        // The three genre pages were fetched in order during setup, one item each.
        assertEquals(List.of("GET /v1/genres?p=1", "GET /v1/genres?p=2", "GET /v1/genres?p=3"), host.server.requestLog()
                .stream().filter(r -> r.startsWith("GET /v1/genres")).collect(Collectors.toList()));
        // Position 1 is the second genre, whose id must be 2.
        Intent genre = tap(laidOut(rv), 1);
        assertEquals(SingleGenreActivity.class.getName(), genre.getComponent().getClassName());
        assertEquals(2, ((GenreModel) genre.getParcelableExtra("genre")).id());
    }
}
