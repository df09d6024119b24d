/*
 * Koin definition that returns the default native configuration from the KoinModule it was given,
 * without reading scope or parameters.
 */
package app.di

import com.unity3d.services.core.di.KoinModule

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DefaultNativeConfigDefinition(@JvmField val module: KoinModule) : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any? {
        return module.defaultNativeConfiguration()
    }
}
