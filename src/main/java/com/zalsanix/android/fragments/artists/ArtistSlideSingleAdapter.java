/*
 * RecyclerView list adapter that shows ArtistModel items, one row per artist, using holders built
 * by an ArtistSlideSingleFactory. RecyclerView calls onCreateViewHolder and onBindViewHolder,
 * which forward to createItemViewHolder and bindViewHolder. Binding writes the artist into the
 * holder's value object, asks the holder to draw it, and hands it the adapter's click subject.
 * Items come from the ListAdapter's current list and are compared by the given ArtistDiffCallback.
 */
package com.zalsanix.android.fragments.artists;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.diff.ArtistDiffCallback;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.viewholders.artistspage.slidersingle.ArtistSlideSingleData;
import com.zalsanix.android.viewholders.artistspage.slidersingle.ArtistSlideSingleFactory;
import com.zalsanix.android.viewholders.artistspage.slidersingle.ArtistSlideSingleVH;

public class ArtistSlideSingleAdapter extends ListAdapter {

    private final ArtistSlideSingleFactory viewHolderFactory;
    /**
     * One subject is shared by every bound holder, so clicks from all rows arrive on the same
     * stream; this class itself never subscribes to it.
     */
    private final io.reactivex.subjects.PublishSubject<Object> clicks = io.reactivex.subjects.PublishSubject.create();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        return createItemViewHolder(container, viewType);
    }

    @Override
    protected Object getItem(int position) {
        // Goes through getArtist, which calls super.getItem, so this override does not call
        // itself.
        return getArtist(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ArtistSlideSingleVH) holder, position);
    }

    public ArtistSlideSingleAdapter(ArtistDiffCallback diffCallback, ArtistSlideSingleFactory viewHolderFactory) {
        super(diffCallback);
        this.viewHolderFactory = viewHolderFactory;
    }

    public ArtistSlideSingleVH createItemViewHolder(ViewGroup container, int viewType) {
        return viewHolderFactory.createViewHolder(container);
    }

    public void bindViewHolder(ArtistSlideSingleVH holder, int position) {
        // The cast requires the factory's holders to carry ArtistSlideSingleData, and the value
        // must be set before bindData so the holder draws the artist at this position.
        ArtistSlideSingleData data = (ArtistSlideSingleData) holder.getValueHolder();
        data.setValue(getArtist(position));
        holder.bindData();
        holder.bindClickListener(clicks);
    }

    protected ArtistModel getArtist(int position) {
        return (ArtistModel) super.getItem(position);
    }
}
