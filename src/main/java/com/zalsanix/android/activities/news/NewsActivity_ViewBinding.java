/*
 * Links NewsActivity's view fields to views found in the source hierarchy and puts a debounced
 * click listener on the back image that calls onViewClicked. unbind undoes this once: it nulls the
 * fields and detaches the listener, and a second call throws IllegalStateException.
 */
package com.zalsanix.android.activities.news;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's fields have been nulled.
   */
  private View imgToolbarBackView;

  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception that names the field from the quoted description when the id is missing
    // or the view has the wrong type.
    target.mImgNewsCover = Utils.findRequiredViewAsType(source, R.id.imgNewsCover, "field 'mImgNewsCover'", SimpleDraweeView.class);
    // Looked up once and then cast, because the same view backs both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.imgToolbarBack, "field 'mImgToolbarBack' and method 'onViewClicked'");
    target.mImgToolbarBack = Utils.castView(view, R.id.imgToolbarBack, "field 'mImgToolbarBack'", ImageView.class);
    imgToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTxtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtToolbarTitle, "field 'mTxtToolbarTitle'", TextView.class);
    target.mImgToolbarNews = Utils.findRequiredViewAsType(source, R.id.imgToolbarNews, "field 'mImgToolbarNews'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'mViewDivider'");
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rvNews, "field 'mRvNews'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgNewsCover = null;
    target.mImgToolbarBack = null;
    target.mTxtToolbarTitle = null;
    target.mImgToolbarNews = null;
    target.mToolbar = null;
    target.mViewDivider = null;
    target.mRvNews = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    imgToolbarBackView.setOnClickListener(null);
    imgToolbarBackView = null;
  }
}
