/*
 * Immutable view state for the profile screen, built only through its static factories. success
 * passes 1001 to ViewState with the user, code2 set to 0 and a message. Both error forms pass 1002
 * with no user, put the error resource id in code2 and carry an optional message.
 */
package com.zalsanix.android.activities.profile;

import com.zalsanix.android.base.ViewState;
import com.zalsanix.android.servermodel.LoginModel;

public class ProfileResult extends ViewState
{
    public final LoginModel user;
    public final int code2;
    public final String message;

    private ProfileResult(int code, LoginModel model, int code2, String message)
    {
        super(code);
        this.user = model;
        this.code2 = code2;
        this.message = message;
    }

    public static ProfileResult success(LoginModel model, String message)
    {
        return new ProfileResult(1001, model, 0, message);
    }

    public static ProfileResult error(int errorMessage, String message)
    {
        return new ProfileResult(1002, null, errorMessage, message);
    }

    public static ProfileResult error(int errorMessage)
    {
        return new ProfileResult(1002, null, errorMessage, null);
    }

}
