/*
 * Supplies the object-creation functions for a Koin module: each instance is a two-argument
 * function of a Koin Scope and ParametersHolder, and its fixed index picks what gets built.
 * Indices 0–13 go through createExposedFunction, which wraps a dependency obtained through
 * ScopeLookup.checkedGet (plus the scope's AdObject for some indices) into an ExposedFunction.
 * Indices 14–28 call data-source, reader and migration constructors directly with scope.get
 * lookups, and any other index yields AndroidOmidManager. The index is the only state, and every
 * dependency must already be registered in the scope when invoke runs, or the Koin lookup fails.
 */
package app.di

import android.content.Context
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource
import com.unity3d.ads.core.data.datasource.AndroidLocalCacheDataSource
import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource
import com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.manager.AndroidOmidManager
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.exposure.download
import com.unity3d.ads.core.domain.exposure.getConnectionType
import com.unity3d.ads.core.domain.exposure.getDeviceMaxVolume
import com.unity3d.ads.core.domain.exposure.getDeviceVolume
import com.unity3d.ads.core.domain.exposure.getScreenHeight
import com.unity3d.ads.core.domain.exposure.getScreenWidth
import com.unity3d.ads.core.domain.exposure.isFileCached
import com.unity3d.ads.core.domain.exposure.omFinishSession
import com.unity3d.ads.core.domain.exposure.omGetData
import com.unity3d.ads.core.domain.exposure.omImpression
import com.unity3d.ads.core.domain.exposure.omStartSession
import com.unity3d.ads.core.domain.exposure.openUrl
import com.unity3d.ads.core.domain.exposure.sendOperativeEvent
import com.unity3d.ads.core.domain.exposure.writeStorage
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import com.unity3d.ads.core.domain.om.GetOmData
import com.unity3d.ads.core.domain.om.OmFinishSession
import com.unity3d.ads.core.domain.om.OmImpressionOccurred
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import kotlin.jvm.internal.Lambda
import lookup.ScopeLookup
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import androidx.datastore.core.DataStore

/**
 * Definition lambdas of the SDK's dependency module; [index] selects which definition runs.
 */
class ModuleDefinitions2(
    @JvmField val index: Int
) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    /**
     * Picks the exposure function by index and passes in the value looked up for the required
     * class; each lookup result is cast with a non-null `as`, so a null or differently typed
     * result throws instead of being passed on. Any index outside 0–12 reaches the else branch,
     * but invoke only routes 0–13 here, so in practice the else branch serves index 13.
     */
    fun createExposedFunction(scope: Scope, params: ParametersHolder): ExposedFunction {
        return when (index) {
            // Indices 0, 3, 4, 5 and 12 take a second argument, the AdObject resolved from the
            // same scope with no qualifier, so these definitions only work in a scope that can
            // supply one.
            0 -> download(
                ScopeLookup.checkedGet(scope, "\$this\$scoped", params, "it", CacheFile::class.java, null, null) as CacheFile,
                scope.get(AdObject::class, null) as AdObject
            )
            // Indices 1 and 7–10 all take a DeviceInfoRepository and differ only in the wrapping
            // function; for example, index 9 gives getScreenHeight(repository).
            1 -> getConnectionType(
                ScopeLookup.checkedGet(scope, "\$this\$scoped", params, "it", DeviceInfoRepository::class.java, null, null) as DeviceInfoRepository
            )
            2 -> isFileCached(
                ScopeLookup.checkedGet(scope, "\$this\$scoped", params, "it", GetIsFileCache::class.java, null, null) as GetIsFileCache
            )
            3 -> omStartSession(
                ScopeLookup.checkedGet(scope, "\$this\$scoped", params, "it", AndroidOmStartSession::class.java, null, null) as AndroidOmStartSession,
                scope.get(AdObject::class, null) as AdObject
            )
            4 -> omFinishSession(
                ScopeLookup.checkedGet(scope, "\$this\$scoped", params, "it", OmFinishSession::class.java, null, null) as OmFinishSession,
                scope.get(AdObject::class, null) as AdObject
            )
            5 -> omImpression(
                ScopeLookup.checkedGet(scope, "\$this\$scoped", params, "it", OmImpressionOccurred::class.java, null, null) as OmImpressionOccurred,
                scope.get(AdObject::class, null) as AdObject
            )
            6 -> omGetData(
                ScopeLookup.checkedGet(scope, "\$this\$scoped", params, "it", GetOmData::class.java, null, null) as GetOmData
            )
            7 -> getDeviceVolume(
                ScopeLookup.checkedGet(scope, "\$this\$scoped", params, "it", DeviceInfoRepository::class.java, null, null) as DeviceInfoRepository
            )
            8 -> getDeviceMaxVolume(
                ScopeLookup.checkedGet(scope, "\$this\$scoped", params, "it", DeviceInfoRepository::class.java, null, null) as DeviceInfoRepository
            )
            9 -> getScreenHeight(
                ScopeLookup.checkedGet(scope, "\$this\$scoped", params, "it", DeviceInfoRepository::class.java, null, null) as DeviceInfoRepository
            )
            10 -> getScreenWidth(
                ScopeLookup.checkedGet(scope, "\$this\$scoped", params, "it", DeviceInfoRepository::class.java, null, null) as DeviceInfoRepository
            )
            11 -> openUrl(
                ScopeLookup.checkedGet(scope, "\$this\$scoped", params, "it", HandleOpenUrl::class.java, null, null) as HandleOpenUrl
            )
            12 -> sendOperativeEvent(
                ScopeLookup.checkedGet(scope, "\$this\$scoped", params, "it", GetOperativeEventApi::class.java, null, null) as GetOperativeEventApi,
                scope.get(AdObject::class, null) as AdObject
            )
            else -> writeStorage()
        }
    }

    /**
     * Koin calls this with the scope and any definition parameters. Indices 0–13 delegate to
     * createExposedFunction. Indices 14–28 build their object here from scope.get calls with the
     * KClass and an optional StringQualifier. Because the return type is Any, the caller gets no
     * compile-time check that an index yields the type it was registered under.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (index) {
            0 -> createExposedFunction(scope, params)
            1 -> createExposedFunction(scope, params)
            2 -> createExposedFunction(scope, params)
            3 -> createExposedFunction(scope, params)
            4 -> createExposedFunction(scope, params)
            5 -> createExposedFunction(scope, params)
            6 -> createExposedFunction(scope, params)
            7 -> createExposedFunction(scope, params)
            8 -> createExposedFunction(scope, params)
            9 -> createExposedFunction(scope, params)
            10 -> createExposedFunction(scope, params)
            11 -> createExposedFunction(scope, params)
            12 -> createExposedFunction(scope, params)
            // Index 13 has no branch of its own in createExposedFunction, so the trace is 13 →
            // createExposedFunction → else → writeStorage(), the only exposure function here that
            // takes no dependency.
            13 -> createExposedFunction(scope, params)
            // Both dependencies are resolved without a qualifier and passed in constructor order.
            14 -> AlternativeFlowReader(
                scope.get(ConfigurationReader::class, null) as ConfigurationReader,
                scope.get(SessionRepository::class, null) as SessionRepository
            )
            // JsonStorage exists under at least two qualifiers: "PUBLIC" is used here and for
            // indices 17 and 22, and "PRIVATE" only for index 19. The qualifier alone decides
            // which store a data source reads and writes.
            15 -> GameServerIdReader(
                scope.get(JsonStorage::class, StringQualifier("PUBLIC")) as JsonStorage
            )
            16 -> AndroidAnalyticsDataSource()
            // FlattenerRulesUseCase is also qualified: "dev_consent_privacy_rules" here versus
            // "legacy_privacy_rules" for index 19, so the two consent sources get different rule
            // sets of the same type.
            17 -> AndroidDeveloperConsentDataSource(
                scope.get(FlattenerRulesUseCase::class, StringQualifier("dev_consent_privacy_rules")) as FlattenerRulesUseCase,
                scope.get(JsonStorage::class, StringQualifier("PUBLIC")) as JsonStorage
            )
            // LifecycleDataSource is looked up by the interface type, so whatever the module binds
            // to that type is used. The object built at index 20 is constructed as
            // AndroidLifecycleDataSource.
            18 -> AndroidDynamicDeviceInfoDataSource(
                scope.get(Context::class, null) as Context,
                scope.get(LifecycleDataSource::class, null) as LifecycleDataSource
            )
            19 -> AndroidLegacyUserConsentDataSource(
                scope.get(FlattenerRulesUseCase::class, StringQualifier("legacy_privacy_rules")) as FlattenerRulesUseCase,
                scope.get(JsonStorage::class, StringQualifier("PRIVATE")) as JsonStorage
            )
            20 -> AndroidLifecycleDataSource()
            21 -> AndroidLocalCacheDataSource()
            22 -> AndroidMediationDataSource(
                scope.get(JsonStorage::class, StringQualifier("PUBLIC")) as JsonStorage
            )
            23 -> AndroidPrivacyDeviceInfoDataSource(
                scope.get(Context::class, null) as Context
            )
            24 -> AndroidRemoteCacheDataSource(
                scope.get(HttpClient::class, null) as HttpClient
            )
            // The three ByteStringDataSource arguments share a type and are told apart only by
            // their qualifiers. Swapping two of them would still compile and cast, but it would
            // feed the wrong source into that constructor position. AnalyticsDataSource is
            // resolved by its interface type with no qualifier.
            25 -> AndroidStaticDeviceInfoDataSource(
                scope.get(Context::class, null) as Context,
                scope.get(ByteStringDataSource::class, StringQualifier("idfi.pb")) as ByteStringDataSource,
                scope.get(ByteStringDataSource::class, StringQualifier("auid.pb")) as ByteStringDataSource,
                scope.get(ByteStringDataSource::class, StringQualifier("glinfo.pb")) as ByteStringDataSource,
                scope.get(AnalyticsDataSource::class, null) as AnalyticsDataSource
            )
            // The migration receives only the OpenGL renderer-info use case; nothing else from the
            // scope is needed to build it.
            26 -> FetchGLInfoDataMigration(
                scope.get(GetOpenGLRendererInfo::class, null) as GetOpenGLRendererInfo
            )
            // Indices 27 and 28 both take a DataStore and are told apart only by the file-named
            // qualifier.
            27 -> UniversalRequestDataSource(
                scope.get(DataStore::class, StringQualifier("universal_request.pb")) as DataStore<*>
            )
            // As with index 27, the `as DataStore<*>` cast checks only the raw DataStore type
            // because generics are erased. A store with the wrong element type would therefore not
            // fail at this point.
            28 -> WebviewConfigurationDataSource(
                scope.get(DataStore::class, StringQualifier("webview_config.pb")) as DataStore<*>
            )
            else -> AndroidOmidManager()
        }
    }

    /**
     * Holds one shared instance per index from 0 to 29. Each instance carries only its immutable
     * index, so the same object can be reused for every call. Each field name matches the branch
     * its index selects in invoke or createExposedFunction.
     */
    companion object {
        @JvmField val downloadCacheFileFunction = ModuleDefinitions2(0)
        @JvmField val connectionTypeFunction = ModuleDefinitions2(1)
        @JvmField val isFileCachedFunction = ModuleDefinitions2(2)
        @JvmField val omStartSessionFunction = ModuleDefinitions2(3)
        @JvmField val omFinishSessionFunction = ModuleDefinitions2(4)
        @JvmField val omImpressionFunction = ModuleDefinitions2(5)
        @JvmField val omGetDataFunction = ModuleDefinitions2(6)
        @JvmField val deviceVolumeFunction = ModuleDefinitions2(7)
        @JvmField val deviceMaxVolumeFunction = ModuleDefinitions2(8)
        @JvmField val screenHeightFunction = ModuleDefinitions2(9)
        @JvmField val screenWidthFunction = ModuleDefinitions2(10)
        @JvmField val openUrlFunction = ModuleDefinitions2(11)
        @JvmField val sendOperativeEventFunction = ModuleDefinitions2(12)
        /**
         * Index 13 is handled by the else branch of createExposedFunction, not by its own case.
         */
        @JvmField val writeStorageFunction = ModuleDefinitions2(13)
        @JvmField val alternativeFlowReaderDefinition = ModuleDefinitions2(14)
        @JvmField val gameServerIdReaderDefinition = ModuleDefinitions2(15)
        @JvmField val analyticsDataSourceDefinition = ModuleDefinitions2(16)
        @JvmField val developerConsentDataSourceDefinition = ModuleDefinitions2(17)
        @JvmField val dynamicDeviceInfoDataSourceDefinition = ModuleDefinitions2(18)
        @JvmField val legacyUserConsentDataSourceDefinition = ModuleDefinitions2(19)
        @JvmField val lifecycleDataSourceDefinition = ModuleDefinitions2(20)
        @JvmField val localCacheDataSourceDefinition = ModuleDefinitions2(21)
        @JvmField val mediationDataSourceDefinition = ModuleDefinitions2(22)
        @JvmField val privacyDeviceInfoDataSourceDefinition = ModuleDefinitions2(23)
        @JvmField val remoteCacheDataSourceDefinition = ModuleDefinitions2(24)
        @JvmField val staticDeviceInfoDataSourceDefinition = ModuleDefinitions2(25)
        @JvmField val fetchGLInfoDataMigrationDefinition = ModuleDefinitions2(26)
        @JvmField val universalRequestDataSourceDefinition = ModuleDefinitions2(27)
        @JvmField val webviewConfigurationDataSourceDefinition = ModuleDefinitions2(28)
        /**
         * No branch matches 29, so it reaches invoke's else and builds AndroidOmidManager. Any
         * negative index or index above 28 that is not routed earlier would do the same, so a new
         * definition needs an explicit branch added before the else.
         */
        @JvmField val omidManagerDefinition = ModuleDefinitions2(29)
    }
}
