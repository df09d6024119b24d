/*
 * Confirms the mobile number dialog shown during sign-in and sends the number, with an optional
 * referral code, to AppUtils.saveReferral. Both modes read the code into the LoginActivity and
 * reject numbers shorter than ten characters with a toast. Otherwise they dismiss the dialog and
 * pass a parameter map, the number, the code and an ActionModeWrapper. That wrapper carries the
 * activity, the map, the number and the original server object. Mode 0 works from a LoginPojo and
 * other modes from a RegisterItem, which decides the wrapper mode and whether the loader is shown.
 */
package app.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.widget.PaytmNoBinding;
import app.callbacks.AppUtils;
import app.dialog.DialogHandle;
import app.ui.ActionModeWrapper;
import JsonHelper.GsonHelper;

import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.pojo.LoginPojo;
import com.sysara.getcoinseasily.pojo.RegisterItem;

import java.util.HashMap;

public final class MobileNumberClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;
    public final PaytmNoBinding views;
    public final DialogHandle dialog;
    /**
     * Holds a LoginPojo in mode 0 and a RegisterItem otherwise; a mismatched object makes the cast
     * in onClick throw.
     */
    public final Object data;

    public MobileNumberClickListener(LoginActivity activity, PaytmNoBinding views, DialogHandle dialog, Object data, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.views = views;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                LoginPojo pojo = (LoginPojo) this.data;
                int i = LoginActivity.loginCode;
                // The code is stored trimmed on the activity, and the map below reads it from
                // there, so the checked value is the one sent.
                activity.code = ((EditText) views.codeInput).getText().toString().trim();
                EditText mobileNumber = (EditText) views.mobileInput;
                // The first two tests both mean empty, and the length test rejects anything under
                // ten characters. For example "98765" shows the toast and leaves the dialog open.
                // The check counts characters only and does not trim, so ten characters including
                // spaces pass.
                if (mobileNumber.getText().toString().equals("") || mobileNumber.getText().toString().isEmpty() || mobileNumber.getText().toString().length() < 10) {
                    Toast.makeText(activity.context, "please enter correct mobile number.", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    String mobile = mobileNumber.getText().toString();
                    // The map starts with paytm_number, and code is added only when non-empty, so
                    // a blank code field sends a single entry.
                    HashMap<String, String> params = GsonHelper.createMap("paytm_number", mobile);
                    if (!activity.code.equals("")) {
                        params.put("code", activity.code);
                    }
                    activity.loader.show();
                    // This login path converts the id to a string, uses wrapper mode 4 (its reply
                    // handler reads the LoginPojo), and shows the loader first.
                    AppUtils.saveReferral(String.valueOf(pojo.getData().getId()), mobile, activity.code, new ActionModeWrapper(activity, params, mobile, pojo, 4));
                }
                break;
            default:
                RegisterItem registerItem = (RegisterItem) this.data;
                int i1 = LoginActivity.loginCode;
                // Same validation as mode 0; only the source object, the wrapper mode and the
                // loader differ.
                activity.code = ((EditText) views.codeInput).getText().toString().trim();
                EditText mobileNumber1 = (EditText) views.mobileInput;
                if (mobileNumber1.getText().toString().equals("") || mobileNumber1.getText().toString().isEmpty() || mobileNumber1.getText().toString().length() < 10) {
                    Toast.makeText(activity.context, "please enter correct mobile number.", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    String mobile1 = mobileNumber1.getText().toString();
                    HashMap<String, String> params1 = GsonHelper.createMap("paytm_number", mobile1);
                    if (!activity.code.equals("")) {
                        params1.put("code", activity.code);
                    }
                    // The register path uses wrapper mode 5 (its reply handler reads the
                    // RegisterItem) and does not show the loader here.
                    AppUtils.saveReferral(registerItem.getData().getId(), mobile1, activity.code, new ActionModeWrapper(activity, params1, mobile1, registerItem, 5));
                }
                break;
        }
    }
}
