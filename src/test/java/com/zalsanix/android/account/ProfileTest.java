/*
 * Checks the signed-in profile screen against the stub server. openProfile signs in, records a
 * follow and a like by direct HTTP calls, then reaches ProfileActivity from the main toolbar. The
 * tests cover the header and followings tab, editing the name and avatar, and the playlists tab.
 * pickAvatar plays both outside screens, the chooser and the cropper, by answering their result
 * requests with files the test writes itself.
 */
package com.zalsanix.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.profile.ProfileActivity;
import com.zalsanix.android.utils.AppConstants;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.server.stop();
        // The avatar path is one shared file, so it is deleted after each test to keep one test's
        // crop from carrying into the next.
        AppConstants.userImageFile.delete();
    }

    /** What the signed-in user did earlier: follow artist 1, like track 1 (the app's own requests). */
    private void followAndLike() throws Exception {
        // The POSTs carry the token that sign-in stored, so this must run after Session.signIn.
        for (String path : new String[] {"v1/user/action/artist_follow/1", "v1/user/action/track_like/1"}) {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(host.server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("user-token", Session.prefs().getString("user_token", ""));
            c.setDoOutput(true);
            // Closing the opened output stream sends the POST with an empty body, and each call
            // must get a 200 back.
            c.getOutputStream().close();
            assertEquals(200, c.getResponseCode());
        }
    }

    private ProfileActivity openProfile() throws Exception {
        Session.signIn(host);
        followAndLike();
        MainActivity main = Session.start(host);
        Session.tap(main, R.id.imgToolbarProfile);
        Intent profile = Session.nextScreen(5_000);
        Session.assertOpens(ProfileActivity.class, profile);
        return host.open(profile);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserAndTheThreeTabsWithFollowingsFromTheServer() throws Exception {
        ProfileActivity profile = openProfile();
        assertEquals("Ava Tester", text(profile, R.id.txtToolbarTitle));
        assertEquals("ava.tester@example.com", text(profile, R.id.txtToolbarSubTitle));
        assertEquals(3, profile.getPagerAdapter().getCount());
        // The wait for the profile request is what fills the tabs.
        assertTrue(AppHost.idleUntil(() -> host.server.requestLog().contains("GET /v1/user/profile"), 10_000));
        Fragment followings = profile.getPagerAdapter().getFragment(2);
        assertNotNull(followings);
        RecyclerView rows = followings.getView().findViewById(R.id.rvFollowings);
        // The test waits until at least one followings row exists before laying the list out.
        assertTrue(AppHost.idleUntil(() -> rows.getAdapter().getItemCount() > 0, 10_000));
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(6000, android.view.View.MeasureSpec.EXACTLY));
        // Laying out creates the row views that visibleTexts walks.
        rows.layout(0, 0, 1080, 6000);
        java.util.List<String> texts = AppHost.visibleTexts(rows);
        // The failure message prints every text that was found.
        assertTrue(texts.toString(), texts.contains("Nova Lark"));
        assertTrue(texts.toString(), texts.contains("Midnight Kettle"));
    }

    /** A tap on the avatar, a picture picked and cropped into the avatar file. */
    private static void pickAvatar(ProfileActivity profile) throws Exception {
        Session.tap(profile, R.id.rlAvatar);
        // The image picker replacement asks the system chooser for a picture.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        // A 400 by 400 PNG in the cache folder is returned as the picked picture.
        File picked = new File(profile.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Then ucrop crops it into the avatar file.
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        // After the pick, the app must ask ucrop for a result.
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.intent.getComponent().getClassName());
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop must be written to AppConstants.userImageFile, the file stop() deletes.
        assertEquals(AppConstants.userImageFile.getAbsolutePath(), output.getPath());
        // UCropActivity never runs in the test, so the test writes the 300 by 300 JPEG at the
        // output path before answering.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    }

    @Test
    public void editNameAndAvatarUploadsThemAndStoresTheName() throws Exception {
        ProfileActivity profile = openProfile();
        // Opening the settings comes first; the avatar tap and the name field are used after it.
        Session.tap(profile, R.id.imgToolbarProfileSetting);
        pickAvatar(profile);

        ((EditText) profile.findViewById(R.id.edtUserName)).setText("Ava Renamed");
        Session.tap(profile, R.id.imgConfirm);
        // The test waits for the stored name, which comes after the upload; the recorded form is
        // then read.
        assertTrue(AppHost.idleUntil(() -> "Ava Renamed".equals(Session.prefs().getString("user_name", "")), 10_000));
        Map<String, String> form = host.server.forms("/v1/user/profile").get(0);
        assertEquals("Ava Renamed", form.get("n"));
        // The "a" field is recorded as a file part; the message shows its actual value.
        assertTrue(form.get("a"), form.get("a").startsWith("<file user.png"));
        // The server's own record of user 1 must carry the new name, and so must the toolbar.
        assertEquals("Ava Renamed", host.server.user(1).get("name"));
        assertEquals("Ava Renamed", text(profile, R.id.txtToolbarTitle));
    }

    @Test
    public void aNameOnlyEditSendsNoImageAndAShortNameIsRefused() throws Exception {
        ProfileActivity profile = openProfile();
        Session.tap(profile, R.id.imgToolbarProfileSetting);
        pickAvatar(profile);
        Session.tap(profile, R.id.imgCancel);                // the picked avatar is dropped
        Session.tap(profile, R.id.imgToolbarProfileSetting);
        EditText name = profile.findViewById(R.id.edtUserName);
        name.setText(" ab ");
        Session.tap(profile, R.id.imgConfirm);
        assertEquals(profile.getString(R.string.less_character), String.valueOf(name.getError()));
        // The half-second wait gives a wrongly sent request time to appear before the empty form
        // list is checked.
        AppHost.idleUntil(() -> false, 500);
        assertTrue(host.server.forms("/v1/user/profile").isEmpty());

        name.setText("Ava T");
        Session.tap(profile, R.id.imgConfirm);
        assertTrue(AppHost.idleUntil(() -> "Ava T".equals(Session.prefs().getString("user_name", "")), 10_000));
        Map<String, String> form = host.server.forms("/v1/user/profile").get(0);
        assertEquals("Ava T", form.get("n"));
        // With no "a" field, the avatar dropped by cancel was not uploaded.
        assertFalse(form.containsKey("a"));
    }

    @Test
    public void thePlaylistsTabCreatesAndOpensAPlaylist() throws Exception {
        ProfileActivity profile = openProfile();
        ((android.support.v4.view.ViewPager) profile.findViewById(R.id.vpProfile)).setCurrentItem(1);
        android.view.View tab = profile.getPagerAdapter().getFragment(1).getView();
        tab.findViewById(R.id.rlCreatePlaylist).performClick();
        // Idling after each click runs the work it posted before the next view is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) tab.findViewById(R.id.edtPlaylistName)).setText("Gym");
        tab.findViewById(R.id.imgConfirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView rows = tab.findViewById(R.id.rvOnlinePlaylists);
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        // The new playlist "Gym" must be the tab's only online row.
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Tapping the row must open the online playlist screen with "Gym" as its playlist extra.
        Intent open = Session.nextScreen(2_000);
        Session.assertOpens(com.zalsanix.android.activities.singleplaylistonline.SinglePlaylistOnlineActivity.class, open);
        assertEquals("Gym", open.<com.zalsanix.android.dbmodel.PlaylistTableModel>getParcelableExtra("playlist").getName());
    }
}
