/*
 * Robolectric tests of the artist screen, opened either from the Home tab's artist row or directly
 * by "artistId". The tests check the biography web view, the social link, the tab count for music
 * and podcast artists, paging in the albums and singles lists, and the follow action with and
 * without a session. Each test builds the screen on a fresh host, and artists added through the
 * server's addArtist before the start can be opened by the id it returns. The pager getting an
 * adapter is the sign that the tabs are ready.
 */
package com.zalsanix.android.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.webkit.WebView;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.activities.web.WebActivity;
import com.zalsanix.android.viewholders.home.artist.ArtistVH;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14: an artist from the Home tab: biography, albums and singles tabs, follow. */
@RunWith(RobolectricTestRunner.class)
public class ArtistTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.server.stop();
    }

    /** Home tab → the "Popular artists" row's first artist (1, "Nova Lark"). */
    private SingleArtistActivity openArtistFromHome() {
        MainActivity main = Screens.start(host);
        ArtistVH row = (ArtistVH) Screens.waitHolder(main, h -> h instanceof ArtistVH, 20_000);
        assertNotNull("an artist row on the Home tab", row);
        Screens.click(row.itemView);
        Intent open = Screens.nextStarted();
        assertEquals(SingleArtistActivity.class.getName(), open.getComponent().getClassName());
        SingleArtistActivity artist = host.open(open);
        ViewPager pager = artist.findViewById(R.id.vpArtist);
        // Waits for the pager to get an adapter; before that, the tab lookups below would fail.
        assertTrue(AppHost.idleUntil(() -> pager.getAdapter() != null, 10_000));
        return artist;
    }

    @Test
    public void artistShowsBiographyTabsAndFollows() {
        Screens.signIn(host, "token-user-1");
        SingleArtistActivity artist = openArtistFromHome();
        ViewPager pager = artist.findViewById(R.id.vpArtist);
        // A music artist has three tabs; the podcast test below expects two.
        assertEquals(3, pager.getAdapter().getCount());
        WebView bio = artist.findViewById(R.id.wvBio);
        // The biography is HTML loaded through loadDataWithBaseURL, and the shadow exposes the
        // last data loaded.
        assertTrue(shadowOf(bio).getLastLoadDataWithBaseURL().data.contains("Nova Lark</b> is a made-up singer"));
        Screens.click(artist.findViewById(R.id.imgInstagram));
        Intent web = Screens.nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The Instagram link opens WebActivity at a path under the fake server's base URL.
        assertEquals(host.server.baseUrl() + "web/social/instagram", web.getStringExtra("webAddress"));

        RecyclerView albums = artist.findViewById(R.id.rvArtistAlbums);
        // "Nova Lark" has two albums.
        assertTrue(AppHost.idleUntil(() -> albums.getAdapter().getItemCount() == 2, 10_000));

        // Waits for the follow state to be fetched; the result is not asserted, so a timeout just
        // lets the test go on.
        AppHost.idleUntil(() -> host.server.requestLog().contains("GET /v1/user/action/artist_follow/1"), 5_000);
        TextView followers = artist.findViewById(R.id.txtFollowCount);
        // Reads the follower count from the screen before the tap, so the later check can expect
        // one more.
        int before = Integer.parseInt(followers.getText().toString());
        Screens.click(artist.findViewById(R.id.rlArtistFollow));
        assertTrue(AppHost.idleUntil(() -> host.server.isRelated("artist_follow", 1, 1), 5_000));
        // The follow's answer and the artist give one figure: one follower more.
        assertTrue(AppHost.idleUntil(() -> followers.getText().toString().equals(String.valueOf(before + 1)), 5_000));
    }

    /** After the start, the artist screen as an artist row opens it (by "artistId"). */
    private SingleArtistActivity openArtist(int id) {
        Screens.start(host);
        // Starts the screen with the same "artistId" extra that an artist row would pass.
        SingleArtistActivity artist = host.open(new Intent(host.app, SingleArtistActivity.class).putExtra("artistId", id));
        ViewPager pager = artist.findViewById(R.id.vpArtist);
        assertTrue(AppHost.idleUntil(() -> pager.getAdapter() != null, 10_000));
        return artist;
    }

    @Test
    public void albumsAndSinglesTabsLoadTheNextPageAtTheEnd() {
        // addArtist returns the new artist's id, which is used below for the screen and the
        // request paths.
        int id = host.server.addArtist("Long Player", false, 12, 3);
        SingleArtistActivity artist = openArtist(id);
        RecyclerView albums = artist.findViewById(R.id.rvArtistAlbums);
        RecyclerView singles = artist.findViewById(R.id.rvArtistSingleMusic);
        assertTrue(AppHost.idleUntil(() -> {
            // Lays the screen out on every poll, so the lists bind their last rows and ask for the
            // next page.
            Screens.layout(artist.getWindow().getDecorView());
            // 12 albums and 15 singles, each needing a second page: p=2 is requested for both
            // lists.
            return albums.getAdapter().getItemCount() == 12 && singles.getAdapter().getItemCount() == 15;
        }, 10_000));
        assertTrue(host.server.requestLog().contains("GET /v1/artists/" + id + "/albums?p=2"));
        assertTrue(host.server.requestLog().contains("GET /v1/artists/" + id + "/tracks?p=2"));
        // No p=3 request, so paging stops once the second page is in.
        assertFalse(host.server.requestLog().contains("GET /v1/artists/" + id + "/albums?p=3"));
    }

    @Test
    public void podcastArtistHasDetailsAndEpisodesTabs() {
        // With the podcast flag set, the pager has only the details and episodes tabs.
        int id = host.server.addArtist("Talk Hour", true, 0, 2);
        SingleArtistActivity artist = openArtist(id);
        ViewPager pager = artist.findViewById(R.id.vpArtist);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(artist.getString(R.string.tab_artist_details), pager.getAdapter().getPageTitle(0));
        assertEquals(artist.getString(R.string.tab_artist_episodes), pager.getAdapter().getPageTitle(1));
        RecyclerView episodes = artist.findViewById(R.id.rvArtistSingleMusic);
        // The episodes are shown in the same list that holds singles for a music artist.
        assertTrue(AppHost.idleUntil(() -> episodes.getAdapter().getItemCount() == 2, 10_000));
    }

    @Test
    public void followWithoutSessionOpensLoginAndSendsNothing() {
        SingleArtistActivity artist = openArtistFromHome();
        Screens.click(artist.findViewById(R.id.rlArtistFollow));
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // Idles 500 ms so that any follow request would already be logged before the check.
        AppHost.idleUntil(() -> false, 500);
        assertFalse(host.server.requestLog().stream().anyMatch(r -> r.contains("artist_follow")));
    }
}
