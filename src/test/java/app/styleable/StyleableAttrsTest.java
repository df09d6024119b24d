/*
 * Feeds Robolectric attribute sets through ConstraintAttrs.applyAttributes and
 * LayoutAttrs.parseAttributes and checks which field each attribute is stored in. It also checks
 * what ConstraintAttrs.copyFrom carries over.
 */
package app.styleable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.sysara.getcoinseasily.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StyleableAttrsTest {

    @Test
    public void motionAttributesLandInTheirFields() {
        Context context = RuntimeEnvironment.getApplication();
        ConstraintAttrs attrs = new ConstraintAttrs();
        attrs.applyAttributes(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.transitionEasing, "decelerate")
                .addAttribute(R.attr.pathMotionArc, "flip")
                .addAttribute(R.attr.animate_relativeTo, "@android:id/text1")
                .addAttribute(R.attr.animateCircleAngleTo, "2")
                .addAttribute(R.attr.motionStagger, "0.5")
                .addAttribute(R.attr.quantizeMotionSteps, "4")
                .addAttribute(R.attr.quantizeMotionPhase, "0.25")
                .addAttribute(R.attr.quantizeMotionInterpolator, "easeIn")
                .addAttribute(R.attr.motionPathRotate, "90")
                .build());

        assertTrue(attrs.parsed);
        assertEquals("decelerate", attrs.label);
        // pathMotionArc is given the enum name "flip" and is expected to be stored as the integer
        // 3 in widthSpec.
        assertEquals(3, attrs.widthSpec);
        assertEquals(android.R.id.text1, attrs.anchor);
        assertEquals(2, attrs.gravity);
        assertEquals(0.5f, attrs.alpha, 0f);
        assertEquals(4, attrs.maxWidth);
        assertEquals(0.25f, attrs.translation, 0f);
        assertEquals("easeIn", attrs.resourceName);
        // A plain string for quantizeMotionInterpolator goes to resourceName, and resourceType is
        // expected to stay -1 when no resource reference is given.
        assertEquals(-1, attrs.resourceType);
        assertEquals(90f, attrs.elevation, 0f);

        ConstraintAttrs copy = new ConstraintAttrs();
        copy.copyFrom(attrs);
        assertEquals("decelerate", copy.label);
        assertEquals(0.5f, copy.alpha, 0f);
        // The copy takes label and alpha but keeps maxWidth at -1, so quantizeMotionSteps is
        // expected not to be carried over.
        assertEquals(-1, copy.maxWidth);
    }

    @Test
    public void propertySetAttributesLandInTheirFields() {
        LayoutAttrs attrs = new LayoutAttrs();
        attrs.parseAttributes(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.visibility, "invisible")
                .addAttribute(android.R.attr.alpha, "0.5")
                .addAttribute(R.attr.motionProgress, "0.3")
                .addAttribute(R.attr.visibilityMode, "ignore")
                .build());

        assertTrue(attrs.parsed);
        // android:visibility "invisible" ends up in mode as View.INVISIBLE, android:alpha in scale
        // and motionProgress in cornerRadius.
        assertEquals(View.INVISIBLE, attrs.mode);
        assertEquals(0.5f, attrs.scale, 0f);
        assertEquals(0.3f, attrs.cornerRadius, 0f);
        // The enum name "ignore" for visibilityMode is expected to become 1 in maxLines.
        assertEquals(1, attrs.maxLines);
    }
}
