package com.zalsanix.android.fragments.artistfragments.singlemusics;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.viewholders.artistsinglemusics.ArtistSingleMusicData;
import com.zalsanix.android.viewholders.artistsinglemusics.ArtistSingleMusicsClickEvent;
import com.zalsanix.android.viewholders.artistsinglemusics.ArtistSingleMusicsVH;
import com.zalsanix.android.viewholders.artistsinglemusics.ArtistSingleMusicsViewHolderFactory;

import io.reactivex.f_2;
import io.reactivex.g.a_2;

public class SingleMusicsAdapter extends android.support.v7.d.a.c_2 {

    /**
     * One subject shared by all rows; every bound row sends clicks into it, and getClicks returns
     * this same subject.
     */
    private final a_2<ArtistSingleMusicsClickEvent> clickSubject = a_2.h();
    private final ArtistSingleMusicsViewHolderFactory viewHolderFactory;

    SingleMusicsAdapter(TrackDiffCallback callback, ArtistSingleMusicsViewHolderFactory viewHolderFactory) {
        super(callback);
        this.viewHolderFactory = viewHolderFactory;
    }

    @Override
    public RecyclerView.w a(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the same holder kind.
        return createViewHolder(parent, viewType);
    }

    @Override
    public void a(RecyclerView.w viewHolder, int position) {
        // The cast holds because createViewHolder only returns ArtistSingleMusicsVH.
        bindViewHolder((ArtistSingleMusicsVH) viewHolder, position);
    }

    public ArtistSingleMusicsVH createViewHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.createViewHolder(parent);
    }

    public void bindViewHolder(ArtistSingleMusicsVH viewHolder, int position) {
        ((ArtistSingleMusicData) viewHolder.getValueHolder()).setValue(a(position));
        viewHolder.bindData();
        // Clicks are wired again on every bind, including for reused holders.
        viewHolder.bindClicks(clickSubject);
    }

    public f_2<ArtistSingleMusicsClickEvent> getClicks() {
        return clickSubject;
    }
}
