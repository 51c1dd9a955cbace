/*
 * Binds BiographyFragment's views and icon clicks for ButterKnife. The constructor finds each
 * required view in the inflated source and casts it into the fragment's field. It gives each of
 * the four social icons a DebouncingOnClickListener that forwards to onViewClicked, and keeps a
 * reference to each icon so the listener can be removed later. unbind, which the fragment calls
 * from onDestroyView, clears every field and listener and can succeed only once per binding.
 */
package com.zalsanix.android.fragments.artistfragments.biography;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalsanix.android.R;

public class BiographyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private BiographyFragment target;

  /**
   * Kept only so unbind can detach the click listener from this icon.
   */
  private View viewImgInstagram;

  private View viewImgTelegram;

  private View viewImgTwitter;

  private View viewImgFacebook;

  @UiThread
  public BiographyFragment_ViewBinding(final BiographyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the layout lacks the
    // id, so a renamed id shows up at bind time rather than as a null field.
    view = Utils.findRequiredView(source, R.id.imgInstagram, "field 'mImgInstagram' and method 'onViewClicked'");
    target.mImgInstagram = Utils.castView(view, R.id.imgInstagram, "field 'mImgInstagram'", ImageView.class);
    viewImgInstagram = view;
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // been handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTelegram, "field 'mImgTelegram' and method 'onViewClicked'");
    target.mImgTelegram = Utils.castView(view, R.id.imgTelegram, "field 'mImgTelegram'", ImageView.class);
    viewImgTelegram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTwitter, "field 'mImgTwitter' and method 'onViewClicked'");
    target.mImgTwitter = Utils.castView(view, R.id.imgTwitter, "field 'mImgTwitter'", ImageView.class);
    viewImgTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFacebook, "field 'mImgFacebook' and method 'onViewClicked'");
    target.mImgFacebook = Utils.castView(view, R.id.imgFacebook, "field 'mImgFacebook'", ImageView.class);
    viewImgFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.mLlBioSocial = Utils.findRequiredViewAsType(source, R.id.llBioSocial, "field 'mLlBioSocial'", LinearLayout.class);
    target.mWvBio = Utils.findRequiredViewAsType(source, R.id.wvBio, "field 'mWvBio'", WebView.class);
    target.mLlBio = Utils.findRequiredViewAsType(source, R.id.llBio, "field 'mLlBio'", LinearLayout.class);
    target.mTxtEmptyState = Utils.findRequiredViewAsType(source, R.id.txtEmptyState, "field 'mTxtEmptyState'", AppCompatTextView.class);
    target.mRlEmptyState = Utils.findRequiredViewAsType(source, R.id.rlEmptyState, "field 'mRlEmptyState'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BiographyFragment target = this.target;
    // A second call to unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgInstagram = null;
    target.mImgTelegram = null;
    target.mImgTwitter = null;
    target.mImgFacebook = null;
    target.mLlBioSocial = null;
    target.mWvBio = null;
    target.mLlBio = null;
    target.mTxtEmptyState = null;
    target.mRlEmptyState = null;

    // Detaching the listeners drops the references to the fragment that the anonymous listener
    // classes hold.
    viewImgInstagram.setOnClickListener(null);
    viewImgInstagram = null;
    viewImgTelegram.setOnClickListener(null);
    viewImgTelegram = null;
    viewImgTwitter.setOnClickListener(null);
    viewImgTwitter = null;
    viewImgFacebook.setOnClickListener(null);
    viewImgFacebook = null;
  }
}
