/*
 * Handles the server reply to a scratch-card claim for ScratchActivity. Failure dismisses the
 * progress dialog and shows the error. On success the AdCoinPojo status decides the outcome. Code
 * 1 shows the server message in a dialog whose OK recreates the activity, and code 2 opens the
 * login screen and finishes this one. Any other code recreates the activity at once.
 */
package app.callbacks2;

import android.content.Intent;

import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.Main.ScratchActivity;
import com.sysara.getcoinseasily.pojo.AdCoinPojo;

import ApiCallbacks.ApiCallback;
import app.callbacks.AppUtils;
import app.dialog.AlertBuilder;
import JsonHelper.GsonHelper;

public final class ScratchResponseCallback implements ApiCallback {
   public final ScratchActivity activity;

   public ScratchResponseCallback(ScratchActivity activity) {
      this.activity = activity;
  }

   @Override
   public final void onFailure(Object errorMsg) {
      ScratchActivity  scratchActivity = this.activity;
      scratchActivity.progressDialog.dismiss();
      AppUtils.showErrorDialog(scratchActivity.context, errorMsg.toString());
   }

   @Override
   public final void onSuccess(String responseBody) {
      ScratchActivity   scratchActivity = this.activity;
      AdCoinPojo ad = GsonHelper.createGson(scratchActivity.progressDialog).fromJson(responseBody.toString(), AdCoinPojo.class);
      if (ad.getStatus().getCode() == 1) {
         String msg = ad.getStatus().getMessage();
         // The next card comes when the message is closed.
         AlertBuilder builder = new AlertBuilder(scratchActivity.context);
         builder.setTitle(scratchActivity.getString(com.ci.ads.R.string.app_name));
         builder.setMessage(msg);
         // Not cancelable, so OK is the only way out and the recreate in its handler always runs.
         builder.setCancelable(false);
         builder.setPositiveButton("OK", (dialog, which) -> scratchActivity.context.recreate());
         builder.create().show();
         // Returns so that the recreate at the end of the method does not run while the dialog is
         // still open.
         return;
      }

      try {
         if (ad.getStatus().getCode() == 2) {
             scratchActivity.context.startActivity(new Intent(scratchActivity.context, LoginActivity.class));
             scratchActivity.context.finish();
             return;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

           scratchActivity.context.recreate();
      
   }
}
