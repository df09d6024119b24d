/*
 * Runs a font provider fetch and hands the URI of the first font, or the failure, to a
 * FontResultCallback.
 */
package app.task

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import java.util.concurrent.ThreadPoolExecutor

/**
 * Fetches a font from a font provider, on executor when one is set (else on the calling thread),
 * and reports the font file's URI.
 */
class FontLoader(private val context: Context, private val fontRequest: FontRequest) {
    @JvmField
    val lock = Any()

    @JvmField
    var executor: ThreadPoolExecutor? = null

    fun request(callback: FontResultCallback) {
        val load = Runnable {
            try {
                val result = FontsContractCompat.fetchFonts(context, null, fontRequest)
                val font = result.fonts.firstOrNull()
                // Success needs an OK status, at least one font, and a zero result code on the
                // first font; any other case becomes a RuntimeException carrying the status code.
                if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK || font == null || font.resultCode != 0) {
                    throw RuntimeException("fetchFonts failed (" + result.statusCode + ")")
                }
                callback.onLoaded(font.uri)
            } catch (e: Throwable) {
                callback.onFailure(e)
            }
        }
        // The executor is read once under lock, so changing it later does not move a request that
        // has already started; with no executor set, the fetch blocks the calling thread.
        val runOn = synchronized(lock) { executor }
        if (runOn != null) runOn.execute(load) else load.run()
    }
}
