/*
 * Opens the offer's link, once the full-screen ad has finished, in whatever app handles
 * ACTION_VIEW for it. activity.link is parsed as it stands; a null link or a failed launch throws,
 * and the exception is printed and dropped, so the user simply stays on the detail screen.
 */
package app.callback;

import android.content.Intent;
import android.net.Uri;

import com.ci.ads.FullScreenAdmanager;
import com.sysara.getcoinseasily.activity.OfferDetailActivity;

/**
 * After the full-screen ad of an install offer, marks the offer's link as opened and opens it, so
 * that the detail screen credits the offer once the app is installed.
 */
public final class OfferDetailAdCallback implements FullScreenAdmanager.FullScreenListener {
    public final OfferDetailActivity activity;

    public OfferDetailAdCallback(OfferDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // The flag is set first, so it stays set even when no app can open the link.
        try {
            activity.linkOpened = true;
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.link)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
