/*
 * Listener for the end of a full-screen ad on JoinEarnActivity: it sets adCompleted and then opens
 * the link stored under INSTAGRAM_LINK in a viewing app.
 */
package app.callback;

import android.content.Intent;
import android.net.Uri;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.activity.JoinEarnActivity;

public final class JoinEarnAdListener implements FullScreenAdmanager.FullScreenListener {

    public final JoinEarnActivity activity;

    public JoinEarnAdListener(JoinEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        try {
            activity.adCompleted = true;
            String link = activity.prefs.getString("INSTAGRAM_LINK");
            // An empty stored link falls back to a fixed URL, so the intent always carries a URI.
            // Any failure to launch is only printed.
            if (link.isEmpty()) {
                link = "https://www.google.com/";
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
