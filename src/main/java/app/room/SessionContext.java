/*
 * Abstract coroutine context element holding one shared static PrefsHelper instance.
 */
package app.room;

import AppConfig.PrefsHelper;

import kotlin.coroutines.CoroutineContext;

public abstract class SessionContext implements CoroutineContext.Element {
    public static final PrefsHelper defaultHelper = new PrefsHelper();
}
