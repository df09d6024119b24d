/*
 * Consumes every long click, so the view's default long-press handling never runs.
 */
package app.webview;

import android.view.View;

public final class LongClickBlocker implements View.OnLongClickListener
{
    @Override
    public boolean onLongClick(final View view) {
        return true;
    }
}
