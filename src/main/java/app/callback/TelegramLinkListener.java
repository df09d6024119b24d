/*
 * After a full-screen ad completes, sets the static JoinEarnActivity.telegramOpened flag and opens
 * the TELEGRAM_LINK pref in a VIEW intent. A fixed fallback URL is used when that pref is empty.
 */
package app.callback;

import android.content.Intent;
import android.net.Uri;

import AppConfig.PrefsHelper;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.activity.JoinEarnActivity;

public final class TelegramLinkListener implements FullScreenAdmanager.FullScreenListener {
    public final JoinEarnActivity activity;

    public TelegramLinkListener(final JoinEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        try {
            // The flag is set first, so it stays true even if startActivity throws and the catch
            // only logs the failure.
            JoinEarnActivity.telegramOpened = true;
            String s;
            if ((s = PrefsHelper.getString("TELEGRAM_LINK")).isEmpty()) {
                s = "https://www.google.com/";
            }
            final Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(s));
            this.activity.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
