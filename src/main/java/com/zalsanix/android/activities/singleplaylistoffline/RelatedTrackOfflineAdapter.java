/*
 * Shows TrackModel rows in a RecyclerView. ListAdapter diffs each submitted list with the injected
 * TrackDiffCallback, and rows are built through RelatedTrackOfflineFactory. Binding puts a track
 * into the holder's value holder, draws it, then hands the holder the adapter's one
 * PublishSubject, so clicks from all rows reach whoever subscribes through getSubject.
 */
package com.zalsanix.android.activities.singleplaylistoffline;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.view.ViewGroup;

import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.viewholders.relatedtrackoffline.RelatedTrackOfflineEvent;
import com.zalsanix.android.viewholders.relatedtrackoffline.RelatedTrackOfflineFactory;
import com.zalsanix.android.viewholders.relatedtrackoffline.RelatedTrackOfflineItem;
import com.zalsanix.android.viewholders.relatedtrackoffline.RelatedTrackOfflineVH;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class RelatedTrackOfflineAdapter extends ListAdapter<TrackModel, RelatedTrackOfflineVH> {

    private final RelatedTrackOfflineFactory viewHolderFactory;
    /**
     * A PublishSubject replays nothing, so events emitted before anyone subscribes through
     * getSubject are lost.
     */
    private final io.reactivex.subjects.PublishSubject<RelatedTrackOfflineEvent> subject = io.reactivex.subjects.PublishSubject.create();

    /**
     * The diff callback goes up to ListAdapter, which uses it to decide whether two tracks are the
     * same row and whether its contents changed.
     */
    public RelatedTrackOfflineAdapter(TrackDiffCallback context, RelatedTrackOfflineFactory factory) {
        super(context);
        viewHolderFactory = factory;
    }

    @Override
    public RelatedTrackOfflineVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.createViewHolder(parent);
    }

    /**
     * Assumes the factory's holders carry a RelatedTrackOfflineItem as their value holder; any
     * other value holder type throws ClassCastException on bind.
     */
    @Override
    public void onBindViewHolder(RelatedTrackOfflineVH holder, int position) {
        ((RelatedTrackOfflineItem) holder.getValueHolder()).setValue(getItem(position));
        holder.bindView();
        holder.subscribeClicks(subject);
    }

    public Observable<RelatedTrackOfflineEvent> getSubject() {
        return subject;
    }

    /**
     * Submits a copy, so a list changed in place still differs from the one shown.
     */
    public void setItems(List<TrackModel> items) {
        submitList(new ArrayList<>(items));
    }
}
