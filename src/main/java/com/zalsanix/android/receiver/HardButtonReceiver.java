/*
 * Broadcast receiver that turns media-button key events into commands on the running
 * PlayerBackgroundService instance. Key-down only records a timestamp in AppConstants, and every
 * action happens on key-up. The headset hook also counts quick repeated presses, using counters
 * shared through AppConstants and a delayed task on this receiver's Handler. Each command is
 * skipped when getInstance() returns null.
 */
package com.zalsanix.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.zalsanix.android.services.PlayerBackgroundService;
import com.zalsanix.android.utils.AppConstants;

public class HardButtonReceiver extends BroadcastReceiver {

    /**
     * Built with the no-argument constructor, so delayed tasks run on the looper of the thread
     * that creates the receiver; it holds the pending double-press skip.
     */
    Handler handler = new Handler();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("HardButtonReceiver", "HardButtonReceiver: Button press received");
        // For an ordered broadcast, this stops the key event from reaching lower-priority
        // receivers.
        abortBroadcast();
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            AppConstants.lastUpdateTime = System.currentTimeMillis();
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            // Cancels any skip scheduled by an earlier double press, so a third quick press can
            // replace it with previous.
            handler.removeCallbacksAndMessages(null);
            int code = event.getKeyCode();
            if (code == KeyEvent.KEYCODE_MEDIA_NEXT) {
                if (PlayerBackgroundService.getInstance() != null)
                    PlayerBackgroundService.getInstance().next();
            } else if (code == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                if (PlayerBackgroundService.getInstance() != null)
                    PlayerBackgroundService.getInstance().previous();
            } else if (code == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                if (PlayerBackgroundService.getInstance() != null) {
                    // State 2001 leads to pause and 2002 to play; for any other state these keys
                    // change nothing.
                    if (PlayerBackgroundService.getInstance().getPlayerState() == 2001) {
                        PlayerBackgroundService.getInstance().pause();
                    } else if (PlayerBackgroundService.getInstance().getPlayerState() == 2002) {
                        PlayerBackgroundService.getInstance().play();
                    }
                }
            } else if (code == KeyEvent.KEYCODE_MEDIA_PLAY) {
                if (PlayerBackgroundService.getInstance() != null) {
                    if (PlayerBackgroundService.getInstance().getPlayerState() == 2001) {
                        PlayerBackgroundService.getInstance().pause();
                    } else if (PlayerBackgroundService.getInstance().getPlayerState() == 2002) {
                        PlayerBackgroundService.getInstance().play();
                    }
                }
            } else if (code == KeyEvent.KEYCODE_HEADSETHOOK) {
                if (PlayerBackgroundService.getInstance() != null) {
                    if (PlayerBackgroundService.getInstance().getPlayerState() == 2001) {
                        PlayerBackgroundService.getInstance().pause();
                    } else if (PlayerBackgroundService.getInstance().getPlayerState() == 2002) {
                        PlayerBackgroundService.getInstance().play();
                    }
                    // Count quick repeated presses: two skip to next, three go back to previous.
                    if ((System.currentTimeMillis() - AppConstants.lastUpdateTime) > ViewConfiguration.getTapTimeout()) {
                        AppConstants.sessionFlag = 0;
                        AppConstants.lastTimestamp = 0;
                    }
                    // Example with a 300 ms double-tap timeout: presses released at 0, 200 and 400
                    // ms give counts 1, 2 and 3, because each 200 ms gap is under the timeout; a
                    // 350 ms gap would drop the count back to 1.
                    if (AppConstants.sessionFlag > 0 && (System.currentTimeMillis() - AppConstants.lastTimestamp) < ViewConfiguration.getDoubleTapTimeout()) {
                        AppConstants.sessionFlag++;
                    } else {
                        AppConstants.sessionFlag = 1;
                    }
                    AppConstants.lastTimestamp = System.currentTimeMillis();
                    if (AppConstants.sessionFlag == 3) {
                        PlayerBackgroundService.getInstance().previous();
                    } else if (AppConstants.sessionFlag == 2) {
                        // Next runs only if no further press arrives within the double-tap
                        // timeout, because a third press removes this task and moves the count to
                        // 3. Play and pause are still toggled above on every press.
                        handler.postDelayed(() -> {
                            if (AppConstants.sessionFlag == 2) {
                                PlayerBackgroundService.getInstance().next();
                            }
                        }, ViewConfiguration.getDoubleTapTimeout());

                    }
                }
            }
        }
    }

}
