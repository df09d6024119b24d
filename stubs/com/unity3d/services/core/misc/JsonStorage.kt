// Stand-in for Unity Ads' internal JSON key-value storage (unity-ads is not served here).
package com.unity3d.services.core.misc

class JsonStorage
