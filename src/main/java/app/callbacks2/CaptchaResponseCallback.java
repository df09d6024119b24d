/*
 * Handles the server reply to a captcha submission for CaptchaActivity. A failure dismisses the
 * progress dialog and shows the error text. A success is parsed into AdCoinPojo; status code 1
 * updates the progress counter, toasts the server message and recreates the activity, and any
 * other code shows the server message in an error dialog.
 */
package app.callbacks2;

import android.widget.TextView;
import android.widget.Toast;

import com.sysara.getcoinseasily.activity.Main.CaptchaActivity;
import com.sysara.getcoinseasily.pojo.AdCoinPojo;

import ApiCallbacks.ApiCallback;
import app.callbacks.AppUtils;
import AppConfig.PrefsHelper;
import JsonHelper.GsonHelper;

public final class CaptchaResponseCallback implements ApiCallback {
   public final CaptchaActivity captchaActivity;

   public CaptchaResponseCallback(CaptchaActivity captchaActivity) {
      this.captchaActivity = captchaActivity;
  }

   @Override
   public final void onFailure(Object errorMsg) {
      CaptchaActivity activity = this.captchaActivity;
      activity.progressDialog.dismiss();
      AppUtils.showErrorDialog(activity.context, errorMsg.toString());
   }

   @Override
   public final void onSuccess(String responseBody) {
      CaptchaActivity activity = this.captchaActivity;
      // Unlike onFailure, this path never calls dismiss itself; the progress dialog is only handed
      // to GsonHelper.createGson.
      AdCoinPojo ad = GsonHelper.createGson(activity.progressDialog).fromJson(responseBody.toString(), AdCoinPojo.class);
      if (ad.getStatus().getCode() == 1) {
         String msg = ad.getStatus().getMessage();
         TextView counterText = activity.views.subtitleText;
         int captchaTotal = activity.captchaTotal;
         // The subtraction runs before the string concatenation, so with captchaTotal 10 and a
         // stored Captcha_remaining_count of 3 the text is "7 / 10".
         counterText.setText(captchaTotal - PrefsHelper.getInt("Captcha_remaining_count") + " / " + activity.captchaTotal);
         Toast.makeText(activity.context, msg, Toast.LENGTH_SHORT).show();
         activity.context.recreate();
      } else {
         AppUtils.showErrorDialog(activity.context, ad.getStatus().getMessage());
      }

   }
}
