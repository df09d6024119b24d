/*
 * Holds one status shared across threads, starting as UNKNOWN; volatile makes a write on one
 * thread visible to readers on other threads.
 */
package app.measure;

import app.device.OutputDeviceStatus;

/** What is known of the TV's output device. */
public final class OutputDevice {
    public static volatile OutputDeviceStatus status = OutputDeviceStatus.UNKNOWN;

    private OutputDevice() {
    }
}
