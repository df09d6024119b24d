/*
 * Reacts to the OK button of reward and error dialogs by dispatching on index to the screen that
 * built the dialog. For indexes 0 to 4, context is cast to that screen, and its
 * fullScreenAdManager.fbFullScreen is started with a listener built from the host and text.
 * Callers pass "10" as text. Index 0 first clears the captcha input, and index 1 first refreshes
 * the correct-answer count. Any other index treats context as an Activity and closes the dialog;
 * for two session error messages it also logs out and opens the login screen.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.Main.CaptchaActivity;
import com.sysara.getcoinseasily.activity.Main.QuizActivity;
import com.sysara.getcoinseasily.activity.Main.QuizActivity2;
import com.sysara.getcoinseasily.activity.Main.SpinActivity;
import com.sysara.getcoinseasily.activity.fragment.FragmentHome;

import AppConfig.PrefsHelper;
import app.home.SpinBonusAdListener;
import app.ui.transition.MultiCallback;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   // 0: CaptchaActivity, 1: QuizActivity, 2: QuizActivity2, 3: SpinActivity, 4: FragmentHome, otherwise Activity
   public final int index;

   /**
    * Declared as Object because it holds either an Activity subclass or a FragmentHome; the cast
    * in onClick must match index or it throws ClassCastException.
    */
   public final Object context;

   public final String text;

   public DialogClickListener(int index, String text, Object context) {
      this.index = index;
      this.context = context;
      this.text = text;
   }

   /**
    * Fixes index at 5, which always falls into the final Activity branch of onClick.
    */
   public DialogClickListener(Activity context, String text) {
      this.index = 5;
      this.text = text;
      this.context = context;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
       if (this.index == 0) {
         ((EditText) (((CaptchaActivity)this.context).views.bottomSpacer)).getText().clear();
         ((CaptchaActivity)this.context).fullScreenAdManager.fbFullScreen(null, false, new CaptchaBonusAdListener((CaptchaActivity)this.context, this.text));
      } else {
         QuizActivity activity;
         if (this.index == 1) {
            activity = (QuizActivity)this.context;
            activity.views.rightAnswersText.setText(activity.prefs.getString("QUIZ_CORRECT_COUNT"));
            activity.fullScreenAdManager.fbFullScreen(null, false, new MultiCallback(7, activity, this.text));
         } else {
            if (this.index == 2) {
               QuizActivity2 activity2 = (QuizActivity2)this.context;
               activity2.fullScreenAdManager.fbFullScreen(null, false, new MultiCallback(9, activity2, this.text));
            } else if (this.index == 3) {
               SpinActivity spinActivity = (SpinActivity)this.context;
               spinActivity.fullScreenAdManager.fbFullScreen(null, false, new SpinBonusAdCallback(spinActivity, this.text));
            } else if (this.index == 4) {
               FragmentHome fragmentHome = (FragmentHome)this.context;
                fragmentHome.fullScreenAdManager.fbFullScreen(null, false, new SpinBonusAdListener(fragmentHome, this.text));
            } else {
               Activity hostActivity = (Activity)this.context;
               // This is the only branch that dismisses the dialog explicitly.
               dialogInterface.dismiss();
               // Only these two exact strings end the session; equals is case-sensitive, so any
               // other text, even a differently cased copy, just closes the dialog.
               if (this.text.equals("connection closed") || this.text.equals("This is unverify token, Please logout and login again.")) {
                  // A PrefsHelper is constructed with the activity before the static logout call,
                  // and the instance is not kept.
                  new PrefsHelper(hostActivity);
                  PrefsHelper.logout(hostActivity);
                  hostActivity.startActivity(new Intent(hostActivity, LoginActivity.class));
                  // Finishing the current screen means Back does not return to it once
                  // LoginActivity is open.
                  hostActivity.finish();
               }
            }

         }
      }
   }
}
