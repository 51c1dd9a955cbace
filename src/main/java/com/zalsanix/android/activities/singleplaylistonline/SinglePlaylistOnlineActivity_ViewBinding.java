/*
 * Butter Knife binding for SinglePlaylistOnlineActivity. The constructor looks up each required
 * view in the source view by id, stores it in the activity's fields and wires click handlers for
 * the back and more icons; unbind reverses all of that. The binding keeps the activity and the two
 * clickable views so that unbind can null the fields and detach the listeners. It must be called
 * at most once, and afterwards the activity's view fields are null.
 */
package com.zalsanix.android.activities.singleplaylistonline;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.utils.ControllableAppBarLayout;
import com.zalsanix.android.utils.OfflinePlaylistCollapsingImageLayout;
import com.zalsanix.android.views.SquareRelativeLayout;

public class SinglePlaylistOnlineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private SinglePlaylistOnlineActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View viewImgBack;

  /**
   * Same role as viewImgBack, for the more icon.
   */
  private View viewImgMore;

  public SinglePlaylistOnlineActivity_ViewBinding(final SinglePlaylistOnlineActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type. So the layout must contain every id bound in
    // this constructor.
    target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'mImgBackground'", SimpleDraweeView.class);
    target.mImgPlaylistCover1 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover1, "field 'mImgPlaylistCover1'", SimpleDraweeView.class);
    target.mImgPlaylistCover2 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover2, "field 'mImgPlaylistCover2'", SimpleDraweeView.class);
    target.mImgPlaylistCover3 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover3, "field 'mImgPlaylistCover3'", SimpleDraweeView.class);
    target.mImgPlaylistCover4 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover4, "field 'mImgPlaylistCover4'", SimpleDraweeView.class);
    target.mRlPlaylistCoverParent = Utils.findRequiredViewAsType(source, R.id.rlPlaylistCoverParent, "field 'mRlPlaylistCoverParent'", SquareRelativeLayout.class);
    target.mImgBackgroundOverlay = Utils.findRequiredViewAsType(source, R.id.imgBackgroundOverlay, "field 'mImgBackgroundOverlay'", SimpleDraweeView.class);
    target.mRlCover = Utils.findRequiredViewAsType(source, R.id.rlCover, "field 'mRlCover'", RelativeLayout.class);
    // Fetched as a plain View first because the same object is both cast into the field and given
    // a listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.imgBack, "field 'mImgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable step runs, so
    // a fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same onViewClicked and pass the clicked view, so the
        // activity must tell them apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMore, "field 'mImgMore' and method 'onViewClicked'");
    target.mImgMore = Utils.castView(view, R.id.imgMore, "field 'mImgMore'", AppCompatImageView.class);
    viewImgMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to the end no listener is set; these views are only stored in fields.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImgPlaylistCover = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover, "field 'mImgPlaylistCover'", SimpleDraweeView.class);
    target.mImgPlaylistCover5 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover5, "field 'mImgPlaylistCover5'", SimpleDraweeView.class);
    target.mImgPlaylistCover6 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover6, "field 'mImgPlaylistCover6'", SimpleDraweeView.class);
    target.mImgPlaylistCover7 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover7, "field 'mImgPlaylistCover7'", SimpleDraweeView.class);
    target.mImgPlaylistCover8 = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCover8, "field 'mImgPlaylistCover8'", SimpleDraweeView.class);
    target.mRlPlaylistCoverParent2 = Utils.findRequiredViewAsType(source, R.id.rlPlaylistCoverParent2, "field 'mRlPlaylistCoverParent2'", SquareRelativeLayout.class);
    target.mImgPlaylistCoverOverlay = Utils.findRequiredViewAsType(source, R.id.imgPlaylistCoverOverlay, "field 'mImgPlaylistCoverOverlay'", SimpleDraweeView.class);
    target.mRlPlaylistCover = Utils.findRequiredViewAsType(source, R.id.rlPlaylistCover, "field 'mRlPlaylistCover'", RelativeLayout.class);
    target.mTxtPlaylistName = Utils.findRequiredViewAsType(source, R.id.txtPlaylistName, "field 'mTxtPlaylistName'", AppCompatTextView.class);
    target.mTxtCountTrack = Utils.findRequiredViewAsType(source, R.id.txtCountTrack, "field 'mTxtCountTrack'", TextView.class);
    target.mLlPlaylistDetails = Utils.findRequiredViewAsType(source, R.id.llPlaylistDetails, "field 'mLlPlaylistDetails'", LinearLayout.class);
    // The collapsing layout and the app bar are project classes, so the layout XML must declare
    // those exact types or the type check throws.
    target.mCtlSinglePlaylist = Utils.findRequiredViewAsType(source, R.id.ctlSinglePlaylist, "field 'mCtlSinglePlaylist'", OfflinePlaylistCollapsingImageLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBar'", ControllableAppBarLayout.class);
    target.mRvTracks = Utils.findRequiredViewAsType(source, R.id.rvTracks, "field 'mRvTracks'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first so the activity's fields can still be cleared after
    // this.target is nulled. A second unbind call finds null and throws.
    SinglePlaylistOnlineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBackground = null;
    target.mImgPlaylistCover1 = null;
    target.mImgPlaylistCover2 = null;
    target.mImgPlaylistCover3 = null;
    target.mImgPlaylistCover4 = null;
    target.mRlPlaylistCoverParent = null;
    target.mImgBackgroundOverlay = null;
    target.mRlCover = null;
    target.mImgBack = null;
    target.mImgMore = null;
    target.mToolbar = null;
    target.mImgPlaylistCover = null;
    target.mImgPlaylistCover5 = null;
    target.mImgPlaylistCover6 = null;
    target.mImgPlaylistCover7 = null;
    target.mImgPlaylistCover8 = null;
    target.mRlPlaylistCoverParent2 = null;
    target.mImgPlaylistCoverOverlay = null;
    target.mRlPlaylistCover = null;
    target.mTxtPlaylistName = null;
    target.mTxtCountTrack = null;
    target.mLlPlaylistDetails = null;
    target.mCtlSinglePlaylist = null;
    target.mAppBar = null;
    target.mRvTracks = null;

    // Listeners are detached after the fields are nulled. viewImgBack and viewImgMore are non-null
    // here because the constructor sets both before it returns.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgMore.setOnClickListener(null);
    viewImgMore = null;
  }
}
