// Stand-in for Unity Ads' internal dispatcher set (unity-ads is not served here).
package com.unity3d.services.core.domain

interface ISDKDispatchers
