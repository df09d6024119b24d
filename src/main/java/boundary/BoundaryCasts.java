/*
 * A static helper only; the private constructor keeps it from being instantiated.
 */
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Turns an object handed over by the WebView provider into the boundary interface it stands for.
 */
public final class BoundaryCasts {

    private BoundaryCasts() {
    }

    /**
     * An object that already is of the type is returned as it is; an invocation handler becomes a
     * proxy of the type that forwards every call to it; null stays null.
     */
    public static Object castTo(Class type, Object handler) {
        if (handler == null || type.isInstance(handler)) {
            return handler;
        }
        // An object that is neither of the type nor an InvocationHandler makes this cast throw
        // ClassCastException.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (InvocationHandler) handler);
    }
}
