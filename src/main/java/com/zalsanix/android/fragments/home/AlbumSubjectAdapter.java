/*
 * Binds album models into grid-style album holders from a grid factory, following the same flow as
 * the draggable album adapter, and exposes the shared click subject to callers. Each bind sets the
 * star and click flags from the constructor values, loads the album into the holder, renders it
 * and subscribes the holder's clicks to the subject.
 */
package com.zalsanix.android.fragments.home;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.diff.AlbumDiffCallback;
import com.zalsanix.android.viewholders.home.album.AlbumClickEvent;
import com.zalsanix.android.viewholders.home.album.AlbumItem;
import com.zalsanix.android.viewholders.home.album.AlbumVH;
import com.zalsanix.android.viewholders.home.album.GridAlbumViewHolderFactory;

import io.reactivex.Observable;

public class AlbumSubjectAdapter extends android.support.v7.recyclerview.extensions.ListAdapter {
    private boolean loggedIn;
    private boolean canEdit;
    private final GridAlbumViewHolderFactory albumViewHolderFactory;
    /**
     * Shared by all holders; outside code listens to it through getSubject.
     */
    private final io.reactivex.subjects.PublishSubject<AlbumClickEvent> subject = io.reactivex.subjects.PublishSubject.create();

    public AlbumSubjectAdapter(AlbumDiffCallback diffCallback,
                               GridAlbumViewHolderFactory viewHolderFactory,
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
        // Runs on every bind, including rebinds of recycled holders, always with the same subject.
        holder.subscribeClicks(subject);
    }

    /**
     * Returned as an Observable, so callers can listen for album clicks but are not handed the
     * subject's emitting side.
     */
    public Observable<AlbumClickEvent> getSubject() {
        return subject;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type for every row.
        return 0;
    }
}
