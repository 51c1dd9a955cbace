/*
 * Static helpers used across the app, with no instances and one piece of mutable shared state: the
 * public qualityIndex, which getTrackUrlForQuality reads to pick a stream URL. The image helpers
 * build Fresco requests (blurred, resized, or reloaded after clearing the caches) and set them on
 * SimpleDraweeView controllers. The file helpers create the storage and profile directories, write
 * JPEGs, delete files and ask the media scanner to index them. The rest format counts, durations
 * and relative times, read JSON and Base64 text, make random strings, build uCrop options and read
 * package version info. Most caught failures are printed and turned into null, 0 or "" rather than
 * rethrown.
 */
package com.zalsanix.android.utils;

import imaging.effects.processors.blur.BlurPostprocessor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Base64;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zalsanix.android.R;
import com.zalsanix.android.servermodel.TrackModel;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {


    /**
     * Shows a short toast and restyles its message text view with the app's font resource at 14
     * sp. A null context shows nothing.
     */
    public static void showToast(Context context, String msg) {
        if (context != null) {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            TextView toastTv = toast.getView().findViewById(android.R.id.message);
            Typeface typeface = ResourcesCompat.getFont(context, R.font.shabnam_regular);
            toastTv.setTypeface(typeface);
            toastTv.setTextSize(14.0f);
            toast.show();
        }
    }

    /**
     * Uses the system display density, not a per-context one, and rounds up. At density 1.5, 10 dp
     * gives 15 px and 10.1 dp gives ceil(15.15) = 16 px.
     */
    public static float dpToPx(float dp){
        float px = (float) Math.ceil(dp * Resources.getSystem().getDisplayMetrics().density);

        return px;
    }

    /**
     * Same as the four-argument overload with a fixed blur radius of 25. Passing the view's
     * current controller as the old controller lets Fresco reuse it instead of building a new one.
     */
    public static void loadBlurredImage(Context context, SimpleDraweeView mImgPlaylistCover, String newimageUrl) {

        BlurPostprocessor blurPostprocessor = new BlurPostprocessor(context, 25);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(newimageUrl))
                .setPostprocessor(blurPostprocessor)
                .build();

        mImgPlaylistCover.setController(
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(mImgPlaylistCover.getController())
                        .build()
        );
    }

    /**
     * Builds a new BlurPostprocessor for each call with the caller's radius, so different views
     * can use different blur strengths.
     */
    public static void loadBlurredImage(Context context, SimpleDraweeView mImgPlaylistCover, String newimageUrl,int radius) {

        BlurPostprocessor blurPostprocessor = new BlurPostprocessor(context, radius);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(newimageUrl))
                .setPostprocessor(blurPostprocessor)
                .build();

        mImgPlaylistCover.setController(
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(mImgPlaylistCover.getController())
                        .build()
        );
    }

    /**
     * Loads the image at the given uri into the given {@link SimpleDraweeView} instance,
     * resized to the given target width and height.
     *
     * @param view         the {@link SimpleDraweeView} we want to set the image into
     * @param uri The original image's uri we want to resize
     * @param targetWidth  the targetWidth of the view for which to resize the image to
     * @param targetHeight the targetHeight of the view for which to resize the image to
     */
    public static void loadResizedImage(SimpleDraweeView view, Uri uri,
                                        int targetWidth, int targetHeight) {

        // A null view is ignored. The resize options let the pipeline decode the image near
        // targetWidth x targetHeight instead of at full size; the playlist rows pass 300 x 300.
        if (view != null) {

            ImageRequest request =
                    ImageRequestBuilder
                            .newBuilderWithSource(uri)
                            .setResizeOptions(new ResizeOptions(targetWidth, targetHeight))
                            .build();

            PipelineDraweeControllerBuilder builder =
                    (PipelineDraweeControllerBuilder)
                            Fresco.newDraweeControllerBuilder().setOldController(view.getController());

            builder.setImageRequest(request);
            view.setController(builder.build());
        }
    }

    /**
     * Counts below 1000, including negatives, are returned as plain digits. Locale.ENGLISH keeps
     * the decimal separator a dot on every device locale.
     */
    @SuppressLint("DefaultLocale")
    public static String humanReadableCount(long count) {
        if (count < 1000)
            return "" + count;
        // exp is the whole power of 1000 at or below count, and it picks the suffix. 1500 gives
        // exp 1, 1500/1000 = 1.5, so "1.5 k". 2,500,000 gives exp 2, so "2.5 M".
        int exp = (int) (Math.log(count) / Math.log(1000));
        String pre = ("kMGTPE").charAt(exp - 1) + "";
        return String.format(Locale.ENGLISH, "%.1f %c", count / Math.pow(1000, exp), pre.toCharArray()[0]);
    }

    /**
     * Index 0 gives the 64k URL, 1 the 128k one and 2 the 320k one. Any other value falls back to
     * 128k.
     */
    public static String getTrackUrlForQuality(TrackModel trackModel) {
        switch (getQualityIndex()) {
            case 0:
                return trackModel.quality64k();
            case 1:
                return trackModel.quality128k();
            case 2:
                return trackModel.quality320k();
            default:
                return trackModel.quality128k();
        }
    }


    public static int getQualityIndex() {
        return qualityIndex;
    }

    /**
     * Stores the index without checking it. Values other than 0, 1 or 2 make getTrackUrlForQuality
     * use the 128k URL.
     */
    public static void setQualityIndex(int qualityIdx) {
        qualityIndex = qualityIdx;
    }

    /**
     * 1 (128k) until App reads the saved quality at the start of each process.
     */
    public static int qualityIndex = 1;

    /**
     * mkdir creates only the last path element, so the parent of AppConstants.appStorageDir must
     * already exist for the directory to be made.
     */
    public static void createAppDirectory() {
        File dir = new File(AppConstants.appStorageDir);
        if (!dir.exists()) {
            dir.mkdir();
        }
    }

    /**
     * Returns the Settings.Secure ANDROID_ID string. The lint suppression covers the warning about
     * reading a hardware identifier.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {

        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

    }

    /**
     * Formats a duration in seconds as hh:mm:ss, e.g. 500 seconds as 00:08:20.
     * Durations of zero or less give 00:00:00.
     *
     * @param seconds durations in seconds
     * @return formatted video length
     */
    public static String formatDuration(int seconds) {

        if (seconds > 0) {
            int hours = seconds / 60 / 60;
            int leftOver = seconds % (60 * 60);
            int minutes = leftOver / 60;
            int secs = leftOver % 60;
            String durationFormatted = "";
            // Hours get a leading zero only below 10. 3725 s gives hours 1, minutes 2, secs 5, so
            // "01:02:05". 36000 s gives "10:00:00".
            if (hours > 0) {
                durationFormatted += hours + ":";
                if (hours < 10) durationFormatted = "0" + durationFormatted;
            } else durationFormatted += "00:";
            if (minutes < 10) durationFormatted += "0" + minutes + ":";
            else durationFormatted += minutes + ":";
            if (secs < 10) durationFormatted += "0" + secs;
            else durationFormatted += secs;
            return durationFormatted;
        } else {
            return "00:00:00";
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 90, replacing any file already at path. Nothing is
     * written when prepareOutputFile cannot create the profile directory. I/O errors are printed
     * and swallowed, so callers get no failure signal.
     */
    public static void saveBitmapAsJpeg(Bitmap bitmap, String path){
        File out = prepareOutputFile(path);

        if(out==null) return;

        try{
            FileOutputStream outputStream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
        }
        catch (FileNotFoundException e1){
            e1.printStackTrace();
        }
        catch (IOException e2){
            e2.printStackTrace();
        }
    }

    /**
     * Returns null only when the profile directory is missing and mkdirs fails. The directory
     * created is always AppConstants.profileDirectory, whatever path is given. An existing file at
     * path is deleted so the new JPEG replaces it.
     */
    private static File prepareOutputFile(String path){
        File outputFile;

        File outputDir = new File(AppConstants.profileDirectory);
        if(!outputDir.exists()){
            if(!outputDir.mkdirs())
                return null;
        }

        outputFile = new File(path);
        if(outputFile.exists()){
            outputFile.delete();
        }

        return outputFile;
    }

    /**
     * Both arguments are Unix seconds. The server time is formatted and parsed again at minute
     * precision (dd/MM/yyyy hh:mm a), which drops its seconds, and is then compared with nowTs in
     * milliseconds.
     */
    public static String timeAgo(long nowTs, long serverTs){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
        fmt.setTimeZone(calendar.getTimeZone());

        String timeAgo = "";
        String posted = fmt.format(new Date(serverTs * 1000L));
        Date date = new Date();
        try{
            date = fmt.parse(posted);
        }
        catch (ParseException e){
            e.printStackTrace();
        }
        if (date == null) return null;
        long time = date.getTime();

        // A server time later than now is shown as "1 minute ago".
        if (time > (nowTs * 1000)) {
            timeAgo = "1 minute";
            return timeAgo + " ago";
        }

        // dim is the absolute distance in whole minutes.
        int dim = getTimeDistanceInMinutes(nowTs * 1000L, time);
        // For a negative serverTs, the distance is recomputed from the raw server milliseconds
        // instead of the reparsed date.
        if(serverTs<0){
            Date serverStamp = new Date();
            serverStamp.setTime(serverTs * 1000L);
            long serverTss = serverStamp.getTime();
            dim = getTimeDistanceInMinutes(nowTs * 1000L, serverTss);
        }
        // Bands are in minutes and unit words are never pluralised. 0 to 1 gives "1 minute", 2 to
        // 44 gives N minutes, 45 to 89 gives "1 hour", and so on. Integer division sets the value
        // before Math.round, so dim 150 gives 150/60 = 2 and "2 hour ago".
        if (dim == 0) {
            timeAgo = "1 minute";
        } else if (dim == 1) {
            timeAgo = "1 minute";
        } else if (dim >= 2 && dim <= 44) {
            timeAgo = dim + " minute";
        } else if (dim >= 45 && dim <= 89) {
            timeAgo = "1 hour";
        } else if (dim >= 90 && dim <= 1439) {
            timeAgo = Math.round(dim / 60) + " hour";
        } else if (dim >= 1440 && dim <= 2519) {
            timeAgo = "1 day";
        } else if (dim >= 2520 && dim <= 43199) {
            timeAgo = Math.round(dim / 1440) + " day";
        } else if (dim >= 43200 && dim <= 86399) {
            timeAgo = "1 month";
        } else if (dim >= 86400 && dim <= 525599) {
            timeAgo = Math.round(dim / 43200) + " month";
        } else if (dim >= 525600 && dim <= 655199) {
            timeAgo = "1 year";
        } else if (dim >= 655200 && dim <= 914399) {
            timeAgo = "1 year";
        } else if (dim >= 914400 && dim <= 1051199) {
            timeAgo = "2 year";
        } else {
            // Past 1,051,199 minutes the years are dim/525600 truncated, so 1,200,000 gives "2
            // year ago".
            timeAgo = Math.round(dim / 525600) + " year";
        }

        return timeAgo + " ago";
    }

    /**
     * Takes the absolute difference of two millisecond times and truncates it to whole minutes by
     * integer division, so 119,999 ms gives 1.
     */
    public static int getTimeDistanceInMinutes(long nowTime, long timeTs) {
        long timeDistance = Math.abs(nowTime - timeTs);
        return Math.round((timeDistance / 1000) / 60);
    }



    /**
     * Parses mString as a JSON object and returns its "msg_text" value. Invalid JSON or a missing
     * key is printed and gives null.
     */
    public static String getMessageText(String mString) {
        String toReturn = null;
        try{
            JSONObject obj = new JSONObject(mString);

            toReturn = obj.getString("msg_text");
        }
        catch (JSONException e){
            e.printStackTrace();
        }

        return toReturn;
    }

    /**
     * Draws each of the length characters from the 62 ASCII digits and letters using SecureRandom.
     * Length 0 gives "". A negative length throws in the StringBuilder constructor.
     */
    public static String randomString(int length){
        SecureRandom rnd = new SecureRandom();

        StringBuilder sb = new StringBuilder(length);
        for(int i = 0; i < length; i++)
            sb.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".charAt(rnd.nextInt("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".length())));

        return sb.toString();
    }

    /**
     * Gives delimiter + username + AppConstants.delimiter + post_id + delimiter. The outer
     * separators come from the argument, the middle one always from AppConstants.
     */
    public static String joinWithDelimiter(String username, String post_id, String delimiter){
        return delimiter+username+AppConstants.delimiter+post_id+delimiter;
    }

    /**
     * Decodes the full-size image behind the URI through MediaStore. An IOException is printed and
     * gives null.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri selectedImage) {
        Bitmap bitmap = null;
        try{
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedImage);
        }
        catch (IOException exception){
            exception.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Sets up uCrop to save JPEG at quality 100, show the crop grid, frame and bottom controls,
     * and use the app's primary colours and the "edit photo" title. The three gesture arguments
     * give one value per tab: scaling on the first, nothing on the other two.
     */
    public static UCrop.Options createCropOptions(Context context){
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.NONE, UCropActivity.NONE);

        options.setCompressionQuality(100);
        options.setCircleDimmedLayer(false);
        options.setShowCropGrid(true);
        options.setHideBottomControls(false);
        options.setShowCropFrame(true);
        options.setToolbarColor(context.getResources().getColor(R.color.colorPrimary));
        options.setStatusBarColor(context.getResources().getColor(R.color.colorPrimaryDark));
        options.setToolbarTitle(context.getResources().getString(R.string.edit_photo));
        options.setActiveWidgetColor(context.getResources().getColor(R.color.colorPrimary));

        return options;
    }

    /**
     * The crop result always lands in the same file name in the external cache directory, so its
     * URI never changes. When that URI is in the bitmap memory cache, every Fresco cache is
     * cleared, not just this entry, so the view decodes the new file instead of the old bitmap.
     */
    public static void refreshPickedImage(Context context, SimpleDraweeView destView){
        File cropTemp = context.getExternalCacheDir();
        Uri path = Uri.fromFile(new File(cropTemp.getPath(), "pickImageResult.jpeg"));

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if(imagePipeline.isInBitmapMemoryCache(path)){
            imagePipeline.clearDiskCaches();
            imagePipeline.clearCaches();
            imagePipeline.clearMemoryCaches();
        }

        destView.setImageURI(path);

    }

    /** check whether the user image file exists **/
    public static boolean cacheExists(){

        File user = new File(AppConstants.userImageFile.getAbsolutePath());
        return user.exists();
    }

    /**
     * Same cache-clearing reload as refreshPickedImage, but for any file path.
     */
    public static void refreshImageFromPath(String path, SimpleDraweeView destView){
        Uri imgUri = Uri.fromFile(new File(path));
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        if(imagePipeline.isInBitmapMemoryCache(imgUri)){
            imagePipeline.clearDiskCaches();
            imagePipeline.clearCaches();
            imagePipeline.clearMemoryCaches();
        }

        destView.setImageURI(imgUri);
    }

    /** return user image path **/
    public static String getCachePath() {
        File user = new File(AppConstants.userImageFile.getAbsolutePath());
        return user.getAbsolutePath();
    }

    /**
     * Returns true only when the file existed and was deleted. A missing file gives false.
     */
    public static boolean deleteFile(String path) {
        File user = new File(path);
        return (user.exists() && user.delete());
    }

    /**
     * Broadcasts a scan request for the file's URI so the media provider indexes it. sendBroadcast
     * returns at once, before the scan has run.
     */
    public static void scanMediaFile(File image, Context context) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(image);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }
    /**
     * Decodes with Android's DEFAULT Base64 flags and reads the bytes as UTF-8. UTF-8 is always
     * supported, so the catch is not expected to run. Malformed Base64 makes Base64.decode throw
     * IllegalArgumentException, which is not caught here.
     */
    public static String base64Decode(String text) {
        byte[] data = Base64.decode(text, Base64.DEFAULT);
        String result = null;
        try {
            result = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        return result;
    }

    /** Whether OkHttpModule gives the client its response cache and cache interceptors. */
    private static final boolean CACHE_ENABLED = true;

    /**
     * Always returns true, since the flag is a compile-time constant.
     */
    public static boolean isCacheEnabled() {
        return CACHE_ENABLED;
    }

    /** The manifest's versionCode, or 0 when the package info cannot be read. */
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionCode : 0;
    }

    /** The manifest's versionName, or "" when the package info cannot be read. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /** The version text shown in the navigation drawer, e.g. "v1.0". */
    public static String getAppVersion(Context context) {
        return "v" + getVersionName(context);
    }

    /**
     * Looks up the app's own package with no extra flags. NameNotFoundException becomes null,
     * which the version getters turn into 0 or "".
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
