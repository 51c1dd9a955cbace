/*
 * Carries the outcome of a home-screen load as a ViewState: either a list of bundles or an error
 * with a position.
 */
package com.zalsanix.android.fragments.home;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.model.PromotionBundle;

import java.util.List;

public class HomeLoadResult extends ViewState {

  public final List<PromotionBundle> items;

  public final int position;


  private HomeLoadResult(int state, List<PromotionBundle> items, int position) {
    super(state);
    this.items = items;
    this.position = position;
  }

  public static HomeLoadResult withItems(List<PromotionBundle> items) {
    return new HomeLoadResult(1001, items, 0);
  }

  public static HomeLoadResult withError(int position) {
    // Error results have null items, so check state before reading them.
    return new HomeLoadResult(1002, null, position );
  }
}
