/*
 * Looks up, by reflection, the framework members needed to recreate an activity below API 28.
 * These are two Activity fields and ActivityThread stop and relaunch methods, plus a main-thread
 * Handler. All lookups run once, when the class is first loaded. Any failed lookup yields null
 * instead of throwing, so each member must be null-checked before use.
 */
package compat;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The framework members that recreating an activity below API 28 goes through, found by
 * reflection once; each is null where this platform lacks it.
 */
public final class RecreationHelper {
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Looked up only on Activity itself through getDeclaredField, so a field declared in a
     * superclass is not found and stays null.
     */
    public static final Field mainThreadField = field("mMainThread");
    /**
     * Same lookup as mainThreadField, and null if Activity has no such field.
     */
    public static final Field tokenField = field("mToken");
    /** ActivityThread.performStopActivity(IBinder, boolean, String). */
    public static final Method stopWithReason = method("performStopActivity", IBinder.class, boolean.class, String.class);
    /** ActivityThread.performStopActivity(IBinder, boolean). */
    public static final Method stop = method("performStopActivity", IBinder.class, boolean.class);
    /** ActivityThread.requestRelaunchActivity, used on API 26 and 27 only. */
    public static final Method requestRelaunchMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? method("requestRelaunchActivity", IBinder.class, java.util.List.class, java.util.List.class,
                    int.class, boolean.class, android.content.res.Configuration.class,
                    android.content.res.Configuration.class, boolean.class, boolean.class)
            : null;

    private RecreationHelper() {
    }

    /**
     * Any Throwable, including a missing field or a refused setAccessible, gives null, so class
     * loading never fails here.
     */
    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            // Needed before reading a private field. Without it, get throws
            // IllegalAccessException.
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Matches the name and the exact parameter types. For example, the two performStopActivity
     * lookups differ only by the trailing String, so at most one may exist on a given platform.
     */
    private static Method method(String name, Class<?>... parameters) {
        try {
            // The class is loaded by name, so a platform that lacks ActivityThread or the method
            // makes this return null.
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod(name, parameters);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
