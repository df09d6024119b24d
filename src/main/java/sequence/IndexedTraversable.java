/*
 * Traversable that can also produce another Traversable from an int index.
 */
package sequence;

public interface IndexedTraversable extends Traversable {
    Traversable sliceAt(int index);
}
