/*
 * Only two values; UNKNOWN has ordinal 0 and NOT_DETECTED 1.
 */
package app.device;

/** Whether a TV has a display or sound output attached, as far as it is known. */
public enum OutputDeviceStatus {
    UNKNOWN, NOT_DETECTED
}
