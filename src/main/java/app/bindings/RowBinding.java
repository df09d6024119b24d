/*
 * Keeps the row's three views as untyped fields, so callers cast them back to LinearLayout or
 * TextView; kind is accepted but not stored.
 */
package app.bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of a one-line list row: its root, the clickable row and its label.
 */
public final class RowBinding {
    public final Object root;
    public final Object row;
    public final Object label;

    /**
     * kind is 21, the UPI handle row.
     */
    public RowBinding(LinearLayout root, LinearLayout row, TextView label, int kind) {
        this.root = root;
        this.row = row;
        this.label = label;
    }
}
