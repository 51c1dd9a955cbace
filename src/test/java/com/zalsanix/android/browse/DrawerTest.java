/*
 * Walks MainActivity's navigation drawer for a guest and for a signed-in user. rows lays the
 * drawer list out and reads the tag of each row's view as its label. tap finds a row by that
 * label, clicks it and returns the next intent the app asked to start. The tests check each row's
 * target: activities, share and mail intents nested under EXTRA_INTENT, and the sleep timer
 * dialog. They also open InnerPagesActivity and WebActivity and check what their WebViews load.
 */
package com.zalsanix.android.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.download.DownloadActivity;
import com.zalsanix.android.activities.innerpages.InnerPagesActivity;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.playlists.PlaylistsActivity;
import com.zalsanix.android.activities.settings.SettingsActivity;
import com.zalsanix.android.activities.web.WebActivity;
import com.zalsanix.android.utils.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** J3 drawer, J4 inner pages, J5 WebActivity: from the app's start through the drawer's rows. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.server.stop();
    }

    /**
     * Every row needs a view holder after layout; the tag of the row's view holds its label.
     */
    private static List<String> rows(MainActivity a) {
        RecyclerView rv = a.findViewById(R.id.rvDrawer);
        Browse.layout(rv);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            titles.add((String) rv.findViewHolderForAdapterPosition(i).itemView.getTag());
        }
        return titles;
    }

    private Intent tap(MainActivity a, String title) {
        RecyclerView rv = a.findViewById(R.id.rvDrawer);
        // The label must be one of the drawer's rows; indexOf gives -1 otherwise, and no row
        // exists at that position.
        Browse.tapRow(rv, rows(a).indexOf(title));
        return Browse.next(host);
    }

    @Test
    public void guestDrawerRoutesEveryRow() {
        MainActivity a = Browse.start(host);
        // A guest sees the login header and not the user's details.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlLogin).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rlUserInfo).getVisibility());
        // The exact order of the nine guest rows; there is no sign-out row.
        assertEquals(List.of(AppConstants.downloadsLabel, AppConstants.playlistsLabel, AppConstants.sleepTimerLabel,
                AppConstants.settingsLabel, AppConstants.shareLabel, AppConstants.guidanceLabel,
                AppConstants.contactLabel, AppConstants.instagramLabel, AppConstants.termsLabel), rows(a));

        assertEquals(DownloadActivity.class.getName(), tap(a, AppConstants.downloadsLabel).getComponent().getClassName());
        assertEquals(PlaylistsActivity.class.getName(), tap(a, AppConstants.playlistsLabel).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), tap(a, AppConstants.settingsLabel).getComponent().getClassName());
        Intent share = tap(a, AppConstants.shareLabel);
        // The started intent carries the actual ACTION_SEND intent as its EXTRA_INTENT, as a
        // chooser intent does.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text contains the server's base URL, which the splash stored.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(host.server.baseUrl()));
        Intent mail = tap(a, AppConstants.contactLabel).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The contact row opens a mailto intent addressed to AppConstants.infoEmail.
        assertTrue(mail.getData().toString().startsWith("mailto:" + AppConstants.infoEmail));
        Intent web = tap(a, AppConstants.instagramLabel);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // WebActivity receives the address to load in the "webAddress" extra.
        assertEquals(AppConstants.instagramUrl, web.getStringExtra("webAddress"));

        // The sleep timer row opens a dialog fragment, not an activity, so the returned intent is
        // ignored and the fragment is looked up instead.
        tap(a, AppConstants.sleepTimerLabel);
        assertNotNull(a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.zalsanix.android.dialogs.SleepTimerDialog).findFirst().orElse(null));

        // The guest header's Gmail login button opens LoginActivity.
        a.findViewById(R.id.txtLoginWithGmail).performClick();
        assertEquals(LoginActivity.class.getName(), Browse.next(host).getComponent().getClassName());
    }

    @Test
    public void signedInDrawerShowsTheUserAndOtherRows() {
        // Signs in before start so that the drawer is built for a signed-in user.
        Browse.signIn(host);
        MainActivity a = Browse.start(host);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rlUserInfo).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rlLogin).getVisibility());
        // The name and email come from the preferences that signIn wrote.
        assertEquals("Ava Tester", ((TextView) a.findViewById(R.id.txtProfileName)).getText().toString());
        assertEquals("ava.tester@example.com", ((TextView) a.findViewById(R.id.txtProfileEmail)).getText().toString());
        // The signed-in rows drop downloads and playlists and add sign-out at the end.
        assertEquals(List.of(AppConstants.sleepTimerLabel, AppConstants.settingsLabel, AppConstants.shareLabel,
                AppConstants.guidanceLabel, AppConstants.contactLabel, AppConstants.instagramLabel,
                AppConstants.termsLabel, AppConstants.signOutLabel), rows(a));
    }

    @Test
    public void guideAndTermsLoadTheServersPagesWithTheStylesheet() {
        MainActivity a = Browse.start(host);
        // The same checks run for the guide page and the terms page; each one is opened by its own
        // drawer row.
        for (String type : new String[] {"guide", "terms"}) {
            Intent page = tap(a, type.equals("guide") ? AppConstants.guidanceLabel : AppConstants.termsLabel);
            assertEquals(InnerPagesActivity.class.getName(), page.getComponent().getClassName());
            // InnerPagesActivity is told which page to show through the "type" extra.
            assertEquals(type, page.getStringExtra("type"));
            InnerPagesActivity inner = host.open(page);
            WebView wv = inner.findViewById(R.id.wvInnerPageActivity);
            // Waits up to 10 seconds for the page's HTML to reach the WebView through
            // loadDataWithBaseURL.
            AppHost.idleUntil(() -> Shadows.shadowOf(wv).getLastLoadDataWithBaseURL() != null, 10_000);
            String html = Shadows.shadowOf(wv).getLastLoadDataWithBaseURL().data;
            // The HTML holds both the server's page text and a reference to style_justify.css, and
            // the message shows the HTML on failure.
            assertTrue(html, html.contains("style_justify.css") && html.contains("This " + type + " page comes from the stub server"));
            // Each page is fetched from v1/page/ followed by its type.
            assertTrue(host.server.requestLog().contains("GET /v1/page/" + type));
        }
    }

    @Test
    public void webActivityLoadsTheAddress() {
        MainActivity a = Browse.start(host);
        WebActivity web = host.open(tap(a, AppConstants.instagramLabel));
        // WebActivity loads the address it was given, checked here with the Instagram row's URL.
        assertEquals(AppConstants.instagramUrl, Shadows.shadowOf((WebView) web.findViewById(R.id.wvWeb)).getLastLoadedUrl());
    }
}
