/*
 * Exposes only dismiss(), so holders can close a dialog without knowing its concrete type.
 */
package app.dialog;

/**
 * A dialog that a click handler closes.
 */
public interface DialogHandle {
    void dismiss();
}
