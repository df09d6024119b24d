// Stand-ins for Unity Ads' internal initialization tasks (com.unity3d.services.core.domain.task;
// unity-ads is not served here), built and looked up by the SDK's dependency wiring (app/di).
package com.unity3d.services.core.domain.task

import com.unity3d.services.core.domain.ISDKDispatchers

class ConfigFileFromLocalStorage
class InitializeStateNetworkError(dispatchers: ISDKDispatchers)
