/*
 * Robolectric test of the profile screen's followings sections and their "see all" pages. The test
 * seeds the fake server with tracks, albums, artists, playlists and genres, and relates user 1 to
 * more items of each type than fit on one page. It then opens the profile from the Home toolbar.
 * seeAll taps each section's "see all" in turn, checks the type passed to
 * SingleFollowingsActivity, and waits until the list holds every item after exactly two page
 * requests. The static Screens.height is raised for this test and put back in stop.
 */
package com.zalsanix.android.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.profile.ProfileActivity;
import com.zalsanix.android.activities.singlefollowings.SingleFollowingsActivity;
import com.zalsanix.android.viewholders.followings.albums.AlbumsVH;
import com.zalsanix.android.viewholders.followings.artists.ArtistsVH;
import com.zalsanix.android.viewholders.followings.genres.GenresVH;
import com.zalsanix.android.viewholders.followings.playlists.PlaylistsVH;
import com.zalsanix.android.viewholders.followings.tracks.TracksVH;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.IntStream;

/** J18: the profile's followings, "see all" of each type, paged. */
@RunWith(RobolectricTestRunner.class)
public class FollowingsTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        // Screens.height is static and is raised for the test, so it is put back to 1920 here or
        // it would carry into later tests.
        Screens.height = 1920;
        host.server.stop();
    }

    /** Taps the section's "see all", checks the screen's type, and waits until every item is listed. */
    private void seeAll(ProfileActivity profile, Class<?> section, String type, int count) {
        // section::isInstance matches the row of one section type on the profile.
        RecyclerView.ViewHolder row = Screens.waitHolder(profile, section::isInstance, 10_000);
        assertNotNull(type, row);
        View more = row.itemView.findViewById(R.id.txtMore);
        // The assertion message is the type, so a failure names the section whose "see all" was
        // hidden.
        assertEquals(type, View.VISIBLE, more.getVisibility());
        Screens.click(more);
        Intent open = Screens.nextStarted();
        assertEquals(SingleFollowingsActivity.class.getName(), open.getComponent().getClassName());
        // The "type" extra matches the path part used in the profile requests checked below.
        assertEquals(type, open.getStringExtra("type"));
        SingleFollowingsActivity page = host.open(open);
        RecyclerView list = page.findViewById(R.id.rvPromotions);
        assertTrue(type, AppHost.idleUntil(() -> {
            // Lays the page out on every poll, so the list reaches its end and loads the next
            // page.
            Screens.layout(page.getWindow().getDecorView());
            return list.getAdapter().getItemCount() == count;
        }, 10_000));
        // Page 2 is requested and page 3 is not: every count used here ends on the second page.
        assertTrue(host.server.requestLog().contains("GET /v1/user/profile/" + type + "/2"));
        assertFalse(host.server.requestLog().contains("GET /v1/user/profile/" + type + "/3"));
    }

    @Test
    public void seeAllListsEveryFollowingOfEachType() {
        // Seeds the items the relations below point to, so ids 1 to N of each type exist.
        host.server.addArtist("Prolific", false, 12, 0);
        host.server.fillArtists(16);
        host.server.fillPlaylistsAndGenres(13, 12);
        // Relates user 1 to 15 tracks, 17 albums, 16 artists, 13 playlists and 12 genres, the
        // counts seeAll then expects.
        host.server.relate("track_like", 1, IntStream.rangeClosed(1, 15).toArray());
        host.server.relate("album_like", 1, IntStream.rangeClosed(1, 17).toArray());
        host.server.relate("artist_follow", 1, IntStream.rangeClosed(1, 16).toArray());
        host.server.relate("playlist_follow", 1, IntStream.rangeClosed(1, 13).toArray());
        host.server.relate("genre_follow", 1, IntStream.rangeClosed(1, 12).toArray());
        Screens.signIn(host, "token-user-1");
        // A very tall screen lets all five sections lay out on the profile, so their holders can
        // be found.
        Screens.height = 20_000;
        MainActivity main = Screens.start(host);
        Screens.click(main.findViewById(R.id.imgToolbarProfile));
        Intent profileIntent = Screens.nextStarted();
        assertEquals(ProfileActivity.class.getName(), profileIntent.getComponent().getClassName());
        ProfileActivity profile = host.open(profileIntent);
        seeAll(profile, TracksVH.class, "track", 15);
        seeAll(profile, AlbumsVH.class, "album", 17);
        seeAll(profile, ArtistsVH.class, "artist", 16);
        seeAll(profile, PlaylistsVH.class, "playlist", 13);
        seeAll(profile, GenresVH.class, "genre", 12);
    }
}
