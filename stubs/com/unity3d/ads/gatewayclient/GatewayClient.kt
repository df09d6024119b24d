// Stand-in for Unity Ads' internal ad-gateway client (unity-ads is not served here); it sends nothing.
package com.unity3d.ads.gatewayclient

class GatewayClient
