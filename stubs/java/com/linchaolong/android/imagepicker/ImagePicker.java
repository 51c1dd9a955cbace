// Stand-in (stubs/): replaces the linchaolong ImagePicker library, which is not served.
// startChooser() starts the system picker (ACTION_GET_CONTENT image/* in a chooser titled by
// setTitle) for result PICK_IMAGE_CHOOSER_REQUEST_CODE (200); onActivityResult() hands the chosen
// Uri (the result Intent's data) to Callback.onPickImage and, if setCropImage(true), crops it via
// CropImage/uCrop and hands the crop to Callback.onCropImage. No camera entry, so no permissions.
package com.linchaolong.android.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.yalantis.ucrop.UCrop;

public class ImagePicker {
    private String title;
    private boolean cropImage = true;
    private Callback callback;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCropImage(boolean cropImage) {
        this.cropImage = cropImage;
    }

    public void startChooser(Activity activity, Callback callback) {
        this.callback = callback;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(pick, title), CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (callback == null || resultCode != Activity.RESULT_OK || data == null) return;
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && data.getData() != null) {
            callback.onPickImage(data.getData());
            if (cropImage) {
                CropImage.ActivityBuilder builder = CropImage.activity(data.getData());
                callback.cropConfig(builder);
                builder.start(activity);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && UCrop.getOutput(data) != null) {
            callback.onCropImage(UCrop.getOutput(data));
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (callback == null || requestCode != CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE) return;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionDenied(requestCode, permissions, grantResults);
                return;
            }
        }
    }

    public abstract static class Callback {
        public abstract void onPickImage(Uri imageUri);

        public void onCropImage(Uri imageUri) {
        }

        public void cropConfig(CropImage.ActivityBuilder builder) {
        }

        public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
        }
    }
}
