/*
 * Dispatches profile menu taps by the index fixed at construction. Index 0 logs out, 1 and 3 open
 * the app's store details page, 2 shares SHARE_MSG through a chooser, and any other index composes
 * an email to the FEEDBACK address. Each external intent sits in a try/catch, so a missing handler
 * is logged instead of crashing.
 */
package app.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import AppConfig.PrefsHelper;

import com.ci.ads.R;
import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.ProfileActivity;

public final class ProfileMenuClickListener implements View.OnClickListener {
    public final int index;
    public final ProfileActivity activity;

    public ProfileMenuClickListener(final ProfileActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            case 0: {
                // Prefs are cleared before LoginActivity starts. NEW_TASK with CLEAR_TASK drops
                // every existing activity in the task, so Back cannot return to the profile.
                PrefsHelper.clear(this.activity.context);
                final Intent intent = new Intent(this.activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent);
                this.activity.context.finish();
                return;
            }
            case 1: {
                try {
                    // The details URL is built from the running package name, so it follows the
                    // installed application id.
                    this.activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id="
                            + this.activity.context.getPackageName())));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 2: {
                try {
                    final Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The subject is the app_name string from the com.ci.ads R class imported
                    // here.
                    intent.putExtra("android.intent.extra.SUBJECT", this.activity.getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", PrefsHelper.getString("SHARE_MSG"));
                    this.activity.context.startActivity(Intent.createChooser(intent, "share"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 3: {
                try {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id="
                            + this.activity.context.getPackageName())));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            default: {
                // Any index other than 0 to 3, such as 4 or -1, lands here; SENDTO with a mailto:
                // URI limits the chooser to mail handlers.
                final String address = PrefsHelper.getString("FEEDBACK");
                try {
                    this.activity.startActivity(Intent.createChooser(new Intent("android.intent.action.SENDTO",
                            Uri.parse("mailto:" + address)), "Chooser Title"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
        }
    }
}
