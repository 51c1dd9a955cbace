/*
 * Binds the views of the settings layout into fields of a SettingsActivity and routes their
 * clicks, following the ButterKnife binder pattern. The constructor looks up each view by resource
 * id under the source view. Utils throws IllegalStateException, quoting the given field
 * description, when an id is absent or the view has the wrong type. Every clickable view gets a
 * DebouncingOnClickListener that forwards to the single method target.onViewClicked, so the
 * activity tells clicks apart by the view it receives. Those views are also kept in private
 * fields, so that unbind, which may run once per binding, can detach their listeners after
 * clearing the activity's fields.
 */
package com.zalsanix.android.activities.settings;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.zalsanix.android.R;
import com.zalsanix.android.views.MediaPlayerView;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private SettingsActivity target;

    /**
     * Each of these holds a view that received a click listener, kept only so unbind can remove
     * that listener; views bound without a listener have no field here.
     */
    private View imgBackView;
    private View rlSettingChangeLanguageView;
    private View rlSettingSongQualityView;
    private View swSettingAutoPlayView;
    private View rlSettingAutoPlayView;
    private View swSettingNotificationView;
    private View rlSettingNotificationView;
    private View rlSettingClearCacheView;
    private View llSubmitView;


    /**
     * Language picker views: the two option texts and the SwipeLayout, all clickable.
     */
    private View txtLanguageEnView;
    private View txtLanguageFaView;
    private View slLanguageView;

    /**
     * Song quality picker views: the three option texts and their SwipeLayout, all clickable.
     */
    private View txtQuality64View;
    private View txtQuality128View;
    private View txtQuality320View;
    private View slSongQualityView;

    /**
     * The activity's bound fields are assigned directly, so they must be at least package-visible.
     * Views are bound in the order written. The first failed lookup throws out of the constructor,
     * leaving earlier fields set and later ones untouched.
     */
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        // Reused for every view that needs both a field and a listener, because the untyped View
        // is what gets stored for unbind.
        View view;
        // The lookup and the cast are split here, unlike the listener-free lookups, so the untyped
        // view can be kept in imgBackView. The description string appears only in the exception
        // message.
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(view, R.id.imgBack, "field 'mImgBack'", AppCompatImageView.class);
        imgBackView = view;
        // The anonymous listener captures the constructor parameter target, not the field, so it
        // keeps a reference to the activity until unbind removes it from the view. The debouncing
        // base class drops further clicks on any debounced view until a posted re-enable runs on
        // the main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without click handling use findRequiredViewAsType, which looks up and casts in one
        // call.
        target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rlToolbar, "field 'mRlToolbar'", RelativeLayout.class);
        target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbarDivider, "field 'mToolbarDivider'");
        target.mImgSettingCover = Utils.findRequiredViewAsType(source, R.id.imgSettingCover, "field 'mImgSettingCover'", AppCompatImageView.class);
        target.mImgSettingLanguage = Utils.findRequiredViewAsType(source, R.id.imgSettingLanguage, "field 'mImgSettingLanguage'", AppCompatImageView.class);
        target.mTxtSettingLanguage = Utils.findRequiredViewAsType(source, R.id.txtSettingLanguage, "field 'mTxtSettingLanguage'", AppCompatTextView.class);
        // Tapping the language row reaches onViewClicked with this RelativeLayout, so the activity
        // must match on R.id.rlSettingChangeLanguage.
        view = Utils.findRequiredView(source, R.id.rlSettingChangeLanguage, "field 'mRlSettingChangeLanguage' and method 'onViewClicked'");
        target.mRlSettingChangeLanguage = Utils.castView(view, R.id.rlSettingChangeLanguage, "field 'mRlSettingChangeLanguage'", RelativeLayout.class);
        rlSettingChangeLanguageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mImgSettingSongQuality = Utils.findRequiredViewAsType(source, R.id.imgSettingSongQuality, "field 'mImgSettingSongQuality'", AppCompatImageView.class);
        target.mTxtSettingSongQuality = Utils.findRequiredViewAsType(source, R.id.txtSettingSongQuality, "field 'mTxtSettingSongQuality'", AppCompatTextView.class);
        // Same pattern for the song quality row; the handler sees R.id.rlSettingSongQuality.
        view = Utils.findRequiredView(source, R.id.rlSettingSongQuality, "field 'mRlSettingSongQuality' and method 'onViewClicked'");
        target.mRlSettingSongQuality = Utils.castView(view, R.id.rlSettingSongQuality, "field 'mRlSettingSongQuality'", RelativeLayout.class);
        rlSettingSongQualityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mImgSettingAutoPlay = Utils.findRequiredViewAsType(source, R.id.imgSettingAutoPlay, "field 'mImgSettingAutoPlay'", AppCompatImageView.class);
        // Both the autoplay switch and its row get listeners, so onViewClicked sees two different
        // ids for one setting and must handle each. A tap on the switch also toggles its checked
        // state, because CompoundButton toggles before calling the listener.
        view = Utils.findRequiredView(source, R.id.swSettingAutoPlay, "field 'mSwSettingAutoPlay' and method 'onViewClicked'");
        target.mSwSettingAutoPlay = Utils.castView(view, R.id.swSettingAutoPlay, "field 'mSwSettingAutoPlay'", SwitchCompat.class);
        swSettingAutoPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlSettingAutoPlay, "field 'mRlSettingAutoPlay' and method 'onViewClicked'");
        target.mRlSettingAutoPlay = Utils.castView(view, R.id.rlSettingAutoPlay, "field 'mRlSettingAutoPlay'", RelativeLayout.class);
        rlSettingAutoPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mImgSettingNotification = Utils.findRequiredViewAsType(source, R.id.imgSettingNotification, "field 'mImgSettingNotification'", AppCompatImageView.class);
        // The notification setting follows the same switch-plus-row pairing as autoplay.
        view = Utils.findRequiredView(source, R.id.swSettingNotification, "field 'mSwSettingNotification' and method 'onViewClicked'");
        target.mSwSettingNotification = Utils.castView(view, R.id.swSettingNotification, "field 'mSwSettingNotification'", SwitchCompat.class);
        swSettingNotificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlSettingNotification, "field 'mRlSettingNotification' and method 'onViewClicked'");
        target.mRlSettingNotification = Utils.castView(view, R.id.rlSettingNotification, "field 'mRlSettingNotification'", RelativeLayout.class);
        rlSettingNotificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The cache icon is bound without a listener; only the clear-cache row below is clickable.
        target.mImgSettingCache = Utils.findRequiredViewAsType(source, R.id.imgSettingCache, "field 'mImgSettingCache'", AppCompatImageView.class);

        target.mImgSettingClearCache = Utils.findRequiredViewAsType(source, R.id.imgSettingClearCache, "field 'mImgSettingClearCache'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.rlSettingClearCache, "field 'mRlSettingClearCache' and method 'onViewClicked'");
        target.mRlSettingClearCache = Utils.castView(view, R.id.rlSettingClearCache, "field 'mRlSettingClearCache'", RelativeLayout.class);
        rlSettingClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLlSettings = Utils.findRequiredViewAsType(source, R.id.llSettings, "field 'mLlSettings'", LinearLayout.class);
        target.mViewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'mViewDivider'");
        // The submit button's clicks also go through onViewClicked, identified by R.id.llSubmit.
        view = Utils.findRequiredView(source, R.id.llSubmit, "field 'mLlSubmit' and method 'onViewClicked'");
        target.mLlSubmit = Utils.castView(view, R.id.llSubmit, "field 'mLlSubmit'", LinearLayout.class);
        llSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Each language option is bound as its own clickable text, so the handler receives
        // R.id.txtLanguageEn or R.id.txtLanguageFa.
        view = Utils.findRequiredView(source, R.id.txtLanguageEn, "field 'mTxtLanguageEn' and method 'onViewClicked'");
        target.mTxtLanguageEn = Utils.castView(view, R.id.txtLanguageEn, "field 'mTxtLanguageEn'", AppCompatTextView.class);
        txtLanguageEnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtLanguageFa, "field 'mTxtLanguageFa' and method 'onViewClicked'");
        target.mTxtLanguageFa = Utils.castView(view, R.id.txtLanguageFa, "field 'mTxtLanguageFa'", AppCompatTextView.class);
        txtLanguageFaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLlLanguage = Utils.findRequiredViewAsType(source, R.id.llLanguage, "field 'mLlLanguage'", LinearLayout.class);
        // The language SwipeLayout itself is clickable as well as its options, so a click on it
        // arrives with R.id.slLanguage.
        view = Utils.findRequiredView(source, R.id.slLanguage, "field 'mSlLanguage' and method 'onViewClicked'");
        target.mSlLanguage = Utils.castView(view, R.id.slLanguage, "field 'mSlLanguage'", SwipeLayout.class);
        slLanguageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });


        // Their ids match the labels 64, 128 and 320 that SettingsRepository.updateProfile derives
        // from the stored quality values 0, 1 and 2.
        view = Utils.findRequiredView(source, R.id.txtQuality64, "field 'mTxtQuality64' and method 'onViewClicked'");
        target.mTxtQuality64 = Utils.castView(view, R.id.txtQuality64, "field 'mTxtQuality64'", AppCompatTextView.class);
        txtQuality64View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtQuality128, "field 'mTxtQuality128' and method 'onViewClicked'");
        target.mTxtQuality128 = Utils.castView(view, R.id.txtQuality128, "field 'mTxtQuality128'", AppCompatTextView.class);
        txtQuality128View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtQuality320, "field 'mTxtQuality320' and method 'onViewClicked'");
        target.mTxtQuality320 = Utils.castView(view, R.id.txtQuality320, "field 'mTxtQuality320'", AppCompatTextView.class);
        txtQuality320View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLlSongQuality = Utils.findRequiredViewAsType(source, R.id.llSongQuality, "field 'mLlSongQuality'", LinearLayout.class);
        // The quality SwipeLayout gets a listener as well, and reaches the handler with
        // R.id.slSongQuality.
        view = Utils.findRequiredView(source, R.id.slSongQuality, "field 'mSlSongQuality' and method 'onViewClicked'");
        target.mSlSongQuality = Utils.castView(view, R.id.slSongQuality, "field 'mSlSongQuality'", SwipeLayout.class);
        slSongQualityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The last two lookups have no listeners, so they are stored only on the activity and not
        // in this binder.
        target.mMediaPlayerView = Utils.findRequiredViewAsType(source, R.id.mediaPlayerView, "field 'mMediaPlayerView'", MediaPlayerView.class);
        target.mTxtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtToolbarTitle, "field 'mTxtToolbarTitle'", AppCompatTextView.class);

    }

    /**
     * Must be called at most once per binder. It clears the activity's fields first and then
     * removes every listener set in the constructor.
     */
    @Override
    public void unbind() {
        // Read into a local before the field is cleared, so the rest of the method can still reach
        // the activity.
        SettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work, so even if a later step throws, another unbind call will
        // report the bindings as cleared.
        this.target = null;

        // Drops the activity's references to every bound view, so activity code must not use these
        // fields after unbind.
        target.mImgBack = null;
        target.mRlToolbar = null;
        target.mToolbarDivider = null;
        target.mImgSettingCover = null;
        target.mImgSettingLanguage = null;
        target.mTxtSettingLanguage = null;
        target.mRlSettingChangeLanguage = null;
        target.mImgSettingSongQuality = null;
        target.mTxtSettingSongQuality = null;
        target.mRlSettingSongQuality = null;
        target.mImgSettingAutoPlay = null;
        target.mSwSettingAutoPlay = null;
        target.mRlSettingAutoPlay = null;
        target.mImgSettingNotification = null;
        target.mSwSettingNotification = null;
        target.mRlSettingNotification = null;

        target.mImgSettingCache = null;

        target.mImgSettingClearCache = null;
        target.mRlSettingClearCache = null;
        target.mLlSettings = null;
        target.mViewDivider = null;
        target.mLlSubmit = null;

        target.mTxtLanguageEn = null;
        target.mTxtLanguageFa = null;
        target.mLlLanguage = null;
        target.mSlLanguage = null;
        target.mTxtQuality64 = null;
        target.mTxtQuality128 = null;
        target.mTxtQuality320 = null;
        target.mLlSongQuality = null;
        target.mSlSongQuality = null;
        target.mMediaPlayerView = null;
        target.mTxtToolbarTitle=null;

        // Removing the listeners is needed because each one still holds the activity through the
        // captured constructor parameter; nulling this.target alone would leave the views pointing
        // at it. These fields are non-null here because the constructor set them all and the
        // target check above stops a second pass.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        rlSettingChangeLanguageView.setOnClickListener(null);
        rlSettingChangeLanguageView = null;
        rlSettingSongQualityView.setOnClickListener(null);
        rlSettingSongQualityView = null;
        swSettingAutoPlayView.setOnClickListener(null);
        swSettingAutoPlayView = null;
        rlSettingAutoPlayView.setOnClickListener(null);
        rlSettingAutoPlayView = null;
        swSettingNotificationView.setOnClickListener(null);
        swSettingNotificationView = null;
        rlSettingNotificationView.setOnClickListener(null);
        rlSettingNotificationView = null;
        rlSettingClearCacheView.setOnClickListener(null);
        rlSettingClearCacheView = null;
        llSubmitView.setOnClickListener(null);
        llSubmitView = null;
        txtLanguageEnView.setOnClickListener(null);
        txtLanguageEnView = null;
        txtLanguageFaView.setOnClickListener(null);
        txtLanguageFaView = null;
        slLanguageView.setOnClickListener(null);
        slLanguageView = null;
        txtQuality64View.setOnClickListener(null);
        txtQuality64View = null;
        txtQuality128View.setOnClickListener(null);
        txtQuality128View = null;
        txtQuality320View.setOnClickListener(null);
        txtQuality320View = null;
        slSongQualityView.setOnClickListener(null);
        slSongQualityView = null;
    }
}
