package app.home;

import android.view.View;

import com.sysara.getcoinseasily.activity.fragment.FragmentHome;

/**
 * Combines 2 click handlers of FragmentHome, selected by caseIndex.
 */
public final class HomeClickListener implements View.OnClickListener {
    /**
     * caseIndex 0 acts as Back on the host activity. Any other value shows a full-screen ad and
     * hands its completion to SpinAdListener.
     */
    public final int caseIndex;
    public final FragmentHome homeFragment;

    public HomeClickListener(FragmentHome homeFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentHome home = this.homeFragment;
        switch (this.caseIndex) {
            case 0:
                home.activity.onBackPressed();
                return;
            default:
                home.fullScreenAdManager.fbFullScreen(null, false, new SpinAdListener(home));
                return;
        }
    }
}
