/*
 * Shows a news screen whose content draws under a tinted status bar. On Lollipop and later,
 * onCreate configures the window first, then inflates the layout, binds the views through
 * ButterKnife and pushes the toolbar down by the status bar height so the bar doesn't cover it.
 * Tapping the toolbar back image goes straight to onBackPressed.
 */
package com.zalsanix.android.activities.news;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

public class NewsActivity extends AppCompatActivity {

    @BindView(R.id.imgNewsCover)
    SimpleDraweeView mImgNewsCover;
    @BindView(R.id.imgToolbarBack)
    ImageView mImgToolbarBack;
    @BindView(R.id.txtToolbarTitle)
    TextView mTxtToolbarTitle;
    @BindView(R.id.imgToolbarNews)
    ImageView mImgToolbarNews;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.viewDivider)
    View mViewDivider;

    @BindView(R.id.rvNews)
    RecyclerView mRvNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags and system UI visibility are set before super.onCreate and setContentView,
        // so the window is configured before any content is attached.
        setupStatusBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // Fills the @BindView fields. setupToolbar dereferences mToolbar, so it must come after
        // this call.
        ButterKnife.bind(this);

        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Push the toolbar below the transparent status bar
            int statusBarHeight = 0;
            // Looks up the platform dimension by name. getIdentifier returns 0 when the name
            // doesn't exist, which leaves the top margin at 0.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            // The cast holds only while the toolbar's parent in activity_news is a RelativeLayout.
            // Any other parent type throws ClassCastException here.
            RelativeLayout.LayoutParams paramsToolbar =
                    (RelativeLayout.LayoutParams) mToolbar.getLayoutParams();
            paramsToolbar.setMargins(0, statusBarHeight, 0, 0);
            mToolbar.setLayoutParams(paramsToolbar);
        }
    }

    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attributes);
            // LAYOUT_FULLSCREEN lets the layout extend beneath the status bar, which is why
            // setupToolbar adds the top margin.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor on the next line
            // to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorTransparent85));
        }
    }

    @OnClick(R.id.imgToolbarBack)
    public void onViewClicked() {
        onBackPressed();
    }
}
