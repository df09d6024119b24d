// Stand-ins for Unity Ads' internal bridge functions (com.unity3d.ads.core.domain.exposure; unity-ads
// is not served here): each builds the ExposedFunction that the SDK's dependency wiring (app/di)
// registers for an ad's web view. No ad plays here, so each one answers nothing (null).
package com.unity3d.ads.core.domain.exposure

import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.model.AdData
import com.unity3d.ads.core.data.model.AdDataRefreshToken
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.ImpressionConfig
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import com.unity3d.ads.core.domain.om.GetOmData
import com.unity3d.ads.core.domain.om.IsOMActivated
import com.unity3d.ads.core.domain.om.OmFinishSession
import com.unity3d.ads.core.domain.om.OmImpressionOccurred

/**
 * Each function here builds a new ExposedFunction that ignores both its call arguments and the
 * objects passed to the builder; in Unity Ads these functions do the named work through those
 * objects, such as reading storage or the screen size.
 */
private fun noAnswer() = ExposedFunction { null }

fun readStorage() = noAnswer()
fun deleteStorage() = noAnswer()
fun clearStorage() = noAnswer()
fun getKeysStorage() = noAnswer()
fun getStorage() = noAnswer()
fun setStorage() = noAnswer()
fun writeStorage() = noAnswer()

fun getPrivacyFsm(sessionRepository: SessionRepository) = noAnswer()
fun setPrivacyFsm(sessionRepository: SessionRepository) = noAnswer()
fun getPrivacy(sessionRepository: SessionRepository) = noAnswer()
fun setPrivacy(sessionRepository: SessionRepository) = noAnswer()
fun getSessionToken(sessionRepository: SessionRepository) = noAnswer()
fun incrementBannerImpressionCount(sessionRepository: SessionRepository) = noAnswer()

fun getAllowedPii(deviceInfoRepository: DeviceInfoRepository) = noAnswer()
fun setAllowedPii(deviceInfoRepository: DeviceInfoRepository) = noAnswer()
fun getConnectionType(deviceInfoRepository: DeviceInfoRepository) = noAnswer()
fun getDeviceVolume(deviceInfoRepository: DeviceInfoRepository) = noAnswer()
fun getDeviceMaxVolume(deviceInfoRepository: DeviceInfoRepository) = noAnswer()
fun getScreenHeight(deviceInfoRepository: DeviceInfoRepository) = noAnswer()
fun getScreenWidth(deviceInfoRepository: DeviceInfoRepository) = noAnswer()

fun getAdContext(
    getAndroidAdPlayerContext: GetAndroidAdPlayerContext,
    adData: AdData,
    impressionConfig: ImpressionConfig,
    adDataRefreshToken: AdDataRefreshToken,
    isOMActivated: IsOMActivated,
    adObject: AdObject
) = noAnswer()
fun markCampaignStateShown(campaignRepository: CampaignRepository, adObject: AdObject) = noAnswer()
fun refreshAdData(refresh: Refresh, adObject: AdObject) = noAnswer()
fun updateTrackingToken(adObject: AdObject) = noAnswer()
fun sendPrivacyUpdateRequest(sendPrivacyUpdateRequest: SendPrivacyUpdateRequest) = noAnswer()
fun sendDiagnosticEvent(sendDiagnosticEvent: SendDiagnosticEvent, adObject: AdObject) = noAnswer()

fun download(cacheFile: CacheFile, adObject: AdObject) = noAnswer()
fun isFileCached(getIsFileCache: GetIsFileCache) = noAnswer()
fun omStartSession(omStartSession: AndroidOmStartSession, adObject: AdObject) = noAnswer()
fun omFinishSession(omFinishSession: OmFinishSession, adObject: AdObject) = noAnswer()
fun omImpression(omImpressionOccurred: OmImpressionOccurred, adObject: AdObject) = noAnswer()
fun omGetData(getOmData: GetOmData) = noAnswer()
fun openUrl(handleOpenUrl: HandleOpenUrl) = noAnswer()
fun sendOperativeEvent(getOperativeEventApi: GetOperativeEventApi, adObject: AdObject) = noAnswer()
