/*
 * Null-to-zero fallbacks for numbers and a density-based pixel conversion.
 */
package com.jalvolia.xit.gaming.sportsbook.util.extension

import android.content.res.Resources

internal fun Double?.orZero() = this ?: 0.0

internal fun Int?.orZero() = this ?: 0

internal fun Long?.orZero() = this ?: 0L

internal fun Float?.orZero() = this ?: 0F

/**
 * The result is truncated, so 10 at density 2.75 gives 27.
 */
internal val Int.px get() = (this * Resources.getSystem().displayMetrics.density).toInt()
