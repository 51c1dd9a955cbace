/*
 * Shows one of three text pages ("about", "terms", "guide"), chosen by the "type" Intent extra, in
 * a WebView under a toolbar that sits below a see-through status bar. onCreate sets the window
 * flags before super.onCreate, binds the views, sets a title in the current language and asks the
 * view model to load the page. renderState takes a success result and passes its HTML to loadHtml,
 * which adds a justify stylesheet from the app assets. Any exception during setup is caught; only
 * one whose message contains "webview" leads to a toast.
 */
package com.zalsanix.android.activities.innerpages;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsanix.android.R;
import com.zalsanix.android.base.BaseActivity;

public class InnerPagesActivity extends BaseActivity<InnerPagesResult, InnerPagesActivityViewModel> {

    /**
     * Raw "type" extra. If the Intent lacks it, this is null and the switch below throws a
     * NullPointerException, which the catch absorbs before loadPage runs.
     */
    private String pageType;
    /**
     * Stays null until loadHtml has received non-empty HTML.
     */
    public WebSettings mWebSettings;
    @BindView(R.id.tvWebTitle)
    AppCompatTextView mTvWebTitle;
    @BindView(R.id.imgBack)
    AppCompatImageView mImgBack;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.wvInnerPageActivity)
    WebView mWvInnerPageActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // One try covers the whole setup, so a failure at any step skips every later step,
        // including loadPage and observeViewModel.
        try {
            // Runs before super.onCreate and setContentView, so the window flags are set before
            // the layout is inflated.
            makeStatusBarTransparent();
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_inner_pages);
            // Fills the @BindView fields; every view access below needs this to run after
            // setContentView.
            ButterKnife.bind(this);

            // The viewModel used for the title lookup and loadPage below comes from this call.
            initViewModel(InnerPagesActivityViewModel.class);

            // 0x00000000 is ARGB with alpha 0, so the activity background shows through the
            // WebView; loadHtml sets it again.
            mWvInnerPageActivity.setBackgroundColor(0x00000000);

            pageType = getIntent().getStringExtra("type");

            // Only these three values set a title. Any other non-null type leaves the layout's
            // title but still reaches loadPage.
            switch (pageType) {
                case "about":
                    // The title variant follows isPersianLanguage(): true picks the _FA constant and
                    // false picks the _EN one.
                    if (viewModel.isPersianLanguage()) {
                        mTvWebTitle.setText(com.zalsanix.android.utils.Constants.ABOUT_TITLE_FA);
                    } else {
                        mTvWebTitle.setText(com.zalsanix.android.utils.Constants.ABOUT_TITLE_EN);
                    }
                    break;
                case "terms":

                    if (viewModel.isPersianLanguage()) {
                        mTvWebTitle.setText(com.zalsanix.android.utils.Constants.TERMS_TITLE_FA);
                    } else {
                        mTvWebTitle.setText(com.zalsanix.android.utils.Constants.TERMS_TITLE_EN);
                    }

                    break;
                case "guide":
                    if (viewModel.isPersianLanguage()) {
                        mTvWebTitle.setText(com.zalsanix.android.utils.Constants.GUIDE_TITLE_FA);
                    } else {
                        mTvWebTitle.setText(com.zalsanix.android.utils.Constants.GUIDE_TITLE_EN);
                    }
                    break;
            }
            // Passes the type unchanged; the repository sends it to apiService.getText as the page
            // to fetch.
            viewModel.loadPage(pageType);

            // Reads mToolbar, so it must come after ButterKnife.bind.
            adjustToolbarForStatusBar();
            observeViewModel();
        } catch (Exception e) {
            // A null message or one without "webview" ends setup silently with no toast.
            if (e.getMessage() != null) {
                if (e.getMessage().contains("webview")) {
                    showToastRes(0);
                }
            }
        }

    }


    @Override
    public void renderState(InnerPagesResult result) {
        // The view model posts only code 1001 results to state, so failures never get here; the
        // null check still guards the field access.
        if (result != null && result.code == 1001) {
            loadHtml(result.data);
        }
    }

    public void loadHtml(String data) {
        // Null or empty data leaves the WebView unchanged.
        if (!TextUtils.isEmpty(data)) {
            //set webView text justified
            mWvInnerPageActivity.setScrollbarFadingEnabled(true);
            mWvInnerPageActivity.setVerticalScrollBarEnabled(false);
            mWvInnerPageActivity.setBackgroundColor(0x00000000);
            String linkTag = "<link rel=\"stylesheet\" type=\"text/css\" href=\"style_justify.css\" />";
            String newHtml = linkTag + data;
            // The base URL makes relative links in the HTML load from the app assets; the history
            // URL is null.
            mWvInnerPageActivity.loadDataWithBaseURL("file:///android_asset/", newHtml, "text/html", "UTF-8", null);
            // Settings are reapplied after the load on every call; caching is off, so nothing is
            // reused between loads.
            mWebSettings = mWvInnerPageActivity.getSettings();
            mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebSettings.setAppCacheEnabled(false);
            mWebSettings.setBlockNetworkImage(false);
            mWebSettings.setLoadsImagesAutomatically(true);
            mWebSettings.setGeolocationEnabled(false);
            mWebSettings.setNeedInitialFocus(false);
            mWebSettings.setSaveFormData(false);
            mWebSettings.setDefaultFontSize(12);
        }
    }

    /**
     * Adjusts the toolbar for the offset caused by the transparent status bar
     */
    private void adjustToolbarForStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Looks up the platform's status bar height dimension by name; getIdentifier returns 0
            // when no match exists, and the margin then stays 0.
            int identifier = getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            int statusBarHeight = 0;
            if (identifier > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(identifier);
            }
            // The cast requires the toolbar's parent to be a RelativeLayout; any other parent
            // throws ClassCastException, which onCreate's try catches.
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mToolbar.getLayoutParams();
            // The top margin equals the status bar height, e.g. 63 px gives a 63 px gap, so the
            // toolbar sits below the bar that content is drawn behind.
            p.setMargins(0, statusBarHeight, 0, 0);
            mToolbar.setLayoutParams(p);
        }
    }

    /**
     * Lets the content be drawn behind the status bar
     */
    private void makeStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            // Clears the translucent flag through the attributes object; clearFlags below clears
            // it again.
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);

            // LAYOUT_FULLSCREEN lets the layout extend under the status bar, and LAYOUT_STABLE
            // keeps the reported insets steady.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor only takes effect when the window draws system bar backgrounds and
            // the translucent flag is clear, as arranged here.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorTransparent85));
        }
    }

    /**
     * Tapping imgBack acts like the system Back button.
     */
    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        onBackPressed();
    }
}
