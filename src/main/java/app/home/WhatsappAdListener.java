/*
 * After a full-screen ad finishes, sets the fragment's whatsappPending flag and opens the Whatsapp
 * channel link from prefs.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;

import com.ci.ads.FullScreenAdmanager;

public final class WhatsappAdListener implements FullScreenAdmanager.FullScreenListener {
    public final HomeFragment fragment;

    public WhatsappAdListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        HomeFragment home = this.fragment;
        try {
            home.whatsappPending = true;
            String channelLink = AppConfig.PrefsHelper.getString("Whatsapp_channel_Link");
            // An empty Whatsapp_channel_Link falls back to a Play Store search for Whatsapp; the
            // flag is set before the launch, so it stays true if opening fails.
            String url = channelLink.isEmpty() ? "https://play.google.com/store/search?q=whatsapp&c=apps&hl=en&gl=US" : channelLink;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            home.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
