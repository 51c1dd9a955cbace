/*
 * Renders one genre row. bind loads the cover resized to 640 by 250, shows the English or Persian
 * name according to the flag from setPersianLayout, and hides the like icon. bindClickListeners
 * turns clicks on the row and on the like icon into GenreClickAction events with action 0 and 1,
 * each tagged with the holder's current adapter position, and pushes them into the shared subject.
 * setPersianLayout has to be called before bind for the right name to show.
 */
package com.zalsanix.android.viewholders.genre;

import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding2.view.RxView;
import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.servermodel.GenreModel;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.subjects.PublishSubject;

public class GenreVH extends BaseViewHolder<GenreClickAction, GenreModel, GenreData> {
    /**
     * bound views
     */
    @BindView(R.id.imgCategoryCover)
    SimpleDraweeView mImgCategoryCover;
    @BindView(R.id.imgCategoryLike)
    AppCompatImageView mImgCategoryLike;
    @BindView(R.id.txtCategoryName)
    AppCompatTextView mTxtCategoryName;

    /**
     * whether the Persian layout is used
     */
    private boolean persianLayout;

    public GenreVH(View itemView, GenreData dataHolder) {
        super(itemView, dataHolder);
        //bind views
        ButterKnife.bind(this, itemView);
    }

    public void bind() {
        //bind cover
        AppUtils.loadResizedImage(mImgCategoryCover, Uri.parse(valueHolder.getCover()), 640, 250);
        //check for language
        if (persianLayout) {
            //bind text
            mTxtCategoryName.setText(valueHolder.getNameFa());
        } else {
            mTxtCategoryName.setText(valueHolder.getName());
        }
        //hide like icon
        mImgCategoryLike.setVisibility(View.GONE);
    }

    /**
     * Each holder subscribes the shared subject directly, so events from every row flow into one
     * stream; because bind hides the like icon, user taps normally come only from the row.
     */
    public void bindClickListeners(PublishSubject<GenreClickAction> eventsQueue) {
        //set on click listener on main view
        RxView.clicks(itemView).map(v -> new GenreClickAction(getAdapterPosition(), 0))
                .distinctUntilChanged()
                .subscribe(eventsQueue);

        //set click on image like and pass it to eventsQueue
        RxView.clicks(mImgCategoryLike).map(view -> new GenreClickAction(getAdapterPosition(), 1))
                .distinctUntilChanged()
                .subscribe(eventsQueue);
    }

    public void setPersianLayout(boolean persianLayout) {
        this.persianLayout = persianLayout;
    }
}
