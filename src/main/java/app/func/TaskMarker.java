/*
 * Empty marker interface without members; it only tags implementing types.
 */
package app.func;

public interface TaskMarker {
}
