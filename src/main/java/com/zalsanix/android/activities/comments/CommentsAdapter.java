package com.zalsanix.android.activities.comments;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.view.ViewGroup;

import com.zalsanix.android.diff.CommentDiffCallback;
import com.zalsanix.android.servermodel.CommentModel;
import com.zalsanix.android.viewholders.comment.CommentClickEvent;
import com.zalsanix.android.viewholders.comment.CommentVH;
import com.zalsanix.android.viewholders.comment.CommentVHCreator;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Holds the comment list, diffed with the given callback. All rows report their actions through
 * one shared subject.
 */
public class CommentsAdapter extends ListAdapter<CommentModel, CommentVH> {
    private final CommentVHCreator holderFactory;
    private long lastSeen;
    /**
     * A PublishSubject replays nothing, so a subscriber only sees clicks made after it subscribes.
     */
    private final PublishSubject<CommentClickEvent> subject = PublishSubject.create();

    CommentsAdapter(CommentDiffCallback context, CommentVHCreator holderFactory) {
        super(context);
        this.holderFactory = holderFactory;
    }

    /**
     * a factory that is used to provide a view holder for given view type currently there is one
     * type of view holder
     *
     * @param container this is connected recyclerview
     * @param viewType  view type of holder
     * @return the holder of given type
     */
    @Override
    public CommentVH onCreateViewHolder(ViewGroup container, int viewType) {
        return holderFactory.createViewHolder(container);
    }

    /**
     * binds the holder with the item at the given position and its actions
     *
     * @param holder   view holder that needs to be bound with data
     * @param position position of data in dataset
     */
    @Override
    public void onBindViewHolder(CommentVH holder, int position) {
        // The time reference is set before bind() so the row is drawn against the current
        // lastSeen.
        holder.setTimeReference(lastSeen);
        holder.getValueHolder().setValue(getItem(position));
        holder.bind();
        holder.bindActions(subject);
    }

    /**
     * provides the stream of actions on the comment items
     */
    public Observable<CommentClickEvent> clicks() {
        // Exposed as an Observable so callers can subscribe but cannot push items.
        return subject;
    }

    /**
     * Only rows bound after this call see the new value. Rows already on screen keep the old one
     * until they are rebound.
     */
    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }
}
