/*
 * After a full-screen ad completes, records a spin bonus: it builds a map with the title Spin
 * Bonus and the coin amount, shows progress, and saves the coins to Firebase for the stored
 * USER_ID.
 */
package app.home;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.activity.fragment.FragmentHome;

import java.util.HashMap;

public final class SpinBonusAdListener implements FullScreenAdmanager.FullScreenListener {
    public final FragmentHome homeFragment;
    public final String bonusAmount;

    public SpinBonusAdListener(FragmentHome fragment, String amount) {
        this.homeFragment = fragment;
        this.bonusAmount = amount;
    }

    @Override
    public final void onComplete() {
        FragmentHome home = this.homeFragment;
        HashMap map = new HashMap<>();
        map.put("title", "Spin Bonus");
        String coins = this.bonusAmount;
        map.put("coins", coins);
        home.progressHelper.show();
        // Index 1 makes FirebaseLoginCallback post the map with HomeAdResponseCallback without
        // showing progress again.
        app.callbacks.AppUtils.saveCoinsToFirebase(AppConfig.PrefsHelper.getString("USER_ID"), "Spin Bonus", coins,
                new FirebaseLoginCallback(home, map, 1));
    }
}
