/*
 * Shows a bottom sheet of actions for one downloaded track: add it to a playlist, remove it from
 * the current playlist, or delete its file. setupDialog inflates the layout and binds the views,
 * and onCreateView then calls populateViews, which reads the track and routing data from the
 * fragment arguments and wires the three buttons. Each action either calls the host activity
 * directly, when the caller tag names the single offline playlist screen, or hands the track to
 * the target fragment through onActivityResult, and then dismisses the sheet.
 */
package com.zalsanix.android.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.singleplaylistoffline.SinglePlaylistOfflineActivity;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.utils.AppUtils;

public class OfflineTrackActionsDialog extends BottomSheetDialogFragment {
    LinearLayout deleteFileButton, deleteFromPlaylistButton ,addToPlaylistButton ;
    AppCompatTextView trackNameView ,artistNameView ;
    SimpleDraweeView coverImage ;
    private TrackModel track;
    /**
     * Tag from the "whoIs" argument; when it equals "SinglePlaylistOfflineActivity" the buttons
     * cast the host activity and call it, otherwise results go to the target fragment.
     */
    private String caller ;
    private boolean isPlaylist;





    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_track_actions_offline, null);
        dialog.setContentView(contentView);
        deleteFileButton = (LinearLayout) contentView.findViewById(R.id.llDeleteFile);
        deleteFromPlaylistButton= (LinearLayout) contentView.findViewById(R.id.llDeleteFromPlaylist);
        addToPlaylistButton = (LinearLayout) contentView.findViewById(R.id.llAddToPlaylist);
        trackNameView = (AppCompatTextView) contentView.findViewById(R.id.txtTrackName);
        artistNameView= (AppCompatTextView) contentView.findViewById(R.id.txtTrackArtistName);
        coverImage= (SimpleDraweeView) contentView.findViewById(R.id.imgTrackCover);
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // The container's params are cast to CoordinatorLayout params because BottomSheetDialog
        // places the sheet inside a CoordinatorLayout; the same object gets its height changed
        // below.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        layoutParams.getBehavior();
        View parent = (View) contentView.getParent();
        parent.setFitsSystemWindows(true);
        BottomSheetBehavior bsb = BottomSheetBehavior.from(parent);
        contentView.measure(0, 0);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Peek height and container height both take the full display height in pixels, so on a
        // 1920-pixel-tall display both become 1920 and a collapsed sheet is as tall as the screen.
        int desiredPeekHeight = displayMetrics.heightPixels;
        bsb.setPeekHeight(desiredPeekHeight);
        layoutParams.height = desiredPeekHeight;
        parent.setLayoutParams(layoutParams);

    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Once shown, the sheet is forced to the expanded state rather than staying at its peek
        // height.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog dialog1 = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = dialog1.findViewById(android.support.design.R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // By this point the dialog has been created and set up, so setupDialog has bound the views
        // that populateViews uses.
        populateViews();
        return view;
    }

    @SuppressLint("SetTextI18n")
    public void populateViews() {
        // Precondition: arguments carry a "track" parcelable and a "whoIs" tag, because the lines
        // below call methods on both.
        if (getArguments() != null) {
            track = (TrackModel) getArguments().getParcelable("track");
            caller = getArguments().getString("whoIs");
            isPlaylist = getArguments().getBoolean("isPlaylist", false);
        }
        // A missing "isPlaylist" reads as false, so the remove-from-playlist row is hidden unless
        // a caller opts in.
        if(!isPlaylist) deleteFromPlaylistButton.setVisibility(View.GONE);
        trackNameView.setText(track.name());
        artistNameView.setText(track.mainArtistName());
        AppUtils.loadResizedImage(coverImage, Uri.parse(track.cover()), 300, 300);

        // Add-to-playlist: the single playlist screen opens its own add dialog; any other caller
        // gets the track under "addTrackToPlaylist" with result code 10001 and the target request
        // code.
        addToPlaylistButton.setOnClickListener(view1 -> {
            if(caller.equals("SinglePlaylistOfflineActivity")) {
                ((SinglePlaylistOfflineActivity)getActivity()).showAddToPlaylistDialog(track);
            }else{
                Intent intent= new Intent();
                intent.putExtra("addTrackToPlaylist",track);
                getTargetFragment().onActivityResult(getTargetRequestCode(), 10001,intent);
            }
            dismiss();
        });
        // Remove-from-playlist: the activity path calls removeTrack with false, while the fragment
        // path sends the track under "deletedTrack", the same key that file deletion uses below;
        // the success toast is shown without checking any outcome.
        deleteFromPlaylistButton.setOnClickListener(v -> {
            if(caller.equals("SinglePlaylistOfflineActivity")) {
                ((SinglePlaylistOfflineActivity)getActivity()).removeTrack(track,false);
            }else{
                Intent intent= new Intent();
                intent.putExtra("deletedTrack",track);
                getTargetFragment().onActivityResult(getTargetRequestCode(), 10001,intent);
            }
            AppUtils.showToast(getContext(),getString(R.string.successfully_deleted));
            dismiss();
        });

        deleteFileButton.setOnClickListener(view1 -> {
            // Passes track.quality128k() to AppUtils.deleteFile; only a true result notifies the
            // caller, through removeTrack with true or the "deletedTrack" extra, and a false
            // result shows the failure toast instead.
            if(AppUtils.deleteFile(track.quality128k())){
                if(caller.equals("SinglePlaylistOfflineActivity")) {
                    ((SinglePlaylistOfflineActivity)getActivity()).removeTrack(track,true);
                }else{
                    Intent intent= new Intent();
                    intent.putExtra("deletedTrack",track);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 10001,intent);
                }
                AppUtils.showToast(getContext(),getString(R.string.successfully_deleted));
            }else AppUtils.showToast(getContext(),getString(R.string.unfortunately_was_not_deleted));


            // The sheet closes whether deletion succeeded or not.
            dismiss();
        });

    }




}
