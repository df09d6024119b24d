// Stand-in for the OneSignal SDK's component types (logger, API client, shared preferences) that
// app/ui/ActionModeWrapper.kt hands to its outcome-events selector and cache: a type only, with
// no members called.
package com.onesignal;

public interface OneSignalComponent {
}
