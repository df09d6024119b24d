/*
 * Handles the server reply to a spin claim for SpinActivity. Failure dismisses the progress dialog
 * and shows the error. Success parses AdCoinSpin. Code 1 toasts the message, stores today's
 * completed spin count as SPIN_COUNTER and recreates the activity, and other codes show the
 * message in an error dialog.
 */
package app.callbacks2;

import android.widget.Toast;

import com.sysara.getcoinseasily.activity.Main.SpinActivity;
import com.sysara.getcoinseasily.pojo.AdCoinSpin;

import ApiCallbacks.ApiCallback;
import app.callbacks.AppUtils;
import JsonHelper.GsonHelper;

public final class SpinResponseCallback implements ApiCallback {
   public final SpinActivity spinActivity;

   public SpinResponseCallback(SpinActivity spinActivity) {
      this.spinActivity = spinActivity;
  }

   @Override
   public final void onFailure(Object errorMsg) {
      SpinActivity activity = this.spinActivity;
      activity.progressDialog.dismiss();
      AppUtils.showErrorDialog(activity.context, errorMsg.toString());
   }

   @Override
   public final void onSuccess(String responseBody) {
      SpinActivity activity = this.spinActivity;
      AdCoinSpin spin = GsonHelper.createGson(activity.progressDialog).fromJson(responseBody.toString(), AdCoinSpin.class);
      if (spin.getStatus().getCode() == 1) {
         String msg = spin.getMsg();
         String todayTotalCompletedSpinCount = spin.getData().getTodayTotalCompletedSpinCount();
         Toast.makeText(activity.context, msg, Toast.LENGTH_SHORT).show();
         // The count arrives as text, so parseInt throws NumberFormatException on a null or
         // non-numeric value before the recreate is reached.
         activity.prefs.putInt("SPIN_COUNTER", Integer.parseInt(todayTotalCompletedSpinCount));
         activity.context.recreate();
      } else {
         AppUtils.showErrorDialog(activity.context, spin.getMsg());
      }

   }
}
