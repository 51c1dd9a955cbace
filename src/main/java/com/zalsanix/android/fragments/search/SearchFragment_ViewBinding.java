/*
 * Connects SearchFragment's annotated fields to views in the inflated layout. The constructor
 * looks up each id in the source view, casts the view to the field's type and assigns it. It also
 * attaches click listeners on the search and close icons that forward to onViewClicked. unbind
 * reverses this by nulling every field and removing both listeners, and it may run only once per
 * binding. The fragment keeps the returned Unbinder and calls unbind in onDestroyView.
 */
package com.zalsanix.android.fragments.search;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsanix.android.R;
import com.zalsanix.android.views.CustomViewPager;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private SearchFragment target;

  /**
   * Kept only so that unbind can detach the click listener; imgCloseView serves the same purpose
   * for the close icon.
   */
  private View imgSearchView;

  private View imgCloseView;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, quoting this description, if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.imgSearch, "field 'mImgSearch' and method 'onViewClicked'");
    target.mImgSearch = Utils.castView(view, R.id.imgSearch, "field 'mImgSearch'", AppCompatImageView.class);
    imgSearchView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable, posted to the
    // main thread, has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast; a view of another class fails with
    // the field name in the message.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'mEdtSearch'", AppCompatEditText.class);
    target.mRlSearchBox = Utils.findRequiredViewAsType(source, R.id.rlSearchBox, "field 'mRlSearchBox'", RelativeLayout.class);
    target.mTlSearchResult = Utils.findRequiredViewAsType(source, R.id.tlSearchResult, "field 'mTlSearchResult'", TabLayout.class);
    target.mVpSearchResult = Utils.findRequiredViewAsType(source, R.id.vpSearchResult, "field 'mVpSearchResult'", CustomViewPager.class);
    target.mRlSearchResult = Utils.findRequiredViewAsType(source, R.id.rlSearchResult, "field 'mRlSearchResult'", RelativeLayout.class);
    target.mRlSearchSuggestion = Utils.findRequiredViewAsType(source, R.id.rlSearchSuggestion, "field 'mRlSearchSuggestion'", RelativeLayout.class);
    target.mPbarSearch = Utils.findRequiredViewAsType(source, R.id.pbarSearch, "field 'mPbarSearch'", ProgressBar.class);
    // mViewDivider is a plain View, so it needs no cast.
    target.mViewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'mViewDivider'");
    target.mRvSuggestions = Utils.findRequiredViewAsType(source, R.id.rvSuggestions, "field 'mRvSuggestions'", RecyclerView.class);
    // Same pattern as imgSearch: one lookup serves both the field and the listener, and both icons
    // share onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'mImgClose' and method 'onViewClicked'");
    target.mImgClose = Utils.castView(view, R.id.imgClose, "field 'mImgClose'", AppCompatImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlEmptyState = Utils.findRequiredViewAsType(source, R.id.rlEmptyState, "field 'mRlEmptyState'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // Guards against a second call; the target is cleared before the fields, so any later call
    // finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgSearch = null;
    target.mEdtSearch = null;
    target.mRlSearchBox = null;
    target.mTlSearchResult = null;
    target.mVpSearchResult = null;
    target.mRlSearchResult = null;
    target.mRlSearchSuggestion = null;
    target.mPbarSearch = null;
    target.mViewDivider = null;
    target.mRvSuggestions = null;
    target.mImgClose = null;
    target.mRlEmptyState = null;

    // Removing the listeners stops the icons from holding references back to the fragment.
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
