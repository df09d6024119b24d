/*
 * Defines one factory value per SDK component. Each value is a lambda that, when called with a
 * Koin Scope, builds a fresh instance and takes its constructor arguments from that scope through
 * get(type, qualifier). Every factory here ignores the ParametersHolder, so no caller-supplied
 * arguments reach any constructor. No lookup runs when these values are initialised. Lookups
 * happen only when a factory is called, so a missing or mis-qualified binding shows up then as a
 * Koin resolution error. Many factories request interface types such as AdRepository,
 * CacheRepository or SendDiagnosticEvent, while the factories here return concrete classes, so
 * what a lookup yields depends on how each factory is registered.
 */
package app.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import android.content.Context

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager
import com.unity3d.ads.core.data.manager.AndroidStorageManager
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.AndroidAdRepository
import com.unity3d.ads.core.data.repository.AndroidCacheRepository
import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.CommonClearCache
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonGetInitializationState
import com.unity3d.ads.core.domain.CommonGetIsFileCache
import com.unity3d.ads.core.domain.CommonSetInitializationState
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAdRequestPolicy
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.store.StoreMonitor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Singleton factories; each resolves its dependencies from the scope, by type and optional named qualifier.

internal val sdkPropertiesManagerFactory: (Scope, ParametersHolder) -> AndroidSDKPropertiesManager = { _, _ -> AndroidSDKPropertiesManager() }

/**
 * Takes nothing from the scope and returns a new AndroidStorageManager on every call, so any
 * sharing has to come from how the factory is registered.
 */
internal val storageManagerFactory: (Scope, ParametersHolder) -> AndroidStorageManager = { _, _ -> AndroidStorageManager() }

/**
 * Two lookups here depend on string qualifiers. "transaction_scope" picks the CoroutineScope, and
 * "iap_transaction.pb" picks a ByteStringDataSource. The bold experiment handler below asks for
 * the same type under "gateway_cache.pb", so only the string separates the two stores. Swapping
 * the strings would hand each consumer the other store without any compile error. Kotlin evaluates
 * arguments in the order written, so a failing StoreMonitor lookup stops the remaining lookups.
 */
internal val transactionEventManagerFactory: (Scope, ParametersHolder) -> TransactionEventManager = { scope, _ ->
    TransactionEventManager(
        transactionScope = scope.get(CoroutineScope::class, named("transaction_scope")),
        storeMonitor = scope.get(StoreMonitor::class, null),
        getTransactionData = scope.get(GetTransactionData::class, null),
        getTransactionRequest = scope.get(GetTransactionRequest::class, null),
        transactionEventRepository = scope.get(TransactionEventRepository::class, null),
        transactionFileDataSource = scope.get(ByteStringDataSource::class, named("iap_transaction.pb"))
    )
}

/**
 * No-argument construction. Show and get-ad-object look this up as AdRepository, so they share one
 * repository only if it is registered as a single instance under that type.
 */
internal val adRepositoryFactory: (Scope, ParametersHolder) -> AndroidAdRepository = { _, _ -> AndroidAdRepository() }

/**
 * "local" and "remote" are two bindings of the same CacheDataSource type. Exchanging the strings
 * would swap their roles and still compile. Context is taken with a null qualifier, so whatever
 * unqualified Context the scope holds is used.
 */
internal val cacheRepositoryFactory: (Scope, ParametersHolder) -> AndroidCacheRepository = { scope, _ ->
    AndroidCacheRepository(
        ioDispatcher = scope.get(CoroutineDispatcher::class, named("io_dispatcher")),
        localDataSource = scope.get(CacheDataSource::class, named("local")),
        remoteDataSource = scope.get(CacheDataSource::class, named("remote")),
        context = scope.get(Context::class, null)
    )
}

/**
 * Uses GetSharedDataTimestamps, which the header bidding token factory also requests directly
 * alongside the CampaignRepository.
 */
internal val campaignRepositoryFactory: (Scope, ParametersHolder) -> AndroidCampaignRepository = { scope, _ ->
    AndroidCampaignRepository(
        getSharedDataTimestamps = scope.get(GetSharedDataTimestamps::class, null)
    )
}

/**
 * A single unqualified lookup. The repository sees whatever DeveloperConsentDataSource binding the
 * scope provides.
 */
internal val developerConsentRepositoryFactory: (Scope, ParametersHolder) -> AndroidDeveloperConsentRepository = { scope, _ ->
    AndroidDeveloperConsentRepository(
        dataSource = scope.get(DeveloperConsentDataSource::class, null)
    )
}

/**
 * Combines three separate device-info sources, each resolved by type alone. A second unqualified
 * binding of any of these types could not be told apart here.
 */
internal val deviceInfoRepositoryFactory: (Scope, ParametersHolder) -> AndroidDeviceInfoRepository = { scope, _ ->
    AndroidDeviceInfoRepository(
        staticDeviceInfoDataSource = scope.get(StaticDeviceInfoDataSource::class, null),
        dynamicDeviceInfoDataSource = scope.get(DynamicDeviceInfoDataSource::class, null),
        privacyDeviceInfoDataSource = scope.get(PrivacyDeviceInfoDataSource::class, null)
    )
}

/**
 * Built without arguments. The send-diagnostic-event factory requests it back as
 * DiagnosticEventRepository.
 */
internal val diagnosticEventRepositoryFactory: (Scope, ParametersHolder) -> AndroidDiagnosticEventRepository = { _, _ -> AndroidDiagnosticEventRepository() }

/**
 * Resolves LegacyUserConsentDataSource without a qualifier, the same pattern as the developer
 * consent factory above.
 */
internal val legacyUserConsentRepositoryFactory: (Scope, ParametersHolder) -> AndroidLegacyUserConsentRepository = { scope, _ ->
    AndroidLegacyUserConsentRepository(
        dataSource = scope.get(LegacyUserConsentDataSource::class, null)
    )
}

/**
 * Only the mediation data source is injected. No dispatcher is requested, unlike the cache and
 * open measurement repositories.
 */
internal val mediationRepositoryFactory: (Scope, ParametersHolder) -> AndroidMediationRepository = { scope, _ ->
    AndroidMediationRepository(
        mediationDataSource = scope.get(MediationDataSource::class, null)
    )
}

/**
 * Takes the "main_dispatcher" qualifier, while the cache repository, experiment handler and ad
 * viewer request take "io_dispatcher". All of them ask for the type CoroutineDispatcher, so a
 * mistyped string names a different key rather than a different type.
 */
internal val openMeasurementRepositoryFactory: (Scope, ParametersHolder) -> AndroidOpenMeasurementRepository = { scope, _ ->
    AndroidOpenMeasurementRepository(
        mainDispatcher = scope.get(CoroutineDispatcher::class, named("main_dispatcher")),
        omidManager = scope.get(OmidManager::class, null)
    )
}

/**
 * Built without arguments. The transaction event manager factory requests it back as
 * TransactionEventRepository.
 */
internal val transactionEventRepositoryFactory: (Scope, ParametersHolder) -> AndroidTransactionEventRepository = { _, _ -> AndroidTransactionEventRepository() }

/**
 * Declares OperativeEventRepository itself as the result type, not an Android-prefixed class, and
 * takes no dependencies.
 */
internal val operativeEventRepositoryFactory: (Scope, ParametersHolder) -> OperativeEventRepository = { _, _ -> OperativeEventRepository() }

/**
 * Reads from the "gateway_cache.pb" byte-string source, not the "iap_transaction.pb" one, and runs
 * on the "io_dispatcher" binding.
 */
internal val boldExperimentHandlerFactory: (Scope, ParametersHolder) -> AndroidBoldExperimentHandler = { scope, _ ->
    AndroidBoldExperimentHandler(
        dataSource = scope.get(ByteStringDataSource::class, named("gateway_cache.pb")),
        ioDispatcher = scope.get(CoroutineDispatcher::class, named("io_dispatcher"))
    )
}

/**
 * Pairs the "io_dispatcher" binding with an unqualified HttpClient. The dispatcher string must
 * match the key used by the cache repository and experiment handler to get the same dispatcher.
 */
internal val executeAdViewerRequestFactory: (Scope, ParametersHolder) -> AndroidExecuteAdViewerRequest = { scope, _ ->
    AndroidExecuteAdViewerRequest(
        ioDispatcher = scope.get(CoroutineDispatcher::class, named("io_dispatcher")),
        httpClient = scope.get(HttpClient::class, null)
    )
}

/**
 * Takes nothing from the scope. Each call yields a new AndroidGenerateByteStringId.
 */
internal val generateByteStringIdFactory: (Scope, ParametersHolder) -> AndroidGenerateByteStringId = { _, _ -> AndroidGenerateByteStringId() }

/**
 * Needs only the unqualified Context, the same lookup the cache repository factory uses.
 */
internal val handleOpenUrlFactory: (Scope, ParametersHolder) -> AndroidHandleOpenUrl = { scope, _ ->
    AndroidHandleOpenUrl(
        context = scope.get(Context::class, null)
    )
}

/**
 * Uses "default_dispatcher", a third CoroutineDispatcher key besides "io_dispatcher" and
 * "main_dispatcher". GetRequestPolicy is looked up under "ad_req", so an unqualified
 * GetRequestPolicy binding would not satisfy this factory.
 */
internal val refreshFactory: (Scope, ParametersHolder) -> AndroidRefresh = { scope, _ ->
    AndroidRefresh(
        dispatcher = scope.get(CoroutineDispatcher::class, named("default_dispatcher")),
        getAdDataRefreshRequest = scope.get(GetAdDataRefreshRequest::class, null),
        getRequestPolicy = scope.get(GetRequestPolicy::class, named("ad_req")),
        gatewayClient = scope.get(GatewayClient::class, null)
    )
}

/**
 * Resolving this also resolves DiagnosticEventRepository and GetDiagnosticEventRequest. Every
 * factory below that needs SendDiagnosticEvent therefore pulls in this chain.
 */
internal val sendDiagnosticEventFactory: (Scope, ParametersHolder) -> AndroidSendDiagnosticEvent = { scope, _ ->
    AndroidSendDiagnosticEvent(
        diagnosticEventRepository = scope.get(DiagnosticEventRepository::class, null),
        getDiagnosticEventRequest = scope.get(GetDiagnosticEventRequest::class, null)
    )
}

/**
 * Its only dependency is SendDiagnosticEvent, so all of its work goes through the diagnostic event
 * chain above.
 */
internal val sendWebViewClientErrorDiagnosticsFactory: (Scope, ParametersHolder) -> AndroidSendWebViewClientErrorDiagnostics = { scope, _ ->
    AndroidSendWebViewClientErrorDiagnostics(
        sendDiagnosticEvent = scope.get(SendDiagnosticEvent::class, null)
    )
}

/**
 * Mixes the ad repository, the game server id reader and diagnostic sending. All three are
 * resolved by type with no qualifier.
 */
internal val showFactory: (Scope, ParametersHolder) -> AndroidShow = { scope, _ ->
    AndroidShow(
        adRepository = scope.get(AdRepository::class, null),
        gameServerIdReader = scope.get(GameServerIdReader::class, null),
        sendDiagnosticEvent = scope.get(SendDiagnosticEvent::class, null)
    )
}

/**
 * Shares the exact dependency pair of CacheRepository and SendDiagnosticEvent with the clear-cache
 * and is-file-cache factories.
 */
internal val commonCacheFileFactory: (Scope, ParametersHolder) -> CommonCacheFile = { scope, _ ->
    CommonCacheFile(
        cacheRepository = scope.get(CacheRepository::class, null),
        sendDiagnosticEvent = scope.get(SendDiagnosticEvent::class, null)
    )
}

/**
 * Same two dependencies as the cache-file factory. Both act on whatever CacheRepository instance
 * the scope returns.
 */
internal val commonClearCacheFactory: (Scope, ParametersHolder) -> CommonClearCache = { scope, _ ->
    CommonClearCache(
        cacheRepository = scope.get(CacheRepository::class, null),
        sendDiagnosticEvent = scope.get(SendDiagnosticEvent::class, null)
    )
}

/**
 * Reads ads through the AdRepository binding. It sees what show stores only if both resolve to one
 * shared instance.
 */
internal val commonGetAdObjectFactory: (Scope, ParametersHolder) -> CommonGetAdObject = { scope, _ ->
    CommonGetAdObject(
        adRepository = scope.get(AdRepository::class, null)
    )
}

/**
 * Has the widest dependency list here, with six unqualified lookups. GetSharedDataTimestamps is
 * requested both directly and, through CampaignRepository, by the campaign repository factory.
 */
internal val commonGetHeaderBiddingTokenFactory: (Scope, ParametersHolder) -> CommonGetHeaderBiddingToken = { scope, _ ->
    CommonGetHeaderBiddingToken(
        getByteStringId = scope.get(GetByteStringId::class, null),
        getClientInfo = scope.get(GetClientInfo::class, null),
        getSharedDataTimestamps = scope.get(GetSharedDataTimestamps::class, null),
        deviceInfoRepository = scope.get(DeviceInfoRepository::class, null),
        sessionRepository = scope.get(SessionRepository::class, null),
        campaignRepository = scope.get(CampaignRepository::class, null)
    )
}

/**
 * Reads initialization state from SessionRepository. It agrees with the set-state use case below
 * only if both get the same session instance.
 */
internal val commonGetInitializationStateFactory: (Scope, ParametersHolder) -> CommonGetInitializationState = { scope, _ ->
    CommonGetInitializationState(
        sessionRepository = scope.get(SessionRepository::class, null)
    )
}

/**
 * Another consumer of the CacheRepository and SendDiagnosticEvent pair, built the same way as the
 * other two cache use cases.
 */
internal val commonGetIsFileCacheFactory: (Scope, ParametersHolder) -> CommonGetIsFileCache = { scope, _ ->
    CommonGetIsFileCache(
        cacheRepository = scope.get(CacheRepository::class, null),
        sendDiagnosticEvent = scope.get(SendDiagnosticEvent::class, null)
    )
}

/**
 * Writes through the same SessionRepository type that the get-state and ad request policy
 * factories read.
 */
internal val commonSetInitializationStateFactory: (Scope, ParametersHolder) -> CommonSetInitializationState = { scope, _ ->
    CommonSetInitializationState(
        sessionRepository = scope.get(SessionRepository::class, null)
    )
}

/**
 * Built only from SessionRepository, resolved by type with no qualifier.
 */
internal val getAdRequestPolicyFactory: (Scope, ParametersHolder) -> GetAdRequestPolicy = { scope, _ ->
    GetAdRequestPolicy(
        sessionRepository = scope.get(SessionRepository::class, null)
    )
}
