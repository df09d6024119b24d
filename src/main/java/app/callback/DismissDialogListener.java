/*
 * Dialog button listener that dismisses the dialog for every value of its which field; cases 0 to
 * 4 and the default all do the same thing. The switch reads the field through this.which, because
 * the clicked-button parameter has the same name.
 */
package app.callback;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final int which;

    public DismissDialogListener(int which) {
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.which) {
            case 0:{
                dialog.dismiss();
            } break;
            case 1:{
                dialog.dismiss();
            } break;
            case 2:{
                dialog.dismiss();
            } break;
            case 3:{
                dialog.dismiss();
            } break;
            case 4:{
                dialog.dismiss();
            } break;
            default:{
                dialog.dismiss();
            }
        }
    }
}
