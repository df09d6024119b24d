// Stand-in for Material Components' carousel MaskableFrameLayout (Material 1.9 and later; this
// build links Material 1.4.0, which lacks it), with the static that
// app/callbacks/CallbackDispatcher calls. No mask is applied.
package com.google.android.material.carousel;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.FrameLayout;

public class MaskableFrameLayout extends FrameLayout {

    public MaskableFrameLayout(Context context) {
        super(context);
    }

    /** Draws the layout's children onto canvas. */
    public static void drawChildren(MaskableFrameLayout layout, Canvas canvas) {
        layout.dispatchDraw(canvas);
    }
}
