/*
 * Binds artist models into the artist-list variant of the artist view holder, using the list
 * factory to create holders. Each bind stores the model in the holder's ArtistItem, draws it and
 * hands the holder a PublishSubject shared by every row for its clicks. getItemViewType is not
 * overridden, so the RecyclerView default of a single view type applies.
 */
package com.zalsanix.android.fragments.home;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.diff.ArtistDiffCallback;
import com.zalsanix.android.viewholders.home.artistlist.ArtistItem;
import com.zalsanix.android.viewholders.home.artistlist.ArtistVH;
import com.zalsanix.android.viewholders.home.artistlist.ArtistVHFactory;

public class ArtistListAdapter extends android.support.v7.recyclerview.extensions.ListAdapter {
    private final ArtistVHFactory artistListViewHolderFactory;
    private final io.reactivex.subjects.PublishSubject<Object> subject = io.reactivex.subjects.PublishSubject.create();


    public ArtistListAdapter(
            ArtistDiffCallback diffCallback,
            ArtistVHFactory viewHolderFactory) {
        super(diffCallback);
        this.artistListViewHolderFactory = viewHolderFactory;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createArtistViewHolder(parent, viewType);
    }

    public ArtistVH createArtistViewHolder(ViewGroup parent, int viewType) {
        return artistListViewHolderFactory.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindArtist((ArtistVH) holder, position);
    }

    public void bindArtist(ArtistVH holder, int position) {
        ((ArtistItem) holder.getValueHolder()).setValue((com.zalsanix.android.servermodel.ArtistModel) getItem(position));
        holder.bindData();
        // setupClick gets the same subject for every row, so clicks from all rows merge into one
        // stream.
        holder.setupClick(subject);
    }
}
