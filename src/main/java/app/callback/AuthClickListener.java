/*
 * Handles the two sign-in buttons of a LoginActivity, and the mode given at construction picks the
 * behaviour. Mode 0 reads the email and password fields and writes their trimmed values and
 * validity flags back onto the activity. It marks each field's error, and only when both flags are
 * true does it show the loader and hand a two-entry map to performLogin. Any other mode checks for
 * a network first, then starts the Google sign-in intent. Without a network it shows an error
 * dialog instead.
 */
package app.callback;

import android.content.Intent;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.callbacks.AppUtils;
import app.callbacks.GoogleSignInHelper;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.LoginActivity;

import java.util.HashMap;

public final class AuthClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is email/password login, and every other value is Google
     * sign-in.
     */
    public final int mode;
    public final LoginActivity activity;

    public AuthClickListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.email = ((AppCompatEditText) activity.inputs.emailInput).getText().toString().trim();
                activity.password = ((AppCompatEditText) activity.inputs.passwordInput).getText().toString().trim();
                // Emptiness is tested before the address pattern, so a blank field gets the "enter
                // first" message rather than the "valid address" one.
                if (activity.email.isEmpty()) {
                    ((AppCompatEditText) activity.inputs.emailInput).setError("Please Enter E-mail First.");
                    activity.emailValid = false;
                } else if (!Patterns.EMAIL_ADDRESS.matcher(activity.email).matches()) {
                    ((AppCompatEditText) activity.inputs.emailInput).setError("Please Enter valid E-mail Address.");
                    activity.emailValid = false;
                } else {
                    activity.emailValid = true;
                    ((AppCompatEditText) activity.inputs.emailInput).setError(null);
                }
                // The password is checked even when the email failed, so one click shows the
                // errors on both fields.
                if (activity.password.isEmpty()) {
                    ((AppCompatEditText) activity.inputs.passwordInput).setError("Please enter Password First.");
                    activity.passwordValid = false;
                } else {
                    activity.passwordValid = true;
                    ((AppCompatEditText) activity.inputs.passwordInput).setError(null);
                }
                // Both flags live on the activity and are rewritten on every click, so they always
                // reflect the latest input only.
                if (activity.emailValid && activity.passwordValid) {
                    activity.loader.show();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("email", activity.email);
                    params.put("password", activity.password);
                    // The loader is already showing when the request starts, and the map holds
                    // exactly the keys email and password.
                    activity.performLogin(params, "custom_login");
                }
                break;
            default:
                // With no network the loader is never shown and no intent is started; only the
                // error dialog appears.
                if (AppUtils.isNetworkAvailable(activity.context)) {
                    activity.loader.show();
                    GoogleSignInHelper googleSignIn = activity.googleSignIn;
                    Intent signInIntent = googleSignIn.client.getSignInIntent();
                    // The intent is started from the helper's own activity reference, so the
                    // result arrives in that activity's onActivityResult under
                    // LoginActivity.GOOGLE_SIGN_IN.
                    googleSignIn.activity.startActivityForResult(signInIntent, LoginActivity.GOOGLE_SIGN_IN);
                } else {
                    AppUtils.showErrorDialog(activity.context, activity.context.getResources().getString(R.string.nework_not_available));
                }
                break;
        }
    }
}
