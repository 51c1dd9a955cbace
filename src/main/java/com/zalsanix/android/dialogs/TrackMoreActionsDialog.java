/*
 * Shows a full-screen bottom sheet with the current track's header and three player actions: sleep
 * timer, report and share. setupDialog inflates the layout, binds its views and sizes the sheet
 * container to the screen height. onCreateView then runs setupContent, which reads the track list
 * and index from the arguments, fills the header and wires the rows. The sleep timer and report
 * rows hand off to the hosting MusicPlayerActivity, so the sheet must be shown from that activity.
 */
package com.zalsanix.android.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.utils.AppUtils;

import java.util.List;

public class TrackMoreActionsDialog extends BottomSheetDialogFragment {

    SimpleDraweeView coverImage;
    AppCompatTextView nameText;
    AppCompatTextView artistNameText;
    TextView playCountText;
    TextView releaseDateText;
    TextView likeCountText;
    LinearLayout sleepTimerLayout;
    LinearLayout reportLayout;
    LinearLayout shareLayout;

    /**
     * Index into tracks of the track shown; defaults to 0.
     */
    private int currentTrackIndex;
    private List<TrackModel> tracks;

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View view = View.inflate(getContext(), R.layout.dialog_track_actions_more, null);

        dialog.setContentView(view);

        coverImage = view.findViewById(R.id.imgTrackCover);
        nameText = view.findViewById(R.id.txtTrackName);
        artistNameText = view.findViewById(R.id.txtTrackArtistName);
        playCountText = view.findViewById(R.id.txtCountPlay);
        releaseDateText = view.findViewById(R.id.txtCalendar);
        likeCountText = view.findViewById(R.id.txtCountLike);
        sleepTimerLayout = view.findViewById(R.id.llSleepTimer);
        reportLayout = view.findViewById(R.id.llReport);
        shareLayout = view.findViewById(R.id.llShare);

        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // The inflated view's parent is the sheet container inside a coordinator layout, so its
        // layout params are CoordinatorLayout ones.
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        layoutParams.getBehavior();
        View vg = (View) view.getParent();
        vg.setFitsSystemWindows(true);

        BottomSheetBehavior mBehavior = BottomSheetBehavior.from(vg);

        // Peek height and sheet height are both set to the full screen height
        view.measure(0, 0);
        // For example, a screen 1920 pixels tall gives a peek height and container height of 1920,
        // so the sheet opens at full height instead of partly collapsed.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenHeight = displaymetrics.heightPixels;
        mBehavior.setPeekHeight(screenHeight);
        layoutParams.height = screenHeight;
        vg.setLayoutParams(layoutParams);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Also asks the behaviour to expand once the sheet is shown, on top of the full peek
        // height set in setupDialog.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(android.support.design.R.id.design_bottom_sheet);
            //noinspection ConstantConditions
            BottomSheetBehavior.from((View) bottomSheet)
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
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

        // Arguments are read without a null check here, so the sheet must be shown with arguments
        // set.
        currentTrackIndex = getArguments().getInt("currentTrack", 0);
        tracks = getArguments().getParcelableArrayList("tracks");

        // The header is filled only for a non-empty list; otherwise it keeps the layout's
        // defaults.
        if (tracks != null && !tracks.isEmpty()) {
            AppUtils.loadResizedImage(coverImage, Uri.parse(tracks.get(currentTrackIndex).cover()), 300, 300);
            nameText.setText(tracks.get(currentTrackIndex).name());
            artistNameText.setText(tracks.get(currentTrackIndex).mainArtistName());
            playCountText.setText(AppUtils.humanReadableCount(tracks.get(currentTrackIndex).playCount()));
            if (!TextUtils.isEmpty(tracks.get(currentTrackIndex).releaseDate())) {
                releaseDateText.setText(String.valueOf(tracks.get(currentTrackIndex).releaseDate()));
            }
            likeCountText.setText(AppUtils.humanReadableCount(tracks.get(currentTrackIndex).likeCount()));
        }

        // Report and sleep timer each call a method on the host cast to MusicPlayerActivity, then
        // close this sheet.
        reportLayout.setOnClickListener(view -> {
            ((MusicPlayerActivity) getActivity()).showReportDialog();
            dismiss();
        });

        sleepTimerLayout.setOnClickListener(view -> {
            ((MusicPlayerActivity) getActivity()).showSleepTimerDialog();
            dismiss();
        });

        // The sheet is dismissed even when shareTrack sends nothing.
        shareLayout.setOnClickListener(view -> {
            shareTrack();
            dismiss();
        });

    }

    private void shareTrack() {
        // Shares only when the list is non-empty and both nameFa and mainArtistName of the current
        // track are non-empty; otherwise nothing is sent.
        if (tracks != null && !tracks.isEmpty() && !TextUtils.isEmpty(tracks.get(currentTrackIndex).nameFa()) && !TextUtils.isEmpty(tracks.get(currentTrackIndex).mainArtistName())) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                    getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_track, tracks.get(currentTrackIndex).nameFa(), tracks.get(currentTrackIndex).mainArtistName()));
            startActivity(Intent.createChooser(sharingIntent, "اشتراک از طریق"));
        }
    }

}
