// Stand-ins for Unity Ads' internal Open Measurement use cases (com.unity3d.ads.core.domain.om;
// unity-ads is not served here), looked up by the SDK's dependency wiring (app/di).
package com.unity3d.ads.core.domain.om

class AndroidOmStartSession
class GetOmData
class IsOMActivated
class OmFinishSession
class OmImpressionOccurred
