/*
 * Holds the attribute id arrays used to read motion and property-set attributes, where each
 * attribute's position in its array is the index that the readers pass. motionAttrs lists the
 * app's own attribute ids in a fixed order, so reordering it shifts every index, and
 * propertySetAttrs reuses the library's array unchanged.
 */
package app.styleable;

import com.sysara.getcoinseasily.R;

/**
 * The attribute arrays that ConstraintAttrs and LayoutAttrs read, each attribute at the index that
 * they read it by.
 */
public final class StyleableIds {
    private StyleableIds() {
    }

    /** ConstraintLayout's Motion attributes, in its own order (four of them in res/values/attrs.xml). */
    public static final int[] motionAttrs = {
            R.attr.animateCircleAngleTo,
            R.attr.animate_relativeTo,
            R.attr.drawPath,
            R.attr.motionPathRotate,
            R.attr.motionStagger,
            R.attr.pathMotionArc,
            R.attr.quantizeMotionInterpolator,
            R.attr.quantizeMotionPhase,
            R.attr.quantizeMotionSteps,
            R.attr.transitionEasing,
    };

    /** ConstraintLayout's PropertySet attributes. */
    public static final int[] propertySetAttrs = androidx.constraintlayout.widget.R.styleable.PropertySet;
}
