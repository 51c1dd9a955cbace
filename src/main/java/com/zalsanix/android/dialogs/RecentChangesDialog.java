/*
 * Shows a popup that cannot be cancelled, listing what changed in the app, filled from a fixed
 * list of strings. The constructor calls initDialog. initDialog inflates the layout, loads the
 * list into a ListView through an ArrayAdapter, hosts this RelativeLayout in an AlertDialog and
 * clears the window background. The close area and the cancel button both call dismiss, and show
 * and dismiss forward to the one AlertDialog.
 */
package com.zalsanix.android.dialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;

import java.util.ArrayList;

public class RecentChangesDialog extends RelativeLayout {

    private AlertDialog dialog;
    private View rootView;

    private AppCompatTextView titleTextView;
    private ListView listView;
    private SimpleDraweeView coverImageView;
    private AppCompatImageView closeImageView;
    private AppCompatButton cancelButton;
    private RelativeLayout closeLayout;
    private RelativeLayout coverLayout;


    /**
     * loadItems rebuilds this list. The adapter receives this exact list object, so the list must
     * be filled before the adapter is created.
     */
    ArrayList<String> items;


    public RecentChangesDialog(Context context) {
        super(context);
        initDialog(context);
    }


    public void initDialog(final Context context) {
        inflateViews(context);
        addView(rootView);
        // setCancelable(false) ignores back presses and taps outside the popup, leaving the close
        // area and the cancel button as the only exits.
        dialog = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog)
                .setCancelable(false)
                .setView(this)
                .create();
        // The window background is cleared, so only the layout's own drawn background shows.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Replaces items with a new list of four fixed Persian strings, in display order. Calling this
     * again after inflateViews leaves the adapter holding the old list.
     */
    public void loadItems(){
        items = new ArrayList<>();
        items.add("رفع باگ های پلیر");
        items.add("افزودن قابلیت cache به پلیر جهت کاهش مصرف حجم اینترنت");
        items.add("بهبود کارایی برنامه");
        items.add("رفع تعدادی باگ");
    }

    private void inflateViews(final Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            rootView = layoutInflater.inflate(R.layout.dialog_recent_changes, this, false);

            titleTextView = rootView.findViewById(R.id.txtTitle);
            listView = rootView.findViewById(R.id.listView);
            coverImageView = rootView.findViewById(R.id.imgCover);
            closeImageView = rootView.findViewById(R.id.imgClose);
            cancelButton = rootView.findViewById(R.id.btnCancel);
            closeLayout = rootView.findViewById(R.id.rlClose);
            coverLayout = rootView.findViewById(R.id.rlCover);

            // The list is loaded before the adapter line below, so the adapter never receives a
            // null list.
            loadItems();

            // With only a layout id, ArrayAdapter expects the root of row_recent_change to be a
            // TextView, and sets each string as that TextView's text.
            listView.setAdapter(new ArrayAdapter<String>(getContext(),R.layout.row_recent_change,items));

            closeLayout.setOnClickListener(view -> {
                dismiss();
            });

            cancelButton.setOnClickListener(view -> {
                dismiss();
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
