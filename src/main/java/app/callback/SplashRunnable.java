/*
 * Runnable for SplashActivity whose action depends on kind. Kinds 0, 1 and 2 read the static
 * SplashActivity.exitCode, finish the activity and kill the app's own process. Any other kind
 * routes by the stored name: empty goes to GetStartedActivity, "demo login" to SurePeActivity and
 * anything else to MainActivity, after which the splash finishes.
 */
package app.callback;

import android.content.Intent;
import android.os.Process;

import com.sysara.getcoinseasily.activity.GetStartedActivity;
import com.sysara.getcoinseasily.activity.Main.SurePeActivity;
import com.sysara.getcoinseasily.activity.MainActivity;
import com.sysara.getcoinseasily.activity.SplashActivity;

import AppConfig.PrefsHelper;

public final class SplashRunnable implements Runnable {

    public final int kind;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {

                int exitCode = SplashActivity.exitCode;

                activity.finish();
                // killProcess with myPid ends this process at once; finish() is called just before
                // it.
                Process.killProcess(Process.myPid());
            } break;
            case 1: {

                int exitCode = SplashActivity.exitCode;


                activity.finish();
                Process.killProcess(Process.myPid());
            } break;
            case 2: {

                int exitCode = SplashActivity.exitCode;

                activity.finish();
                Process.killProcess(Process.myPid());
            } break;
            default: {

                // The name checks run in order: an empty name wins first, then the exact "demo
                // login" string, compared case-sensitively with equals.
                if (PrefsHelper.getString("name").isEmpty()) {

                    activity.startActivity(new Intent(activity.context, GetStartedActivity.class));
                } else {
                    if (PrefsHelper.getString("name").equals("demo login")) {

                        activity.startActivity(new Intent(activity.context, SurePeActivity.class));
                    } else {

                        activity.startActivity(new Intent(activity.context, MainActivity.class));
                    }

                }

                // Finishing after startActivity takes the splash off the back stack, so pressing
                // back does not return to it.
                activity.finish();
            } break;
        }
    }
}
