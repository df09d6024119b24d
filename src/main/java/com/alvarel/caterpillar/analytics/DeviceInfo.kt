/*
 * Gathers device and app details for analytics: collectMetadata calls collectDeviceInfo, which
 * uses the advertising ID when allowed and otherwise falls back to a UUID kept in a DeviceIdStore,
 * then adds the default time zone name and the package's version data. A private extension bridges
 * Guava's ListenableFuture into a suspending call so the advertising-ID lookup suspends instead of
 * blocking.
 */
package com.alvarel.caterpillar.analytics

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.ads.identifier.AdvertisingIdClient
import com.google.common.util.concurrent.ListenableFuture
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Returns at once when the future is already done, unwrapping ExecutionException to its cause;
 * otherwise suspends until the listener fires, running it directly on the completing thread, and
 * cancels the future without interrupting if the coroutine is cancelled.
 */
private suspend fun <T> ListenableFuture<T>.awaitResult(): T {
    if (isDone) {
        try {
            return get()
        } catch (e: ExecutionException) {
            throw e.cause ?: e
        }
    }
    return suspendCancellableCoroutine { cont ->
        addListener({
            try {
                cont.resume(get())
            } catch (e: Throwable) {
                val cause = e.cause ?: e
                if (e is CancellationException) {
                    cont.cancel(cause)
                } else {
                    cont.resumeWithException(cause)
                }
            }
        }, { it.run() })
        cont.invokeOnCancellation { cancel(false) }
    }
}

/**
 * Creates and stores a random UUID only when the stored id is empty, so later calls reuse it.
 */
private fun DeviceIdStore.getOrCreateId(): String {
    if (id.isEmpty()) {
        id = UUID.randomUUID().toString()
    }
    return id
}

suspend fun collectDeviceInfo(
    context: Context,
    canCollectAdvId: Boolean,
    idStore: DeviceIdStore
): DeviceLog {
    val advId = if (canCollectAdvId) {
        try {
            val adInfoFuture = AdvertisingIdClient.getAdvertisingIdInfo(
                context.applicationContext
            )
            adInfoFuture.awaitResult().id
        } catch (t: Throwable) {
            idStore.getOrCreateId()
        }
    } else {
        idStore.getOrCreateId()
    }

    // osVersion holds the API level as a float (33 becomes 33.0), while os holds the release
    // string.
    return DeviceLog(
        osVersion = Build.VERSION.SDK_INT.toFloat(),
        advId = advId,
        dm = Build.MANUFACTURER + "-" + Build.MODEL,
        os = Build.VERSION.RELEASE
    )
}

suspend fun collectMetadata(
    context: Context,
    canCollectAdvId: Boolean,
    idStore: DeviceIdStore
): DeviceMetadata {
    val appId = context.packageName
    val deviceInfo = collectDeviceInfo(context, canCollectAdvId, idStore)
    val timezoneInfo = TimeZoneInfo(TimeZone.getDefault().displayName)
    val packageInfo = context.packageManager.getPackageInfo(
        context.packageName, PackageManager.GET_ACTIVITIES
    )
    val appInfo = AppInfo(
        packageInfo.versionCode,
        packageInfo.versionName,
        context.packageName
    )
    return DeviceMetadata.create(appId, deviceInfo, timezoneInfo, appInfo)
}
