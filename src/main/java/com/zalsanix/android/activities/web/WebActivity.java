/*
 * Shows one web page in a WebView, with a progress bar until loading ends and a title bar taken
 * from the page, and lets the user move back through it. onCreate picks the address from the
 * intent, adds a scheme when one is missing and starts loading. The client hides the bar and sets
 * the title each time a page finishes, and onBackPressed uses the view's history.
 */
package com.zalsanix.android.activities.web;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zalsanix.android.R;

/**
 * Opens the "webAddress" extra in a WebView ("webAddress2" when the first is empty). Links open in
 * the same view, and back steps through its history before closing the screen.
 */
public class WebActivity extends AppCompatActivity {

    WebView mWvWeb;
    ProgressBar mPbarWeb;
    AppCompatTextView mTvWebTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        mWvWeb = findViewById(R.id.wvWeb);
        mPbarWeb = findViewById(R.id.pbarWeb);
        mTvWebTitle = findViewById(R.id.tvWebTitle);
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());

        String url = getIntent().getStringExtra("webAddress");
        if (TextUtils.isEmpty(url)) url = getIntent().getStringExtra("webAddress2");
        // Nothing to open: the screen closes at once.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // Addresses such as "www.example.com" come without a scheme, which WebView cannot load.
        if (!url.contains("://")) url = "http://" + url;
        // Pages that need JavaScript would not run without this.
        mWvWeb.getSettings().setJavaScriptEnabled(true);
        mWvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String address) {
                // Runs for every page that finishes, so a link followed later also updates the
                // title.
                mPbarWeb.setVisibility(View.GONE);
                mTvWebTitle.setText(view.getTitle());
            }
        });
        mWvWeb.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // With no page to go back to, the default back action closes the screen.
        if (mWvWeb != null && mWvWeb.canGoBack()) {
            mWvWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
