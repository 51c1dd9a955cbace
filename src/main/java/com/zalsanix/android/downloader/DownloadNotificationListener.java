/*
 * Follows each FileDownloader task through its pending, progress, completed, paused, error and
 * warn callbacks, updates one shared foreground notification builder, and reports numbered states
 * with a result Bundle through DownloadManagerService.sendToReceiver. Every callback reads the
 * task's tag as its DownloadQueueDataSource. dispatchState chooses the notification text, progress
 * bar and click intent for each state. Before pending, progress and completed are dispatched,
 * shouldDispatch takes any pause request held by the service and pauses the task instead. On
 * completion the file is renamed to the source name, tagged with an album, passed to
 * AppUtils.scanMediaFile and announced in a separate notification, and errors also get their own
 * notification.
 */
package com.zalsanix.android.downloader;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.download.DownloadActivity;
import com.zalsanix.android.activities.profile.ProfileActivity;
import com.zalsanix.android.utils.AppConstants;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.utils.ImageLoader;

import java.io.File;
import java.io.IOException;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.CannotWriteException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.TagException;
import org.jaudiotagger.tag.TagOptionSingleton;
import org.parceler.Parcels;

/**
 * Turns download callbacks into notification updates and result codes sent through the service.
 * currentSource is set on pending, progress and warn(), and cleared on complete, pause and error.
 */
public class DownloadNotificationListener extends FileDownloadListener {
    /**
     * Owns the foreground notification, the pause flag and the result receiver that this listener
     * reports to.
     */
    private final DownloadManagerService downloadService;
    /**
     * One builder is reused for every state, so settings from an earlier state, such as the large
     * icon or click intent, stay until a later state overwrites them.
     */
    private final NotificationCompat.Builder notificationBuilder;
    /**
     * Opened from the "language" preference file. Only its user_login flag is read, to choose
     * which screen the completion notification opens.
     */
    private SharedPreferences preferences;
    private DownloadQueueDataSource currentSource;

    DownloadNotificationListener(DownloadManagerService downloadService, NotificationCompat.Builder notificationBuilder) {
        this.downloadService = downloadService;
        this.notificationBuilder = notificationBuilder;
        this.preferences = this.downloadService.getSharedPreferences("language", Context.MODE_PRIVATE);
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // The notification is shown with artwork before the pause check, so it appears even when
        // this pending event becomes a pause.
        timber.log.Timber.d("pending download: %s", getDataSource(task).toString());
        showPendingNotification(getDataSource(task));
        currentSource = getDataSource(task);

        // If a pause request is waiting, task.pause() is called and no pending state reaches the
        // receiver.
        if (shouldDispatch(task)) {
            dispatchState(1, task, null);
        }
    }

    @SuppressLint("BinaryOperationInTimber")
    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        timber.log.Timber.d("progress download: " + getDataSource(task).toString());
        currentSource = getDataSource(task);

        if (shouldDispatch(task)) {
            dispatchState(2, task, null);
        }
    }

    @SuppressLint("BinaryOperationInTimber")
    @Override
    protected void completed(BaseDownloadTask task) {
        timber.log.Timber.d("complete download: " + getDataSource(task).toString());
        // Cleared before dispatching, so getCurrentTask() returns null while completion handling
        // runs.
        currentSource = null;

        // If a pause request is waiting at this point, task.pause() is called, and the rename,
        // tagging and completion notification are all skipped.
        if (shouldDispatch(task)) {
            dispatchState(3, task, null);
        }
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        timber.log.Timber.d("pause download: %s", getDataSource(task).toString());
        currentSource = null;
        // Paused and error states are dispatched without calling shouldDispatch, so a waiting
        // pause request is left in place.
        dispatchState(5, task, null);
    }

    @SuppressLint("TimberExceptionLogging")
    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        currentSource = null;
        timber.log.Timber.e(e, getDataSource(task).getName());
        dispatchState(4, task, e);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        timber.log.Timber.d(task.getErrorCause());

        // Called only to take a waiting pause request. The return value is not used, and warn
        // sends no state.
        shouldDispatch(task);

        currentSource = getDataSource(task);
    }

    /**
     * Null until the first pending, progress or warn event.
     */
    DownloadQueueDataSource getCurrentTask() {
        return currentSource;
    }

    /**
     * Whatever task.getTag() returns is cast to DownloadQueueDataSource, so any other type throws
     * ClassCastException.
     */
    private DownloadQueueDataSource getDataSource(BaseDownloadTask task) {
        DownloadQueueDataSource s = (DownloadQueueDataSource) task.getTag();
        return s;
    }

    /**
     * Returns the truncated integer percentage of up over down. The long cast keeps up * 100 from
     * overflowing int: for 30,000,000 of 60,000,000 bytes it computes 3,000,000,000 / 60,000,000 =
     * 50 instead of using a wrapped value. A zero total returns 0 instead of dividing by zero.
     */
    private int calcPercent(int up, int down) {
        if (down == 0) {
            return 0;
        }

        return (int) ((long) up * 100 / down);
    }

    private void showPendingNotification(DownloadQueueDataSource source) {
        // The large icon is set only when a bitmap loads, but the foreground notification is shown
        // either way, so a missing image does not hold it back. The builder gets a mutable copy,
        // not the loaded bitmap itself.
        ImageLoader.loadBitmap(this.downloadService, source.getImg(), bitmap -> {
            if (bitmap != null) {
                notificationBuilder.setLargeIcon(bitmap.copy(bitmap.getConfig(), true));
            }

            startForegroundNotification();
        });
    }

    private void startForegroundNotification() {
        downloadService.showForegroundNotification(notificationBuilder);
    }

    private void showCompleteNotification(String path, BaseDownloadTask task) {
        Intent i;
        // Logged-in users go to the profile screen with the downloads tab selected, and everyone
        // else goes to DownloadActivity.
        if (preferences.getBoolean("user_login", false)) {
            i = new Intent(downloadService, ProfileActivity.class);
            i.putExtra("show_downloads_tab", true);
        } else {
            i = new Intent(downloadService, DownloadActivity.class);
        }
        PendingIntent contentIntent = PendingIntent.getActivity(downloadService, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(downloadService, AppConstants.channelKey)
                        .setContentTitle(downloadService.getString(R.string.download_complete))
                        .setContentText(downloadService.getString(R.string.download_complete_desc, getDataSource(task).getName()))
                        .setSmallIcon(R.mipmap.ic_notification).setAutoCancel(true)
                        .setContentIntent(contentIntent)
                        .setSound(defaultSoundUri);
        // The notification is posted inside the image callback, after the icon has been set if one
        // loaded.
        ImageLoader.loadBitmap(this.downloadService, getDataSource(task).getImg(), bitmap -> {
            if (bitmap != null && mBuilder != null) {
                mBuilder.setLargeIcon(bitmap.copy(bitmap.getConfig(), true));
            }
            NotificationManager mNotificationManager = (NotificationManager) downloadService.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                // Completion and error notifications both use id 0, so each new one replaces
                // whichever of them is still showing.
                int mNotificationId = 0;
                mNotificationManager.notify(mNotificationId, mBuilder.build());
            }

        });
        String albumName;
//        without an album name the track is tagged as "<artist> <name> Single"
        if (TextUtils.isEmpty(getDataSource(task).getAlbumName())) {
            albumName = getDataSource(task).getArtist() + " " + getDataSource(task).getName() + " Single";
//            write album
            writeAlbumTag(path, albumName);
        } else {
            // With an album name the tag is "<album> - <artist>", so album X and artist Y give "X
            // - Y".
            albumName = getDataSource(task).getAlbumName() + " - " + getDataSource(task).getArtist();
//            write album
            writeAlbumTag(path, albumName);
        }

//        scan media file
        AppUtils.scanMediaFile(new File(path), downloadService);
    }

    /**
     * Replaces the ALBUM field of the audio file at name and writes the file back, returning true
     * only when the write finishes. A missing file, a null audio file or tag, or any of the caught
     * exceptions gives false; for an exception, the stack trace is printed first.
     */
    private boolean writeAlbumTag(String name, String album) {
        File file = new File(name);
        if (file.exists()) {
            AudioFile f = null;
            try {
                f = AudioFileIO.read(file);
                if (f == null) {
                    return false;
                }
                // Sets the process-wide Android option before the tag is fetched and the file is
                // written.
                TagOptionSingleton.getInstance().setAndroid(true);
                Tag tag = f.getTag();
                if (tag == null) {
                    return false;
                }

                tag.deleteField(FieldKey.ALBUM);
                tag.setField(FieldKey.ALBUM, album);

                f.setTag(tag);
                AudioFileIO.write(f);
                return true;
            } catch (CannotReadException | CannotWriteException | InvalidAudioFrameException | TagException | IOException | ReadOnlyFileException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        }

        return false;
    }

    private void showErrorNotification(BaseDownloadTask task) {
        Intent i = new Intent();
        PendingIntent contentIntent = PendingIntent.getActivity(downloadService, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Built fresh for each error, apart from the shared progress builder, and uses the system
        // warning icon.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(downloadService, AppConstants.channelKey)
                        .setContentTitle(downloadService.getString(R.string.download_error))
                        .setContentText(downloadService.getString(R.string.download_error_desc, getDataSource(task).getName()))
                        .setSmallIcon(android.R.drawable.stat_sys_warning).setAutoCancel(true)
                        .setContentIntent(contentIntent)
                        .setSound(defaultSoundUri);
        ImageLoader.loadBitmap(this.downloadService, getDataSource(task).getImg(), bitmap -> {
            if (bitmap != null) {
                mBuilder.setLargeIcon(bitmap.copy(bitmap.getConfig(), true));
            }

            NotificationManager mNotificationManager = (NotificationManager) downloadService.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                int mNotificationId = 0;
                mNotificationManager.notify(mNotificationId, mBuilder.build());
            }
        });

    }

    /**
     * If the service has a pause request, calls task.pause(), clears the request and returns false so
     * the caller skips dispatching. Each call consumes at most one request.
     */
    private boolean shouldDispatch(BaseDownloadTask task) {
        if (downloadService.isPaused()) {
            task.pause();
            downloadService.setPaused(false);
            return false;
        }
        return true;
    }

    /**
     * Updates the shared builder for states 1 to 5, shows the foreground notification again, and
     * sends the same code to the service's receiver. Any other code does nothing.
     */
    private void dispatchState(int state, BaseDownloadTask task, Throwable e) {
        switch (state) {
            case 1: // pending
                notificationBuilder.setContentText("Downloading " + getDataSource(task).getName())
                        .setOnlyAlertOnce(true).setProgress(0, 0, true);
                startForegroundNotification();
                // Pending carries no data, so receivers get Bundle.EMPTY instead of a result
                // bundle.
                downloadService.sendToReceiver(state, Bundle.EMPTY);
                break;
            case 4: // error
                // The error result carries the Throwable, and tapping the ongoing notification
                // broadcasts this bundle.
                Bundle errorResult = buildResultBundle(task, false, e);
                notificationBuilder.setProgress(0, 0, true)
                        .setOnlyAlertOnce(true)
                        .setContentIntent(buildClickIntent(errorResult));
                startForegroundNotification();
                showErrorNotification(task);
                // Error and completion are the only states that call onDownloadFinished.
                downloadService.onDownloadFinished();
                downloadService.sendToReceiver(4, errorResult);

                break;
            case 5: // paused
                Bundle pausedResult = buildResultBundle(task, false, null);
                // The bar shows the percentage reached at the pause: 2,048 of 8,192 bytes gives
                // 25.
                notificationBuilder.setProgress(100, calcPercent(task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes()), false)
                        .setContentText("Downloading " + getDataSource(task).getName() + " paused")
                        .setOnlyAlertOnce(true)
                        .setContentIntent(buildClickIntent(pausedResult));
                startForegroundNotification();
                downloadService.sendToReceiver(state, pausedResult);
                break;
            case 2: // progress
                Bundle progressResult = buildResultBundle(task, false, null);
                // Each progress event builds the click intent again, so the broadcast carries the
                // latest byte counts and speed.
                notificationBuilder.setProgress(100, calcPercent(task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes()), false)
                        .setContentText("Downloading " + getDataSource(task).getName() + "\t" + task.getSpeed() + "KB/S")
                        .setOnlyAlertOnce(true)
                        .setContentIntent(buildClickIntent(progressResult));
                startForegroundNotification();
                downloadService.sendToReceiver(state, progressResult);
                break;
            case 3: // completed
                // The rename runs first, so the completion notification, album tag and media scan
                // all use the renamed file's path.
                String path = renameToTitle(task);

                notificationBuilder
                        .setOnlyAlertOnce(true)
                        .setProgress(0, 0, true);
                startForegroundNotification();
                showCompleteNotification(path, task);
                downloadService.onDownloadFinished();
                // Only this state sets download_completed to true.
                Bundle doneData = buildResultBundle(task, true, null);
                downloadService.sendToReceiver(3, doneData);

                break;
        }
    }

    /**
     * Packs the task's path, speed, byte counts, completion flag and the Parcels-wrapped source
     * into a new Bundle. The error is added as a Serializable only when it is non-null.
     */
    private Bundle buildResultBundle(BaseDownloadTask task, boolean isDownloadFinished, Throwable t) {
        Bundle b = new Bundle();
        b.putString("downloaded_file_path", task.getPath());
        b.putInt("download_ave_speed", task.getSpeed());
        b.putInt("download_file_sofar", task.getSmallFileSoFarBytes());
        b.putInt("download_file_total", task.getSmallFileTotalBytes());
        b.putBoolean("download_completed", isDownloadFinished);
        b.putParcelable("download_file_object", Parcels.wrap(getDataSource(task)));

        if (t != null) {
            b.putSerializable("download_error_data", t);
        }

        return b;
    }

    /**
     * Renames the saved file, inside the download's folder, to the source name.
     * If either name is not a plain file name, the old path is returned and nothing is renamed.
     */
    private String renameToTitle(BaseDownloadTask task) {
        DownloadQueueDataSource dataSource = getDataSource(task);
        String path = task.getPath();
        // The folder is everything before the last separator. A path without a separator makes
        // lastIndexOf return -1, and subSequence then throws.
        String parentPath = path.subSequence(0, path.lastIndexOf(File.separator)).toString();
        String oldName = new File(path).getName();
        File oldFile = new File(parentPath, oldName);

        String newName = dataSource.getName();
        if (!isPlainFileName(oldName) || !isPlainFileName(newName)) {
            return oldFile.getAbsolutePath();
        }
        // The .mp3 suffix is appended to the source name, so a path of /sdcard/Music/x.tmp with
        // source name Song becomes /sdcard/Music/Song.mp3.
        File newFile = new File(parentPath, newName + ".mp3");
        oldFile.renameTo(newFile);
        return newFile.getAbsolutePath();
    }

    /**
     * Accepts a non-empty name that is not "." or "..", contains no forward or back slash, and is
     * unchanged by File.getName(). For example, "a/b" and ".." are rejected, and "Song" passes.
     */
    private static boolean isPlainFileName(String name) {
        return name != null && !name.isEmpty()
                && !name.equals(".") && !name.equals("..")
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0
                && new File(name).getName().equals(name);
    }

    private PendingIntent buildClickIntent(Bundle b) {
        // All click intents share request code 0 and this action, so FLAG_UPDATE_CURRENT makes
        // each call replace the extras of one broadcast PendingIntent.
        Intent i = new Intent("app_notification_clicked");
        i.putExtras(b);
        return PendingIntent.getBroadcast(downloadService, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
