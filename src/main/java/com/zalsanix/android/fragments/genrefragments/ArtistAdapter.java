/*
 * Shows artist rows in a RecyclerView through a diff-driven ListAdapter and funnels their clicks
 * into one stream. Each holder comes from the injected factory. It is filled with the ArtistModel
 * at its position, bound, and then wired to the shared PublishSubject, which getSubject exposes as
 * a plain Observable.
 */
package com.zalsanix.android.fragments.genrefragments;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.diff.ArtistDiffCallback;
import com.zalsanix.android.viewholders.genrepage.ArtistEvent;
import com.zalsanix.android.viewholders.genrepage.ArtistVH;
import com.zalsanix.android.viewholders.genrepage.ArtistItem;
import com.zalsanix.android.viewholders.genrepage.ArtistViewHolderFactory;

import io.reactivex.Observable;

public class ArtistAdapter extends ListAdapter {
    /**
     * One subject serves the whole adapter. Because it is a PublishSubject, observers get only the
     * events emitted after they subscribe.
     */
    private final io.reactivex.subjects.PublishSubject<ArtistEvent> subject = io.reactivex.subjects.PublishSubject.create();
    private final boolean showImages;
    private final ArtistViewHolderFactory viewHolderFactory;
    public ArtistAdapter(ArtistDiffCallback diffCallback, ArtistViewHolderFactory viewHolderFactory, boolean showImages) {
        super(diffCallback);
        this.viewHolderFactory = viewHolderFactory;
        this.showImages = showImages;
    }

    @Override
    public ArtistVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createArtistViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindArtist((ArtistVH) holder, position);
    }

    /**
     * viewType is ignored, so every row uses the same kind of holder.
     */
    public ArtistVH createArtistViewHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.createViewHolder(parent);
    }

    public void bindArtist(ArtistVH holder, int position) {
        // The steps run in order: click flag, value, bind, then click wiring, so the holder is
        // filled before it draws or forwards clicks. The item is cast to ArtistModel, so the
        // submitted list must hold only ArtistModel items.
        holder.setRxClickEnabled(showImages);
        ((ArtistItem) holder.getValueHolder()).setValue((com.zalsanix.android.servermodel.ArtistModel) getItem(position));
        holder.bind();
        holder.subscribeClicks(subject);
    }

    public Observable<ArtistEvent> getSubject() {
        return subject;
    }
}
