package app.di

import org.koin.core.module.Module

/**
 * Holds the SDK's dependency module, built once from [SdkModuleDefinition.instance].
 */
abstract class SdkModules {
    /**
     * Built once, when the companion is first touched.
     */
    companion object {
        @JvmField
        val module: Module = run {
            val moduleDeclaration = SdkModuleDefinition.instance
            val created = Module(false)
            // Definitions are registered before the module is published.
            moduleDeclaration.invoke(created)
            created
        }
    }
}
