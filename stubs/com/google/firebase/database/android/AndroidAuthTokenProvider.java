// Stand-in for firebase-database's AndroidAuthTokenProvider (not served here), with the
// handler that app.callbacks.CallbackDispatcher calls: it keeps the Auth
// component once its deferred provider is available.
package com.google.firebase.database.android;

import com.google.firebase.inject.Provider;

public class AndroidAuthTokenProvider {

    /** The Auth component, null until its provider is handed in. */
    Object auth;

    public static void onProviderAvailable(AndroidAuthTokenProvider tokenProvider, Provider<?> provider) {
        tokenProvider.auth = provider.get();
    }
}
