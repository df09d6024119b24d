// Stand-in for Unity Ads' internal configuration reader (unity-ads is not served here).
package com.unity3d.services.core.configuration

class ConfigurationReader
