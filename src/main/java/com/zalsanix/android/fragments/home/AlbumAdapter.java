/*
 * Adapts a ListAdapter of album models into album view holders built by a draggable-holder
 * factory, with one view type for every row. Holders are created through createAlbumViewHolder and
 * filled by bindAlbum. bindAlbum applies the login and edit flags fixed at construction, loads the
 * album into the holder's value holder, binds it and wires its clicks into one PublishSubject
 * shared by all rows.
 */
package com.zalsanix.android.fragments.home;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.diff.AlbumDiffCallback;
import com.zalsanix.android.viewholders.home.album.AlbumClickEvent;
import com.zalsanix.android.viewholders.home.album.AlbumItem;
import com.zalsanix.android.viewholders.home.album.AlbumVH;
import com.zalsanix.android.viewholders.home.album.DraggableAlbumViewHolderFactory;

public class AlbumAdapter extends android.support.v7.recyclerview.extensions.ListAdapter {
    private boolean loggedIn;
    private boolean canEdit;
    private final DraggableAlbumViewHolderFactory albumViewHolderFactory;
    /**
     * One subject is shared by every bound holder, so clicks from all rows arrive on the same
     * stream.
     */
    private final io.reactivex.subjects.PublishSubject<AlbumClickEvent> subject = io.reactivex.subjects.PublishSubject.create();

    public AlbumAdapter(AlbumDiffCallback diffCallback,
                        DraggableAlbumViewHolderFactory viewHolderFactory,
                        boolean isLoggedIn,
                        boolean canEdit) {
        super(diffCallback);
        this.albumViewHolderFactory = viewHolderFactory;
        this.loggedIn = isLoggedIn;
        this.canEdit = canEdit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAlbumViewHolder(parent, viewType);
    }

    public AlbumVH createAlbumViewHolder(ViewGroup parent, int viewType) {
        return albumViewHolderFactory.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAlbum((AlbumVH) holder, position);
    }

    public void bindAlbum(AlbumVH holder, int position) {
        holder.setShowStar(loggedIn);
        holder.setRxClickEnabled(canEdit);
        ((AlbumItem) holder.getValueHolder()).setValue((com.zalsanix.android.servermodel.AlbumModel) getItem(position));
        holder.bind();
        holder.subscribeClicks(subject);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses view type 0, so the viewType passed on to createAlbumViewHolder is not
        // used.
        return 0;
    }
}
