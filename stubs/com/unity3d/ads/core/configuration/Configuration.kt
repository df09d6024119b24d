// Stand-ins for Unity Ads' internal configuration readers (com.unity3d.ads.core.configuration;
// unity-ads is not served here), built by the SDK's dependency wiring (app/di).
package com.unity3d.ads.core.configuration

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.misc.JsonStorage

class AlternativeFlowReader(configurationReader: ConfigurationReader, sessionRepository: SessionRepository)
class GameServerIdReader(jsonStorage: JsonStorage)
