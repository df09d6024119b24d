// Stand-ins for Unity Ads' internal repositories (com.unity3d.ads.core.data.repository; unity-ads is
// not served here): the types and constructors that the SDK's dependency wiring (app/di) builds and
// looks up. They keep nothing.
package com.unity3d.ads.core.data.repository

import android.content.Context
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import gateway.v1.NativeConfigurationOuterClass
import kotlinx.coroutines.CoroutineDispatcher

/**
 * None of these types declares a member, so nothing can be read or stored through them; Unity Ads'
 * repositories hold the session, device and ad state that its use cases read and change.
 */
interface AdRepository
interface CacheRepository
interface CampaignRepository
interface DeviceInfoRepository
interface DiagnosticEventRepository
interface LegacyUserConsentRepository
interface MediationRepository
interface OpenMeasurementRepository
interface SessionRepository
interface TransactionEventRepository

class AndroidAdRepository : AdRepository
class AndroidCacheRepository(
    ioDispatcher: CoroutineDispatcher,
    localDataSource: CacheDataSource,
    remoteDataSource: CacheDataSource,
    context: Context
) : CacheRepository
class AndroidCampaignRepository(getSharedDataTimestamps: GetSharedDataTimestamps) : CampaignRepository
class AndroidDeveloperConsentRepository(dataSource: DeveloperConsentDataSource)
class AndroidDeviceInfoRepository(
    staticDeviceInfoDataSource: StaticDeviceInfoDataSource,
    dynamicDeviceInfoDataSource: DynamicDeviceInfoDataSource,
    privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource
) : DeviceInfoRepository
class AndroidDiagnosticEventRepository : DiagnosticEventRepository
class AndroidLegacyUserConsentRepository(dataSource: LegacyUserConsentDataSource) : LegacyUserConsentRepository
class AndroidMediationRepository(mediationDataSource: MediationDataSource) : MediationRepository
class AndroidOpenMeasurementRepository(mainDispatcher: CoroutineDispatcher, omidManager: OmidManager) : OpenMeasurementRepository
class AndroidSessionRepository(
    gatewayCacheDataSource: ByteStringDataSource,
    privacyDataSource: ByteStringDataSource,
    privacyFsmDataSource: ByteStringDataSource,
    nativeConfigurationDataSource: ByteStringDataSource,
    defaultNativeConfiguration: NativeConfigurationOuterClass.NativeConfiguration,
    ioDispatcher: CoroutineDispatcher
) : SessionRepository
class AndroidTransactionEventRepository : TransactionEventRepository
class OperativeEventRepository
