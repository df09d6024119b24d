/*
 * Runs a wheel spin when a full-screen ad on the home screen completes. It compares the day's
 * SPIN_COUNTER with the configured SPIN_LIMIT, copies the counter to home.spinCount, and spins to
 * a random entry of home.spinSectors. When the Ad_install preference is "on" and the counter is
 * above the configured Banner value, it sets AppUtils.sessionFlag instead of spinning.
 */
package app.home;

import android.widget.Toast;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.activity.fragment.FragmentHome;

import AppConfig.PrefsHelper;
import app.callbacks.AppUtils;

import java.util.List;
import java.util.Random;

public final class SpinAdListener implements FullScreenAdmanager.FullScreenListener {

    public final FragmentHome home;

    public SpinAdListener(FragmentHome home) {
        this.home = home;
    }

    @Override
    public void onComplete() {
        // SPIN_LIMIT must parse as an integer, otherwise NumberFormatException is thrown. No spin
        // is left today once SPIN_COUNTER reaches it, as the tab's "N Left" shows.
        int spinLimit = Integer.valueOf(PrefsHelper.getConfigValue("SPIN_LIMIT")).intValue();
        // For example, a limit of 5 with a counter of 5 leaves 0, so the toast shows and no spin
        // happens.
        if (spinLimit - home.appPrefs.getInt("SPIN_COUNTER") <= 0) {
            Toast.makeText(home.activity,
                    "Today's limit is over", Toast.LENGTH_SHORT).show();
            return;
        }

        // The counter is only read here, not incremented.
        home.spinCount = home.appPrefs.getInt("SPIN_COUNTER");

        List list;
        if ("on".equals(home.appPrefs.getString("Ad_install"))) {
            int spinCount = home.spinCount;
            // Banner must also parse as an integer. The test is strictly greater, so Banner 3
            // still allows a spin at counter 3 and stops it at 4.
            if (spinCount > Integer.valueOf(PrefsHelper.getConfigValue("Banner")).intValue()) {
                AppUtils.sessionFlag = true;
                return;
            }
            list = home.spinSectors;
            // nextInt throws if spinSectors is empty. Otherwise each list index is equally likely,
            // so a value listed twice comes up twice as often.
            int randomIndex = new Random().nextInt(list.size());
            home.spinWheel((Integer) list.get(randomIndex));

        } else {

            list = home.spinSectors;
            int randomIndex = new Random().nextInt(list.size());
            home.spinWheel((Integer) list.get(randomIndex));
        }
    }
}
