/*
 * Binds rows in the same steps as HomeTrackAdapter, but its holders come from
 * TrackViewHolderFactory. Each bound TrackVH gets its TrackModel, binds it and subscribes to one
 * click subject shared by all rows.
 */
package com.zalsanix.android.fragments.home;

import android.support.v7.recyclerview.extensions.ListAdapter;
import android.view.ViewGroup;

import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.viewholders.home.track.TrackClickEvent;
import com.zalsanix.android.viewholders.home.track.TrackViewHolderFactory;
import com.zalsanix.android.viewholders.home.track.TrackVH;

public class HomeTrackProviderAdapter extends ListAdapter<TrackModel, TrackVH> {

  private final io.reactivex.subjects.PublishSubject<TrackClickEvent> clicksSubject = io.reactivex.subjects.PublishSubject.create();

  private final TrackViewHolderFactory trackFactory;

  public HomeTrackProviderAdapter(TrackDiffCallback diffUtil,
      TrackViewHolderFactory viewHolderFactory) {
    super(diffUtil);
    trackFactory = viewHolderFactory;
  }

  @Override
  public TrackVH onCreateViewHolder(ViewGroup parent, int viewType) {
    // There is only one view type, so viewType is not consulted.
    return trackFactory.createViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(TrackVH holder, int position) {
    holder.getValueHolder().setValue(getItem(position));
    holder.bindData();
    holder.subscribeClicks(clicksSubject);
  }

  /**
   * Subscribers receive clicks from every row, since all holders publish into this one subject.
   */
  public io.reactivex.Observable<TrackClickEvent> getClicks() {
    return clicksSubject;
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }
}
