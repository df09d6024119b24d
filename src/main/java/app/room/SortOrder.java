/*
 * Enum with only the two constants ASC and DESC.
 */
package app.room;

public enum SortOrder {
    ASC,
    DESC
}
