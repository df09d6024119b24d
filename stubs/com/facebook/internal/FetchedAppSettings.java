package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's FetchedAppSettings (facebook-core): the app's settings as
 * Facebook's servers return them, a type the app's callback passes on.
 */
public final class FetchedAppSettings {
}
