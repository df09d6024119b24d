// Stand-in for the OneSignal SDK's log level (the SDK is not served here), under the name that
// app/support and app/callback use, with the levels that they log at.
package app.support;

/**
 * Ordinals differ from the SDK's level, where DEBUG and VERBOSE follow five other levels.
 */
public enum LogLevel {
    DEBUG,
    VERBOSE
}
