/*
 * Wraps a one-off decoded-image fetch from the Fresco pipeline behind a single callback. An empty
 * url is answered at once on the caller's thread. Otherwise Fresco is initialised if needed and
 * the fetch starts. The subscriber then turns a result or a failure into one callback on the UI
 * thread.
 */
package com.zalsanix.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Loads a bitmap through the Fresco pipeline and hands it to the callback on the main thread; null
 * when the url is empty or loading fails. The bitmap belongs to Fresco and is valid only during
 * the callback (it may be recycled afterwards), so callers keep a copy.
 */
public final class ImageLoader {

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    private ImageLoader() {
    }

    public static void loadBitmap(Context context, String url, BitmapCallback callback) {
        // TextUtils.isEmpty covers both null and "". The callback runs synchronously here, before
        // loadBitmap returns.
        if (TextUtils.isEmpty(url)) {
            callback.onBitmapLoaded(null);
            return;
        }
        if (!Fresco.hasBeenInitialized()) {
            // Initialises with the application context, so the pipeline never holds on to the
            // activity that happened to call first.
            Fresco.initialize(context.getApplicationContext());
        }
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequest.fromUri(Uri.parse(url)), context);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                callback.onBitmapLoaded(bitmap);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> source) {
                callback.onBitmapLoaded(null);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
