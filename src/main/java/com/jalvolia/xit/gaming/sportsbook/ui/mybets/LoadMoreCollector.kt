/*
 * Collects a Boolean flow and calls loadMore once for each true value, ignoring false.
 */
package com.jalvolia.xit.gaming.sportsbook.ui.mybets

import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreCollector(
    private val loadMore: () -> Unit,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            loadMore()
        }
    }

}
