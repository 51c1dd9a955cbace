/*
 * Sends the user's name and stored preferences to the server as a multipart form and turns the
 * reply into a ProfileResult. It also reads and writes name and image values in the preference
 * store. updateProfile reads every field from preferenceStore and Firebase at call time. It then
 * maps the HTTP response, retries through RetryPolicy, converts any remaining error into an error
 * result, and keeps the last result in a field.
 */
package com.zalsanix.android.activities.profile;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zalsanix.android.base.BaseRepository;
import com.zalsanix.android.network.ResponseErrorMapper;
import com.zalsanix.android.network.RetryPolicy;
import com.zalsanix.android.network.ThrowableErrorMapper;
import com.zalsanix.android.utils.AppConstants;
import com.zalsanix.android.utils.AppUtils;

import io.reactivex.Single;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileRepository extends BaseRepository
{
    /**
     * Latest result emitted by updateProfile; it starts as a success with no user and no message.
     */
    private ProfileResult result = ProfileResult.success(null, null);

    ProfileRepository()
    {
    }


    public Single<ProfileResult> updateProfile(String userName, boolean changeImage)
    {
        MultipartBody.Part name = MultipartBody.Part.createFormData("n", userName);
        MultipartBody.Part lang;
        if (preferenceStore.isPersianLanguage())
            lang = MultipartBody.Part.createFormData("l", "fa");
        else
            lang = MultipartBody.Part.createFormData("l", "en");
        MultipartBody.Part notification = MultipartBody.Part.createFormData("nt", String.valueOf(preferenceStore.isAllowNotification() ? 1 : 0));
        MultipartBody.Part autoPlay = MultipartBody.Part.createFormData("ap", String.valueOf(preferenceStore.isAutoplay() ? 1 : 0));
        MultipartBody.Part quality;
        // Maps the stored index to a bitrate: 0 gives "64", 1 gives "128" and 2 gives "320". Any
        // other index, for example 5, falls back to "128".
        switch (preferenceStore.getSongQuality())
        {
            case 0:
                quality = MultipartBody.Part.createFormData("q", "64");
                break;
            case 1:
                quality = MultipartBody.Part.createFormData("q", "128");
                break;
            case 2:
                quality = MultipartBody.Part.createFormData("q", "320");
                break;
            default:
                quality = MultipartBody.Part.createFormData("q", "128");
                break;
        }
        MultipartBody.Part page = MultipartBody.Part.createFormData("p", "");
        // A null or empty Firebase token is sent as an empty "fi" value, so that part is present
        // in every request.
        String token = FirebaseInstanceId.getInstance().getToken();
        MultipartBody.Part fingerPrint;
        if (!TextUtils.isEmpty(token))
            fingerPrint = MultipartBody.Part.createFormData("fi", token);
        else
            fingerPrint = MultipartBody.Part.createFormData("fi", "");

        File imageFile = new File(AppConstants.userImageFile.getAbsolutePath());
        // Stays null unless changeImage is true and the image file exists, so with a missing file
        // the request goes out without an image part.
        MultipartBody.Part file = null;
        if (changeImage)
        {
            if (imageFile.exists())
            {
                // The image is sent as image/png, under the "a" field, with the file's own name.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), imageFile);
                file = MultipartBody.Part.createFormData("a", imageFile.getName(), requestFile);
            }
        }

        // A success needs a 2xx status, a body and non-null data. A 302 also carries the message
        // text parsed from the error body, and every other status gives an error with only the
        // mapped resource id. Once retries give up, onErrorReturn turns the failure into an error
        // result, so subscribers receive a ProfileResult rather than an error signal.
        return apiService.loginMultipart(name, lang, notification, autoPlay, quality, page, fingerPrint, file)
                .map(response ->
                {
                    if (response.isSuccessful() && response.body() != null && response.body().data() != null)
                        return ProfileResult.success(response.body().data(), response.body().messageText());
                    else if (response.code() == 302)
                        return ProfileResult.error(ResponseErrorMapper.getResponseErrorRes(response), AppUtils.getMessageText(response.errorBody().string()));
                    else
                        return ProfileResult.error(ResponseErrorMapper.getResponseErrorRes(response));
                })
                .retry(new RetryPolicy())
                .onErrorReturn(throwable -> ProfileResult.error(ThrowableErrorMapper.getErrorStringRes(throwable)))
                .doOnSuccess(profile -> result = profile);
    }

    public String getUserImage()
    {
        return preferenceStore.getUserImage();
    }

    public String getUserName()
    {
        return preferenceStore.getUserName();
    }

    public String getUserEmail()
    {
        return preferenceStore.getUserEmail();
    }

    public void setUserName(String userName)
    {
        preferenceStore.setUserName(userName);
    }

    public String getUserNameTemp()
    {
        return preferenceStore.getUserNameTemp();
    }

    public void setUserNameTemp(String value)
    {
        preferenceStore.setUserNameTemp(value);
    }
}
