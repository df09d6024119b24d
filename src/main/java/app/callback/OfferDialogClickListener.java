/*
 * Button handler for dialogs shown from OfferDetailActivity2, which it reaches through
 * owner.holder.activity. Action 0 dismisses the dialog and finishes the activity. Any other action
 * dismisses it and runs the activity's back-press handling instead.
 */
package app.callback;

import android.content.DialogInterface;

import com.sysara.getcoinseasily.activity.OfferDetailActivity2;

public final class OfferDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final OfferDetailCallback owner;

    public OfferDialogClickListener(OfferDetailCallback owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.dismiss();
                ((OfferDetailActivity2) owner.holder.activity).finish();
                break;
            default:
                dialog.dismiss();
                ((OfferDetailActivity2) owner.holder.activity).onBackPressed();
                break;
        }
    }
}
