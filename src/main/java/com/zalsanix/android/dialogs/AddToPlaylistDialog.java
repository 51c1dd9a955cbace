/*
 * Shows a bottom sheet where the user either puts one track into an existing playlist or names a
 * new playlist for it. The dialog arguments supply the track, the existing playlists, a playlist
 * limit, a login flag and a caller string. The caller string decides which host activity method
 * receives the result; any other value sends an Intent to the target fragment's onActivityResult
 * with result code 10002. setupDialog binds the views, and onCreateView creates the disposable
 * container and runs initViews, which reads the arguments and wires up the list and the
 * new-playlist form.
 */
package com.zalsanix.android.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.activities.musicplayeroffline.MusicPlayerOfflineActivity;
import com.zalsanix.android.activities.musicplayeroffline.OfflinePlaylistsAdapter;
import com.zalsanix.android.activities.singlealbum.SingleAlbumActivity;
import com.zalsanix.android.activities.singlefollowings.SingleFollowingsActivity;
import com.zalsanix.android.activities.singleplaylist.SinglePlaylistActivity;
import com.zalsanix.android.activities.singleplaylistoffline.SinglePlaylistOfflineActivity;
import com.zalsanix.android.activities.singleplaylistonline.SinglePlaylistOnlineActivity;
import com.zalsanix.android.activities.singlepromotion.SinglePromotionActivity;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.diff.PlaylistTableDiffCallback;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.viewholders.ownplaylists.OwnPlaylistsViewHolderFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for adding a track to an existing playlist or to a newly created one.
 */
public class AddToPlaylistDialog extends BottomSheetDialogFragment {

    RecyclerView playlistsView;

    /**
     * The form holding the name input and the confirm and cancel buttons. It is shown in place of
     * createPlaylistLayout.
     */
    RelativeLayout newPlaylistLayout;

    /**
     * A tappable row that opens the new-playlist form. It and newPlaylistLayout are swapped so
     * that only one of them is visible at a time.
     */
    LinearLayout createPlaylistLayout;

    AppCompatEditText playlistNameInput;

    AppCompatImageView confirmButton, cancelButton;

    /**
     * Holds the playlist click subscription. It is created in onCreateView before initViews
     * subscribes into it.
     */
    private CompositeDisposable disposables;

    /**
     * How many playlists may exist before creating another requires login. It is 0 when the
     * argument is missing, which routes every creation through the login check.
     */
    private int allowedPlaylistsCount;

    private boolean isLoggedIn;

    private TrackModel track;

    /**
     * Read from the "whoIs" argument and compared with fixed activity names to choose which host
     * method is called.
     */
    private String caller;

    /**
     * Never null after initViews, because an absent argument becomes an empty list.
     */
    private List<PlaylistTableModel> playlists;

    private OfflinePlaylistsAdapter adapter;

    /**
     * Inflates the layout into the dialog and binds the view fields, which initViews later uses.
     * It also clears the background of the content's parent container to transparent.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_add_to_playlist, null);
        dialog.setContentView(contentView);

        playlistsView = contentView.findViewById(R.id.rvPlaylists);
        newPlaylistLayout = contentView.findViewById(R.id.rlNewPlaylist);
        createPlaylistLayout = contentView.findViewById(R.id.llCreatePlaylist);
        playlistNameInput = contentView.findViewById(R.id.edtPlaylistName);
        confirmButton = contentView.findViewById(R.id.imgConfirm);
        cancelButton = contentView.findViewById(R.id.imgCancel);
        View parent = (View) contentView.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Open the bottom sheet fully expanded
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            // The sheet is found by the design library's bottom sheet id; if it is absent, the
            // sheet keeps its default state.
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });
        return dialog;
    }

    /**
     * On create view.
     *
     * @param inflater           the inflater
     * @param container          the container
     * @param savedInstanceState the saved instance state
     * @return the view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The dialog's content comes from setupDialog; this override only adds the setup that
        // follows.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Must exist before initViews, because setupPlaylists adds its click subscription to this
        // container.
        disposables = new CompositeDisposable();
        initViews();
        return v;
    }

    /**
     * Reads the dialog arguments and wires up the playlist list and the new playlist controls.
     */
    public void initViews() {
        // With no arguments, the defaults stay: limit 0, not logged in, and a null track and
        // caller.
        if (getArguments() != null) {
            allowedPlaylistsCount = getArguments().getInt("allowedPlaylistsCount", 0);
            isLoggedIn = getArguments().getBoolean("isLogin", false);
            track = getArguments().getParcelable("track");
            caller = getArguments().getString("whoIs");
            playlists = getArguments().getParcelableArrayList("playlists");
        }
        if (playlists == null)
            playlists = new ArrayList<>();

        setupPlaylists();


        createPlaylistLayout.setOnClickListener(v -> showNewPlaylistForm());
        cancelButton.setOnClickListener(v -> hideNewPlaylistForm());
        // A name must be non-empty and at least 3 characters once trimmed. For example, "  ab "
        // trims to "ab" with length 2 and gets the less_character error, while "Rock" passes.
        confirmButton.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(playlistNameInput.getText().toString()) &&
                    playlistNameInput.getText().toString().trim().length() >= 3) {
                // Below the limit anyone may create a playlist, so with 3 playlists and a limit of
                // 5 the playlist is created. At or above the limit, only logged-in users may.
                if (playlists.size() < allowedPlaylistsCount) {
                    // Each known caller receives the untrimmed name. The cast needs the host
                    // activity to be exactly that type, so the caller string must match the real
                    // host.
                    if (caller.equals("MusicPlayerOfflineActivity")) {
                        ((MusicPlayerOfflineActivity) getActivity()).createPlaylist(track, playlistNameInput.getText().toString());
                    } else if (caller.equals("SinglePlaylistOfflineActivity")) {
                        ((SinglePlaylistOfflineActivity) getActivity()).createPlaylistWithTrack(track, playlistNameInput.getText().toString());
                    } else if (caller.equals("MusicPlayerActivity")) {
                        ((MusicPlayerActivity) getActivity()).createPlaylistWithTrack(track, playlistNameInput.getText().toString());
                    } else if (caller.equals("SinglePlaylistOnlineActivity")) {
                        ((SinglePlaylistOnlineActivity) getActivity()).createPlaylistWithTrack(track, playlistNameInput.getText().toString());
                    } else if (caller.equals("SingleAlbumActivity")) {
                        ((SingleAlbumActivity) getActivity()).createPlaylistWithTrack(track, playlistNameInput.getText().toString());
                    } else if (caller.equals("SingleFollowingsActivity")) {
                        ((SingleFollowingsActivity) getActivity()).createPlaylistWithTrack(track, playlistNameInput.getText().toString());
                    } else if (caller.equals("SinglePlaylistActivity")) {
                        ((SinglePlaylistActivity) getActivity()).createPlaylistWithTrack(track, playlistNameInput.getText().toString());
                    } else if (caller.equals("SinglePromotionActivity")) {
                        ((SinglePromotionActivity) getActivity()).createPlaylistWithTrack(track, playlistNameInput.getText().toString());
                    } else {
                        // For an unknown caller, the track and name go back to the target fragment
                        // as an Intent with result code 10002, using the request code set on this
                        // dialog.
                        Intent intent = new Intent();
                        intent.putExtra("createPlaylist", track);
                        intent.putExtra("name", playlistNameInput.getText().toString());
                        getTargetFragment().onActivityResult(getTargetRequestCode(), 10002, intent);
                    }

                } else {
                    // The limit only stops users who are not logged in; logged-in users go through
                    // the same dispatch as below the limit.
                    if (isLoggedIn) {
                        if (caller.equals("MusicPlayerOfflineActivity")) {
                            ((MusicPlayerOfflineActivity) getActivity()).createPlaylist(track, playlistNameInput.getText().toString());
                        } else if (caller.equals("SinglePlaylistOfflineActivity")) {
                            ((SinglePlaylistOfflineActivity) getActivity()).createPlaylistWithTrack(track, playlistNameInput.getText().toString());
                        } else if (caller.equals("MusicPlayerActivity")) {
                            ((MusicPlayerActivity) getActivity()).createPlaylistWithTrack(track, playlistNameInput.getText().toString());
                        } else if (caller.equals("SinglePlaylistOnlineActivity")) {
                            ((SinglePlaylistOnlineActivity) getActivity()).createPlaylistWithTrack(track, playlistNameInput.getText().toString());
                        } else if (caller.equals("SingleAlbumActivity")) {
                            ((SingleAlbumActivity) getActivity()).createPlaylistWithTrack(track, playlistNameInput.getText().toString());
                        } else if (caller.equals("SingleFollowingsActivity")) {
                            ((SingleFollowingsActivity) getActivity()).createPlaylistWithTrack(track, playlistNameInput.getText().toString());
                        } else if (caller.equals("SinglePlaylistActivity")) {
                            ((SinglePlaylistActivity) getActivity()).createPlaylistWithTrack(track, playlistNameInput.getText().toString());
                        } else if (caller.equals("SinglePromotionActivity")) {
                            ((SinglePromotionActivity) getActivity()).createPlaylistWithTrack(track, playlistNameInput.getText().toString());
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("createPlaylist", track);
                            intent.putExtra("name", playlistNameInput.getText().toString());
                            getTargetFragment().onActivityResult(getTargetRequestCode(), 10002, intent);
                        }
                    } else {
                        // A user who is not logged in and has reached the limit sees a toast, the
                        // sheet closes and the login screen opens. No playlist is created.
                        AppUtils.showToast(getContext(), getString(R.string.create_more_playlist_need_login));
                        dismiss();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    }
                }
                // Closes the sheet after any accepted name, whichever branch ran.
                dismiss();
            } else {
                // The error shown depends on which check failed: an empty name is checked first,
                // then a trimmed name shorter than 3 characters.
                if (TextUtils.isEmpty(playlistNameInput.getText().toString()))
                    playlistNameInput.setError(getString(R.string.insert_name));
                else if (playlistNameInput.getText().toString().trim().length() < 3)
                    playlistNameInput.setError(getString(R.string.less_character));
                else
                    playlistNameInput.setError(getString(R.string.unauthorized_character));
            }

        });
    }

    /**
     * Builds the vertical playlist list and subscribes to its clicks. A click with action 0 adds
     * the track to the playlist at the clicked position, using the same caller dispatch as
     * playlist creation, and then closes the sheet.
     */
    private void setupPlaylists() {
        LinearLayoutManager llManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        adapter = new OfflinePlaylistsAdapter(new PlaylistTableDiffCallback(), new OwnPlaylistsViewHolderFactory());

        playlistsView.setNestedScrollingEnabled(false);
        playlistsView.setLayoutManager(llManager);
        // Keeps up to 50 off-screen item views cached before they are recycled.
        playlistsView.setItemViewCacheSize(50);
        playlistsView.setDrawingCacheEnabled(false);
        playlistsView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        playlistsView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Converts 16dp to pixels for this screen; at density 2.0, for example, this is 32px.
            final int spacing = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16,
                    getResources().getDisplayMetrics()
            );

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the first item gets a top gap, equal to half the spacing: 8dp, or 16px at
                // density 2.0.
                if (parent.getChildAdapterPosition(view) == 0)
                    outRect.top = spacing / 2;
            }
        });
        playlistsView.setAdapter(adapter);
        // An empty list is not submitted, so the adapter then shows no items.
        if (playlists != null && !playlists.isEmpty())
            adapter.submitList(playlists);

        // hide() exposes the subject only as an Observable, so this code can read its events but
        // cannot push events into it.
        Disposable clickListener = adapter.getClickSubject().hide().subscribe((s) -> {
            // Clicks with any other action code are ignored and leave the sheet open.
            if (s.getAction() == 0) {
                // Passes the clicked adapter position, not the playlist object, along with the
                // track.
                if (caller.equals("MusicPlayerOfflineActivity")) {
                    ((MusicPlayerOfflineActivity) getActivity()).addTrackToPlaylist(s.getPosition(), track);
                } else if (caller.equals("SinglePlaylistOfflineActivity")) {
                    ((SinglePlaylistOfflineActivity) getActivity()).addTrackToPlaylist(s.getPosition(), track);
                } else if (caller.equals("MusicPlayerActivity")) {
                    ((MusicPlayerActivity) getActivity()).addTrackToPlaylist(s.getPosition(), track);
                } else if (caller.equals("SinglePlaylistOnlineActivity")) {
                    ((SinglePlaylistOnlineActivity) getActivity()).addTrackToPlaylist(s.getPosition(), track);
                } else if (caller.equals("SingleAlbumActivity")) {
                    ((SingleAlbumActivity) getActivity()).addTrackToPlaylist(s.getPosition(), track);
                } else if (caller.equals("SingleFollowingsActivity")) {
                    ((SingleFollowingsActivity) getActivity()).addTrackToPlaylist(s.getPosition(), track);
                } else if (caller.equals("SinglePlaylistActivity")) {
                    ((SinglePlaylistActivity) getActivity()).addTrackToPlaylist(s.getPosition(), track);
                } else if (caller.equals("SinglePromotionActivity")) {
                    ((SinglePromotionActivity) getActivity()).addTrackToPlaylist(s.getPosition(), track);
                } else {
                    // The fallback for unknown callers also uses result code 10002, but carries
                    // addTrackToPlaylist and position extras in place of createPlaylist and name.
                    Intent intent = new Intent();
                    intent.putExtra("addTrackToPlaylist", track);
                    intent.putExtra("position", s.getPosition());
                    getTargetFragment().onActivityResult(getTargetRequestCode(), 10002, intent);
                }

                dismiss();
            }
        }, t -> {
            // Errors from the click stream are only logged, and after an error the subscription
            // ends, so later clicks are no longer handled.
            timber.log.Timber.e(t, "sending track list action failed");
        });
        // Added to the container so the subscription can be disposed along with it.
        disposables.add(clickListener);
    }

    /**
     * Brings back the create row; whatever name was typed stays until the form is shown again.
     */
    private void hideNewPlaylistForm() {
        newPlaylistLayout.setVisibility(View.GONE);
        createPlaylistLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the create row for the form and clears any name left from before.
     */
    private void showNewPlaylistForm() {
        newPlaylistLayout.setVisibility(View.VISIBLE);
        createPlaylistLayout.setVisibility(View.GONE);
        playlistNameInput.getText().clear();
    }


}
