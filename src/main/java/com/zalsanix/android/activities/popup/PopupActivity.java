/*
 * Shows a popup built from intent extras: a title, body text and an optional picture URL shown
 * both as a rounded background and as a cover. Tapping the show area forwards the notif extra to
 * MainActivity and closes the popup, while the close icon only closes it. ButterKnife.bind in
 * onCreate must run before any bound field is used.
 */
package com.zalsanix.android.activities.popup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.utils.AppUtils;

public class PopupActivity extends AppCompatActivity {


    @BindView(R.id.txtTitle)
    AppCompatTextView mTxtTitle;
    @BindView(R.id.txtDescription)
    AppCompatTextView mTxtDescription;
    @BindView(R.id.btnNotificationShow)
    AppCompatTextView mBtnNotificationShow;
    @BindView(R.id.rlContent)
    RelativeLayout mRlContent;
    @BindView(R.id.imgBackground)
    SimpleDraweeView mImgBackground;
    @BindView(R.id.imgCover)
    SimpleDraweeView mImgCover;
    @BindView(R.id.imgClose)
    AppCompatImageView mImgClose;
    @BindView(R.id.llShow)
    LinearLayout mLlShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);
        ButterKnife.bind(this);


        // With no intent, title and description stay null and image is set to null, so the layout
        // keeps its own texts and the cover falls back to the app icon below.
        String extraTitle = null, extraDescription = null, image;
        Intent intent = getIntent();
        if (intent != null) {
            extraTitle = getIntent().getExtras().getString("title");
            extraDescription = getIntent().getExtras().getString("body");
            image = getIntent().getExtras().getString("picture");

        } else {
            image = null;
        }

        if (extraTitle != null) {
            mTxtTitle.setText(extraTitle);

        }
        if (extraDescription != null) {
            mTxtDescription.setText(extraDescription);
        }
        // A null or empty picture skips all image loading and shows the ic_app drawable on the
        // cover.
        if (!TextUtils.isEmpty(image)) {
            // Asks Fresco to decode the picture downsampled toward 600 by 300 pixels rather than
            // at full size.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(image))
                    .setResizeOptions(new ResizeOptions(600, 300))
                    .build();

            // Fresco reads the radii as top-left, top-right, bottom-right and bottom-left, so two
            // opposite corners get 10 dp and the other two get 32 dp, converted to pixels by
            // AppUtils.dpToPx.
            RoundingParams roundingParams = RoundingParams.fromCornersRadii(AppUtils.dpToPx(10.0F), AppUtils.dpToPx(32.0F), AppUtils.dpToPx(10.0F), AppUtils.dpToPx(32.0F));

            mImgBackground.setHierarchy(new GenericDraweeHierarchyBuilder(getResources())
                    .setRoundingParams(roundingParams)
                    .build());

            // setOldController lets Fresco reuse the view's current controller; the casts are
            // needed because the chained setters return the generic builder type.
            PipelineDraweeController controller = (PipelineDraweeController) ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(image))
                    .setOldController(mImgBackground.getController()))
                    .setImageRequest(imageRequest)
                    .build();

            mImgBackground.setController(controller);

            // The same background view and URL then go to AppUtils.loadBlurredImage, and the cover
            // gets a 300 by 300 load.
            AppUtils.loadBlurredImage(this, mImgBackground, image);
            AppUtils.loadResizedImage(mImgCover, Uri.parse(image), 300, 300);
        } else {
            mImgCover.setImageResource(R.drawable.ic_app);
        }
        // The transparent window background lets what lies behind the activity show around the
        // popup's layout, and setFinishOnTouchOutside(false) keeps touches outside it from closing
        // the activity.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setFinishOnTouchOutside(false);

    }


    @OnClick({R.id.imgClose, R.id.llShow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgClose:
                finish();
                break;
            case R.id.llShow:
                String notification;
                // Without a notif extra this case does nothing and the popup stays open; with one,
                // MainActivity receives the same string.
                if (getIntent().getExtras().getString("notif") != null) {
                    notification = getIntent().getExtras().getString("notif");
                    Log.d("firBaseNotification", notification);
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("notif", notification);
                    // NEW_TASK allows starting from the application context, and CLEAR_TOP closes
                    // any activities above an existing MainActivity in its task so it comes to the
                    // front.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();

                }
                break;
        }
    }
}
