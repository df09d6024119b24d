package com.facebook.appevents;

/**
 * Stand-in for the Facebook SDK's AppEventsLoggerImpl (facebook-core). This build sends no app
 * events, so its background step has nothing to do. The static name is the one the app's runnable
 * calls.
 */
public final class AppEventsLoggerImpl {

    private AppEventsLoggerImpl() {
    }

    public static final class Companion {

        private Companion() {
        }

        public static void runBackgroundStep() {
        }
    }
}
