/*
 * Guava predicate with two modes picked by kind. Kind 0 keeps top-level ClassPath.ClassInfo
 * entries, and any other kind keeps Class objects that are interfaces. An input of the wrong type
 * for the mode throws ClassCastException.
 */
package app.scan;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class ClassFilter implements Predicate
{
    public final int kind;

    public ClassFilter(final int kind) {
        this.kind = kind;
    }

    @Override
    public boolean apply(final Object o) {
        switch (kind) {
            default: {
                return ((Class)o).isInterface();
            }
            case 0: {
                return ((ClassPath.ClassInfo)o).isTopLevel();
            }
        }
    }
}
