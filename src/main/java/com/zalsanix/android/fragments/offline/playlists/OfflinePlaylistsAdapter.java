/*
 * Shows locally stored playlists in a RecyclerView, diffing lists with the given callback and
 * building row holders through the given factory. Binding copies the row's model into the holder's
 * value holder, asks the holder to draw, then hands it the shared click subject. All rows
 * therefore report clicks through the single stream that getClickSubject exposes.
 */
package com.zalsanix.android.fragments.offline.playlists;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.view.ViewGroup;

import com.zalsanix.android.diff.PlaylistTableDiffCallback;
import com.zalsanix.android.dbmodel.PlaylistTableModel;
import com.zalsanix.android.viewholders.PlaylistUserOffline.PlaylistUserOfflineItem;
import com.zalsanix.android.viewholders.PlaylistUserOffline.PlaylistUserOfflineVH;
import com.zalsanix.android.viewholders.PlaylistUserOffline.PlaylistUserOfflineVHFactory;

import io.reactivex.subjects.PublishSubject;

public class OfflinePlaylistsAdapter extends ListAdapter<PlaylistTableModel, PlaylistUserOfflineVH> {

    /**
     * One subject serves every row; since a PublishSubject keeps no past items, a subscriber sees
     * only clicks made after it subscribes.
     */
    private final PublishSubject<PlaylistUserOfflineItem> clickSubject = PublishSubject.create();

    private final PlaylistUserOfflineVHFactory viewHolderFactory;

    public OfflinePlaylistsAdapter(PlaylistTableDiffCallback diffCallback,
                                   PlaylistUserOfflineVHFactory factory) {

        super(diffCallback);
        viewHolderFactory = factory;
    }

    @Override
    public PlaylistUserOfflineVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(PlaylistUserOfflineVH viewHolder, int position) {
        viewHolder.getValueHolder().setValue(getItem(position));
        viewHolder.bindPlaylistView();
        viewHolder.setClickObserver(clickSubject);
    }

    public PublishSubject<PlaylistUserOfflineItem> getClickSubject() {
        return clickSubject;
    }
}
