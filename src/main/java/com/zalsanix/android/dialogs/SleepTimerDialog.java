/*
 * Bottom sheet for a sleep timer. A circular seek bar picks the time, and the start/pause, stop
 * and refresh buttons drive SleepTimerService through intents. The state lives in three places
 * kept in step by hand: the timerSeconds and lastProgress fields, the start button's label and
 * icon, and the SaveStateActivity preferences. restoreState reads those preferences when the view
 * is created, and saveState writes them on stop, refresh and destroy. applyTimerState lets an
 * outside caller push a StatusMessage back into the same views.
 */
package com.zalsanix.android.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zalsanix.android.R;
import com.zalsanix.android.model.StatusMessage;
import com.zalsanix.android.services.SleepTimerService;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.views.CircularSeekBar;

public class SleepTimerDialog extends BottomSheetDialogFragment {

    CircularSeekBar seekBar;
    AppCompatTextView timeText;
    RelativeLayout startButton;
    RelativeLayout refreshButton;
    RelativeLayout stopButton;
    AppCompatTextView startText;
    AppCompatImageView startIcon;
    Intent serviceIntent;
    /**
     * Value shown on the seek bar and sent to the service. It is set from restored state, from
     * seek bar changes and from applyTimerState.
     */
    int timerSeconds;
    private String action;
    /**
     * Progress when the user last began touching the seek bar. Refresh returns the bar to this
     * value.
     */
    private int lastProgress;
    /**
     * Starts true. Start clears it, stop and refresh set it, and saveState persists it.
     */
    private boolean serviceStopped = true;
    int savedSeconds = 0;

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_sleep_timer_actions, null);
        dialog.setContentView(contentView);
        seekBar = (CircularSeekBar) contentView.findViewById(R.id.seekArc);
        timeText = (AppCompatTextView) contentView.findViewById(R.id.txtSleepTimerTime);
        startButton = (RelativeLayout) contentView.findViewById(R.id.rlSleepTimerStart);
        stopButton = (RelativeLayout) contentView.findViewById(R.id.rlSleepTimerStop);
        refreshButton = (RelativeLayout) contentView.findViewById(R.id.rlSleepTimerRefresh);
        startText = (AppCompatTextView) contentView.findViewById(R.id.txtSleepTimerStart);
        startIcon = (AppCompatImageView) contentView.findViewById(R.id.imgSleepTimerStart);
        View dialogParent = (View) contentView.getParent();
        dialogParent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // open the sheet fully as soon as it is shown
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        serviceIntent = new Intent(getContext(), SleepTimerService.class);
        restoreState(getContext());
        // restoreState defaults SEC to 18000, so this branch runs unless a 0 was saved, which stop
        // does. Example: after stop, SEC is 0, so the else branch puts the bar back at 18000. Both
        // branches label the button as start.
        if (savedSeconds > 0) {
            timerSeconds = savedSeconds;
            startText.setText(getContext().getString(R.string.dialog_sleep_timer_start));
            seekBar.setProgress(timerSeconds);
            timeText.setText(AppUtils.formatDuration(timerSeconds));
        } else {
            timerSeconds = 18000;
            startText.setText(getContext().getString(R.string.dialog_sleep_timer_start));
            seekBar.setProgress(timerSeconds);
            timeText.setText(AppUtils.formatDuration(timerSeconds));
        }
        setupListeners();
        return view;
    }

    private void setupListeners() {
        seekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar seekArc, int progress, boolean fromUser) {
                // fromUser is ignored, so any reported change overwrites timerSeconds and the
                // shown time.
                timerSeconds = progress;
                timeText.setText(AppUtils.formatDuration(progress));
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekArc) {
                timerSeconds = seekBar.getProgress();
                // lastProgress records where a drag began, and refresh later restores it.
                lastProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekArc) {

            }
        });
        startButton.setOnClickListener(view -> {
            // A zero time cannot start. Touch is re-enabled so the user can pick a time.
            if (seekBar.getProgress() != 0) {
                seekBar.setIsTouchEnabled(false);
                serviceStopped = false;
                // The action comes from the button's current label. The label "Start" sends Start
                // and switches the button to pause, and any other label sends Pause and switches
                // it back. The seek bar stays locked in both cases until stop or refresh.
                if (startText.getText().toString().equals("Start")) {
                    action = "Start";
                    startIcon.setImageResource(R.drawable.ic_pause_sleep_timer);
                    startText.setText(getString(R.string.dialog_sleep_timer_pause));
                } else {
                    action = "Pause";
                    startIcon.setImageResource(R.drawable.ic_play_sleep_timer);
                    startText.setText(getString(R.string.dialog_sleep_timer_start));
                }
                // prepareServiceIntent stops the running service before it sets the extras, so
                // this start carries the current time and action.
                prepareServiceIntent();
                getContext().startService(serviceIntent);
            } else {
                seekBar.setIsTouchEnabled(true);
                AppUtils.showToast(getContext(), "Please set time of sleep timer.");
            }
        });
        stopButton.setOnClickListener(view -> {
            seekBar.setIsTouchEnabled(true);
            // Everything is reset to zero and saved, which makes the next onCreateView fall back
            // to the default time.
            timeText.setText(AppUtils.formatDuration(0));
            startIcon.setImageResource(R.drawable.ic_play_sleep_timer);
            startText.setText(getString(R.string.dialog_sleep_timer_start));
            seekBar.setProgress(0);
            serviceStopped = true;
            Intent timerService = new Intent(getContext(), SleepTimerService.class);
            getContext().stopService(timerService);
            timerSeconds = 0;
            saveState(getContext());
        });
        refreshButton.setOnClickListener(view -> {
            // Same steps as stop, except that lastProgress is restored instead of 0, so the bar
            // returns to where the last drag began.
            seekBar.setIsTouchEnabled(true);
            timeText.setText(AppUtils.formatDuration(lastProgress));
            startIcon.setImageResource(R.drawable.ic_play_sleep_timer);
            startText.setText(getString(R.string.dialog_sleep_timer_start));
            seekBar.setProgress(lastProgress);
            serviceStopped = true;
            Intent timerService = new Intent(getContext(), SleepTimerService.class);
            getContext().stopService(timerService);
            timerSeconds = lastProgress;
            saveState(getContext());
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the current fields when the dialog is destroyed, so reopening it shows the last
        // chosen time.
        saveState(getContext());

    }

    public void prepareServiceIntent() {
        getContext().stopService(new Intent(getContext(), SleepTimerService.class));
        // The extras go on the single serviceIntent built in onCreateView, so each call overwrites
        // the earlier values under the same keys.
        serviceIntent.putExtra("MINUTES", timerSeconds);
        serviceIntent.putExtra("FLAG", 0);
        serviceIntent.putExtra("ACTION", action);
    }

    public void saveState(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SaveStateActivity",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // SEC, startPos and IS_SERVICE_STOP are the keys that restoreState reads back. Both
        // methods must use the same names for the values to survive a round trip.
        editor.putInt("SEC", timerSeconds);
        editor.putInt("startPos", lastProgress);
        editor.putBoolean("IS_SERVICE_STOP", serviceStopped);
        editor.apply();
        editor.commit();
    }

    public void restoreState(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SaveStateActivity",
                Context.MODE_PRIVATE);
        // On a first run both times default to 18000 and the stopped flag to false, which differs
        // from the field's initial true.
        savedSeconds = sharedPreferences.getInt("SEC", 18000);
        lastProgress = sharedPreferences.getInt("startPos", 18000);
        serviceStopped = sharedPreferences.getBoolean("IS_SERVICE_STOP", false);
    }

    public void applyTimerState(StatusMessage statusMessage) {
        if (statusMessage != null) {
            // The message "Start" shows the play icon and any other message shows pause. The code
            // is used as the time for the bar, the text and timerSeconds, and a code of 0 unlocks
            // the seek bar. Example: code 0 with message "Start" unlocks the bar and shows the
            // play icon.
            if (statusMessage.getMessage().equals("Start")) {
                startIcon.setImageResource(R.drawable.ic_play_sleep_timer);
            } else {
                startIcon.setImageResource(R.drawable.ic_pause_sleep_timer);
            }
            startText.setText(statusMessage.getMessage());
            seekBar.setProgress(statusMessage.getCode());
            timeText.setText(AppUtils.formatDuration(statusMessage.getCode()));
            timerSeconds = statusMessage.getCode();
            if (timerSeconds == 0) {
                seekBar.setIsTouchEnabled(true);
            } else {
                seekBar.setIsTouchEnabled(false);
            }
        }
    }
}
