/*
 * Binds PromotionModel items into slider holders built by HomeSliderSingleVHFactory. All holders
 * share one click subject, which getClicks exposes as an Observable.
 */
package com.zalsanix.android.fragments.home;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.view.ViewGroup;

import com.zalsanix.android.diff.PromotionDiffCallback;
import com.zalsanix.android.servermodel.PromotionModel;
import com.zalsanix.android.viewholders.home.slidersingle.HomeSliderSingleVH;
import com.zalsanix.android.viewholders.home.slidersingle.HomeSliderSingleVHFactory;
import com.zalsanix.android.viewholders.home.slidersingle.SliderItemEvent;

public class HomeSliderSingleAdapter extends ListAdapter<PromotionModel, HomeSliderSingleVH> {

  private final io.reactivex.subjects.PublishSubject<SliderItemEvent> clicksSubject = io.reactivex.subjects.PublishSubject.create();

  private final HomeSliderSingleVHFactory viewHolderFactory;

  private boolean fullWidth;

  private HomeSliderSingleVH currentHolder;

  /**
   * Only delegates to ListAdapter's getItem.
   */
  @Override
  protected PromotionModel getItem(int position) {
    return super.getItem(position);
  }

  public HomeSliderSingleAdapter(PromotionDiffCallback itemDiffCallback,
      HomeSliderSingleVHFactory viewHolderFactory, boolean loginViews) {
    super(itemDiffCallback);
    this.viewHolderFactory = viewHolderFactory;
    // The loginViews argument is stored as fullWidth and later passed to setShowTitle on every
    // bound holder.
    this.fullWidth = loginViews;
  }

  @Override
  public HomeSliderSingleVH onCreateViewHolder(ViewGroup parent, int viewType) {
    return viewHolderFactory.createViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(HomeSliderSingleVH holder, int position) {
    // Records the holder bound most recently; it changes on every bind, not once per visible page.
    currentHolder = holder;
    holder.setShowTitle(fullWidth);
    holder.getValueHolder().setValue(getItem(position));
    holder.bindContent();
    // All holders feed the same subject, so a subscriber to getClicks receives clicks from every
    // slide.
    holder.subscribeClicks(clicksSubject);
  }

  public io.reactivex.Observable<SliderItemEvent> getClicks() {
    return clicksSubject;
  }
}
