/*
 * Shows PlaylistModel items in a RecyclerView, with admin and user holder kinds, each with its own
 * click subject. getItemViewType gives the code and PlaylistViewHolderFactory builds a holder for
 * it. bindViewHolder casts by the same code, loads the item into the holder's value holder, binds
 * it and attaches the subject.
 */
package com.zalsanix.android.fragments.thebest.thebestchild;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.PlaylistDiffCallback;
import com.zalsanix.android.servermodel.PlaylistModel;
import com.zalsanix.android.viewholders.trends.playlist.PlaylistViewHolderFactory;
import com.zalsanix.android.viewholders.trends.playlist.admin.PlaylistAdminData;
import com.zalsanix.android.viewholders.trends.playlist.admin.PlaylistAdminVH;
import com.zalsanix.android.viewholders.trends.playlist.user.PlaylistUserItem;
import com.zalsanix.android.viewholders.trends.playlist.user.PlaylistUserVH;

public class TheBestChildPlaylistAdapter extends ListAdapter {



    private final PlaylistViewHolderFactory viewHolderFactory;
    /**
     * Created once per adapter and handed to every holder of its kind on each bind.
     */
    private final io.reactivex.subjects.PublishSubject<Object> adminClicks = io.reactivex.subjects.PublishSubject.create();
    private final io.reactivex.subjects.PublishSubject<Object> userClicks = io.reactivex.subjects.PublishSubject.create();

    public TheBestChildPlaylistAdapter(PlaylistDiffCallback diffUtilCallback,
                                       PlaylistViewHolderFactory viewHolderFactory) {
        super(diffUtilCallback);
        this.viewHolderFactory = viewHolderFactory;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders from the factory must be BaseViewHolder instances, or this cast throws.
        bindViewHolder((BaseViewHolder) holder, position);
    }


    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.createViewHolder(parent, viewType);
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        // The branch follows getItemViewType, so the factory's holder for that code must be the
        // class cast to here.
        switch (getItemViewType(position)) {

            case 0:
                PlaylistAdminVH playlistHolder = (PlaylistAdminVH) holder;
                ((PlaylistAdminData) playlistHolder.getValueHolder()).setValue((PlaylistModel) getItem(position));
                playlistHolder.bindData();
                playlistHolder.attachListeners(adminClicks);

                break;
            case 1:
                PlaylistUserVH playlistUserVH = (PlaylistUserVH) holder;
                ((PlaylistUserItem) playlistUserVH.getValueHolder()).setValue((PlaylistModel) getItem(position));
                playlistUserVH.bind();
                playlistUserVH.bindClicks(userClicks);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for every position, so every row is created as type 0 and bound through the
        // PlaylistAdminVH branch.
        return 0;
    }
}
