// Stand-in for Unity Ads' internal KoinModule (unity-ads is not served here): the providers that the
// SDK's dependency wiring (app/di) calls. Stores are real androidx DataStores of raw bytes under
// files/datastore/; dispatchers are kotlinx's; the other services are plain stand-ins that do no ad
// work. The Context is the one UnityAds.initialize was given.
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.properties.ClientProperties
import gateway.v1.NativeConfigurationOuterClass
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus

class AsyncTokenStorage(dispatchers: ISDKDispatchers, metricsSender: SDKMetricsSender)
class MeasurementsService(context: Context, dispatchers: ISDKDispatchers)
class SDKMetricsSender
class TopicsService(context: Context, dispatchers: ISDKDispatchers)
class VolumeChangeMonitor(context: Context)

class KoinModule {
    fun androidContext(): Context =
        ClientProperties.getApplicationContext() ?: throw IllegalStateException("UnityAds.initialize has not been called")

    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
    fun sdkDispatchers(): ISDKDispatchers = object : ISDKDispatchers {}
    fun sdkMetrics() = SDKMetricsSender()
    fun publicApiJob(diagnosticEventRepository: DiagnosticEventRepository): Job = SupervisorJob()

    fun transactionCoroutineScope(dispatchers: ISDKDispatchers, sdkScope: CoroutineScope, publicJob: Job) = childScope(sdkScope, publicJob)
    fun getTokenCoroutineScope(dispatchers: ISDKDispatchers, sdkScope: CoroutineScope, publicJob: Job) = childScope(sdkScope, publicJob)
    fun initCoroutineScope(dispatchers: ISDKDispatchers, sdkScope: CoroutineScope, publicJob: Job) = childScope(sdkScope, publicJob)
    fun loadCoroutineScope(dispatchers: ISDKDispatchers, sdkScope: CoroutineScope, publicJob: Job) = childScope(sdkScope, publicJob)
    fun showCoroutineScope(dispatchers: ISDKDispatchers, sdkScope: CoroutineScope, publicJob: Job) = childScope(sdkScope, publicJob)
    private fun childScope(sdkScope: CoroutineScope, publicJob: Job): CoroutineScope = sdkScope + SupervisorJob(publicJob)

    fun idfiDataMigration(context: Context): DataMigration<ByteArray> = NoMigration()
    fun auidDataMigration(context: Context): DataMigration<ByteArray> = NoMigration()
    fun defaultByteStringMigration(): DataMigration<ByteArray> = NoMigration()

    fun gatewayDataStore(context: Context, dispatcher: CoroutineDispatcher) = store(context, dispatcher, "gateway_cache.pb")
    fun privacyDataStore(context: Context, dispatcher: CoroutineDispatcher) = store(context, dispatcher, "privacy.pb")
    fun privacyFsmDataStore(context: Context, dispatcher: CoroutineDispatcher) = store(context, dispatcher, "privacy_fsm.pb")
    fun nativeConfigurationDataStore(context: Context, dispatcher: CoroutineDispatcher) = store(context, dispatcher, "native_configuration.pb")
    fun universalRequestDataStore(context: Context, dispatcher: CoroutineDispatcher) = store(context, dispatcher, "universal_request.pb")
    fun iapTransactionDataStore(context: Context, dispatcher: CoroutineDispatcher) = store(context, dispatcher, "iap_transaction.pb")
    fun webViewConfigurationDataStore(context: Context, dispatcher: CoroutineDispatcher) = store(context, dispatcher, "webview_config.pb")
    fun idfiDataStore(
        context: Context,
        dispatcher: CoroutineDispatcher,
        installInfoMigration: DataMigration<ByteArray>,
        defaultMigration: DataMigration<ByteArray>
    ) = store(context, dispatcher, "idfi.pb", installInfoMigration, defaultMigration)
    fun auidDataStore(context: Context, dispatcher: CoroutineDispatcher, migration: DataMigration<ByteArray>) =
        store(context, dispatcher, "auid.pb", migration)
    fun glInfoDataStore(context: Context, dispatcher: CoroutineDispatcher, migration: DataMigration<ByteArray>) =
        store(context, dispatcher, "glinfo.pb", migration)

    fun privacyDataStore(dataStore: DataStore<ByteArray>) = ByteStringDataSource(dataStore)
    fun privacyFsmDataStore(dataStore: DataStore<ByteArray>) = ByteStringDataSource(dataStore)
    fun nativeConfigurationDataStore(dataStore: DataStore<ByteArray>) = ByteStringDataSource(dataStore)
    fun idfiDataStore(dataStore: DataStore<ByteArray>) = ByteStringDataSource(dataStore)
    fun auidDataStore(dataStore: DataStore<ByteArray>) = ByteStringDataSource(dataStore)
    fun glInfoDataStore(dataStore: DataStore<ByteArray>) = ByteStringDataSource(dataStore)
    fun iapTransactionDataStore(dataStore: DataStore<ByteArray>) = ByteStringDataSource(dataStore)
    fun gatewayCacheDataStore(dataStore: DataStore<ByteArray>) = ByteStringDataSource(dataStore)

    fun publicJsonStorage() = JsonStorage()
    fun privateJsonStorage() = JsonStorage()
    fun asyncTokenStorage(dispatchers: ISDKDispatchers, metricsSender: SDKMetricsSender) = AsyncTokenStorage(dispatchers, metricsSender)
    fun volumeChangeMonitor(context: Context) = VolumeChangeMonitor(context)
    fun defaultNativeConfiguration() = NativeConfigurationOuterClass.NativeConfiguration()
    fun measurementService(context: Context, dispatchers: ISDKDispatchers) = MeasurementsService(context, dispatchers)
    fun topicsService(context: Context, dispatchers: ISDKDispatchers) = TopicsService(context, dispatchers)
    fun provideHttpClient(
        configFileFromLocalStorage: ConfigFileFromLocalStorage,
        alternativeFlowReader: AlternativeFlowReader,
        dispatchers: ISDKDispatchers,
        sendDiagnosticEvent: SendDiagnosticEvent,
        context: Context
    ) = HttpClient()

    private fun store(context: Context, dispatcher: CoroutineDispatcher, file: String, vararg migrations: DataMigration<ByteArray>) =
        DataStoreFactory.create(Bytes, null, migrations.toList(), CoroutineScope(dispatcher + SupervisorJob())) {
            File(context.filesDir, "datastore/$file")
        }

    private object Bytes : Serializer<ByteArray> {
        override val defaultValue = ByteArray(0)
        override suspend fun readFrom(input: InputStream) = input.readBytes()
        override suspend fun writeTo(t: ByteArray, output: OutputStream) = output.write(t)
    }

    private class NoMigration : DataMigration<ByteArray> {
        override suspend fun shouldMigrate(currentData: ByteArray) = false
        override suspend fun migrate(currentData: ByteArray) = currentData
        override suspend fun cleanUp() {}
    }
}
