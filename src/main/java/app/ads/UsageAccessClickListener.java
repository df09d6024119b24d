/*
 * Click handler for a dialog button in WebViewActivity: mode 0 sends the user to the system
 * usage-access settings, and any other mode dismisses the dialog and closes the activity.
 */
package app.ads;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.leadmint.adjump.WebViewActivity;

public final class UsageAccessClickListener implements View.OnClickListener {

    public final WebViewActivity activity;
    public final Dialog dialog;
    public final int mode;

    public UsageAccessClickListener(WebViewActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        switch (mode) {
            case 0:
                try {
                    Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    // Targets this app's own entry; if no settings screen handles the
                    // package-specific intent, the catch retries with the general usage-access
                    // screen.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                    dialog.dismiss();
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                    dialog.dismiss();
                }
                break;
            // Any mode other than 0, such as 1, closes the dialog and then finishes the activity.
            default:
                dialog.dismiss();
                activity.finish();
                break;
        }
    }
}
