package com.zalsanix.android.activities.singlealbum;

import android.support.v7.d.a.c_2;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksEvent;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksItem;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVH;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVHCreator;

import io.reactivex.f_2;

/**
 * Displays the album's tracks and forwards their clicks.
 */
public class PlayerRelatedTracksAdapter extends c_2 {
    private final PlayerRelatedTracksVHCreator vhFactory;
    /**
     * One stream shared by all rows. Every bound holder forwards its clicks here, and
     * getClickSubject exposes it.
     */
    private final io.reactivex.g.a_2<PlayerRelatedTracksEvent> clickSubject
            = io.reactivex.g.a_2.h();
    
    

    /**
     * viewType is ignored, so every row gets the same kind of holder from vhFactory.
     */
    @Override
    public RecyclerView.w a(ViewGroup viewGroup, int i) {
        return createViewHolder(viewGroup, i);
    }

    /**
     * The cast holds only because every holder comes from createViewHolder.
     */
    @Override
    public void a(RecyclerView.w trackVH, int position) {
        bindViewHolder((PlayerRelatedTracksVH) trackVH, position);
    }

    /**
     * The TrackDiffCallback goes to the superclass; the parameter name context does not describe
     * it.
     */
    PlayerRelatedTracksAdapter(TrackDiffCallback context, PlayerRelatedTracksVHCreator vhFactory) {
        super(context);
        this.vhFactory = vhFactory;
    }

    public PlayerRelatedTracksVH createViewHolder(ViewGroup parent, int viewType) {
        return vhFactory.create(parent);
    }

    /**
     * The holder's value is replaced before bindContent runs. bindClicks is repeated on each bind,
     * including when a recycled holder is rebound.
     */
    public void bindViewHolder(PlayerRelatedTracksVH viewHolder, int position) {
        PlayerRelatedTracksItem valueHolder = viewHolder.getValueHolder();
        valueHolder.setValue(a(position));
        viewHolder.bindContent();
        viewHolder.bindClicks(clickSubject);
    }

    /**
     * Returns a stream which will notify subscribers when an Item is clicked.
     */
    public f_2<PlayerRelatedTracksEvent> getClickSubject() {
        return clickSubject;
    }


}
