/*
 * Robolectric tests of the genre screen, opened from the first row of the Search tab's genre list.
 * tabCounts reads the item count of each pager child's list, and the first test waits until those
 * counts, once sorted, match the expected set. Both tests also check following: with a session the
 * follow reaches the server, and without one the login screen opens and no follow request is sent.
 */
package com.zalsanix.android.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.singlegenre.SingleGenreActivity;
import com.zalsanix.android.viewholders.genre.GenreVH;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J15: a genre from the Search tab's genre list: four tabs with paging, follow. */
@RunWith(RobolectricTestRunner.class)
public class GenreTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.server.stop();
    }

    /** Search tab (empty query) → the genre list's first genre (1, "Indie Pop"). */
    private SingleGenreActivity openGenreFromSearch() {
        MainActivity main = Screens.start(host);
        GenreVH row = (GenreVH) Screens.waitHolder(main, h -> h instanceof GenreVH, 20_000);
        assertNotNull("a genre row on the Search tab", row);
        Screens.click(row.itemView);
        Intent open = Screens.nextStarted();
        assertEquals(SingleGenreActivity.class.getName(), open.getComponent().getClassName());
        return host.open(open);
    }

    /** The item counts of the four tabs: playlists, albums, tracks, artists. */
    private static List<Integer> tabCounts(SingleGenreActivity genre) {
        ViewPager pager = genre.findViewById(R.id.vpGenres);
        List<Integer> counts = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView rv = pager.getChildAt(i).findViewById(R.id.rvGenreItems);
            // -1 marks a tab whose list has no adapter yet, so the expected counts cannot match
            // early.
            counts.add(rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount());
        }
        return counts;
    }

    @Test
    public void genreShowsFourTabsPagesAndFollows() {
        // Adds ten artists before the start so the genre's tabs reach the counts checked below.
        for (int i = 0; i < 10; i++) host.server.addArtist("Indie " + i, false, 1, 0);
        Screens.signIn(host, "token-user-1");
        SingleGenreActivity genre = openGenreFromSearch();
        assertTrue(AppHost.idleUntil(() -> {
            // Lays the screen out on every poll, so the tab lists bind their ends and load more
            // pages.
            Screens.layout(genre.getWindow().getDecorView());
            List<Integer> c = tabCounts(genre);
            // The counts are sorted so the comparison does not depend on the order of the pager's
            // children.
            c.sort(null);
            return c.equals(List.of(1, 12, 13, 19));
        }, 15_000));

        // Waits for the genre's follow state before tapping; a timeout here is not asserted.
        AppHost.idleUntil(() -> host.server.requestLog().contains("GET /v1/user/action/genre_follow/1"), 5_000);
        Screens.click(genre.findViewById(R.id.imgToolbarLike));
        // isRelated("genre_follow", 1, 1) means genre 1 is followed by user 1.
        assertTrue(AppHost.idleUntil(() -> host.server.isRelated("genre_follow", 1, 1), 5_000));
    }

    @Test
    public void followWithoutSessionOpensLoginAndSendsNothing() {
        SingleGenreActivity genre = openGenreFromSearch();
        // Idles a second after opening so the screen has loaded before the follow tap.
        AppHost.idleUntil(() -> false, 1_000);
        Screens.click(genre.findViewById(R.id.imgToolbarLike));
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // Idles 500 ms so that any follow request would already be logged before the check.
        AppHost.idleUntil(() -> false, 500);
        assertFalse(host.server.requestLog().stream().anyMatch(r -> r.contains("genre_follow")));
    }
}
