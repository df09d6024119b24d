/*
 * Builds dependency-injection objects for Koin. Each instance carries an integer id, and invoking
 * it with a Scope and ParametersHolder runs the branch for that id. Every constructor argument is
 * resolved from the scope by type and, where given, by a named qualifier. Ids 0 to 9 are built
 * directly in invoke, and every other id is handed to exposedFunction, which covers 10 to 28 and
 * sends anything else to the banner impression counter. The companion holds one prebuilt instance
 * per id, so the field for an id and the branch that serves it have to stay in step.
 */
package app.di

import kotlinx.coroutines.CoroutineDispatcher

import android.content.Context

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.adplayer.provideGetAdCacheAssetLoader
import com.unity3d.ads.adplayer.provideGetWebViewCacheAssetLoader
import com.unity3d.ads.core.data.model.AdData
import com.unity3d.ads.core.data.model.AdDataRefreshToken
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.ImpressionConfig
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonAwaitInitialization
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.HandleGatewayAndroidAdResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.exposure.readStorage
import com.unity3d.ads.core.domain.exposure.deleteStorage
import com.unity3d.ads.core.domain.exposure.clearStorage
import com.unity3d.ads.core.domain.exposure.getKeysStorage
import com.unity3d.ads.core.domain.exposure.getStorage
import com.unity3d.ads.core.domain.exposure.setStorage
import com.unity3d.ads.core.domain.exposure.getPrivacyFsm
import com.unity3d.ads.core.domain.exposure.setPrivacyFsm
import com.unity3d.ads.core.domain.exposure.getPrivacy
import com.unity3d.ads.core.domain.exposure.setPrivacy
import com.unity3d.ads.core.domain.exposure.getAdContext
import com.unity3d.ads.core.domain.exposure.getAllowedPii
import com.unity3d.ads.core.domain.exposure.setAllowedPii
import com.unity3d.ads.core.domain.exposure.getSessionToken
import com.unity3d.ads.core.domain.exposure.markCampaignStateShown
import com.unity3d.ads.core.domain.exposure.refreshAdData
import com.unity3d.ads.core.domain.exposure.updateTrackingToken
import com.unity3d.ads.core.domain.exposure.sendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.exposure.sendDiagnosticEvent
import com.unity3d.ads.core.domain.exposure.incrementBannerImpressionCount
import com.unity3d.ads.core.domain.om.IsOMActivated
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Dependency definition lambdas; [id] selects which definition is built.
 */
class AdPlayerDefinitions(@JvmField val id: Int) : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {

    /**
     * Maps ids 10 to 28 to the ExposedFunction built for each. The six storage functions for 10 to
     * 15 take nothing from the scope, while the rest take repositories or use cases from it. The
     * else branch is reached for 29 and also for any id invoke did not handle, including negative
     * ids or ids above 29. A new id therefore needs its own branch here, or it quietly yields
     * incrementBannerImpressionCount.
     */
    fun exposedFunction(scope: Scope, params: ParametersHolder): ExposedFunction {
        return when (id) {
            10 -> readStorage()
            11 -> deleteStorage()
            12 -> clearStorage()
            13 -> getKeysStorage()
            14 -> getStorage()
            15 -> setStorage()
            // Ids 16 to 19 and 23 all resolve SessionRepository with no qualifier, so the privacy,
            // privacy FSM and session token functions all work against whatever the scope returns
            // for that type.
            16 -> getPrivacyFsm(scope.get<SessionRepository>(SessionRepository::class, null))
            17 -> setPrivacyFsm(scope.get<SessionRepository>(SessionRepository::class, null))
            18 -> getPrivacy(scope.get<SessionRepository>(SessionRepository::class, null))
            19 -> setPrivacy(scope.get<SessionRepository>(SessionRepository::class, null))
            // Builds the ad context function from six scope lookups. AdData, ImpressionConfig,
            // AdDataRefreshToken and AdObject must all be resolvable from the scope passed in,
            // otherwise Koin throws on the lookup and the function is never built.
            20 -> getAdContext(
                scope.get<GetAndroidAdPlayerContext>(GetAndroidAdPlayerContext::class, null),
                scope.get<AdData>(AdData::class, null),
                scope.get<ImpressionConfig>(ImpressionConfig::class, null),
                scope.get<AdDataRefreshToken>(AdDataRefreshToken::class, null),
                scope.get<IsOMActivated>(IsOMActivated::class, null),
                scope.get<AdObject>(AdObject::class, null)
            )
            // Both PII functions take DeviceInfoRepository rather than the SessionRepository used
            // by the privacy functions above.
            21 -> getAllowedPii(scope.get<DeviceInfoRepository>(DeviceInfoRepository::class, null))
            22 -> setAllowedPii(scope.get<DeviceInfoRepository>(DeviceInfoRepository::class, null))
            23 -> getSessionToken(scope.get<SessionRepository>(SessionRepository::class, null))
            // Ids 24 to 26 and 28 act on the AdObject resolved from the scope; 24, 25 and 28 pair
            // it with the repository or use case passed alongside it.
            24 -> markCampaignStateShown(
                scope.get<CampaignRepository>(CampaignRepository::class, null),
                scope.get<AdObject>(AdObject::class, null)
            )
            25 -> refreshAdData(
                scope.get<Refresh>(Refresh::class, null),
                scope.get<AdObject>(AdObject::class, null)
            )
            26 -> updateTrackingToken(scope.get<AdObject>(AdObject::class, null))
            // Needs only the SendPrivacyUpdateRequest use case and no AdObject, unlike its
            // neighbours, so it has no ad-specific lookup that could fail.
            27 -> sendPrivacyUpdateRequest(
                scope.get<SendPrivacyUpdateRequest>(SendPrivacyUpdateRequest::class, null)
            )
            28 -> sendDiagnosticEvent(
                scope.get<SendDiagnosticEvent>(SendDiagnosticEvent::class, null),
                scope.get<AdObject>(AdObject::class, null)
            )
            else -> incrementBannerImpressionCount(
                scope.get<SessionRepository>(SessionRepository::class, null)
            )
        }
    }

    /**
     * Called by Koin with the requesting scope and its parameters; the id alone chooses the object
     * returned, and every dependency comes from the scope. The result is typed Any?, so a branch
     * returning the wrong type for the field that carries its id still compiles and fails only
     * where the caller casts it.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any? {
        return when (id) {
            // The last two arguments share the CoroutineDispatcher type and differ only by their
            // "main_dispatcher" and "default_dispatcher" qualifiers. Swapping them would still
            // compile, so keep them in the constructor's order.
            0 -> AndroidGetWebViewContainerUseCase(
                scope.get<Context>(Context::class, null),
                scope.get<AndroidWebViewClient>(AndroidWebViewClient::class, null),
                scope.get<SendWebViewClientErrorDiagnostics>(SendWebViewClientErrorDiagnostics::class, null),
                scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, named("main_dispatcher")),
                scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, named("default_dispatcher"))
            )
            // Runs on the default dispatcher and takes the GetRequestPolicy qualified "ad_req";
            // dropping the qualifier would ask for an unqualified GetRequestPolicy, which is a
            // different definition.
            1 -> AndroidLoad(
                scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, named("default_dispatcher")),
                scope.get<GetAdRequest>(GetAdRequest::class, null),
                scope.get<GetAdPlayerConfigRequest>(GetAdPlayerConfigRequest::class, null),
                scope.get<GetRequestPolicy>(GetRequestPolicy::class, named("ad_req")),
                scope.get<HandleGatewayAdResponse>(HandleGatewayAdResponse::class, null),
                scope.get<SessionRepository>(SessionRepository::class, null),
                scope.get<GatewayClient>(GatewayClient::class, null),
                scope.get<AdRepository>(AdRepository::class, null)
            )
            2 -> CommonAwaitInitialization(
                scope.get<SessionRepository>(SessionRepository::class, null)
            )
            // Combines GetHeaderBiddingToken with GetInitializationState and AwaitInitialization,
            // the same initialization pair that LegacyLoadUseCase in id 6 takes.
            3 -> CommonInitAwaitingGetHeaderBiddingToken(
                scope.get<GetHeaderBiddingToken>(GetHeaderBiddingToken::class, null),
                scope.get<SendDiagnosticEvent>(SendDiagnosticEvent::class, null),
                scope.get<GetInitializationState>(GetInitializationState::class, null),
                scope.get<AwaitInitialization>(AwaitInitialization::class, null)
            )
            // The largest definition, with fourteen lookups. It requests
            // AndroidGetWebViewContainerUseCase and HandleInvocationsFromAdViewer, the types ids 0
            // and 5 construct. When those types are registered through this class, resolving id 4
            // also runs those branches, and an error in either surfaces here.
            4 -> HandleGatewayAndroidAdResponse(
                scope.get<AdRepository>(AdRepository::class, null),
                scope.get<AndroidGetWebViewContainerUseCase>(AndroidGetWebViewContainerUseCase::class, null),
                scope.get<GetWebViewBridgeUseCase>(GetWebViewBridgeUseCase::class, null),
                scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, named("default_dispatcher")),
                scope.get<DeviceInfoRepository>(DeviceInfoRepository::class, null),
                scope.get<HandleInvocationsFromAdViewer>(HandleInvocationsFromAdViewer::class, null),
                scope.get<SessionRepository>(SessionRepository::class, null),
                scope.get<CampaignRepository>(CampaignRepository::class, null),
                scope.get<ExecuteAdViewerRequest>(ExecuteAdViewerRequest::class, null),
                scope.get<SendDiagnosticEvent>(SendDiagnosticEvent::class, null),
                scope.get<GetOperativeEventApi>(GetOperativeEventApi::class, null),
                scope.get<GetLatestWebViewConfiguration>(GetLatestWebViewConfiguration::class, null),
                scope.get<AdPlayerScope>(AdPlayerScope::class, null),
                scope.get<OpenMeasurementRepository>(OpenMeasurementRepository::class, null)
            )
            // The only branch with no dependencies; the scope is never consulted.
            5 -> HandleInvocationsFromAdViewer()
            // Unlike AndroidLoad, this path takes the main dispatcher and wraps a Load from the
            // scope instead of the gateway request pieces.
            6 -> LegacyLoadUseCase(
                scope.get<CoroutineDispatcher>(CoroutineDispatcher::class, named("main_dispatcher")),
                scope.get<Load>(Load::class, null),
                scope.get<SendDiagnosticEvent>(SendDiagnosticEvent::class, null),
                scope.get<GetInitializationState>(GetInitializationState::class, null),
                scope.get<AwaitInitialization>(AwaitInitialization::class, null),
                scope.get<SessionRepository>(SessionRepository::class, null),
                scope.get<AdRepository>(AdRepository::class, null)
            )
            // Needs only ISDKDispatchers, not the qualified CoroutineDispatcher values the other
            // branches look up.
            7 -> InitializeStateNetworkError(
                scope.get<ISDKDispatchers>(ISDKDispatchers::class, null)
            )
            // Ids 8 and 9 call provider functions with just the Context instead of a constructor,
            // returning whatever asset loader each provider makes.
            8 -> provideGetAdCacheAssetLoader(scope.get<Context>(Context::class, null))
            9 -> provideGetWebViewCacheAssetLoader(scope.get<Context>(Context::class, null))
            else -> exposedFunction(scope, params)
        }
    }

    /**
     * One instance per id from 0 to 29. Each field's id must match the branch that builds what its
     * name says, since an off-by-one here resolves a different object without any compile error.
     */
    companion object {
        @JvmField val androidWebViewContainerFactory = AdPlayerDefinitions(0)
        @JvmField val loadFactory = AdPlayerDefinitions(1)
        @JvmField val commonAwaitInitializationFactory = AdPlayerDefinitions(2)
        @JvmField val headerBiddingTokenFactory = AdPlayerDefinitions(3)
        @JvmField val handleGatewayAndroidAdResponseFactory = AdPlayerDefinitions(4)
        @JvmField val handleInvocationsFromAdViewerFactory = AdPlayerDefinitions(5)
        @JvmField val legacyLoadFactory = AdPlayerDefinitions(6)
        @JvmField val initializeStateNetworkErrorFactory = AdPlayerDefinitions(7)
        @JvmField val adCacheAssetLoaderSingle = AdPlayerDefinitions(8)
        @JvmField val webViewCacheAssetLoaderSingle = AdPlayerDefinitions(9)
        @JvmField val readStorageScoped = AdPlayerDefinitions(10)
        @JvmField val deleteStorageScoped = AdPlayerDefinitions(11)
        @JvmField val clearStorageScoped = AdPlayerDefinitions(12)
        @JvmField val getKeysStorageScoped = AdPlayerDefinitions(13)
        @JvmField val getStorageScoped = AdPlayerDefinitions(14)
        @JvmField val setStorageScoped = AdPlayerDefinitions(15)
        @JvmField val getPrivacyFsmScoped = AdPlayerDefinitions(16)
        @JvmField val setPrivacyFsmScoped = AdPlayerDefinitions(17)
        @JvmField val getPrivacyScoped = AdPlayerDefinitions(18)
        @JvmField val setPrivacyScoped = AdPlayerDefinitions(19)
        @JvmField val getAdContextScoped = AdPlayerDefinitions(20)
        @JvmField val getAllowedPiiScoped = AdPlayerDefinitions(21)
        @JvmField val setAllowedPiiScoped = AdPlayerDefinitions(22)
        @JvmField val getSessionTokenScoped = AdPlayerDefinitions(23)
        @JvmField val markCampaignStateShownScoped = AdPlayerDefinitions(24)
        @JvmField val refreshAdDataScoped = AdPlayerDefinitions(25)
        @JvmField val updateTrackingTokenScoped = AdPlayerDefinitions(26)
        @JvmField val sendPrivacyUpdateRequestScoped = AdPlayerDefinitions(27)
        @JvmField val sendDiagnosticEventScoped = AdPlayerDefinitions(28)
        @JvmField val incrementBannerImpressionCountScoped = AdPlayerDefinitions(29)
    }
}
