/*
 * An AlertDialog that also fulfils DialogHandle; its package-private constructor lets only code in
 * app.dialog, such as AlertBuilder.create, build one.
 */
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The AndroidX alert dialog that AlertBuilder creates.
 */
public class AlertDialogHandle extends AlertDialog implements DialogHandle {

    AlertDialogHandle(Context context) {
        super(context);
    }
}
