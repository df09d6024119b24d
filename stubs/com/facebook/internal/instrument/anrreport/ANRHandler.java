package com.facebook.internal.instrument.anrreport;

import com.facebook.GraphResponse;

import java.util.List;

/**
 * Stand-in for the Facebook SDK's ANRHandler (facebook-core). This build sends no ANR reports to
 * Facebook, so no upload is ever answered and there is nothing to clear. The static name is the one
 * the app's callback calls with the answer.
 */
public final class ANRHandler {

    private ANRHandler() {
    }

    public static void onReportsSent(List<?> reports, GraphResponse response) {
    }
}
