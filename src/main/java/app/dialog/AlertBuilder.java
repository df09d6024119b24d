/*
 * Collects dialog settings through chained setters and applies them only in create(), so every
 * create() call builds a new AlertDialogHandle from the fields as they stand then. Each setter
 * stores its argument and returns the same builder. create() skips any null title, message or
 * view, which leaves the dialog's own default in place. Cancelability is always applied, and it
 * stays true unless setCancelable(false) ran first.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Builds an AlertDialogHandle the way the AndroidX AlertDialog.Builder builds its dialog: title,
 * message, custom view, a positive button and whether it can be cancelled.
 */
public class AlertBuilder {
    private final Context context;
    private CharSequence title;
    private CharSequence message;
    private View view;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private boolean cancelable = true;

    public AlertBuilder(Context context) {
        this.context = context;
    }

    public AlertBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public AlertBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public AlertBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public AlertBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public AlertBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AlertDialogHandle create() {
        AlertDialogHandle dialog = new AlertDialogHandle(context);
        if (title != null) dialog.setTitle(title);
        if (message != null) dialog.setMessage(message);
        if (view != null) dialog.setView(view);
        // The listener is applied only with its text: a listener set with null text is dropped,
        // while text with a null listener still adds the button.
        if (positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
