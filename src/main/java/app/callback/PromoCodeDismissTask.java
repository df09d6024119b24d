/*
 * Clears the PromoCodeActivity code input, dismisses the holder's dialog and then asks the
 * activity's adManager for a full-screen ad, in that order. The holder's owner must be a
 * PromoCodeActivity for the casts to hold.
 */
package app.callback;

import android.widget.EditText;

import app.widget.DismissRunnable;

import com.sysara.getcoinseasily.activity.PromoCodeActivity;

public final class PromoCodeDismissTask implements Runnable
{
    public final DismissRunnable holder;
    
    public PromoCodeDismissTask(final DismissRunnable holder) {
    super();
        this.holder = holder;
    }
    
    @Override
    public final void run() {
        ((EditText) ((PromoCodeActivity) this.holder.owner).binding.codeInput).getText().clear();
        this.holder.dialog.dismiss();
        ((PromoCodeActivity) this.holder.owner).adManager.fbFullScreen(null, false, new FullScreenCompleteListener());
    }
}
