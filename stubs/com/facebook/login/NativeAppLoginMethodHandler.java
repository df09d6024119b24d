package com.facebook.login;

import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's NativeAppLoginMethodHandler (facebook-common). The static name is the one the
 * app's code calls when the Facebook app comes back from a login.
 */
public class NativeAppLoginMethodHandler {

    private final LoginClient loginClient;

    public NativeAppLoginMethodHandler(LoginClient loginClient) {
        this.loginClient = loginClient;
    }

    /** Facebook can't confirm the returned login here, so the login ends with an error. */
    public static void completeLogin(NativeAppLoginMethodHandler handler, LoginClient.Request request, Bundle extras) {
        handler.loginClient.complete(new LoginClient.Result(request, "Facebook login is not available"));
    }
}
