/*
 * Handles the reply to the settings request sent by AppUtils.fetchSettings. onJsonResponse parses
 * the JSON into a SettingPojo; when its status code is 1, it copies the daily limits, counters,
 * share and help texts, and update info into the static PrefsHelper, mirroring some of them into
 * the ClickStore, and then signals the caller. Any other status code still signals the caller and
 * then shows the server's message in an error dialog. The loader is dismissed only in onResponse,
 * which also signals the caller.
 */
package app.callbacks;

import android.app.Activity;

import com.sysara.getcoinseasily.pojo.SettingPojo;
import com.google.gson.Gson;

public final class HomeCoinsFallbackCallback implements ApiCallbacks.ApiCallback {

    public final ApiCallbacks.ResultCallback callback;
    public final AppConfig.PrefsHelper prefs;
    public final Activity activity;
    public final LoaderDialog loader;
    public final Metrics.ClickStore userStore;

    public HomeCoinsFallbackCallback(AppConfig.PrefsHelper prefs, Metrics.ClickStore userStore, ApiCallbacks.ResultCallback callback, Activity activity, LoaderDialog loader) {
        this.prefs = prefs;
        this.userStore = userStore;
        this.callback = callback;
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public void onResponse(Object response) {
        // Dismissing first keeps the loader from staying on screen after the caller continues.
        loader.dismiss();
        callback.isSuccess();
        response.toString();
    }

    @Override
    public void onJsonResponse(String response) {
        SettingPojo pojo = new Gson().fromJson(response.toString(), SettingPojo.class);
        if (pojo.getStatus().getCode() == 1) {
            {
                {
                    {
                        {
                            {
                                // Stores one more than the installed-apps count, e.g. 4 becomes
                                // level 5.
                                AppConfig.PrefsHelper.putInt("level", Integer.valueOf(pojo.getData().getApp_install_added()) + 1);
                                AppConfig.PrefsHelper.putInt("TODAY_DAILY_BONUS", pojo.getData().getDaily_bonus_amount());
                                AppConfig.PrefsHelper.putString("SHARE_MSG", pojo.getData().getShareMsg());
                                // Integer.parseInt throws on a non-numeric count, which stops the
                                // remaining writes and skips callback.isSuccess.
                                userStore.putInt("BURST_BALLOON_COUNT", Integer.parseInt(pojo.getData().getToday_total_completed_balloon_count()));
                                AppConfig.PrefsHelper.putInt("BURST_BALLOON_COUNT", Integer.parseInt(pojo.getData().getToday_total_completed_balloon_count()));
                                AppConfig.PrefsHelper.putString("HELP", pojo.getData().getHelp());
                                AppConfig.PrefsHelper.putInt("AD_FREQUENCY", pojo.getData().getFrequency());
                                AppConfig.PrefsHelper.putString("DAILY_EARNING", pojo.getData().getToday_total_earn_coin());
                                if (AppUtils.sessionFlag) {

                                }
                                // The update skip flag, version and message are written to both
                                // stores so readers of either one get the same values.
                                userStore.putInt("IS_SKIP", pojo.getData().getUpdate().getSkip());
                                AppConfig.PrefsHelper.putInt("IS_SKIP", pojo.getData().getUpdate().getSkip());
                                userStore.putInt("VERSION_CHECK", pojo.getData().getUpdate().getVersion());
                                AppConfig.PrefsHelper.putInt("VERSION_CHECK", pojo.getData().getUpdate().getVersion());
                                userStore.putString("UPDATE_MESS", pojo.getData().getUpdate().getMessage());
                                AppConfig.PrefsHelper.putString("UPDATE_MESS", pojo.getData().getUpdate().getMessage());
                                // The remaining quiz and captcha counts are stored as ints, while
                                // the quiz right, wrong and total counts are stored as strings.
                                AppConfig.PrefsHelper.putInt("Quiz_remaining_count", pojo.getData().getToday_remaining_quiz_count());
                                AppConfig.PrefsHelper.putInt("Captcha_remaining_count", pojo.getData().getToday_remaining_captcha_limit_count());
                                AppConfig.PrefsHelper.putString("QUIZ_CORRECT_COUNT", pojo.getData().getTotal_quiz_right());
                                AppConfig.PrefsHelper.putString("QUIZ_INCORRECT_COUNT", pojo.getData().getTotal_quiz_wrong());
                                AppConfig.PrefsHelper.putString("Quiz_total_count", pojo.getData().getTotal_quiz_count());
                            }
                        }
                    }
                }
            }
            callback.isSuccess();
        } else {
            // The caller is signalled before the error dialog is shown, so it continues even
            // though the settings were not stored.
            callback.isSuccess();
            String message = pojo.getStatus().getMessage();
            AppUtils.showErrorDialog(activity, message);
        }
    }
}
