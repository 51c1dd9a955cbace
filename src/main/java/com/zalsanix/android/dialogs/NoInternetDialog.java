/*
 * Shows a bottom sheet when the connection is lost, with three choices: leave the app, switch to
 * offline mode, or retry. setupDialog inflates the sheet and binds the three rows. It then uses
 * reflection on the dialog's private "mBehavior" field to install a callback that reopens the
 * sheet whenever a drag starts. The show listener expands the sheet each time it appears.
 * setupViews runs from onCreateView, after setupDialog has bound the rows, and wires the three
 * actions. Retry closes the sheet only when the host BaseActivity reports that internet access is
 * back.
 */
package com.zalsanix.android.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zalsanix.android.R;
import com.zalsanix.android.activities.offline.OfflineActivity;
import com.zalsanix.android.base.BaseActivity;
import com.zalsanix.android.utils.AppUtils;

import java.lang.reflect.Field;

public class NoInternetDialog extends BottomSheetDialogFragment {

    RelativeLayout exitAppLayout;
    RelativeLayout offlineModeLayout;
    RelativeLayout refreshLayout;


    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        @SuppressLint("InflateParams")
        View v = View.inflate(getContext(), R.layout.dialog_no_internet_connection, null);
        dialog.setContentView(v);
        exitAppLayout = v.findViewById(R.id.rlConnectionExitApp);
        offlineModeLayout = v.findViewById(R.id.rlConnectionOfflineMode);
        refreshLayout = v.findViewById(R.id.rlConnectionRefresh);

        ((View) v.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // keep the sheet expanded so the user cannot drag it away
        try {
            // The field is looked up on the dialog's runtime class. If it is missing or cannot be
            // read, the stack trace is printed and the sheet keeps its default drag behavior, with
            // only the show listener expanding it.
            Field behaviorField = dialog.getClass().getDeclaredField("mBehavior");
            behaviorField.setAccessible(true);
            final BottomSheetBehavior behavior = (BottomSheetBehavior) behaviorField.get(dialog);
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // Each switch into the dragging state is answered by setting the state back to
                    // expanded, which keeps a swipe from pulling the sheet down.
                    if(newState == BottomSheetBehavior.STATE_DRAGGING){
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }
            });
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog d = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // open the sheet fully expanded
        d.setOnShowListener(dialog -> {
            // On every show, the design_bottom_sheet frame is forced to expanded, so the sheet
            // does not stop at its peek height.
            BottomSheetDialog d1 = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = d1.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        setupViews();
        return rootView;
    }

    public void setupViews() {
        // The sheet is dismissed first. finishAffinity then finishes the current activity together
        // with the activities below it in the task that share its affinity.
        exitAppLayout.setOnClickListener(view -> {
            dismiss();
            getActivity().finishAffinity();
        });

        offlineModeLayout.setOnClickListener(view -> {
            dismiss();
            // The intent is built from getContext before finishAffinity runs. OfflineActivity is
            // then started while the old activities close.
            Intent intent = new Intent(getContext(), OfflineActivity.class);
            getActivity().finishAffinity();
            startActivity(intent);
        });

        refreshLayout.setOnClickListener(view -> {
            // Retry does its check only with a BaseActivity host. With any other host, or when the
            // check fails, a toast with dialog_internet_title is shown and the sheet stays open.
            if(getActivity() instanceof BaseActivity){
                BaseActivity activity = (BaseActivity) getActivity();
                if(activity.checkInternetAccess()){
                    dismiss();
                }else{
                    AppUtils.showToast(getContext(),getString(R.string.dialog_internet_title));
                }
            }else{
                AppUtils.showToast(getContext(),getString(R.string.dialog_internet_title));
            }
        });
    }
}
