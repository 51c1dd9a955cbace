/*
 * Shows PlaylistTableModel rows in a RecyclerView, leaving list diffing to ListAdapter with
 * PlaylistTableDiffCallback and holder creation to OwnPlaylistsViewHolderFactory. Every bound
 * holder sends its clicks into one shared PublishSubject that callers get from getClickSubject.
 */
package com.zalsanix.android.activities.musicplayeroffline;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.view.ViewGroup;

import com.zalsanix.android.diff.PlaylistTableDiffCallback;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.viewholders.ownplaylists.OwnPlaylistModel;
import com.zalsanix.android.viewholders.ownplaylists.OwnPlaylistsVH;
import com.zalsanix.android.viewholders.ownplaylists.OwnPlaylistsViewHolderFactory;
import com.zalsanix.android.viewholders.ownplaylists.PlaylistClickEvent;

import io.reactivex.subjects.PublishSubject;

public class OfflinePlaylistsAdapter extends ListAdapter<PlaylistTableModel, OwnPlaylistsVH> {

    /**
     * A PublishSubject only passes on clicks made after someone subscribes; earlier clicks are
     * dropped.
     */
    private final PublishSubject<PlaylistClickEvent> clickSubject = PublishSubject.create();

    private final OwnPlaylistsViewHolderFactory viewHolderFactory;

    public OfflinePlaylistsAdapter(PlaylistTableDiffCallback diffCallback,
                                   OwnPlaylistsViewHolderFactory viewHolderFactory) {
        super(diffCallback);
        this.viewHolderFactory = viewHolderFactory;
    }

    @Override
    public OwnPlaylistsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same kind of holder.
        return viewHolderFactory.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(OwnPlaylistsVH holder, int position) {
        ((OwnPlaylistModel)holder.getValueHolder()).setValue(getItem(position));
        holder.bindData();
        // subscribeClicks is called on each bind, including rebinds of recycled holders.
        holder.subscribeClicks(clickSubject);
    }

    public PublishSubject<PlaylistClickEvent> getClickSubject() {
        return clickSubject;
    }
}
