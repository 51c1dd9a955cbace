/*
 * Wraps one ExoPlayer that plays a single progressive URL at a time through the caching data
 * source and the custom load control. It translates player callbacks into PlayerEventListener
 * calls. Its own playing and ended flags are set both by its methods and by those callbacks, so
 * isPlaying and isEnded follow them rather than the player. setListener must come before resume or
 * pause, which call the listener without a null check.
 */
package com.zalsanix.android.player;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

public class PlayerManager {

    private SimpleExoPlayer exoPlayer;
    private Context context;
    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes; a later setCacheSize cannot change the limit once the
     * shared cache has been created.
     */
    private long cacheSize = 100 * 1024 * 1024;
    /**
     * Holds a window index, not a time; the error handler seeks back to the start of that window.
     */
    private int lastPosition;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private PlayerEventListener listener;
    private boolean ended;
    private boolean playing;
    private LoadControl loadControl = new BufferLoadControl();

    public PlayerManager(Context context) {
        if (exoPlayer == null) {
            exoPlayer = new SimpleExoPlayer.Builder(context).setLoadControl(loadControl).build();
        }
        exoPlayer.addListener(new Player.EventListener() {

            @Override
            public void onLoadingChanged(boolean isLoading) {
                if (listener != null) {
                    listener.onLoadStarted(null, 0, 0, null, 0, null, 0L, 0L, 0L, 0L, 0L);
                }
                playing = getPlayer().getPlayWhenReady();
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == 2 && listener != null) {
                    listener.onPaused();
                }
                if (playbackState == 3 && playWhenReady && listener != null) {
                    listener.onPlaying();
                }
                if (playbackState == 4 && listener != null) {
                    ended = true;
                    listener.onEnded();
                }

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                if (listener != null) {
                    listener.onError(error);
                }

                playing = false;
                // Seeks to 0 ms inside window lastPosition, the window current at the last track
                // change.
                getPlayer().seekTo(lastPosition, 0L);
                Log.i("player", "onPlayerError");
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {
                if (listener != null) {
                    listener.onSeekProcessed();
                }
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

                // Listeners hear of track changes only when trackGroups.length is 0. lastPosition is
                // updated either way.
                if (listener != null && trackGroups != null && trackGroups.length == 0) {
                    listener.onTracksChanged(trackGroups, trackSelections);
                }
                lastPosition = getPlayer().getCurrentWindowIndex();
            }
        });
        this.context = context;
    }

    public void seekTo(int seconds) {
        if (exoPlayer != null) {
            // Negative values are ignored; any other seek also resumes playback. Seconds are
            // turned into milliseconds.
            if (seconds >= 0) {
                exoPlayer.setPlayWhenReady(true);
                exoPlayer.seekTo(seconds * 1000);
            }
        }
    }

    public void play(String url) {
        ended = false;
        // Preparing a new source replaces whatever was loaded before; getPlayer builds a fresh
        // player if release ran.
        MediaSource mediaSource = createMediaSource(url);
        getPlayer().prepare(mediaSource);
        exoPlayer.setPlayWhenReady(true);
    }

    public SimpleExoPlayer getPlayer() {
        if (exoPlayer != null) {
            return exoPlayer;
        }
        exoPlayer = new SimpleExoPlayer.Builder(context).setLoadControl(loadControl).build();
        return exoPlayer;
    }

    private MediaSource createMediaSource(String fileUrl) {
        // Each source gets a new factory; every cache file holds at most 10 × 1024 × 1024 =
        // 10,485,760 bytes.
        return new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(new CacheDataSourceFactory(context, cacheSize, (long) (10 * 1024 * 1024)))
                .createMediaSource(MediaItem.fromUri(Uri.parse(fileUrl)));
    }

    public long getDuration() {
        if (exoPlayer != null) {
            // Milliseconds here, while getPosition returns whole seconds truncated, so 90,999 ms
            // reads as 90.
            return exoPlayer.getDuration();
        } else {
            return 0;
        }
    }

    public int getPosition() {
        if (exoPlayer != null) {
            return (int) (exoPlayer.getCurrentPosition() / 1000);
        } else {
            return 0;
        }
    }

    public void resume() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
            playing = true;
            // Resume reports 2001 and pause reports 2002 to the listener.
            listener.onBufferingChanged(2001);
        }
    }

    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            listener.onBufferingChanged(2002);
            playing = false;
        }
    }

    public void stop() {
        if (exoPlayer != null) {
            exoPlayer.stop();
            ended = true;
            playing = false;
            lastPosition = 0;
            // After dispose the composite cannot be reused; anything added later is disposed at
            // once. The player itself stays and can be prepared again by play.
            disposables.clear();
            disposables.dispose();
        }
    }

    public void release() {
        if (exoPlayer != null) {
            exoPlayer.release();
            // Nulling the field makes the guarded methods no-ops and lets getPlayer build a new
            // player.
            exoPlayer = null;
        }
    }

    public boolean isPlaying() {
        return exoPlayer != null && playing;
    }

    public boolean isEnded() {
        return exoPlayer != null && ended;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setListener(PlayerEventListener listener) {
        this.listener = listener;
    }

    public void setVolume(float v) {
        // Dereferences the player directly, so it needs a player that has not been released.
        exoPlayer.setVolume(v);
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }
}
