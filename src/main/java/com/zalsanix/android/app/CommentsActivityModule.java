/*
 * Wraps the subcomponent that injects CommentsActivity; its Builder is seeded with the activity
 * instance being injected.
 */
package com.zalsanix.android.app;

import com.zalsanix.android.activities.comments.CommentsActivity;

import dagger.android.AndroidInjector;

public abstract class CommentsActivityModule {
  public interface CommentsActivitySubcomponent extends AndroidInjector<CommentsActivity> {
    abstract class Builder extends AndroidInjector.Builder<CommentsActivity> {}
  }
}
