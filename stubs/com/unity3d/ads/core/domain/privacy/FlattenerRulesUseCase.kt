// Stand-in for Unity Ads' internal privacy-rules flattener (unity-ads is not served here), looked up
// by the SDK's dependency wiring (app/di).
package com.unity3d.ads.core.domain.privacy

class FlattenerRulesUseCase
