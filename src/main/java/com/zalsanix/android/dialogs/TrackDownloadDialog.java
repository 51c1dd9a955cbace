/*
 * Lets the user choose one of three audio qualities for a track and hands the choice to the
 * hosting MusicPlayerActivity to download. setupDialog binds the radio group, its three buttons
 * and the two download triggers; onCreateView then runs setupContent, which reads the track from
 * the arguments and wires the listeners. The radio listener only restyles the buttons. The
 * download text and the download icon both read the checked button when tapped and run the same
 * download call.
 */
package com.zalsanix.android.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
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
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.servermodel.TrackModel;

public class TrackDownloadDialog extends BottomSheetDialogFragment {

    RadioGroup qualityGroup;
    AppCompatRadioButton quality320kButton;
    AppCompatRadioButton quality128kButton;
    AppCompatRadioButton quality64kButton;
    AppCompatTextView startDownloadText;
    AppCompatImageView downloadIcon;
    ProgressBar downloadProgressBar;

    /**
     * Track to download, taken from the track argument; while it is null, both download triggers
     * do nothing.
     */
    private TrackModel track;

    /**
     * Runs during dialog creation, ahead of onCreateView, so the fields are bound before
     * setupContent uses them. The sheet container's background is then cleared so only the
     * layout's own background shows.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View view = View.inflate(getContext(), R.layout.dialog_track_download, null);

        dialog.setContentView(view);

        qualityGroup = view.findViewById(R.id.rgSongQuality);
        quality320kButton = view.findViewById(R.id.rbQuality320k);
        quality128kButton = view.findViewById(R.id.rbQuality128k);
        quality64kButton = view.findViewById(R.id.rbQuality64k);
        startDownloadText = view.findViewById(R.id.txtStartDownload);
        downloadProgressBar = view.findViewById(R.id.pbDownload);
        downloadIcon = view.findViewById(R.id.imgDownloadIcon);

        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Expands the sheet when it appears; unlike the other sheets, this one skips the call if
        // the container is not found.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(android.support.design.R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet)
                        .setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        setupContent();

        return view;
    }

    public void setupContent() {

        if (getArguments() != null) {
            track = getArguments().getParcelable("track");
        }

        // Gives the checked button the selected drawable and the other two the unselected one, so
        // exactly one button looks selected; i is the id of the newly checked button.
        qualityGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbQuality128k:
                    quality128kButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_quality_selected));
                    quality320kButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_quality_unselected));
                    quality64kButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_quality_unselected));
                    break;
                case R.id.rbQuality320k:
                    quality320kButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_quality_selected));
                    quality128kButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_quality_unselected));
                    quality64kButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_quality_unselected));
                    break;
                case R.id.rbQuality64k:
                    quality64kButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_quality_selected));
                    quality128kButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_quality_unselected));
                    quality320kButton.setBackground(getResources().getDrawable(R.drawable.bg_report_radio_button_quality_unselected));
                    break;
                default:
                    break;
            }
        });

        // The checked id is read at tap time, so the latest choice is used. The host, cast to
        // MusicPlayerActivity, is given the track id before downloadTrack receives the track's
        // field for that quality. With nothing checked, the default branch leaves the sheet open.
        startDownloadText.setOnClickListener(view -> {

            int checkedButtonId = qualityGroup.getCheckedRadioButtonId();

            if (track != null) {
                // For example, with rbQuality128k checked, downloadTrack gets quality128k() and
                // the sheet closes.
                switch (checkedButtonId) {
                    case R.id.rbQuality320k:
                        ((MusicPlayerActivity) getActivity()).setDownloadTrackId(track.id());
                        ((MusicPlayerActivity) getActivity()).downloadTrack(track.quality320k());
                        dismiss();
                        break;
                    case R.id.rbQuality128k:
                        ((MusicPlayerActivity) getActivity()).setDownloadTrackId(track.id());
                        ((MusicPlayerActivity) getActivity()).downloadTrack(track.quality128k());
                        dismiss();
                        break;
                    case R.id.rbQuality64k:
                        ((MusicPlayerActivity) getActivity()).setDownloadTrackId(track.id());
                        ((MusicPlayerActivity) getActivity()).downloadTrack(track.quality64k());
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

        // Behaves the same as the text trigger, so either view starts the download; a change to
        // one block needs the same change in the other.
        downloadIcon.setOnClickListener(view -> {

            int checkedButtonId = qualityGroup.getCheckedRadioButtonId();

            if (track != null) {
                switch (checkedButtonId) {
                    case R.id.rbQuality320k:
                        ((MusicPlayerActivity) getActivity()).setDownloadTrackId(track.id());
                        ((MusicPlayerActivity) getActivity()).downloadTrack(track.quality320k());
                        dismiss();
                        break;
                    case R.id.rbQuality128k:
                        ((MusicPlayerActivity) getActivity()).setDownloadTrackId(track.id());
                        ((MusicPlayerActivity) getActivity()).downloadTrack(track.quality128k());
                        dismiss();
                        break;
                    case R.id.rbQuality64k:
                        ((MusicPlayerActivity) getActivity()).setDownloadTrackId(track.id());
                        ((MusicPlayerActivity) getActivity()).downloadTrack(track.quality64k());
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

    }


}
