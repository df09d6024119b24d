/*
 * Dispatches the clicks of CutFruteActivity's screen and navigation drawer through one listener
 * class, with the action number given at construction choosing the branch. Action 0 continues to
 * MainActivity only after enough cuts, and 1 shows a help dialog with a video link. Actions 2, 5
 * and 6 open the app's Play Store page, 3 logs out, 4 shares a stored message, and any other value
 * opens a feedback email. Text and links come from the activity's prefs. The launches in actions 2
 * to 6 and the default branch are wrapped, so a failure there is only printed.
 */
package app.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ci.ads.R;
import com.sysara.getcoinseasily.activity.CutFruteActivity;
import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.MainActivity;

import app.callbacks.AppUtils;

public final class CutFruitClickListener implements View.OnClickListener {
    public final int action;
    public final CutFruteActivity activity;

    public CutFruitClickListener(CutFruteActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Continuing requires cutCount to reach requiredCount. With requiredCount 10, a
                // count of 9 shows the toast and a count of 10 opens MainActivity.
                if ((activity.cutCount < activity.requiredCount)) {

                    Toast.makeText(activity.context, "Please First Cut Fruit " + activity.requiredCount + " Times", Toast.LENGTH_SHORT).show();
                } else {

                    activity.startActivity(new Intent(activity.context, MainActivity.class));
                    // Finishing the game screen removes it from the back stack, so Back from
                    // MainActivity does not return here.
                    activity.context.finish();
                }
                break;
            case 1:
                // The help dialog uses the link stored under the Burst_Balloon_Video_Link key.
                String link = activity.prefs.getString("Burst_Balloon_Video_Link");
                AppUtils.showInfoDialog(activity.context, "   How to work Cut Fruits\n   फलों को काटने कैसे काम करें जानिए ।", link);
                break;
            case 2:
                try {
                    // The store URL is built from the running package name, so it follows the
                    // installed application ID. A missing handler such as
                    // ActivityNotFoundException is caught and printed.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.context.getPackageName())));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 3:
                try {
                    activity.prefs.clearSession(activity.context);
                    activity.startActivity(new Intent(activity.context, LoginActivity.class));
                    activity.context.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 4:
                // Actions 4 to 6 come from the drawer, so they close it before launching anything
                // else.
                activity.viewHolder.drawer.close();

                // handle share click
                try {
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // The app name becomes the share subject and the SHARE_MSG text becomes the
                    // body. createChooser lets the user pick the target app each time.
                    String shareBody = activity.getString(R.string.app_name);
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
                    String message = activity.prefs.getString("SHARE_MSG");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
                    activity.context.startActivity(Intent.createChooser(sharingIntent, "share"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                activity.viewHolder.drawer.close();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.context.getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 6:
                activity.viewHolder.drawer.close();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.context.getPackageName())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Any action number not handled above opens a mailto: URI built from the FEEDBACK
                // address, through a chooser of mail apps.
                String feedbackEmail = activity.prefs.getString("FEEDBACK");
                try {
                    Uri uri = Uri.parse("mailto:" + feedbackEmail);
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, uri);
                    activity.startActivity(Intent.createChooser(emailIntent, "Chooser Title"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

        }
    }
}
