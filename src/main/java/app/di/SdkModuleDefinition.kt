/*
 * Fills a Koin module with the SDK's whole object graph in five passes, each taking definitions
 * from app.di's definition classes and registering them under a declared type and an optional
 * string name. A lookup matches only when both the type and the name agree, which is how several
 * dispatchers, scopes, stores and rule sets of one type sit side by side. Singles run their
 * definition once, at first lookup; factories run it on every lookup; exposed functions run once
 * per open AdPlayerScope. Being a Lambda of arity one and a Function1 over Module, an instance can
 * be passed wherever a module-building lambda is expected.
 */
package app.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.adplayer.GetAdCacheAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager
import com.unity3d.ads.core.data.manager.AndroidStorageManager
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.CommonClearCache
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonSetInitializationState
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetAndroidInitializationRequest
import com.unity3d.ads.core.domain.GetAndroidLimitedSessionToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import com.unity3d.ads.core.domain.om.GetOmData
import com.unity3d.ads.core.domain.om.IsOMActivated
import com.unity3d.ads.core.domain.om.OmFinishSession
import com.unity3d.ads.core.domain.om.OmImpressionOccurred
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.di.AsyncTokenStorage
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.di.MeasurementsService
import com.unity3d.services.core.di.SDKMetricsSender
import com.unity3d.services.core.di.TopicsService
import com.unity3d.services.core.di.VolumeChangeMonitor
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.store.StoreMonitor

import gateway.v1.NativeConfigurationOuterClass

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.ScopeDSL

import kotlin.jvm.internal.Lambda

/**
 * A definition gets the resolving scope, for its own get calls, and the lookup's parameters, and
 * it returns an untyped value. singleFrom, factoryFrom and exposed cast that value to the declared
 * type, so a definition that returns the wrong type fails with ClassCastException when it is first
 * built, not when it is registered; a null name leaves the entry unnamed.
 */
private typealias DefinitionLambda = (Scope, ParametersHolder) -> Any?

/** Registers [definition] as the one instance of [T] (under [name], when given). */
private inline fun <reified T> Module.singleFrom(crossinline definition: DefinitionLambda, name: String? = null) =
    single(name?.let { named(it) }) { definition(this, it) as T }

/** Registers [definition] as a new [T] on each lookup (under [name], when given). */
private inline fun <reified T> Module.factoryFrom(crossinline definition: DefinitionLambda, name: String? = null) =
    factory(name?.let { named(it) }) { definition(this, it) as T }

/** Registers [definition] as one ad player's [ExposedFunction] called [name]. */
private fun ScopeDSL.exposed(definition: DefinitionLambda, name: String) =
    scoped(named(name)) { definition(this, it) as ExposedFunction }

/**
 * The SDK's module declaration: registers every definition of app.di under the type, and the name,
 * that the definitions look their dependencies up by. Singletons are built once, factories on each
 * lookup; the ad player's bridge functions live in the scope of one [AdPlayerScope], which also holds
 * that ad's [com.unity3d.ads.core.data.model.AdObject] and its data (declared when the scope opens).
 * The few dependencies that no app.di definition builds are registered here from the SDK's classes.
 */
class SdkModuleDefinition : Lambda<Unit>(1), Function1<Module, Unit> {

    /**
     * Registration order does not decide build order: Koin builds nothing here, and each
     * definition looks up its dependencies only when it is first built, so a use case may be
     * registered before the data source it needs.
     */
    override fun invoke(module: Module) {
        // One provider is passed to every ModuleDefinitions, SdkDefinition and
        // DefaultNativeConfigDefinition, so they all share the same KoinModule object.
        val provider = KoinModule()
        module.registerProviders(provider)
        module.registerUseCases()
        module.registerDataSources()
        module.registerOthers()
        // Definitions inside this block can only be resolved from a Koin scope opened for an
        // AdPlayerScope; each such scope builds its own instances and drops them when it closes.
        module.scope<AdPlayerScope> {
            // exposedFunctions runs inside the scope block, so its entries belong to AdPlayerScope
            // rather than to the module's top level.
            exposedFunctions()
        }
    }

    /** ModuleDefinitions, SdkDefinition, DefaultNativeConfigDefinition and SessionRepositoryFactory. */
    private fun Module.registerProviders(provider: KoinModule) {
        // The second argument picks the definition within ModuleDefinitions; the two coroutine
        // scopes share one type, so only their names tell them apart.
        singleFrom<CoroutineScope>(ModuleDefinitions(provider, 0), "transaction_scope")
        singleFrom<CoroutineScope>(ModuleDefinitions(provider, 1), "get_token_scope")
        // public_job is the only Job here, but a lookup of Job must still give the name, since the
        // entry is not unnamed.
        singleFrom<Job>(ModuleDefinitions(provider, 2), "public_job")
        // Three DataMigration entries come from ModuleDefinitions and a fourth, glinfo, from
        // ModuleDefinitions2; each is reachable only under its own name.
        singleFrom<DataMigration<*>>(ModuleDefinitions(provider, 3), "unityads-installinfo")
        singleFrom<DataMigration<*>>(ModuleDefinitions(provider, 4), "supersonic_shared_preferen")
        singleFrom<DataMigration<*>>(ModuleDefinitions(provider, 5), "default-migration")
        // Each pair is a definition number and the file name it is registered under: 7 to
        // "privacy.pb" registers ModuleDefinitions(provider, 7) as the DataStore named privacy.pb.
        // The numbers are not in file order, so the pairing, not the position, fixes each entry.
        listOf(
            6 to "gateway_cache.pb", 7 to "privacy.pb", 9 to "privacy_fsm.pb", 12 to "native_configuration.pb",
            14 to "idfi.pb", 16 to "auid.pb", 18 to "glinfo.pb", 20 to "universal_request.pb",
            22 to "iap_transaction.pb", 24 to "webview_config.pb"
        ).forEach { (key, file) -> singleFrom<DataStore<*>>(ModuleDefinitions(provider, key), file) }
        // These byte-string sources reuse the DataStore file names, for example privacy.pb with
        // definition 8 here and 7 above; because the types differ, both entries live side by side.
        // universal_request.pb and webview_config.pb get a DataStore but no byte-string source.
        listOf(
            8 to "privacy.pb", 11 to "privacy_fsm.pb", 13 to "native_configuration.pb", 15 to "idfi.pb",
            17 to "auid.pb", 19 to "glinfo.pb", 23 to "iap_transaction.pb", 29 to "gateway_cache.pb"
        ).forEach { (key, file) -> singleFrom<ByteStringDataSource>(ModuleDefinitions(provider, key), file) }
        // Context is registered unnamed and is the only Context entry, so a plain get<Context>()
        // reaches it.
        singleFrom<Context>(ModuleDefinitions(provider, 10))
        // main_dispatcher is one of three CoroutineDispatcher singles, with default_dispatcher and
        // io_dispatcher below; an unnamed get<CoroutineDispatcher>() matches none of them.
        singleFrom<CoroutineDispatcher>(ModuleDefinitions(provider, 21), "main_dispatcher")
        // AsyncTokenStorage and VolumeChangeMonitor are unnamed singles, one each, reached by a
        // plain lookup of their type.
        singleFrom<AsyncTokenStorage>(ModuleDefinitions(provider, 25))
        singleFrom<VolumeChangeMonitor>(ModuleDefinitions(provider, 26))
        // The two JsonStorage singles differ only by name, and names are compared exactly, so
        // PUBLIC and PRIVATE must be given in capitals at lookup.
        singleFrom<JsonStorage>(ModuleDefinitions(provider, 27), "PUBLIC")
        singleFrom<JsonStorage>(ModuleDefinitions(provider, 28), "PRIVATE")

        // SdkDefinition takes the same provider but numbers its own definitions from 0, so
        // SdkDefinition(provider, 0) and ModuleDefinitions(provider, 0) are unrelated definitions.
        singleFrom<MeasurementsService>(SdkDefinition(provider, 0))
        singleFrom<CoroutineDispatcher>(SdkDefinition(provider, 1), "default_dispatcher")
        singleFrom<TopicsService>(SdkDefinition(provider, 2))
        singleFrom<HttpClient>(SdkDefinition(provider, 3))
        singleFrom<CoroutineDispatcher>(SdkDefinition(provider, 4), "io_dispatcher")
        // ISDKDispatchers is unnamed, unlike the three CoroutineDispatcher entries, so a plain
        // lookup of that type finds it.
        singleFrom<ISDKDispatchers>(SdkDefinition(provider, 5))
        singleFrom<SDKMetricsSender>(SdkDefinition(provider, 6))
        // These three scopes are factories: SdkDefinition runs again on every lookup, so each
        // init, load or show caller gets whatever that fresh run builds rather than one shared
        // instance.
        factoryFrom<CoroutineScope>(SdkDefinition(provider, 7), "init_scope")
        factoryFrom<CoroutineScope>(SdkDefinition(provider, 8), "load_scope")
        factoryFrom<CoroutineScope>(SdkDefinition(provider, 9), "show_scope")

        // The default native configuration is built once and then kept; its definition is the one
        // provider-backed class here that takes no number.
        singleFrom<NativeConfigurationOuterClass.NativeConfiguration>(DefaultNativeConfigDefinition(provider))
        // SessionRepositoryFactory is used as written, with no provider argument, and the
        // repository it builds is kept as the one SessionRepository.
        singleFrom<SessionRepository>(SessionRepositoryFactory)
    }

    /** AdPlayerDefinitions 0 to 9, AndroidDomainSingleFactory and SingletonDefinitions. */
    private fun Module.registerUseCases() {
        // The AdPlayerDefinitions use cases from here to InitializeStateNetworkError are
        // factories, so every lookup gets a freshly built instance.
        factoryFrom<AndroidGetWebViewContainerUseCase>(AdPlayerDefinitions.androidWebViewContainerFactory)
        factoryFrom<Load>(AdPlayerDefinitions.loadFactory)
        factoryFrom<AwaitInitialization>(AdPlayerDefinitions.commonAwaitInitializationFactory)
        factoryFrom<CommonInitAwaitingGetHeaderBiddingToken>(AdPlayerDefinitions.headerBiddingTokenFactory)
        factoryFrom<HandleGatewayAdResponse>(AdPlayerDefinitions.handleGatewayAndroidAdResponseFactory)
        factoryFrom<HandleInvocationsFromAdViewer>(AdPlayerDefinitions.handleInvocationsFromAdViewerFactory)
        factoryFrom<LegacyLoadUseCase>(AdPlayerDefinitions.legacyLoadFactory)
        factoryFrom<InitializeStateNetworkError>(AdPlayerDefinitions.initializeStateNetworkErrorFactory)
        // The two asset loaders are singles instead: built once and shared by every lookup.
        singleFrom<GetAdCacheAssetLoader>(AdPlayerDefinitions.adCacheAssetLoaderSingle)
        singleFrom<GetWebViewCacheAssetLoader>(AdPlayerDefinitions.webViewCacheAssetLoaderSingle)

        // Every AndroidDomainSingleFactory entry is an unnamed single, so each type here has
        // exactly one instance, reached by a plain lookup.
        singleFrom<GetAdDataRefreshRequest>(AndroidDomainSingleFactory.adDataRefreshFactory)
        singleFrom<GetAdPlayerConfigRequest>(AndroidDomainSingleFactory.adPlayerConfigFactory)
        singleFrom<GetAndroidAdPlayerContext>(AndroidDomainSingleFactory.adPlayerContextFactory)
        singleFrom<GetAdRequest>(AndroidDomainSingleFactory.adRequestFactory)
        singleFrom<GetClientInfo>(AndroidDomainSingleFactory.clientInfoFactory)
        singleFrom<GetAndroidInitializationCompletedRequest>(AndroidDomainSingleFactory.initializationCompletedFactory)
        singleFrom<GetAndroidInitializationRequest>(AndroidDomainSingleFactory.initializationRequestFactory)
        singleFrom<GetAndroidLimitedSessionToken>(AndroidDomainSingleFactory.limitedSessionTokenFactory)
        singleFrom<GetOpenGLRendererInfo>(AndroidDomainSingleFactory.openGLRendererInfoFactory)
        singleFrom<GetSharedDataTimestamps>(AndroidDomainSingleFactory.sharedDataTimestampsFactory)
        singleFrom<GetUniversalRequestForPayLoad>(AndroidDomainSingleFactory.universalRequestFactory)

        // From here to the end of the pass, the definitions are named without an owner, and each
        // becomes an unnamed single of the listed type.
        singleFrom<AndroidSDKPropertiesManager>(sdkPropertiesManagerFactory)
        singleFrom<AndroidStorageManager>(storageManagerFactory)
        singleFrom<TransactionEventManager>(transactionEventManagerFactory)
        singleFrom<AdRepository>(adRepositoryFactory)
        singleFrom<CacheRepository>(cacheRepositoryFactory)
        singleFrom<CampaignRepository>(campaignRepositoryFactory)
        singleFrom<AndroidDeveloperConsentRepository>(developerConsentRepositoryFactory)
        singleFrom<DeviceInfoRepository>(deviceInfoRepositoryFactory)
        singleFrom<DiagnosticEventRepository>(diagnosticEventRepositoryFactory)
        singleFrom<LegacyUserConsentRepository>(legacyUserConsentRepositoryFactory)
        singleFrom<MediationRepository>(mediationRepositoryFactory)
        singleFrom<OpenMeasurementRepository>(openMeasurementRepositoryFactory)
        singleFrom<TransactionEventRepository>(transactionEventRepositoryFactory)
        singleFrom<OperativeEventRepository>(operativeEventRepositoryFactory)
        singleFrom<AndroidBoldExperimentHandler>(boldExperimentHandlerFactory)
        singleFrom<ExecuteAdViewerRequest>(executeAdViewerRequestFactory)
        singleFrom<GetByteStringId>(generateByteStringIdFactory)
        singleFrom<HandleOpenUrl>(handleOpenUrlFactory)
        singleFrom<Refresh>(refreshFactory)
        singleFrom<SendDiagnosticEvent>(sendDiagnosticEventFactory)
        singleFrom<SendWebViewClientErrorDiagnostics>(sendWebViewClientErrorDiagnosticsFactory)
        singleFrom<AndroidShow>(showFactory)
        singleFrom<CacheFile>(commonCacheFileFactory)
        singleFrom<CommonClearCache>(commonClearCacheFactory)
        singleFrom<CommonGetAdObject>(commonGetAdObjectFactory)
        singleFrom<GetHeaderBiddingToken>(commonGetHeaderBiddingTokenFactory)
        singleFrom<GetInitializationState>(commonGetInitializationStateFactory)
        singleFrom<GetIsFileCache>(commonGetIsFileCacheFactory)
        singleFrom<CommonSetInitializationState>(commonSetInitializationStateFactory)
        // GetRequestPolicy is the only named entry of this pass: a lookup must ask for ad_req, and
        // an unnamed lookup of GetRequestPolicy finds nothing.
        singleFrom<GetRequestPolicy>(getAdRequestPolicyFactory, "ad_req")
    }

    /** ModuleDefinitions2 14 to 29. */
    private fun Module.registerDataSources() {
        // Each ModuleDefinitions2 entry is built once, on its first lookup, and shared after that.
        singleFrom<AlternativeFlowReader>(ModuleDefinitions2.alternativeFlowReaderDefinition)
        singleFrom<GameServerIdReader>(ModuleDefinitions2.gameServerIdReaderDefinition)
        singleFrom<AnalyticsDataSource>(ModuleDefinitions2.analyticsDataSourceDefinition)
        singleFrom<DeveloperConsentDataSource>(ModuleDefinitions2.developerConsentDataSourceDefinition)
        singleFrom<DynamicDeviceInfoDataSource>(ModuleDefinitions2.dynamicDeviceInfoDataSourceDefinition)
        singleFrom<LegacyUserConsentDataSource>(ModuleDefinitions2.legacyUserConsentDataSourceDefinition)
        singleFrom<LifecycleDataSource>(ModuleDefinitions2.lifecycleDataSourceDefinition)
        // The local and remote cache sources share the CacheDataSource type; local and remote are
        // the only keys that tell them apart, so a lookup must name one.
        singleFrom<CacheDataSource>(ModuleDefinitions2.localCacheDataSourceDefinition, "local")
        singleFrom<MediationDataSource>(ModuleDefinitions2.mediationDataSourceDefinition)
        singleFrom<PrivacyDeviceInfoDataSource>(ModuleDefinitions2.privacyDeviceInfoDataSourceDefinition)
        singleFrom<CacheDataSource>(ModuleDefinitions2.remoteCacheDataSourceDefinition, "remote")
        singleFrom<StaticDeviceInfoDataSource>(ModuleDefinitions2.staticDeviceInfoDataSourceDefinition)
        // glinfo is a DataMigration name, kept apart from the glinfo.pb DataStore and byte-string
        // entries, which are of other types.
        singleFrom<DataMigration<*>>(ModuleDefinitions2.fetchGLInfoDataMigrationDefinition, "glinfo")
        singleFrom<UniversalRequestDataSource>(ModuleDefinitions2.universalRequestDataSourceDefinition)
        singleFrom<WebviewConfigurationDataSource>(ModuleDefinitions2.webviewConfigurationDataSourceDefinition)
        singleFrom<OmidManager>(ModuleDefinitions2.omidManagerDefinition)
    }

    /** What the definitions look up and no app.di definition builds. */
    private fun Module.registerOthers() {
        // The sdk scope is built once, on first lookup, from the default_dispatcher single plus a
        // SupervisorJob, so one failed child coroutine does not cancel the scope or its other
        // children.
        single(named("sdk")) {
            CoroutineScope(get<CoroutineDispatcher>(named("default_dispatcher")) + SupervisorJob())
        }
        // AdPlayerScope is a factory, so each lookup yields a new one, and each one opened as a
        // Koin scope gets its own exposed functions.
        factory { AdPlayerScope() }
        // The entries from here to ConfigFileFromLocalStorage are built with no arguments, once,
        // at first lookup, and shared after that.
        single { AndroidWebViewClient() }
        single { GatewayClient() }
        single { GetWebViewBridgeUseCase() }
        single { GetLatestWebViewConfiguration() }
        single { GetUniversalRequestSharedData() }
        single { SendPrivacyUpdateRequest() }
        single { GetDiagnosticEventRequest() }
        single { GetOperativeEventApi() }
        single { GetTransactionData() }
        single { GetTransactionRequest() }
        single { AndroidOmStartSession() }
        single { GetOmData() }
        single { IsOMActivated() }
        single { OmFinishSession() }
        single { OmImpressionOccurred() }
        single { StoreMonitor() }
        single { ConfigurationReader() }
        single { ConfigFileFromLocalStorage() }
        // The two privacy rule sets share the FlattenerRulesUseCase type; their names make two
        // separate singles, each built by its own no-argument call.
        single(named("dev_consent_privacy_rules")) { FlattenerRulesUseCase() }
        single(named("legacy_privacy_rules")) { FlattenerRulesUseCase() }
    }

    /** AdPlayerDefinitions 10 to 29 and ModuleDefinitions2 0 to 13, each under its function's name. */
    private fun ScopeDSL.exposedFunctions() {
        // Each bridge function is scoped: there is one instance per open AdPlayerScope, found
        // under the string given here, which a caller must match exactly.
        exposed(AdPlayerDefinitions.readStorageScoped, "readStorage")
        exposed(AdPlayerDefinitions.deleteStorageScoped, "deleteStorage")
        exposed(AdPlayerDefinitions.clearStorageScoped, "clearStorage")
        exposed(AdPlayerDefinitions.getKeysStorageScoped, "getKeysStorage")
        exposed(AdPlayerDefinitions.getStorageScoped, "getStorage")
        exposed(AdPlayerDefinitions.setStorageScoped, "setStorage")
        exposed(AdPlayerDefinitions.getPrivacyFsmScoped, "getPrivacyFsm")
        exposed(AdPlayerDefinitions.setPrivacyFsmScoped, "setPrivacyFsm")
        exposed(AdPlayerDefinitions.getPrivacyScoped, "getPrivacy")
        exposed(AdPlayerDefinitions.setPrivacyScoped, "setPrivacy")
        exposed(AdPlayerDefinitions.getAdContextScoped, "getAdContext")
        exposed(AdPlayerDefinitions.getAllowedPiiScoped, "getAllowedPii")
        exposed(AdPlayerDefinitions.setAllowedPiiScoped, "setAllowedPii")
        exposed(AdPlayerDefinitions.getSessionTokenScoped, "getSessionToken")
        exposed(AdPlayerDefinitions.markCampaignStateShownScoped, "markCampaignStateShown")
        exposed(AdPlayerDefinitions.refreshAdDataScoped, "refreshAdData")
        exposed(AdPlayerDefinitions.updateTrackingTokenScoped, "updateTrackingToken")
        exposed(AdPlayerDefinitions.sendPrivacyUpdateRequestScoped, "sendPrivacyUpdateRequest")
        exposed(AdPlayerDefinitions.sendDiagnosticEventScoped, "sendDiagnosticEvent")
        exposed(AdPlayerDefinitions.incrementBannerImpressionCountScoped, "incrementBannerImpressionCount")

        // From here the names do not always follow the field names: downloadCacheFileFunction is
        // found as download and connectionTypeFunction as getConnectionType, so lookups use the
        // string given here.
        exposed(ModuleDefinitions2.downloadCacheFileFunction, "download")
        exposed(ModuleDefinitions2.connectionTypeFunction, "getConnectionType")
        exposed(ModuleDefinitions2.isFileCachedFunction, "isFileCached")
        exposed(ModuleDefinitions2.omStartSessionFunction, "omStartSession")
        exposed(ModuleDefinitions2.omFinishSessionFunction, "omFinishSession")
        exposed(ModuleDefinitions2.omImpressionFunction, "omImpression")
        exposed(ModuleDefinitions2.omGetDataFunction, "omGetData")
        exposed(ModuleDefinitions2.deviceVolumeFunction, "getDeviceVolume")
        exposed(ModuleDefinitions2.deviceMaxVolumeFunction, "getDeviceMaxVolume")
        exposed(ModuleDefinitions2.screenHeightFunction, "getScreenHeight")
        exposed(ModuleDefinitions2.screenWidthFunction, "getScreenWidth")
        exposed(ModuleDefinitions2.openUrlFunction, "openUrl")
        exposed(ModuleDefinitions2.sendOperativeEventFunction, "sendOperativeEvent")
        exposed(ModuleDefinitions2.writeStorageFunction, "writeStorage")
    }

    /**
     * One shared instance that holds no fields; each invoke registers the same definitions into
     * the module it is given.
     */
    companion object {
        @JvmField
        val instance = SdkModuleDefinition()
    }
}
