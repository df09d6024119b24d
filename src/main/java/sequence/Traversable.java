/*
 * Minimal type whose only capability is handing out a raw Iterator.
 */
package sequence;

import java.util.Iterator;

public interface Traversable {
    Iterator iterator();
}
