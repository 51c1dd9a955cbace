/*
 * Presents a bottom sheet that asks the user to confirm or cancel deleting a playlist. On confirm
 * it calls back into the host activity named by the "whoIs" argument. The fragment framework calls
 * onCreateDialog and then setupDialog, which inflates the sheet and binds the two text views,
 * before it calls onCreateView. setupViews, called from onCreateView, can therefore attach click
 * handlers to views that are already bound. A show listener forces the sheet fully expanded each
 * time it appears.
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
import com.zalsanix.android.activities.singleplaylistoffline.SinglePlaylistOfflineActivity;
import com.zalsanix.android.activities.singleplaylistonline.SinglePlaylistOnlineActivity;

public class DeletePlaylistDialog extends BottomSheetDialogFragment {

    AppCompatTextView deleteTextView;
    AppCompatTextView cancelTextView;

    /**
     * Read from the arguments in setupViews. It must equal one of the two activity names checked
     * below for a delete tap to do more than close the sheet.
     */
    private String whoIs;

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        @SuppressLint("InflateParams")
        View v = View.inflate(getContext(), R.layout.dialog_delete_playlist, null);
        // After setContentView, the inflated view sits inside the sheet's container. Below, that
        // container's background is made transparent so the layout's own shape shows.
        dialog.setContentView(v);
        deleteTextView = v.findViewById(R.id.txtDelete);
        cancelTextView = v.findViewById(R.id.txtCancel);

        ((View) v.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On each show, the design_bottom_sheet frame is looked up and its behavior is set to
        // expanded, so the sheet does not open at its partial peek height.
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
            whoIs = getArguments().getString("whoIs", "");
        }
        deleteTextView.setOnClickListener(view -> {
            // The string selects which cast is made. The host must really be that activity, or the
            // cast throws. Any other value skips both callbacks and only dismisses.
            if(whoIs.equals("SinglePlaylistOfflineActivity")){
                SinglePlaylistOfflineActivity singlePlaylistOfflineActivity = (SinglePlaylistOfflineActivity) getActivity();
                singlePlaylistOfflineActivity.onPlaylistDeleted();
            }else if(whoIs.equals("SinglePlaylistOnlineActivity")){
                SinglePlaylistOnlineActivity singlePlaylistOnlineActivity = (SinglePlaylistOnlineActivity) getActivity();
                singlePlaylistOnlineActivity.onPlaylistDeleted();
            }
            dismiss();
        });

        cancelTextView.setOnClickListener(view -> dismiss());
    }
}
