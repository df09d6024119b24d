package app.di

import com.unity3d.services.core.di.KoinModule

import kotlin.jvm.internal.Lambda

class DefaultNativeConfigDefinition(@JvmField val module: KoinModule) : Lambda<Any?>(2), Function2<cTW.jitO, BwS.jitO, Any?> {
    override operator fun invoke(scope: cTW.jitO, params: BwS.jitO): Any? {
        // The value comes from the captured module, not from the scope.
        return module.defaultNativeConfiguration()
    }
}
