/*
 * Graph request callback that forwards the finished response, along with the report list it was
 * built with, to either the ANR or the crash report handler. The handler is chosen by the type
 * code fixed at construction.
 */
package app.report;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;

import java.util.List;

public final class ReportCallback implements GraphRequest.Callback
{
    public final int type;
    public final List items;

    public ReportCallback(final List items, final int type) {
        this.type = type;
        this.items = items;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        // Type 0 routes to ANRHandler. Every other value, including negative ones, falls to the
        // default branch and CrashHandler.
        switch (type) {
            default: {
                CrashHandler.Companion.onReportsSent(items, response);
                break;
            }
            case 0: {
                ANRHandler.onReportsSent(items, response);
                break;
            }
        }
    }
}
