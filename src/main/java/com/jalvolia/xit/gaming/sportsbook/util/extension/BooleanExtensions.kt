/*
 * Converts a Boolean to 1 for true and 0 for false.
 */
package com.jalvolia.xit.gaming.sportsbook.util.extension

internal fun Boolean.toInt() = if (this) 1 else 0
