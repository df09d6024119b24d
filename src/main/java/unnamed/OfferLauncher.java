/*
 * Static helpers that hand an offer's URL to whichever app handles ACTION_VIEW; openOffer feeds
 * openUrl the offer's redirection URL with no message and no listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens offers in the browser.
 */
public final class OfferLauncher {

    private OfferLauncher() {
    }

    /**
     * Opens the URL; when no app can open it, shows the message and tells the listener that the
     * offer closed.
     */
    public static void openUrl(Activity activity, Object source, String url, String title, String description,
                               String message, OfferListener listener) {
        // Any exception from startActivity, such as ActivityNotFoundException when nothing handles
        // the URL, is caught here and never reaches the caller.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            if (message != null && message.length() > 0) {
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
            if (listener != null) {
                listener.onClosed();
            }
        }
    }

    public static void openOffer(Activity activity, RedirectTask.Offer offer) {
        // With a null message and a null listener, a failure to open shows nothing and tells no
        // one.
        openUrl(activity, offer, offer.getRedirectionUrl(), "", "", null, null);
    }
}
