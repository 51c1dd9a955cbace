package com.zalsanix.android.fragments.artists;

import android.support.v7.d.a.c_2;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.diff.ArtistDiffCallback;
import com.zalsanix.android.servermodel.ArtistModel;
import com.zalsanix.android.viewholders.artistspage.slidersingle.ArtistSlideSingleData;
import com.zalsanix.android.viewholders.artistspage.slidersingle.ArtistSlideSingleFactory;
import com.zalsanix.android.viewholders.artistspage.slidersingle.ArtistSlideSingleVH;

/**
 * A single-type adapter whose items must all be ArtistModel. The factory ignores viewType.
 */
public class ArtistSlideSingleAdapter extends c_2 {

    private final ArtistSlideSingleFactory viewHolderFactory;
    private final io.reactivex.g.a_2<Object> clicks = io.reactivex.g.a_2.h();

    @Override
    public RecyclerView.w a(ViewGroup container, int viewType) {
        return createViewHolder(container, viewType);
    }

    @Override
    protected Object a(int position) {
        return getArtist(position);
    }

    @Override
    public void a(RecyclerView.w holder, int position) {
        bindViewHolder((ArtistSlideSingleVH) holder, position);
    }

    public ArtistSlideSingleAdapter(ArtistDiffCallback diffCallback, ArtistSlideSingleFactory viewHolderFactory) {
        super(diffCallback);
        this.viewHolderFactory = viewHolderFactory;
    }

    public ArtistSlideSingleVH createViewHolder(ViewGroup container, int viewType) {
        return viewHolderFactory.createViewHolder(container);
    }

    public void bindViewHolder(ArtistSlideSingleVH holder, int position) {
        ArtistSlideSingleData data = (ArtistSlideSingleData) holder.getValueHolder();
        data.setData(getArtist(position));
        holder.bindData();
        // All rows share one click subject, created once per adapter.
        holder.bindClicks(clicks);
    }

    protected ArtistModel getArtist(int position) {
        return (ArtistModel) super.a(position);
    }
}
