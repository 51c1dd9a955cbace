/*
 * Checks that the drawer's downloads screen lists only audio files saved in the app's own storage
 * folder, and that tapping one opens the offline player. The class installs an in-memory audio
 * table as a content provider under the MediaStore authority. A receiver answers the scan
 * broadcast by reading each file's tags into that table. Files are copied from the stub server's
 * audio URLs and scanned through the app's own AppUtils.scanMediaFile, so the path from saving to
 * listing is the app's own. The static helpers are reused by the offline player tests.
 */
package com.zalsanix.android.activities.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import com.zalsanix.android.services.PlayerBackgroundService;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalsanix.android.AppHost;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.musicplayeroffline.MusicPlayerOfflineActivity;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.utils.AppConstants;
import com.zalsanix.android.utils.AppUtils;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J28: the drawer's Downloads row → DownloadActivity lists the app's files from MediaStore → tap → offline player. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedSongsTest {

    /** The host's part: the device's media store (audio table), filled by the media scanner. */
    public static class MediaStoreHost extends ContentProvider {
        /**
         * Static, so scan, which the receiver calls without a provider instance, writes the same
         * table that query reads. onCreate replaces it each time the provider is set up, so every
         * test starts with an empty store.
         */
        static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database with no file behind it.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, album TEXT, artist TEXT,"
                    + " duration INTEGER, album_id INTEGER, is_music INTEGER, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri is ignored, so every MediaStore uri reads this one table. The selection,
            // arguments and sort order pass straight to SQLite, so the app's own filter and order
            // decide which rows come back.
            return db.query("audio", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return "audio/mpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts and updates through the resolver change nothing; rows only enter through
            // scan.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes through the resolver do reach the table.
            return db.delete("audio", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        /** The media scanner: reads the file's tags into the audio table. */
        static void scan(File file) {
            if (!file.exists()) { // a deleted file leaves the store, as the device's scanner does
                db.delete("audio", "_data = ?", new String[]{file.getAbsolutePath()});
                return;
            }
            try {
                Tag tag = AudioFileIO.read(file).getTag();
                ContentValues v = new ContentValues();
                v.put("_data", file.getAbsolutePath());
                v.put("title", tag.getFirst(FieldKey.TITLE));
                v.put("album", tag.getFirst(FieldKey.ALBUM));
                v.put("artist", tag.getFirst(FieldKey.ARTIST));
                // Every file gets the same fixed duration of 2500 rather than one read from the
                // audio.
                v.put("duration", 2500);
                // Derived from the album tag's hash, so files with the same album tag share an id.
                v.put("album_id", Math.abs(tag.getFirst(FieldKey.ALBUM).hashCode()));
                v.put("is_music", 1);
                // nanoTime grows with each scan, so a later scan gets a larger date_added. The
                // offline tests rely on this to have the newest file listed first.
                v.put("date_added", System.nanoTime());
                db.insert("audio", null, v);
            } catch (Exception e) {
                // A tag read failure fails the test at the scan, rather than leaving the file
                // quietly out of the list.
                throw new IllegalStateException(e);
            }
        }
    }

    final AppHost host = new AppHost();
    final Application app = (Application) host.app;

    @Before
    public void deviceMediaStore() {
        installMediaStore(app);
    }

    /** The host's part: the media store provider and the scanner answering the scan broadcast; the app's folder emptied. */
    public static void installMediaStore(Application app) {
        // Also the player service, which MainActivity binds while a track from an earlier test is still the mode.
        PlayerBackgroundService player = Robolectric.buildService(PlayerBackgroundService.class).create().get();
        // A bind to PlayerBackgroundService gets the binder of this created service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, PlayerBackgroundService.class),
                new ComponentName(app, PlayerBackgroundService.class), player.onBind(new Intent(app, PlayerBackgroundService.class)));
        // Registers MediaStoreHost under the MediaStore authority, so the app's MediaStore queries
        // resolve to the in-memory table.
        Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
        // Each scan broadcast becomes a scan of its path, and for a file that no longer exists
        // that scan removes the row.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                MediaStoreHost.scan(new File(intent.getData().getPath()));
            }
        }, scanFilter());
        // Removes what an earlier test left in the app folder, so the listed count is only this
        // test's files. listFiles returns null when the folder does not exist yet, which ends the
        // loop at once.
        File[] left = new File(AppConstants.appStorageDir).listFiles();
        for (int i = 0; left != null && i < left.length; i++) {
            left[i].delete();
        }
    }

    static IntentFilter scanFilter() {
        // A broadcast that carries a file uri only matches a filter that names the file scheme;
        // without addDataScheme the receiver would never get the scan.
        IntentFilter f = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        f.addDataScheme("file");
        return f;
    }

    @After
    public void tearDown() {
        host.server.stop();
    }

    /** A file saved earlier (the stub's audio of the track) and media-scanned through the app's own call. */
    public static File saved(AppHost host, int trackId, String folder, String name) throws Exception {
        File file = new File(folder, name);
        file.getParentFile().mkdirs();
        // The bytes are the stub server's audio for that track id, copied over any earlier file of
        // the same name.
        try (InputStream in = new URL(host.server.baseUrl() + "audio/" + trackId + ".mp3").openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The app's own call sends the broadcast that the receiver above turns into a row.
        AppUtils.scanMediaFile(file, host.app);
        return file;
    }

    @Test
    public void drawerDownloadsListsAppFilesAndOpensOfflinePlayer() throws Exception {
        AppUtils.createAppDirectory();
        File song = saved(host, 2, AppConstants.appStorageDir, "Paper Satellites.mp3");
        // A second file in a sibling Music folder is scanned too, and must not be listed, as the
        // single-item count checks.
        saved(host, 3, new File(AppConstants.appStorageDir).getParent() + "/Music", "Other.mp3");

        host.launchSplash();
        MainActivity main = host.open(host.nextStartedActivity(30_000));
        View downloads = withTag(main.getWindow().getDecorView(), AppConstants.downloadsLabel);
        assertNotNull("the drawer's Downloads row", downloads);
        downloads.performClick();
        DownloadActivity screen = host.open(host.nextStartedActivity(5_000));
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // The screen asks for its permissions with request code 9003. The grant and the result
        // callback are then delivered by hand.
        assertEquals(9003, request.requestCode);
        shadowOf(app).grantPermissions(request.requestedPermissions);
        screen.onRequestPermissionsResult(9003, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        RecyclerView list = screen.mRvTracks;
        // Layout is forced inside each poll so the list binds rows once its data arrives; the wait
        // ends when row 0 has a holder.
        AppHost.idleUntil(() -> { layout(list); return list.findViewHolderForAdapterPosition(0) != null; }, 5_000);
        assertEquals("only the app's folder is listed", 1, list.getAdapter().getItemCount());
        // The one row's visible texts are the title and artist read from the file's tags.
        assertEquals(Arrays.asList("Paper Satellites", "Nova Lark"), AppHost.visibleTexts(list));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent offline = host.nextStartedActivity(5_000);
        assertEquals(MusicPlayerOfflineActivity.class.getName(), offline.getComponent().getClassName());
        ArrayList<TrackModel> tracks = offline.getParcelableArrayListExtra("tracks");
        // The offline player gets the file's absolute path as the track's quality128k, and
        // currentTrack 0 for the first row.
        assertEquals(song.getAbsolutePath(), tracks.get(0).quality128k());
        assertEquals(0, offline.getIntExtra("currentTrack", -1));
    }

    public static void layout(View v) {
        // An exact 1080 by 1920 size makes the view lay out its children, so holders and tagged
        // rows can be found.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    public static View withTag(View v, Object tag) {
        // A depth-first search that checks each view before its children and returns null when no
        // view carries an equal tag. The tag must not be null, since equals is called on it.
        if (tag.equals(v.getTag())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withTag(((ViewGroup) v).getChildAt(i), tag);
            if (found != null) return found;
        }
        return null;
    }
}
