package app.di

import G0h.qYXX
import G0h.qsCA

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

// Singleton factories; each resolves its dependencies from the scope, by type and optional named qualifier.

internal val sdkPropertiesManagerFactory: (cTW.jitO, BwS.jitO) -> AndroidSDKPropertiesManager = { _, _ -> AndroidSDKPropertiesManager() }

/**
 * Takes nothing from the scope and ignores both arguments. Every factory in this file ignores the
 * second argument.
 */
internal val storageManagerFactory: (cTW.jitO, BwS.jitO) -> AndroidStorageManager = { _, _ -> AndroidStorageManager() }

/**
 * This file asks for ByteStringDataSource twice: keyed "iap_transaction.pb" here and
 * "gateway_cache.pb" in the bold experiment handler. The qualifier string alone picks which one a
 * consumer gets. The transaction scope is likewise chosen by qualifier, not by type alone.
 */
internal val transactionEventManagerFactory: (cTW.jitO, BwS.jitO) -> TransactionEventManager = { scope, _ ->
    TransactionEventManager(
        transactionScope = scope.NW6kE(null, qsCA::class, nYa.hXhT("transaction_scope")),
        storeMonitor = scope.NW6kE(null, StoreMonitor::class, null),
        getTransactionData = scope.NW6kE(null, GetTransactionData::class, null),
        getTransactionRequest = scope.NW6kE(null, GetTransactionRequest::class, null),
        transactionEventRepository = scope.NW6kE(null, TransactionEventRepository::class, null),
        transactionFileDataSource = scope.NW6kE(null, ByteStringDataSource::class, nYa.hXhT("iap_transaction.pb"))
    )
}

internal val adRepositoryFactory: (cTW.jitO, BwS.jitO) -> AndroidAdRepository = { _, _ -> AndroidAdRepository() }

/**
 * Local and remote sources share the type CacheDataSource, so only the "local" and "remote"
 * qualifiers tell them apart. Swapping the two strings still compiles, but it crosses the sources.
 */
internal val cacheRepositoryFactory: (cTW.jitO, BwS.jitO) -> AndroidCacheRepository = { scope, _ ->
    AndroidCacheRepository(
        ioDispatcher = scope.NW6kE(null, qYXX::class, nYa.hXhT("io_dispatcher")),
        localDataSource = scope.NW6kE(null, CacheDataSource::class, nYa.hXhT("local")),
        remoteDataSource = scope.NW6kE(null, CacheDataSource::class, nYa.hXhT("remote")),
        context = scope.NW6kE(null, Context::class, null)
    )
}

internal val campaignRepositoryFactory: (cTW.jitO, BwS.jitO) -> AndroidCampaignRepository = { scope, _ ->
    AndroidCampaignRepository(
        getSharedDataTimestamps = scope.NW6kE(null, GetSharedDataTimestamps::class, null)
    )
}

internal val developerConsentRepositoryFactory: (cTW.jitO, BwS.jitO) -> AndroidDeveloperConsentRepository = { scope, _ ->
    AndroidDeveloperConsentRepository(
        dataSource = scope.NW6kE(null, DeveloperConsentDataSource::class, null)
    )
}

/**
 * Static, dynamic and privacy device info come from three separate data source types, each
 * unqualified.
 */
internal val deviceInfoRepositoryFactory: (cTW.jitO, BwS.jitO) -> AndroidDeviceInfoRepository = { scope, _ ->
    AndroidDeviceInfoRepository(
        staticDeviceInfoDataSource = scope.NW6kE(null, StaticDeviceInfoDataSource::class, null),
        dynamicDeviceInfoDataSource = scope.NW6kE(null, DynamicDeviceInfoDataSource::class, null),
        privacyDeviceInfoDataSource = scope.NW6kE(null, PrivacyDeviceInfoDataSource::class, null)
    )
}

internal val diagnosticEventRepositoryFactory: (cTW.jitO, BwS.jitO) -> AndroidDiagnosticEventRepository = { _, _ -> AndroidDiagnosticEventRepository() }

internal val legacyUserConsentRepositoryFactory: (cTW.jitO, BwS.jitO) -> AndroidLegacyUserConsentRepository = { scope, _ ->
    AndroidLegacyUserConsentRepository(
        dataSource = scope.NW6kE(null, LegacyUserConsentDataSource::class, null)
    )
}

internal val mediationRepositoryFactory: (cTW.jitO, BwS.jitO) -> AndroidMediationRepository = { scope, _ ->
    AndroidMediationRepository(
        mediationDataSource = scope.NW6kE(null, MediationDataSource::class, null)
    )
}

/**
 * Takes the "main_dispatcher" qualifier, while the cache repository, experiment handler and ad
 * viewer request take "io_dispatcher". All of them ask for the type qYXX, so a mistyped string
 * names a different key rather than a different type.
 */
internal val openMeasurementRepositoryFactory: (cTW.jitO, BwS.jitO) -> AndroidOpenMeasurementRepository = { scope, _ ->
    AndroidOpenMeasurementRepository(
        mainDispatcher = scope.NW6kE(null, qYXX::class, nYa.hXhT("main_dispatcher")),
        omidManager = scope.NW6kE(null, OmidManager::class, null)
    )
}

/**
 * Built with no dependencies, although the transaction event manager above requests
 * TransactionEventRepository from the scope.
 */
internal val transactionEventRepositoryFactory: (cTW.jitO, BwS.jitO) -> AndroidTransactionEventRepository = { _, _ -> AndroidTransactionEventRepository() }

internal val operativeEventRepositoryFactory: (cTW.jitO, BwS.jitO) -> OperativeEventRepository = { _, _ -> OperativeEventRepository() }

/**
 * Reads through the "gateway_cache.pb" source, which differs from the transaction file source
 * above only by its qualifier.
 */
internal val boldExperimentHandlerFactory: (cTW.jitO, BwS.jitO) -> AndroidBoldExperimentHandler = { scope, _ ->
    AndroidBoldExperimentHandler(
        dataSource = scope.NW6kE(null, ByteStringDataSource::class, nYa.hXhT("gateway_cache.pb")),
        ioDispatcher = scope.NW6kE(null, qYXX::class, nYa.hXhT("io_dispatcher"))
    )
}

/**
 * Uses the same "io_dispatcher" key as the cache repository and the experiment handler.
 */
internal val executeAdViewerRequestFactory: (cTW.jitO, BwS.jitO) -> AndroidExecuteAdViewerRequest = { scope, _ ->
    AndroidExecuteAdViewerRequest(
        ioDispatcher = scope.NW6kE(null, qYXX::class, nYa.hXhT("io_dispatcher")),
        httpClient = scope.NW6kE(null, HttpClient::class, null)
    )
}

internal val generateByteStringIdFactory: (cTW.jitO, BwS.jitO) -> AndroidGenerateByteStringId = { _, _ -> AndroidGenerateByteStringId() }

/**
 * Needs a Context from the scope. The cache repository is the only other factory here that asks
 * for one.
 */
internal val handleOpenUrlFactory: (cTW.jitO, BwS.jitO) -> AndroidHandleOpenUrl = { scope, _ ->
    AndroidHandleOpenUrl(
        context = scope.NW6kE(null, Context::class, null)
    )
}

/**
 * This is the only factory here that asks for "default_dispatcher". Its request policy is looked
 * up under the "ad_req" qualifier, not with a null one.
 */
internal val refreshFactory: (cTW.jitO, BwS.jitO) -> AndroidRefresh = { scope, _ ->
    AndroidRefresh(
        dispatcher = scope.NW6kE(null, qYXX::class, nYa.hXhT("default_dispatcher")),
        getAdDataRefreshRequest = scope.NW6kE(null, GetAdDataRefreshRequest::class, null),
        getRequestPolicy = scope.NW6kE(null, GetRequestPolicy::class, nYa.hXhT("ad_req")),
        gatewayClient = scope.NW6kE(null, GatewayClient::class, null)
    )
}

/**
 * Show, cache file, clear cache, is-file-cache and WebView error diagnostics all take
 * SendDiagnosticEvent. This factory itself takes only the diagnostic event repository and the
 * request builder.
 */
internal val sendDiagnosticEventFactory: (cTW.jitO, BwS.jitO) -> AndroidSendDiagnosticEvent = { scope, _ ->
    AndroidSendDiagnosticEvent(
        diagnosticEventRepository = scope.NW6kE(null, DiagnosticEventRepository::class, null),
        getDiagnosticEventRequest = scope.NW6kE(null, GetDiagnosticEventRequest::class, null)
    )
}

internal val sendWebViewClientErrorDiagnosticsFactory: (cTW.jitO, BwS.jitO) -> AndroidSendWebViewClientErrorDiagnostics = { scope, _ ->
    AndroidSendWebViewClientErrorDiagnostics(
        sendDiagnosticEvent = scope.NW6kE(null, SendDiagnosticEvent::class, null)
    )
}

/**
 * Dependencies are requested by interface type (AdRepository, SendDiagnosticEvent), not by the
 * Android classes built in this file. What arrives is whatever the scope holds under that type.
 */
internal val showFactory: (cTW.jitO, BwS.jitO) -> AndroidShow = { scope, _ ->
    AndroidShow(
        adRepository = scope.NW6kE(null, AdRepository::class, null),
        gameServerIdReader = scope.NW6kE(null, GameServerIdReader::class, null),
        sendDiagnosticEvent = scope.NW6kE(null, SendDiagnosticEvent::class, null)
    )
}

/**
 * Shares CacheRepository and SendDiagnosticEvent with the clear-cache and is-file-cache factories.
 */
internal val commonCacheFileFactory: (cTW.jitO, BwS.jitO) -> CommonCacheFile = { scope, _ ->
    CommonCacheFile(
        cacheRepository = scope.NW6kE(null, CacheRepository::class, null),
        sendDiagnosticEvent = scope.NW6kE(null, SendDiagnosticEvent::class, null)
    )
}

internal val commonClearCacheFactory: (cTW.jitO, BwS.jitO) -> CommonClearCache = { scope, _ ->
    CommonClearCache(
        cacheRepository = scope.NW6kE(null, CacheRepository::class, null),
        sendDiagnosticEvent = scope.NW6kE(null, SendDiagnosticEvent::class, null)
    )
}

internal val commonGetAdObjectFactory: (cTW.jitO, BwS.jitO) -> CommonGetAdObject = { scope, _ ->
    CommonGetAdObject(
        adRepository = scope.NW6kE(null, AdRepository::class, null)
    )
}

/**
 * This is the widest dependency set in this file, with six lookups, each made with a null
 * qualifier.
 */
internal val commonGetHeaderBiddingTokenFactory: (cTW.jitO, BwS.jitO) -> CommonGetHeaderBiddingToken = { scope, _ ->
    CommonGetHeaderBiddingToken(
        getByteStringId = scope.NW6kE(null, GetByteStringId::class, null),
        getClientInfo = scope.NW6kE(null, GetClientInfo::class, null),
        getSharedDataTimestamps = scope.NW6kE(null, GetSharedDataTimestamps::class, null),
        deviceInfoRepository = scope.NW6kE(null, DeviceInfoRepository::class, null),
        sessionRepository = scope.NW6kE(null, SessionRepository::class, null),
        campaignRepository = scope.NW6kE(null, CampaignRepository::class, null)
    )
}

/**
 * Pairs with the set-state factory below; both take SessionRepository from the scope.
 */
internal val commonGetInitializationStateFactory: (cTW.jitO, BwS.jitO) -> CommonGetInitializationState = { scope, _ ->
    CommonGetInitializationState(
        sessionRepository = scope.NW6kE(null, SessionRepository::class, null)
    )
}

internal val commonGetIsFileCacheFactory: (cTW.jitO, BwS.jitO) -> CommonGetIsFileCache = { scope, _ ->
    CommonGetIsFileCache(
        cacheRepository = scope.NW6kE(null, CacheRepository::class, null),
        sendDiagnosticEvent = scope.NW6kE(null, SendDiagnosticEvent::class, null)
    )
}

/**
 * Reads the same SessionRepository type as the get-state factory above.
 */
internal val commonSetInitializationStateFactory: (cTW.jitO, BwS.jitO) -> CommonSetInitializationState = { scope, _ ->
    CommonSetInitializationState(
        sessionRepository = scope.NW6kE(null, SessionRepository::class, null)
    )
}

/**
 * Its only input is SessionRepository.
 */
internal val getAdRequestPolicyFactory: (cTW.jitO, BwS.jitO) -> GetAdRequestPolicy = { scope, _ ->
    GetAdRequestPolicy(
        sessionRepository = scope.NW6kE(null, SessionRepository::class, null)
    )
}
