/*
 * A started foreground service that downloads tracks one after another. Callers send intents whose
 * action string selects add, remove, pause, result-receiver or open-downloads handling. Each
 * request carries a parcelled DownloadQueueDataSource, and tasks are matched to requests through
 * its equals. Tasks wait in downloadQueue and the head is the one handed to the FileDownloader
 * queue set. onDownloadFinished drops the head and then starts the next task or stops the service.
 * Results reach a caller only through the single stored ResultReceiver.
 */
package com.zalsanix.android.downloader;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.activities.profile.ProfileActivity;
import com.zalsanix.android.utils.AppConstants;

import org.parceler.Parcels;

import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;

public class DownloadManagerService extends Service {

    /**
     * Created once in setupNotification; the builder is shared with the listener and re-posted
     * whenever a new download starts.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    /**
     * Created together with notifier only when still null; each start submits just one task
     * through downloadSequentially.
     */
    private FileDownloadQueueSet downloader;
    private DownloadNotificationListener notifier;

    /**
     * Kept only in memory, so pending downloads do not survive the service being recreated. The
     * head is the running task and the rest wait in insertion order.
     */
    private Deque<BaseDownloadTask> downloadQueue;

    /**
     * Set true only when a pause request names the head task; besides that, only setPaused changes
     * it.
     */
    public boolean paused = false;
    /**
     * Only one receiver is held; a newer one replaces it, and while it is null sendToReceiver
     * drops results.
     */
    private ResultReceiver resultReceiver;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pauses every task in the library before the service goes, so no download runs on without
        // this service's queue.
        FileDownloader.getImpl().pauseAll();
        FileDownloader.getImpl().stopForeground(true);
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Used only in case of bound services.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        timber.log.Timber.d("service started");
        downloadQueue = new LinkedList<>();

        // Skips initialising when Fresco is already set up elsewhere in the app.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(this);
        }
        FileDownloader.setup(this);


        // On a fresh instance this field is null, so creation always builds the notification and
        // the downloader here.
        if (notificationManager == null) {
            setupNotification();
        }


        // Must follow setupNotification, since the builder is null until then.
        showForegroundNotification(notificationBuilder);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        timber.log.Timber.d("service handling intent");

        // A sticky restart can deliver a null intent; it is ignored and the service just keeps
        // running.
        if (intent != null) {
            handleIntent(intent);
        }
        timber.log.Timber.d("service done handling intent");
        return START_STICKY;
    }


    private void setupNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Default tap action opens MainActivity; showDownloadNotification later swaps it for a
        // broadcast naming the current download.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                android.content.Intent.makeMainActivity(new ComponentName(getApplicationContext(), MainActivity.class)), PendingIntent.FLAG_UPDATE_CURRENT);


        // Ongoing with indeterminate progress (0, 0, true), so the preparing notice cannot be
        // swiped away; setDefaults(0) turns off sound, vibration and lights.
        notificationBuilder = new NotificationCompat.Builder(this, AppConstants.channelKey)
                .setContentTitle((CharSequence) getString(R.string.app_name))
                .setContentText((CharSequence) getString(R.string.preparing_download))
                .setSmallIcon(R.mipmap.ic_notification)
                .setOngoing(true)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
                .setColorized(true)
                .setContentIntent(pendingIntent)
                .setDefaults(0)
                .setProgress(0, 0, true);


        if (downloader == null) {
            // The listener gets this service and the same builder, so it can update the one
            // foreground notification.
            notifier = new DownloadNotificationListener(this, notificationBuilder);
            downloader = new FileDownloadQueueSet(notifier);
        }
    }


    public void showForegroundNotification(NotificationCompat.Builder notificationBuilder) {
        // Always uses id 4, so each call replaces the same foreground notification instead of
        // adding one.
        startForeground(4, notificationBuilder.build());
    }


    /**
     * Expects a non-empty queue, since getFirst throws NoSuchElementException otherwise. Each call
     * re-applies 20 automatic retries and submits only the head task.
     */
    private void startNextDownload() {
        downloader
                .setAutoRetryTimes(20)
                .downloadSequentially(downloadQueue.getFirst())
                .start();

        showDownloadNotification(getSource(downloadQueue.getFirst()));
    }


    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            // Unknown actions match no case and have no effect.
            switch (action) {
                case ("action_add"):
                    addDownload(intent);
                    break;
                case ("action_add_result_receiver"):
                    addResultReceiver(intent);
                    break;
                case ("action_remove"):
                    removeDownload(intent);
                    break;
                case ("action_remove_result_receiver"):
                    clearResultReceiver();
                    break;
                case ("action_pause"):
                    // Stores the receiver before pausing, so the caller that pauses also gets
                    // later results.
                    storeResultReceiver(intent);
                    pauseDownload(intent);
                    break;
                case ("action_download_page"):
                    openDownloadsTab();
            }
        }
    }

    private void openDownloadsTab() {
        // Closes the notification shade before bringing up the profile screen.
        sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        Intent main = new Intent(this, ProfileActivity.class);
        main.putExtra("show_downloads_tab", true);
        // NEW_TASK is required to start an activity from a service context.
        main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(main);
    }

    public void onDownloadFinished() {
        // Drops the finished head; on an empty queue removeFirst throws NoSuchElementException.
        downloadQueue.removeFirst();

        stopOrContinue();
    }

    private void stopOrContinue() {
        if (downloadQueue.isEmpty()) {
            stopSelf();
        } else
            startNextDownload();
    }


    private void addDownload(Intent intent) {

        DownloadQueueDataSource downloadObject =
                Parcels.unwrap(intent.getParcelableExtra("download_object"));

        // A request equal to any queued one is ignored, and then no receiver is stored for it
        // either.
        for (BaseDownloadTask task : downloadQueue) {
            if (getSource(task).equals(downloadObject))
                return;
        }

        if (downloadObject != null) {

            // Keeps the last path segment with its slash and drops the last four characters. For
            // example, ".../song.mp3" gives "/song_ZalsaNix.mp3". This assumes a
            // four-character extension such as ".mp3".
            String fileName = downloadObject.getUrl().substring(downloadObject.getUrl().lastIndexOf("/"), downloadObject.getUrl().length() - 4) + "_ZalsaNix.mp3";

            // The request rides along as the task tag, which getSource casts back.
            downloadQueue.add(FileDownloader.getImpl().create(downloadObject.getUrl())
                    .setTag(downloadObject)
                    .setPath(AppConstants.appStorageDir + "/" + fileName, false));
        }

        // A new task starts at once only when the listener reports no current task; otherwise it
        // waits its turn in the queue.
        if (notifier.getCurrentTask() == null) {
            startNextDownload();
        }

        // Stores the caller's receiver only if this request is the head, i.e. the download now
        // running.
        addResultReceiver(intent);
    }


    private void addResultReceiver(Intent intent) {
        DownloadQueueDataSource downloadObject =
                Parcels.unwrap(intent.getParcelableExtra("download_object"));

        // With nothing queued, the service stops and also releases the library's own service and
        // foreground state.
        if (downloadQueue.isEmpty()) {
            stopSelf();
            FileDownloader.getImpl().unBindService();
            FileDownloader.getImpl().stopForeground(true);
            return;
        }

        // Receivers sent for waiting items are dropped; only the head's caller is kept.
        if (getSource(downloadQueue.getFirst()).equals(downloadObject))
            storeResultReceiver(intent);
    }

    private void pauseDownload(Intent intent) {

        DownloadQueueDataSource downloadObject =
                Parcels.unwrap(intent.getParcelableExtra("download_object"));


        if (downloadObject != null) {
            // Expects a non-empty queue; only a request naming the head task sets the flag.
            if (getSource(downloadQueue.getFirst()).equals(downloadObject))
                paused = true;
        }

    }


    private void removeDownload(Intent intent) {

        DownloadQueueDataSource downloadObject =
                Parcels.unwrap(intent.getParcelableExtra("download_object"));

        // peekFirst gives null on an empty queue, so this branch is skipped instead of throwing.
        if (downloadObject != null && downloadQueue.peekFirst() != null) {
            // The running head is flagged paused and dropped, and stopOrContinue then starts the
            // next item or stops the service.
            if (getSource(downloadQueue.peekFirst()).equals(downloadObject)) {
                pauseDownload(intent);
                downloadQueue.removeFirst();
            } else
                removeFromQueue(downloadObject);
        }

        // Runs on every remove, so removing a waiting item also calls startNextDownload for the
        // current head when the queue is not empty.
        stopOrContinue();
    }

    private void removeFromQueue(DownloadQueueDataSource downloadObject) {
        Iterator<BaseDownloadTask> iterator = downloadQueue.iterator();
        // Iterator.remove drops entries during the walk without a ConcurrentModificationException;
        // every equal entry is removed, not just the first.
        while (iterator.hasNext()) {
            if (getSource(iterator.next()).equals(downloadObject))
                iterator.remove();
        }
    }

    private DownloadQueueDataSource getSource(BaseDownloadTask task) {
        // addDownload sets the request as tag on every queued task, so the cast holds for them.
        return (DownloadQueueDataSource) task.getTag();
    }


    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    private void clearResultReceiver() {
        resultReceiver = null;
        // Clearing the receiver also ends the service when nothing is queued.
        if (downloadQueue.isEmpty()) {
            stopSelf();
        }
    }

    public void sendToReceiver(int resultCode, Bundle bundle) {
        if (resultReceiver != null)
            resultReceiver.send(resultCode, bundle);
    }


    private void showDownloadNotification(DownloadQueueDataSource downloadObject) {
        Intent intent = new Intent("app_notification_clicked");
        intent.putExtra("download_object", Parcels.wrap(downloadObject));

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and swaps in the new
        // extras, so the tap reflects the latest download.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder.setContentIntent(pendingIntent);
        showForegroundNotification(notificationBuilder);
    }


    private void storeResultReceiver(Intent intent) {
        // Keeps the previous receiver when the intent carries none.
        if (intent.hasExtra("result_receiver")) {
            resultReceiver = intent.getParcelableExtra("result_receiver");
        }
    }

}
