/*
 * Turns incoming Firebase messages into a popup screen. onMessageReceived builds a JSON object in
 * one of two ways. If the message carries a notification payload, it copies known fields from the
 * data map. Otherwise it parses a JSON string stored under "custom". When both the notification
 * payload and the JSON exist, createPopupIntent packs the JSON text, the notification title and
 * body, and the picture into extras, and PopupActivity is started.
 */
package com.zalsanix.android.services.firebase;

import android.content.Intent;
import android.os.Bundle;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.firebase.messaging.RemoteMessage;
import com.zalsanix.android.activities.popup.PopupActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // If the message or its data map is null, nothing happens.
            if (remoteMessage != null && remoteMessage.getData() != null) {
                java.util.Map<String, String> remoteMessageData = remoteMessage.getData();
                JSONObject notifData = new JSONObject();
                RemoteMessage.Notification notificationData = remoteMessage.getNotification();
                String picture = null;
                // Each field is copied only when present, so keys missing from the data map are
                // also missing from the JSON. For example, data {type: x, id: 5} gives notifData
                // {"type":"x","id":"5"}.
                if (notificationData != null) {
                    String type = remoteMessageData.get("type");
                    String album_id = remoteMessageData.get("id");
                    String album_name = remoteMessageData.get("name");
                    String album_url = remoteMessageData.get("url");
                    picture = remoteMessageData.get("picture");
                    String title = remoteMessageData.get("title");
                    String description = remoteMessageData.get("description");
                    String btn_text = remoteMessageData.get("btn_text");
                    String play_store_url = remoteMessageData.get("play_store_url");
                    String version_code = remoteMessageData.get("version_code");
                    String version_name = remoteMessageData.get("version_name");

                    if (type != null) {
                        notifData.put("type", type);
                    }
                    if (album_id != null) {
                        notifData.put("id", album_id);
                    }
                    if (album_url != null) {
                        notifData.put("url", album_url);
                    }
                    if (album_name != null) {
                        notifData.put("name", album_name);
                    }
                    if (picture != null) {
                        notifData.put("picture", picture);
                    }
                    if (title != null) {
                        notifData.put("title", title);
                    }
                    if (description != null) {
                        notifData.put("description", description);
                    }
                    if (btn_text != null) {
                        notifData.put("btn_text", btn_text);
                    }
                    if (play_store_url != null) {
                        notifData.put("play_store_url", play_store_url);
                    }
                    if (version_code != null) {
                        notifData.put("version_code", version_code);
                    }
                    if (version_name != null) {
                        notifData.put("version_name", version_name);
                    }
                } else {
                    if (remoteMessage.getData().containsKey("custom") && remoteMessage.getData().get("custom") != null) {
                        // Parses the "custom" value as JSON and keeps only its nested object under
                        // key "a". If "a" is absent, getJSONObject throws a JSONException, which
                        // is caught below. On this path picture stays null.
                        notifData = new JSONObject(remoteMessage.getData().get("custom").toString()).getJSONObject("a");
                    } else {
                        notifData = null;
                    }

                }

                // Both checks are needed: without a notification payload there is no title or body
                // to show, and notifData is null when "custom" was absent.
                if (remoteMessage.getNotification() != null && notifData != null)
                    startActivity(createPopupIntent(notifData.toString(), remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), picture));
            }
        } catch (JSONException e) {
            // Parse and null pointer failures only print a stack trace, so the message is dropped
            // without a popup.
            ThrowableExtension.printStackTrace(e);
        } catch (NullPointerException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Builds the intent but does not start it. Null arguments are stored as null extras.
     */
    public Intent createPopupIntent(String notifData, String title, String body, String picture) {
        Intent intent = new Intent(getApplicationContext(), PopupActivity.class);
        // NEW_TASK is needed because the activity is launched from a service rather than from an
        // activity context. EXCLUDE_FROM_RECENTS keeps the popup out of the recent apps list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        Bundle bundle = new Bundle();
        bundle.putString("notif", notifData);
        bundle.putString("title", title);
        bundle.putString("body", body);
        bundle.putString("picture", picture);
        intent.putExtras(bundle);
        return intent;
    }
}
