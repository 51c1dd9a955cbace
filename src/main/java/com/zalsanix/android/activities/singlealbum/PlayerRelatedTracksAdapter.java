/*
 * Shows TrackModel rows in a RecyclerView through ListAdapter, which diffs each submitted list
 * with the injected TrackDiffCallback. Every view holder comes from the injected creator and
 * receives its row's track through its value holder. Each holder is also handed one shared
 * PublishSubject for its clicks, and callers read that subject through getClickSubject.
 */
package com.zalsanix.android.activities.singlealbum;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksEvent;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksItem;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVH;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVHCreator;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays the album's tracks and forwards their clicks.
 */
public class PlayerRelatedTracksAdapter extends ListAdapter<TrackModel, RecyclerView.ViewHolder> {
    private final PlayerRelatedTracksVHCreator vhFactory;
    /**
     * One subject serves the whole adapter. Because it is a PublishSubject, a subscriber sees only
     * clicks made after it subscribes.
     */
    private final io.reactivex.subjects.PublishSubject<PlayerRelatedTracksEvent> clickSubject
            = io.reactivex.subjects.PublishSubject.create();
    
    

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createTrackViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder trackVH, int position) {
        // The cast holds because onCreateViewHolder returns whatever vhFactory.create builds, and
        // createTrackViewHolder declares that type.
        bindTrackViewHolder((PlayerRelatedTracksVH) trackVH, position);
    }

    PlayerRelatedTracksAdapter(TrackDiffCallback context, PlayerRelatedTracksVHCreator vhFactory) {
        super(context);
        this.vhFactory = vhFactory;
    }

    public PlayerRelatedTracksVH createTrackViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so every row is built the same way.
        return vhFactory.create(parent);
    }

    public void bindTrackViewHolder(PlayerRelatedTracksVH viewHolder, int position) {
        PlayerRelatedTracksItem valueHolder = viewHolder.getValueHolder();
        // The value is set before bindContent, so the holder draws the track at this position
        // rather than one left over from its previous binding.
        valueHolder.setValue(getItem(position));
        viewHolder.bindContent();
        // Runs on every bind, so a recycled holder is handed the subject again together with its
        // new track.
        viewHolder.bindClicks(clickSubject);
    }

    /**
     * Returns a stream which will notify subscribers when an Item is clicked.
     */
    public Observable<PlayerRelatedTracksEvent> getClickSubject() {
        return clickSubject;
    }

    /**
     * Submits a copy, so a list changed in place still differs from the one shown.
     */
    public void setTracks(List<TrackModel> tracks) {
        submitList(new ArrayList<>(tracks));
    }


}
