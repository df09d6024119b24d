// Stand-in for an obfuscated OneSignal SDK type (no real SDK has the name) that
// app/ui/ActionModeWrapper.kt uses for the logger, API client and storage of its outcome-events
// selector: a type only, with no members called.
package com.onesignal;

public interface p1NT {
}
