/*
 * Binds artist models into artist view holders made by an ArtistVHFactory, with one view type for
 * all rows. On bind, the model is set on the holder's data source and the holder renders it. The
 * holder's item clicks are then routed into a PublishSubject shared by every row.
 */
package com.zalsanix.android.fragments.home;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.diff.ArtistDiffCallback;
import com.zalsanix.android.viewholders.home.artist.ArtistDataSource;
import com.zalsanix.android.viewholders.home.artist.ArtistVH;
import com.zalsanix.android.viewholders.home.artist.ArtistVHFactory;

public class ArtistAdapter extends android.support.v7.recyclerview.extensions.ListAdapter {
    private final ArtistVHFactory artistViewHolderFactory;
    /**
     * Typed as Object, so click events carry no fixed type at this level.
     */
    private final io.reactivex.subjects.PublishSubject<Object> subject = io.reactivex.subjects.PublishSubject.create();


    public ArtistAdapter(
            ArtistDiffCallback diffCallback,
            ArtistVHFactory viewHolderFactory) {
        super(diffCallback);
        this.artistViewHolderFactory = viewHolderFactory;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createArtistViewHolder(parent, viewType);
    }

    public ArtistVH createArtistViewHolder(ViewGroup parent, int viewType) {
        return artistViewHolderFactory.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindArtist((ArtistVH) holder, position);
    }

    public void bindArtist(ArtistVH holder, int position) {
        ((ArtistDataSource) holder.getValueHolder()).setValue((com.zalsanix.android.servermodel.ArtistModel) getItem(position));
        holder.bindData();
        holder.setItemClickListener(subject);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
