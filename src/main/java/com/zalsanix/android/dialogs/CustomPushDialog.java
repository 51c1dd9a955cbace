/*
 * Shows a popup that cannot be cancelled, built from a push message: a title, a description, an
 * optional cover image, one action button and a close area. The constructor stores the five
 * strings and calls initDialog. initDialog inflates and fills the layout, puts this RelativeLayout
 * inside an AlertDialog and clears the window background. Callers then use show and dismiss, which
 * both forward to that one AlertDialog. The action button opens WebActivity with the web address
 * when one was given, and closes the popup in every case.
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

public class CustomPushDialog extends RelativeLayout {

    /**
     * Created once by initDialog and never replaced, so show and dismiss always act on the same
     * window.
     */
    private AlertDialog dialog;
    private View rootView;

    private AppCompatTextView titleTextView;
    private AppCompatTextView descriptionTextView;
    private SimpleDraweeView coverImageView;
    private AppCompatImageView closeImageView;
    private AppCompatButton notificationButton;
    private RelativeLayout closeLayout;
    private RelativeLayout coverLayout;

    private String title;
    private String description;
    private String coverUrl;
    private String buttonText;
    private String webAddress;

    /**
     * All five values are stored before initDialog runs, because inflateViews reads them while it
     * fills the views.
     */
    public CustomPushDialog(Context context, String title, String description, String coverUrl, String buttonText, String webAddress) {
        super(context);
        this.title = title;
        this.description = description;
        this.coverUrl = coverUrl;
        this.buttonText = buttonText;
        this.webAddress = webAddress;
        initDialog(context);
    }


    public void initDialog(final Context context) {
        inflateViews(context);
        // The layout was inflated with attachToRoot false, so it is added here by hand. The dialog
        // then hosts this whole RelativeLayout, not rootView alone.
        addView(rootView);
        // With setCancelable(false), back presses and taps outside the popup do nothing. The only
        // ways out are the close area and the action button.
        dialog = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog)
                .setCancelable(false)
                .setView(this)
                .create();
        // The window's default background is cleared, so only the background drawn by the layout
        // itself shows around the content.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    private void inflateViews(final Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            // Passing this as the parent, with attach set to false, lets the XML layout params of
            // the root be resolved against a RelativeLayout without adding the view yet.
            rootView = layoutInflater.inflate(R.layout.dialog_custom_push, this, false);

            titleTextView = rootView.findViewById(R.id.txtTitle);
            descriptionTextView = rootView.findViewById(R.id.txtDescription);
            coverImageView = rootView.findViewById(R.id.imgCover);
            closeImageView = rootView.findViewById(R.id.imgClose);
            notificationButton = rootView.findViewById(R.id.btnNotification);
            closeLayout = rootView.findViewById(R.id.rlClose);
            coverLayout = rootView.findViewById(R.id.rlCover);


            // A null or empty value leaves whatever text the layout sets, so a missing field never
            // blanks out the default.
            if (!TextUtils.isEmpty(title))
                titleTextView.setText(title);

            if (!TextUtils.isEmpty(description))
                descriptionTextView.setText(description);

            if (!TextUtils.isEmpty(buttonText))
                notificationButton.setText(buttonText);

            // When there is no cover URL the cover block is GONE rather than INVISIBLE, so it
            // takes up no space and leaves no empty frame.
            if(!TextUtils.isEmpty(coverUrl)){
                coverImageView.setImageURI(coverUrl);
                coverLayout.setVisibility(VISIBLE);
            }else{
                coverLayout.setVisibility(GONE);
            }

            closeLayout.setOnClickListener(view -> {
                dismiss();
            });

            notificationButton.setOnClickListener(view -> {
                // With an address, WebActivity starts with it under the extra key "webAddress" and
                // the popup then closes. With an empty or null address the button only closes the
                // popup.
                if(!TextUtils.isEmpty(webAddress)){
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("webAddress",webAddress);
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
