/*
 * Shows the user's profile screen: a toolbar with avatar, name and subtitle read through
 * ProfileActivityViewModel, a tab pager, and an edit panel that appears when the top SwipeLayout
 * is opened from code. Each keystroke in the name editor is stored as the view model's edited
 * name. Confirm checks that the name has at least three non-blank characters, then calls
 * updateProfile with the avatarChanged flag, and renderState applies a returned result by saving
 * the picked bitmap and refreshing the toolbar. An avatar tap starts ImagePicker; onActivityResult
 * sends a request-200 result to uCrop, whose output comes back under request code 1550 and sets
 * avatarBitmap and avatarChanged. The isEditing and keyboardShown flags, set by callbacks, decide
 * what back and the layout listener do.
 */
package com.zalsanix.android.activities.profile;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.main.MainActivity;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.utils.AppConstants;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.utils.KeyboardVisibilityListener;
import com.zalsanix.android.utils.TabViewType;
import com.zalsanix.android.utils.UriUtils;
import com.zalsanix.android.views.CustomViewPager;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ProfileActivity extends BaseActivity<ProfileResult, ProfileActivityViewModel> {

    @BindView(R.id.imgToolbarBack)
    ImageView mImgToolbarBack;
    @BindView(R.id.imgToolbarAvatar)
    SimpleDraweeView mImgToolbarAvatar;
    @BindView(R.id.txtToolbarTitle)
    TextView mTxtToolbarTitle;
    @BindView(R.id.txtToolbarSubTitle)
    TextView mTxtToolbarSubTitle;
    @BindView(R.id.imgToolbarProfileSetting)
    ImageView mImgToolbarProfileSetting;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rlTop)
    LinearLayout mRlTop;
    @BindView(R.id.vpProfile)
    CustomViewPager mVpProfile;
    @BindView(R.id.tlProfile)
    SmartTabLayout mTlProfile;
    @BindView(R.id.imgCancel)
    AppCompatImageView mImgCancel;
    @BindView(R.id.imgConfirm)
    AppCompatImageView mImgConfirm;
    @BindView(R.id.edtUserName)
    AppCompatEditText mEdtUserName;
    @BindView(R.id.imgAvatar)
    SimpleDraweeView mImgAvatar;
    @BindView(R.id.rlAvatar)
    RelativeLayout mRlAvatar;
    @BindView(R.id.viewDivider)
    View mViewDivider;
    @BindView(R.id.llEditProfile)
    LinearLayout mLlEditProfile;
    @BindView(R.id.slTop)
    SwipeLayout mSlTop;
    @BindView(R.id.rlEditProfile)
    RelativeLayout mRlEditProfile;
    @BindView(R.id.viewEditProfile)
    View mViewEditProfile;
    /**
     * True from the moment the swipe layout starts opening until it starts closing. While true,
     * the global layout listener keeps the panel open and focused, and back cancels the edit
     * instead of leaving the screen.
     */
    private boolean isEditing = false;
    /**
     * Set in setupViewPager; getPagerAdapter returns null before that runs.
     */
    private ProfilePagerAdapter pagerAdapter;
    private TabViewType tabMode;
    /**
     * Updated by KeyboardVisibilityListener. Back hides the keyboard first whenever this is true.
     */
    private boolean keyboardShown;
    private ImagePicker imagePicker = new ImagePicker();
    /**
     * Decoded from the last cropped image. It is written to userImageFile only when renderState
     * receives a code-1001 result, and cancel or back discard it.
     */
    private Bitmap avatarBitmap;
    /**
     * Set on an avatar tap. It is passed to UriUtils.getResultUri and decides whether a non-camera
     * request-200 result is cropped into userImageFile.
     */
    private boolean isAvatarPick;
    private boolean isGalleryPick;
    /**
     * True when the request-200 result carries null data. It selects the camera branch in
     * onActivityResult and the refresh method in setAvatarFromUri, and it is reused for the
     * request-1550 URI lookup.
     */
    private boolean isCameraCapture;
    /**
     * Sent with the name on confirm, then cleared. Cancel and back also clear it.
     */
    private boolean avatarChanged;
    /**
     * Taken from the "show_downloads_tab" extra. It selects page 0 instead of page 2 as the
     * initial page.
     */
    private boolean showDownloadsTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are applied before super.onCreate and before the content view is inflated.
        applyTransparentStatusBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        // Must come before setupViews and the other steps below, because they all read viewModel.
        initViewModel(ProfileActivityViewModel.class);

        if (getIntent() != null && getIntent().hasExtra("show_downloads_tab")) {

            // The hasExtra check leaves the field at false when the extra is absent, which gives
            // the same value as the default.
            showDownloadsTab = getIntent().getBooleanExtra("show_downloads_tab", false);
        }

        // Needs the views bound above, because it rewrites their layout params.
        applyStatusBarMargins();
        setupViews();
        setupViewPager();
        observeViewModel();

        // The interstitial is requested only when the repository's isDownloadEnabled flag,
        // returned by hasChanges, is false.
        if (!viewModel.hasChanges())
            loadInterstitialAd();
    }

    /**
     * Creates a new interstitial on every call and starts loading it. The listener shows the ad as
     * soon as it loads, and its other callbacks do nothing.
     */
    private void loadInterstitialAd() {
        InterstitialAd mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_mob_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded())
                    mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }

    /**
     * Fills the toolbar and configures the edit panel, the name watcher and keyboard tracking.
     */
    private void setupViews() {
        if (!TextUtils.isEmpty(viewModel.getAvatarUrl())) {

            // A cached image file takes priority. Otherwise the remote avatar URL is loaded
            // resized to 150 by 150.
            if (AppUtils.cacheExists()) {

                AppUtils.refreshImageFromPath(AppUtils.getCachePath(), mImgToolbarAvatar);

            } else
                AppUtils.loadResizedImage(mImgToolbarAvatar, Uri.parse(viewModel.getAvatarUrl()), 150, 150);

        }
        if (!TextUtils.isEmpty(viewModel.getDisplayName()))
            mTxtToolbarTitle.setText(viewModel.getDisplayName());
        // The subtitle row is hidden entirely when the repository has no email.
        if (!TextUtils.isEmpty(viewModel.getSubtitle())) {
            mTxtToolbarSubTitle.setVisibility(View.VISIBLE);
            mTxtToolbarSubTitle.setText(viewModel.getSubtitle());
        } else
            mTxtToolbarSubTitle.setVisibility(View.GONE);
        tabMode = defaultTabMode();
        tabMode.configureTabView(mTlProfile);

        // On every layout pass during an edit, the panel is reopened without animation and the
        // editor is refocused, so a relayout cannot leave the panel shut while isEditing is true.
        ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = () -> {

            if (isEditing) {
                mSlTop.open(false);
                mEdtUserName.requestFocus();
            }

        };

        mSlTop.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        mSlTop.setShowMode(SwipeLayout.ShowMode.PullOut);
        // Swiping by hand is disabled, so the panel opens only through the settings icon's open
        // call.
        mSlTop.setSwipeEnabled(false);
        mSlTop.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout swipeLayout) {
                // Prefills the editor with a pending edited name if there is one, otherwise with
                // the display name, and moves the cursor to the end.
                if (!TextUtils.isEmpty(viewModel.getEditedName())) {
                    mEdtUserName.setText(viewModel.getEditedName());
                } else
                    mEdtUserName.setText(viewModel.getDisplayName());
                mEdtUserName.setSelection(mEdtUserName.getText().length());

                // The editor's avatar comes from userImageFile when a cached image exists,
                // otherwise from the repository URL.
                if (AppUtils.cacheExists()) {

                    AppUtils.refreshImageFromPath(AppConstants.userImageFile.getAbsolutePath(), mImgAvatar);

                } else
                    mImgAvatar.setImageURI(viewModel.getAvatarUrl());
                isEditing = true;
            }

            @Override
            public void onHandRelease(SwipeLayout swipeLayout, float v, float v1) {

            }

            @Override
            public void onOpen(SwipeLayout swipeLayout) {
            }

            @Override
            public void onStartClose(SwipeLayout swipeLayout) {
                // Closing ends edit mode and dismisses the keyboard, whichever button triggered
                // the close.
                isEditing = false;
                hideKeyboard();
            }

            @Override
            public void onClose(SwipeLayout swipeLayout) {

            }

            @Override
            public void onUpdate(SwipeLayout swipeLayout, int i, int i1) {

            }
        });
        mEdtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Mirrors the current text into the repository's temporary name, so an unconfirmed
                // edit reappears when the panel is reopened.
                viewModel.setEditedName(mEdtUserName.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        KeyboardVisibilityListener.register(this, isVisible -> keyboardShown = isVisible);

    }

    /**
     * Binds the adapter to the pager and tab strip. Tab clicks and page changes both route through
     * selectTab.
     */
    private void setupViewPager() {
        pagerAdapter = new ProfilePagerAdapter(this, getSupportFragmentManager());
        mVpProfile.setAdapter(pagerAdapter);
        mTlProfile.setViewPager(mVpProfile);
        mVpProfile.setPagingEnabled(true);
        // Keeps up to three pages on each side of the current one alive instead of destroying
        // them.
        mVpProfile.setOffscreenPageLimit(3);

        mTlProfile.setOnTabClickListener(this::selectTab);

        mTlProfile.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The initial page is 0 when showDownloadsTab is set, and 2 otherwise.
        if (showDownloadsTab)
            mVpProfile.setCurrentItem(0);
        else
            mVpProfile.setCurrentItem(2);


    }


    @Override
    public void renderState(ProfileResult profileResult) {

        // Only a non-null result with code 1001 and a user is applied. Anything else leaves the
        // screen unchanged.
        if (profileResult != null && profileResult.code == 1001 && profileResult.user != null) {
            // Writes the picked bitmap, if there is one, to userImageFile before the UI is
            // refreshed from the returned user.
            saveAvatarFile();
            if (!TextUtils.isEmpty(profileResult.user.name())) {
                // The returned name is stored as both the edited and the display name, so the
                // editor and the toolbar agree.
                viewModel.setEditedName(profileResult.user.name());
                viewModel.setDisplayName(profileResult.user.name());
                mTxtToolbarTitle.setText(profileResult.user.name());
            }
            if (!TextUtils.isEmpty(profileResult.user.avatar()))
                mImgToolbarAvatar.setImageURI(profileResult.user.avatar());
        }

    }

    /**
     * One handler serves all five clickable views and branches on the view id.
     */
    @OnClick({R.id.imgToolbarBack, R.id.imgToolbarProfileSetting, R.id.imgCancel, R.id.imgConfirm, R.id.rlAvatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgToolbarBack:
                onBackPressed();
                break;
            case R.id.imgToolbarProfileSetting:
                // Requests the keyboard for the name field, opens the panel from the right edge
                // and slides the overlay in.
                showKeyboard();
                mSlTop.open(true, SwipeLayout.DragEdge.Right);
                mViewEditProfile.startAnimation(showEditAnimation());
                break;
            case R.id.imgCancel:
                // Cancel restores the edited name to the stored display name and drops any picked
                // avatar before closing the panel.
                viewModel.setEditedName(viewModel.getDisplayName());
                avatarChanged = false;
                avatarBitmap = null;
                mSlTop.close(true);
                mViewEditProfile.startAnimation(hideEditAnimation());
                break;
            case R.id.imgConfirm:
                // Example: "  ab " is not empty but trims to two characters, so it fails here and
                // gets the less_character error below.
                if (!TextUtils.isEmpty(mEdtUserName.getText().toString()) && mEdtUserName.getText().toString().trim().length() >= 3) {
                    viewModel.setEditedName(mEdtUserName.getText().toString());
                    // avatarChanged is sent and then cleared, while avatarBitmap is kept so that
                    // renderState can save it when the result arrives.
                    viewModel.updateProfile(mEdtUserName.getText().toString(), avatarChanged);
                    avatarChanged = false;
                    mSlTop.close(true);
                    mViewEditProfile.startAnimation(hideEditAnimation());


                } else {

                    if (TextUtils.isEmpty(mEdtUserName.getText().toString())) {
                        mEdtUserName.setError(getString(R.string.insert_your_name));

                    } else if (mEdtUserName.getText().toString().trim().length() < 3)
                        mEdtUserName.setError(getString(R.string.less_character));
                    else
                        mEdtUserName.setError(getString(R.string.unauthorized_character));

                }
                break;
            case R.id.rlAvatar:
                // Marks the pick as an avatar pick before the chooser starts, so onActivityResult
                // crops into userImageFile.
                isAvatarPick = true;
                isGalleryPick = false;
                pickImage(mImgAvatar);
                break;
        }
    }

    /**
     * On Lollipop and later, pushes the toolbar and the edit panel down by the status bar height,
     * because the window lays content out beneath the status bar.
     */
    private void applyStatusBarMargins() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

            int status_bar_height = 0;
            // Calculate status bar height
            int resourceId = getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            // The height stays 0 when the platform does not define the status_bar_height
            // dimension.
            if (resourceId > 0) {
                status_bar_height = getResources().getDimensionPixelSize(resourceId);
            }
            // Apply the size to top of layout

            LinearLayout.LayoutParams toolbarParams = (LinearLayout.LayoutParams) mToolbar.getLayoutParams();
            toolbarParams.setMargins(0, status_bar_height, 0, 0);
            mToolbar.setLayoutParams(toolbarParams);

            LinearLayout.LayoutParams editParams = (LinearLayout.LayoutParams) mRlEditProfile.getLayoutParams();
            editParams.setMargins(0, status_bar_height, 0, 0);
            mRlEditProfile.setLayoutParams(editParams);
        }
    }

    /**
     * On Lollipop and later, clears the translucent flag, lets content extend under the status bar
     * with a stable layout, and paints the bar with colorPrimaryDark.
     */
    private void applyTransparentStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow(); // in Activity's onCreate() for instance
            WindowManager.LayoutParams attrs = w.getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setAttributes(attrs);
            View decorView = w.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        }
    }

    /**
     * Maps positions 0, 1 and 2 to the same pager page. Any other position is ignored.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                mVpProfile.setCurrentItem(0);
                break;
            case 1:
                mVpProfile.setCurrentItem(1);
                break;
            case 2:
                mVpProfile.setCurrentItem(2);
                break;
        }
    }

    /**
     * Turns the constant into a string and looks it up again by name. This yields
     * CUSTOM_TAB_ICON_WITH_TEXT as long as the type's toString returns the constant's name.
     */
    private TabViewType defaultTabMode() {
        return TabViewType.valueOf(String.valueOf(TabViewType.CUSTOM_TAB_ICON_WITH_TEXT));
    }

    /**
     * Makes the overlay visible first, then slides it from one parent width to the right back to
     * its place in 200 ms.
     */
    private Animation showEditAnimation() {
        mViewEditProfile.setVisibility(View.VISIBLE);
        Animation animation =
                new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT,
                        0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setDuration(200);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        return animation;
    }

    /**
     * Slides the overlay from its place one parent width to the right in 200 ms and sets it to
     * GONE when the animation ends.
     */
    private Animation hideEditAnimation() {
        Animation animation =
                new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
                        1.0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setDuration(200);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mViewEditProfile.setVisibility(View.GONE);
            }
        });
        return animation;
    }

    /**
     * Opens ImagePicker's chooser with its own cropping switched off. The picked image reaches
     * this activity through onActivityResult.
     */
    private void pickImage(final ImageView imageView) {

        imagePicker.setTitle("choose image");
        imagePicker.setCropImage(false);
        imagePicker.startChooser(ProfileActivity.this, new ImagePicker.Callback() {
            @Override
            public void onPickImage(Uri uri) {

                timber.log.Timber.d("before cropping uri= %s", uri.toString());

            }

            @Override
            public void onCropImage(Uri uri) {
                // The application context is checked for null before the cropped URI is decoded
                // into avatarBitmap and shown.
                Context context = getApplicationContext();
                if (context != null) {
                    avatarBitmap = AppUtils.getBitmapFromUri(context, uri);
                    avatarChanged = true;
                    imageView.setImageURI(uri);

                }
            }

            @Override
            public void cropConfig(CropImage.ActivityBuilder options) {

                // Square 1:1 crop with a 300 by 300 minimum window, producing JPEG output.
                options.setAutoZoomEnabled(true)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setMinCropWindowSize(300, 300)
                        .setMultiTouchEnabled(true)
                        .setFixAspectRatio(true)
                        .setAspectRatio(1, 1).setShowCropOverlay(true).setOutputCompressFormat(Bitmap.CompressFormat.JPEG);

            }

            @Override
            public void onPermissionDenied(int i, String[] strings, int[] ints) {
                timber.log.Timber.d("profile image picker permission error" + Arrays.toString(strings));

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to ImagePicker before this activity's own handling.
        imagePicker.onActivityResult(ProfileActivity.this, requestCode, resultCode, data);
        // For request 200, a non-cancelled result with null data is treated as a camera capture.
        if (requestCode == 200 && resultCode != RESULT_CANCELED) {
            if (data == null)
                isCameraCapture = true;
            else
                isCameraCapture = false;

            Uri croppedUri = UriUtils.getResultUri(this, data, isAvatarPick, isCameraCapture);

            croppedUri = UriUtils.toFileUri(this, croppedUri);
            // A camera image is cropped into pickImageResult.jpeg in the external cache directory,
            // and the crop is skipped when that directory is null. A picked file is cropped into
            // userImageFile only for an avatar pick.
            if (data == null) {

                File saveDir = getExternalCacheDir();

                if (saveDir != null) {
                    cropImage(croppedUri, new File(saveDir.getPath(), "pickImageResult.jpeg"));
                }

            } else if (isAvatarPick)
                cropImage(croppedUri, AppConstants.userImageFile);

        }

        // 1550 is the request code that cropImage gives uCrop, so this branch receives the cropped
        // image and applies it as the avatar.
        if (requestCode == 1550 && resultCode != RESULT_CANCELED) {

            Uri croppedUri = UriUtils.getResultUri(this, data, isAvatarPick, isCameraCapture);
            croppedUri = UriUtils.toFileUri(this, croppedUri);
            setAvatarFromUri(croppedUri);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        imagePicker.onRequestPermissionsResult(ProfileActivity.this, requestCode, permissions, grantResults);

    }


    /**
     * Starts uCrop keeping the source's aspect ratio, with options from AppUtils. The result
     * returns to onActivityResult under request code 1550.
     */
    private void cropImage(Uri sourceUri, File destinationFile) {

        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(destinationFile.getPath())))
                .useSourceImageAspectRatio();
        uCrop.withOptions(AppUtils.createCropOptions(this));
        uCrop.start(this, 1550);
    }

    /**
     * Decodes the crop into avatarBitmap, marks the avatar as changed, and refreshes the editor's
     * avatar by a method chosen by isCameraCapture.
     */
    private void setAvatarFromUri(Uri croppedUri) {
        avatarBitmap = AppUtils.getBitmapFromUri(this, croppedUri);
        avatarChanged = true;
        if (isCameraCapture)
            AppUtils.refreshPickedImage(this, mImgAvatar);
        else
            AppUtils.refreshImageFromPath(AppUtils.getCachePath(), mImgAvatar);

    }

    /**
     * Does nothing when no bitmap was picked.
     */
    private void saveAvatarFile() {
        if (avatarBitmap != null)
            AppUtils.saveBitmapAsJpeg(avatarBitmap, AppConstants.userImageFile.getPath());
    }


    /**
     * Uses the focused view's window token. It does nothing when no view has focus or the input
     * service is unavailable.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        // Focus comes first so that the soft input attaches to the name field.
        mEdtUserName.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(mEdtUserName, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Back is handled in three stages: it hides a visible keyboard, otherwise it cancels an open
     * edit the way the cancel button does, and otherwise it leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (keyboardShown)
            hideKeyboard();
        else if (isEditing) {
            viewModel.setEditedName(viewModel.getDisplayName());
            avatarChanged = false;
            avatarBitmap = null;
            mSlTop.close(true);
            mViewEditProfile.startAnimation(hideEditAnimation());

        } else {

            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // If the first of up to ten running tasks holds only this activity and it is on top,
            // MainActivity is started first, so leaving does not empty the task.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
            if (taskInfo.get(0).numActivities == 1 && taskInfo.get(0).topActivity.getClassName().equals(this.getClass().getName())) {
                Intent intent = new Intent(ProfileActivity.this, MainActivity.class);
                startActivity(intent);
            }

            super.onBackPressed();
        }

    }

    public ProfilePagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }
}
