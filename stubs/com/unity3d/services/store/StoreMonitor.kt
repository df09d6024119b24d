// Stand-in for Unity Ads' internal store (billing) monitor (unity-ads is not served here); it watches
// no purchases.
package com.unity3d.services.store

class StoreMonitor
