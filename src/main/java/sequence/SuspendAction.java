/*
 * Abstract step that maps one value to a result, given a Kotlin Continuation.
 */
package sequence;

import kotlin.coroutines.Continuation;

public abstract class SuspendAction { public abstract Object transform(Object value, Continuation continuation); }
