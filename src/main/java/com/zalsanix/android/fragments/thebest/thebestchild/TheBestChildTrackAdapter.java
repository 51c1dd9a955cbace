/*
 * Shows TrackModel items in a RecyclerView with a single holder class, TrendTrackVH. Each bind
 * sets the track type and showOptions flag before loading and drawing the item. It then gives the
 * holder the shared click subject, which getClickSubject exposes for subscribers.
 */
package com.zalsanix.android.fragments.thebest.thebestchild;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.viewholders.trends.track.TrackClickEvent;
import com.zalsanix.android.viewholders.trends.track.TrackItem;
import com.zalsanix.android.viewholders.trends.track.TrendTrackVH;
import com.zalsanix.android.viewholders.trends.track.TrendTrackVHFactory;

import io.reactivex.Observable;

public class TheBestChildTrackAdapter extends ListAdapter {



    private final TrendTrackVHFactory viewHolderFactory;
    private final String trackType;
    /**
     * Passed to setShowNumbers on each bind and fixed for the adapter's life.
     */
    private final boolean showOptions;
    private final io.reactivex.subjects.PublishSubject<TrackClickEvent> trackClicks = io.reactivex.subjects.PublishSubject.create();

    public TheBestChildTrackAdapter(TrackDiffCallback diffUtilCallback,
                                    TrendTrackVHFactory viewHolderFactory,
                                    String trackType,
                                    boolean showOptions) {
        super(diffUtilCallback);
        this.viewHolderFactory = viewHolderFactory;
        this.trackType = trackType;
        this.showOptions = showOptions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((TrendTrackVH) holder, position);
    }


    public TrendTrackVH createHolder(ViewGroup parent, int viewType) {
        // viewType is not passed on, so every holder is built the same way.
        return viewHolderFactory.createViewHolder(parent);
    }

    public void bindViewHolder(TrendTrackVH holder, int position) {
        holder.setTrendType(trackType);
        holder.setShowNumbers(showOptions);
        ((TrackItem) holder.getValueHolder()).setValue((TrackModel) getItem(position));
        holder.bind();
        holder.bindClicks(trackClicks);
    }

    /**
     * Returns the subject itself. A PublishSubject does not replay earlier clicks, so subscribers
     * see only clicks made after they subscribe.
     */
    public Observable<TrackClickEvent> getClickSubject() {
        return trackClicks;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
