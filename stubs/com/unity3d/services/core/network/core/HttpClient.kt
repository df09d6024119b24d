// Stand-in for Unity Ads' internal HTTP client (unity-ads is not served here); it sends nothing.
package com.unity3d.services.core.network.core

class HttpClient
