/*
 * Click listener for the navigation buttons of the hosting screen. Each instance is built with a
 * fixed tab index, and a click starts the matching screen from the hosting activity.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.sysara.getcoinseasily.activity.Main.CaptchaActivity;
import com.sysara.getcoinseasily.activity.Main.ScratchActivity;
import com.sysara.getcoinseasily.activity.Main.SpinActivity;
import com.sysara.getcoinseasily.activity.Main.SurePeActivity;
import com.sysara.getcoinseasily.activity.PromoCodeActivity;
import com.sysara.getcoinseasily.activity.WalletActivity;

public final class SurePeNavigationListener implements View.OnClickListener {

    public final SurePeActivity activity;
    public final int tabIndex;

    /**
     * The index is fixed at construction, so each button needs its own listener instance.
     */
    public SurePeNavigationListener(SurePeActivity surePeActivityInstance, int tab) {
        tabIndex = tab;
        activity = surePeActivityInstance;
    }

    @Override
    public final void onClick(View view) {
        // Mapping: 0 opens wallet, 1 captcha, 2 scratch and 3 spin. Index 4 and any other value,
        // including negatives, open the promo code screen, so an index outside 0–3 never fails and
        // simply lands there.
        switch (tabIndex) {
            case 0:
                activity.startActivity(new Intent(activity.activity, WalletActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity.activity, CaptchaActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity.activity, ScratchActivity.class));
                break;
            case 3:
                activity.startActivity(new Intent(activity.activity, SpinActivity.class));
                break;
            case 4:
            default:
                activity.startActivity(new Intent(activity.activity, PromoCodeActivity.class));
                break;
        }
    }
}
