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
        final CaptchaActivity quizActivity = activity;

        HashMap<String, String> ee = new HashMap<>();
        ee.put("title", "Captcha Bonus");
        ee.put("coins", coins);

        quizActivity.progressDialog.show();

        quizActivity.prefs.getClass();
        String useid = AppConfig.PrefsHelper.getString("USER_ID");

        AppUtils.saveCoinsToFirebase(useid, "Captcha Bonus",
                coins, new MultiCallback(6, quizActivity, ee));

        quizActivity.resetCaptcha();
    }
}
