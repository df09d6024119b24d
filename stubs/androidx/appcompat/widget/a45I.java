// Stand-in for AppCompat's action-menu presenter under the obfuscated name that
// media/browser/BrowserRunnable (type 3, "open the overflow menu") reads; no real AppCompat has the
// name. Fields: the menu, the menu view, the overflow popup shown and the pending open task.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

import support.OverflowPopup;

public class a45I {
    /** The menu whose items the presenter shows. */
    public MenuBuilder cAVCZ;
    /** The view that shows the menu (a View). */
    public Object QFZuj;
    /** The overflow popup, once shown. */
    public OverflowPopup J17Z4;
    /** The posted task that opens the overflow popup, until it has run. */
    public Object T2zk0;
}
