/*
 * Builds objects for a Koin module from a single integer key chosen when the definition is
 * created. invoke sorts keys into groups. Each group is handled directly or by one helper:
 * coroutine scopes, migrations, context-backed data stores, ByteStringDataSource wrappers or JSON
 * storage. Every helper switches on the same key again, resolves its inputs from the Scope, and
 * calls the matching KoinModule provider. Keys a helper does not list fall to its else branch, so
 * an unknown key still yields an object rather than an error.
 */
package app.di

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.misc.JsonStorage

import kotlinx.coroutines.CoroutineScope

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin definition that picks the [KoinModule] provider to call by [key].
 * All dependencies are resolved from the [Scope]; the parameters are not read.
 */
class ModuleDefinitions
    /**
     * Both properties are immutable, so a given instance takes the same branch on every call; Koin
     * calls it through invoke.
     */
    constructor(
        val module: KoinModule,
        val key: Int
    ): (Scope, ParametersHolder) -> Any
{
    // Keys 3 and 4 resolve one unqualified dependency for their migration, while key 5, as routed
    // by invoke, gets the default migration without any lookup.
    fun createMigration(scope: Scope, parameterHolder: ParametersHolder): DataMigration<*> {
        return when(key) {
            3 -> module.idfiDataMigration(scope.get())
            4 -> module.auidDataMigration(scope.get())
            else -> module.defaultByteStringMigration()
        }
    }

    fun createDataStore(scope: Scope, parameterHolder: ParametersHolder): ByteStringDataSource {
        // Each branch resolves its input by a file-name qualifier, and scope.get throws if no such
        // definition exists. Keys not listed, including everything invoke sends through its own
        // else branch, end at the gateway cache source.
        return when(key) {
            8  -> module.privacyDataStore(scope.get(qualifier = named("privacy.pb")))
            11 -> module.privacyFsmDataStore(scope.get(qualifier = named("privacy_fsm.pb")))
            13 -> module.nativeConfigurationDataStore(scope.get(qualifier = named("native_configuration.pb")))
            15 -> module.idfiDataStore(scope.get(qualifier = named("idfi.pb")))
            17 -> module.auidDataStore(scope.get(qualifier = named("auid.pb")))
            19 -> module.glInfoDataStore(scope.get(qualifier = named("glinfo.pb")))
            23 -> module.iapTransactionDataStore(scope.get(qualifier = named("iap_transaction.pb")))
            else -> module.gatewayCacheDataStore(scope.get(qualifier = named("gateway_cache.pb")))
        }
    }

    fun createJsonStorage(scope: Scope, parameterHolder: ParametersHolder): JsonStorage {
        return when(key) {
            // Only 27 selects public storage; 28 and any other key get private storage.
            27 -> module.publicJsonStorage()
            else -> module.privateJsonStorage()
        }
    }

    fun createCoroutineScope(scope: Scope, parameterHolder: ParametersHolder): CoroutineScope {
        return when (key) {
            // Both branches resolve the same three inputs: one by type plus the "sdk" and
            // "public_job" qualified ones. Key 0 builds the transaction scope, and key 1 or any
            // other key builds the token scope.
            0 -> module.transactionCoroutineScope(
                scope.get(),
                scope.get(qualifier = named("sdk")),
                scope.get(qualifier = named("public_job"))
            )
            else -> module.getTokenCoroutineScope(
                scope.get(),
                scope.get(qualifier = named("sdk")),
                scope.get(qualifier = named("public_job"))
            )
        }
    }

    fun createContextDataStore(scope: Scope, parameterHolder: ParametersHolder): DataStore<*> {
        // Every branch passes an unqualified dependency plus the "io_dispatcher" dispatcher, and
        // 14, 16 and 18 add further qualified inputs. Key 24 from invoke has no case here and
        // reaches the else branch, the web view configuration store.
        return when (key) {
            6 -> module.gatewayDataStore(
                scope.get(),
                scope.get(qualifier = named("io_dispatcher"))
            )
            7 -> module.privacyDataStore(
                scope.get(),
                scope.get(qualifier = named("io_dispatcher"))
            )
            9 -> module.privacyFsmDataStore(
                scope.get(),
                scope.get(qualifier = named("io_dispatcher"))
            )
            12 -> module.nativeConfigurationDataStore(
                scope.get(),
                scope.get(qualifier = named("io_dispatcher"))
            )
            14 -> module.idfiDataStore(
                scope.get(),
                scope.get(qualifier = named("io_dispatcher")),
                scope.get(qualifier = named("unityads-installinfo")),
                scope.get(qualifier = named("default-migration")),
            )
            16 -> module.auidDataStore(
                scope.get(),
                scope.get(qualifier = named("io_dispatcher")),
                scope.get(qualifier = named("supersonic_shared_preferen")),
            )
            18 -> module.glInfoDataStore(
                scope.get(),
                scope.get(qualifier = named("io_dispatcher")),
                scope.get(qualifier = named("glinfo"))
            )
            20 -> module.universalRequestDataStore(
                scope.get(),
                scope.get(qualifier = named("io_dispatcher"))
            )
            22 -> module.iapTransactionDataStore(
                scope.get(),
                scope.get(qualifier = named("io_dispatcher"))
            )
            else -> module.webViewConfigurationDataStore(
                scope.get(),
                scope.get(qualifier = named("io_dispatcher"))
            )
        }
    }

    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): Any {
        // Example: key 14 goes through createContextDataStore to idfiDataStore, while key 15 goes
        // through createDataStore to the ByteStringDataSource that wraps the "idfi.pb"-qualified
        // store. Negative keys or keys above 28 reach the gateway cache branch.
        return when (key) {
            0, 1 -> createCoroutineScope(scope, parameterHolder)
            // Keys 2, 10, 21, 25 and 26 call a provider directly, and any arguments they take are
            // resolved by type alone, without a qualifier.
            2 -> module.publicApiJob(scope.get())
            3, 4, 5 -> createMigration(scope, parameterHolder)
            6, 7, 9, 12, 14, 16, 18, 20, 22, 24 -> createContextDataStore(scope, parameterHolder)
            8, 11, 13, 15, 17, 19, 23 -> createDataStore(scope, parameterHolder)
            10 -> module.androidContext()
            21 -> module.mainDispatcher()
            25 -> module.asyncTokenStorage(scope.get(), scope.get())
            26 -> module.volumeChangeMonitor(scope.get())
            27, 28 -> createJsonStorage(scope, parameterHolder)
            else -> createDataStore(scope, parameterHolder)
        }
    }
}
