/*
 * Shows a bottom sheet that offers to email documents about a track, or to cancel. setupDialog
 * inflates the sheet and binds the two text views before onCreateView runs setupViews. setupViews
 * reads the track from the arguments and wires the two clicks. A show listener expands the sheet
 * each time it appears. The email action passes the track's name and main artist name to the host
 * MusicPlayerActivity.
 */
package com.zalsanix.android.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.servermodel.TrackModel;

public class SendDocumentsDialog extends BottomSheetDialogFragment {

    AppCompatTextView sendEmailTextView;
    AppCompatTextView cancelTextView;

    /**
     * Read from the "track" parcelable argument in setupViews. It stays null when no arguments
     * were set.
     */
    TrackModel track;


    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        @SuppressLint("InflateParams")
        View v = View.inflate(getContext(), R.layout.dialog_send_documents, null);
        dialog.setContentView(v);
        sendEmailTextView = v.findViewById(R.id.txtSendEmail);
        cancelTextView = v.findViewById(R.id.txtCancel);

        ((View) v.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On each show, the design_bottom_sheet frame is forced to expanded, so the sheet does not
        // stop at its peek height.
        BottomSheetDialog d = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // open the sheet fully expanded
        d.setOnShowListener(dialog -> {
            BottomSheetDialog d1 = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = (FrameLayout) d1.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        setupViews();
        return rootView;
    }

    public void setupViews() {
        if (getArguments() != null) {
            track = getArguments().getParcelable("track");
        }
        sendEmailTextView.setOnClickListener(view -> {
            // The host must be a MusicPlayerActivity for this cast to succeed. The sheet closes
            // right after the two strings are handed over.
            MusicPlayerActivity activity = (MusicPlayerActivity) getActivity();
            activity.sendDocumentsEmail(track.name(), track.mainArtistName());
            dismiss();
        });

        cancelTextView.setOnClickListener(view -> dismiss());
    }
}
