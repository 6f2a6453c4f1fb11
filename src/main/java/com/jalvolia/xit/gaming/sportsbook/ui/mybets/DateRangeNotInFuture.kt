/*
 * Date predicate for the picker that accepts only times at or before now.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

internal object DateRangeNotInFuture : (Long) -> Boolean {
    override fun invoke(utcTimeMillis: Long): Boolean {
        return utcTimeMillis <= System.currentTimeMillis()
    }
}
