/*
 * Shows TrackModel items in a RecyclerView, and the injected creator makes a PlayerRelatedTracksVH
 * for each row. ListAdapter diffs each submitted list with the given TrackDiffCallback. On every
 * bind the holder gets its track, draws it and wires its clicks to one shared PublishSubject,
 * which callers read through selectionStream.
 */
package com.zalsanix.android.fragments.playerfragments.relatedtracks;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksItem;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksEvent;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVH;
import com.zalsanix.android.viewholders.playerrelatedtracks.PlayerRelatedTracksVHCreator;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RelatedTracksAdapter extends ListAdapter {

    private final PlayerRelatedTracksVHCreator viewHolderFactory;

    /**
     * Passed to setMoreActionsHidden on each bind, so true hides each row's more-actions control;
     * a change only reaches rows bound afterwards.
     */
    public boolean selectable;

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PlayerRelatedTracksVH) holder, position);
    }

    public RelatedTracksAdapter(TrackDiffCallback callback,
                                PlayerRelatedTracksVHCreator viewHolderFactory,
                                boolean selectable) {
        super(callback);
        this.viewHolderFactory = viewHolderFactory;
        this.selectable = selectable;
    }

    public PlayerRelatedTracksVH inflateViewHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.create(parent);
    }

    public void bindViewHolder(PlayerRelatedTracksVH viewHolder, int position) {
        viewHolder.setMoreActionsHidden(selectable);
        ((PlayerRelatedTracksItem) viewHolder.getValueHolder()).setValue((TrackModel) getItem(position));
        // The track is set on the value holder first so that bindContent draws this position's
        // track.
        viewHolder.bindContent();
        viewHolder.bindClicks(selectionSubject);
    }

    /**
     * As a field initializer it exists before the constructor body runs; a PublishSubject drops
     * events emitted while nobody is subscribed.
     */
    private final PublishSubject<PlayerRelatedTracksEvent> selectionSubject = PublishSubject.create();

    public Observable<PlayerRelatedTracksEvent> selectionStream() {
        return selectionSubject;
    }
}
