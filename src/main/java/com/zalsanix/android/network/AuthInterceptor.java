/*
 * Adds identifying and signing headers to every outgoing HTTP request. Session values sit in
 * fields that updateSession can set, but intercept reloads them from the injected PreferenceStore
 * whenever one is present, so the stored preferences take precedence. For each request it reads
 * the body as text, joins the full URL, that text and a nonce from AppUtils.randomString(8), and
 * sends the hash of the joined string in the sign header next to the nonce. Signed-in requests
 * also carry the user id, token and email.
 */
package com.zalsanix.android.network;

import android.os.Build;
import android.text.TextUtils;

import com.zalsanix.android.app.App;
import com.zalsanix.android.preferences.PreferenceStore;
import com.zalsanix.android.utils.AppUtils;
import com.zalsanix.android.utils.HashUtils;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class AuthInterceptor implements Interceptor {

    /**
     * Set by AuthInterceptorMembersInjector after construction; while it is null, intercept uses
     * the values given to updateSession.
     */
    @Inject
    protected PreferenceStore preferences;

    private String userId = "";

    private String userToken = "";

    private String userEmail = "";

    private boolean persian = false;

    /**
     * Chooses which branch of intercept runs; the user id, token and email headers are sent only
     * when it is true.
     */
    private boolean loggedIn = false;

    /**
     * Sent as the ir header in decimal form; it is 0 until updateSession or the preferences supply
     * a value.
     */
    private int iranFlag;

    /**
     * Overwritten on the next request whenever preferences were injected, because intercept
     * reloads every one of these fields from them.
     */
    public void updateSession(String userId, String userToken, String userEmail, boolean persian, boolean loggedIn, int iranFlag) {
        this.userId = userId;
        this.userToken = userToken;
        this.userEmail = userEmail;
        this.persian = persian;
        this.loggedIn = loggedIn;
        this.iranFlag = iranFlag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Reloading on each call lets a login or logout take effect on the very next request
        // without rebuilding the client.
        if (preferences != null) {
            loggedIn = preferences.isUserLoggedIn();
            userId = String.valueOf(preferences.getUserId());
            userEmail = preferences.getUserEmail();
            userToken = preferences.getUserToken();
            persian = preferences.isPersianLanguage();
            iranFlag = preferences.getInIran();
        }

        String language;

        // The lang header is fa when the Persian flag is set and en in every other case.
        if (persian) {
            language = "fa";
        } else {
            language = "en";
        }

        Request request = null;

        // Both branches build the signature the same way; only this signed-in branch sends the
        // user headers and trims a profile image upload.
        if (loggedIn) {
            String body = "";
            // The full URL string, with scheme, host and query, is what gets signed, so a
            // different base URL or query order gives a different signature.
            String path = String.valueOf(chain.request().url());
            String nonce = AppUtils.randomString(8);

            if (chain.request().body() != null) {
                // Reading the body here writes it out once before the real send; a body that
                // cannot be written is signed as an empty string.
                body = requestBodyToString(chain.request().body());
                // Only POST requests with a non-empty URL are checked for the upload case.
                if (chain.request().method().equals("POST") && !TextUtils.isEmpty(path)) {
                    // A profile photo upload is signed without its image part
                    if (path.contains("v1/user/profile") && body.contains("user.png")) {
                        String header = "Content-Disposition";
                        // The cut is at the last Content-Disposition occurrence, so only the final
                        // part's headers and content are dropped, while earlier parts and the
                        // boundary line before the cut stay in the signed text.
                        body = body.substring(0, body.lastIndexOf(header));
                    }
                }
            }

            // Path, body and nonce are joined in this order by AppUtils.joinWithDelimiter, then
            // hashed by HashUtils.hash for the sign header; changing the order or the body text
            // changes the hash.
            String sign = AppUtils.joinWithDelimiter(path, body, nonce);

            // addHeader appends rather than replaces, so a header of the same name already on the
            // request is kept alongside the new one.
            request = chain.request().newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("user-id", userId)
                    .addHeader("user-token", userToken)
                    .addHeader("user-email", userEmail)
                    .addHeader("user-device-id", AppUtils.getAndroidId(App.getInstance().getApplicationContext()))
                    .addHeader("lang", language)
                    .addHeader("nonce", nonce)
                    .addHeader("sign", HashUtils.hash(sign))
                    .addHeader("device-name", Build.MODEL)
                    .addHeader("version", String.valueOf(AppUtils.getVersionCode(App.getInstance().getApplicationContext())))
                    .addHeader("ir", String.valueOf(iranFlag))
                    .build();

        } else {
            // The signed-out branch signs the whole body, with no upload trimming, and leaves out
            // the user id, token and email headers.
            String body = "";
            String path = String.valueOf(chain.request().url());
            String nonce = AppUtils.randomString(8);

            if (chain.request().body() != null) {
                body = requestBodyToString(chain.request().body());
            }

            String sign = AppUtils.joinWithDelimiter(path, body, nonce);

            request = chain.request().newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("user-device-id", AppUtils.getAndroidId(App.getInstance().getApplicationContext()))
                    .addHeader("lang", language)
                    .addHeader("nonce", nonce)
                    .addHeader("sign", HashUtils.hash(sign))
                    .addHeader("device-name", Build.MODEL)
                    .addHeader("version", String.valueOf(AppUtils.getVersionCode(App.getInstance().getApplicationContext())))
                    .addHeader("ir", String.valueOf(iranFlag))
                    .build();
        }

        // Both branches assign request, so it is never null here.
        return chain.proceed(request);
    }


    /**
     * Renders a request body as UTF-8 text by writing it into an in-memory okio Buffer; a null
     * body or an IOException while writing yields an empty string, so signing goes on and the
     * request is not failed.
     */
    private String requestBodyToString(RequestBody body) {
        try {
            final Buffer buffer = new Buffer();
            if (body != null) {
                body.writeTo(buffer);
                return buffer.readUtf8();
            }
        } catch (IOException e) {
            return "";
        }
        return "";
    }
}
