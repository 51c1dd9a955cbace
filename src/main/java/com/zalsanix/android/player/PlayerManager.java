package com.zalsanix.android.player;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.d_2;
import com.google.android.exoplayer2.l;
import com.google.android.exoplayer2.q;
import com.google.android.exoplayer2.r;
import com.google.android.exoplayer2.source.k;
import com.google.android.exoplayer2.source.t;
import com.google.android.exoplayer2.y;
import com.google.android.exoplayer2.z;

/**
 * Wraps one ExoPlayer built with BufferLoadControl. resume() and pause() call the listener without
 * a null check, so setListener must come first.
 */
public class PlayerManager {

    private y exoPlayer;
    private Context context;
    private long cacheSize = 100 * 1024 * 1024;
    private int lastPosition;
    private io.reactivex.b.a_2 disposables = new io.reactivex.b.a_2();
    private PlayerEventListener listener;
    private boolean ended;
    private boolean playing;
    private l loadControl = new BufferLoadControl();

    public PlayerManager(Context context) {
        // exoPlayer is always null at this point, so a player is always created here.
        if (exoPlayer == null) {
            exoPlayer = com.google.android.exoplayer2.f.a(
                    new d_2(context), new com.google.android.exoplayer2.c.b_2(), loadControl
            );
        }
        exoPlayer.a(new r.a_2() {

            @Override
            public void a(boolean isLoading) {
                if (listener != null) {
                    listener.onLoadStarted(null, 0, 0, null, 0, null, 0L, 0L, 0L, 0L, 0L);
                }
                playing = true;
            }

            @Override
            public void a(boolean playWhenReady, int playbackState) {
                if (playbackState == 2 && listener != null) {
                    listener.onPaused();
                }
                if (playbackState == 3 && listener != null) {
                    listener.onPlaying();
                }
                if (playbackState == 4 && listener != null) {
                    ended = true;
                    listener.onEnded();
                }

            }

            @Override
            public void a(ExoPlaybackException error) {
                if (listener != null) {
                    listener.onError(error);
                }

                playing = false;
                getPlayer().a(lastPosition, 0L);
                Log.i("player", "onPlayerError");
            }

            @Override
            public void a_(int reason) {

            }

            @Override
            public void a(z timeline, Object manifest, int reason) {

            }

            @Override
            public void a(q playbackParameters) {

            }

            @Override
            public void a() {
                if (listener != null) {
                    listener.onSeekProcessed();
                }
            }

            @Override
            public void a(t trackGroups, com.google.android.exoplayer2.c.f trackSelections) {

                // Listeners hear of track changes only when trackGroups.b is 0. lastPosition is
                // updated either way.
                if (listener != null && trackGroups != null && trackGroups.b == 0) {
                    listener.onTracksChanged(trackGroups, trackSelections);
                }
                lastPosition = getPlayer().c();
            }
        });
        this.context = context;
    }

    /**
     * Seconds times 1000, so 90 becomes 90000. Negative values are ignored. Values above about
     * 2,147,483 overflow the int. Seeking also starts playback.
     */
    public void seekTo(int seconds) {
        if (exoPlayer != null) {
            if (seconds >= 0) {
                exoPlayer.a(true);
                exoPlayer.a(seconds * 1000);
            }
        }
    }

    /**
     * Each call builds a new source through the cache factory with 10 MiB cache files. cacheSize
     * (100 MiB = 104,857,600 bytes) matters only while the shared cache does not yet exist.
     */
    public void play(String url) {
        ended = false;
        k mediaSource = createMediaSource(url);
        getPlayer().a(mediaSource);
        exoPlayer.a(true);
    }

    /**
     * A player rebuilt here after release() has none of the event callbacks registered in the
     * constructor.
     */
    public y getPlayer() {
        if (exoPlayer != null) {
            return exoPlayer;
        }
        exoPlayer = com.google.android.exoplayer2.f.a(
                new d_2(context), new com.google.android.exoplayer2.c.b_2(), loadControl
        );
        return exoPlayer;
    }

    private k createMediaSource(String fileUrl) {
        return new com.google.android.exoplayer2.source.h.a_2(new CacheDataSourceFactory(context, cacheSize, (long) (10 * 1024 * 1024)))
                .a(Uri.parse(fileUrl));
    }

    public long getDuration() {
        if (exoPlayer != null) {
            return exoPlayer.d();
        } else {
            return 0;
        }
    }

    public int getPosition() {
        if (exoPlayer != null) {
            // Divided by 1000 and truncated, so 61999 becomes 61.
            return (int) (exoPlayer.f() / 1000);
        } else {
            return 0;
        }
    }

    public void resume() {
        if (exoPlayer != null) {
            exoPlayer.a(true);
            playing = true;
            // 2001 is the same value the notification checks to show Pause. pause() sends 2002.
            listener.onBufferingChanged(2001);
        }
    }

    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.a(false);
            listener.onBufferingChanged(2002);
            playing = false;
        }
    }

    /**
     * Keeps exoPlayer, unlike release(), which nulls it so that getPlayer() builds a new one.
     */
    public void stop() {
        if (exoPlayer != null) {
            exoPlayer.b();
            ended = true;
            playing = false;
            lastPosition = 0;
            disposables.c();
            disposables.a();
        }
    }

    public void release() {
        if (exoPlayer != null) {
            exoPlayer.a();
            exoPlayer = null;
        }
    }

    /**
     * Both flags read false once the player is released.
     */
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
        // There is no null check here, so this must not be called after release().
        exoPlayer.a(v);
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }
}
