// Stand-in for Material Components' SideSheetBehavior (Material 1.8 and later; this build links
// Material 1.4.0, which lacks it), with the static that app/callback/OfferAdListener
// calls for the sheet's accessibility actions. The sheet shows or hides at once, unanimated.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public int state = STATE_HIDDEN;

    /** Moves the sheet view to state: hidden is GONE, any other state shows it. */
    public static boolean moveSheetToState(SideSheetBehavior<?> behavior, int state, View sheet) {
        behavior.state = state;
        sheet.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
        return true;
    }
}
