/*
 * Backs a generated dependency lookup: it null-checks the scope and the parameters holder, then
 * asks the Koin scope for the class with the given qualifier and parameter definition.
 */
package lookup

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Resolves a dependency for a definition: checks that the definition was handed its scope and its
 * parameters (a missing one is reported under the name the definition gives it), then gets [clazz]
 * from the scope.
 */
object ScopeLookup {
    @JvmStatic
    fun checkedGet(
        scope: Scope?,
        scopeName: String,
        params: ParametersHolder?,
        paramsName: String,
        clazz: Class<*>,
        qualifier: Any?,
        parameters: Any?
    ): Any {
        if (scope == null) throw NullPointerException("Parameter specified as non-null is null: $scopeName")
        // params is only checked and never passed on; the lookup uses parameters instead.
        if (params == null) throw NullPointerException("Parameter specified as non-null is null: $paramsName")
        // A non-null value of the wrong type fails with ClassCastException before the lookup.
        @Suppress("UNCHECKED_CAST")
        return scope.get(clazz.kotlin, qualifier as Qualifier?, parameters as ParametersDefinition?)
    }
}
