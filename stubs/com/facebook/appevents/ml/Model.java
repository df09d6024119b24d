package com.facebook.appevents.ml;

/**
 * Stand-in for the Facebook SDK's on-device Model (facebook-core): a type the app's callback
 * passes on.
 */
public final class Model {
}
