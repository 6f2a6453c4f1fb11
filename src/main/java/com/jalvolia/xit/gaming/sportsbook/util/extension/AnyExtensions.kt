/*
 * Null fallbacks and a two-value null guard.
 */
package com.jalvolia.xit.gaming.sportsbook.util.extension

/**
 * The lambda runs only when the receiver is null.
 */
internal fun <T> T?.orDefault(predicate: () -> T) = this ?: predicate()

internal fun <T1, T2, R> ifBothNotNull(
    p1: T1?,
    p2: T2?,
    block: (T1, T2) -> R
): R? = if (p1 != null && p2 != null) {
    block(p1, p2)
} else null

internal infix fun <T> T?.orDefault(default: T) = this ?: default
