/*
 * Copies referral text to the clipboard for ReferFragment. Index 1 copies the referral code shown
 * in the binding, while 0 and any other value copy the SHARE_MSG pref.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import com.sysara.getcoinseasily.activity.fragment.ReferFragment;

/**
 * Combines 3 click handlers of ReferFragment, selected by caseIndex.
 */
public final class ReferClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final ReferFragment referFragment;

    public ReferClickListener(ReferFragment referFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.referFragment = referFragment;
    }

    @Override
    public final void onClick(View view) {
        ReferFragment fragment = this.referFragment;
        switch (this.caseIndex) {
            case 0:
                {
                    app.callbacks.AppUtils.copyToClipboard(fragment.activity, AppConfig.PrefsHelper.getString("SHARE_MSG"));
                    return;
                }
            case 1:
                // Reads the code from the view at click time, so it copies whatever text the
                // referCode view holds at that moment.
                app.callbacks.AppUtils.copyToClipboard(fragment.activity, ((TextView) fragment.binding.referCode).getText().toString());
                return;
            default:
                {
                    app.callbacks.AppUtils.copyToClipboard(fragment.activity, AppConfig.PrefsHelper.getString("SHARE_MSG"));
                    return;
                }
        }
    }
}
