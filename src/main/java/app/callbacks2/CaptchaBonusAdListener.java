/*
 * Credits the captcha bonus once a full-screen ad finishes. It shows the progress dialog and saves
 * the coin amount under the "Captcha Bonus" title for the stored user id, with a callback that
 * carries the title and coins, then clears the captcha so a new one can be solved.
 */
package app.callbacks2;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.activity.Main.CaptchaActivity;

import java.util.HashMap;

import app.callbacks.AppUtils;
import app.ui.transition.MultiCallback;

public final class CaptchaBonusAdListener implements FullScreenAdmanager.FullScreenListener {
    public final CaptchaActivity activity;
    public final String coins;

    public CaptchaBonusAdListener(CaptchaActivity activity, String coins) {
        this.activity = activity;
        this.coins = coins;
    }

    @Override
    public final void onComplete() {
        final CaptchaActivity captchaActivity = activity;

        HashMap<String, String> map = new HashMap<>();
        map.put("title", "Captcha Bonus");
        map.put("coins", coins);

        captchaActivity.progressDialog.show();

        captchaActivity.prefs.getClass();
        String userId = AppConfig.PrefsHelper.getString("USER_ID");

        AppUtils.saveCoinsToFirebase(userId, "Captcha Bonus",
                coins, new MultiCallback(6, captchaActivity, map));

        // The reset runs as soon as the save has been started, without waiting for its callback.
        captchaActivity.resetCaptcha();
    }
}
