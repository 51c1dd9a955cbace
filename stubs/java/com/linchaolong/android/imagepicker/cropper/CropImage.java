// Stand-in (stubs/): part of the replacement for linchaolong ImagePicker/CropImage, which is not
// served. ActivityBuilder collects the crop options and start() crops through uCrop (served),
// result on CROP_IMAGE_ACTIVITY_REQUEST_CODE; options uCrop lacks are accepted and ignored.
package com.linchaolong.android.imagepicker.cropper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;

public final class CropImage {
    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
    public static final int PICK_IMAGE_PERMISSIONS_REQUEST_CODE = 201;
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static final class ActivityBuilder {
        private final Uri source;
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
        private CropImageView.CropShape shape = CropImageView.CropShape.RECTANGLE;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        private boolean fixAspectRatio;
        private int aspectX, aspectY;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setShowCropOverlay(boolean show) {
            return this;
        }

        public ActivityBuilder setAutoZoomEnabled(boolean enabled) {
            return this;
        }

        public ActivityBuilder setMultiTouchEnabled(boolean enabled) {
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fix) {
            fixAspectRatio = fix;
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape shape) {
            this.shape = shape;
            return this;
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            aspectX = x;
            aspectY = y;
            fixAspectRatio = true;
            return this;
        }

        public ActivityBuilder setMinCropWindowSize(int width, int height) {
            return this;
        }

        public ActivityBuilder setOutputCompressFormat(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        public void start(Activity activity) {
            String ext = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
            File out = new File(activity.getCacheDir(), "cropped" + System.currentTimeMillis() + ext);
            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(format);
            // ON and ON_TOUCH both give a grid shown all the time, unlike the library's cropper,
            // where ON_TOUCH shows guidelines only while the crop window is touched.
            options.setShowCropGrid(guidelines != CropImageView.Guidelines.OFF);
            options.setCircleDimmedLayer(shape == CropImageView.CropShape.OVAL);
            options.setFreeStyleCropEnabled(!fixAspectRatio);
            UCrop crop = UCrop.of(source, Uri.fromFile(out)).withOptions(options);
            // With setFixAspectRatio(true) but no setAspectRatio, no ratio reaches uCrop, whereas
            // the library's options default to 1:1.
            if (aspectX > 0 && aspectY > 0) crop.withAspectRatio(aspectX, aspectY);
            crop.start(activity, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
