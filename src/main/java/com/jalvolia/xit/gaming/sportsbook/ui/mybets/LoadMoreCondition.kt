/*
 * Wraps a Compose State as a function that returns its current value on each call.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import androidx.compose.runtime.State

internal class LoadMoreCondition(
    private val shouldLoadMore: State<Boolean>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return shouldLoadMore.value
    }
}
