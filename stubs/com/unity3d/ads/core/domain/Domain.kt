// Stand-ins for Unity Ads' internal use cases (com.unity3d.ads.core.domain; unity-ads is not served
// here): the types and constructors that the SDK's dependency wiring (app/di) builds and looks up.
// They keep nothing and do no ad work.
package com.unity3d.ads.core.domain

import android.content.Context
import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.CoroutineDispatcher

/**
 * No type here declares an invoke operator or any other member, so the wiring can build these and
 * pass them on but can never call one; Unity Ads' use cases are invoked as functions.
 */
interface AwaitInitialization
interface CacheFile
interface ExecuteAdViewerRequest
interface GetAdDataRefreshRequest
interface GetAdPlayerConfigRequest
interface GetAdRequest
interface GetByteStringId
interface GetClientInfo
interface GetHeaderBiddingToken
interface GetInitializationState
interface GetIsFileCache
interface GetOpenGLRendererInfo
interface GetRequestPolicy
interface GetSharedDataTimestamps
interface GetUniversalRequestForPayLoad
interface HandleGatewayAdResponse
interface HandleOpenUrl
interface Load
interface Refresh
interface SendDiagnosticEvent
interface SendWebViewClientErrorDiagnostics

class GetLatestWebViewConfiguration
class GetUniversalRequestSharedData
class GetWebViewBridgeUseCase
class SendPrivacyUpdateRequest

class AndroidBoldExperimentHandler(dataSource: ByteStringDataSource, ioDispatcher: CoroutineDispatcher)
class AndroidExecuteAdViewerRequest(ioDispatcher: CoroutineDispatcher, httpClient: HttpClient) : ExecuteAdViewerRequest
class AndroidGenerateByteStringId : GetByteStringId
class AndroidHandleOpenUrl(context: Context) : HandleOpenUrl
class AndroidRefresh(
    dispatcher: CoroutineDispatcher,
    getAdDataRefreshRequest: GetAdDataRefreshRequest,
    getRequestPolicy: GetRequestPolicy,
    gatewayClient: GatewayClient
) : Refresh
class AndroidSendDiagnosticEvent(
    diagnosticEventRepository: DiagnosticEventRepository,
    getDiagnosticEventRequest: GetDiagnosticEventRequest
) : SendDiagnosticEvent
class AndroidSendWebViewClientErrorDiagnostics(sendDiagnosticEvent: SendDiagnosticEvent) : SendWebViewClientErrorDiagnostics
class AndroidShow(adRepository: AdRepository, gameServerIdReader: GameServerIdReader, sendDiagnosticEvent: SendDiagnosticEvent)
class CommonCacheFile(cacheRepository: CacheRepository, sendDiagnosticEvent: SendDiagnosticEvent) : CacheFile
class CommonClearCache(cacheRepository: CacheRepository, sendDiagnosticEvent: SendDiagnosticEvent)
class CommonGetAdObject(adRepository: AdRepository)
class CommonGetHeaderBiddingToken(
    getByteStringId: GetByteStringId,
    getClientInfo: GetClientInfo,
    getSharedDataTimestamps: GetSharedDataTimestamps,
    deviceInfoRepository: DeviceInfoRepository,
    sessionRepository: SessionRepository,
    campaignRepository: CampaignRepository
) : GetHeaderBiddingToken
class CommonGetInitializationState(sessionRepository: SessionRepository) : GetInitializationState
class CommonGetIsFileCache(cacheRepository: CacheRepository, sendDiagnosticEvent: SendDiagnosticEvent) : GetIsFileCache
class CommonSetInitializationState(sessionRepository: SessionRepository)
class GetAdRequestPolicy(sessionRepository: SessionRepository) : GetRequestPolicy

class AndroidGetWebViewContainerUseCase(
    context: Context,
    webViewClient: AndroidWebViewClient,
    sendWebViewClientErrorDiagnostics: SendWebViewClientErrorDiagnostics,
    mainDispatcher: CoroutineDispatcher,
    defaultDispatcher: CoroutineDispatcher
)
class AndroidLoad(
    defaultDispatcher: CoroutineDispatcher,
    getAdRequest: GetAdRequest,
    getAdPlayerConfigRequest: GetAdPlayerConfigRequest,
    getRequestPolicy: GetRequestPolicy,
    handleGatewayAdResponse: HandleGatewayAdResponse,
    sessionRepository: SessionRepository,
    gatewayClient: GatewayClient,
    adRepository: AdRepository
) : Load
class CommonAwaitInitialization(sessionRepository: SessionRepository) : AwaitInitialization
class CommonInitAwaitingGetHeaderBiddingToken(
    getHeaderBiddingToken: GetHeaderBiddingToken,
    sendDiagnosticEvent: SendDiagnosticEvent,
    getInitializationState: GetInitializationState,
    awaitInitialization: AwaitInitialization
)
class HandleGatewayAndroidAdResponse(
    adRepository: AdRepository,
    getWebViewContainerUseCase: AndroidGetWebViewContainerUseCase,
    getWebViewBridge: GetWebViewBridgeUseCase,
    defaultDispatcher: CoroutineDispatcher,
    deviceInfoRepository: DeviceInfoRepository,
    handleInvocationsFromAdViewer: HandleInvocationsFromAdViewer,
    sessionRepository: SessionRepository,
    campaignRepository: CampaignRepository,
    executeAdViewerRequest: ExecuteAdViewerRequest,
    sendDiagnosticEvent: SendDiagnosticEvent,
    getOperativeEventApi: GetOperativeEventApi,
    getLatestWebViewConfiguration: GetLatestWebViewConfiguration,
    adPlayerScope: AdPlayerScope,
    openMeasurementRepository: OpenMeasurementRepository
) : HandleGatewayAdResponse
class HandleInvocationsFromAdViewer
class LegacyLoadUseCase(
    mainDispatcher: CoroutineDispatcher,
    load: Load,
    sendDiagnosticEvent: SendDiagnosticEvent,
    getInitializationState: GetInitializationState,
    awaitInitialization: AwaitInitialization,
    sessionRepository: SessionRepository,
    adRepository: AdRepository
)

class GetAndroidAdDataRefreshRequest(
    getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    sessionRepository: SessionRepository,
    deviceInfoRepository: DeviceInfoRepository,
    campaignRepository: CampaignRepository
) : GetAdDataRefreshRequest
class GetAndroidAdPlayerConfigRequest(getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad) : GetAdPlayerConfigRequest
class GetAndroidAdPlayerContext(deviceInfoRepository: DeviceInfoRepository, sessionRepository: SessionRepository)
class GetAndroidAdRequest(
    getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    sessionRepository: SessionRepository,
    deviceInfoRepository: DeviceInfoRepository,
    campaignRepository: CampaignRepository,
    webviewConfigurationDataSource: WebviewConfigurationDataSource
) : GetAdRequest
class GetAndroidClientInfo(sessionRepository: SessionRepository, mediationRepository: MediationRepository) : GetClientInfo
class GetAndroidInitializationCompletedRequest(
    getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    deviceInfoRepository: DeviceInfoRepository
)
class GetAndroidInitializationRequest(
    getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    getClientInfo: GetClientInfo,
    sessionRepository: SessionRepository,
    deviceInfoRepository: DeviceInfoRepository,
    legacyUserConsentRepository: LegacyUserConsentRepository
)
class GetAndroidLimitedSessionToken(
    deviceInfoRepository: DeviceInfoRepository,
    sessionRepository: SessionRepository,
    mediationRepository: MediationRepository
)
class GetAndroidOpenGLRendererInfo(sessionRepository: SessionRepository) : GetOpenGLRendererInfo
class GetAndroidSharedDataTimestamps : GetSharedDataTimestamps
class GetAndroidUniversalRequestForPayLoad(getUniversalRequestSharedData: GetUniversalRequestSharedData) : GetUniversalRequestForPayLoad
