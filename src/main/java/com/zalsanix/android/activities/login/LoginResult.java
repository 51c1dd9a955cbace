/*
 * Immutable login outcome. Success holds the server's LoginModel and message with code 1001 and
 * errorCode 0. Failure holds only an error code with code 1002, a null model and a null message.
 */
package com.zalsanix.android.activities.login;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.LoginModel;

public class LoginResult extends ViewState {

    public final LoginModel loginModel;
    public final int errorCode;
    public final String message;

    /**
     * Private, so success and failure are the only ways to build one.
     */
    private LoginResult(int code, LoginModel data, int errorCode, String message) {
        super(code);
        this.loginModel = data;
        this.errorCode = errorCode;
        this.message = message;
    }

    public static LoginResult success(LoginModel data, String message) {
        return new LoginResult(1001, data, 0, message);
    }

    public static LoginResult failure(int errorCode) {
        return new LoginResult(1002, null, errorCode, null);
    }
}
