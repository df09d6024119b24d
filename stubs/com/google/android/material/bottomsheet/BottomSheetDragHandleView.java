// Stand-in for Material Components' BottomSheetDragHandleView (Material 1.9 and later; this build
// links Material 1.4.0, which lacks it), with the static that
// app/callbacks/CallbackDispatcher calls for the handle's accessibility action.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetDragHandleView extends AppCompatImageView {

    public BottomSheetDragHandleView(Context context) {
        super(context);
    }

    /**
     * Expands the bottom sheet that holds the handle, or collapses it when it is expanded. False
     * when the handle sits in no bottom sheet.
     */
    public static boolean toggleSheet(BottomSheetDragHandleView handle, View view) {
        for (ViewParent parent = handle.getParent(); parent instanceof View; parent = parent.getParent()) {
            ViewGroup.LayoutParams params = ((View) parent).getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
                behavior.setState(behavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                        ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
                return true;
            }
        }
        return false;
    }
}
