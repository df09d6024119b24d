/*
 * Closes the given DialogHandle on click. All three branches of the mode switch end in the same
 * dismiss call. Mode only changes which screen class's static field is read beforehand:
 * CutFruteActivity for mode 0, nothing for mode 1, and HomeFragment for any other value.
 */
package app.callback;

import android.view.View;

import app.dialog.DialogHandle;
import app.home.HomeFragment;

import com.sysara.getcoinseasily.activity.CutFruteActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogHandle dialog;

    public DismissClickListener(DialogHandle dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int i = CutFruteActivity.cutFruteCode;
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                Boolean bool = HomeFragment.ratingPending;
                dialog.dismiss();
                break;
        }
    }
}
