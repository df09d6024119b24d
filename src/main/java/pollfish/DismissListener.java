/*
 * Dialog button listener that closes the dialog it was clicked in, whatever button index is
 * passed.
 */
package pollfish;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
