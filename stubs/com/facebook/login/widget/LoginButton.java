package com.facebook.login.widget;

import android.content.DialogInterface;

import com.facebook.login.LoginManager;

/**
 * Stand-in for the Facebook SDK's LoginButton (facebook-login): only its click listener's step that
 * the app's dialog listener calls.
 */
public class LoginButton {

    public static class LoginClickListener {

        /** "Log out" was confirmed: no Facebook session is held in this build, so none is cleared. */
        public static void onLogoutConfirmed(LoginManager loginManager, DialogInterface dialog, int which) {
        }
    }
}
