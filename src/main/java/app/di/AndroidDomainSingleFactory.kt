/*
 * Constructs Android domain use-case objects for a Koin scope, with one class serving eleven
 * definitions. Each instance holds an index fixed at construction, and invoke switches on that
 * index to choose which object to build. Every constructor argument is looked up in the scope by
 * class, with no qualifier, and cast to the parameter type. The companion keeps one prebuilt
 * instance per index, 0 through 10, so registration code can pass them as definition functions.
 * invoke creates a new object on every call, so any caching is up to the caller.
 */
package app.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetAndroidAdRequest
import com.unity3d.ads.core.domain.GetAndroidClientInfo
import com.unity3d.ads.core.domain.GetAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetAndroidInitializationRequest
import com.unity3d.ads.core.domain.GetAndroidLimitedSessionToken
import com.unity3d.ads.core.domain.GetAndroidOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetAndroidSharedDataTimestamps
import com.unity3d.ads.core.domain.GetAndroidUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Singleton definitions for the Android domain use cases, selected by index.
class AndroidDomainSingleFactory(@JvmField val index: Int) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * The params holder is never read; all inputs come from the scope. A failed lookup is not
     * caught here and reaches the caller.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        // The else branch covers index 10 and every other value. An out-of-range index such as 11
        // or -1 therefore silently builds a GetAndroidUniversalRequestForPayLoad instead of
        // failing.
        return when (index) {
            // The arguments are positional, so the order of the lookups must match the
            // constructor's parameter order. Swapping two lines with different types breaks the
            // build, but two arguments of the same type would be swapped with no error.
            0 -> GetAndroidAdDataRefreshRequest(
                scope.get(GetUniversalRequestForPayLoad::class, null) as GetUniversalRequestForPayLoad,
                scope.get(SessionRepository::class, null) as SessionRepository,
                scope.get(DeviceInfoRepository::class, null) as DeviceInfoRepository,
                scope.get(CampaignRepository::class, null) as CampaignRepository
            )
            1 -> GetAndroidAdPlayerConfigRequest(
                scope.get(GetUniversalRequestForPayLoad::class, null) as GetUniversalRequestForPayLoad
            )
            2 -> GetAndroidAdPlayerContext(
                scope.get(DeviceInfoRepository::class, null) as DeviceInfoRepository,
                scope.get(SessionRepository::class, null) as SessionRepository
            )
            // This branch has the most dependencies, five. It is the only one that asks the scope
            // for a WebviewConfigurationDataSource.
            3 -> GetAndroidAdRequest(
                scope.get(GetUniversalRequestForPayLoad::class, null) as GetUniversalRequestForPayLoad,
                scope.get(SessionRepository::class, null) as SessionRepository,
                scope.get(DeviceInfoRepository::class, null) as DeviceInfoRepository,
                scope.get(CampaignRepository::class, null) as CampaignRepository,
                scope.get(WebviewConfigurationDataSource::class, null) as WebviewConfigurationDataSource
            )
            4 -> GetAndroidClientInfo(
                scope.get(SessionRepository::class, null) as SessionRepository,
                scope.get(MediationRepository::class, null) as MediationRepository
            )
            5 -> GetAndroidInitializationCompletedRequest(
                scope.get(GetUniversalRequestForPayLoad::class, null) as GetUniversalRequestForPayLoad,
                scope.get(DeviceInfoRepository::class, null) as DeviceInfoRepository
            )
            // This asks for GetClientInfo by that type, not for the GetAndroidClientInfo class
            // built in branch 4. It therefore resolves only if the scope binds something under
            // GetClientInfo.
            6 -> GetAndroidInitializationRequest(
                scope.get(GetUniversalRequestForPayLoad::class, null) as GetUniversalRequestForPayLoad,
                scope.get(GetClientInfo::class, null) as GetClientInfo,
                scope.get(SessionRepository::class, null) as SessionRepository,
                scope.get(DeviceInfoRepository::class, null) as DeviceInfoRepository,
                scope.get(LegacyUserConsentRepository::class, null) as LegacyUserConsentRepository
            )
            7 -> GetAndroidLimitedSessionToken(
                scope.get(DeviceInfoRepository::class, null) as DeviceInfoRepository,
                scope.get(SessionRepository::class, null) as SessionRepository,
                scope.get(MediationRepository::class, null) as MediationRepository
            )
            8 -> GetAndroidOpenGLRendererInfo(
                scope.get(SessionRepository::class, null) as SessionRepository
            )
            // This is the only branch that needs nothing from the scope, so it cannot fail on a
            // missing definition.
            9 -> GetAndroidSharedDataTimestamps()
            else -> GetAndroidUniversalRequestForPayLoad(
                scope.get(GetUniversalRequestSharedData::class, null) as GetUniversalRequestSharedData
            )
        }
    }

    /**
     * Each field's number must match its branch above. For example, universalRequestFactory passes
     * 10 and reaches the else branch, while a wrong number would quietly build a different type.
     */
    companion object {
        /**
         * JvmField exposes each instance to Java as a plain static field with no getter.
         */
        @JvmField
        val adDataRefreshFactory = AndroidDomainSingleFactory(0)

        @JvmField
        val adPlayerConfigFactory = AndroidDomainSingleFactory(1)

        @JvmField
        val adPlayerContextFactory = AndroidDomainSingleFactory(2)

        @JvmField
        val adRequestFactory = AndroidDomainSingleFactory(3)

        @JvmField
        val clientInfoFactory = AndroidDomainSingleFactory(4)

        @JvmField
        val initializationCompletedFactory = AndroidDomainSingleFactory(5)

        @JvmField
        val initializationRequestFactory = AndroidDomainSingleFactory(6)

        @JvmField
        val limitedSessionTokenFactory = AndroidDomainSingleFactory(7)

        @JvmField
        val openGLRendererInfoFactory = AndroidDomainSingleFactory(8)

        @JvmField
        val sharedDataTimestampsFactory = AndroidDomainSingleFactory(9)

        @JvmField
        val universalRequestFactory = AndroidDomainSingleFactory(10)
    }
}
