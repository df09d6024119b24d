package com.facebook.login;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the Facebook SDK's LoginFragment (facebook-common): the screen that hosts a login.
 * The static name is the one the app's callback calls when the login ends.
 */
public class LoginFragment extends Fragment {

    /** The login ended: the hosting activity finishes, with OK only for a result without error. */
    public static void onLoginCompleted(LoginFragment fragment, LoginClient.Result result) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.setResult(result != null && result.errorMessage == null ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        activity.finish();
    }
}
