/*
 * Opens a fixed URL with a VIEW intent when the profile screen's view is clicked. Both mode
 * branches build the same intent and start it from the profile fragment.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sysara.getcoinseasily.activity.fragment.FragmentProfile;

public final class UrlOpenClickListener implements View.OnClickListener {

    public final int mode;
    public final FragmentProfile profile;
    public final String url;

    public UrlOpenClickListener(FragmentProfile profile, String url, int mode) {
        this.mode = mode;
        this.profile = profile;
        this.url = url;

    }

    @Override
    public void onClick(View v) {
        // Mode 0 and the default branch do the same thing, so the mode value makes no difference
        // to the result.
        switch (this.mode) {
            case 0: {
                Intent browserIntent = new Intent("android.intent.action.VIEW");
                // Uri.parse accepts any string. startActivity throws ActivityNotFoundException if
                // no installed app handles the URI.
                browserIntent.setData(Uri.parse(url));
                profile.startActivity(browserIntent);
                break;
            }
            default: {
                Intent browserIntent;
                browserIntent = new Intent("android.intent.action.VIEW");
                browserIntent.setData(Uri.parse(url));
                profile.startActivity(browserIntent);
            }
        }
    }
}
