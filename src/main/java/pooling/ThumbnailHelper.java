/*
 * Both methods lock the pool; only byte arrays are reused, and other array classes always get a
 * new array.
 */
package pooling;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * A pool of byte buffers: obtain hands out a released buffer that is large enough, or a new one.
 */
public final class ThumbnailHelper {
    private final ArrayDeque<byte[]> free = new ArrayDeque<>();

    public synchronized Object obtain(Class type, int size) {
        if (type == byte[].class) {
            for (Iterator<byte[]> it = free.iterator(); it.hasNext(); ) {
                byte[] buffer = it.next();
                // First fit: release pushes to the front, so the latest released buffer is tried
                // first, and a 10-byte request may get a 4096-byte buffer.
                if (buffer.length >= size) {
                    it.remove();
                    return buffer;
                }
            }
        }
        return Array.newInstance(type.getComponentType(), size);
    }

    public synchronized void release(byte[] buffer) {
        free.push(buffer);
    }
}
