package com.zalsanix.android.activities.singlegenre;

import io.reactivex.b.a_2;

public final class SingleGenreActivityMembersInjector {
  /**
   * Assigns the activity's disposables field, which stays unset until this runs.
   */
  public static void injectDisposables(SingleGenreActivity instance, a_2 disposables) {
    instance.disposables = disposables;
  }
}
