/*
 * Checks Google Play services and reads the advertising id through them. connect wraps the
 * application context in a LoaderConnection, and verify fails unless Play services report success.
 * readInfo fetches the id and the limit-tracking flag, and turns both Play services exceptions
 * into ServiceUnavailableException.
 */
package app.tasks

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import java.util.concurrent.TimeoutException

/** Reads the advertising id from Google Play services. */
object InfoLoader {
    @JvmStatic
    fun connect(context: Context): LoaderConnection = LoaderConnection(context.applicationContext ?: context)

    /** Fails when Google Play services cannot answer on this device. */
    @JvmStatic
    @Throws(ServiceUnavailableException::class)
    fun verify(connection: LoaderConnection) {
        val status = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(connection.binding)
        // Any status other than SUCCESS fails, and the message carries the status code.
        if (status != ConnectionResult.SUCCESS) {
            throw ServiceUnavailableException("Google Play services unavailable ($status)")
        }
    }

    @JvmStatic
    @Throws(IOException::class, ServiceUnavailableException::class, TimeoutException::class, InterruptedException::class)
    fun readInfo(binding: Context): LoadedInfo {
        try {
            // getAdvertisingIdInfo blocks while it talks to Play services and must not run on the
            // main thread.
            val info = AdvertisingIdClient.getAdvertisingIdInfo(binding)
            return LoadedInfo(info.id, info.isLimitAdTrackingEnabled)
        } catch (e: GooglePlayServicesNotAvailableException) {
            throw ServiceUnavailableException("Google Play services unavailable", e)
        } catch (e: GooglePlayServicesRepairableException) {
            throw ServiceUnavailableException("Google Play services needs repair", e)
        }
    }
}
