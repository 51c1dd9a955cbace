/*
 * Lets the user pick one of three stream qualities in a bottom sheet and passes the choice to the
 * host MusicPlayerActivity. setupDialog binds the views, onCreateDialog expands the sheet on show,
 * and onCreateView calls setupControls, which reads the current level from the "quality" argument,
 * checks the matching radio button and wires save and cancel. Levels are 0, 1 and 2 for the 64k,
 * 128k and 320k buttons, both in the incoming argument and in the value sent on save.
 */
package com.zalsanix.android.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;

public class TrackQualityDialog extends BottomSheetDialogFragment {

    RadioGroup qualityGroup;
    AppCompatRadioButton quality320kButton
            ,quality128kButton
            ,quality64kButton
            ;
    AppCompatTextView saveButton, cancelButton ;
    /**
     * Icon is set once from the starting level; changing the checked button does not update it.
     */
    AppCompatImageView qualityImage;
    /**
     * Current level, 0 to 2; the initial 1 is replaced by the "quality" argument in setupControls.
     */
    int quality=1;
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_track_quality, null);
        dialog.setContentView(contentView);
        qualityGroup =  contentView.findViewById(R.id.rgSongQuality);
        quality320kButton = contentView.findViewById(R.id.rbQuality320k);
        quality128kButton = contentView.findViewById(R.id.rbQuality128k);
        quality64kButton = contentView.findViewById(R.id.rbQuality64k);
        saveButton = contentView.findViewById(R.id.txtSaveQuality);
        cancelButton = contentView.findViewById(R.id.txtCancelQuality);
        qualityImage = contentView.findViewById(R.id.imgSongQuality);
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
            // Expansion is skipped if the sheet container lookup returns null.
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupControls();
        return view;
    }

    @SuppressLint("SetTextI18n")
    public void setupControls() {
        // Bundle.getInt returns 0 when the key is absent, so a missing argument starts at the 64k
        // level; the arguments bundle itself must be present.
        quality = getArguments().getInt("quality");
        // The listener is registered before the initial check below, so that check also paints the
        // backgrounds: the checked button gets the selected drawable and the other two the
        // unselected one.
        qualityGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId){
                case R.id.rbQuality320k:
                    quality320kButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_quality_selected));
                    quality128kButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_quality_unselected));
                    quality64kButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_quality_unselected));
                    break;
                case R.id.rbQuality128k:
                    quality128kButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_quality_selected));
                    quality320kButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_quality_unselected));
                    quality64kButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_quality_unselected));
                    break;
                case R.id.rbQuality64k:
                    quality64kButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_quality_selected));
                    quality128kButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_quality_unselected));
                    quality320kButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_quality_unselected));
                    break;
            }
        });
        // Example: an argument of 2 checks the 320k button, which through the listener gets the
        // selected background, and shows the 320 icon. Values other than 0, 1 or 2 check nothing
        // and set no icon here.
        switch (quality){
            case 0:
                qualityGroup.check(R.id.rbQuality64k);
                qualityImage.setImageResource(R.drawable.ic_quality_64);
                break;
            case 1:
                qualityGroup.check(R.id.rbQuality128k);
                qualityImage.setImageResource(R.drawable.ic_quality_128);
                break;
            case 2:
                qualityGroup.check(R.id.rbQuality320k);
                qualityImage.setImageResource(R.drawable.ic_quality_320);
                break;
        }
        // Save maps the checked button back to 0, 1 or 2 and casts the host activity to
        // MusicPlayerActivity to apply it; with nothing checked no level is sent and the sheet
        // just closes.
        saveButton.setOnClickListener(view -> {
            switch (qualityGroup.getCheckedRadioButtonId()){
                case R.id.rbQuality320k:
                    ((MusicPlayerActivity)getActivity()).setQuality(2);
                    break;
                case R.id.rbQuality128k:
                    ((MusicPlayerActivity)getActivity()).setQuality(1);
                    break;
                case R.id.rbQuality64k:
                    ((MusicPlayerActivity)getActivity()).setQuality(0);
                    break;
            }
            dismiss();

        });
        // Cancel closes without calling the activity, so the level there is unchanged.
        cancelButton.setOnClickListener(view -> {
            dismiss();

        });

    }




}
