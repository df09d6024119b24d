/*
 * Final class with no members, state or behaviour.
 */
package app.room;

public final class ConstantsHolder {
}
