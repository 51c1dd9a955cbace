/*
 * Shows GenreModel items in a ListAdapter that diffs them with GenreDiffCallback. Rows come from
 * GenreViewHolderFactory with a view type that alternates by position. Each bound GenreVH sends
 * its clicks into one PublishSubject, which observeItems exposes.
 */
package com.zalsanix.android.fragments.category;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.GenreDiffCallback;
import com.zalsanix.android.viewholders.genre.GenreClickAction;
import com.zalsanix.android.viewholders.genre.GenreData;
import com.zalsanix.android.viewholders.genre.GenreVH;
import com.zalsanix.android.viewholders.genre.GenreViewHolderFactory;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class GenreAdapter extends android.support.v7.recyclerview.extensions.ListAdapter {
    /**
     * A single subject is shared by all rows, and actions emitted before anyone subscribes are
     * lost because a PublishSubject keeps no history.
     */
    private final PublishSubject<GenreClickAction> items = PublishSubject.create();
    private final GenreViewHolderFactory viewHolderFactory;
    private boolean selectable;

    public GenreAdapter(GenreDiffCallback diffCallback, GenreViewHolderFactory viewHolderFactory,
                        boolean selectable) {
        super(diffCallback);
        this.viewHolderFactory = viewHolderFactory;
        this.selectable = selectable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGenreViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindGenreViewHolder((BaseViewHolder) viewHolder, position);
    }

    public BaseViewHolder createGenreViewHolder(ViewGroup parent, int
            viewType) {
        // viewType is 0 or 1 from getItemViewType, so the factory receives the row's parity.
        return viewHolderFactory.createViewHolder(parent, viewType);
    }

    public void bindGenreViewHolder(BaseViewHolder viewHolder, int
            position) {
        // The cast holds only while the factory returns a GenreVH for both view types.
        GenreVH vh = (GenreVH) viewHolder;
        // Every row uses the same `selectable` flag given at construction, which is the
        // repository's Persian language flag.
        vh.setPersianLayout(selectable);
        ((GenreData) vh.getValueHolder()).setValue((com.zalsanix.android.servermodel.GenreModel) getItem(position));
        vh.bind();
        // Every bind passes the same subject, so recycled rows keep feeding the one stream.
        vh.bindClickListeners(items);
    }

    public Observable<GenreClickAction> observeItems() {
        return items;
    }

    // alternates the item layout between even and odd rows
    @Override
    public int getItemViewType(int position) {
        // For example, position 4 gives type 0 and position 7 gives type 1.
        if (position % 2 == 0) {
            return 0;
        } else {
            return 1;
        }
    }

}
