/*
 * The tag is computed once, when the class is first used, by Logger.tagWithPrefix.
 */
package app.worker;

import androidx.work.Logger;

/**
 * Holds the WorkManager log tag of ConstraintProxy.
 */
public final class DialogOkListener {
    public static final String TAG = Logger.tagWithPrefix("ConstraintProxy");
}
