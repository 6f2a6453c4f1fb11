/*
 * Map helpers that skip null values or null maps when filling, and copy maps into mutable form.
 */
package com.jalvolia.xit.gaming.sportsbook.util.extension

internal fun <K, V> MutableMap<K, V>.putIfNotNull(key: K, value: V?) {
    if (value != null) {
        this[key] = value
    }
}

internal fun <K, V> mapOf(list: List<Map<K, V>?>): Map<K, V> {
    val result = mutableMapOf<K, V>()
    // Later maps overwrite earlier keys.
    for (map in list) {
        if (map != null) {
            result.putAll(map)
        }
    }
    return result
}

internal fun <K, V> Map<K, V>?.orMutableEmpty() = (this ?: emptyMap()).toMutableMap()
