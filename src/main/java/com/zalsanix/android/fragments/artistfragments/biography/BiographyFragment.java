/*
 * Shows one artist's biography and social links. onCreate reads the ArtistModel from the
 * arguments. onCreateView inflates the layout, binds the views through ButterKnife and reads the
 * iap flag, then runs setupSocialIcons before setupBio. That order matters because setupBio reads
 * the social row's visibility to decide whether to show the empty state. Clicks on the four icons
 * reach onViewClicked, which opens WebActivity only for a link that is present, and onDestroyView
 * releases the bindings made in onCreateView.
 */
package com.zalsanix.android.fragments.artistfragments.biography;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.web.WebActivity;
import com.zalsanix.android.servermodel.ArtistModel;

public class BiographyFragment extends Fragment {


    @BindView(R.id.imgInstagram)
    ImageView mImgInstagram;
    @BindView(R.id.imgTelegram)
    ImageView mImgTelegram;
    @BindView(R.id.imgTwitter)
    ImageView mImgTwitter;
    @BindView(R.id.imgFacebook)
    ImageView mImgFacebook;
    @BindView(R.id.llBioSocial)
    LinearLayout mLlBioSocial;
    @BindView(R.id.wvBio)
    WebView mWvBio;
    @BindView(R.id.llBio)
    LinearLayout mLlBio;
    @BindView(R.id.txtEmptyState)
    AppCompatTextView mTxtEmptyState;
    @BindView(R.id.rlEmptyState)
    RelativeLayout mRlEmptyState;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; binding has to
     * happen before any of the view fields above are touched.
     */
    Unbinder unbinder;
    /**
     * Set to true only by setupSocialIcons when the matching link is non-empty; together the four
     * flags decide whether the social row stays visible.
     */
    private boolean hasFacebook;
    private boolean hasTwitter;
    private boolean hasInstagram;
    private boolean hasTelegram;
    /**
     * Holds the bio WebView's settings once setupBio has loaded a biography; it stays null when
     * there is no bio to show.
     */
    public WebSettings webSettings;
    private ArtistModel artist;
    /**
     * Chooses the empty-state text in setupBio; it is read from the iap argument in onCreateView,
     * so it is false until then.
     */
    private boolean isIap;

    /**
     * Packs the artist as a Parcelable under the key artist and the flag under iap; onCreate and
     * onCreateView read the same keys back, so the keys must change together.
     */
    public static BiographyFragment newInstance(ArtistModel artist, boolean isIap) {
        BiographyFragment biographyFragment = new BiographyFragment();
        Bundle args = new Bundle();
        args.putParcelable("artist", artist);
        args.putBoolean("iap", isIap);
        biographyFragment.setArguments(args);
        return biographyFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        assert getArguments() != null;
        // Reading the artist here means it is set before any view setup runs; a missing key leaves
        // it null, which both setup methods check for.
        artist = getArguments().getParcelable("artist");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // An exception thrown while inflating, binding or setting up is caught below, so the
        // method returns whatever view was assigned, which is null if inflation itself failed.
        try
        {
            view = inflater.inflate(R.layout.fragment_biography, container, false);

            unbinder = ButterKnife.bind(this, view);
            assert getArguments() != null;
            isIap = getArguments().getBoolean("iap", false);
            setupSocialIcons();
            setupBio();
        }
        catch (Exception e){
            if(e.getMessage() != null){
                if(e.getMessage().contains("webview")){

                }
            }

        }

        return view;
    }

    private void setupSocialIcons() {
        if (artist != null && artist.social() != null) {
            // The row is shown first and checked again below, once each link is known.
            mLlBioSocial.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(artist.social().facebook())) {
                mImgFacebook.setVisibility(View.VISIBLE);
                hasFacebook = true;
            } else {
                // setImageAlpha takes 0 to 255, so 90 draws the icon at about 35% opacity. Icons
                // without a link stay visible but dimmed, and onViewClicked ignores their clicks.
                mImgFacebook.setImageAlpha(90);
                mImgFacebook.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(artist.social().instagram())) {
                mImgInstagram.setVisibility(View.VISIBLE);
                hasInstagram = true;
            } else {
                mImgInstagram.setImageAlpha(90);
                mImgInstagram.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(artist.social().telegram())) {
                mImgTelegram.setVisibility(View.VISIBLE);
                hasTelegram = true;
            } else {
                mImgTelegram.setImageAlpha(90);
                mImgTelegram.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(artist.social().twitter())) {
                mImgTwitter.setVisibility(View.VISIBLE);
                hasTwitter = true;
            } else {
                mImgTwitter.setImageAlpha(90);
                mImgTwitter.setVisibility(View.VISIBLE);
            }

            // If the social object has all four links empty, the row is hidden, which later lets
            // setupBio show the empty state.
            if (hasFacebook || hasInstagram || hasTwitter || hasTelegram) {
                mLlBioSocial.setVisibility(View.VISIBLE);
            } else {
                mLlBioSocial.setVisibility(View.GONE);
            }
        } else {
            // With no artist or no social object, the row is hidden and every icon is dimmed the
            // same way as for a missing link.
            mLlBioSocial.setVisibility(View.GONE);
            mImgFacebook.setImageAlpha(90);
            mImgFacebook.setVisibility(View.VISIBLE);

            mImgInstagram.setImageAlpha(90);
            mImgInstagram.setVisibility(View.VISIBLE);

            mImgTelegram.setImageAlpha(90);
            mImgTelegram.setVisibility(View.VISIBLE);

            mImgTwitter.setImageAlpha(90);
            mImgTwitter.setVisibility(View.VISIBLE);
        }
    }

    private void setupBio() {
        if (artist != null && !TextUtils.isEmpty(artist.bio())) {
            mLlBio.setVisibility(View.VISIBLE);

            // The background is fully transparent, so the layout's own background shows behind the
            // HTML.
            mWvBio.setBackgroundColor(0x00000000);
            String summary = "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />"
                    + artist.bio();
            mWvBio.loadDataWithBaseURL("file:///android_asset/",summary, "text/html", "UTF-8", null);
            webSettings = mWvBio.getSettings();
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // Caching is off and images load automatically, so each load fetches any images the
            // bio refers to again.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAppCacheEnabled(false);
            webSettings.setBlockNetworkImage(false);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setGeolocationEnabled(false);
            webSettings.setNeedInitialFocus(false);
            webSettings.setSaveFormData(false);
            webSettings.setDefaultFontSize(12);
        } else {

            // When the bio is missing and the social row is visible, only the row is shown. The
            // empty state appears only when both the bio and the social row are absent, worded
            // according to isIap.
            if (mLlBioSocial.getVisibility() == View.VISIBLE) {
                mLlBio.setVisibility(View.GONE);
            } else {
                mLlBio.setVisibility(View.GONE);
                if (isIap) {
                    mTxtEmptyState.setText(getContext().getString(R.string.artist_detail_empty));
                } else {
                    mTxtEmptyState.setText(getContext().getString(R.string.artist_biography_empty));
                }
                mRlEmptyState.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A null artist.social() or an empty link makes a click do nothing, which matches the dimmed
     * icons.
     */
    @OnClick({R.id.imgInstagram, R.id.imgTelegram, R.id.imgTwitter, R.id.imgFacebook})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgInstagram:
                if (artist.social() != null && !TextUtils.isEmpty(artist.social().instagram()))
                    openWebAddress(artist.social().instagram());
                break;
            case R.id.imgTelegram:
                if (artist.social() != null && !TextUtils.isEmpty(artist.social().telegram()))
                    openWebAddress(artist.social().telegram());
                break;
            case R.id.imgTwitter:
                if (artist.social() != null && !TextUtils.isEmpty(artist.social().twitter()))
                    openWebAddress(artist.social().twitter());
                break;
            case R.id.imgFacebook:
                if (artist.social() != null && !TextUtils.isEmpty(artist.social().facebook()))
                    openWebAddress(artist.social().facebook());
                break;
        }
    }

    /**
     * Passes the address to WebActivity under the extra key webAddress.
     */
    private void openWebAddress(String address) {
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("webAddress", address);
        startActivity(intent);
    }


}
