/*
 * Builds an AndroidSessionRepository as a Koin factory lambda. It resolves four
 * ByteStringDataSource instances by file-name qualifier, an unqualified native configuration and
 * the "io_dispatcher" dispatcher, then passes them in order to the constructor. The
 * ParametersHolder is ignored.
 */
package app.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidSessionRepository

import gateway.v1.NativeConfigurationOuterClass

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The four sources share one type, so argument order is the only thing matching each to its
 * constructor slot; swapping two would still compile. Each qualifier must match a registered
 * definition, or scope.get throws.
 */
@Suppress("functionName")
val SessionRepositoryFactory: (Scope, ParametersHolder) -> AndroidSessionRepository = { scope, _ ->
    val gatewayCache: ByteStringDataSource = scope.get(qualifier = named("gateway_cache.pb"))
    val privacyData: ByteStringDataSource = scope.get(qualifier = named("privacy.pb"))
    val privacyFsmData: ByteStringDataSource = scope.get(qualifier = named("privacy_fsm.pb"))
    val nativeConfigurationData: ByteStringDataSource = scope.get(qualifier = named("native_configuration.pb"))
    val nativeConfiguration: NativeConfigurationOuterClass.NativeConfiguration = scope.get()
    val ioDispatcher: CoroutineDispatcher = scope.get(qualifier = named("io_dispatcher"))


    AndroidSessionRepository(
        gatewayCache,
        privacyData,
        privacyFsmData,
        nativeConfigurationData,
        nativeConfiguration,
        ioDispatcher,
    )
}
