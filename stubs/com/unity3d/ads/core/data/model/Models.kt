// Stand-ins for Unity Ads' internal ad models (com.unity3d.ads.core.data.model; unity-ads is not
// served here): the values that one ad's scope holds for the SDK's dependency wiring (app/di).
package com.unity3d.ads.core.data.model

class AdData
class AdDataRefreshToken
class AdObject
class ImpressionConfig
