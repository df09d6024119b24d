/*
 * When the full-screen ad listener reports completion, shows the activity's loading indicator and
 * records the coin award under the "Cut Fruit Bonus" title. The result goes to a MultiCallback
 * built with mode 2 and a title/coins map.
 */
package app.callback;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.activity.BalloonsActivity;

import AppConfig.PrefsHelper;
import app.ui.transition.MultiCallback;
import app.callbacks.AppUtils;

import java.util.HashMap;

public final class BalloonBonusListener implements FullScreenAdmanager.FullScreenListener {
    public final BalloonsActivity activity;
    public final int coins;

    public BalloonBonusListener(final BalloonsActivity activity, final int coins) {
        this.activity = activity;
        this.coins = coins;
    }

    @Override
    public final void onComplete() {
        final String amount = String.valueOf(this.coins);
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("title", "Cut Fruit Bonus");
        hashMap.put("coins", amount);
        // The loader is shown before the save call so it covers the request; nothing in this class
        // dismisses it.
        this.activity.loadingHelper.show();
        AppUtils.saveCoinsToFirebase(PrefsHelper.getString("USER_ID"), "Cut Fruit Bonus", amount, new MultiCallback(2, this.activity, hashMap));
    }
}
