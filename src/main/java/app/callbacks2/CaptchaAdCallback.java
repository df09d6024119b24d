/*
 * Bridges the ad layer and the captcha screen. result closes the shared ad loading dialog and then
 * either rewards the user or explains why not, while isSuccess bumps the stored captcha count and
 * refreshes the screen's remaining-count display.
 */
package app.callbacks2;

import com.ci.ads.AdConstants;
import com.ci.ads.CommanAdListener;
import com.sysara.getcoinseasily.activity.Main.CaptchaActivity;

import java.util.Objects;

import app.callbacks.AppUtils;

public final class CaptchaAdCallback implements ApiCallbacks.ResultCallback, CommanAdListener {

    public final CaptchaActivity activity;

    public CaptchaAdCallback(CaptchaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void result(Object object, boolean isSDK, String msg) {
        AdConstants.AdsStatus status = (AdConstants.AdsStatus) object;
        final CaptchaActivity activity = this.activity; // Access injected activity

        if (isSDK) {
            CaptchaActivity.adLoadingDialog.dismiss();
            activity.onAdSuccess();
        } else {
            CaptchaActivity.adLoadingDialog.dismiss();
            // When isSDK is false the dialog is still dismissed, and the error dialog appears
            // unless msg is exactly "startApp"; a null msg also shows it.
            if (!Objects.equals(msg, "startApp")) {
                AppUtils.showErrorDialog(activity.context, "Please complete task to claim reward");
            }
        }
    }

    @Override
    public final void isSuccess() {
        final CaptchaActivity activity = this.activity; // Access injected activity
        activity.prefs.getClass();
        AppConfig.PrefsHelper.updateCount("Captcha_remaining_count");
        activity.updateRemainingCount();
    }
}
