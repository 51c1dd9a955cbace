/*
 * Binds one comment to a row view and turns taps on its like and unlike areas into events. The
 * constructor binds the annotated views. bind fills them from the value holder and shows the like
 * or unlike counter raised by one when the stored state says so. bindActions pushes events into a
 * shared subject. setTimeReference should run before bind, since the release date text is computed
 * against it.
 */
package com.zalsanix.android.viewholders.comment;

import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding2.view.RxView;
import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.servermodel.CommentModel;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.subjects.PublishSubject;

public class CommentVH extends BaseViewHolder<CommentClickEvent, CommentModel, CommentValueHolder> {


    @BindView(R.id.imgUserAvatar)
    SimpleDraweeView imgUserAvatar;
    @BindView(R.id.txtUserName)
    AppCompatTextView txtUserName;
    @BindView(R.id.txtReleaseDate)
    AppCompatTextView txtReleaseDate;
    @BindView(R.id.imgLike)
    AppCompatImageView imgLike;
    @BindView(R.id.txtLike)
    AppCompatTextView txtLike;
    @BindView(R.id.imgUnlike)
    AppCompatImageView imgUnlike;
    @BindView(R.id.txtUnlike)
    AppCompatTextView txtUnlike;
    @BindView(R.id.txtContent)
    AppCompatTextView txtContent;
    @BindView(R.id.llUnlike)
    LinearLayout llUnlike;
    @BindView(R.id.llLike)
    LinearLayout llLike;

    /**
     * Reference time passed with the comment date to build the release date text; it stays 0 until
     * setTimeReference is called.
     */
    private long timeReference;


    public CommentVH(View itemView, CommentValueHolder valueHolder) {
        super(itemView, valueHolder);
        // Fills the @BindView fields from itemView; they are null until this runs.
        ButterKnife.bind(this, itemView);
    }

    public void bind() {
        // The avatar is loaded, at 300 by 300, only when the avatar string is non-empty.
        if (!TextUtils.isEmpty(valueHolder.getUserAvatar()))
            AppUtils.loadResizedImage(imgUserAvatar, Uri.parse(valueHolder.getUserAvatar()), 300, 300);
        txtUserName.setText(valueHolder.getUserName());
        // State 0 shows both stored counts, state 1 shows the like count plus one, and state 2
        // shows the unlike count plus one. For example, a comment in state 1 with likeCount 4
        // displays 5. Any other value leaves both counters as they were.
        switch (valueHolder.getLikeState()) {
            case 0:
                txtLike.setText(String.valueOf(valueHolder.getLikeCount()));
                txtUnlike.setText(String.valueOf(valueHolder.getUnlikeCount()));
                break;

            case 1:
                displayLikedState();
                txtUnlike.setText(String.valueOf(valueHolder.getUnlikeCount()));
                break;

            case 2:
                txtLike.setText(String.valueOf(valueHolder.getLikeCount()));
                displayUnlikedState();
                break;
        }

        if (!TextUtils.isEmpty(valueHolder.getContent()))
            txtContent.setText(valueHolder.getContent());

        txtReleaseDate.setText(AppUtils.timeAgo(timeReference, valueHolder.getDate()));
    }

    public void bindActions(PublishSubject<CommentClickEvent> clickEventsSubscriber) {

        // The adapter position is read at click time, not at bind time, so the event names the row
        // tapped; action 0 is like and 1 is unlike. distinctUntilChanged drops an event equal to
        // the previous one from the same view.
        RxView.clicks(llLike).map(o -> {
            return new CommentClickEvent(getAdapterPosition(), 0);
        }).distinctUntilChanged().subscribe(clickEventsSubscriber);

        RxView.clicks(llUnlike).map(o -> {
            return new CommentClickEvent(getAdapterPosition(), 1);

        }).distinctUntilChanged().subscribe(clickEventsSubscriber);
    }

    public AppCompatImageView getImgLike() {
        return imgLike;
    }

    public AppCompatTextView getTxtLike() {
        return txtLike;
    }

    public AppCompatImageView getImgUnlike() {
        return imgUnlike;
    }

    public AppCompatTextView getTxtUnlike() {
        return txtUnlike;
    }

    /**
     * Shows the stored like count plus one without changing the held model.
     */
    public void displayLikedState() {
        txtLike.setText(String.valueOf(valueHolder.getLikeCount() + 1));
    }

    public void displayUnlikedState() {
        txtUnlike.setText(String.valueOf(valueHolder.getUnlikeCount() + 1));
    }

    public void setTimeReference(long timeReference) {
        this.timeReference = timeReference;
    }

}
