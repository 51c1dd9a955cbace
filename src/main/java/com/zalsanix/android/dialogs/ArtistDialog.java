/*
 * Bottom sheet that shows an artist's name and avatar and, when navigation is allowed, opens the
 * artist screen when the avatar is tapped. setupDialog inflates the layout and caches the two
 * views. onCreateView then reads the artistName, artistId and playlistId arguments and binds them
 * into those views. The avatar image comes in separately through setAvatarUrl, which also needs
 * the cached views. Navigation starts blocked and stays blocked until setNavigationBlocked(false)
 * is called.
 */
package com.zalsanix.android.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalsanix.android.R;
import com.zalsanix.android.activities.singleartist.SingleArtistActivity;
import com.zalsanix.android.utils.AppUtils;

public class ArtistDialog extends BottomSheetDialogFragment {

    SimpleDraweeView avatarView;
    AppCompatTextView nameText;
    private String avatarUrl;
    private boolean shown;
    private boolean navigationBlocked = true;
    private String artistName;
    private int artistId;
    private int playlistId;

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_track_artist, null);
        dialog.setContentView(contentView);
        avatarView = (SimpleDraweeView) contentView.findViewById(R.id.imgArtistAvatar);
        nameText = (AppCompatTextView) contentView.findViewById(R.id.txtArtistName);
        View dialogParent = (View) contentView.getParent();
        // The container around the inflated content is made transparent, so only the layout's own
        // drawing shows.
        dialogParent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // open the sheet fully as soon as it is shown
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            // design_bottom_sheet is the support library's id for the sheet container that
            // BottomSheetBehavior is attached to.
            FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // shown changes only through show and dismiss on this class.
        shown = true;
    }

    @Override
    public void dismiss() {
        shown = false;
        super.dismiss();
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindArtist();
        return view;
    }

    public void bindArtist() {
        // getArguments is used without a null check, so the fragment must be created with
        // arguments. A missing artistId or playlistId reads as 0, and an artistId of 0 disables
        // navigation.
        artistName = getArguments().getString("artistName");
        artistId = getArguments().getInt("artistId");
        playlistId = getArguments().getInt("playlistId", 0);
        nameText.setText(artistName);
        nameText.setVisibility(View.VISIBLE);
        avatarView.setOnClickListener(view -> {
            // Both checks must pass: artistId must be non-zero and navigation must be unblocked.
            // Example: with artistId 12 and navigation unblocked, a tap starts
            // SingleArtistActivity with artistId 12 and the playlistId, then closes the sheet.
            if (artistId != 0) {
                if (!navigationBlocked) {
                    Intent intent = new Intent(getContext(), SingleArtistActivity.class);
                    intent.putExtra("artistId", artistId);
                    intent.putExtra("playlistId", playlistId);
                    startActivity(intent);
                    dismiss();
                }
            }
        });
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        // A null or empty URL leaves the avatar as it is. Otherwise the image loads resized to 300
        // by 300, and avatarView must already exist from setupDialog.
        if (!TextUtils.isEmpty(avatarUrl)) {
            AppUtils.loadResizedImage(avatarView, Uri.parse(avatarUrl), 300, 300);
        }
    }

    public boolean isShown() {
        return shown;
    }

    public void setNavigationBlocked(boolean navigationBlocked) {
        this.navigationBlocked = navigationBlocked;
    }
}
