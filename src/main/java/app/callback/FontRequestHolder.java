/*
 * The store link is built from getPackageName, so it always points at the running app's own
 * listing. Any exception from the launch, such as ActivityNotFoundException when nothing can show
 * the link, is printed and dropped, and the screen stays open.
 */
package app.callback;

import android.content.Intent;
import android.net.Uri;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.activity.JoinEarnActivity;

/**
 * The rating task of JoinEarnActivity: after the full-screen ad, marks the rating as opened and
 * opens this app's store page; the screen credits the rating bonus when the user comes back.
 */
public final class FontRequestHolder implements FullScreenAdmanager.FullScreenListener {
    public final JoinEarnActivity activity;

    public FontRequestHolder(JoinEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // The flag is set before the launch, so it stays set even if the store page fails to open.
        try {
            activity.ratingOpened = true;
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        } catch (Exception e) {
            // The printed stack trace is the only sign of a failed launch; the user sees nothing.
            e.printStackTrace();
        }
    }
}
