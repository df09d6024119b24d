package com.facebook.login;

import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's CustomTabLoginMethodHandler (facebook-common). The static name is the one the
 * app's code calls when the browser comes back from a login.
 */
public class CustomTabLoginMethodHandler {

    private final LoginClient loginClient;

    public CustomTabLoginMethodHandler(LoginClient loginClient) {
        this.loginClient = loginClient;
    }

    /** Facebook can't confirm the returned login here, so the login ends with an error. */
    public static void completeLogin(CustomTabLoginMethodHandler handler, LoginClient.Request request, Bundle extras) {
        handler.loginClient.complete(new LoginClient.Result(request, "Facebook login is not available"));
    }
}
