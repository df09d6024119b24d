/*
 * Processes the login API reply and decides where the user goes next, dismissing the loader first
 * on both paths. The raw status code is checked as a string, and "0" just shows the message.
 * Otherwise the body is parsed into LoginPojo, and code 1 saves the sign-up flags. An empty paytm
 * number then opens a non-cancelable dialog to collect it, while a present number stores the
 * profile, fetches settings and moves to LoginSuccessActivity.
 */
package app.callback;

import android.graphics.Color;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import ApiCallbacks.ApiCallback;
import app.dialog.AlertBuilder;
import app.dialog.AlertDialogHandle;
import request.RewardRequest;
import app.callbacks.AppUtils;
import app.widget.PaytmNoBinding;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.LoginSuccessActivity;
import com.sysara.getcoinseasily.pojo.LoginPojo;
import com.google.gson.Gson;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseCallback implements ApiCallback {
    public final LoginActivity activity;

    public LoginResponseCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(final Object o) {
        this.activity.loader.dismiss();
        Objects.toString(o);
        AppUtils.showErrorDialog(this.activity.context, o.toString());
    }

    @Override
    public final void onSuccess(final String s) throws JSONException {
        this.activity.loader.dismiss();
        // Only the status object is read here. The full body is parsed again with Gson below once
        // "0" is ruled out, so any code other than "0" and 1 ends at a message dialog.
        final JSONObject jsonObject = new JSONObject(s.toString()).getJSONObject("status");
        if (jsonObject.getString("code").equals("0")) {
            final String string = jsonObject.getString("message");
            AppUtils.showErrorDialog(this.activity.context, string);
        } else {
            final LoginPojo loginPojo = new Gson().fromJson(s.toString(), LoginPojo.class);
            if (loginPojo.getStatus().getCode() == 1) {
                // The sign-up flags are stored before the number check, so both branches save
                // them.
                this.activity.prefs.putBoolean("SING_UP_BONUS", loginPojo.getData().getSign_up_bonus());
                this.activity.prefs.putInt("SING_UP", loginPojo.getData().getIs_singup());
                if (loginPojo.getData().getPaytm_number().equals("")) {
                    // Only the token is kept on this branch; the other profile fields are not
                    // written, and the submit listener receives loginPojo along with the binding
                    // and the dialog.
                    this.activity.prefs.putString("token", loginPojo.getData().getToken());
                    try {
                        final AlertBuilder alertBuilder = new AlertBuilder(this.activity.context);
                        final View view = this.activity.context.getLayoutInflater().inflate(R.layout.paytm_no, null);
                        alertBuilder.setView(view);
                        final PaytmNoBinding binding = PaytmNoBinding.bind(view);
                        final AlertDialogHandle alertDialog = alertBuilder.create();
                        alertDialog.setCancelable(false);
                        final Window window = alertDialog.getWindow();
                        // The transparent background needs a window. requireNonNull throws if
                        // there is none, and the catch below only logs it, so the dialog is then
                        // never shown.
                        Objects.requireNonNull(window);
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Prefills the input with a number the activity already holds, skipping
                        // null or empty values.
                        if (!TextUtils.isEmpty(this.activity.paytmNumber)) {
                            ((EditText) binding.numberInput).setText(this.activity.paytmNumber);
                        }
                        ((TextView) binding.submitButton).setOnClickListener(new MobileNumberClickListener(this.activity, binding, alertDialog, loginPojo, 0));
                        alertDialog.show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    this.activity.prefs.putString("PAYTM_NUMBER", loginPojo.getData().getPaytm_number());
                    this.activity.prefs.putString("email", loginPojo.getData().getEmail());
                    this.activity.prefs.putString("name", loginPojo.getData().getName());
                    this.activity.prefs.putString("token", loginPojo.getData().getToken());
                    this.activity.prefs.putString("USER_ID", String.valueOf(loginPojo.getData().getId()));
                    this.activity.prefs.putString("is_signup", String.valueOf(loginPojo.getData().getIs_singup()));
                    this.activity.prefs.putString("check_is_active", String.valueOf(loginPojo.getData().getIs_active()));
                    // Resets SHOW_OFFER_DIALOG to 0 on every successful login that has a number.
                    this.activity.prefs.putInt("SHOW_OFFER_DIALOG", 0);
                    // Settings are requested before navigating, and finish() then closes the login
                    // screen.
                    AppUtils.fetchSettings(this.activity.context, new RewardRequest(12));
                    this.activity.startActivity(new Intent(this.activity.context, LoginSuccessActivity.class));
                    this.activity.finish();
                }
            } else {
                // Reached when the status code is neither "0" as a string nor 1 as a number, for
                // example 2.
                AppUtils.showErrorDialog(this.activity.context, loginPojo.getStatus().getMessage());
            }
        }
    }
}
