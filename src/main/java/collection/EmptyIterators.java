/*
 * One instance serves every caller, since an empty iterator has no state to share.
 */
package collection;

import java.util.Collections;
import java.util.Iterator;

/**
 * The shared iterator over nothing.
 */
public final class EmptyIterators {
    public static final Iterator EMPTY = Collections.emptyIterator();

    private EmptyIterators() {
    }
}
