// Stand-in for AppCompat's action-menu presenter as media/browser/BrowserRunnable (type 3, "open
// the overflow menu") reads it; the served ActionMenuPresenter keeps these fields protected or
// package-private. Fields: the menu, the menu view, the overflow popup shown and the pending open
// task.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

import support.OverflowPopup;

public class OverflowMenuPresenter {
    /** The menu whose items the presenter shows. */
    public MenuBuilder menu;
    /** The view that shows the menu (a View). */
    public Object menuView;
    /** The overflow popup, once shown. */
    public OverflowPopup overflowPopup;
    /** The posted task that opens the overflow popup, until it has run. */
    public Object postedOpenRunnable;
}
