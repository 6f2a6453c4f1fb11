/*
 * List helpers that build maps while skipping null keys, remove the first match, guard against
 * nulls, and check null lists for emptiness or containment.
 */
package com.jalvolia.xit.gaming.sportsbook.util.extension

/**
 * toMap keeps the last value when the mapper produces duplicate keys.
 */
internal fun <K, T, R> List<T>.mapPairs(mapper: (T) -> Pair<K, R>) = map(mapper).toMap()

internal fun <K, T> List<T>.associateByNotNull(mapper: (T) -> K?): Map<K, T> {
    val result = mutableMapOf<K, T>()
    forEach { item ->
        mapper(item)?.let { key ->
            result.put(key, item)
        }
    }
    return result
}

internal fun <K, T> List<T>.groupByNotNull(mapper: (T) -> K?): Map<K, List<T>> {
    val result = mutableMapOf<K, MutableList<T>>()
    forEach { item ->
        mapper(item)?.let { key ->
            result.getOrPut(key) { mutableListOf() }.also {
                it.add(item)
            }
        }
    }
    return result
}

internal fun List<String>.containsIgnoreCase(str: String) = any { it.equals(str, true) }

internal fun <T> MutableList<T>.firstAndRemove(mapper: (T) -> Boolean): T? {
    // Only the first match is taken, and later matches stay in the list.
    val item = firstOrNull(mapper)
    return if (item != null) {
        remove(item)
        item
    } else null
}

// An empty list counts as having no nulls, so the action still runs.
internal fun <T> List<T>.letIfNoNulls(action: (List<T>) -> Unit) {
    if (this.all { it != null }) {
        action(this.filterNotNull())
    }
}

internal fun <T> List<T>?.orMutableEmpty() = (this ?: emptyList()).toMutableList()

internal fun <T> List<T>?.orEmpty(): List<T> = this ?: mutableListOf()

internal fun <T> List<T>?.isNotNullOrEmpty() = !(this == null || this.isEmpty())

internal fun <T> Iterable<T>?.doesNotContain(element: T): Boolean {
    // A null iterable counts as not containing the element.
    return this?.let { !it.contains(element) } ?: true
}

internal fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
    val index = indexOfFirst(predicate)
    return if (index == -1) null else index
}
