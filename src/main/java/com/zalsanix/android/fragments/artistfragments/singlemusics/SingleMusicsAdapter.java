/*
 * Shows an artist's tracks in a RecyclerView through a ListAdapter that compares lists with
 * TrackDiffCallback. View holders come from the injected factory. On each bind, the track at that
 * position goes into the holder's value holder, the holder draws it, and it is handed the
 * adapter's single click subject. Callers subscribe to getClicks to receive click events from
 * every row through that one subject.
 */
package com.zalsanix.android.fragments.artistfragments.singlemusics;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.viewholders.artistsinglemusics.ArtistSingleMusicData;
import com.zalsanix.android.viewholders.artistsinglemusics.ArtistSingleMusicsClickEvent;
import com.zalsanix.android.viewholders.artistsinglemusics.ArtistSingleMusicsVH;
import com.zalsanix.android.viewholders.artistsinglemusics.ArtistSingleMusicsViewHolderFactory;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SingleMusicsAdapter extends android.support.v7.recyclerview.extensions.ListAdapter {

    /**
     * One subject is shared by all rows, so a single subscription sees clicks from any position.
     */
    private final PublishSubject<ArtistSingleMusicsClickEvent> clickSubject = PublishSubject.create();
    private final ArtistSingleMusicsViewHolderFactory viewHolderFactory;

    SingleMusicsAdapter(TrackDiffCallback callback, ArtistSingleMusicsViewHolderFactory viewHolderFactory) {
        super(callback);
        this.viewHolderFactory = viewHolderFactory;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because createItemViewHolder only returns ArtistSingleMusicsVH.
        bindViewHolder((ArtistSingleMusicsVH) viewHolder, position);
    }

    public ArtistSingleMusicsVH createItemViewHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.createViewHolder(parent);
    }

    /**
     * The value is set first so that bindData draws this position's track, and clicks are wired
     * again on every bind, including for recycled holders.
     */
    public void bindViewHolder(ArtistSingleMusicsVH viewHolder, int position) {
        ((ArtistSingleMusicData) viewHolder.getValueHolder()).setValue((com.zalsanix.android.servermodel.TrackModel) getItem(position));
        viewHolder.bindData();
        viewHolder.bindClicks(clickSubject);
    }

    public Observable<ArtistSingleMusicsClickEvent> getClicks() {
        return clickSubject;
    }
}
