/*
 * Flattens three Bundles into one ordered map of event parameters. create is only a factory and
 * keeps no state, so each transform call builds a fresh LinkedHashMap.
 */
package com.alvarel.caterpillar.analytics

import android.os.Bundle

/**
 * Builds an event's parameters: the default parameters, then the user properties, then the
 * event's own, a later one replacing an earlier one of the same key. Null values are left out;
 * numbers, booleans and strings stay as they are, anything else is sent as its text.
 */
class EventTransformer {
    companion object {
        fun create() = EventTransformer()
    }

    fun transform(user: Bundle, event: Bundle, defaults: Bundle): Map<String, Any> {
        val params = LinkedHashMap<String, Any>()
        // Example: defaults {a=1, b=x}, event {a=2} give {a=2, b=x}. A replaced key keeps its
        // first position in the map.
        for (bundle in listOf(defaults, user, event)) {
            for (key in bundle.keySet()) {
                val value = bundle.get(key) ?: continue
                params[key] = if (value is Number || value is Boolean || value is String) value else value.toString()
            }
        }
        return params
    }
}
