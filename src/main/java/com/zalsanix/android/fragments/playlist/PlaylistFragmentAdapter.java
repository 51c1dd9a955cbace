/*
 * Shows PromotionBundle items in a RecyclerView with two layouts: a slider for a bundle carrying a
 * slide list, and a single-promotion row for any other bundle. ListAdapter keeps the list and
 * diffs it with the given NoOpEntryDiffCallback. The PlaylistViewHolderFactory builds a holder per
 * view type, and bindHolder casts it back and fills it. Slider clicks go into one shared subject
 * that getSliderEvents exposes, and promotion-row clicks go into a second shared subject.
 */
package com.zalsanix.android.fragments.playlist;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.NoOpEntryDiffCallback;
import com.zalsanix.android.model.PromotionBundle;
import com.zalsanix.android.viewholders.playlists.PlaylistViewHolderFactory;
import com.zalsanix.android.viewholders.playlistsSlider.PlaylistSliderEvent;
import com.zalsanix.android.viewholders.playlistsSlider.PlaylistSliderItem;
import com.zalsanix.android.viewholders.playlistsSlider.PlaylistSliderVH;
import com.zalsanix.android.viewholders.playlistspromotions.PlaylistPromotionsData;
import com.zalsanix.android.viewholders.playlistspromotions.PlaylistPromotionsVH;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class PlaylistFragmentAdapter extends ListAdapter<PromotionBundle, RecyclerView.ViewHolder> {
    private final PlaylistViewHolderFactory viewHolderFactory;
    /**
     * Passed only to promotion rows, on every bind; slider holders do not receive it.
     */
    private boolean isFarsi;


    PlaylistFragmentAdapter(NoOpEntryDiffCallback diffCallback,
                            PlaylistViewHolderFactory viewHolderFactory,
                            boolean isFarsi) {
        super(diffCallback);
        this.viewHolderFactory = viewHolderFactory;
        this.isFarsi = isFarsi;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return viewHolderFactory.createViewHolder(parent, viewType);
    }

    final private PublishSubject<PlaylistSliderEvent> sliderEvents = PublishSubject.create();
    final private PublishSubject<Object> promotionEvents = PublishSubject.create();

    public void bindHolder(BaseViewHolder viewHolder, int position) {
        // The factory must return a PlaylistSliderVH for type 0 and a PlaylistPromotionsVH for
        // type 1, otherwise the casts throw ClassCastException.
        switch (getItemViewType(position)) {
            case 0:
                PlaylistSliderVH sliderVH = (PlaylistSliderVH) viewHolder;
                PlaylistSliderItem sliderItem = (PlaylistSliderItem) sliderVH.getValueHolder();
                // Only the bundle's slide list reaches the slider; its promotion is not read here.
                sliderItem.setValue(getItem(position).getPromotionList());
                sliderVH.bindContent();
                sliderVH.bindClicks(sliderEvents);
                break;
            case 1:
                PlaylistPromotionsVH promotionsVH = (PlaylistPromotionsVH) viewHolder;
                promotionsVH.setFarsi(isFarsi);
                PlaylistPromotionsData promotionsData = (PlaylistPromotionsData) promotionsVH.getValueHolder();
                // Reached for any bundle whose slide list is null or empty; setValue receives that
                // bundle's promotion.
                promotionsData.setValue(getItem(position).getPromotion());
                promotionsVH.bind();
                promotionsVH.bindClickListener(promotionEvents);
                break;
        }
    }

    /**
     * Callers get the shared slider subject typed as Observable, and the fragment subscribes to it
     * each time it installs an adapter.
     */
    public Observable<PlaylistSliderEvent> getSliderEvents () {
        return sliderEvents;
    }

    // bundles carrying a non-empty slide list use the slider layout
    @Override
    public int getItemViewType(int position) {
        // For example, a bundle with three slides gives type 0, and a bundle with a null or empty
        // slide list gives type 1.
        return getItem(position).getPromotionList() != null && !getItem(position).getPromotionList().isEmpty()
                ? 0 : 1;
    }
}
