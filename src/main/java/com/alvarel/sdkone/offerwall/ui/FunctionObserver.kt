package com.alvarel.sdkone.offerwall.ui

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * This adapts a lambda to Observer and compares equal to another adapter around the same function, so
 * both count as the same observer.
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
