/*
 * Handles a button of a DialogInterface shown for an OfferDetailActivity reached through
 * owner.holder. After dismissing the dialog, mode 0 finishes that activity, and any other mode
 * runs its back-press handling instead. The getClass call on owner throws a NullPointerException
 * before anything else happens if owner is null.
 */
package app.callback;

import android.content.DialogInterface;

import com.sysara.getcoinseasily.activity.OfferDetailActivity;

public final class FinishDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final OfferCheckCallback owner;

    public FinishDialogClickListener(OfferCheckCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                owner.getClass();
                dialogInterface.dismiss();
                ((OfferDetailActivity) owner.holder.activity).finish();
                break;
            default:
                owner.getClass();
                dialogInterface.dismiss();
                ((OfferDetailActivity) owner.holder.activity).onBackPressed();
                break;
        }
    }
}
