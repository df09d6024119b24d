/*
 * Process-wide holder of two optional images. The fields are internal, so only the SDK module
 * assigns them, while the getters are public and read-only.
 */
package com.alvarel.sdkone.offerwall

import android.graphics.Bitmap

/**
 * The loader's branding images when the SDK holds its own; the screen falls back to its bundled
 * background and the app icon while these are null.
 */
object BitmapStore {
    internal var background: Bitmap? = null
    internal var appIcon: Bitmap? = null

    fun getBackground(): Bitmap? = background

    fun getAppIcon(): Bitmap? = appIcon
}
