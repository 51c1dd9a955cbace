/*
 * Shows one promotion as a slider card, with a rounded cover image loaded through Fresco and an
 * optional title strip, and turns clicks on the card into SliderItemEvent values. The factory
 * builds it with an empty SliderSingleData whose value must be set before bindContent runs.
 * setShowTitle has to be called before binding to pick the title source. subscribeClicks forwards
 * clicks into a shared PublishSubject.
 */
package com.zalsanix.android.viewholders.home.slidersingle;

import android.net.Uri;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseViewHolder;
import com.zalsanix.android.servermodel.PromotionModel;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.subjects.PublishSubject;

public class HomeSliderSingleVH extends BaseViewHolder<SliderItemEvent, PromotionModel, SliderSingleData> {

    @BindView(R.id.imgSliderCover)
    SimpleDraweeView imgSliderCover;
    @BindView(R.id.txtSliderTitle)
    AppCompatTextView txtSliderTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;


    /**
     * Read on each bind and false until set, so it picks name() with roboto_bold unless set to
     * true beforehand.
     */
    private boolean showTitle;

    public HomeSliderSingleVH(View itemView, SliderSingleData value) {
        super(itemView, value);
        ButterKnife.bind(this, itemView);
    }

    public void bindContent() {
        String coverUrl = valueHolder.getCoverUrl();
        // fall back to the bundled placeholder image when there is no cover
        if (TextUtils.isEmpty(coverUrl))
            coverUrl = "android.resource://com.zalsanix.android/drawable/ph_items";
        // Asks the pipeline to downscale the decoded image toward 600 by 300 pixels, whatever the
        // size of the source.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(
                Uri.parse(coverUrl))
                .setResizeOptions(new ResizeOptions(600, 300))
                .build();
        // Fresco takes radii as top-left, top-right, bottom-right, bottom-left, so the card gets
        // 32dp rounding on its top-left and bottom-right corners and 5dp on the other two.
        RoundingParams roundingParams = RoundingParams.fromCornersRadii(AppUtils.dpToPx(32f), AppUtils.dpToPx(5f), AppUtils.dpToPx(32f), AppUtils.dpToPx(5f));
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(itemView.getContext().getResources())
                .setRoundingParams(roundingParams)
                .setOverlay(itemView.getContext().getResources().getDrawable(R.drawable.ol_home_slider_single));
        imgSliderCover.setHierarchy(builder.build());
        // Passing the old controller lets Fresco reuse it for a recycled view instead of
        // allocating a fresh one on every bind.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(coverUrl))
                .setOldController(imgSliderCover.getController())
                .setImageRequest(request)
                .build();
        imgSliderCover.setController(controller);

        // When true, the title comes from nameFa() in shabnam_bold, otherwise from name() in
        // roboto_bold. A null or empty name hides the whole title strip rather than showing a
        // blank one.
        if (showTitle) {
            if (!TextUtils.isEmpty(valueHolder.getValue().nameFa())) {
                txtSliderTitle.setText(valueHolder.getValue().nameFa());
                txtSliderTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.shabnam_bold));
                llTitle.setVisibility(View.VISIBLE);
            } else {
                llTitle.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(valueHolder.getValue().name())) {
                txtSliderTitle.setText(valueHolder.getValue().name());
                txtSliderTitle.setTypeface(ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_bold));
                llTitle.setVisibility(View.VISIBLE);
            } else {
                llTitle.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Each click maps to the adapter position at click time, which RecyclerView reports as -1 if
     * the item is pending removal, plus a type index. An event equal to the previous one, as
     * judged by its equals, is dropped. Each call adds another subscription.
     */
    public void subscribeClicks(PublishSubject<SliderItemEvent> eventObservable) {
        com.jakewharton.rxbinding2.view.RxView.clicks(itemView)
                .map(o -> new SliderItemEvent(getAdapterPosition(), typeToIndex(valueHolder.getValue())))
                .distinctUntilChanged()
                .subscribe(eventObservable);
    }

    /**
     * For example, "playlist" gives 2 and "album" gives 0. Any type not listed here maps to 1, the
     * same as "track".
     */
    private int typeToIndex(PromotionModel value) {
        switch (value.type()) {
            case "track":
                return 1;
            case "playlist":
                return 2;
            case "album":
                return 0;
            case "banner_url":
                return 3;
            case "native":
                return 4;
            case "artist":
                return 5;
            case "genre":
                return 6;
            default:
                return 1;
        }
    }

    /**
     * Affects only the next bindContent call and does not redraw a title already shown.
     */
    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }
}
