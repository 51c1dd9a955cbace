package com.zalsanix.android.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.servermodel.TrackModel;

public class TrackReportDialog extends BottomSheetDialogFragment {

    /**
     * The button checked in this group at send time decides the report type string.
     */
    RadioGroup reportTypeGroup;
    /**
     * Seven problem-type buttons, each with an id that both the change listener and the send
     * switch match on.
     */
    AppCompatRadioButton coverProblemButton
                        ,songPlayProblemButton
                        ,artistProblemButton
                        ,copyRightProblemButton
                        ,mismatchPoetryProblemButton
                        ,blasphemyProblemButton
                        ,otherProblemButton
            ;
    /**
     * Free-text description, sent as typed, including when empty.
     */
    AppCompatEditText reportEditText;
    /**
     * Tapping this view sends the report.
     */
    AppCompatTextView sendReportView;
    private TrackModel track;

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Runs before onCreateView, so the fields below are bound by the time setupListeners uses
        // them.
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_track_report, null);
        dialog.setContentView(contentView);
        reportTypeGroup =  contentView.findViewById(R.id.rgReportType);
        coverProblemButton = contentView.findViewById(R.id.rbCoverProblem);
        songPlayProblemButton = contentView.findViewById(R.id.rbSongPlayProblem);
        artistProblemButton = contentView.findViewById(R.id.rbArtistProblem);
        copyRightProblemButton = contentView.findViewById(R.id.rbCopyRightProblem);
        mismatchPoetryProblemButton = contentView.findViewById(R.id.rbMismatchPoetryProblem);
        blasphemyProblemButton = contentView.findViewById(R.id.rbBlasphemyProblem);
        otherProblemButton = contentView.findViewById(R.id.rbOtherProblem);
        reportEditText = contentView.findViewById(R.id.edtReport);
        sendReportView = contentView.findViewById(R.id.txtSendReport);
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The show listener runs after the dialog's views exist, which is why the container lookup
        // works here.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog dialog1 = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet =  dialog1.findViewById(android.support.design.R.id.design_bottom_sheet);
            // Forces the sheet fully open each time it is shown rather than at its default peek
            // height.
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Listeners are wired here, after the dialog has set up its content, because they
        // reference the bound buttons.
        setupListeners();
        return view;
    }

    @SuppressLint("SetTextI18n")
    public void setupListeners() {
        // The send handler calls track.id(), so callers are expected to supply "track"; without
        // arguments the field stays null.
        if (getArguments() != null) {
            track = getArguments().getParcelable("track");
        }
        // Only drives appearance: each case gives the checked button the selected drawable and
        // resets the other six to the unselected one, so only the checked button looks selected
        // after a change.
        reportTypeGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId){
                // Artist case; the cases differ only in which button gets the selected drawable,
                // and the order of the unselected calls varies without effect.
                case R.id.rbArtistProblem:
                    artistProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_selected));
                    coverProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    songPlayProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    copyRightProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    mismatchPoetryProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    blasphemyProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    otherProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    break;
                case R.id.rbBlasphemyProblem:
                    blasphemyProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_selected));
                    artistProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    songPlayProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    copyRightProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    mismatchPoetryProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    otherProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    coverProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    break;
                // Cover case; "cover" is also the type the send handler falls back to when nothing
                // is checked, though then no button is highlighted.
                case R.id.rbCoverProblem:
                    coverProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_selected));
                    artistProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    songPlayProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    copyRightProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    mismatchPoetryProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    blasphemyProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    otherProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    break;
                case R.id.rbCopyRightProblem:
                    copyRightProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_selected));
                    artistProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    songPlayProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    otherProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    mismatchPoetryProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    blasphemyProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    coverProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    break;
                // Mismatch case, sent as "mismatch of poem text".
                case R.id.rbMismatchPoetryProblem:
                    mismatchPoetryProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_selected));
                    artistProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    songPlayProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    copyRightProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    otherProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    blasphemyProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    coverProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    break;
                // Other case; nothing here requires a description, and the text is sent whatever
                // it contains.
                case R.id.rbOtherProblem:
                    otherProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_selected));
                    artistProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    songPlayProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    copyRightProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    mismatchPoetryProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    blasphemyProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    coverProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    break;
                // Song-play case; checked ids not listed in this switch cause no background
                // change.
                case R.id.rbSongPlayProblem:
                    songPlayProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_selected));
                    artistProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    coverProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    copyRightProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    mismatchPoetryProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    blasphemyProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    otherProblemButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_unselected));
                    break;
            }
        });
        // Reads the checked id at click time rather than tracking it in the change listener, so
        // the string matches the button checked at the moment of sending.
        sendReportView.setOnClickListener(view -> {
            // Starts empty, but every path through the switch, including default, assigns a value.
            String reportType="";
            switch (reportTypeGroup.getCheckedRadioButtonId()){
                case R.id.rbArtistProblem:
                    // These strings are the values sent as the report type; changing one changes
                    // what the activity receives.
                    reportType="mistake in singer";
                    break;
                case R.id.rbBlasphemyProblem:
                    reportType="blasphemy";
                    break;
                case R.id.rbCoverProblem:
                    reportType="cover";
                    break;
                case R.id.rbCopyRightProblem:
                    reportType="copyright";
                    break;
                case R.id.rbMismatchPoetryProblem:
                    reportType="mismatch of poem text";
                    break;
                case R.id.rbOtherProblem:
                    reportType="other";
                    break;
                case R.id.rbSongPlayProblem:
                    reportType="playing song";
                    break;
                // With no button checked, getCheckedRadioButtonId returns -1, which lands here and
                // files the report as "cover", the same as the cover button.
                default:
                    reportType="cover";
                    break;
            }
            ((MusicPlayerActivity) getActivity()).reportTrack(track.id(),reportEditText.getText().toString(),reportType);

            if(reportType.equals("copyright")){
                ((MusicPlayerActivity) getActivity()).showCopyrightDialog(track);
            }
            // The sheet closes after sending in all cases.
            dismiss();
        });

    }




}
