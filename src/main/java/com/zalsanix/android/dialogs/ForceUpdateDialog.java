/*
 * Shows an update popup that cannot be cancelled, meant for SplashActivity, with a title, a
 * description and two download links, one direct and one through Google Play. The constructor
 * stores the texts and links and calls initDialog. initDialog inflates and fills the layout, hosts
 * this RelativeLayout in an AlertDialog and clears the window background. There are three actions:
 * the close area and the two buttons. Each ends by casting the context to SplashActivity and
 * calling closeActivity. When the tapped button's URL is non-empty, WebActivity is started first.
 * Only show is exposed, and no handler here dismisses the dialog itself.
 */
package com.zalsanix.android.dialogs;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.splash.SplashActivity;
import com.zalsanix.android.activities.web.WebActivity;

public class ForceUpdateDialog extends RelativeLayout {

    private AlertDialog dialog;
    private View rootView;

    private AppCompatTextView titleTextView;
    private AppCompatTextView descriptionTextView;
    private AppCompatImageView closeImageView;
    private AppCompatButton directButton, googlePlayButton;
    private RelativeLayout closeLayout;

    private String title;
    private String description;
    private String directUrl;
    private String googlePlayUrl;
    /**
     * This flag only selects the background drawable of the direct-download button.
     */
    private boolean isPersian;

    /**
     * The context must be a SplashActivity, because every click handler casts it. The fields are
     * set before initDialog reads them.
     */
    public ForceUpdateDialog(Context context, String title, String description, String directUrl, String googlePlayUrl, boolean isPersian) {
        super(context);
        this.title = title;
        this.description = description;
        this.directUrl = directUrl;
        this.googlePlayUrl = googlePlayUrl;
        this.isPersian = isPersian;
        initDialog(context);
    }


    public void initDialog(final Context context) {
        inflateViews(context);
        addView(rootView);
        // Back presses and taps outside are ignored, so the three handlers below are the only
        // exits.
        dialog = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog)
                .setCancelable(false)
                .setView(this)
                .create();
        // Clearing the window background leaves only the layout's own drawn background visible.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    private void inflateViews(final Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            // The layout is inflated against this parent without attaching, and initDialog adds it
            // afterwards.
            rootView = layoutInflater.inflate(R.layout.dialog_force_update, this, false);

            titleTextView = rootView.findViewById(R.id.txtTitle);
            descriptionTextView = rootView.findViewById(R.id.txtDescription);
            closeImageView = rootView.findViewById(R.id.imgClose);
            directButton = rootView.findViewById(R.id.btnNotificationDirect);
            googlePlayButton = rootView.findViewById(R.id.btnNotificationGooglePlay);
            closeLayout = rootView.findViewById(R.id.rlClose);


            // A null or empty text keeps the default from the layout.
            if (!TextUtils.isEmpty(title))
                titleTextView.setText(title);

            if (!TextUtils.isEmpty(description))
                descriptionTextView.setText(description);


            // true uses ic_direct_download and false uses ic_direct_download_en. The Google Play
            // button is left with its layout background.
            if(isPersian){
                directButton.setBackground(context.getResources().getDrawable(R.drawable.ic_direct_download));
            }else{
                directButton.setBackground(context.getResources().getDrawable(R.drawable.ic_direct_download_en));
            }

            // Closing does not call dismiss. Control passes to the splash activity's
            // closeActivity.
            closeLayout.setOnClickListener(view -> {
                SplashActivity splashActivity = (SplashActivity)context;
                splashActivity.closeActivity();
            });

            // A non-empty direct URL opens WebActivity under the extra "webAddress", and
            // closeActivity runs afterwards in both branches. The empty case skips only the
            // launch.
            directButton.setOnClickListener(view -> {
                if(!TextUtils.isEmpty(directUrl)){
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("webAddress",directUrl);
                    context.startActivity(intent);
                    SplashActivity splashActivity = (SplashActivity)context;
                    splashActivity.closeActivity();
                }else{
                    SplashActivity splashActivity = (SplashActivity)context;
                    splashActivity.closeActivity();
                }
            });

            // This follows the same rule with the Google Play URL, which also opens in
            // WebActivity.
            googlePlayButton.setOnClickListener(view -> {
                if(!TextUtils.isEmpty(googlePlayUrl)){
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("webAddress",googlePlayUrl);
                    context.startActivity(intent);
                    SplashActivity splashActivity = (SplashActivity)context;
                    splashActivity.closeActivity();
                }else{
                    SplashActivity splashActivity = (SplashActivity)context;
                    splashActivity.closeActivity();
                }
            });
        }
    }


    public void show() {
        dialog.show();
    }

}
