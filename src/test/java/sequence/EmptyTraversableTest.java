/*
 * Checks that EmptyTraversable's single shared instance yields no elements, and that slicing it at
 * any offset, positive or even negative, returns that same instance rather than a new one.
 */
package sequence;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class EmptyTraversableTest {

    @Test
    public void theEmptySequenceIteratesNothingAndEverySliceIsItself() {
        assertFalse(EmptyTraversable.INSTANCE.iterator().hasNext());
        assertSame(EmptyTraversable.INSTANCE, EmptyTraversable.INSTANCE.sliceAt(3));
        assertSame(EmptyTraversable.INSTANCE, EmptyTraversable.INSTANCE.sliceAt(-1));
    }
}
