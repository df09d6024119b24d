/*
 * Processes the login API response for LoginActivity. On success it dismisses the loading helper
 * and reads status.code with org.json; any code other than 1 shows the server message. On code 1
 * the body is parsed again with Gson into RegisterItem. An empty getPaytm_number value stores only
 * the token and opens a non-cancelable number dialog, whose submit button hands the response to
 * MobileNumberClickListener. Otherwise the profile is saved to prefs, settings are fetched and
 * SurePeActivity replaces the login screen.
 */
package app.callback;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.dialog.AlertBuilder;
import app.dialog.AlertDialogHandle;
import ApiCallbacks.ApiCallback;
import app.callbacks.AppUtils;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.Main.SurePeActivity;
import com.sysara.getcoinseasily.pojo.RegisterItem;
import com.google.gson.Gson;

import app.widget.PaytmNoBinding;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import request.RewardRequest;

public final class LoginResponseCallback2 implements ApiCallback {

    public final LoginActivity activity;

    public LoginResponseCallback2(LoginActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onFailure(Object responseObject) {
        activity.loadingHelper.dismiss();
        Objects.toString(responseObject);
        // responseObject must be non-null, since its toString() text becomes the dialog message.
        AppUtils.showErrorDialog(activity.context, responseObject.toString());


    }

    @Override
    public void onSuccess(String responseBody) throws JSONException {

        activity.loadingHelper.dismiss();

        // getJSONObject and getInt throw JSONException when status or code is missing, and
        // onSuccess passes that exception to its caller as declared.
        JSONObject root = new JSONObject(responseBody.toString());
        JSONObject stt = root.getJSONObject("status");
        int statusCode = stt.getInt("code");   //get status code
        if (statusCode != 1) {
            String msg = stt.getString("message");

           AppUtils.showErrorDialog(activity.context, msg);
        } else {
            // Gson maps the body into RegisterItem only after the raw check has seen code 1. The
            // inner "Something went wrong." branch therefore runs only if the two reads of the
            // code disagree.
            Gson gson = new Gson();
            final RegisterItem response = gson.fromJson(responseBody.toString(), RegisterItem.class);
            if (response.getStatus().getCode() == 1) {
                //when paytm number not there

                if (response.getData().getPaytm_number().equals("")) {
                    // Only the token is saved on this path; the profile keys written in the other
                    // branch are not set here.
                    activity.prefs.putString("token", response.getData().getToken());
                    try {
                        AlertDialogHandle dialog;
                        AlertBuilder builder = new AlertBuilder(activity.context);
                        final View view = activity.context.getLayoutInflater().inflate(R.layout.paytm_no, null);

                        builder.setView(view);
                        final PaytmNoBinding viewHolder = PaytmNoBinding.bind(view);

                        dialog = builder.create();
                        // Non-cancelable, so a back press or a touch outside the dialog does not
                        // close it.
                        dialog.setCancelable(false);
                        // requireNonNull throws if the dialog has no window. That exception, like
                        // any other in this block, is printed by the catch below, and the dialog
                        // is then not shown.
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The field is prefilled only when the activity already holds a number.
                        // TextUtils.isEmpty treats null and "" alike, so neither case prefills.
                        if (!TextUtils.isEmpty(activity.paytmNumber)) {
                            ((EditText) viewHolder.etPaytm).setText(activity.paytmNumber);
                        }
                        ((TextView) viewHolder.btnSubmit).setOnClickListener(new MobileNumberClickListener(activity,viewHolder,dialog,response,1));
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    // Saving the profile also sets check_login to "login" and resets
                    // SHOW_OFFER_DIALOG to 0.
                    activity.prefs.putString("PAYTM_NUMBER", response.getData().getPaytm_number());
                    activity.prefs.putString("USER_ID", String.valueOf(response.getData().getId()));

                    activity.prefs.putString("name", response.getData().getName());
                    activity.prefs.putString("email", response.getData().getEmail());
                    activity.prefs.putString("token", response.getData().getToken());

                    activity.prefs.putString("check_login", "login");
                    activity.prefs.putString("is_signup", String.valueOf(response.getData().getIs_singup()));
                    activity.prefs.putInt("SHOW_OFFER_DIALOG", 0);
                    // Settings are requested before SurePeActivity starts and LoginActivity
                    // finishes.
                    AppUtils.fetchSettings(activity.context, new RewardRequest(13));
                    activity.context.startActivity(new Intent(activity.context, SurePeActivity.class));
                    activity.context.finish();
                }


            } else {
                try {
                    AlertDialogHandle dialog;
                    AlertBuilder builder = new AlertBuilder(activity.context);
                    builder.setMessage("Something went wrong.");
                    builder.setPositiveButton("OK",
                            new DismissDialogListener(0));
                    dialog = builder.create();
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
