/*
 * Builds the media-playback notification for the player's background service, holding title,
 * artist and artwork between calls. Createnotification stores the text and updateArtwork stores
 * the artwork. Each public method that returns a Notification then goes through the one private
 * builder. That builder re-reads the stored fields and re-creates the channel on Android O and
 * later. It binds a MediaStyle to a lazily created media session and picks Pause or Play for the
 * middle button from the service's current state. Each action button sends an intent with its own
 * action string back to that service.
 */
package com.zalsanix.android.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.zalsanix.android.R;
import com.zalsanix.android.services.PlayerBackgroundService;
import com.zalsanix.android.utils.AppConstants;
import com.zalsanix.android.utils.ImageLoader;

public class MediaNotificationBuilder {

    private MediaSessionCompat mediaSession;
    private NotificationManager notificationManager;
    /**
     * Each build reads these three fields, so a value stays in effect for later builds until
     * replaced; artwork is always a private mutable copy, never the caller's bitmap.
     */
    private String title;
    private String artist;
    private Bitmap artwork;

    /**
     * Each call recreates the channel. The MediaSessionCompat is created on the first call and
     * reused afterwards. The notification is tied to that session's token.
     */
    private Notification buildNotification(Context context) {
        // Runs before building so that on Android O and later the channel named by setChannelId
        // exists when the notification is posted.
        createChannel(context);
        // Tapping the notification body sends action main to the service rather than opening an
        // activity.
        Intent stopIntent = new Intent(context, PlayerBackgroundService.class);
        stopIntent.setAction("main");
        // All five PendingIntents use request code 0 and flags 0, yet stay distinct because Intent
        // equality compares the action string; repeated builds reuse the existing PendingIntent
        // for each action.
        PendingIntent clickIntent = PendingIntent.getService(context, 0, stopIntent, 0);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        if (mediaSession == null) {
            mediaSession = new MediaSessionCompat(context, "tag");
        }
        MediaSessionCompat.Token token = mediaSession.getSessionToken();
        Intent previousIntent = new Intent(context, PlayerBackgroundService.class);
        previousIntent.setAction("previous");
        PendingIntent previousPendingIntent = PendingIntent.getService(context, 0, previousIntent, 0);

        Intent playIntent = new Intent(context, PlayerBackgroundService.class);
        playIntent.setAction("play");
        PendingIntent playPendingIntent = PendingIntent.getService(context, 0, playIntent, 0);

        Intent nextIntent = new Intent(context, PlayerBackgroundService.class);
        nextIntent.setAction("next");
        PendingIntent nextPendingIntent = PendingIntent.getService(context, 0, nextIntent, 0);

        Intent closeIntent = new Intent(context, PlayerBackgroundService.class);
        closeIntent.setAction("stopforeground");
        PendingIntent closePendingIntent = PendingIntent.getService(context, 0, closeIntent, 0);

        // Without a running service instance, or when its state is anything other than 2001, the
        // middle button shows Play; only state 2001 shows Pause.
        if (PlayerBackgroundService.getInstance() != null) {
            if (PlayerBackgroundService.getInstance().getPlayerState() == 2001) {
                // The middle button sends action play in both branches, only its icon and label
                // change. Compact view shows indices 0 to 2 (Previous, Pause, Next), so Close
                // appears only when expanded. Visibility 1 is the value of VISIBILITY_PUBLIC,
                // showing full content on the lock screen.
                return builder
                        .setContentIntent(clickIntent)
                        .setVisibility(1)
                        .setSmallIcon(R.mipmap.ic_notification)
                        .addAction(R.drawable.ic_previous_24dp, "Previous", previousPendingIntent)
                        .addAction(R.drawable.ic_pause_24dp, "Pause", playPendingIntent)
                        .addAction(R.drawable.ic_next_24dp, "Next", nextPendingIntent)
                        .addAction(R.drawable.ic_close_24dp, "Close", closePendingIntent)
                        .setStyle(new android.support.v4.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0, 1, 2)
                                .setMediaSession(token))
                        .setCategory("transport")
                        .setAutoCancel(false)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setChannelId(AppConstants.channelKey)
                        .setDefaults(0)
                        .setOnlyAlertOnce(true)
                        .setLargeIcon(artwork)
                        .setColorized(true)
                        .setColor(ContextCompat.getColor(context, R.color.colorBottomBar))
                        .setContentTitle((CharSequence) title)
                        .setContentText((CharSequence) artist)
                        .setWhen(0L)
                        .build();
            } else {
                // Same settings as the branch above apart from the play icon and label.
                return builder
                        .setContentIntent(clickIntent)
                        .setVisibility(1)
                        .setSmallIcon(R.mipmap.ic_notification)
                        .addAction(R.drawable.ic_previous_24dp, "Previous", previousPendingIntent)
                        .addAction(R.drawable.ic_play_24dp, "Play", playPendingIntent)
                        .addAction(R.drawable.ic_next_24dp, "Next", nextPendingIntent)
                        .addAction(R.drawable.ic_close_24dp, "Close", closePendingIntent)
                        .setStyle(new android.support.v4.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0, 1, 2)
                                .setMediaSession(token))
                        .setCategory("transport")
                        .setAutoCancel(false)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setChannelId(AppConstants.channelKey)
                        .setDefaults(0)
                        .setOnlyAlertOnce(true)
                        .setLargeIcon(artwork)
                        .setColorized(true)
                        .setColor(ContextCompat.getColor(context, R.color.colorBottomBar))
                        .setContentTitle((CharSequence) title)
                        .setContentText((CharSequence) artist)
                        .setWhen(0L)
                        .build();
            }

        } else {
            // Same Play layout as the non-2001 branch.
            return builder
                    .setContentIntent(clickIntent)
                    .setVisibility(1)
                    .setSmallIcon(R.mipmap.ic_notification)
                    .addAction(R.drawable.ic_previous_24dp, "Previous", previousPendingIntent)
                    .addAction(R.drawable.ic_play_24dp, "Play", playPendingIntent)
                    .addAction(R.drawable.ic_next_24dp, "Next", nextPendingIntent)
                    .addAction(R.drawable.ic_close_24dp, "Close", closePendingIntent)
                    .setStyle(new android.support.v4.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0, 1, 2)
                            .setMediaSession(token))
                    .setCategory("transport")
                    .setAutoCancel(false)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setChannelId(AppConstants.channelKey)
                    .setDefaults(0)
                    .setOnlyAlertOnce(true)
                    .setLargeIcon(artwork)
                    .setColorized(true)
                    .setColor(ContextCompat.getColor(context, R.color.colorBottomBar))
                    .setContentTitle((CharSequence) title)
                    .setContentText((CharSequence) artist)
                    .setWhen(0L)
                    .build();
        }

    }

    /**
     * Artwork is not touched here, so the notification shows whatever updateArtwork last stored,
     * or no large icon if none.
     */
    public Notification createNotification(Context context, String title, String artist) {
        setTitle(title);
        setArtist(artist);
        return buildNotification(context);
    }

    public Notification updateArtwork(Context context, Bitmap bitmap, String url) {
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                // Copying with the same config into a mutable bitmap keeps the stored artwork
                // usable even if the caller later recycles its own bitmap.
                artwork = bitmap.copy(bitmap.getConfig(), true);
            } else {
                // A recycled bitmap cannot be copied, so the image is loaded again from url; the
                // callback stores a copy and rebuilds only when the loaded bitmap is usable.
                ImageLoader.loadBitmap(context, url, bitmap1 -> {
                    if (bitmap1 != null && !bitmap1.isRecycled()) {
                        artwork = bitmap1.copy(bitmap1.getConfig(), true);
                        buildNotification(context);
                    }
                });
            }


        }
        // Built with the artwork stored at this moment; a null bitmap leaves the previous artwork
        // in place.
        return buildNotification(context);
    }

    /**
     * This and getIdleNotification build identically from the current stored state.
     */
    public Notification getNotification(Context context) {
        return buildNotification(context);
    }

    public Notification getIdleNotification(Context context) {
        return buildNotification(context);
    }

    // creating channel for notification
    public void createChannel(Context context) {
        // Channels exist only from API 26; on older versions nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The user-visible name of the channel.
            CharSequence name = AppConstants.channelTitle;

            // On O and later the channel's importance governs alerting, while the builder's
            // PRIORITY_MAX plays that role on older versions.
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = new NotificationChannel(AppConstants.channelKey, name,
                    importance);
            // Configure the notification channel.
            mChannel.enableVibration(false);
            mChannel.setVibrationPattern(null);
            // With vibration off and no sound, updates stay silent on O and later.
            mChannel.setSound(null, null);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.GREEN);
            getNotificationManager(context).createNotificationChannel(mChannel);
        }
    }

    /**
     * Fetched once from the first context passed in and cached for later calls.
     */
    private NotificationManager getNotificationManager(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }
}
