/*
 * An image view that carries one boolean flag beside its image. Callers set the flag alongside the
 * icon and read it back in click handlers, and the view itself never changes it.
 */
package com.zalsanix.android.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class PlayAndPauseImageView extends AppCompatImageView {

    private boolean playing;

    public PlayAndPauseImageView(Context context) {
        super(context);
    }

    public PlayAndPauseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayAndPauseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlay(boolean isPlaying) {
        this.playing = isPlaying;
    }

    public boolean isPlaying() {
        return playing;
    }

}
