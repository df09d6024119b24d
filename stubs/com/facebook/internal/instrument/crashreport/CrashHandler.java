package com.facebook.internal.instrument.crashreport;

import com.facebook.GraphResponse;

import java.util.List;

/**
 * Stand-in for the Facebook SDK's CrashHandler (facebook-core). This build sends no crash reports
 * to Facebook, so no upload is ever answered and there is nothing to clear. The static name is the
 * one the app's callback calls with the answer.
 */
public final class CrashHandler {

    private CrashHandler() {
    }

    public static final class Companion {

        private Companion() {
        }

        public static void onReportsSent(List<?> reports, GraphResponse response) {
        }
    }
}
