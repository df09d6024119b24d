/*
 * Picks the first system-app provider of the emoji-font intent and builds a FontLoader for a
 * FontRequest carrying that provider's certificates.
 */
package registry

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.core.provider.FontRequest
import app.task.FontLoader

/** Finds the system's emoji font provider. */
object ViewFinder {
    /** The loader of the provider's emoji font. */
    class Holder(@JvmField val holder: FontLoader)

    /** Null when no system app provides the emoji font. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun findHolder(context: Context): Holder? {
        val packageManager = context.packageManager
        /**
         * Entries without providerInfo are dropped, and providers of non-system apps are passed
         * over.
         */
        val provider = packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
            .mapNotNull { it.providerInfo }
            .firstOrNull { (it.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 } ?: return null
        val signatures = try {
            // A null signatures array becomes an empty list; the suppression covers the deprecated
            // GET_SIGNATURES flag.
            packageManager.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures
                ?.map { it.toByteArray() }.orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        /**
         * FontRequest takes a list of certificate sets, so the provider's certificates go in as
         * one set.
         */
        val request = FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", listOf(signatures))
        return Holder(FontLoader(context, request))
    }
}
