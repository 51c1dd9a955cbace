/*
 * Shows playlist rows in a RecyclerView and funnels all their clicks into one stream. As a
 * ListAdapter it diffs each submitted list with the given PlaylistTableDiffCallback and builds
 * holders through the factory. On each bind it gives the holder its row, draws it and hands it the
 * shared clickSubject, which the owner subscribes to through getClickSubject().
 */
package com.zalsanix.android.fragments.playerfragments.playlists;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.view.ViewGroup;

import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.diff.PlaylistTableDiffCallback;
import com.zalsanix.android.viewholders.PlaylistUserOffline.PlaylistUserOfflineItem;
import com.zalsanix.android.viewholders.PlaylistUserOffline.PlaylistUserOfflineVH;
import com.zalsanix.android.viewholders.PlaylistUserOffline.PlaylistUserOnlineVHFactory;

import io.reactivex.subjects.PublishSubject;

public class MyPlaylistsAdapter extends ListAdapter<PlaylistTableModel, PlaylistUserOfflineVH> {

    /**
     * One subject shared by every holder, so a single subscription sees clicks from all rows.
     */
    private final PublishSubject<PlaylistUserOfflineItem> clickSubject = PublishSubject.create();

    private final PlaylistUserOnlineVHFactory viewHolderFactory;

    public MyPlaylistsAdapter(
            PlaylistTableDiffCallback diffCallback, PlaylistUserOnlineVHFactory viewHolderFactory) {
        super(diffCallback);
        this.viewHolderFactory = viewHolderFactory;
    }

    @Override
    public PlaylistUserOfflineVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(PlaylistUserOfflineVH holder, int position) {
        holder.getValueHolder().setValue(getItem(position));
        holder.bindPlaylistView();
        // Set again on each bind because a recycled holder may now show a different row; the
        // subject passed is the same instance each time.
        holder.setClickObserver(clickSubject);
    }

    public PublishSubject<PlaylistUserOfflineItem> getClickSubject() {
        return clickSubject;
    }
}
