/*
 * Runs after a full-screen ad finishes on the home screen: it marks a rating as pending and opens
 * this app's Play Store page.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;

import com.ci.ads.FullScreenAdmanager;

public final class RateAppAdListener implements FullScreenAdmanager.FullScreenListener {
    public final HomeFragment fragment;

    public RateAppAdListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        HomeFragment home = this.fragment;
        try {
            // Set before the launch, so the static flag stays TRUE even if startActivity throws.
            HomeFragment.ratingPending = Boolean.TRUE;
            home.activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=" + home.activity.getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
