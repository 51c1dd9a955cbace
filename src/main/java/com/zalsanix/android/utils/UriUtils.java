/*
 * Resolves where a picked, captured or cropped image ended up and turns content uris into file
 * uris by copying them into the app cache. getResultUri chooses between the fixed capture file and
 * the uris carried by the result intent. toFileUri then gives callers something they can open as a
 * File.
 */
package com.zalsanix.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uris of picked and cropped images.
 */
public final class UriUtils {

    /** Where a camera capture (and its crop) is written: pickImageResult.jpeg in the external cache. */
    private static final String CAPTURE_FILE_NAME = "pickImageResult.jpeg";

    private UriUtils() {
    }

    /**
     * The image a pick or crop result points at: for a camera capture the capture file, otherwise
     * the crop output the result carries, else the picked content's uri. Null when there is none.
     * isAvatarPick does not change the answer: avatar and other picks are read the same way.
     */
    public static Uri getResultUri(Context context, Intent data, boolean isAvatarPick, boolean isCameraCapture) {
        // A missing intent is treated like a camera capture. If there is no external cache
        // directory, for example when shared storage is unavailable, the result is null.
        if (isCameraCapture || data == null) {
            File dir = context.getExternalCacheDir();
            return dir != null ? Uri.fromFile(new File(dir.getPath(), CAPTURE_FILE_NAME)) : null;
        }
        // A crop result carries its output through UCrop's extra; a plain pick only has the
        // intent's data uri.
        Uri cropped = UCrop.getOutput(data);
        return cropped != null ? cropped : data.getData();
    }

    /**
     * A file uri for the given uri: file uris are returned as they are, content is copied into a
     * file in the cache directory. Null when the uri is null or cannot be read.
     */
    public static Uri toFileUri(Context context, Uri uri) {
        // null, scheme-less and file uris come back unchanged; only content with another scheme is
        // copied.
        if (uri == null || uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri;
        }
        // The timestamp gives each copy its own name, so a later pick does not overwrite a file a
        // caller may still be reading.
        File out = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpeg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return null;
        }
        return Uri.fromFile(out);
    }
}
