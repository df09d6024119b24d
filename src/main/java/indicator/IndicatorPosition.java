/*
 * Six indicator positions: top, middle or bottom, each at left or right.
 */
package indicator;

/**
 * Where the survey indicator sits on the screen; the panel opens on the same side.
 */
public enum IndicatorPosition {
    TOP_LEFT,
    TOP_RIGHT,
    MIDDLE_LEFT,
    MIDDLE_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
