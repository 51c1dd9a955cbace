/*
 * Binds a followed-genres section. bindData reads the ProfileGenresModel held by GenresViewModel
 * and picks the title, font and more-icon by the farsi flag. It then builds a fresh vertical list
 * with a new GenreAdapter and submits at most six preview genres from previewGenres. Taps on list
 * items come back through the adapter's observeItems stream and open SingleGenreActivity for the
 * tapped preview genre, while setupMoreClick wires the more button to SingleFollowingsActivity.
 * setFarsi should run before bindData, because bindData reads the flag for the title, font, icon
 * and adapter.
 */
package com.zalsanix.android.viewholders.followings.genres;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.singlefollowings.SingleFollowingsActivity;
import com.zalsanix.android.activities.singlegenre.SingleGenreActivity;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.diff.GenreDiffCallback;
import com.zalsanix.android.fragments.category.GenreAdapter;
import com.zalsanix.android.servermodel.ProfileGenresModel;
import com.zalsanix.android.viewholders.genre.GenreViewHolderFactory;

import timber.log.Timber;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * ViewHolder that shows a title, a preview of the followed genres in a RecyclerView
 * and a button that opens the full list.
 */

public class GenresVH extends BaseViewHolder<Object, ProfileGenresModel, GenresViewModel> {
    @BindView(R.id.txtPromotionTitle)
    AppCompatTextView mTxtPromotionTitle;
    @BindView(R.id.txtMore)
    AppCompatImageView mTxtMore;
    @BindView(R.id.txtEmptyState)
    AppCompatTextView mTxtEmptyState;
    @BindView(R.id.rvPromotion)
    RecyclerView mRvPromotion;

    LinearLayoutManager layoutManager;
    GenreAdapter adapter;
    /**
     * Collects the item-click subscriptions made in bindData.
     */
    CompositeDisposable disposables;
    private boolean farsi;

    public GenresVH(View itemView, GenresViewModel valueHolder) {
        super(itemView, valueHolder);
        ButterKnife.bind(this, itemView);
        disposables = new CompositeDisposable();
    }


    public void bindData() {
        // The more button shows only when there are more than six genres. With exactly six,
        // previewGenres returns all six and the button stays hidden; with seven, the preview shows
        // six and the button appears. INVISIBLE keeps the button's space in the layout, unlike
        // GONE.
        if (valueHolder.getValue().genres() != null && valueHolder.getValue().genres().size() > 6)
            mTxtMore.setVisibility(View.VISIBLE);
        else
            mTxtMore.setVisibility(View.INVISIBLE);
        if (farsi) {
            mTxtPromotionTitle.setText(valueHolder.getValue().titleFa());
            mTxtPromotionTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.shabnam_bold));
            mTxtMore.setImageResource(R.drawable.ic_see_more_fa);
        } else {
            mTxtPromotionTitle.setText(valueHolder.getValue().title());
            mTxtPromotionTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_bold));
            mTxtMore.setImageResource(R.drawable.ic_see_more_en);
        }


        // A new layout manager and adapter are made on every bind, so a reused holder never shows
        // items from its previous bind.
        layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setInitialPrefetchItemCount(21);
        mRvPromotion.setLayoutManager(layoutManager);
        mRvPromotion.setItemViewCacheSize(21);
        mRvPromotion.setDrawingCacheEnabled(false);
        mRvPromotion.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRvPromotion.setHasFixedSize(true);

        adapter = new GenreAdapter(new GenreDiffCallback(), new GenreViewHolderFactory(), farsi);
        mRvPromotion.setAdapter(adapter);

        // A null or empty preview leaves the new adapter empty and shows the empty-state text
        // instead.
        if (getValueHolder().previewGenres() != null && !getValueHolder().previewGenres().isEmpty()) {
            adapter.submitList(getValueHolder().previewGenres());
            mTxtEmptyState.setVisibility(View.GONE);
        } else {
            mTxtEmptyState.setVisibility(View.VISIBLE);
        }
        Disposable subscription = adapter.observeItems()
                .hide()
                .subscribe(tListAction -> {
                    // Only action 0 opens a genre. The position indexes previewGenres, which
                    // yields the list submitted above as long as the held value has not changed.
                    if (tListAction.getAction() == 0) {
                        Timber.d("rv item clicked with action= %s", tListAction.toString());
                        Intent intent = new Intent(itemView.getContext(), SingleGenreActivity.class);
                        intent.putExtra("genre", getValueHolder().previewGenres().get(tListAction.getPosition()));
                        itemView.getContext().startActivity(intent);
                    }
                }, throwable -> {
                    // Errors are only logged. After onError the stream ends, so later item taps in
                    // this bind are not handled.
                    Timber.e(throwable, "sending track list action failed");
                });
        disposables.add(subscription);


    }

    /**
     * Only this method sets the more button's listener; bindData does not, so the button reacts
     * only after this call.
     */
    public void setupMoreClick(final PublishSubject<Object> clickedView) {
        mTxtMore.setOnClickListener(view -> {
            Context context = view.getContext();
            Intent intent = new Intent(context, SingleFollowingsActivity.class);
            intent.putExtra("type", "genre");
            context.startActivity(intent);
        });
    }

    public void setFarsi(boolean farsi) {
        this.farsi = farsi;
    }
}
