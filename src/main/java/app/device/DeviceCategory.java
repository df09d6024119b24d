/*
 * Declaration order gives MOBILE ordinal 0, CTV 1 and OTHER 2.
 */
package app.device;

/** The kind of device the app runs on: a phone or tablet, a TV, or another one. */
public enum DeviceCategory {
    MOBILE, CTV, OTHER
}
