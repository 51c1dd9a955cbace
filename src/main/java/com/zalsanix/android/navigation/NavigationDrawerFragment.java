/*
 * Builds the navigation drawer: a header that shows either the stored profile or a login row, the
 * app version, and a list of menu rows. The list's contents and order depend on the view model's
 * login and language checks. Row clicks come back to onClick through DrawerAdapter; it matches the
 * row's title tag to pick an action, marks that row selected and toggles the drawer. The host must
 * call setupDrawer before any click, because toggleDrawer uses the DrawerLayout it stores.
 * onResume rebuilds the header and list and restores the selection saved in selectedIndex.
 */
package com.zalsanix.android.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.download.DownloadActivity;
import com.zalsanix.android.activities.innerpages.InnerPagesActivity;
import com.zalsanix.android.activities.login.LoginActivity;
import com.zalsanix.android.activities.playlists.PlaylistsActivity;
import com.zalsanix.android.activities.profile.ProfileActivity;
import com.zalsanix.android.activities.settings.SettingsActivity;
import com.zalsanix.android.activities.splash.SplashActivity;
import com.zalsanix.android.activities.web.WebActivity;
import com.zalsanix.android.base.BaseFragment;
import com.zalsanix.android.dialogs.SleepTimerDialog;
import com.zalsanix.android.model.ItemState;
import com.zalsanix.android.utils.AppConstants;
import com.zalsanix.android.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NavigationDrawerFragment extends BaseFragment<NavigationBase, NavigationFragmentViewModel> implements View.OnClickListener {

    Context activity;
    /**
     * Set by setupDrawer from the host's toolbar.
     */
    ImageView drawerIcon;
    @BindView(R.id.rvDrawer)
    RecyclerView mRvDrawer;
    @BindView(R.id.imgProfile)
    SimpleDraweeView mImgProfile;
    @BindView(R.id.txtProfileName)
    AppCompatTextView mTxtProfileName;
    @BindView(R.id.txtProfileEmail)
    AppCompatTextView mTxtProfileEmail;
    @BindView(R.id.txtAppVersion)
    AppCompatTextView mTxtAppVersion;

    @BindView(R.id.rlUserInfo)
    RelativeLayout mRlUserInfo;
    @BindView(R.id.txtLogin)
    AppCompatTextView mTxtLogin;
    @BindView(R.id.txtLoginWithGmail)
    AppCompatTextView mTxtLoginWithGmail;
    @BindView(R.id.rlLogin)
    LinearLayout mRlLogin;
    @BindView(R.id.viewUser)
    View mViewUser;

    /**
     * Replaced by each buildMenuItems call. The same list object goes to the adapter and is later
     * changed in place by selectItem.
     */
    private List<ItemState> items = new ArrayList<>();
    /**
     * Replaced on every setupRecyclerView call, so selectItem always works on the newest adapter.
     */
    private DrawerAdapter adapter;
    /**
     * Null until setupDrawer runs; toggleDrawer dereferences it.
     */
    private DrawerLayout drawerLayout;
    /**
     * Shared by every open* method, each of which overwrites it before starting an activity.
     */
    private Intent intent;
    /**
     * Holds the most recently shown sleep-timer dialog; null until that row is first clicked.
     */
    private SleepTimerDialog optionsDialog;
    // 100 means no drawer item is selected
    private int selectedIndex = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the host activity from the moment the fragment is created.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

        // Binding must come first, because updateUserInfo and setupRecyclerView write to the bound
        // views.
        ButterKnife.bind(this, view);

        // Must run before updateUserInfo and setupRecyclerView, since both query viewModel.
        initViewModel(NavigationFragmentViewModel.class);

        updateUserInfo();

        setupRecyclerView();
        return view;
    }

    /**
     * Shows either mRlUserInfo or mRlLogin and hides the other, then fills in the profile fields
     * that have values.
     */
    private void updateUserInfo() {

        if (viewModel.isLoggedIn()) {
            mRlUserInfo.setVisibility(View.VISIBLE);
            mRlLogin.setVisibility(View.GONE);

            // The image is touched only when a URL is stored. A cached copy, if present, wins over
            // the URL; otherwise the URL is loaded resized to 250 by 250.
            if (!TextUtils.isEmpty(viewModel.getProfileImageUrl())) {
                if (AppUtils.cacheExists())
                    AppUtils.refreshImageFromPath(AppUtils.getCachePath(), mImgProfile);
                else
                    AppUtils.loadResizedImage(mImgProfile, Uri.parse(viewModel.getProfileImageUrl()), 250, 250);
            }

            // If the name is empty, the view keeps whatever text it already had, because there is
            // no else branch.
            if (!TextUtils.isEmpty(viewModel.getProfileName()))
                mTxtProfileName.setText(viewModel.getProfileName());


            // The email view is hidden rather than left blank when no email is stored.
            if (!TextUtils.isEmpty(viewModel.getProfileEmail())) {
                mTxtProfileEmail.setVisibility(View.VISIBLE);
                mTxtProfileEmail.setText(viewModel.getProfileEmail());
            } else
                mTxtProfileEmail.setVisibility(View.GONE);
        } else {
            mRlLogin.setVisibility(View.VISIBLE);
            mRlUserInfo.setVisibility(View.GONE);
        }


        // requireNonNull throws if the fragment is no longer attached to an activity.
        mTxtAppVersion.setText(AppUtils.getAppVersion(Objects.requireNonNull(getActivity())));
    }


    /**
     * Creates a fresh list and adapter, with this fragment as the listener for every row click.
     */
    private void setupRecyclerView() {
        adapter = new DrawerAdapter(getActivity(), buildMenuItems(), this);
        mRvDrawer.setAdapter(adapter);
        mRvDrawer.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off so the list scrolls with its container rather than on its
        // own.
        mRvDrawer.setNestedScrollingEnabled(false);
        mRvDrawer.setHasFixedSize(true);
    }

    /**
     * Returns one of four lists. When isLoggedIn() is false, Downloads and Playlists come first,
     * giving 9 rows (positions 0-8). Otherwise the list starts at Sleep timer and ends with Sign
     * out, giving 8 rows (0-7). isPersianLanguage() only picks the Persian or plain label set,
     * never the order.
     */
    private List<ItemState> buildMenuItems() {
        // A new list drops any selection flags left on the old one; onResume reapplies
        // selectedIndex afterwards for that reason.
        items = new ArrayList<>();

        if (!viewModel.isLoggedIn()) {
            String[] titles;
            if (!viewModel.isPersianLanguage()) {
                titles = new String[]{
                        AppConstants.downloadsLabel,
                        AppConstants.playlistsLabel,
                        AppConstants.sleepTimerLabel,
                        AppConstants.settingsLabel,
                        AppConstants.shareLabel,
                        AppConstants.guidanceLabel,
                        AppConstants.contactLabel,
                        AppConstants.instagramLabel,
                        AppConstants.termsLabel
                };


            } else {
                titles = new String[]{
                        AppConstants.persianDownloadsLabel,
                        AppConstants.persianPlaylistsLabel,
                        AppConstants.persianSleepTimerLabel,
                        AppConstants.persianSettingsLabel,
                        AppConstants.persianShareLabel,
                        AppConstants.persianGuidanceLabel,
                        AppConstants.persianContactLabel,
                        AppConstants.persianInstagramLabel,
                        AppConstants.persianTermsLabel
                };
            }

            int[] icons = {
                    R.drawable.ic_download_24dp,
                    R.drawable.ic_playlist_page_24dp,
                    R.drawable.ic_sleep_timer,
                    R.drawable.ic_setting,
                    R.drawable.ic_share_24dp,
                    R.drawable.ic_guidance,
                    R.drawable.ic_contacts,
                    R.drawable.ic_instagram_drawer,
                    R.drawable.ic_terms

            };

            // titles[i] is paired with icons[i], so both arrays must stay in the same order. If
            // their lengths differ, the loop stops at the shorter one and the extra rows are
            // dropped.
            for (int i = 0; i < titles.length && i < icons.length; i++) {
                ItemState current = new ItemState();
                current.setIcon(icons[i]);
                current.setTitle(titles[i]);
                items.add(current);
            }
        } else {
            String[] titles;

            if (!viewModel.isPersianLanguage()) {
                titles = new String[]{

                        AppConstants.sleepTimerLabel,
                        AppConstants.settingsLabel,
                        AppConstants.shareLabel,
                        AppConstants.guidanceLabel,
                        AppConstants.contactLabel,
                        AppConstants.instagramLabel,
                        AppConstants.termsLabel,
                        AppConstants.signOutLabel
                };
            } else {
                titles = new String[]{

                        AppConstants.persianSleepTimerLabel,

                        AppConstants.persianSettingsLabel,
                        AppConstants.persianShareLabel,

                        AppConstants.persianGuidanceLabel,
                        AppConstants.persianContactLabel,
                        AppConstants.persianInstagramLabel,

                        AppConstants.persianTermsLabel,
                        AppConstants.persianSignOutLabel
                };
            }


            // This icon order must match the titles above, and onClick's position numbers must
            // match both.
            int[] icons = {
                    R.drawable.ic_sleep_timer,
                    R.drawable.ic_setting,
                    R.drawable.ic_share_24dp,

                    R.drawable.ic_guidance,
                    R.drawable.ic_contacts,
                    R.drawable.ic_instagram_drawer,

                    R.drawable.ic_terms,

                    R.drawable.ic_sign_out

            };

            for (int i = 0; i < titles.length && i < icons.length; i++) {
                ItemState current = new ItemState();
                current.setIcon(icons[i]);
                current.setTitle(titles[i]);
                items.add(current);
            }

        }
        return items;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Gravity.LEFT is absolute rather than START, so this always targets the left-edge drawer
     * whatever the layout direction; the annotation silences lint's warning about that.
     */
    @SuppressLint("RtlHardcoded")
    private void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * Keeps the DrawerLayout for toggleDrawer and makes the toolbar's imgToolbarDrawer toggle the
     * drawer. If the toolbar lacks that id, findViewById returns null and the next line throws.
     */
    public void setupDrawer(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {

        this.drawerLayout = drawerLayout;
        drawerIcon = (ImageView) toolbar.findViewById(R.id.imgToolbarDrawer);
        drawerIcon.setOnClickListener(v -> toggleDrawer());

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Chooses one of four branches by login state and language, then finds the row by comparing
     * its title tag with label constants. The number passed to selectItem must equal that row's
     * position in buildMenuItems. For example, when logged in with plain labels, a settingsLabel
     * tag opens settings and selects position 1, the second row.
     */
    @Override
    public void onClick(View view) {

        // In the logged-in list, sleep timer is at 0 and sign out is at 7.
        if (viewModel.isLoggedIn()) {
            if (viewModel.isPersianLanguage()) {

                if (view.getTag().equals(AppConstants.persianSleepTimerLabel)) {
                    showOptionsDialog();
                    selectedIndex = 0;
                    selectItem(0);
                } else if (view.getTag().equals(AppConstants.persianSettingsLabel)) {
                    openSettings();
                    selectedIndex = 1;
                    selectItem(1);
                } else if (view.getTag().equals(AppConstants.persianShareLabel)) {
                    shareApp();
                    selectedIndex = 2;
                    selectItem(2);
                } else if (view.getTag().equals(AppConstants.persianGuidanceLabel)) {
                    openGuide();
                    selectedIndex = 3;
                    selectItem(3);
                } else if (view.getTag().equals(AppConstants.persianContactLabel)) {
                    sendEmail();
                    selectedIndex = 4;
                    selectItem(4);
                } else if (view.getTag().equals(AppConstants.persianInstagramLabel)) {
                    openWebsite();
                    selectedIndex = 5;
                    selectItem(5);
                } else if (view.getTag().equals(AppConstants.persianTermsLabel)) {
                    openTerms();
                    selectedIndex = 6;
                    selectItem(6);
                } else if (view.getTag().equals(AppConstants.persianSignOutLabel)) {
                    // Sign out highlights its row but does not update selectedIndex, then logout
                    // finishes the activity.
                    selectItem(7);
                    logout();
                }

            } else {
                if (view.getTag().equals(AppConstants.sleepTimerLabel)) {
                    showOptionsDialog();
                    selectedIndex = 0;
                    selectItem(0);
                } else if (view.getTag().equals(AppConstants.settingsLabel)) {
                    openSettings();
                    selectedIndex = 1;
                    selectItem(1);
                } else if (view.getTag().equals(AppConstants.shareLabel)) {
                    shareApp();
                    selectedIndex = 2;
                    selectItem(2);
                } else if (view.getTag().equals(AppConstants.guidanceLabel)) {
                    openGuide();
                    selectedIndex = 3;
                    selectItem(3);
                } else if (view.getTag().equals(AppConstants.contactLabel)) {
                    sendEmail();
                    selectedIndex = 4;
                    selectItem(4);
                } else if (view.getTag().equals(AppConstants.instagramLabel)) {
                    openWebsite();
                    selectedIndex = 5;
                    selectItem(5);
                } else if (view.getTag().equals(AppConstants.termsLabel)) {
                    openTerms();
                    selectedIndex = 6;
                    selectItem(6);
                } else if (view.getTag().equals(AppConstants.signOutLabel)) {
                    selectItem(7);
                    logout();
                }
            }
        } else {
            // In the logged-out list, Downloads and Playlists take positions 0 and 1, so every
            // shared item sits two positions further down, for example sleep timer at 2 and terms
            // at 8.
            if (viewModel.isPersianLanguage()) {
                if (view.getTag().equals(AppConstants.persianDownloadsLabel)) {
                    openDownloads();
                    selectedIndex = 0;
                    selectItem(0);
                } else if (view.getTag().equals(AppConstants.persianPlaylistsLabel)) {
                    openPlaylists();
                    selectedIndex = 1;
                    selectItem(1);
                } else if (view.getTag().equals(AppConstants.persianSleepTimerLabel)) {
                    showOptionsDialog();
                    selectedIndex = 2;
                    selectItem(2);
                } else if (view.getTag().equals(AppConstants.persianSettingsLabel)) {
                    openSettings();
                    selectedIndex = 3;
                    selectItem(3);
                } else if (view.getTag().equals(AppConstants.persianShareLabel)) {
                    shareApp();
                    selectedIndex = 4;
                    selectItem(4);
                } else if (view.getTag().equals(AppConstants.persianGuidanceLabel)) {
                    openGuide();
                    selectedIndex = 5;
                    selectItem(5);
                } else if (view.getTag().equals(AppConstants.persianContactLabel)) {
                    sendEmail();
                    selectedIndex = 6;
                    selectItem(6);
                } else if (view.getTag().equals(AppConstants.persianInstagramLabel)) {
                    openWebsite();
                    selectedIndex = 7;
                    selectItem(7);
                } else if (view.getTag().equals(AppConstants.persianTermsLabel)) {
                    openTerms();
                    selectedIndex = 8;
                    selectItem(8);
                }

            } else {
                if (view.getTag().equals(AppConstants.downloadsLabel)) {
                    openDownloads();
                    selectedIndex = 0;
                    selectItem(0);
                } else if (view.getTag().equals(AppConstants.playlistsLabel)) {
                    openPlaylists();
                    selectedIndex = 1;
                    selectItem(1);
                } else if (view.getTag().equals(AppConstants.sleepTimerLabel)) {
                    showOptionsDialog();
                    selectedIndex = 2;
                    selectItem(2);
                } else if (view.getTag().equals(AppConstants.settingsLabel)) {
                    openSettings();
                    selectedIndex = 3;
                    selectItem(3);
                } else if (view.getTag().equals(AppConstants.shareLabel)) {
                    shareApp();
                    selectedIndex = 4;
                    selectItem(4);
                } else if (view.getTag().equals(AppConstants.guidanceLabel)) {
                    openGuide();
                    selectedIndex = 5;
                    selectItem(5);
                } else if (view.getTag().equals(AppConstants.contactLabel)) {
                    sendEmail();
                    selectedIndex = 6;
                    selectItem(6);
                } else if (view.getTag().equals(AppConstants.instagramLabel)) {
                    openWebsite();
                    selectedIndex = 7;
                    selectItem(7);
                } else if (view.getTag().equals(AppConstants.termsLabel)) {
                    openTerms();
                    selectedIndex = 8;
                    selectItem(8);
                }
            }

        }

        // Runs after every click, even when no label matched, and closes the drawer if it is open.
        toggleDrawer();

    }

    /**
     * Clears the stored user first and then finishes the host activity. finish() only requests
     * closing, so startActivity can still run next. SplashActivity is started with CLEAR_TOP and
     * an EXIT extra of true. The cast assumes the context is an Activity, and requireNonNull
     * throws if the fragment is detached.
     */
    private void logout() {
        viewModel.logout();
        ((Activity) Objects.requireNonNull(getContext())).finish();
        intent = new Intent(getContext(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);

        startActivity(intent);
    }

    private void openDownloads() {
        intent = new Intent(getContext(), DownloadActivity.class);
        startActivity(intent);
    }

    /**
     * A new dialog is made on each click. Its getTag() is still null before it is shown, so it is
     * added without a tag.
     */
    private void showOptionsDialog() {

        optionsDialog = new SleepTimerDialog();
        optionsDialog.show(Objects.requireNonNull(getFragmentManager()), optionsDialog.getTag());
    }

    /**
     * Shares InnerPagesActivity with openGuide; only the "type" extra differs, "terms" here and
     * "guide" there.
     */
    private void openTerms() {
        intent = new Intent(getContext(), InnerPagesActivity.class);
        intent.putExtra("type", "terms");
        startActivity(intent);
    }

    private void openGuide() {
        intent = new Intent(getContext(), InnerPagesActivity.class);
        intent.putExtra("type", "guide");
        startActivity(intent);
    }

    private void openSettings() {
        intent = new Intent(getContext(), SettingsActivity.class);
        startActivity(intent);
    }

    /**
     * Opens AppConstants.instagramUrl inside the app's own WebActivity through the "webAddress"
     * extra.
     */
    private void openWebsite() {

        intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("webAddress", AppConstants.instagramUrl);
        startActivity(intent);
    }

    private void openPlaylists() {
        intent = new Intent(getContext(), PlaylistsActivity.class);
        startActivity(intent);
    }

    /**
     * The premium share text is used only when isPersianLanguage() is true; the subject is always
     * the app name.
     */
    private void shareApp() {

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));

        if (viewModel.isPersianLanguage()) {
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, viewModel.getPremiumShareText());
        } else {
            sharingIntent.putExtra(Intent.EXTRA_TEXT, viewModel.getShareText());
        }

        startActivity(Intent.createChooser(sharingIntent, "اشتراک از طریق"));
    }

    private void sendEmail() {
        // Builds a mailto URI to AppConstants.infoEmail with an encoded empty subject and body.
        // ACTION_SENDTO then offers only apps that handle that scheme.
        String uriText = "mailto:" + AppConstants.infoEmail +
                "?subject=" + Uri.encode("") + "&amp;body=" + Uri.encode("");
        Uri uri = Uri.parse(uriText);

        intent = new Intent(Intent.ACTION_SENDTO, uri);

        try {
            startActivity(Intent.createChooser(intent, "Send mail using..."));
        } catch (ActivityNotFoundException ex) {
            AppUtils.showToast(getContext(), "There are no email clients installed.");
        }
    }

    /**
     * Sets the flag on exactly the row at position and clears it on all others. With 9 rows and
     * position 3, only row 3 ends up selected. A position outside the list clears every flag.
     * Passing the same list to setItems is what redraws the rows, including the layout swap for
     * the selected row.
     */
    private void selectItem(int position) {
        for (int i = 0; i < items.size(); i++) {
            if (i == position) {
                items.get(i).setSelected(true);
            } else {
                items.get(i).setSelected(false);
            }
        }
        adapter.setItems(items);
    }

    /**
     * Returns null until the sleep-timer row has been clicked once.
     */
    public SleepTimerDialog getOptionsDialog() {
        return optionsDialog;
    }

    /**
     * Bound to imgProfile clicks by the view binding; it takes no action.
     */
    @OnClick(R.id.imgProfile)
    public void onImageProfileClicked() {

    }

    /**
     * Ignores every state passed in; this screen is filled from onCreateView and onResume instead.
     */
    @Override
    public void renderState(NavigationBase state) {

    }

    /**
     * Shared by the login row and the user header; switching on the view id tells them apart.
     */
    @OnClick({R.id.txtLoginWithGmail, R.id.viewUser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtLoginWithGmail:

                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Resets the selection to 100 so that when the user returns from login, onResume
                // highlights no row.
                selectedIndex = 100;

                break;
            case R.id.viewUser:
                startActivity(new Intent(getActivity(), ProfileActivity.class));
                break;
        }
    }

    /**
     * Rebuilds the header and list so that login or language changes made in other activities show
     * up. On first start this repeats what onCreateView already did.
     */
    @Override
    public void onResume() {
        super.onResume();

        updateUserInfo();
        setupRecyclerView();

        // Rebuilding the list cleared all flags, so the saved position is applied again unless it
        // is the 100 that means no selection.
        if (selectedIndex != 100)
            selectItem(selectedIndex);
    }
}
