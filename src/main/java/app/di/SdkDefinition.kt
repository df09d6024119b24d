/*
 * Builds SDK dependencies for Koin by switching on an integer code, where each code gathers its
 * inputs and passes them to one provider method on KoinModule. Inputs come either from the
 * resolving scope through get, sometimes with a string qualifier, or through
 * ScopeLookup.checkedGet, which is also given the per-instance parameters. Codes 1 and 4 go
 * through provideDispatcher, while codes 7, 8 and every unlisted code go through
 * createCoroutineScope. Both helpers check definitionType again to pick the exact provider.
 */
package app.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import lookup.ScopeLookup
import org.koin.core.scope.Scope

import android.content.Context

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage

/**
 * Dependency definition whose [definitionType] selects which [KoinModule] provider is invoked.
 */
class SdkDefinition(
    val module: KoinModule,
    val definitionType: Int
) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Koin calls this with the scope doing the resolution and the caller's parameters, and the
     * result is typed Any, so the receiver casts it back.
     */
    override fun invoke(
        definitionScope: Scope,
        instanceParams: ParametersHolder
    ): Any {
        return when (definitionType) {
            // Codes 0 and 2 get their Context through checkedGet, but code 3 takes Context from a
            // plain scope lookup.
            0 -> module.measurementService(
                ScopeLookup.checkedGet(
                    definitionScope, "\$this\$single", instanceParams, "it",
                    Context::class.java, null, null
                ) as Context,
                definitionScope.get(ISDKDispatchers::class, null) as ISDKDispatchers
            )

            // Codes 1 and 4 share this helper, which turns 1 into the default dispatcher and 4
            // into the IO dispatcher.
            1 -> provideDispatcher(definitionScope, instanceParams)

            2 -> module.topicsService(
                ScopeLookup.checkedGet(
                    definitionScope, "\$this\$single", instanceParams, "it",
                    Context::class.java, null, null
                ) as Context,
                definitionScope.get(ISDKDispatchers::class, null) as ISDKDispatchers
            )

            // Every input to the HTTP client is resolved from the scope without a qualifier, and
            // none is read from instanceParams.
            3 -> module.provideHttpClient(
                definitionScope.get(ConfigFileFromLocalStorage::class, null) as ConfigFileFromLocalStorage,
                definitionScope.get(AlternativeFlowReader::class, null) as AlternativeFlowReader,
                definitionScope.get(ISDKDispatchers::class, null) as ISDKDispatchers,
                definitionScope.get(SendDiagnosticEvent::class, null) as SendDiagnosticEvent,
                definitionScope.get(Context::class, null) as Context
            )

            4 -> provideDispatcher(definitionScope, instanceParams)

            // Codes 5 and 6 call providers that take no arguments.
            5 -> module.sdkDispatchers()

            6 -> module.sdkMetrics()

            7 -> createCoroutineScope(definitionScope, instanceParams)

            8 -> createCoroutineScope(definitionScope, instanceParams)

            else -> createCoroutineScope(definitionScope, instanceParams)
        }
    }

    /**
     * Codes 7 and 8 choose init and load, and any other value falls to show; for example, a
     * definitionType of 12 reaches this method through the outer else and yields
     * showCoroutineScope. All three providers receive the same inputs: the dispatchers from
     * checkedGet, the scope qualified "sdk" and the Job qualified "public_job".
     */
    fun createCoroutineScope(
        definitionScope: Scope,
        instanceParams: ParametersHolder
    ): CoroutineScope = when (definitionType) {
        7 -> module.initCoroutineScope(
            ScopeLookup.checkedGet(
                definitionScope, "\$this\$factory", instanceParams, "it",
                ISDKDispatchers::class.java, null, null
            ) as ISDKDispatchers,
            definitionScope.get(CoroutineScope::class, StringQualifier("sdk")) as CoroutineScope,
            definitionScope.get(Job::class, StringQualifier("public_job")) as Job
        )

        8 -> module.loadCoroutineScope(
            ScopeLookup.checkedGet(
                definitionScope, "\$this\$factory", instanceParams, "it",
                ISDKDispatchers::class.java, null, null
            ) as ISDKDispatchers,
            definitionScope.get(CoroutineScope::class, StringQualifier("sdk")) as CoroutineScope,
            definitionScope.get(Job::class, StringQualifier("public_job")) as Job
        )

        else -> module.showCoroutineScope(
            ScopeLookup.checkedGet(
                definitionScope, "\$this\$factory", instanceParams, "it",
                ISDKDispatchers::class.java, null, null
            ) as ISDKDispatchers,
            definitionScope.get(CoroutineScope::class, StringQualifier("sdk")) as CoroutineScope,
            definitionScope.get(Job::class, StringQualifier("public_job")) as Job
        )
    }

    /**
     * Only a code of exactly 1 gives the default dispatcher, and every other code gives the IO
     * dispatcher.
     */
    fun provideDispatcher(
        definitionScope: Scope,
        instanceParams: ParametersHolder
    ): CoroutineDispatcher = if (definitionType == 1) {
        module.defaultDispatcher()
    } else {
        module.ioDispatcher()
    }
}
