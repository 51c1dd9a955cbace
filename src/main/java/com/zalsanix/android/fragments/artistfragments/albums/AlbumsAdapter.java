/*
 * Displays an artist's albums in a RecyclerView, letting ListAdapter diff each submitted list with
 * the injected callback. Holders come from the injected factory. Binding copies the item into the
 * holder's value holder, then draws it and wires its clicks.
 */
package com.zalsanix.android.fragments.artistfragments.albums;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.view.ViewGroup;

import com.zalsanix.android.diff.AlbumDiffCallback;
import com.zalsanix.android.servermodel.AlbumModel;
import com.zalsanix.android.viewholders.artistalbums.ArtistAlbumData;
import com.zalsanix.android.viewholders.artistalbums.ArtistAlbumsVH;
import com.zalsanix.android.viewholders.artistalbums.ArtistAlbumsViewHolderFactory;

public class AlbumsAdapter extends ListAdapter<AlbumModel, ArtistAlbumsVH> {
    /**
     * Shared by every holder, so clicks from any row arrive on one stream.
     */
    private final io.reactivex.subjects.PublishSubject<Object> clickSubject = io.reactivex.subjects.PublishSubject.create();
    private final ArtistAlbumsViewHolderFactory viewHolderFactory;

    AlbumsAdapter(AlbumDiffCallback diffCallback, ArtistAlbumsViewHolderFactory viewHolderFactory) {
        super(diffCallback);
        this.viewHolderFactory = viewHolderFactory;
    }

    @Override
    public ArtistAlbumsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ArtistAlbumsVH holder, int position) {
        ((ArtistAlbumData) holder.getValueHolder()).setValue(getItem(position));
        // bindData draws from the value holder, so the item must be stored on the line above
        // first; the cast assumes every holder the factory makes carries an ArtistAlbumData.
        holder.bindData();
        holder.bindClicks(clickSubject);
    }
}
