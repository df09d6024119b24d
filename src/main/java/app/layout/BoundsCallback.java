/*
 * Lets layout code read a list's inner width and each child's decoration and end offsets through
 * one interface.
 */
package app.layout;

import android.view.View;

/** The edges of a list and of its children along its scrolling axis. */
public interface BoundsCallback {
    int getLeftDecorationOffset(View view);

    int getEndOffset(View view);

    int getInnerWidth();
}
