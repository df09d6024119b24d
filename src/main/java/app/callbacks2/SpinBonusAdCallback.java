/*
 * Once the full-screen ad completes for SpinActivity, shows the progress dialog and saves
 * coinAmount as a "Spin Bonus" for the stored USER_ID. A map holding the title and coins goes to
 * MultiCallback type 12, which receives the result.
 */
package app.callbacks2;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.activity.Main.SpinActivity;

import java.util.HashMap;

import app.callbacks.AppUtils;
import AppConfig.PrefsHelper;
import app.ui.transition.MultiCallback;

public final class SpinBonusAdCallback implements FullScreenAdmanager.FullScreenListener {
   public final SpinActivity spinActivity;
   public final String coinAmount;

   public SpinBonusAdCallback(SpinActivity spinActivity, String coinAmount) {
      this.spinActivity = spinActivity;
      this.coinAmount = coinAmount;
  }

   @Override
   public final void onComplete() {
      SpinActivity activity = this.spinActivity;
      HashMap<String, String> map = new HashMap<>();
      map.put("title", "Spin Bonus");
      String coins = this.coinAmount;
      map.put("coins", coins);
      // Shown before the save starts; nothing in this class dismisses it.
      activity.progressDialog.show();
      AppUtils.saveCoinsToFirebase(PrefsHelper.getString("USER_ID"), "Spin Bonus", coins, new MultiCallback(12, activity, map));
   }
}
