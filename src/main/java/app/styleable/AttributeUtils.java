/*
 * Reads view visibility modes and resource ids from styled attributes.
 */
package app.styleable;

import android.content.res.TypedArray;
import android.view.View;

/**
 * Reads attribute values the way ConstraintLayout's constraint sets do.
 */
public final class AttributeUtils {
    /** The visibility that each visibility attribute value (0, 1, 2) stands for. */
    public static final int[] MODE_VALUES = {View.VISIBLE, View.INVISIBLE, View.GONE};

    private AttributeUtils() {
    }

    /** The id that the attribute references; an attribute holding a plain integer gives that integer. */
    public static int lookupResourceId(TypedArray array, int index, int defaultId) {
        // When the attribute holds no reference, getResourceId returns defaultId, and the raw
        // integer is read only if that default is -1; so defaultId -1 with a value of 5 gives 5,
        // while any other default comes back unchanged.
        int id = array.getResourceId(index, defaultId);
        if (id == -1) {
            id = array.getInt(index, -1);
        }
        return id;
    }
}
