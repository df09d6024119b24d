/*
 * Lets Java code build a failed kotlin.Result value through Kotlin's createFailure.
 */
package helpers;

/** Kotlin result helpers for Java callers. */
public final class AppHelper {

    private AppHelper() {
    }

    /** A failed kotlin.Result, as a continuation is resumed with it. */
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
