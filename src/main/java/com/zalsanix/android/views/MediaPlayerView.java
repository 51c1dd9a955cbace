/*
 * A compact player bar that inflates its layout into itself and wires three click handlers. The
 * play/pause button drives PlayerBackgroundService, the volume button opens a bottom-sheet dialog,
 * and tapping the bar starts a full player activity. Callers push state in through setTrackModel,
 * setPlayPauseStatus and the playlist and album id setters, and the open-player handler later
 * reads that stored queue and those ids to build the activity's extras. Service calls are made
 * only when PlayerBackgroundService.getInstance() is non-null, so without a service instance the
 * views still update but playback is untouched.
 */
package com.zalsanix.android.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.musicplayer.MusicPlayerActivity;
import com.zalsanix.android.activities.musicplayeroffline.MusicPlayerOfflineActivity;
import com.zalsanix.android.dialogs.VolumeActionsDialog;
import com.zalsanix.android.model.TrackPage;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.services.PlayerBackgroundService;
import com.zalsanix.android.utils.AppUtils;

import java.util.ArrayList;

public class MediaPlayerView extends LinearLayout {

    private View playerView;
    private RelativeLayout playerLayout;
    private PlayAndPauseImageView playPauseButton;
    private ImageView volumeButton;
    private MarqueeTextView titleView;
    private SimpleDraweeView coverImage;
    /**
     * Last queue given to setTrackModel; its page value is used as the index of the current track
     * in its track list.
     */
    private TrackPage trackQueue;
    private int playlistId, albumId;

    private OnClickListener playPauseListener = new OnClickListener() {

        @Override
        public void onClick(View view) {
            // The button's flag is true while the play icon shows, matching setPlayPauseStatus, so
            // a tap here calls play and switches to the pause icon. The icon and flag change even
            // when no service instance exists.
            if (playPauseButton.isPlaying()) {
                if (PlayerBackgroundService.getInstance() != null)
                    PlayerBackgroundService.getInstance().play();
                playPauseButton.setImageResource(R.drawable.ic_pause);
                playPauseButton.setPlay(false);
            } else {
                if (PlayerBackgroundService.getInstance() != null)
                    PlayerBackgroundService.getInstance().pause();
                playPauseButton.setImageResource(R.drawable.ic_play);
                playPauseButton.setPlay(true);
            }
        }
    };


    private OnClickListener optionsListener = v -> {
        // The cast requires the view to sit in an AppCompatActivity; any other context throws
        // ClassCastException here.
        FragmentManager fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        VolumeActionsDialog modalBottomSheetFragment = new VolumeActionsDialog();
        modalBottomSheetFragment.show(fragmentManager, modalBottomSheetFragment.getTag());
    };


    private OnClickListener openPlayerListener = new OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent;
            if (trackQueue != null && trackQueue.getTracks() != null && !trackQueue.getTracks().isEmpty()) {
                // A current track whose release date is the string "offline" opens the offline
                // player. Any other value, an empty one, or an empty or missing queue opens the
                // regular player.
                if (!TextUtils.isEmpty(((TrackModel) trackQueue.getTracks().get(trackQueue.getPage())).releaseDate())) {
                    switch (((TrackModel) trackQueue.getTracks().get(trackQueue.getPage())).releaseDate()) {
                        case "offline": {
                            intent = new Intent(getContext(), MusicPlayerOfflineActivity.class);
                            break;
                        }
                        default:
                            intent = new Intent(getContext(), MusicPlayerActivity.class);
                    }
                } else {
                    intent = new Intent(getContext(), MusicPlayerActivity.class);
                }
            } else {
                intent = new Intent(getContext(), MusicPlayerActivity.class);
            }


            // With more than one track, the whole list goes with the current index and page.
            // Otherwise only the first track is sent, and none while the queue is still empty.
            if (trackQueue != null && trackQueue.getTracks() != null && trackQueue.getTracks().size() > 1) {
                // The full list is attached only when a service instance exists, while the index,
                // page and ids are added either way.
                if (PlayerBackgroundService.getInstance() != null)
                    intent.putParcelableArrayListExtra("tracks", (ArrayList<? extends Parcelable>) trackQueue.getTracks());
                intent.putExtra("currentTrack", trackQueue.getPage());
                intent.putExtra("currentPage", getCurrentPlaylistPage());
                intent.putExtra("hasNext", true);
                intent.putExtra("playlistId", playlistId);
                intent.putExtra("albumId", albumId);
            } else {
                intent.putExtra("currentTrack", 0);
                intent.putExtra("playlistId", playlistId);
                intent.putExtra("albumId", albumId);
                intent.putExtra("hasNext", false);
                if (trackQueue != null && trackQueue.getTracks() != null && !trackQueue.getTracks().isEmpty())
                    intent.putExtra("tracks", (Parcelable) trackQueue.getTracks().get(0));
            }
            MediaPlayerView.this.getContext().startActivity(intent);
        }
    };

    public MediaPlayerView(Context context) {
        super(context);
        initView(context);
    }

    public MediaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MediaPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called by every constructor. Inflation must come first because the listeners are attached to
     * views looked up in the inflated layout.
     */
    public void initView(Context context) {
        inflateLayout(context);
        addView(playerView);
        playPauseButton.setOnClickListener(playPauseListener);
        volumeButton.setOnClickListener(optionsListener);
        playerLayout.setOnClickListener(openPlayerListener);
    }

    /**
     * 2001 shows the pause icon and 2002 the play icon; any other value is ignored. The button's
     * playing flag is kept in step with the icon.
     */
    public void setPlayPauseStatus(int status) {
        if (status == 2001) {
            playPauseButton.setImageResource(R.drawable.ic_pause);
            playPauseButton.setPlay(false);
        } else if (status == 2002) {
            playPauseButton.setImageResource(R.drawable.ic_play);
            playPauseButton.setPlay(true);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setTrackModel(TrackPage trackPage) {
        // A null page is ignored and keeps the previous queue. The queue is stored even when the
        // title is left alone, so the open-player handler still sees it.
        if (trackPage != null) {
            this.trackQueue = trackPage;
            int index = trackQueue.getPage();
            // The title, built as mainArtistName + " - " + name, is rewritten only with a service
            // instance, an in-range index and text that differs from what is shown. Repeated calls
            // with the same track therefore do not reload the blurred cover.
            if (PlayerBackgroundService.getInstance() != null && index < trackQueue.getTracks().size()
                    && !titleView.getText().equals(((TrackModel) trackQueue.getTracks().get(index)).mainArtistName() + " - "
                    + ((TrackModel) trackQueue.getTracks().get(index)).name())) {
                titleView.setText(((TrackModel) trackQueue.getTracks().get(index)).mainArtistName()
                        + " - " + ((TrackModel) trackQueue.getTracks().get(index)).name());
                // An empty cover string leaves the previous image in place.
                if (!TextUtils.isEmpty(((TrackModel) trackQueue.getTracks().get(index)).cover())) {
                    AppUtils.loadBlurredImage(getContext(), coverImage, ((TrackModel) trackQueue.getTracks().get(index)).cover());
                }

            }
        }
    }


    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // attachToRoot is false so the view comes back unattached; initView then adds it as
            // this layout's child.
            playerView = inflater.inflate(R.layout.layout_music_player, this, false);
            playerLayout = (RelativeLayout) playerView.findViewById(R.id.rlPlayer);
            playPauseButton = (PlayAndPauseImageView) playerView.findViewById(R.id.imgPlayerPlay);
            volumeButton = (ImageView) playerView.findViewById(R.id.imgPlayerVolume);
            titleView = (MarqueeTextView) playerView.findViewById(R.id.txtPlayerTitle);
            coverImage = (SimpleDraweeView) playerView.findViewById(R.id.imgSongCover);
        }


    }

    public void show() {
        // GONE, unlike INVISIBLE, also frees the space the bar took in its parent's layout.
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public int getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    /**
     * Integer division of the track count by 15, with 0 turned into 1. For example, 31 tracks give
     * 2 and 10 tracks give 1, and with no service instance the result is also 1.
     */
    private int getCurrentPlaylistPage() {
        int page = 0;
        if (PlayerBackgroundService.getInstance() != null)
            page = trackQueue.getTracks().size() / 15;
        return page == 0 ? 1 : page;
    }
}
