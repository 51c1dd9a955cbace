/*
 * Shows a bottom sheet with an arc slider that reads and sets the device's music-stream volume.
 * setupVolume, called from onCreateView, sizes the arc to the stream's maximum, starts it at the
 * current volume and writes each progress change back to the AudioManager. Volume keys pressed
 * while the sheet has focus reach handleKey through the dialog's key listener and step the arc by
 * one. updateVolumeView keeps the rotating icon and the circle view in step with the arc.
 */
package com.zalsanix.android.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalsanix.android.R;
import com.zalsanix.android.views.CustomArcSeekbar;
import com.zalsanix.android.views.ShaderSeekArc;

public class VolumeActionsDialog extends BottomSheetDialogFragment {


    CustomArcSeekbar volumeArc;
    AppCompatImageView volumeIcon;
    ShaderSeekArc volumeCircle;
    /**
     * Obtained in setupVolume and null until then, so the seek listener only works after
     * onCreateView.
     */
    private AudioManager audioManager = null;





    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_volume_actions, null);
        dialog.setContentView(contentView);
        volumeArc = contentView.findViewById(R.id.seekArc);
        volumeIcon = contentView.findViewById(R.id.imgProgressVolume);
        volumeCircle = contentView.findViewById(R.id.circleView);
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

    }



    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog dialog1 = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = (FrameLayout) dialog1.
                    findViewById(android.support.design.R.id.design_bottom_sheet);

            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        // Returning false leaves the key event unconsumed, so the dialog's default key handling
        // still runs. The value returned by handleKey is not used here. One press is one step:
        // only the key-down is handled.
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) ->{
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN)
                handleKey(i,keyEvent);
            return false;
        });
        return dialog;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupVolume();
        return view;
    }


    private void setupVolume() {
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // The arc range comes from the stream's own maximum, so progress values map one-to-one
        // onto volume steps.
        volumeArc.setProgressMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeArc.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeCircle.setProgress(volumeArc.getProgress());
        updateVolumeView(volumeArc.getProgress());
        // The hex strings are parsed as long and narrowed to int because values above 7FFFFFFF do
        // not fit Integer.parseInt; the cast keeps the same 32 bits.
        volumeCircle.setColors(new int[]{(int) Long.parseLong("00FFFFFF", 16), (int) Long.parseLong("99FFFFFF", 16), (int) Long.parseLong("00FFFFFF", 16)});

        volumeArc.setOnSeekArcChangeListener(new CustomArcSeekbar.OnSeekArcChangeListener() {
            @Override
            public void onProgressChanged(CustomArcSeekbar seekBar, int progress, boolean fromUser) {
                // Progress is written straight to the stream with flags 0, so no system volume
                // panel is shown.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,progress,0);
                updateVolumeView(volumeArc.getProgress());

            }

            @Override
            public void onStartTrackingTouch(CustomArcSeekbar seekBar) {
                updateVolumeView(volumeArc.getProgress());

            }

            @Override
            public void onStopTrackingTouch(CustomArcSeekbar seekBar) {
                updateVolumeView(volumeArc.getProgress());

            }
        });
    }


    private void updateVolumeView(int progress) {
        // Each step turns the icon 16.66 degrees, truncated: progress 3 gives 49 and progress 15
        // gives 249.
        int degrees = (int) (progress * 16.66);
        volumeIcon.setRotation(degrees);
        volumeCircle.setProgress(progress);
    }




    /**
     * Returns true for the two volume keys and false for any other key.
     */
    public boolean handleKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            int progress= volumeArc.getProgress();
            // Upward steps stop once progress reaches 15 in this method, whatever the arc's
            // maximum; true is returned for the key either way.
            if(progress < 15){
                volumeArc.setProgress(progress+1);
                updateVolumeView(volumeArc.getProgress());
            }
            return true;

        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            int progress= volumeArc.getProgress();
            // Downward steps stop at 0; as with the up key, the key counts as handled even when
            // nothing changed.
            if(progress > 0){
                volumeArc.setProgress(progress-1);
                updateVolumeView(volumeArc.getProgress());
            }
            return true;

        } else return false;
    }


}
