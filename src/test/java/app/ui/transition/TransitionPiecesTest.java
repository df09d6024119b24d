/*
 * Checks the visibility helpers and transition utilities used by fragment transitions. These map
 * View visibility ints to Visibility states, work out a view's effective visibility, and set
 * visibility across a list. EnterTransitionRunnable is run once with each boolean value.
 */
package app.ui.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransitionPiecesTest {

    @Test
    public void visibilitiesMapToTheirStatesAndATransparentViewCountsAsInvisible() {
        assertEquals(Visibility.VISIBLE, VisibilityUtils.toVisibilityState(View.VISIBLE));
        assertEquals(Visibility.INVISIBLE, VisibilityUtils.toVisibilityState(View.INVISIBLE));
        assertEquals(Visibility.GONE, VisibilityUtils.toVisibilityState(View.GONE));
        // Any value other than VISIBLE, INVISIBLE or GONE is rejected, with the number in the
        // message.
        assertEquals("Unknown visibility 3",
                assertThrows(IllegalArgumentException.class, () -> VisibilityUtils.toVisibilityState(3)).getMessage());

        View view = new View(RuntimeEnvironment.getApplication());
        view.setAlpha(0f);
        // A fully transparent view still marked VISIBLE counts as INVISIBLE, while GONE takes
        // precedence over alpha.
        assertEquals(Visibility.INVISIBLE, VisibilityUtils.getEffectiveVisibility(view));
        view.setVisibility(View.GONE);
        assertEquals(Visibility.GONE, VisibilityUtils.getEffectiveVisibility(view));
    }

    @Test
    public void theUtilitiesSetEveryViewsVisibilityAndHoldTheTransitionImplementation() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<View> views = new ArrayList<>(List.of(new View(context), new View(context)));
        TransitionUtils.setViewsVisibility(views, View.INVISIBLE);
        assertEquals(View.INVISIBLE, views.get(0).getVisibility());
        assertEquals(View.INVISIBLE, views.get(1).getVisibility());
        assertNotNull(TransitionUtils.transitionImpl);

        // The entering fragment's shared-element callback is read when the runnable runs.
        FragmentOperation in = new FragmentOperation(new Fragment());
        FragmentOperation out = new FragmentOperation(new Fragment());
        // Both runs, one for each boolean value and each with empty maps, pass as long as they
        // finish without throwing.
        new EnterTransitionRunnable(in, out, true, new ArrayMap<>()).run();
        new EnterTransitionRunnable(in, out, false, new ArrayMap<>()).run();
    }
}
