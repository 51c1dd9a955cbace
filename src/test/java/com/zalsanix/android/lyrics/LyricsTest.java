/*
 * Drives the lyrics screen end to end under Robolectric against the AppHost stub server. Each test
 * starts the app at its splash screen, searches for a track, plays it and taps a control on the
 * player, then checks what the lyrics screen loads, sends and reloads. openFromPlayer follows that
 * path and keeps the player's service controller in the static player field. After each test, stop
 * runs stopPlayer, which stops and destroys that service and resets App's mode. The helpers are
 * static, and the short overload and stopPlayer are public, so code outside this class can open
 * the lyrics screen the same way.
 */
package com.zalsanix.android.lyrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.lyric.LyricActivity;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.app.App;
import com.zalsanix.android.fragments.search.SearchFragment;
import com.zalsanix.android.fragments.search.searchchild.SearchChildFragment;
import com.zalsanix.android.fragments.search.searchchild.SearchChildFragmentViewModel;
import com.zalsanix.android.services.PlayerBackgroundService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

/** J25: the lyrics screen, opened from the player, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LyricsTest {
    /**
     * A fresh host for each test instance; stop shuts down its stub server after the test.
     */
    private final AppHost host = new AppHost();

    /**
     * Static because the static openFromPlayer sets it and the static stopPlayer reads it. It is
     * null whenever no playback was started, and stopPlayer puts it back to null.
     */
    private static ServiceController<PlayerBackgroundService> player;

    /**
     * The order matters: the player stops first, then idling the main looper runs whatever
     * stopping posted, and only then does the server stop.
     */
    @After
    public void stop() {
        stopPlayer();
        shadowOf(Looper.getMainLooper()).idle();
        host.server.stop();
    }

    /** Ends the playback a test started, so the next test's screens find nothing playing. */
    public static void stopPlayer() {
        // The finally block clears the field and sets mode -1 even if stop or destroy throws, so a
        // failed teardown does not leave a player or a mode behind for the next test.
        try {
            if (player != null) {
                player.get().stop();
                player.destroy();
            }
        } finally {
            player = null;
            App.setMode(-1);
        }
    }

    /** From the app's start: search the track, play it, and tap the player's lyrics button. */
    public static <T extends android.app.Activity> T openFromPlayer(AppHost host, String query, int button) {
        // Builds and creates a fresh service and hands the player only the tapped track, not the
        // whole list.
        return openFromPlayer(host, query, button, Robolectric.buildService(PlayerBackgroundService.class).create(), false);
    }

    /** The same; with wholeList the player gets every track found, as a list screen hands it on. */
    static <T extends android.app.Activity> T openFromPlayer(AppHost host, String query, int button,
            ServiceController<PlayerBackgroundService> service, boolean wholeList) {
        // The player service as Android runs it: created by the first bind.
        player = service;
        // Registers this service's binder for its component, so the app's bindService connects to
        // this already-created instance.
        shadowOf((Application) host.app).setComponentNameAndServiceForBindService(
                new ComponentName(host.app, PlayerBackgroundService.class), service.get().onBind(null));
        host.launchSplash();
        // Waits up to 30 s for the splash screen to start its next activity and opens that as the
        // main screen.
        MainActivity main = host.open(host.nextStartedActivity(30_000));
        main.findViewById(R.id.tab_search).performClick();
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchFragment).findFirst().get();
        // The genre list first: a genre page arriving late brings the genres back over results.
        RecyclerView genres = search.getView().findViewById(R.id.rvSuggestions);
        // The result is not asserted, so if no genres arrive within 20 s the search goes ahead
        // anyway.
        AppHost.idleUntil(() -> genres.getAdapter() != null && genres.getAdapter().getItemCount() > 0, 20_000);
        EditText edit = search.getView().findViewById(R.id.edtSearch);
        edit.setText(query);
        // Sends the keyboard's search action, as pressing search on the IME would, rather than
        // clicking a button.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppHost.idleUntil(() -> search.getView().findViewById(R.id.rlSearchResult).getVisibility() == View.VISIBLE, 20_000));
        // The search shows several child lists; only the one whose "type" argument is "track" is
        // used here.
        Fragment tracks = search.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchChildFragment && "track".equals(f.getArguments().getString("type")))
                .findFirst().get();
        RecyclerView rv = tracks.getView().findViewById(R.id.rvSearchResult);
        // Measuring and laying the list out at a phone-sized 1080 by 1920 gives it view holders;
        // without them findViewHolderForAdapterPosition(0) would find nothing to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Clears activities queued earlier, so the next nextStartedActivity is the player screen
        // started by the row tap.
        shadowOf(main.getApplication()).clearNextStartedActivities();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = host.nextStartedActivity(5_000);
        if (wholeList) {
            // Adds the search list's full track list from the fragment's view model to the
            // player's start Intent before it is opened.
            play.putParcelableArrayListExtra("tracks", new ArrayList<>(
                    ViewModelProviders.of(tracks).get(SearchChildFragmentViewModel.class).getTracks()));
        }
        MusicPlayerActivity player = host.open(play);
        // Cleared again so the activity returned is the one the tapped button starts.
        shadowOf(main.getApplication()).clearNextStartedActivities();
        player.findViewById(button).performClick();
        return host.open(host.nextStartedActivity(5_000));
    }

    /**
     * Returns the last loadDataWithBaseURL call of the WebView with this id, or null while nothing
     * has been loaded into it.
     */
    private static ShadowWebView.LoadDataWithBaseURL page(LyricActivity lyrics, int id) {
        return shadowOf((WebView) lyrics.findViewById(id)).getLastLoadDataWithBaseURL();
    }

    @Test
    public void lyricsAndDescriptionShowInWebViewsAndCopyToTheClipboard() {
        LyricActivity lyrics = openFromPlayer(host, "midnight", R.id.rlLyrics);
        assertTrue(AppHost.idleUntil(() -> page(lyrics, R.id.wvLyric) != null, 20_000));
        assertTrue(host.server.requestLog().contains("GET /v1/tracks/1/info"));
        ShadowWebView.LoadDataWithBaseURL lyric = page(lyrics, R.id.wvLyric);
        assertEquals("file:///android_asset/", lyric.baseUrl);
        // The lyric HTML is prefixed with a stylesheet link, which resolves against the asset base
        // URL checked just above.
        assertTrue(lyric.data.startsWith("<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />First line of Midnight Kettle"));
        assertTrue(page(lyrics, R.id.wvDetails).data.endsWith("<p>Midnight Kettle by Nova Lark.</p>"));
        lyrics.findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) lyrics.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("First line of Midnight Kettle"));
    }

    @Test
    public void aLyricIsSentOnlyWith150CharactersAndALineBreak() {
        LyricActivity lyrics = openFromPlayer(host, "paper", R.id.rlLyrics);
        assertTrue(AppHost.idleUntil(() -> lyrics.findViewById(R.id.llEmptyLyric).getVisibility() == View.VISIBLE, 20_000));
        EditText field = lyrics.findViewById(R.id.edtLyrics);
        String verse = "A line of the made-up verse that goes on and on\n".repeat(4);
        // The verse is four lines of 48 characters each, 192 in all. The first 149 still contain
        // line breaks but fall one short of 150, so the send is refused with a toast.
        field.setText(verse.substring(0, 149));
        send(lyrics);
        assertEquals("\u0645\u062a\u0646 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u06a9\u0648\u062a\u0627\u0647 \u0627\u0633\u062a.",
                ShadowToast.getTextOfLatestToast());
        // Now 192 characters with no line break, so the send is refused for the missing break, and
        // neither refused text reaches the server.
        field.setText(verse.replace('\n', ' '));
        send(lyrics);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Enter"));
        assertTrue(host.server.requestLog().stream().noneMatch(r -> r.contains("/lyric")));
        // These 151 characters pass both checks in the app, so this send goes to the server.
        field.setText(" ".repeat(150) + "\n");            // blanks only: the server refuses it
        send(lyrics);
        String confirmation = lyrics.getString(R.string.lyric_confirmation);
        // The wait ends as soon as the latest toast is anything other than the confirmation text.
        assertTrue(AppHost.idleUntil(() -> !confirmation.equals(ShadowToast.getTextOfLatestToast()), 10_000));

        field.setText(verse);
        send(lyrics);
        assertEquals(confirmation, ShadowToast.getTextOfLatestToast());
        assertEquals("", field.getText().toString());
        // Track id 2 is expected to end up with exactly the 192-character verse, line breaks
        // included.
        assertTrue(AppHost.idleUntil(() -> verse.equals(host.server.submittedLyric(2)), 10_000));
        // the track's details stay after a refused send
        assertFalse(AppHost.idleUntil(() -> lyrics.findViewById(R.id.llDetails).getVisibility() != View.VISIBLE, 2_000));
    }

    /**
     * Clicks send, then idles the main looper so the click's posted work and its toast run before
     * the caller checks them.
     */
    private static void send(LyricActivity lyrics) {
        lyrics.findViewById(R.id.txtSendLyric).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLyricReloadsWhenTheSongChanges() {
        // Built here rather than in openFromPlayer, so the test can feed start commands to this
        // same service.
        ServiceController<PlayerBackgroundService> service = Robolectric.buildService(PlayerBackgroundService.class).create();
        LyricActivity lyrics = openFromPlayer(host, "lantern", R.id.rlLyrics, service, true);
        assertTrue(AppHost.idleUntil(() -> lyrics.findViewById(R.id.llEmptyLyric).getVisibility() == View.VISIBLE, 20_000));
        assertTrue(page(lyrics, R.id.wvDetails).data.endsWith("<p>Lantern Mail by Nova Lark.</p>"));
        Intent start;
        // Delivers every start command the app queued, in order and with startId 1, so the service
        // holds its track list before "next" arrives.
        while ((start = shadowOf((Application) host.app).getNextStartedService()) != null) {
            service.withIntent(start).startCommand(0, 1);
        }
        // The notification's "next" button (the stub's short streams also end and move on by themselves).
        service.withIntent(new Intent(host.app, PlayerBackgroundService.class).setAction("next")).startCommand(0, 2);
        assertTrue(AppHost.idleUntil(() -> page(lyrics, R.id.wvLyric) != null, 20_000));
        // After the skip, the lyric screen asks for the info of track id 10 and shows that track's
        // lyric.
        assertTrue(host.server.requestLog().contains("GET /v1/tracks/10/info"));
        assertTrue(page(lyrics, R.id.wvLyric).data.contains("First line of Slow Lanterns"));
    }
}
