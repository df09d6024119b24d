/*
 * Abstract class with no members, usable only as a subclass base.
 */
package app.room;

public abstract class TrackerBase {
}
