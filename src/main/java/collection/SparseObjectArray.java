/*
 * Starts with room for ten values; size counts the slots in use.
 */
package collection;

/**
 * Holds its values in slots 0 to size - 1 of values.
 */
public final class SparseObjectArray {
    public int size;
    public Object[] values = new Object[10];
}
