/*
 * Shows TrackModel items in a RecyclerView with holders from TrackGridViewHolderFactory. Every
 * holder's clicks go into one shared subject, which getClicks exposes.
 */
package com.zalsanix.android.fragments.home;

import android.view.ViewGroup;

import com.zalsanix.android.diff.TrackDiffCallback;
import com.zalsanix.android.servermodel.TrackModel;
import com.zalsanix.android.viewholders.home.track.TrackClickEvent;
import com.zalsanix.android.viewholders.home.track.TrackGridViewHolderFactory;
import com.zalsanix.android.viewholders.home.track.TrackVH;

public class HomeTrackAdapter extends android.support.v7.recyclerview.extensions.ListAdapter<TrackModel, TrackVH> {

  private final io.reactivex.subjects.PublishSubject<TrackClickEvent> clicksSubject = io.reactivex.subjects.PublishSubject.create();

  private final TrackGridViewHolderFactory viewHolderFactory;

  public HomeTrackAdapter(TrackDiffCallback diffUtil,
      TrackGridViewHolderFactory viewHolderFactory) {
    super(diffUtil);
    this.viewHolderFactory = viewHolderFactory;
  }

  @Override
  public TrackVH onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is ignored because getItemViewType always returns 0.
    return viewHolderFactory.createViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(TrackVH holder, int position) {
    // The value is set before bindData, so bindData works on the track at this position.
    holder.getValueHolder().setValue(getItem(position));
    holder.bindData();
    holder.subscribeClicks(clicksSubject);

  }

  /**
   * Returns the subject typed as an Observable, so callers can subscribe but the signature offers
   * no way to emit.
   */
  public io.reactivex.Observable<TrackClickEvent> getClicks() {
    return clicksSubject;
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }
}
