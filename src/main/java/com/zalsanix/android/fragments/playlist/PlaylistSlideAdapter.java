/*
 * Shows a list of PromotionModel slides in a RecyclerView using one holder class, built by
 * PlaylistSlideSingleVHFactory. Every lookup of a row's model, through getItem or bindHolder, goes
 * through getPromotionAt, which reads ListAdapter's current list, so overriding that one method
 * changes both. Clicks from all slides go into one shared subject.
 */
package com.zalsanix.android.fragments.playlist;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.diff.PromotionDiffCallback;
import com.zalsanix.android.servermodel.PromotionModel;
import com.zalsanix.android.viewholders.playlistslidesingle.PlaylistSlideSingleItem;
import com.zalsanix.android.viewholders.playlistslidesingle.PlaylistSlideSingleVH;
import com.zalsanix.android.viewholders.playlistslidesingle.PlaylistSlideSingleVHFactory;

import io.reactivex.subjects.PublishSubject;

public class PlaylistSlideAdapter extends ListAdapter<PromotionModel, RecyclerView.ViewHolder> {

    private final PlaylistSlideSingleVHFactory viewHolderFactory;


    public PlaylistSlideAdapter(PromotionDiffCallback diffCallback, PlaylistSlideSingleVHFactory viewHolderFactory) {
        super(diffCallback);
        this.viewHolderFactory = viewHolderFactory;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    protected PromotionModel getItem(int position) {
        return getPromotionAt(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds as long as createHolder is the only source of holders for this adapter.
        PlaylistSlideSingleVH slideSingleVH = (PlaylistSlideSingleVH) holder;
        bindHolder(slideSingleVH, position);
    }

    /**
     * viewType is ignored, since the factory's create takes only the parent.
     */
    public PlaylistSlideSingleVH createHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.create(parent);
    }

    public void bindHolder(PlaylistSlideSingleVH viewHolder, int position) {
        // The slide is set on the value holder before bind, so a recycled holder draws this
        // position's slide.
        PlaylistSlideSingleItem playlistSlideSingleItem = (PlaylistSlideSingleItem) viewHolder.getValueHolder();
        playlistSlideSingleItem.setValue(getPromotionAt(position));
        viewHolder.bind();
        viewHolder.bindClickListener(clicks);
    }

    final private PublishSubject<Object> clicks = PublishSubject.create();

    protected PromotionModel getPromotionAt(int position) {
        return super.getItem(position);
    }
}
