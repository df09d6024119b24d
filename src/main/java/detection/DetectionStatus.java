/*
 * Two outcomes of a device signal check: not detected, or unknown.
 */
package detection;

/**
 * Whether a device signal (such as an HDMI audio plug) was detected.
 */
public enum DetectionStatus {
    NOT_DETECTED,
    UNKNOWN
}
