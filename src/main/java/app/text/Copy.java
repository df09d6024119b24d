/*
 * Joins message text with a number using plain string concatenation.
 */
package app.text;

/**
 * Builds message text.
 */
public final class Copy {
    private Copy() {
    }

    /** The text followed by the number, e.g. ("Unknown visibility ", 3) gives "Unknown visibility 3". */
    public static String concat(String text, int value) {
        return text + value;
    }
}
