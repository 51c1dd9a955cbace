/*
 * Shows a bottom sheet of actions for one track, picked by index out of a list passed in the
 * fragment arguments, and turns each tapped action into navigation or a callback. setupDialog
 * inflates the sheet and binds its views, onCreateDialog expands the sheet once it is shown, and
 * onCreateView then calls setupContent. setupContent reads the arguments, fills the header and
 * attaches one click listener per action. The caller name, playlist, album, trend and promotion
 * values it reads are shared by every listener. They decide which extras the player gets, whether
 * the remove row is shown, and where an add-to-playlist request goes.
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
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.activities.singlealbum.SingleAlbumActivity;
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.activities.singlefollowings.SingleFollowingsActivity;
import com.zalsanix.android.activities.singleplaylist.SinglePlaylistActivity;
import com.zalsanix.android.activities.singleplaylistonline.SinglePlaylistOnlineActivity;
import com.zalsanix.android.activities.singlepromotion.SinglePromotionActivity;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TrackActionsDialog extends BottomSheetDialogFragment {

    SimpleDraweeView coverImage;
    AppCompatTextView nameText;
    AppCompatTextView artistNameText;
    TextView playCountText;
    TextView releaseDateText;
    TextView likeCountText;
    LinearLayout playTrackLayout;
    LinearLayout playTrackListLayout;
    LinearLayout artistPageLayout;
    LinearLayout addToPlaylistLayout;
    LinearLayout removeFromPlaylistLayout;
    LinearLayout shareLayout;

    /**
     * Position within tracks of the track this sheet describes; every header field and listener
     * reads tracks at this index.
     */
    private int currentTrackIndex;
    private int playlistId;
    private int albumId;
    private List<TrackModel> tracks;
    /**
     * Name of the screen that opened the sheet. It is compared against fixed activity class names
     * and falls back to the empty string when the argument is absent.
     */
    private String callerName;
    private String trendSort;
    private String trendType;
    private String promotionType;
    private String albumName;
    private int promotionId;

    /**
     * Runs while the dialog is being built, before onCreateView, so the view fields are bound by
     * the time setupContent uses them. The sheet container's background is then made transparent
     * so only the inflated layout's own background shows.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View view = View.inflate(getContext(), R.layout.dialog_track_actions, null);

        // After this call the inflated view sits inside the sheet container, which is why its
        // parent can be recoloured below.
        dialog.setContentView(view);

        coverImage = view.findViewById(R.id.imgTrackCover);
        nameText = view.findViewById(R.id.txtTrackName);
        artistNameText = view.findViewById(R.id.txtTrackArtistName);
        playCountText = view.findViewById(R.id.txtCountPlay);
        releaseDateText = view.findViewById(R.id.txtCalendar);
        likeCountText = view.findViewById(R.id.txtCountLike);
        playTrackLayout = view.findViewById(R.id.llPlayTrack);
        playTrackListLayout = view.findViewById(R.id.llPlayTrackList);
        artistPageLayout = view.findViewById(R.id.llArtistPage);
        addToPlaylistLayout = view.findViewById(R.id.llAddToPlaylist);
        removeFromPlaylistLayout = view.findViewById(R.id.llRemoveFromPlaylist);
        shareLayout = view.findViewById(R.id.llShare);

        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Forces the sheet to open fully expanded instead of at its collapsed peek height; the
        // container is found by the design library's bottom sheet id.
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

        // The base Fragment implementation returns no view; the dialog content was already set in
        // setupDialog, so this override exists only to run setupContent.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setupContent();

        return view;
    }

    public void setupContent() {

        // Each key falls back to 0 or the empty string when absent.
        if (getArguments() != null) {
            currentTrackIndex = getArguments().getInt("currentTrack", 0);
            playlistId = getArguments().getInt("playlistId", 0);
            albumId = getArguments().getInt("albumId", 0);
            callerName = getArguments().getString("whoIs", "");
            albumName = getArguments().getString("albumName", "");
            trendSort = getArguments().getString("trendSort", "");
            trendType = getArguments().getString("trendType", "");
            promotionType = getArguments().getString("promotionType", "");
            promotionId = getArguments().getInt("promotionId", 0);
            tracks = getArguments().getParcelableArrayList("tracks");
        }

        // The remove row is offered only when the online playlist screen opened the sheet; any
        // other caller name, or an empty one, hides it.
        if (!TextUtils.isEmpty(callerName)) {
            if (callerName.equals("SinglePlaylistOnlineActivity")) {
                removeFromPlaylistLayout.setVisibility(View.VISIBLE);
            } else {
                removeFromPlaylistLayout.setVisibility(View.GONE);
            }
        } else {
            removeFromPlaylistLayout.setVisibility(View.GONE);
        }

        // The cover is requested at 300 by 300 pixels through AppUtils.
        AppUtils.loadResizedImage(coverImage, Uri.parse(tracks.get(currentTrackIndex).cover()), 300, 300);
        nameText.setText(tracks.get(currentTrackIndex).name());
        artistNameText.setText(tracks.get(currentTrackIndex).mainArtistName());
        playCountText.setText(AppUtils.humanReadableCount(tracks.get(currentTrackIndex).playCount()));
        // An empty release date leaves the text view as the layout set it.
        if (!TextUtils.isEmpty(tracks.get(currentTrackIndex).releaseDate())) {
            releaseDateText.setText(String.valueOf(tracks.get(currentTrackIndex).releaseDate()));
        }
        likeCountText.setText(AppUtils.humanReadableCount(tracks.get(currentTrackIndex).likeCount()));

        // Plays only the chosen track: the player gets index 0 and a single TrackModel under the
        // tracks key, not the whole list.
        playTrackLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), MusicPlayerActivity.class);
            intent.putExtra("currentTrack", 0);
            intent.putExtra("playlistId", playlistId);
            intent.putExtra("albumId", albumId);
            if (!TextUtils.isEmpty(albumName)) {
                intent.putExtra("albumName", albumName);
            }
            // hasNext is false only for the online playlist caller and true for every other
            // caller.
            if (callerName.equals("SinglePlaylistOnlineActivity")) {
                intent.putExtra("hasNext", false);
            } else {
                intent.putExtra("hasNext", true);
            }
            // Trend extras take precedence. Promotion extras are sent only when no trend type is
            // set, the promotion type is non-empty and its id is non-zero. For example, a set
            // trendType plus promotionId 7 sends only the trend pair.
            if (!TextUtils.isEmpty(trendType)) {
                intent.putExtra("trendSort", trendSort);
                intent.putExtra("trendType", trendType);
            } else if (!TextUtils.isEmpty(promotionType) && promotionId != 0) {
                intent.putExtra("promotionType", promotionType);
                intent.putExtra("promotionId", promotionId);
            }
            intent.putExtra("tracks", tracks.get(currentTrackIndex));
            startActivity(intent);
            dismiss();
        });

        // When the list holds more than one track, plays the whole list from the chosen track; for
        // example, 5 tracks with index 3 send currentTrack 3 and all 5 tracks. With a single
        // track, it sends the same extras as the play-one action.
        playTrackListLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), MusicPlayerActivity.class);
            if (tracks.size() > 1) {
                intent.putExtra("currentTrack", currentTrackIndex);
                intent.putExtra("playlistId", playlistId);
                intent.putExtra("albumId", albumId);
                if (!TextUtils.isEmpty(trendType)) {
                    intent.putExtra("trendSort", trendSort);
                    intent.putExtra("trendType", trendType);
                } else if (!TextUtils.isEmpty(promotionType) && promotionId != 0) {
                    intent.putExtra("promotionType", promotionType);
                    intent.putExtra("promotionId", promotionId);
                }
                if (callerName.equals("SinglePlaylistOnlineActivity")) {
                    intent.putExtra("hasNext", false);
                } else {
                    intent.putExtra("hasNext", true);
                }
                if (!TextUtils.isEmpty(albumName)) {
                    intent.putExtra("albumName", albumName);
                }
                // getParcelableArrayList yields an ArrayList, so this cast holds. The receiver
                // finds a list under tracks here, but a single TrackModel in the else branch.
                intent.putParcelableArrayListExtra("tracks", (ArrayList<TrackModel>) tracks);
            } else {
                intent.putExtra("currentTrack", 0);
                intent.putExtra("playlistId", playlistId);
                intent.putExtra("albumId", albumId);
                if (!TextUtils.isEmpty(trendType)) {
                    intent.putExtra("trendSort", trendSort);
                    intent.putExtra("trendType", trendType);
                } else if (!TextUtils.isEmpty(promotionType) && promotionId != 0) {
                    intent.putExtra("promotionType", promotionType);
                    intent.putExtra("promotionId", promotionId);
                }
                if (callerName.equals("SinglePlaylistOnlineActivity")) {
                    intent.putExtra("hasNext", false);
                } else {
                    intent.putExtra("hasNext", true);
                }
                if (!TextUtils.isEmpty(albumName)) {
                    intent.putExtra("albumName", albumName);
                }
                intent.putExtra("tracks", tracks.get(currentTrackIndex));
            }
            startActivity(intent);
            dismiss();
        });

        // Opens the artist screen keyed by the track's mainArtist value and passes the current
        // playlist and album ids along.
        artistPageLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), SingleArtistActivity.class);
            intent.putExtra("artistId", tracks.get(currentTrackIndex).mainArtist());
            intent.putExtra("playlistId", playlistId);
            intent.putExtra("albumId", albumId);
            startActivity(intent);
            dismiss();
        });

        shareLayout.setOnClickListener(view -> {
            shareTrack();
            dismiss();
        });

        // Routes the add request to the host activity that callerName matches by casting
        // getActivity(), so callerName must name the real host. For any other caller, the track
        // goes back through the target fragment's onActivityResult with result code 10001 under
        // addTrackToPlaylist. That path needs a target fragment set by whoever showed the sheet.
        addToPlaylistLayout.setOnClickListener(view -> {

            if (callerName.equals("SinglePlaylistOnlineActivity")) {
                ((SinglePlaylistOnlineActivity) getActivity()).addToPlaylist(tracks.get(currentTrackIndex));
            } else if (callerName.equals("SingleAlbumActivity")) {
                ((SingleAlbumActivity) getActivity()).addToPlaylist(tracks.get(currentTrackIndex));
            } else if (callerName.equals("SingleFollowingsActivity")) {
                ((SingleFollowingsActivity) getActivity()).addToPlaylist(tracks.get(currentTrackIndex));
            } else if (callerName.equals("SinglePlaylistActivity")) {
                ((SinglePlaylistActivity) getActivity()).addToPlaylist(tracks.get(currentTrackIndex));
            } else if (callerName.equals("SinglePromotionActivity")) {
                ((SinglePromotionActivity) getActivity()).addToPlaylist(tracks.get(currentTrackIndex));
            } else {
                Intent intent = new Intent();
                intent.putExtra("addTrackToPlaylist", tracks.get(currentTrackIndex));
                getTargetFragment().onActivityResult(getTargetRequestCode(), 10001, intent);
            }

            dismiss();
        });

        // The row is visible only for the online playlist caller. The same check guards the cast,
        // and for any other caller the sheet stays open.
        removeFromPlaylistLayout.setOnClickListener(view -> {
            if (callerName.equals("SinglePlaylistOnlineActivity")) {
                ((SinglePlaylistOnlineActivity) getActivity()).removeFromPlaylist(tracks.get(currentTrackIndex), false);
                dismiss();
            }
        });

    }

    /**
     * Formats the track's nameFa and main artist name with the share_track string and offers the
     * text in a system chooser, with the app name as subject.
     */
    private void shareTrack() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_track, tracks.get(currentTrackIndex).nameFa(), tracks.get(currentTrackIndex).mainArtistName()));
        startActivity(Intent.createChooser(sharingIntent, "اشتراک از طریق"));
    }

}
