/*
 * Shows an update popup that cannot be cancelled, built from a push message: a title, a
 * description, an optional cover and two download buttons. One button takes a direct link and the
 * other a Google Play link. The constructor stores the values and calls initDialog. initDialog
 * inflates and fills the layout, hosts this RelativeLayout in an AlertDialog and clears the window
 * background. Each download button opens WebActivity with its own URL when that URL is non-empty,
 * then closes the popup. show and dismiss forward to the single AlertDialog.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.web.WebActivity;

public class CustomPushUpdateDialog extends RelativeLayout {

    private AlertDialog dialog;
    private View rootView;

    private AppCompatTextView titleTextView;
    private AppCompatTextView descriptionTextView;
    private SimpleDraweeView coverImageView;
    private AppCompatImageView closeImageView;
    private AppCompatButton directButton, googlePlayButton;
    private RelativeLayout closeLayout;
    private RelativeLayout coverLayout;

    private String title;
    private String description;
    private String coverUrl;
    private String directUrl;
    private String googlePlayUrl;
    /**
     * This flag only chooses the background drawable of the direct-download button. Nothing else
     * in this class reads it.
     */
    private boolean isPersian;

    /**
     * Every value is stored before initDialog runs, because inflateViews reads these fields while
     * it fills the views.
     */
    public CustomPushUpdateDialog(Context context, String title, String description, String coverUrl, String directUrl, String googlePlayUrl, boolean isPersian) {
        super(context);
        this.title = title;
        this.description = description;
        this.coverUrl = coverUrl;
        this.directUrl = directUrl;
        this.googlePlayUrl = googlePlayUrl;
        this.isPersian = isPersian;
        initDialog(context);
    }


    public void initDialog(final Context context) {
        inflateViews(context);
        // The layout was inflated without being attached, so it is added here. The AlertDialog
        // then shows this whole RelativeLayout.
        addView(rootView);
        // setCancelable(false) ignores back presses and taps outside the popup. Only the close
        // area and the two buttons dismiss it.
        dialog = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog)
                .setCancelable(false)
                .setView(this)
                .create();
        // The window background is cleared, so only the layout's own drawn shape is visible.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    private void inflateViews(final Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            rootView = layoutInflater.inflate(R.layout.dialog_custom_push_update, this, false);

            titleTextView = rootView.findViewById(R.id.txtTitle);
            descriptionTextView = rootView.findViewById(R.id.txtDescription);
            coverImageView = rootView.findViewById(R.id.imgCover);
            closeImageView = rootView.findViewById(R.id.imgClose);
            directButton = rootView.findViewById(R.id.btnNotificationDirect);
            googlePlayButton = rootView.findViewById(R.id.btnNotificationGooglePlay);
            closeLayout = rootView.findViewById(R.id.rlClose);
            coverLayout = rootView.findViewById(R.id.rlCover);


            // A null or empty title or description keeps the text the layout already has.
            if (!TextUtils.isEmpty(title))
                titleTextView.setText(title);

            if (!TextUtils.isEmpty(description))
                descriptionTextView.setText(description);


            // true picks ic_direct_download and false picks ic_direct_download_en. The Google Play
            // button keeps the background from its layout in both cases.
            if(isPersian){
                directButton.setBackground(context.getResources().getDrawable(R.drawable.ic_direct_download));
            }else{
                directButton.setBackground(context.getResources().getDrawable(R.drawable.ic_direct_download_en));
            }

            // Without a cover URL the cover block is set to GONE, so the rest of the layout closes
            // up over it.
            if(!TextUtils.isEmpty(coverUrl)){
                coverImageView.setImageURI(coverUrl);
                coverLayout.setVisibility(VISIBLE);
            }else{
                coverLayout.setVisibility(GONE);
            }

            closeLayout.setOnClickListener(view -> {
                dismiss();
            });

            // A non-empty direct URL is passed to WebActivity under the extra "webAddress", then
            // the popup closes. An empty or null URL skips the launch and only closes the popup.
            directButton.setOnClickListener(view -> {
                if(!TextUtils.isEmpty(directUrl)){
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("webAddress",directUrl);
                    context.startActivity(intent);
                    dismiss();
                }else{
                    dismiss();
                }
            });

            // This follows the same rule with the Google Play URL. That link also opens in
            // WebActivity rather than being handed to the store app here.
            googlePlayButton.setOnClickListener(view -> {
                if(!TextUtils.isEmpty(googlePlayUrl)){
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("webAddress",googlePlayUrl);
                    context.startActivity(intent);
                    dismiss();
                }else{
                    dismiss();
                }
            });
        }
    }


    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
