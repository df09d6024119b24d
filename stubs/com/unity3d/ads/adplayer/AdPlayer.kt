// Stand-ins for Unity Ads' internal ad-player pieces (com.unity3d.ads.adplayer; unity-ads is not
// served here): the per-ad scope type, the web-view client, the bridge functions the ad's web view
// calls, and the cache asset loaders that the SDK's dependency wiring (app/di) builds. No ad plays.
package com.unity3d.ads.adplayer

import android.content.Context

class AdPlayerScope
class AndroidWebViewClient

/** One function that the ad's web view may call; this stand-in's functions answer nothing (null). */
class ExposedFunction(private val body: (Array<out Any?>) -> Any?) {
    operator fun invoke(vararg arguments: Any?): Any? = body(arguments)
}

class GetAdCacheAssetLoader(context: Context)
class GetWebViewCacheAssetLoader(context: Context)

fun provideGetAdCacheAssetLoader(context: Context) = GetAdCacheAssetLoader(context)
fun provideGetWebViewCacheAssetLoader(context: Context) = GetWebViewCacheAssetLoader(context)
