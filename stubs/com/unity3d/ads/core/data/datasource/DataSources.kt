// Stand-ins for Unity Ads' internal data sources (com.unity3d.ads.core.data.datasource; unity-ads is
// not served here): the types and constructors that the SDK's dependency wiring (app/di) builds and
// looks up. ByteStringDataSource keeps the DataStore it wraps; the others keep nothing.
package com.unity3d.ads.core.data.datasource

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient

interface AnalyticsDataSource
interface CacheDataSource
interface DeveloperConsentDataSource
interface DynamicDeviceInfoDataSource
interface LegacyUserConsentDataSource
interface LifecycleDataSource
interface MediationDataSource
interface PrivacyDeviceInfoDataSource
interface StaticDeviceInfoDataSource

class ByteStringDataSource(val dataStore: DataStore<ByteArray>)

class AndroidAnalyticsDataSource : AnalyticsDataSource
class AndroidDeveloperConsentDataSource(flattenerRulesUseCase: FlattenerRulesUseCase, publicStorage: JsonStorage) : DeveloperConsentDataSource
class AndroidDynamicDeviceInfoDataSource(context: Context, lifecycleDataSource: LifecycleDataSource) : DynamicDeviceInfoDataSource
class AndroidLegacyUserConsentDataSource(flattenerRulesUseCase: FlattenerRulesUseCase, privateStorage: JsonStorage) : LegacyUserConsentDataSource
class AndroidLifecycleDataSource : LifecycleDataSource
class AndroidLocalCacheDataSource : CacheDataSource
class AndroidMediationDataSource(publicStorage: JsonStorage) : MediationDataSource
class AndroidPrivacyDeviceInfoDataSource(context: Context) : PrivacyDeviceInfoDataSource
class AndroidRemoteCacheDataSource(httpClient: HttpClient) : CacheDataSource
class AndroidStaticDeviceInfoDataSource(
    context: Context,
    idfiStore: ByteStringDataSource,
    auidStore: ByteStringDataSource,
    glInfoStore: ByteStringDataSource,
    analyticsDataSource: AnalyticsDataSource
) : StaticDeviceInfoDataSource
class UniversalRequestDataSource(universalRequestStore: DataStore<*>)
class WebviewConfigurationDataSource(webviewConfigurationStore: DataStore<*>)

/** The GL-info store's migration; this stand-in has nothing to carry over. */
class FetchGLInfoDataMigration(getOpenGLRendererInfo: GetOpenGLRendererInfo) : DataMigration<ByteArray> {
    /**
     * This never migrates, so the store stays as it was; Unity Ads' migration fills an empty store
     * with the OpenGL renderer info.
     */
    override suspend fun shouldMigrate(currentData: ByteArray) = false
    override suspend fun migrate(currentData: ByteArray) = currentData
    override suspend fun cleanUp() {}
}
