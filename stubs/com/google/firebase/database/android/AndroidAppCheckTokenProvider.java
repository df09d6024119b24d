// Stand-in for firebase-database's AndroidAppCheckTokenProvider (not served here), with the
// handler that app.callbacks.CallbackDispatcher calls: it keeps the App Check
// component once its deferred provider is available.
package com.google.firebase.database.android;

import com.google.firebase.inject.Provider;

public class AndroidAppCheckTokenProvider {

    /** The App Check component, null until its provider is handed in. */
    Object appCheck;

    public static void onProviderAvailable(AndroidAppCheckTokenProvider tokenProvider, Provider<?> provider) {
        tokenProvider.appCheck = provider.get();
    }
}
