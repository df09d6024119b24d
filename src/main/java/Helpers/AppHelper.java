/*
 * Each key is a random version 4 UUID in its 36-character hyphenated form.
 */
package Helpers;

import java.util.UUID;

/**
 * Keys for new database records.
 */
public final class AppHelper {

    private AppHelper() {
    }

    /**
     * A new unique key for a pushed record.
     */
    public static String generateKey() {
        return UUID.randomUUID().toString();
    }
}
