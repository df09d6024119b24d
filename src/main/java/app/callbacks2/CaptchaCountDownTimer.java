/*
 * Runs a one-second countdown shared by two screens. For a CaptchaActivity (index 0), each tick
 * writes the whole seconds left into the footer text. When it finishes, the footer becomes an
 * enabled Submit button and a 10-coin dialog appears, whose OK is handled by DialogClickListener
 * with index 0. For any other index the host is cast to VideoDetailsActivity, and only its
 * timerFinished flag is set at the end.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.sysara.getcoinseasily.activity.Main.CaptchaActivity;
import com.sysara.getcoinseasily.activity.VideoDetailsActivity;

import app.dialog.AlertBuilder;
import app.dialog.AlertDialogHandle;

public final class CaptchaCountDownTimer extends CountDownTimer {
   public final AppCompatActivity host;

   // 0: CaptchaActivity, otherwise VideoDetailsActivity
   public final int index;

   public CaptchaCountDownTimer(AppCompatActivity host, long millisInFuture, int index) {
      // The interval is fixed at 1000 ms, so the footer counts down one step per second.
      super(millisInFuture, 1000L);
      this.index = index;
      this.host = host;
   }

   @Override
   public final void onFinish() {
       if (this.index == 0) {
         CaptchaActivity activity = (CaptchaActivity)this.host;
         activity.views.footerText.setText("Submit");
         activity.views.footerText.setEnabled(true);
         AlertBuilder  builder  = new AlertBuilder(activity.context);
         builder.setMessage("Congratulations you won 10 Coins");
         DialogClickListener listener = new DialogClickListener(0, "10", activity);
         builder.setPositiveButton("OK",  listener);
         AlertDialogHandle alertDialogHandleDialog = builder.create();
         alertDialogHandleDialog.show();
         alertDialogHandleDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
      } else {
        ((VideoDetailsActivity)this.host).timerFinished = true;
      }

   }

   @Override
   public final void onTick(long millisUntilFinished) {
       // Integer division truncates, so 4500 ms left shows "4" and the last tick can show "0".
       if (this.index == 0) {
         ((CaptchaActivity)this.host).views.footerText.setText("" + (millisUntilFinished / 1000L));
      }

   }
}
