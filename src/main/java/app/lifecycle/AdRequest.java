/*
 * Immutable holder of one request's four values, all set in the constructor. The ad unit,
 * parameters and callback are typed Object, so readers must cast them.
 */
package app.lifecycle;

import android.content.Context;

/**
 * One video-ad request: where it is shown, its ad unit and parameters, and the callback that
 * learns its outcome.
 */
public final class AdRequest {
    public final Context context;
    public final Object adUnit;
    public final Object params;
    public final Object callback;

    public AdRequest(Context context, Object adUnit, Object params, Object callback) {
        this.context = context;
        this.adUnit = adUnit;
        this.params = params;
        this.callback = callback;
    }
}
