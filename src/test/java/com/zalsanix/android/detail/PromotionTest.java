/*
 * A Robolectric test of the "see all" link on a Home promotion row, checked for each promotion
 * type. It seeds the fake server with album, playlist and artist promotions that are longer than
 * one page. It lays screens out very tall so that every row stays attached. For each row, seeAll
 * taps the link, checks the type extra, opens SinglePromotionActivity and polls until the list
 * holds the expected count. It then checks that exactly pages 1 and 2 were requested.
 */
package com.zalsanix.android.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.singlepromotion.SinglePromotionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J17: a Home row's "see all" opens the whole promotion, paged, for each type. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        // Screens.height is static and this test raises it, so it is reset here so later tests lay
        // out at the normal height.
        Screens.height = 1920;
        host.server.stop();
    }

    /**
     * Many holders have no txtPromotionTitle view, hence the null check before the title
     * comparison.
     */
    private static RecyclerView.ViewHolder row(MainActivity main, String title) {
        return Screens.waitHolder(main, h -> {
            TextView t = h.itemView.findViewById(R.id.txtPromotionTitle);
            return t != null && t.getText().toString().equals(title);
        }, 20_000);
    }

    /** Taps the row's "see all", checks the screen's type, and waits until every item is listed. */
    private void seeAll(MainActivity main, String title, String type, int count) {
        RecyclerView.ViewHolder row = row(main, title);
        assertNotNull(title, row);
        Screens.click(row.itemView.findViewById(R.id.txtMore));
        Intent open = Screens.nextStarted();
        assertEquals(SinglePromotionActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(type, open.getStringExtra("type"));
        // The promotion id falls back to 0 if the extra is missing, and then the request-log
        // checks below look for promotion 0.
        int id = open.getIntExtra("id", 0);
        SinglePromotionActivity page = host.open(open);
        RecyclerView list = page.findViewById(R.id.rvPromotions);
        assertTrue(title, AppHost.idleUntil(() -> {
            Screens.layout(page.getWindow().getDecorView());
            return list.getAdapter().getItemCount() == count;
        }, 10_000));
        // Page 2 must have been requested and page 3 must not, so the list stops paging once the
        // second page completes the count.
        assertTrue(host.server.requestLog().contains("GET /v1/promotions/" + id + "?p=2"));
        assertFalse(host.server.requestLog().contains("GET /v1/promotions/" + id + "?p=3"));
    }

    @Test
    public void seeAllListsEveryItemOfEachType() {
        int artist = host.server.addArtist("Prolific", false, 12, 0);
        // The album ids run from 6 to 17, giving twelve entries.
        Integer[] albums = new Integer[12];
        for (int i = 0; i < 12; i++) albums[i] = 6 + i;
        host.server.addPromotion("home", "All the albums", "album", albums);
        // There are eleven entries with repeated ids, and seeAll expects 11 items, so each repeat
        // is listed as its own item.
        host.server.addPromotion("home", "Many playlists", "playlist", 1, 2, 3, 1, 2, 3, 1, 2, 3, 1, 2);
        host.server.fillArtists(14);
        // The artist created above sits at position five among the fourteen ids.
        host.server.addPromotion("home", "Everyone", "artist", 1, 2, 3, 4, artist, 6, 7, 8, 9, 10, 11, 12, 13, 14);
        // A 20,000-pixel-tall screen keeps every Home row and every promotion item attached, so
        // the searches and the item counts see all of them.
        Screens.height = 20_000;
        MainActivity main = Screens.start(host);
        seeAll(main, "Hot tracks", "track", 15);
        seeAll(main, "All the albums", "album", 12);
        seeAll(main, "Many playlists", "playlist", 11);
        seeAll(main, "Everyone", "artist", 14);
    }
}
