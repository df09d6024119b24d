/*
 * Holds one process-wide value, which stays null until something first assigns it.
 */
package AudioStates;

import detection.DetectionStatus;

/**
 * The last HDMI audio plug state that HdmiAudioReceiver saw.
 */
public final class AudioPlugState {
    public static DetectionStatus state;

    private AudioPlugState() {
    }
}
