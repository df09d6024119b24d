/*
 * Singleton Traversable whose iterator is the shared EmptyIterators.EMPTY and whose sliceAt
 * returns itself for any index, negative included.
 */
package sequence;

import collection.EmptyIterators;

import java.util.Iterator;

public final class EmptyTraversable implements Traversable, IndexedTraversable {

    public static final EmptyTraversable INSTANCE = new EmptyTraversable();

    @Override
    public final Traversable sliceAt(int index) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterators.EMPTY;
    }
}
